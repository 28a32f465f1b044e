/*
 * Maps an integer action code to a DetailFlight screen step: code 0 opens the checkout screen, and
 * every other code behaves like pressing back.
 */
package flight.search;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.flight.CheckoutFlight;
import id.obtalor.android.app.ui.flight.DetailFlight;

public final class DetailFlightClickListener implements View.OnClickListener {
    public final int clickAction;

    public final DetailFlight detailFlight;

    public DetailFlightClickListener(DetailFlight detailFlight, int id) {
        this.clickAction = id;
        this.detailFlight = detailFlight;
    }

    @Override
    public final void onClick(View view) {
        int id = this.clickAction;
        DetailFlight flight = this.detailFlight;
        switch (id) {
            case 0:
                // The Intent is built from the application context, and the detail screen is not
                // finished here.
                flight.startActivity(new Intent(flight.getApplicationContext(), CheckoutFlight.class));
                return;
            default:
                flight.onBackPressed();
                return;
        }
    }
}
