/*
 * Handles the two clicks of RescheduleRequestExpen, chosen by action code. Code 0 opens
 * RescheduleInformationExpen with the order details stored on the activity, and any other code
 * closes the screen.
 */
package app.expen;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.expen.RescheduleInformationExpen;
import id.obtalor.android.app.ui.expen.RescheduleRequestExpen;

public final class RescheduleRequestClickListener implements View.OnClickListener {
    public final int action;
    public final RescheduleRequestExpen activity;

    public RescheduleRequestClickListener(RescheduleRequestExpen activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    RescheduleRequestExpen activity = this.activity;
                    Intent intent = new Intent(activity.getApplicationContext(), RescheduleInformationExpen.class);
                    // These keys are the ones RescheduleInformationClickListener passes on to the
                    // review screen, where selected_date is added. Most values were stored by
                    // RescheduleRequestResponseListener. If the reply had no ticket_list,
                    // ticketName keeps its earlier value.
                    intent.putExtra("id_order", activity.orderId);
                    intent.putExtra("venue_name", activity.venueName);
                    intent.putExtra("voucher_name", activity.voucherName);
                    intent.putExtra("ticket_name", activity.ticketName);
                    intent.putExtra("valid_day", activity.validDay);
                    intent.putExtra("location", activity.location);
                    intent.putExtra("img_banner", activity.imgBanner);
                    intent.putExtra("date_event", activity.dateEvent);
                    activity.startActivity(intent);
                    return;
                }
            default:
                {
                    RescheduleRequestExpen activity = this.activity;
                    activity.finish();
                    return;
                }
        }
    }
}
