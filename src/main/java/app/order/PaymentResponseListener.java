/*
 * Receives Volley responses and errors for the payment completion screen, and action chooses which
 * request is handled. onResponse handles 0 (payment details that fill the screen) and 2 (an
 * e-wallet checkout reply that opens the payment flow). Any other action treats success as done
 * and finishes the screen. onErrorResponse shows an error layout for 1, toasts on connection
 * failures for 3 and 5, and otherwise clears isProcessing. Results are stored on the screen's
 * fields, such as currency, totalAmount, status, bankCode, mobileNumber, paymentLimit,
 * timeLeftCountdown and instructionList, which PaymentClickListener and PaymentActionListener read
 * on later clicks.
 */
package app.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import app.adapter.HomeContentAdapter;
import app.callbacks.UiCountdownTimer;
import app.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelInstructions;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;

public final class PaymentResponseListener implements Response.Listener, Response.ErrorListener {
    public final int action;
    public final CompletePayment payment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        boolean isConnectionError;
        String tag;
        int action2 = this.action;
        boolean isNetworkFailure = true;
        switch (action2) {
            case 1:
                // Any error type gets the same no-connection text, and the retry button is made
                // visible.
                payment.binding.layoutContent.setVisibility(View.GONE);
                ((LinearLayout) payment.binding.layoutMain).setVisibility(View.VISIBLE);
                payment.binding.layoutLoading.setVisibility(View.GONE);
                payment.binding.layoutOrder.setVisibility(View.GONE);
                ((Button) payment.binding.btnRetry).setVisibility(View.VISIBLE);
                payment.binding.layoutError.setVisibility(View.VISIBLE);
                payment.binding.tvErrorTitle.setText(R.string.no_internet_connection);
                payment.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                break;

            case 3:
                tag = CompletePayment.TAG;
                payment.getClass();
                error.getMessage();
                // Only TimeoutError and NetworkError, including NoConnectionError as a
                // NetworkError subclass, show the connection-lost toast. Other errors, such as
                // server responses, just hide loading.
                if (!(error instanceof TimeoutError) && !(error instanceof NetworkError))
                    isConnectionError = false;
                else
                    isConnectionError = true;

                if (isConnectionError)
                    ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.connection_lost), "error");

                payment.hideLoading();
                break;

            case 5:
                tag = CompletePayment.TAG;
                payment.getClass();
                error.getMessage();
                // Same test as action 3, written with a flag that starts true and is cleared for
                // other error types.
                if (!(error instanceof TimeoutError) && !(error instanceof NetworkError))
                    isNetworkFailure = false;

                if (isNetworkFailure)
                    ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.connection_lost), "error");

                payment.hideLoading();
                break;

            default:
                // Only this branch resets isProcessing.
                payment.isProcessing = false;
                payment.hideLoading();
        }
    }

    @Override
    public final void onResponse(Object response) {
        String tag;
        switch (action) {
            case 0:
                String responseText = (String) response;
                // Loading is hidden before parsing, so every outcome below, including the empty
                // state, starts from a visible content layout.
                payment.binding.layoutLoading.setVisibility(View.GONE);
                payment.binding.layoutContent.setVisibility(View.VISIBLE);
                ((LinearLayout) payment.binding.layoutMain).setVisibility(View.VISIBLE);

                Boolean isExpanded;
                try {
                    JSONObject jsonResponse = new JSONObject(responseText);
                    // A missing or non-boolean success key throws JSONException, which the catch
                    // treats like an empty result.
                    if (!jsonResponse.getBoolean("success")) {
                        payment.showEmptyState();
                        return;
                    }
                    if (!jsonResponse.has("data")) {
                        payment.showEmptyState();
                        return;
                    }
                    JSONArray dataArray = jsonResponse.getJSONArray("data");
                    // Each entry overwrites screen-wide fields and rebinds the same views, so with
                    // several entries the last one's currency, amount, status, bank code,
                    // countdown and button listeners remain. Every entry still adds one
                    // instruction.
                    for (int index = 0; index < dataArray.length(); ++index) {
                        JSONObject item = dataArray.getJSONObject(index);
                        // getString throws JSONException when a key is absent, so each of these
                        // keys must be present in every entry.
                        String idRef = item.getString("id_ref");
                        item.getString("slug_ref");
                        item.getString("type_order");
                        String paymentName = item.getString("payment_name");
                        String vaNumber = item.getString("va_number");
                        payment.currency = item.getString("currency");
                        payment.totalAmount = item.getString("total_amount");
                        String imageUrl = item.getString("img");
                        String paymentMethod = item.getString("payment_method");
                        payment.status = item.getString("status");
                        payment.bankCode = item.getString("bank_code");
                        // time_left is converted to milliseconds
                        if (payment.timeLeftCountdown != null) {
                            // The running timer is cancelled before it is replaced, so two
                            // countdowns never run at once.
                            payment.timeLeftCountdown.cancel();
                        }
                        // A time_left that is not numeric throws NumberFormatException, which the
                        // catch turns into the empty state.
                        payment.timeLeftCountdown = new UiCountdownTimer(payment, (long) StringUtils.multiply(Double.parseDouble(item.getString("time_left")), 60.0D, 60.0D, 1000.0D), 7);
                        payment.timeLeftCountdown.start();
                        // For ewallet and creditcard the pay button is shown and bound to
                        // PaymentClickListener 1 or 3. For qrcode the label reads QRIS and the
                        // action opens a code built from va_number. Any other method shows
                        // va_number with a copy action.
                        if (paymentMethod.equals("ewallet")) {
                            payment.binding.layoutVa.setVisibility(View.GONE);
                            payment.binding.layoutPay.setVisibility(View.VISIBLE);
                            ((Button) payment.binding.btnPay).setVisibility(View.VISIBLE);
                            payment.binding.layoutInfo.setVisibility(View.GONE);
                            ((Button) payment.binding.btnPay).setOnClickListener(new PaymentClickListener(payment, 1));
                            // Even with layoutVa hidden, tvVaNumber is filled because copy action
                            // 2 reads it.
                            payment.binding.tvVaNumber.setText(vaNumber);
                            payment.binding.tvAction.setText(payment.getString(R.string.copy));
                            payment.binding.tvAction.setOnClickListener(new PaymentClickListener(payment, 2));
                        } else if (paymentMethod.equals("qrcode")) {
                            payment.binding.layoutVa.setVisibility(View.VISIBLE);
                            payment.binding.layoutPay.setVisibility(View.GONE);
                            payment.binding.tvVaNumber.setText("QRIS");
                            payment.binding.tvAction.setText(payment.getString(R.string.open_qr_code));
                            // The QR payload is va_number, passed on as PaymentActionListener's
                            // item id.
                            payment.binding.tvAction.setOnClickListener(new PaymentActionListener(payment, vaNumber, 0));
                        } else if (paymentMethod.equals("creditcard")) {
                            payment.binding.layoutVa.setVisibility(View.GONE);
                            payment.binding.layoutPay.setVisibility(View.VISIBLE);
                            ((Button) payment.binding.btnPay).setVisibility(View.VISIBLE);
                            payment.binding.layoutInfo.setVisibility(View.GONE);
                            ((Button) payment.binding.btnPay).setOnClickListener(new PaymentClickListener(payment, 3));
                        } else {
                            payment.binding.layoutVa.setVisibility(View.VISIBLE);
                            payment.binding.layoutPay.setVisibility(View.GONE);
                            payment.binding.tvVaNumber.setText(vaNumber);
                            payment.binding.tvAction.setText(payment.getString(R.string.copy));
                            payment.binding.tvAction.setOnClickListener(new PaymentClickListener(payment, 4));
                        }

                        payment.binding.tvPaymentName.setText(paymentName);
                        payment.binding.tvTotalPrice.setText(ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(payment.totalAmount), payment.currency));
                        // Glide loads the logo circle-cropped, with the placeholder shown while
                        // loading and on failure, cached on disk and skipping the memory cache.
                        Glide.with(payment.getApplicationContext()).load(imageUrl).apply(new RequestOptions()
                                .placeholder(R.drawable.placeholder_obtalor)
                                .error(R.drawable.placeholder_obtalor)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontTransform()).apply
                                (RequestOptions.bitmapTransform(new CircleCrop())).into(payment.binding.ivPaymentLogo);
                        ModelInstructions instructions = new ModelInstructions();
                        instructions.setPayment_name(item.getString("payment_name"));
                        instructions.setMetod_instruction_payget(item.getString("metod_instruction_payget"));
                        instructions.setInstruction_payget(item.getString("instruction_payget"));
                        // A single instruction is shown expanded
                        if (dataArray.length() < 2)
                            isExpanded = true;
                        else
                            isExpanded = false;

                        instructions.setExpanded(isExpanded);
                        // The list is only appended to in this listener.
                        payment.instructionList.add(instructions);
                        // Rebinding on each pass leaves the button pointing at the last entry's
                        // id_ref.
                        payment.binding.btnViewDetail.setOnClickListener(new PaymentActionListener(payment, idRef, 1));
                    }
                    // Status "20" hides content and main layouts and shows the paid layout instead
                    // of instructions.
                    if (payment.status.equals("20")) {
                        payment.binding.layoutContent.setVisibility(View.GONE);
                        payment.binding.layoutLoading.setVisibility(View.GONE);
                        ((LinearLayout) payment.binding.layoutMain).setVisibility(View.GONE);
                        payment.binding.layoutPaid.setVisibility(View.VISIBLE);
                    } else {
                        payment.binding.layoutContent.setVisibility(View.VISIBLE);
                        payment.binding.layoutLoading.setVisibility(View.GONE);
                        ((LinearLayout) payment.binding.layoutMain).setVisibility(View.GONE);
                        payment.binding.layoutPaid.setVisibility(View.GONE);
                        // A pending order with no instructions gets the empty state rather than an
                        // empty list.
                        if (payment.instructionList.size() > 0) {
                            HomeContentAdapter adapter = new HomeContentAdapter(payment, payment.instructionList, 5);
                            payment.binding.rvInstructions.setAdapter(adapter);
                        } else {
                            payment.showEmptyState();
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    payment.showEmptyState();
                }

                return;

            case 2:
                String response2 = (String) response;
                tag = CompletePayment.TAG;
                // Loading is hidden on every reply, before parsing.
                payment.hideLoading();
                try {
                    JSONObject jSONObject = new JSONObject(response2);
                    boolean success = jSONObject.getBoolean("success");
                    int i = 0;
                    if (success) {
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            // Every entry in data is acted on in turn.
                            while (i < jSONArray.length()) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                                String id_order = jSONObject2.getString("id_order");
                                String bank_code = jSONObject2.getString("bank_code");
                                jSONObject2.getString("total_amount");
                                jSONObject2.getString("desktop_web_checkout_url");
                                jSONObject2.getString("qr_checkout_string");
                                String mobile_web_checkout_url = jSONObject2.getString("mobile_web_checkout_url");
                                String mobile_deeplink_checkout_url = jSONObject2.getString("mobile_deeplink_checkout_url");
                                // mobileNumber is kept for PaymentClickListener action 1, and
                                // paymentLimit goes to the OVO dialog and to the web view extras.
                                payment.mobileNumber = jSONObject2.getString("mobile_number");
                                payment.paymentLimit = Double.parseDouble(jSONObject2.getString("payment_limit"));
                                // ID_OVO goes to showOvoPayment with the limit, ID_SHOPEEPAY needs
                                // a deeplink that is opened directly, and other bank codes open
                                // WebViewEwallet.
                                if (bank_code.equals("ID_OVO")) {
                                    payment.showOvoPayment(payment.paymentLimit);
                                } else if (bank_code.equals("ID_SHOPEEPAY")) {
                                    if (mobile_deeplink_checkout_url.isEmpty()) {
                                        mobile_deeplink_checkout_url = "";
                                    }
                                    if (!mobile_deeplink_checkout_url.isEmpty()) {
                                        payment.openDeeplink(mobile_deeplink_checkout_url);
                                    } else {
                                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.link_not_found), "error");
                                    }
                                } else {
                                    // The deeplink is preferred over the web checkout
                                    if (!mobile_deeplink_checkout_url.isEmpty()) {
                                        // For example, an empty deeplink with a web URL loads the
                                        // web URL, and when both are set the deeplink is loaded
                                        // instead; with both empty a link-not-found toast is
                                        // shown.
                                        mobile_web_checkout_url = mobile_deeplink_checkout_url;
                                    }
                                    if (!mobile_web_checkout_url.isEmpty()) {
                                        Intent intent = new Intent(payment.getApplicationContext(), WebViewEwallet.class);
                                        intent.putExtra("payment_name", payment.getString(R.string.waiting_payment));
                                        intent.putExtra("link_url", mobile_web_checkout_url);
                                        intent.putExtra("id_order", id_order);
                                        // WebViewEwallet receives the order id, limit, bank code
                                        // and the screen's type for this payment.
                                        intent.putExtra("payment_limit", payment.paymentLimit);
                                        intent.putExtra("bank_code", bank_code);
                                        intent.putExtra("type", payment.type);
                                        payment.startActivity(intent);
                                    } else {
                                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.link_not_found), "error");
                                    }
                                }
                                i++;
                            }
                            return;
                        }
                        // success true without a data key is reported as a failed order.
                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.order_failed), "error");
                        return;
                    }
                    // On success false the server's message is toasted; a missing message key
                    // lands in the catch.
                    String message = jSONObject.getString("message");
                    ClassLib.ToastShow(payment.getApplicationContext(), message, "error");
                    payment.hideLoading();
                    return;

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The parse error's message is shown to the user as the error toast.
                    ClassLib.ToastShow(payment.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    payment.hideLoading();
                    return;
                }

            default:
                String response4 = (String) response;
                tag = CompletePayment.TAG;
                payment.hideLoading();
                try {
                    JSONObject jSONObject = new JSONObject(response4);
                    boolean success = jSONObject.getBoolean("success");

                    // Success closes the screen; a failure keeps it open and shows the server's
                    // message.
                    if (success) {
                        payment.finish();
                    }
                    else {
                        String message = jSONObject.getString("message");
                        ClassLib.ToastShow(payment.getApplicationContext(), message, "error");
                        payment.hideLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(payment.getApplicationContext(), e.getMessage(), "error");
                    payment.hideLoading();
                }
                return;
        }
    }

    /**
     * The action is fixed for the listener's lifetime and selects the branch in both callbacks.
     */
    public PaymentResponseListener(CompletePayment completePayment, int action) {
        this.action = action;
        payment = completePayment;

    }
}
