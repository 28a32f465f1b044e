/*
 * Maps an action code to a MainFlight screen step: code 0 opens the flight order detail screen,
 * and any other code behaves like pressing back.
 */
package flight.search;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.flight.MainFlight;
import id.obtalor.android.app.ui.order.DetailOrderFlight;

public final class MainFlightClickListener implements View.OnClickListener {
    public final int clickAction;

    public final MainFlight mainFlight;

    public MainFlightClickListener(MainFlight mainFlight, int id) {
        this.clickAction = id;
        this.mainFlight = mainFlight;
    }

    @Override
    public final void onClick(View view) {
        int id = this.clickAction;
        MainFlight flight = this.mainFlight;
        switch (id) {
            case 0:
                // The Intent is built from the application context, and the main flight screen is
                // not finished here.
                flight.startActivity(new Intent(flight.getApplicationContext(), DetailOrderFlight.class));
                return;
            default:
                flight.onBackPressed();
                return;
        }
    }
}
