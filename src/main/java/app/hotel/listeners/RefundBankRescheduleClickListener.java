/*
 * Handles clicks on the refund-bank reschedule screen, with one instance per action code that
 * onClick dispatches on. Opening the picker rebuilds the bank dialog from its layout, rebinds
 * rvBank and etSearch on the activity, shows the progress dialog and queues a RefundBankRequest.
 * Its RefundBankListResponseListener later fills bankList, sets the adapter on rvBank and
 * dismisses the progress dialog. Confirming checks the bank, account number and name fields, then
 * shows a confirmation dialog whose buttons hand off to AlertDialogDismissListener and
 * MultiClickListener. The activity's bankDialog, rvBank, etSearch and progressDialog fields are
 * shared between these steps and the response listener.
 */
package app.hotel.listeners;

import app.adapter.AlertDialogDismissListener;
import app.adapter.MultiClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CommonUtils;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.RefundBankHotelReschedule;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;

import app.util.StringUtils;

import watchers.PaymentTextWatcher;

/**
 * One listener class for the refund-bank reschedule screen. action selects: 0 open bank picker, 1
 * validate and confirm, 2 close screen, anything else dismiss the picker.
 */
public final class RefundBankRescheduleClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0, 1 and 2 have their own branches and any other value
     * dismisses the picker.
     */
    public final int action;
    public final RefundBankHotelReschedule reschedule;

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        final RefundBankHotelReschedule refundBankHotelReschedule = this.reschedule;
        switch (i2) {
            case 0:
                // bankDialog must already exist here. The old picker is closed before a new one
                // replaces the field, so two pickers never stack.
                if (refundBankHotelReschedule.bankDialog.isShowing()) {
                    refundBankHotelReschedule.bankDialog.dismiss();
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(refundBankHotelReschedule, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View inflateAndBind = CommonUtils.inflateAndBind((LayoutInflater) refundBankHotelReschedule.getSystemService("layout_inflater"), R.layout.dialog_choose_bank, null, dialogBuilder, false);
                refundBankHotelReschedule.bankDialog = dialogBuilder.create();
                // rvBank is reassigned before the request is queued, so the response listener,
                // which reads activity.rvBank when the response arrives, sets its adapter on this
                // new dialog's list.
                refundBankHotelReschedule.rvBank = (RecyclerView) inflateAndBind.findViewById(R.id.rv_bank);
                View backButton = (ImageView) inflateAndBind.findViewById(R.id.iv_back);
                refundBankHotelReschedule.etSearch = (EditText) inflateAndBind.findViewById(R.id.et_search);
                // The progress dialog is shown before the bank list is requested; the list is
                // fetched again on every open.
                refundBankHotelReschedule.progressDialog.setMessage("Loading ...");
                if (!refundBankHotelReschedule.progressDialog.isShowing()) {
                    refundBankHotelReschedule.progressDialog.show();
                }
                // Two separate RefundBankListResponseListener instances over the same activity
                // serve as the success and error listeners, and both dismiss the progress dialog.
                VolleySingleton.getInstance(refundBankHotelReschedule).addToRequestQueue(new RefundBankRequest(refundBankHotelReschedule, Config.R2, new RefundBankListResponseListener(refundBankHotelReschedule), new RefundBankListResponseListener(refundBankHotelReschedule)));
                // etSearch is a freshly inflated field on each open, so watchers do not accumulate
                // on a single view.
                refundBankHotelReschedule.etSearch.addTextChangedListener(new PaymentTextWatcher(4, refundBankHotelReschedule));
                // Action 3 falls through to default, which dismisses this picker.
                backButton.setOnClickListener(new RefundBankRescheduleClickListener(refundBankHotelReschedule, 3));
                // The dialog is shown only after its views, the request and the listeners are
                // wired up.
                refundBankHotelReschedule.bankDialog.show();
                return;
            case 1:
                // Checks run in order bank, account number, then name; the first empty one shows
                // its toast and stops.
                if (refundBankHotelReschedule.binding.tvBankCode.getText().toString().equals("") || refundBankHotelReschedule.binding.tvBankName.getText().toString().equals("")) {
                    ClassLib.ToastShow(refundBankHotelReschedule.getApplicationContext(), refundBankHotelReschedule.getString(R.string.required_bankname), "error");
                    return;
                } else if (StringUtils.textEquals(refundBankHotelReschedule.binding.etAccountNumber, "")) {
                    ClassLib.ToastShow(refundBankHotelReschedule.getApplicationContext(), refundBankHotelReschedule.getString(R.string.account_number_required), "error");
                    return;
                } else if (StringUtils.textEquals(refundBankHotelReschedule.binding.etAccountName, "")) {
                    ClassLib.ToastShow(refundBankHotelReschedule.getApplicationContext(), refundBankHotelReschedule.getString(R.string.name_required), "error");
                    return;
                } else {
                    AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(refundBankHotelReschedule);
                    View inflate = refundBankHotelReschedule.getLayoutInflater().inflate(R.layout.confirm_refund_dialog, null);
                    dialogBuilder2.setView(inflate);
                    // Not cancelable, so the dialog closes only through continue or cancel.
                    dialogBuilder2.setCancelable(false);
                    final AlertDialog confirmDialog = dialogBuilder2.create();
                    Button button = (Button) inflate.findViewById(R.id.btn_continue);
                    TextView textView = (TextView) inflate.findViewById(R.id.btn_cancel);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_bank_name);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tv_account_name);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.tv_account_number);
                    // These texts are copied once when the dialog is built, so edits made to the
                    // form afterwards do not appear in the dialog.
                    textView2.setText(refundBankHotelReschedule.binding.tvBankName.getText().toString());
                    textView3.setText(refundBankHotelReschedule.binding.etAccountName.getText().toString());
                    textView4.setText(refundBankHotelReschedule.binding.etAccountNumber.getText().toString());
                    // Cancel only closes this dialog; what happens on continue is left to
                    // MultiClickListener, which receives the activity and this dialog.
                    textView.setOnClickListener(new AlertDialogDismissListener(confirmDialog, 5));
                    button.setOnClickListener(new MultiClickListener(refundBankHotelReschedule, 17, confirmDialog));
                    confirmDialog.show();
                    return;
                }
            case 2:
                // Closes the activity directly without dismissing any open picker first.
                refundBankHotelReschedule.finish();
                return;
            default:
                refundBankHotelReschedule.bankDialog.dismiss();
                return;
        }
    }

    /**
     * Each instance is bound to one action and one screen; the same instance performs the same
     * action on every click.
     */
    public RefundBankRescheduleClickListener(RefundBankHotelReschedule refundBankHotelReschedule, int i) {
        this.action = i;
        this.reschedule = refundBankHotelReschedule;
    }
}
