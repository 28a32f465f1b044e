package app.listener;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.flight.DetailFlight;

/**
 * Click listener that captures nothing but its kind (R8 merged the app's capture-free click
 * lambdas into one class): the callers hand it no data to act on. Kind 2 (a flight search result
 * row, CertificateAdapter) opens the flight's detail from the row's own screen; every other kind
 * does nothing.
 */
public final class DefaultClickListener implements View.OnClickListener {
    public final int kind;

    public DefaultClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            view.getContext().startActivity(new Intent(view.getContext(), DetailFlight.class));
        }
    }
}
