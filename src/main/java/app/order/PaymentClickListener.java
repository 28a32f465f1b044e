/*
 * Handles clicks on the payment completion screen and on the dialogs it opens. Opening branches
 * store the new dialog in the screen's paymentDialog or creditCardDialog field. Closing branches
 * dismiss whatever that field holds at click time, so an opening branch must run before its
 * matching close. Input typed into the dialogs is passed on to ActionClickListener and
 * ExpenClickListener, which act on the screen.
 */
package app.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import app.callbacks.CommonUtils;
import app.certificate.ActionClickListener;
import app.expen.ExpenClickListener;
import watchers.PaymentTextWatcher;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.utils.ClassLib;

/**
 * One listener class serves several controls on the payment screen, and action picks the behavior.
 * 0 closes the screen, 1 pays by e-wallet, 2 and 4 copy the VA number, 3 opens the card form, 5
 * dismisses creditCardDialog, 7 dismisses paymentDialog, 6 dismisses bottomSheet, and any other
 * value goes home.
 */
public final class PaymentClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick as set out above; PaymentResponseListener binds 1, 2, 3 and 4 to
     * the screen's buttons, and the dialogs here bind 5 and 7.
     */
    public final int action;
    public final CompletePayment payment;

    @Override
    public final void onClick(View view) {
        Intent intent;
        String tag;

        switch (action) {
            case 0:
                tag = CompletePayment.TAG;
                // Calling finish does not stop this method, so onClose still runs after it.
                payment.finish();
                payment.onClose();
                return;

            case 1:
                // For bank code ID_OVO a full-screen phone number form is shown instead of paying
                // at once. Other e-wallets pay with the mobileNumber that PaymentResponseListener
                // action 2 stored on the screen.
                if (payment.bankCode.equals("ID_OVO")) {
                    // An open payment dialog is closed before the field is pointed at the new one;
                    // otherwise the old dialog could no longer be reached by action 7.
                    if (payment.paymentDialog.isShowing())
                        payment.paymentDialog.dismiss();
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(payment, R.style.FullScreenDialogStyle);
                    final View dialogView = CommonUtils.inflateAndBind((LayoutInflater) payment.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_payment_ovo, null, dialogBuilder, false);
                    payment.paymentDialog = dialogBuilder.create();
                    final EditText editText = dialogView.findViewById(R.id.et_ovo_phone);
                    final Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
                    final ImageView ivBack = dialogView.findViewById(R.id.iv_back);
                    // Confirm hands the phone field to ActionClickListener action 9, and the back
                    // icon uses action 7 to dismiss this dialog through the field just set.
                    btnConfirm.setOnClickListener(new ActionClickListener(payment, 9, editText));
                    ivBack.setOnClickListener(new PaymentClickListener(payment, 7));
                    payment.paymentDialog.show();
                } else {
                    payment.payWithEwallet(payment.mobileNumber);
                }
                return;

            case 2:
                tag = CompletePayment.TAG;
                ((ClipboardManager) payment.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text whatever you want", payment.binding.tvVaNumber.getText().toString()));
                // A success toast confirms the copy.
                ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.text_copied), "success");
                return;

            case 3:
                // Same rule as for the payment dialog: the old card dialog is closed before the
                // field is replaced.
                if (payment.creditCardDialog.isShowing())
                    payment.creditCardDialog.dismiss();
                final AlertDialog.Builder cardDialogBuilder = new AlertDialog.Builder(payment, R.style.MyDialog);
                final View cardView = CommonUtils.inflateAndBind((LayoutInflater) payment.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_creditcard_form, null, cardDialogBuilder, true);
                // builder.show creates and shows the dialog in one step, so no separate show call
                // follows here, unlike action 1.
                payment.creditCardDialog = cardDialogBuilder.show();
                final ImageView ivClose = cardView.findViewById(R.id.ivClose);
                final TextView etCardNumber = cardView.findViewById(R.id.etCardNumber);
                final EditText etMonth = cardView.findViewById(R.id.etExpMonth);
                final EditText etYear = cardView.findViewById(R.id.etExpYear);
                final EditText etCvn = cardView.findViewById(R.id.etCvn);
                final TextView tvPriceTotal = cardView.findViewById(R.id.tvPriceTotal);
                final Button btnSubmit = cardView.findViewById(R.id.btnSubmit);
                // The total is the totalAmount string converted by ClassLib and formatted with the
                // screen's currency; PaymentResponseListener sets both from the payment details.
                tvPriceTotal.setText(ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(payment.totalAmount), payment.currency));
                // Card number edits are passed to PaymentTextWatcher with action 11 and the
                // screen.
                etCardNumber.addTextChangedListener(new PaymentTextWatcher(11, payment));
                ivClose.setOnClickListener(new PaymentClickListener(payment, 5));
                // Submit hands the year, card number, month and CVN fields to ExpenClickListener
                // action 1.
                btnSubmit.setOnClickListener(new ExpenClickListener(payment, etYear, etCardNumber, etMonth, etCvn, 1));
                return;

            case 4:
                // Same copy as action 2; PaymentResponseListener binds 2 for e-wallet methods and
                // 4 for methods that fall to its last branch.
                tag = CompletePayment.TAG;
                ((ClipboardManager) payment.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text whatever you want", payment.binding.tvVaNumber.getText().toString()));
                ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.text_copied), "success");
                return;

            case 5:
                // Expects creditCardDialog to have been set by action 3.
                payment.creditCardDialog.dismiss();
                return;

            case 6:
                payment.bottomSheet.dismiss();
                return;

            case 7:
                // Expects paymentDialog to have been set, as action 1 does for OVO.
                payment.paymentDialog.dismiss();
                return;

            default:
                // Back to the home screen with a fresh task
                tag = CompletePayment.TAG;
                payment.getClass();
                intent = new Intent(payment.getApplicationContext(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(67108864 | 268468224);
                payment.startActivity(intent);
                // finishAffinity finishes this screen and the screens below it in the task that
                // share its affinity, after the home screen has been started.
                ActivityCompat.finishAffinity(payment);
                payment.paymentDialog.dismiss();
        }
    }

    public PaymentClickListener(CompletePayment compilePayment, int action) {
        this.action = action;
        payment = compilePayment;
    }
}
