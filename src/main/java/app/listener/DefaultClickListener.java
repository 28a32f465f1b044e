package app.listener;

import android.view.View;

/**
 * Click listener that captures nothing but its kind (R8 merged the app's capture-free click
 * lambdas into one class): the callers hand it no data to act on, so a tap does nothing.
 */
public final class DefaultClickListener implements View.OnClickListener {
    public final int kind;

    public DefaultClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
