/*
 * Handles every click on the payment method screen with one listener class whose fixed action
 * number selects a branch in onClick. The branches open the voucher dialog, the payment-choice
 * dialog and the QR-code sheet, and submit the order to a URL picked from saved preferences. Other
 * branches return to the main screen or close dialogs. The dialog and paymentHelper fields on
 * PaymentMethodExpen are shared by every branch: each dialog-building branch replaces them, and
 * later clicks such as 4, 5, 6 and 10 dismiss whatever they hold at that time. Network results
 * come back through PaymentResponseListener instances, whose numbers tell the success path apart
 * from the error path for each request.
 */
package app.expen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.utils.ClassLib;

import app.callbacks.CommonUtils;
import network.VolleySingleton;
import app.qrcode.QrCodeEncoder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

/** Click handler for the payment method screen; the action index picks what a click does. */
public final class PaymentMethodClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built; the dialogs here wire their own views to new instances
     * with other numbers.
     */
    public final int action;
    public final PaymentMethodExpen paymentMethod;

    public PaymentMethodClickListener(final PaymentMethodExpen paymentMethod, final int action) {
        this.action = action;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void onClick(final View view) {
        final int action = this.action;
        final PaymentMethodExpen paymentMethodExpen = this.paymentMethod;
        switch (action) {
            // Voucher dialog: any dialog still showing is dismissed before the field is replaced,
            // so no earlier dialog stays on screen.
            case 2: {
                if (paymentMethodExpen.dialog.isShowing()) {
                    paymentMethodExpen.dialog.dismiss();
                }

                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(paymentMethodExpen, id.obtalor.android.app.R.style.MyDialog);
                final View inflateAndBind = CommonUtils.inflateAndBind(
                        (LayoutInflater) paymentMethodExpen.getSystemService("layout_inflater"),
                        R.layout.dialog_add_voucher,
                        null,
                        dialogBuilder,
                        true
                );
                // The new dialog becomes the one that actions 4, 5 and 6 dismiss; its back icon is
                // wired to 6.
                paymentMethodExpen.dialog = dialogBuilder.create();

                ((ImageView) inflateAndBind.findViewById(R.id.iv_back))
                        .setOnClickListener(new PaymentMethodClickListener(paymentMethodExpen, 6));

                paymentMethodExpen.dialog.show();
                break;
            }
            // Payment-choice dialog: its list is stored on the screen so the method-list response
            // can fill it in.
            case 0: {
                if (paymentMethodExpen.dialog.isShowing()) {
                    paymentMethodExpen.dialog.dismiss();
                }

                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(paymentMethodExpen, id.obtalor.android.app.R.style.MyDialog);
                final View inflateAndBind = CommonUtils.inflateAndBind(
                        (LayoutInflater) paymentMethodExpen.getSystemService("layout_inflater"),
                        R.layout.dialog_choose_payment,
                        null,
                        dialogBuilder,
                        true
                );
                paymentMethodExpen.dialog = dialogBuilder.create();

                paymentMethodExpen.recyclerView = (RecyclerView) inflateAndBind.findViewById(R.id.rv_method_paymnet);
                final Button button = (Button) inflateAndBind.findViewById(R.id.btn_confirm);
                final ImageView imageView = (ImageView) inflateAndBind.findViewById(R.id.iv_close);

                paymentMethodExpen.recyclerView.setHasFixedSize(true);
                paymentMethodExpen.recyclerView.setNestedScrollingEnabled(false);
                paymentMethodExpen.getApplicationContext();

                final LinearLayoutManager layout = new LinearLayoutManager(paymentMethodExpen.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                layout.setOrientation(LinearLayoutManager.VERTICAL);
                paymentMethodExpen.recyclerView.setLayoutManager(layout);

                // A progress indicator is shown before the method list is requested. The response
                // goes to PaymentResponseListener 15 and an error to 16.
                paymentMethodExpen.progressDialog.setMessage("Loading ...");
                paymentMethodExpen.showProgress();

                VolleySingleton.getInstance(paymentMethodExpen).addToRequestQueue(new AuthenticatedRequest(
                        paymentMethodExpen,
                        Config.PAYMENT_METHOD_URL,
                        new PaymentResponseListener(paymentMethodExpen, 15),
                        new PaymentResponseListener(paymentMethodExpen, 16)
                ));

                // The close icon maps to action 4, which dismisses this dialog.
                imageView.setOnClickListener(new PaymentMethodClickListener(paymentMethodExpen, 4));
                paymentMethodExpen.dialog.show();
                break;
            }
            // Shows the screen's paymentCode as a QR code in a new bottom sheet, which replaces
            // the one held in paymentHelper.
            case 7: {
                final String galnoren_key = PaymentMethodExpen.galnorenApiKey;
                final String title = paymentMethodExpen.getString(R.string.scan_qr_code);
                final String qrContent = paymentMethodExpen.paymentCode;

                paymentMethodExpen.paymentHelper.dismiss();
                paymentMethodExpen.paymentHelper = new BottomSheetDialog(paymentMethodExpen, R.style.BottomSheetDialogTheme);

                final View inflate = LayoutInflater.from(paymentMethodExpen)
                        .inflate(R.layout.bottom_sheet_qrcode_payment, null);
                paymentMethodExpen.paymentHelper.setContentView(inflate);

                // Touching outside does not close this sheet; the close icon (action 10) dismisses
                // it.
                paymentMethodExpen.paymentHelper.setCanceledOnTouchOutside(false);

                final ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_close);
                final TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                final ImageView imageView3 = (ImageView) inflate.findViewById(R.id.iv_qrcode);

                textView.setText(title);

                // The code is encoded into a 400 by 400 bitmap. If encoding throws, the error is
                // swallowed and the sheet still opens without an image.
                try {
                    final Bitmap encode = QrCodeEncoder.encode(qrContent, 400, 400);
                    imageView3.setImageBitmap(encode);
                } catch (Exception ignored) {
                }

                imageView2.setOnClickListener(new PaymentMethodClickListener(paymentMethodExpen, 10));
                paymentMethodExpen.paymentHelper.show();
                break;
            }
            case 6: {
                paymentMethodExpen.dialog.dismiss();
                break;
            }
            case 4: {
                paymentMethodExpen.dialog.dismiss();
                break;
            }
            case 5: {
                paymentMethodExpen.dialog.dismiss();
                break;
            }
            // Order submit. The selected bank_code must be non-empty, otherwise the choice panel
            // shakes, an error toast is shown and nothing is sent. The saved category then picks
            // the path.
            case 1: {
                paymentMethodExpen.bankCode = paymentMethodExpen.preferences.getString("bank_code", "");
                if (paymentMethodExpen.bankCode.isEmpty()) {
                    paymentMethodExpen.binding.layChoosePayment.startAnimation(ClassLib.shakeError(paymentMethodExpen.getApplicationContext()));
                    ClassLib.ToastShow(paymentMethodExpen.getApplicationContext(), paymentMethodExpen.getString(R.string.payment_method_is_still_not_selected), "error");
                    return;
                }
                paymentMethodExpen.paymentCategory = paymentMethodExpen.preferences.getString("code_category_payget", "");
                // For ewallet, bank code ID_OVO opens showOvoPhoneDialog(1) and any other code
                // goes straight to submitOrder. No URL is built on this path.
                if (paymentMethodExpen.paymentCategory.equals("ewallet")) {
                    if (paymentMethodExpen.bankCode.equals("ID_OVO")) {
                        paymentMethodExpen.showOvoPhoneDialog(1);
                    } else {
                        paymentMethodExpen.submitOrder(paymentMethodExpen.paymentProvider);
                    }
                    return;
                }
                // For the other categories the URL depends on the saved pg type: xd or mt.
                // Example: category creditcard with type mt selects CREDIT_CARD_MT_URL and a
                // CardOrderRequest, whose response and error go to listeners 8 and 9.
                String pgo = "";
                // QR-code orders use PaymentSubmitLegacyRequest with listeners 4 and 5. Any
                // category other than qrcode or creditcard falls through to PaymentSubmitRequest
                // with listeners 0 and 1.
                if (paymentMethodExpen.paymentCategory.equals("qrcode")) {
                    // Each path reloads the bank code, pg type and category from preferences
                    // before building the request, so the request reads the saved selection.
                    paymentMethodExpen.bankCode = paymentMethodExpen.preferences.getString("bank_code", "");
                    paymentMethodExpen.pgType = paymentMethodExpen.preferences.getString("code_pg_type", "");
                    paymentMethodExpen.paymentCategory = paymentMethodExpen.preferences.getString("code_category_payget", "");
                    if (paymentMethodExpen.pgType.equals("xd")) {
                        pgo = Config.QRCODE_XD_URL;
                    } else if (paymentMethodExpen.pgType.equals("mt")) {
                        pgo = Config.URL_ORDER_MT;
                    }
                    paymentMethodExpen.progressDialog.setMessage("Ordering ...");
                    paymentMethodExpen.showProgress();

                    VolleySingleton.getInstance(paymentMethodExpen).addToRequestQueue(new PaymentSubmitLegacyRequest(
                            paymentMethodExpen, pgo, new PaymentResponseListener(paymentMethodExpen, 4),
                            new PaymentResponseListener(paymentMethodExpen, 5)
                    ));
                } else if (paymentMethodExpen.paymentCategory.equals("creditcard")) {
                    paymentMethodExpen.bankCode = paymentMethodExpen.preferences.getString("bank_code", "");
                    paymentMethodExpen.pgType = paymentMethodExpen.preferences.getString("code_pg_type", "");
                    paymentMethodExpen.paymentCategory = paymentMethodExpen.preferences.getString("code_category_payget", "");

                    if (paymentMethodExpen.pgType.equals("xd")) {
                        pgo = Config.CREDIT_CARD_XD_URL;
                    } else if (paymentMethodExpen.pgType.equals("mt")) {
                        pgo = Config.CREDIT_CARD_MT_URL;
                    }
                    paymentMethodExpen.progressDialog.setMessage("Ordering ...");
                    paymentMethodExpen.showProgress();

                    VolleySingleton.getInstance(paymentMethodExpen).addToRequestQueue(new CardOrderRequest(
                            paymentMethodExpen, pgo, new PaymentResponseListener(paymentMethodExpen, 8),
                            new PaymentResponseListener(paymentMethodExpen, 9)
                    ));
                } else {
                    paymentMethodExpen.bankCode = paymentMethodExpen.preferences.getString("bank_code", "");
                    paymentMethodExpen.pgType = paymentMethodExpen.preferences.getString("code_pg_type", "");
                    paymentMethodExpen.paymentCategory = paymentMethodExpen.preferences.getString("code_category_payget", "");
                    if (paymentMethodExpen.pgType.equals("xd")) {
                        pgo = Config.PAYMENT_XD_URL;
                    } else if (paymentMethodExpen.pgType.equals("mt")) {
                        pgo = Config.PAYMENT_MT_URL;
                    }
                    paymentMethodExpen.progressDialog.setMessage("Ordering ...");
                    paymentMethodExpen.showProgress();

                    VolleySingleton.getInstance(paymentMethodExpen).addToRequestQueue(new PaymentSubmitRequest(
                            paymentMethodExpen, pgo, new PaymentResponseListener(paymentMethodExpen, 0),
                            new PaymentResponseListener(paymentMethodExpen, 1)
                    ));
                }
                break;
            }
            // Paying again: bank code ID_OVO asks for a phone number through
            // showOvoPhoneDialog(0), and any other code goes to processPayment with the stored
            // provider.
            case 9: {
                if (paymentMethodExpen.bankCode.equals("ID_OVO")) {
                    paymentMethodExpen.showOvoPhoneDialog(0);
                    return;
                }
                paymentMethodExpen.processPayment(paymentMethodExpen.paymentProvider);
                break;
            }
            case 10: {
                paymentMethodExpen.paymentHelper.dismiss();
                break;
            }
            // Returns to MainActivity as a fresh task. The flags clear the back stack, and
            // finishAffinity closes this screen and the ones below it in the task. This branch
            // also stops the screen's timers, while the default branch does the same navigation
            // without that call.
            case 8: {
                final String galnoren_key = PaymentMethodExpen.galnorenApiKey;
                paymentMethodExpen.getClass();

                final Intent intent = new Intent(paymentMethodExpen.getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                paymentMethodExpen.startActivity(intent);

                ActivityCompat.finishAffinity(paymentMethodExpen);

                paymentMethodExpen.dialog.dismiss();

                paymentMethodExpen.cancelTimers();
                break;
            }
            // Only closes this screen.
            case 3: {
                final String galnoren_key = PaymentMethodExpen.galnorenApiKey;
                paymentMethodExpen.finish();
                break;
            }
            // Any action without its own case, such as 11 or above, goes back to MainActivity this
            // way.
            default: {
                final String galnoren_key = PaymentMethodExpen.galnorenApiKey;
                paymentMethodExpen.getClass();

                final Intent intent = new Intent(paymentMethodExpen.getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                paymentMethodExpen.startActivity(intent);

                ActivityCompat.finishAffinity(paymentMethodExpen);

                paymentMethodExpen.dialog.dismiss();
                break;
            }
        }
    }
}
