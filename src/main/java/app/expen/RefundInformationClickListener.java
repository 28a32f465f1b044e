/*
 * Handles clicks on the refund information screen, with the constructor's action picking the
 * behaviour. Action 0 builds a fullscreen dialog for choosing a refund reason. 1 moves to
 * RefundBankExpen with the order details and reason. 2 closes the screen. 3 confirms the reason
 * chosen in the dialog, and any other value closes the dialog. Action 0 attaches actions 3 and 4
 * to the dialog's own buttons. The dialog, its two hidden reason TextViews and the reasons list
 * are shared through the activity's public fields. ReasonAdapter receives the hidden views and the
 * submit button, and action 3 reads the chosen reason back out of those hidden views.
 */
package app.expen;

import app.adapter.ReasonAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelReason;
import id.obtalor.android.app.ui.expen.RefundBankExpen;
import id.obtalor.android.app.ui.expen.RefundInformationExpen;

import app.callbacks.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.appcompat.app.AlertDialog;

public final class RefundInformationClickListener implements View.OnClickListener {
    public final int action;
    public final RefundInformationExpen activity;

    public RefundInformationClickListener(RefundInformationExpen refundInformationExpen, int i) {
        this.action = i;
        this.activity = refundInformationExpen;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Opens the reason picker dialog
                RefundInformationExpen refundInformationExpen = this.activity;
                // A dialog still on screen is dismissed before a new one replaces the activity's
                // dialog field; dialog must already be non-null here or this throws.
                if (refundInformationExpen.dialog.isShowing()) {
                    refundInformationExpen.dialog.dismiss();
                }
                // Translucent fullscreen theme, so the dialog layout covers the whole screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(refundInformationExpen, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View dialogView = CommonUtils.inflateAndBind(
                        (LayoutInflater) refundInformationExpen.getSystemService("layout_inflater"),
                        R.layout.dialog_select_reason, null, builder, false);
                refundInformationExpen.dialog = builder.create();
                refundInformationExpen.reasonList = (RecyclerView) dialogView.findViewById(R.id.rv_reason);
                refundInformationExpen.reasonValueText = (TextView) dialogView.findViewById(R.id.tv_reason_value);
                refundInformationExpen.reasonIdText = (TextView) dialogView.findViewById(R.id.tv_reason_value_id);
                refundInformationExpen.submitButton = (Button) dialogView.findViewById(R.id.btn_submit);
                ImageView closeButton = (ImageView) dialogView.findViewById(R.id.iv_close);
                // The hidden views start out holding the current reason and its id; action 3 later
                // reads whatever they hold at that moment.
                refundInformationExpen.reasonValueText.setText(refundInformationExpen.reason);
                refundInformationExpen.reasonIdText.setText(refundInformationExpen.reasonId);
                refundInformationExpen.reasonValueText.setVisibility(View.GONE);
                refundInformationExpen.reasonIdText.setVisibility(View.GONE);
                // The old list is cleared and then replaced by a fresh five-item list, so the size
                // check that follows always passes.
                refundInformationExpen.reasons.clear();
                // Five fixed reasons with ids "0" to "4". Each title string is passed as both the
                // second and fourth argument. Only "other reason" has an empty detail text.
                if ((refundInformationExpen.reasons = new ArrayList<>(Arrays.asList(new ModelReason[]{new ModelReason("0",
                        refundInformationExpen.getString(R.string.force_majeure),
                        refundInformationExpen.getString(R.string.force_majeure_detail),
                        refundInformationExpen.getString(R.string.force_majeure)),
                        new ModelReason("1", refundInformationExpen.getString(R.string.operational_issue),
                        refundInformationExpen.getString(R.string.operational_issue_detail),
                        refundInformationExpen.getString(R.string.operational_issue)),
                        new ModelReason("2", refundInformationExpen.getString(R.string.traveling_issue),
                        refundInformationExpen.getString(R.string.traveling_issue_detail),
                        refundInformationExpen.getString(R.string.traveling_issue)),
                        new ModelReason("3", refundInformationExpen.getString(R.string.personal_reason),
                        refundInformationExpen.getString(R.string.personal_reason_detail),
                        refundInformationExpen.getString(R.string.personal_reason)),
                        new ModelReason("4", refundInformationExpen.getString(R.string.other_reason), "",
                        refundInformationExpen.getString(R.string.other_reason))}))).size() > 0) {
                    ReasonAdapter reasonAdapter = new ReasonAdapter(refundInformationExpen.getApplicationContext(),
                            refundInformationExpen.reasons, refundInformationExpen.reasonValueText,
                            refundInformationExpen.reasonIdText, refundInformationExpen.submitButton);
                    refundInformationExpen.reasonList.setAdapter(reasonAdapter);
                }
                // Submit maps to action 3. Close uses 4, which falls through to the default branch
                // and only dismisses the dialog.
                refundInformationExpen.submitButton.setOnClickListener(new RefundInformationClickListener(refundInformationExpen, 3));
                closeButton.setOnClickListener(new RefundInformationClickListener(refundInformationExpen, 4));
                refundInformationExpen.dialog.show();
                return;
            }
            case 1: {
                RefundInformationExpen refundInformationExpen = this.activity;
                // Uses the same extra keys, including "nominal_rerund", that
                // RefundRequestClickListener sends to RefundTncExpen, plus the confirmed reason.
                Intent intent = new Intent(refundInformationExpen.getApplicationContext(), RefundBankExpen.class);
                intent.putExtra("id_order", refundInformationExpen.orderId);
                intent.putExtra("tnc", refundInformationExpen.tnc);
                intent.putExtra("nominal_rerund", refundInformationExpen.nominal);
                intent.putExtra("venue_name", refundInformationExpen.venueName);
                intent.putExtra("voucher_name", refundInformationExpen.voucherName);
                intent.putExtra("order_date", refundInformationExpen.orderDate);
                intent.putExtra("reason", refundInformationExpen.reason);
                refundInformationExpen.startActivity(intent);
                return;
            }
            case 2:
                this.activity.finish();
                return;
            case 3: {
                // Applies the chosen reason and enables the next step
                RefundInformationExpen refundInformationExpen = this.activity;
                // The confirmed reason and id are copied from the dialog's hidden views into the
                // activity's fields and then shown on the main screen.
                refundInformationExpen.reason = refundInformationExpen.reasonValueText.getText().toString();
                refundInformationExpen.reasonId = refundInformationExpen.reasonIdText.getText().toString();
                refundInformationExpen.binding.reasonText.setText(refundInformationExpen.reason);
                // The next button stays usable only after a reason is confirmed, and its
                // background switches to the regular button drawable.
                refundInformationExpen.binding.nextButton.setEnabled(true);
                View nextButton = refundInformationExpen.binding.nextButton;
                Context applicationContext = refundInformationExpen.getApplicationContext();
                nextButton.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_background));
                refundInformationExpen.dialog.dismiss();
                return;
            }
            default:
                RefundInformationExpen refundInformationExpen = this.activity;
                // Default branch, used by the dialog's close icon (action 4): closes the dialog
                // without changing the reason.
                refundInformationExpen.dialog.dismiss();
                return;
        }
    }
}
