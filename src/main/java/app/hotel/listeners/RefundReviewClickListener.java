/*
 * Handles clicks on the refund review screen by a mode fixed at construction. Mode 0 builds a
 * confirmation dialog from the confirm_booking_event_dialog layout with refund-specific title and
 * detail text. Its cancel button goes to AlertDialogDismissListener and its continue button to
 * RescheduleDialogClickListener, each given the same dialog. Any other mode closes the activity.
 */
package app.hotel.listeners;

import app.adapter.AlertDialogDismissListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.RefundReviewRescheduleHotel;
import androidx.appcompat.app.AlertDialog;

public final class RefundReviewClickListener implements View.OnClickListener {
    private final int mode;
    private final RefundReviewRescheduleHotel activity;

    public RefundReviewClickListener(RefundReviewRescheduleHotel activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                String title2 = activity.getString(R.string.are_your_refund_details_correct);
                String detail = activity.getString(R.string.please_make_sure_the_details_you_entered_are_correct_once_submitted_the_refund_cannot_be_canceled);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with a null parent, so layout parameters on the layout's root element
                // are not applied.
                View dialog_view = inflater.inflate(R.layout.confirm_booking_event_dialog, null);
                alertDialogBuilder.setView(dialog_view);
                // Not cancelable, so a back press or a touch outside does not close the dialog.
                alertDialogBuilder.setCancelable(false);
                final AlertDialog alertDialog = alertDialogBuilder.create();

                TextView tvTitle = (TextView) dialog_view.findViewById(R.id.tv_title);
                TextView tvDetail = (TextView) dialog_view.findViewById(R.id.tv_subtitle);
                Button btn_continue = (Button) dialog_view.findViewById(R.id.btn_continue_dialog);
                TextView btn_cancel = (TextView) dialog_view.findViewById(R.id.btn_cancel_dialog);

                tvTitle.setText(title2);
                tvDetail.setText(detail);

                btn_cancel.setOnClickListener(new AlertDialogDismissListener(alertDialog, 6));
                btn_continue.setOnClickListener(new RescheduleDialogClickListener(activity, alertDialog, 0));
                alertDialog.show();
                return;
            default:
                activity.finish();
        }
    }
}
