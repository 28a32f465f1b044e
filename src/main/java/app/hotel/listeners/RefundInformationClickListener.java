/*
 * Handles clicks on the hotel refund information screen, with the branch chosen by an action code.
 * Code 0 builds a fullscreen reason-picker dialog, stores it and its views in the activity, and
 * wires its submit button to code 3 and its close icon to code 4. Code 3 copies the picked reason
 * from that dialog's hidden text views into the activity and enables the screen's action button,
 * so it relies on code 0 having assigned those views first. Code 1 passes the order details and
 * chosen reason to the bank refund screen, and code 2 finishes the activity.
 */
package app.hotel.listeners;

import app.adapter.ReasonAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelReason;
import id.obtalor.android.app.ui.accommodation.RefundBankHotel;
import id.obtalor.android.app.ui.accommodation.RefundInformationHotel;

import app.callbacks.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public final class RefundInformationClickListener implements View.OnClickListener {
    public final int action;
    public final RefundInformationHotel activity;

    public RefundInformationClickListener(RefundInformationHotel activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // A dialog left visible is closed first, because the field is replaced below and
                // the old reference would otherwise be lost.
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = CommonUtils.inflateAndBind(inflater, R.layout.dialog_select_reason, null, builder, false);
                activity.dialog = builder.create();

                activity.reasonRecycler = layout.findViewById(R.id.rv_reason);
                activity.reasonText = layout.findViewById(R.id.tv_reason_value);
                activity.reasonIdText = layout.findViewById(R.id.tv_reason_value_id);
                activity.submitButton = layout.findViewById(R.id.btn_submit);

                ImageView closeButton = layout.findViewById(R.id.iv_close);

                // The hidden views are seeded with the earlier choice, so reopening the dialog and
                // submitting without a new pick keeps the last reason; they are passed to
                // ReasonAdapter along with the submit button.
                activity.reasonText.setText(activity.selectedReason);
                activity.reasonIdText.setText(activity.selectedReasonId);
                activity.reasonText.setVisibility(View.GONE);
                activity.reasonIdText.setVisibility(View.GONE);
                activity.reasons.clear();
                // The old list is cleared and the field then points to a fresh list of five fixed
                // reasons with ids "0" to "4"; the last one has an empty detail string.
                activity.reasons = new ArrayList<>(Arrays.asList(
                        new ModelReason("0", activity.getString(R.string.force_majeure), activity.getString(R.string.force_majeure_detail), activity.getString(R.string.force_majeure)),
                        new ModelReason("1", activity.getString(R.string.operational_issue), activity.getString(R.string.operational_issue_detail), activity.getString(R.string.operational_issue)),
                        new ModelReason("2", activity.getString(R.string.traveling_issue), activity.getString(R.string.traveling_issue_detail), activity.getString(R.string.traveling_issue)),
                        new ModelReason("3", activity.getString(R.string.personal_reason), activity.getString(R.string.personal_reason_detail), activity.getString(R.string.personal_reason)),
                        new ModelReason("4", activity.getString(R.string.other_reason), "", activity.getString(R.string.other_reason))
                ));
                // The list was just filled with five items, so this check always passes and the
                // adapter is always set.
                if (activity.reasons.size() > 0) {
                    ReasonAdapter adapter = new ReasonAdapter(activity.getApplicationContext(), activity.reasons, activity.reasonText, activity.reasonIdText, activity.submitButton);
                    activity.reasonRecycler.setAdapter(adapter);
                }
                activity.submitButton.setOnClickListener(new RefundInformationClickListener(activity, 3));
                closeButton.setOnClickListener(new RefundInformationClickListener(activity, 4));
                activity.dialog.show();
                break;
            case 1:
                Intent intent = new Intent(activity.getApplicationContext(), RefundBankHotel.class);
                // The receiving screen must read these exact keys, including "nominal_rerund" as
                // spelled here.
                intent.putExtra("id_order", activity.orderId);
                intent.putExtra("tnc", activity.terms);
                intent.putExtra("nominal_rerund", activity.nominal);
                intent.putExtra("venue_name", activity.venueName);
                intent.putExtra("ticket", activity.ticket);
                intent.putExtra("date", activity.date);
                // Only the reason label is sent; selectedReasonId is not passed on.
                intent.putExtra("reason", activity.selectedReason);
                activity.startActivity(intent);
                break;
            case 2:
                activity.finish();
                break;
            case 3:
                // The selection comes from the hidden views' text at submit time, which is the
                // seeded earlier value unless something has changed it.
                activity.selectedReason = activity.reasonText.getText().toString();
                activity.selectedReasonId = activity.reasonIdText.getText().toString();
                activity.binding.reasonLabel.setText(activity.selectedReason);
                activity.binding.actionButton.setEnabled(true);
                // The action button is enabled and given its active background only here, after a
                // reason has been submitted.
                activity.binding.actionButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.button_background));
                activity.dialog.dismiss();
                break;
            default:
                // Code 4 (the close icon) and any other code not listed above only dismiss the
                // dialog.
                activity.dialog.dismiss();
                break;
        }
    }
}
