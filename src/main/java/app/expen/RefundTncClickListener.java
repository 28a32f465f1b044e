/*
 * Shared click handler for the refund terms screen; the index picks the action. Index 0 flips the
 * agree checkbox. Index 1 opens RefundInformationExpen, carrying the order, terms, amount, venue,
 * voucher, date and ticket values held on the terms activity. Any other index closes the screen.
 */
package app.expen;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.expen.RefundInformationExpen;
import id.obtalor.android.app.ui.expen.RefundTncExpen;

public final class RefundTncClickListener implements View.OnClickListener {
    public final int index;
    public final RefundTncExpen tncActivity;

    public RefundTncClickListener(RefundTncExpen tncActivity, int index) {
        this.index = index;
        this.tncActivity = tncActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // Flips the current state rather than setting it, so each click toggles the
                // checkbox.
                tncActivity.binding.agreeCheckBox.setChecked(!tncActivity.binding.agreeCheckBox.isChecked());
                break;
            case 1:
                Intent intent = new Intent(tncActivity.getApplicationContext(), RefundInformationExpen.class);
                // The extras are read from the activity at click time. The receiving screen must
                // use these exact key strings, including "nominal_rerund".
                intent.putExtra("id_order", tncActivity.idOrder);
                intent.putExtra("tnc", tncActivity.tnc);
                intent.putExtra("nominal_rerund", tncActivity.nominalRefund);
                intent.putExtra("venue_name", tncActivity.venueName);
                intent.putExtra("voucher_name", tncActivity.voucherName);
                intent.putExtra("order_date", tncActivity.orderDate);
                intent.putExtra("ticket_name", tncActivity.ticketName);
                tncActivity.startActivity(intent);
                break;
            default:
                // Every index other than 0 and 1 falls through to closing the screen.
                tncActivity.finish();
                break;
        }
    }
}
