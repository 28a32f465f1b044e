/*
 * Handles clicks on the refund request screen. Action 0 opens RefundTncExpen with the order id and
 * the tnc, amount, venue, voucher and date fields that RefundResponseListener fills, plus the
 * ticket summary as displayed. Any other action finishes the activity.
 */
package app.expen;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.ui.expen.RefundRequestExpen;
import id.obtalor.android.app.ui.expen.RefundTncExpen;

public final class RefundRequestClickListener implements View.OnClickListener {
    public final int action;
    public final RefundRequestExpen activity;

    public RefundRequestClickListener(RefundRequestExpen refundRequestExpen, int i) {
        this.action = i;
        this.activity = refundRequestExpen;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                RefundRequestExpen refundRequestExpen = this.activity;
                Intent intent = new Intent(refundRequestExpen.getApplicationContext(), RefundTncExpen.class);
                intent.putExtra("id_order", refundRequestExpen.orderId);
                intent.putExtra("tnc", refundRequestExpen.tnc);
                intent.putExtra("nominal_rerund", refundRequestExpen.nominal);
                intent.putExtra("venue_name", refundRequestExpen.venueName);
                intent.putExtra("voucher_name", refundRequestExpen.voucherName);
                intent.putExtra("order_date", refundRequestExpen.orderDate);
                // ticket_name is the comma-joined summary shown on screen, with titles already cut
                // to 15 characters, not the raw ticket data.
                intent.putExtra("ticket_name", ((TextView) refundRequestExpen.binding.ticketListText).getText().toString());
                refundRequestExpen.startActivity(intent);
                return;
            default:
                RefundRequestExpen refundRequestExpen2 = this.activity;
                refundRequestExpen2.finish();
                return;
        }
    }
}
