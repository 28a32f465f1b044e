/*
 * Handles clicks on the refund bank screen by action code: 0 opens a bank picker dialog and
 * fetches the bank list, 1 checks the bank, account number and account name fields and opens a
 * confirmation dialog, 2 closes the screen, and any other code closes the bank picker. The
 * picker's back icon gets code 3, which reaches the default branch. The listener reads and
 * replaces fields of RefundBankExpen (bankDialog, bankRecycler, searchInput, progressDialog,
 * binding), and the callbacks and text watcher it creates are given that activity or its views.
 */
package app.expen;

import app.adapter.AlertDialogDismissListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CommonUtils;
import app.certificate.ActionClickListener;
import androidx.appcompat.app.AlertDialog;
import network.VolleySingleton;
import app.util.StringUtils;
import watchers.PaymentTextWatcher;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.RefundBankExpen;
import id.obtalor.android.app.utils.ClassLib;

public final class RefundBankClickListener implements View.OnClickListener
{
    public final int action;
    public final RefundBankExpen activity;

    public RefundBankClickListener(RefundBankExpen refundBankExpenVar, int ACTION)
    {
        this.action = ACTION;
        this.activity = refundBankExpenVar;
    }

    @Override
    public final void onClick(View view)
    {
        int action = this.action;
        RefundBankExpen refundBankExpen = this.activity;
        switch(action)
        {

            case 0:
            {
                // bankDialog must be non-null even on the first tap, since isShowing is called on
                // it; an open picker is closed before a new one takes its place.
                if (refundBankExpen.bankDialog.isShowing())
                {
                    refundBankExpen.bankDialog.dismiss();
                }
                AlertDialog.Builder bankBuilder = new AlertDialog.Builder(refundBankExpen, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View inflate = CommonUtils.inflateAndBind(
                        (LayoutInflater) refundBankExpen.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                        R.layout.dialog_choose_bank, null, bankBuilder, false
                );
                // The new dialog replaces bankDialog, so the back icon and the default branch
                // close this one.
                refundBankExpen.bankDialog = bankBuilder.show();
                refundBankExpen.bankRecycler = (RecyclerView) inflate.findViewById(R.id.rv_bank);
                ImageView backImage = (ImageView) inflate.findViewById(R.id.iv_back);
                refundBankExpen.searchInput = (EditText) inflate.findViewById(R.id.et_search);
                // Shown only when not already visible, so repeated taps do not stack progress
                // dialogs; nothing in this method hides it.
                refundBankExpen.progressDialog.setMessage("Loading ...");
                if (!refundBankExpen.progressDialog.isShowing())
                {
                    refundBankExpen.progressDialog.show();
                }
                // RefundBankCallback instances with codes 0 and 1 are passed as the request's two
                // listeners.
                RefundBankFetchRequest bankListRequest = new RefundBankFetchRequest(refundBankExpen, Config.URL_BANK_LIST, new RefundBankCallback(refundBankExpen, 0), new RefundBankCallback(refundBankExpen, 1));
                VolleySingleton.getInstance(refundBankExpen).addToRequestQueue(bankListRequest);
                // The watcher is handed bankRecycler; each picker brings a new EditText, so one
                // watcher is attached per picker.
                refundBankExpen.searchInput.addTextChangedListener(new PaymentTextWatcher(9, refundBankExpen.bankRecycler));
                backImage.setOnClickListener(new RefundBankClickListener(refundBankExpen, 3));
                refundBankExpen.bankDialog.show();
                break;
            }

            case 1:

                // Checked in order: bank code and bank name together, then account number, then
                // account name; each failure shows one error toast and stops. For example, an
                // empty bank name with a filled account number reports only the bank name error.
                if(!refundBankExpen.binding.bankCodeInput.getText().toString().equals("") && !refundBankExpen.binding.bankNameInput.getText().toString().equals(""))
                {
                    if(StringUtils.textEquals(refundBankExpen.binding.accountNumberInput, ""))
                    {
                        ClassLib.ToastShow(refundBankExpen.getApplicationContext(), refundBankExpen.getString(R.string.account_number_required), "error");
                        break;
                    }
                } else
                {
                    ClassLib.ToastShow(refundBankExpen.getApplicationContext(), refundBankExpen.getString(R.string.required_bankname), "error");
                    break;
                }

                if(!StringUtils.textEquals(refundBankExpen.binding.accountNameInput, ""))
                {
                    // Not cancelable, so a back press or an outside tap does not close the
                    // confirmation.
                    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(refundBankExpen);
                    View inflate = refundBankExpen.getLayoutInflater().inflate(R.layout.confirm_refund_dialog, null);
                    confirmBuilder.setView(inflate);
                    confirmBuilder.setCancelable(false);
                    AlertDialog dialog = confirmBuilder.show();
                    Button button = (Button) inflate.findViewById(R.id.btn_continue);
                    TextView textView = (TextView) inflate.findViewById(R.id.btn_cancel);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_bank_name);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tv_account_name);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.tv_account_number);
                    // The dialog repeats the three entered values so they can be checked before
                    // continuing.
                    textView2.setText(refundBankExpen.binding.bankNameInput.getText().toString());
                    textView3.setText(refundBankExpen.binding.accountNameInput.getText().toString());
                    textView4.setText(refundBankExpen.binding.accountNumberInput.getText().toString());
                    // Cancel closes the dialog through AlertDialogDismissListener; continue hands
                    // the activity and the dialog to ActionClickListener with code 8.
                    textView.setOnClickListener(new AlertDialogDismissListener(dialog, 15));
                    button.setOnClickListener(new ActionClickListener(refundBankExpen, 8, dialog));
                    dialog.show();
                } else
                {
                    ClassLib.ToastShow(refundBankExpen.getApplicationContext(), refundBankExpen.getString(R.string.name_required), "error");
                    break;
                }

                break;

            case 2:
            {
                refundBankExpen.finish();
                break;
            }

            default:

                // Code 3, from the picker's back icon, and any other code not handled above end
                // here.
                refundBankExpen.bankDialog.dismiss();
                break;
        }

    }
}
