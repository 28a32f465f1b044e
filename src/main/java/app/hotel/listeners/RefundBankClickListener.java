/*
 * Handles clicks on the refund-to-bank screen, and mode chooses the action. The actions are:
 * opening a searchable bank picker that loads its list over the network; checking the bank and
 * account fields before a confirmation dialog; closing the screen; or dismissing the picker. The
 * picker's dialog, list and search box are stored on the activity so that the request callbacks
 * and the text watcher wired here can reach them.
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
import app.util.StringUtils;
import watchers.PaymentTextWatcher;
import network.VolleySingleton;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.RefundBankHotel;
import id.obtalor.android.app.utils.ClassLib;

final public class RefundBankClickListener implements View.OnClickListener {

    public final int mode;
    public final RefundBankHotel activity;

    public RefundBankClickListener(RefundBankHotel activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RefundBankHotel activity = this.activity;
        switch (mode) {
            case 0: {
                // Dismisses a previous picker that is still showing before a new one replaces
                // activity.bankDialog. bankDialog must already be non-null when this mode runs.
                if (activity.bankDialog.isShowing()) {
                    activity.bankDialog.dismiss();
                }
                // A full-screen translucent theme without a title bar makes the picker cover the
                // whole screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View dialogView = CommonUtils.inflateAndBind((LayoutInflater) activity.getSystemService("layout_inflater"),
                        R.layout.dialog_choose_bank, null, builder, false);
                // Stored before the back arrow is wired, so mode 3, which dismisses
                // activity.bankDialog, closes this new dialog.
                activity.bankDialog = builder.create();
                activity.rvBank = (RecyclerView) dialogView.findViewById(R.id.rv_bank);
                ImageView back = (ImageView) dialogView.findViewById(R.id.iv_back);
                activity.etSearch = (EditText) dialogView.findViewById(R.id.et_search);
                // The progress dialog is shown only if it is not already up, and it covers the
                // bank-list request. Two RefundBankCallback instances, modes 0 and 1, take the
                // request's outcome.
                activity.progressDialog.setMessage("Loading ...");
                if (!activity.progressDialog.isShowing()) {
                    activity.progressDialog.show();
                }
                RefundBankListRequest request = new RefundBankListRequest(activity, Config.R2,
                        new RefundBankCallback(activity, 0), new RefundBankCallback(activity, 1));
                VolleySingleton.getInstance(activity).addToRequestQueue(request);
                // Text typed in the picker's search box goes to PaymentTextWatcher mode 3.
                activity.etSearch.addTextChangedListener(new PaymentTextWatcher(3, activity));
                back.setOnClickListener(new RefundBankClickListener(activity, 3));
                activity.bankDialog.show();
                return;
            }
            case 1:
                // Bank id and bank name must both be filled first, then account number, then
                // account name. Each failed check shows one error toast and stops, so only the
                // first missing field is reported.
                if (!activity.binding.etBankId.getText().toString().equals("")
                        && !activity.binding.etBankName.getText().toString().equals("")) {
                    if (StringUtils.textEquals(activity.binding.etAccountNumber, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(),
                                activity.getString(R.string.account_number_required), "error");
                    } else if (StringUtils.textEquals(activity.binding.etAccountName, "")) {
                        ClassLib.ToastShow(activity.getApplicationContext(),
                                activity.getString(R.string.name_required), "error");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View dialogView = activity.getLayoutInflater().inflate(R.layout.confirm_refund_dialog, null);
                        builder.setView(dialogView);
                        // Back presses and outside taps do not close the confirmation. Cancel goes
                        // to AlertDialogDismissListener mode 4, and continue hands the dialog to
                        // MultiClickListener mode 16.
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        Button btnContinue = (Button) dialogView.findViewById(R.id.btn_continue);
                        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
                        TextView tvBankName = (TextView) dialogView.findViewById(R.id.tv_bank_name);
                        TextView tvAccountName = (TextView) dialogView.findViewById(R.id.tv_account_name);
                        TextView tvAccountNumber = (TextView) dialogView.findViewById(R.id.tv_account_number);
                        // The confirmation repeats the bank name, account name and account number
                        // exactly as typed, so the user checks them before continuing.
                        tvBankName.setText(activity.binding.etBankName.getText().toString());
                        tvAccountName.setText(activity.binding.etAccountName.getText().toString());
                        tvAccountNumber.setText(activity.binding.etAccountNumber.getText().toString());
                        btnCancel.setOnClickListener(new AlertDialogDismissListener(dialog, 4));
                        btnContinue.setOnClickListener(new MultiClickListener(activity, 16, dialog));
                        dialog.show();
                    }
                } else {
                    ClassLib.ToastShow(activity.getApplicationContext(),
                            activity.getString(R.string.required_bankname), "error");
                }
                return;
            case 2:
                // Mode 2 closes the refund screen itself.
                activity.finish();
                return;
            default:
                // Mode 3, which the picker's back arrow uses, and any other unhandled mode dismiss
                // the current picker.
                activity.bankDialog.dismiss();
                return;
        }
    }
}
