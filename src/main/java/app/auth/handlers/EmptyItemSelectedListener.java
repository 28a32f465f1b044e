/*
 * Both callbacks have empty bodies, so it fits wherever an OnItemSelectedListener is required but
 * no reaction is wanted.
 */
package app.auth.handlers;

import android.view.View;
import android.widget.AdapterView;

// Spinner listener that ignores selection changes.
public final class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
