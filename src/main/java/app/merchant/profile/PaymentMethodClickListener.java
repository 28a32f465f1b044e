/*
 * Handles clicks in the streaming payment screen through one View.OnClickListener class, whose int
 * type, fixed at construction, picks the action in onClick. The actions open the payment-method or
 * voucher dialog, close dialogs or sheets, place an order, show a QR code in a bottom sheet, or
 * leave for MainActivity. For an order, the endpoint and request class depend on the payment
 * category and gateway type stored in the activity's prefs. All state lives on the
 * PaymentMethodStreaming activity (dialog, sessionManager, bankCode and related fields), and the
 * listeners created here receive the same activity, so they all read and replace the same fields.
 */
package app.merchant.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CommonUtils;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import network.VolleySingleton;
import app.qrcode.QrCodeEncoder;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Some cases create further instances of this class (codes 4, 5 and 10) as the close buttons of
 * the views they open.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {

    public final PaymentMethodStreaming activity;

    /**
     * type is not range-checked; any value outside 0 to 10 falls to the default branch.
     */
    public PaymentMethodClickListener(PaymentMethodStreaming activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final int type;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // activity.dialog must already be non-null because isShowing is called on it
                // first; any dialog that is open is closed so only one stays on screen.
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }

                LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder alt_bld = new AlertDialog.Builder(activity, R.style.MyDialog);
                ViewGroup ll = null;
                // The chooser layout is inflated with no parent and the dialog is created from the
                // same builder. activity.dialog is then replaced, so later clicks with codes 4, 5
                // and 6 dismiss this new dialog.
                View customLayout = CommonUtils.inflateAndBind(li, R.layout.dialog_choose_payment, ll,
                        alt_bld, true);

                activity.dialog = alt_bld.create();

                activity.methodRecycler = customLayout.findViewById(R.id.rv_method_paymnet);
                Button btn_confirm = customLayout.findViewById(R.id.btn_confirm);
                ImageView ivClose = customLayout.findViewById(R.id.iv_close);

                // methodRecycler is kept on the activity, and it gets a vertical, non-reversed
                // LinearLayoutManager before any method data is requested.
                activity.methodRecycler.setHasFixedSize(true);
                activity.methodRecycler.setNestedScrollingEnabled(false);
                Context context = activity.getApplicationContext();
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity.methodRecycler.getContext(), LinearLayoutManager.VERTICAL, false);
                ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                activity.methodRecycler.setLayoutManager(layoutManager);

                //LOAD PAYMENT METHOD
                activity.progressDialog.setMessage("Loading ...");
                // The progress indicator goes up before the AuthorizedRequest is queued; handler
                // codes 10 and 11 receive its success and its error.
                activity.showProgress();
                String url = Config.URL_PAYMENT_METHODS;
                final AuthorizedRequest payMethodRequest = new AuthorizedRequest(activity, url,
                        new PaymentResponseHandler(activity, 10), new PaymentResponseHandler(activity, 11));
                VolleySingleton.getInstance(activity).addToRequestQueue(payMethodRequest);

                ivClose.setOnClickListener(new PaymentMethodClickListener(activity, 4));

                // The dialog is shown straight away, while the method list is still loading behind
                // the progress indicator.
                activity.dialog.show();
                break;
            }
            case 1:
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }

                // This follows the same steps as case 0 but with the add-voucher layout; only the
                // back icon is wired, and it dismisses through code 5.
                LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder alt_bld1 = new AlertDialog.Builder(activity, R.style.MyDialog);
                ViewGroup ll1 = null;
                View cusLayout = CommonUtils.inflateAndBind(layoutInflater, R.layout.dialog_add_voucher, ll1,
                        alt_bld1, true);

                activity.dialog = alt_bld1.create();

                ImageView ivBack = cusLayout.findViewById(R.id.iv_back);
                Button btn_apply = cusLayout.findViewById(R.id.btn_apply);

                ivBack.setOnClickListener(new PaymentMethodClickListener(activity, 5));

                activity.dialog.show();
                break;
            case 2:
                // An empty bank_code, which is also the default when the pref is missing, means no
                // method was chosen: the method view shakes, an error toast appears and no request
                // is sent.
                activity.bankCode = activity.prefs.getString("bank_code", "");
                if (activity.bankCode.isEmpty()) {
                    activity.binding.paymentMethodView.startAnimation(ClassLib.shakeError(activity.getApplicationContext()));
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.payment_method_is_still_not_selected), "error");
                } else {
                    activity.paymentCategory = activity.prefs.getString("code_category_payget", "");

                    // The category picks the route. An ewallet with ID_OVO asks for the OVO phone
                    // number (argument 1), and other ewallets go straight to placeOrder. Qrcode,
                    // creditcard and any other category each send a different request class.
                    if (activity.paymentCategory.equals("ewallet")) {
                        if (activity.bankCode.equals("ID_OVO")) {
                            activity.showOvoPhoneDialog(1);
                        } else {
                            activity.placeOrder(activity.pendingOrderStatus);
                        }
                    } else if (activity.paymentCategory.equals("qrcode")) {
                        // bank_code, code_pg_type and code_category_payget are read again into the
                        // activity just before the request is built; code_pg_type is read only on
                        // these three paths.
                        activity.bankCode = activity.prefs.getString("bank_code", "");
                        activity.paymentGatewayType = activity.prefs.getString("code_pg_type", "");
                        activity.paymentCategory = activity.prefs.getString("code_category_payget", "");

                        String urlm = "";
                        // Only "xd" selects a QR endpoint here.
                        if (activity.paymentGatewayType.equals("xd")) {
                            urlm = Config.URL_QRCODE_PAYMENT_XD;
                        } else if (activity.paymentGatewayType.equals("mt")) {
                            // no QR code endpoint for this gateway, the URL stays empty
                        }
                        // The message is set before showProgress; replies go to
                        // PaymentResponseHandler codes 4 and 5.
                        activity.progressDialog.setMessage("Ordering ...");
                        activity.showProgress();
                        final QrCodeOrderRequest paymentOrderRequest2 = new QrCodeOrderRequest(activity, urlm,
                                new PaymentResponseHandler(activity, 4), new PaymentResponseHandler(activity, 5));
                        VolleySingleton.getInstance(activity).addToRequestQueue(paymentOrderRequest2);

                    } else if (activity.paymentCategory.equals("creditcard")) {
                        activity.bankCode = activity.prefs.getString("bank_code", "");
                        activity.paymentGatewayType = activity.prefs.getString("code_pg_type", "");
                        activity.paymentCategory = activity.prefs.getString("code_category_payget", "");

                        String urlm2 = "";
                        // For credit cards, "xd" and "mt" each map to their own endpoint, and
                        // replies go to codes 8 and 9.
                        if (activity.paymentGatewayType.equals("xd")) {
                            urlm2 = Config.URL_CREDITCARD_PAYMENT_XD;
                        } else if (activity.paymentGatewayType.equals("mt")) {
                            urlm2 = Config.URL_CREDITCARD_PAYMENT_MT;
                        }
                        activity.progressDialog.setMessage("Ordering ...");
                        activity.showProgress();
                        final PaymentRequest paymentRequest = new PaymentRequest(activity, urlm2,
                                new PaymentResponseHandler(activity, 8), new PaymentResponseHandler(activity, 9));
                        VolleySingleton.getInstance(activity).addToRequestQueue(paymentRequest);

                    } else {
                        // Any category other than ewallet, qrcode or creditcard lands here and
                        // uses the general XD or MT payment endpoint, with codes 6 and 7.
                        activity.bankCode = activity.prefs.getString("bank_code", "");
                        activity.paymentGatewayType = activity.prefs.getString("code_pg_type", "");
                        activity.paymentCategory = activity.prefs.getString("code_category_payget", "");

                        String newUrl = "";
                        if (activity.paymentGatewayType.equals("xd")) {
                            newUrl = Config.URL_PAYMENT_XD;
                        } else if (activity.paymentGatewayType.equals("mt")) {
                            newUrl = Config.URL_PAYMENT_MT;
                        }
                        activity.progressDialog.setMessage("Ordering ...");
                        activity.showProgress();
                        final PaymentOrderRequestAlt paymentOrderRequest = new PaymentOrderRequestAlt(activity, newUrl,
                                new PaymentResponseHandler(activity, 6), new PaymentResponseHandler(activity, 7));
                        VolleySingleton.getInstance(activity).addToRequestQueue(paymentOrderRequest);
                    }
                }

                break;
            // Closes this payment screen.
            case 3: {
                String url = PaymentMethodStreaming.galnorenPublicKey;
                activity.finish();
                break;
            }
            // Cases 4, 5 and 6 all dismiss whatever activity.dialog holds at click time.
            case 4:
                activity.dialog.dismiss();
                break;
            case 5:
                activity.dialog.dismiss();
                break;
            case 6:
                activity.dialog.dismiss();
                break;
            case 7:
                // Uses the bankCode already on the activity, without re-reading prefs. Payments
                // other than OVO go to processPayment here, not placeOrder, and OVO gets argument
                // 0 here against 1 in case 2.
                if (activity.bankCode.equals("ID_OVO")) {
                    activity.showOvoPhoneDialog(0);
                } else {
                    activity.processPayment(activity.pendingOrderStatus);
                }
                break;
            case 8: {
                String url = PaymentMethodStreaming.galnorenPublicKey;
                String title = activity.getString(R.string.scan_qr_code);
                String content = activity.qrString;

                // The previous sheet must exist because it is dismissed before being replaced; the
                // new sheet cannot be closed by touching outside it, only by the close icon (code
                // 10).
                activity.sessionManager.dismiss();
                activity.sessionManager = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_qrcode_payment, null);
                activity.sessionManager.setContentView(sheetView);
                activity.sessionManager.setCanceledOnTouchOutside(false);

                ImageView btnClose = sheetView.findViewById(R.id.iv_close);
                TextView tvTitle = sheetView.findViewById(R.id.tv_title);
                ImageView ivQrCode = sheetView.findViewById(R.id.iv_qrcode);

                tvTitle.setText(title);

                try {
                    // qrString is encoded at 400 by 400; a null bitmap is turned into an exception
                    // so that it shares the catch's toast path.
                    Bitmap bitmap = QrCodeEncoder.encodeAsBitmap(content, 400, 400);
                    if (bitmap == null) {
                        throw new IllegalArgumentException("QR code could not be encoded");
                    }
                    ivQrCode.setImageBitmap(bitmap);
                } catch (Exception e) {
                    // the QR image stays empty if encoding fails
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.error_occurred), "error");
                }

                btnClose.setOnClickListener(new PaymentMethodClickListener(activity, 10));
                activity.sessionManager.show();
                break;
            }
            case 9: {
                String url = PaymentMethodStreaming.galnorenPublicKey;
                Context context = activity.getApplicationContext();
                // NEW_TASK together with CLEAR_TASK clears the current task so MainActivity starts
                // as its root; finishAffinity also finishes this activity and those below it with
                // the same affinity.
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                ActivityCompat.finishAffinity(activity);
                // These calls still run after finishAffinity, which only requests finishing and
                // returns.
                activity.dialog.dismiss();
                activity.stopTimers();
                break;
            }
            case 10:
                activity.sessionManager.dismiss();
                break;
            // Any type not matched above, for example 11, does what case 9 does but without
            // calling stopTimers.
            default: {
                String url = PaymentMethodStreaming.galnorenPublicKey;
                Context context = activity.getApplicationContext();
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                ActivityCompat.finishAffinity(activity);
                activity.dialog.dismiss();
                break;
            }
        }
    }

}
