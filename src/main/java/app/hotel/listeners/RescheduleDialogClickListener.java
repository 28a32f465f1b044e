/*
 * Handles button clicks in a dialog on the hotel refund and reschedule review screen, with the
 * mode fixed at construction choosing the action. Mode 0 shows the activity's progress dialog and
 * queues a reschedule request on the shared Volley queue. Both the success and the error of that
 * request go to RescheduleResponseListener. Modes 1 and 2 open the hotel ticket detail or the
 * refund detail, each with the extra from set to reschedule. Any other mode returns to
 * MainActivity. Every path dismisses the dialog last.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import id.obtalor.android.app.Conn.Config;
import androidx.core.app.ActivityCompat;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.RefundReviewRescheduleHotel;
import id.obtalor.android.app.ui.refund.RefundDetail;
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;
import network.VolleySingleton;

public final class RescheduleDialogClickListener implements View.OnClickListener {
    public final RefundReviewRescheduleHotel activity;
    public final AlertDialog dialog;
    public final int action;

    public RescheduleDialogClickListener(RefundReviewRescheduleHotel activity, AlertDialog dialog, int mode) {
        this.action = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.progressDialog.setMessage("Process ...");
                // The guard avoids calling show on a dialog that is already visible. The message
                // is updated either way.
                if (!activity.progressDialog.isShowing()) {
                    activity.progressDialog.show();
                }

                // Both listeners wrap the same activity, and whichever callback Volley fires calls
                // dismissProgress on it.
                RescheduleBankRefundRequest callRescheduleRefundRequest = new RescheduleBankRefundRequest(activity, Config.urlRescheduleHotel,
                        new RescheduleResponseListener(activity), new RescheduleResponseListener(activity));

                VolleySingleton.getInstance(activity.getApplicationContext()).addToRequestQueue(callRescheduleRefundRequest);
                // The dialog closes right after queueing, before the server answers, because the
                // request runs asynchronously.
                dialog.dismiss();
                break;

            case 1:
                Intent mainIntent = new Intent(v.getContext(), DetailTicketHotel.class);
                mainIntent.putExtra("id_order", activity.orderId);
                mainIntent.putExtra("from", "reschedule");
                activity.startActivity(mainIntent);
                dialog.dismiss();
                break;

            case 2:
                mainIntent = new Intent(v.getContext(), RefundDetail.class);
                // The refund detail is keyed by refundId with type_order set to hotel, while mode
                // 1 uses orderId.
                mainIntent.putExtra("id_refund", activity.refundId);
                mainIntent.putExtra("type_order", "hotel");
                mainIntent.putExtra("from", "reschedule");
                activity.startActivity(mainIntent);
                dialog.dismiss();
                break;

            default:
                mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
                // These flags clear the task so MainActivity is the only screen. The task is
                // finished after the start is issued.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(mainIntent);
                ActivityCompat.finishAffinity(activity);
                dialog.dismiss();
                break;
        }
    }
}
