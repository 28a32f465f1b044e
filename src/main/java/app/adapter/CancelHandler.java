/*
 * A dialog cancel listener whose constructor argument is ignored and whose onCancel does nothing.
 */
package app.adapter;

import android.content.DialogInterface;

public final class CancelHandler implements DialogInterface.OnCancelListener {
    public CancelHandler(int i) {
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
    }
}
