/*
 * Handles clicks on the flight order detail screen, and action chooses what a click does: 0
 * replaces the screen's bottom sheet with a payment detail sheet, 1 opens the flight ticket
 * screen, 2 acts as the back button, and any other value dismisses the current sheet. Every branch
 * works through the screen passed in. The sheet lives in the screen's bottomSheet field, so a
 * later listener dismisses whichever sheet that field holds when it is clicked.
 */
package app.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.order.DetailOrderFlight;
import id.obtalor.android.app.ui.ticket.DetailTicketFlight;

public final class FlightOrderClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0, 1 and 2 falls to the default branch,
     * which only dismisses the sheet.
     */
    public final int action;
    public final DetailOrderFlight flight;

    @Override
    public final void onClick(View view) {
        int integer;
        switch (action) {
            case 0:
                // The old sheet is dismissed before the field is overwritten, so no sheet is left
                // on screen without a reference.
                flight.bottomSheet.dismiss();
                flight.bottomSheet = new BottomSheetDialog(flight, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(flight).inflate(R.layout.bottom_sheet_payment_detail_flight, null);
                flight.bottomSheet.setContentView(inflate);
                flight.bottomSheet.setCanceledOnTouchOutside(true);
                ((ImageView) inflate.findViewById(R.id.iv_close)).setOnClickListener(new FlightOrderClickListener(flight, 3));
                flight.bottomSheet.show();
                return;

            case 1:
                integer = DetailOrderFlight.REQUEST_CODE;
                flight.getClass();
                flight.startActivity(new Intent(flight.getApplicationContext(), DetailTicketFlight.class));
                return;

            case 2:
                integer = DetailOrderFlight.REQUEST_CODE;
                flight.onBackPressed();
                return;

            default:
                flight.bottomSheet.dismiss();
        }
    }

    public FlightOrderClickListener(DetailOrderFlight detailOrderFlight, int action) {
        this.action = action;
        flight = detailOrderFlight;

    }
}
