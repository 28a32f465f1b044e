/*
 * Handles clicks on the hotel payment screen, with the integer given to the constructor choosing
 * what a click does. Each case reads and replaces state held on the PaymentMethodHotel activity,
 * such as its binding, currentDialog, bottomSheet and payment values loaded from preferences.
 * Dialogs built here attach new instances of this listener with other codes to their close
 * controls, so codes 6, 8 and 13 close what codes 2, 4 and 10 opened. Network work goes through
 * the shared Volley queue as request objects, each given two callbacks built from this activity
 * with paired codes.
 */
package app.hotel.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import network.VolleySingleton;
import app.qrcode.QrCodeEncoder;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PaymentMethodClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick; a code not listed in the switch, such as 13, falls to the
     * default and dismisses the bottom sheet.
     */
    public final int action;
    public final PaymentMethodHotel hotel;

    public PaymentMethodClickListener(PaymentMethodHotel hotel, int action) {
        this.action = action;
        this.hotel = hotel;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Codes 0 and 1 run the same toggle: a visible detail panel is collapsed and the
            // show-detail button returns, otherwise the panel expands and the show-less label
            // appears; either way the scroll view then moves to the top of the base card.
            case 0: {
                if (hotel.binding.layHiddenView.getVisibility() == View.VISIBLE) {
                    // The transition is started before the visibility changes so AutoTransition
                    // can animate them.
                    TransitionManager.beginDelayedTransition(hotel.binding.rootLayout, new AutoTransition());
                    hotel.binding.layHiddenView.setVisibility(View.GONE);
                    hotel.binding.showDetailButton.setVisibility(View.VISIBLE);
                    hotel.binding.tvShowLess.setVisibility(View.GONE);
                    ClassLib.nestedscrollToViewTop(hotel.binding.scrollView, hotel.binding.baseCardview);
                }  else {
                    TransitionManager.beginDelayedTransition(hotel.binding.rootLayout, new AutoTransition());
                    hotel.binding.layHiddenView.setVisibility(View.VISIBLE);
                    hotel.binding.showDetailButton.setVisibility(View.GONE);
                    hotel.binding.tvShowLess.setVisibility(View.VISIBLE);
                    ClassLib.nestedscrollToViewTop(hotel.binding.scrollView, hotel.binding.baseCardview);
                }
                break;
            }
            case 1: {
                if (hotel.binding.layHiddenView.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(hotel.binding.rootLayout, new AutoTransition());
                    hotel.binding.layHiddenView.setVisibility(View.GONE);
                    hotel.binding.showDetailButton.setVisibility(View.VISIBLE);
                    hotel.binding.tvShowLess.setVisibility(View.GONE);
                    ClassLib.nestedscrollToViewTop(hotel.binding.scrollView, hotel.binding.baseCardview);
                }  else {
                    TransitionManager.beginDelayedTransition(hotel.binding.rootLayout, new AutoTransition());
                    hotel.binding.layHiddenView.setVisibility(View.VISIBLE);
                    hotel.binding.showDetailButton.setVisibility(View.GONE);
                    hotel.binding.tvShowLess.setVisibility(View.VISIBLE);
                    ClassLib.nestedscrollToViewTop(hotel.binding.scrollView, hotel.binding.baseCardview);
                }
                break;
            }
            case 2: {
                // currentDialog must already hold a dialog here because it is read before being
                // replaced; any open one is closed so only the new chooser shows.
                if (hotel.currentDialog.isShowing()) {
                    hotel.currentDialog.dismiss();
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(hotel, R.style.MyDialog);
                LayoutInflater layoutinflater = (LayoutInflater) hotel.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view1 = CommonUtils.inflateAndBind(layoutinflater, R.layout.dialog_choose_payment, null, builder, true);
                hotel.currentDialog = builder.create();

                // The list view is kept on the activity rather than in a local, so code outside
                // this method can reach it when the list arrives.
                hotel.rvMethodPayment = (RecyclerView) view1.findViewById(id.obtalor.android.app.R.id.rv_method_paymnet);
                ImageView iv_close = (ImageView) view1.findViewById(id.obtalor.android.app.R.id.iv_close);

                hotel.rvMethodPayment.setHasFixedSize(true);
                hotel.rvMethodPayment.setNestedScrollingEnabled(false);
                hotel.rvMethodPayment.setLayoutManager(new LinearLayoutManager(hotel.getApplicationContext(), RecyclerView.VERTICAL, false));

                hotel.loadingDialog.setMessage("Loading ...");
                hotel.showLoading();
                // The loading indicator is shown first so it covers the wait; callback codes 15
                // and 16 are the two handlers for this list request.
                StringRequest request = new PaymentMethodListRequest(hotel, Config.urlPaymentMethodList, new PaymentMethodCallback(hotel, 15), new PaymentMethodCallback(hotel, 16));
                VolleySingleton.getInstance(hotel).addToRequestQueue(request);

                // The close icon gets code 8, which dismisses this chooser dialog.
                iv_close.setOnClickListener(new PaymentMethodClickListener(hotel, 8));

                hotel.currentDialog.show();
                break;
            }
            case 3: {
                // An empty bank code means no method has been chosen; the choose-payment block
                // shakes and an error toast appears instead of any submission.
                hotel.bankCode = hotel.preferences.getString("bank_code", "");
                if (hotel.bankCode.isEmpty()) {
                    hotel.binding.layChoosePayment.startAnimation(ClassLib.shakeError(hotel.getApplicationContext()));
                    ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.payment_method_is_still_not_selected), "error");
                } else {
                    hotel.paymentCategory = hotel.preferences.getString("code_category_payget", "");
                    // The category picks the path: e-wallets go to the OVO dialog for the OVO code
                    // or straight to submitOrder, QR codes and credit cards each call their own
                    // endpoint, and any other category uses the general payment endpoint.
                    if (hotel.paymentCategory.equals("ewallet")) {
                        if (hotel.bankCode.equals("ID_OVO")) {
                            hotel.showOvoPaymentDialog(1);
                        } else {
                            hotel.submitOrder(hotel.mobileNumber);
                        }
                    } else if (hotel.paymentCategory.equals("qrcode")) {
                        String url = "";
                        hotel.bankCode = hotel.preferences.getString("bank_code", "");
                        hotel.pgType = hotel.preferences.getString("code_pg_type", "");
                        hotel.paymentCategory = hotel.preferences.getString("code_category_payget", "");
                        // The endpoint follows the gateway type: "xd" and "mt" each pick a
                        // matching URL, and any other value leaves url as the empty string.
                        if (hotel.pgType.equals("xd")) {
                            url = Config.urlXdQrcode;
                        } else if (hotel.pgType.equals("mt")) {
                            url = Config.Z1;
                        }
                        hotel.loadingDialog.setMessage("Ordering ...");
                        hotel.showLoading();
                        // Callback codes 0 and 1 handle this QR request; the credit card path uses
                        // 2 and 3 and the general path 4 and 5.
                        StringRequest request = new PaymentMethodRequest(hotel, url, new PaymentMethodCallback(hotel, 0), new PaymentMethodCallback(hotel, 1));
                        VolleySingleton.getInstance(hotel).addToRequestQueue(request);
                    } else if (hotel.paymentCategory.equals("creditcard")) {
                            String url = "";
                            hotel.bankCode = hotel.preferences.getString("bank_code", "");
                            hotel.pgType = hotel.preferences.getString("code_pg_type", "");
                            hotel.paymentCategory = hotel.preferences.getString("code_category_payget", "");
                            if (hotel.pgType.equals("xd")) {
                                url = Config.urlXdCreditCard;
                            } else if (hotel.pgType.equals("mt")) {
                                url = Config.urlMtCreditCard;
                            }
                            hotel.loadingDialog.setMessage("Ordering ...");
                            hotel.showLoading();
                            StringRequest request = new PaymentSubmitRequest(hotel, url, new PaymentMethodCallback(hotel, 2), new PaymentMethodCallback(hotel, 3));
                            VolleySingleton.getInstance(hotel).addToRequestQueue(request);
                        } else {
                            String url = "";
                            hotel.bankCode = hotel.preferences.getString("bank_code", "");
                            hotel.pgType = hotel.preferences.getString("code_pg_type", "");
                            hotel.paymentCategory = hotel.preferences.getString("code_category_payget", "");
                            if (hotel.pgType.equals("xd")) {
                                url = Config.urlXdPayment;
                            } else if (hotel.pgType.equals("mt")) {
                                url = Config.urlMtPayment;
                            }
                            hotel.loadingDialog.setMessage("Ordering ...");
                            hotel.showLoading();
                            StringRequest request = new PaymentRequest(hotel, url, new PaymentMethodCallback(hotel, 4), new PaymentMethodCallback(hotel, 5));
                            VolleySingleton.getInstance(hotel).addToRequestQueue(request);
                        }
                    }
                break;
            }
            case 4: {
                if (hotel.currentDialog.isShowing()) {
                    hotel.currentDialog.dismiss();
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(hotel, R.style.MyDialog);
                LayoutInflater layoutinflater = (LayoutInflater) hotel.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view1 = CommonUtils.inflateAndBind(layoutinflater, R.layout.dialog_add_voucher, null, builder, true);
                hotel.currentDialog = builder.create();

                ImageView iv_back = (ImageView) view1.findViewById(id.obtalor.android.app.R.id.iv_back);
                Button btn_apply = (Button) view1.findViewById(id.obtalor.android.app.R.id.btn_apply);

                // The back arrow gets code 6, which dismisses this voucher dialog.
                iv_back.setOnClickListener(new PaymentMethodClickListener(hotel, 6));

                hotel.currentDialog.show();
                break;
            }
            case 5: {
                // Timers are cancelled before finishing so they stop along with the screen.
                hotel.cancelTimers();
                hotel.finish();
                break;
            }
            case 6: {
                // Codes 6, 7 and 8 all do the same thing: close currentDialog.
                hotel.currentDialog.dismiss();
                break;
            }
            case 7: {
                hotel.currentDialog.dismiss();
                break;
            }
            case 8: {
                hotel.currentDialog.dismiss();
                break;
            }
            case 9: {
                // Uses the bankCode field as it currently stands, without re-reading preferences
                // as code 3 does; OVO opens its dialog in mode 0, while others request directly
                // with the stored mobile number.
                if (hotel.bankCode.equals("ID_OVO")) {
                    hotel.showOvoPaymentDialog(0);
                } else {
                    hotel.requestPaymentMethodHotel(hotel.mobileNumber);
                }
                break;
            }
            case 10: {
                String title = hotel.getString(R.string.scan_qr_code);
                String qrimage = hotel.qrString;
                Bitmap bitmap;

                // The old bottom sheet is dismissed and replaced by a new one that outside taps
                // cannot close, so the close icon, wired to code 13 and thus the default branch,
                // is what dismisses it.
                hotel.bottomSheet.dismiss();
                hotel.bottomSheet = new BottomSheetDialog(hotel, R.style.BottomSheetDialogTheme);
                View view1 = LayoutInflater.from(hotel).inflate(R.layout.bottom_sheet_qrcode_payment, null);
                hotel.bottomSheet.setContentView(view1);
                hotel.bottomSheet.setCanceledOnTouchOutside(false);

                ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
                TextView tv_title = (TextView) view1.findViewById(R.id.tv_title);
                ImageView qrcode = (ImageView) view1.findViewById(R.id.iv_qrcode);

                tv_title.setText(title);
                try {
                    // qrString is encoded as a 400 by 400 bitmap; a null result is turned into an
                    // exception so it takes the same error-toast path as a failed encode.
                    bitmap = QrCodeEncoder.encodeAsBitmap(qrimage, 400, 400);
                    if (bitmap == null) {
                        throw new IllegalArgumentException("QR code could not be encoded");
                    }
                    qrcode.setImageBitmap(bitmap);


                } catch (Exception e) {
                    // the QR image is left empty when encoding fails
                    ClassLib.ToastShow(hotel.getApplicationContext(), hotel.getString(R.string.error_occurred), "error");
                }

                iv_close.setOnClickListener(new PaymentMethodClickListener(hotel, 13));

                hotel.bottomSheet.show();
                break;
            }
            case 11: {
                // Codes 11 and 12 both start MainActivity in a fresh, cleared task and finish
                // every activity in this one's affinity; only 11 also cancels the timers.
                Intent i = new Intent(hotel.getApplicationContext(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                hotel.startActivity(i);
                ActivityCompat.finishAffinity(hotel);
                hotel.currentDialog.dismiss();
                hotel.cancelTimers();
                break;
            }
            case 12: {
                Intent i = new Intent(hotel.getApplicationContext(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                hotel.startActivity(i);
                ActivityCompat.finishAffinity(hotel);
                hotel.currentDialog.dismiss();
                break;
            }
            // Code 13 and any other unlisted code dismiss the current bottom sheet.
            default: {
                hotel.bottomSheet.dismiss();
                break;
            }
        }
    }
}
