/*
 * Dispatches Volley results for the hotel payment screen by an integer mode fixed at construction,
 * so one class can serve as listener for many requests. Success handlers parse the response string
 * as JSON and check a success flag, then read a data array. They write the results into public
 * fields of PaymentMethodHotel and drive its dialogs, timers, web view and order database, or
 * toast a message on failure. Error handlers dismiss loading and, depending on mode, toast a
 * connection message or switch the screen to its no-connection view. The mode 8 handler reuses
 * mode 9's error handler when parsing fails.
 */
package app.hotel.listeners;

import app.adapter.PaymentMethodAdapter;
import app.adapter.PaymentMethodItem;

import android.content.Intent;
import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelInstructions;
import id.obtalor.android.app.model.ModelMethodPayment;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Implements both Volley listener interfaces, so one instance with a suitable mode can be passed
 * as either listener. In each method, modes its switch does not list fall to that method's default
 * branch.
 */
public final class PaymentMethodCallback implements Response.Listener, Response.ErrorListener {
    // Selects which request of the activity this callback handles
    private final int mode;
    /**
     * Activity whose public fields, views and methods every handler reads and writes.
     */
    private final PaymentMethodHotel activity;

    public PaymentMethodCallback(PaymentMethodHotel hotelActivity, int mode) {
        this.mode = mode;
        this.activity = hotelActivity;
    }

    /**
     * Volley's StringRequest delivers the body as a String, which is why each case casts the
     * response before parsing it.
     */
    @Override
    public void onResponse(Object response) {
        switch (mode) {
            // Handles a QR payment response. For each data item it stores name, category, QR
            // string, amount, image and time_left on the activity, shows the detail dialog for the
            // category, adds an instruction entry and clears the order table.
            case 0:
                String s3 = (String) response;
                activity.dismissLoading();
                try {
                    JSONObject objJson = new JSONObject(s3);
                    if (objJson.getBoolean("success")) {
                        if (objJson.has("data")) {
                            JSONArray objArr = objJson.getJSONArray("data");
                            for (int i = 0; i < objArr.length(); i++) {
                                JSONObject obj = objArr.getJSONObject(i);
                                activity.paymentName = obj.getString("payment_name");
                                activity.paymentCategory = obj.getString("payment_category");
                                activity.qrString = obj.getString("qr_string");
                                activity.totalAmount = obj.getString("total_amount");
                                activity.paymentImageUrl = obj.getString("img");
                                // A non-numeric time_left makes parseDouble throw
                                // NumberFormatException, which the catch below takes like a
                                // JSONException.
                                activity.countdownMinutes = Double.parseDouble(obj.getString("time_left"));
                                // Called once per data item, so with several items the dialog is
                                // shown again for each one, and the activity fields end up holding
                                // the last item's values.
                                activity.showPaymentDetailDialog(activity.paymentCategory);
                                ModelInstructions model = new ModelInstructions();
                                model.setPayment_name(obj.getString("payment_name"));
                                model.setMetod_instruction_payget(obj.getString("metod_instruction_payget"));
                                model.setInstruction_payget(obj.getString("instruction_payget"));
                                // Instruction entries start expanded only when the response has a
                                // single item. One item gives expanded true; two or more leave
                                // every entry collapsed.
                                if (objArr.length() < 2) {
                                    model.setExpanded(true);
                                } else {
                                    model.setExpanded(false);
                                }
                                activity.instructionItems.add(model);
                                // The order table is cleared only while the activity is not
                                // destroyed. isDestroyed turns true once the activity's final
                                // onDestroy has run.
                                if (!activity.isDestroyed()) {
                                    activity.orderDatabase.clearNamedTable().intValue();
                                }
                            }
                        } else {
                            // A success response without a data key is treated as a failed order.
                            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.order_failed), "error");
                        }
                    } else {
                        // With success false the server's message is shown. If message is missing,
                        // getString throws and the catch toasts the exception text instead.
                        String error_msg = objJson.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), error_msg, "error");
                        activity.dismissLoading();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    activity.dismissLoading();
                }
                return;
            // Reads the keys of each data item, then requests a card token once after the loop.
            case 2:
                String s4 = (String) response;
                activity.dismissLoading();
                try {
                    JSONObject objJson = new JSONObject(s4);
                    if (objJson.getBoolean("success")) {
                        if (objJson.has("data")) {
                            JSONArray objArr = objJson.getJSONArray("data");
                            for (int i = 0; i < objArr.length(); i++) {
                                JSONObject obj = objArr.getJSONObject(i);
                                // Each getString throws JSONException when its key is absent, so
                                // one incomplete item sends control to the catch and
                                // createCardToken is skipped. An empty data array still reaches
                                // createCardToken.
                                String bank_code = obj.getString("bank_code");
                                String total_amount = obj.getString("total_amount");
                                String time_left = obj.getString("time_left");
                                String payment_limit = obj.getString("payment_limit");
                                String image = obj.getString("img");
                            }

                            activity.createCardToken();
                        } else {
                            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.order_failed), "error");
                        }
                    } else {
                        String error_msg = objJson.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), error_msg, "error");
                        activity.dismissLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    activity.dismissLoading();
                }
                return;
            // Same flow as mode 0, but for a virtual account: va_number goes into paymentCode in
            // place of a QR string, and the dialog, instruction and order-table steps repeat per
            // item.
            case 4:
                String s5 = (String) response;
                activity.dismissLoading();
                try {
                    JSONObject objJson = new JSONObject(s5);
                    if (objJson.getBoolean("success")) {
                        if (objJson.has("data")) {
                            JSONArray objArr = objJson.getJSONArray("data");
                            for (int i = 0; i < objArr.length(); i++) {
                                JSONObject obj = objArr.getJSONObject(i);
                                activity.paymentName = obj.getString("payment_name");
                                activity.paymentCategory = obj.getString("payment_category");
                                activity.paymentCode = obj.getString("va_number");
                                activity.totalAmount = obj.getString("total_amount");
                                activity.paymentImageUrl = obj.getString("img");
                                activity.countdownMinutes = Double.parseDouble(obj.getString("time_left"));
                                activity.showPaymentDetailDialog(activity.paymentCategory);
                                ModelInstructions model = new ModelInstructions();
                                model.setPayment_name(obj.getString("payment_name"));
                                model.setMetod_instruction_payget(obj.getString("metod_instruction_payget"));
                                model.setInstruction_payget(obj.getString("instruction_payget"));
                                if (objArr.length() < 2) {
                                    model.setExpanded(true);
                                } else {
                                    model.setExpanded(false);
                                }
                                activity.instructionItems.add(model);
                                if (!activity.isDestroyed()) {
                                    activity.orderDatabase.clearNamedTable().intValue();
                                }
                            }
                        } else {
                            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.order_failed), "error");
                        }
                    } else {
                        String error_msg = objJson.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), error_msg, "error");
                        activity.dismissLoading();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    activity.dismissLoading();
                }
                return;
            // Handles an e-wallet charge. It stores amount, image, countdown, payment limit and
            // mobile number, then picks the hand-off by bank_code. After that it adds the
            // instruction entry and clears the order table, as modes 0 and 4 do.
            case 6:
                String s6 = (String) response;
                activity.dismissLoading();

                try {
                    JSONObject objJson = new JSONObject(s6);
                    if (objJson.getBoolean("success")) {
                        if (objJson.has("data")) {
                            JSONArray objArr = objJson.getJSONArray("data");
                            for (int i = 0; i < objArr.length(); i++) {
                                JSONObject obj = objArr.getJSONObject(i);
                                activity.paymentName = obj.getString("payment_name");
                                activity.totalAmount = obj.getString("total_amount");
                                activity.paymentImageUrl = obj.getString("img");
                                activity.countdownMinutes = Double.parseDouble(obj.getString("time_left"));
                                // payment_limit must parse as a double; the value is passed on to
                                // the OVO dialog and to WebViewEwallet.
                                activity.paymentLimit = Double.parseDouble(obj.getString("payment_limit"));
                                String web_checkout_url_desktop = obj.getString("desktop_web_checkout_url");
                                String qr_checkout_string = obj.getString("qr_checkout_string");
                                String web_checkout_url_mobile = obj.getString("mobile_web_checkout_url");
                                String deeplink_checkout_url_mobile = obj.getString("mobile_deeplink_checkout_url");
                                activity.mobileNumber = obj.getString("mobile_number");
                                String bank_code = obj.getString("bank_code");
                                // OVO gets no link: a timeout timer starts, and a dialog is shown
                                // with the payment limit.
                                if (bank_code.equals("ID_OVO")) {
                                    activity.startTimeoutTimer();
                                    activity.showOvoTimeoutDialog(activity.paymentLimit);
                                } else if (bank_code.equals("ID_SHOPEEPAY")) {
                                    if (deeplink_checkout_url_mobile.isEmpty()) {
                                        deeplink_checkout_url_mobile = "";
                                    }

                                    // ShopeePay opens its deep link in the activity's own web
                                    // view. With no link the user sees only link_not_found, yet
                                    // the timer below still starts.
                                    if (!deeplink_checkout_url_mobile.isEmpty()) {
                                        activity.loadWebView(deeplink_checkout_url_mobile);
                                    } else {
                                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.link_not_found), "error");
                                    }
                                    activity.startTimeoutTimer();
                                } else {
                                    // Other wallets prefer the mobile deep link and fall back to
                                    // the mobile web checkout URL. For example, an empty deep link
                                    // with a non-empty web URL opens WebViewEwallet on the web
                                    // URL; if both are empty, only the toast appears.
                                    if (deeplink_checkout_url_mobile.isEmpty()) {
                                        deeplink_checkout_url_mobile = web_checkout_url_mobile;
                                    }

                                    if (!deeplink_checkout_url_mobile.isEmpty()) {
                                        Intent intent = new Intent(activity.getApplicationContext(), WebViewEwallet.class);
                                        // payment_name here carries the waiting_payment string,
                                        // not the wallet's name; the order id, limit, bank code
                                        // and the type hotel travel with the link.
                                        intent.putExtra("payment_name", activity.getString(R.string.waiting_payment));
                                        intent.putExtra("link_url", deeplink_checkout_url_mobile);
                                        intent.putExtra("id_order", activity.idOrder);
                                        intent.putExtra("payment_limit", activity.paymentLimit);
                                        intent.putExtra("bank_code", bank_code);
                                        intent.putExtra("type", "hotel");
                                        activity.startActivity(intent);
                                    } else {
                                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.link_not_found), "error");
                                    }
                                    activity.startTimeoutTimer();
                                }

                                ModelInstructions model = new ModelInstructions();
                                model.setPayment_name(obj.getString("payment_name"));
                                model.setMetod_instruction_payget(obj.getString("metod_instruction_payget"));
                                model.setInstruction_payget(obj.getString("instruction_payget"));
                                if (objArr.length() < 2) {
                                    model.setExpanded(true);
                                } else {
                                    model.setExpanded(false);
                                }
                                activity.instructionItems.add(model);
                                if (!activity.isDestroyed()) {
                                    activity.orderDatabase.clearNamedTable().intValue();
                                }
                            }
                        } else {
                            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.order_failed), "error");
                        }
                    } else {
                        String error_msg = objJson.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), error_msg, "error");
                        activity.dismissLoading();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    activity.dismissLoading();
                }
                return;
            // Fills the hotel header. The content layouts are made visible before parsing,
            // whatever the result, then each item's hotel name and image are written to the
            // header.
            case 8:
                String s8 = (String) response;
                activity.binding.layLoad.setVisibility(View.GONE);
                activity.binding.layoutContent.setVisibility(View.VISIBLE);
                activity.binding.baseCardview.setVisibility(View.VISIBLE);
                activity.binding.layTotalPrice.setVisibility(View.VISIBLE);

                try {
                    JSONObject objJson = new JSONObject(s8);
                    if (objJson.getBoolean("success")) {
                        if (objJson.has("data")) {
                            JSONArray objArr = objJson.getJSONArray("data");
                            for (int i = 0; i < objArr.length(); i++) {
                                JSONObject obj = objArr.getJSONObject(i);
                                obj.getString("id_hotel");
                                activity.hotelName = obj.getString("hotel_name");
                                String image = obj.getString("img");

                                activity.binding.tvTitleHotel.setText(activity.hotelName);

                                // Glide loads the image cropped to a circle, shows the outline
                                // color while loading or on error, and skips the in-memory cache.
                                // With several items, the last item's name and image remain.
                                Glide.with(activity.getApplicationContext())
                                        .load(image)
                                        .apply((((new RequestOptions().placeholder(R.color.outline))
                                                .error(R.color.outline)).skipMemoryCache(true)).dontTransform())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(activity.binding.ivBanner);
                            }
                        } else {
                            // Missing data and a false success flag both end in the activity's
                            // no-data view, with no toast.
                            activity.showNoData();
                        }
                    } else {
                        activity.showNoData();
                    }
                } catch (JSONException e) {
                    // Unlike the other modes, a parse failure here is not toasted; the load-failed
                    // view of this request's error listener (mode 9) is shown instead.
                    new PaymentMethodCallback(activity, 9).onErrorResponse(null);
                }
                return;
            // Completes the order: only the success flag is read, and true opens the
            // order-completed dialog.
            case 11:
                String s9 = (String) response;
                activity.dismissLoading();
                try {
                    JSONObject objJson = new JSONObject(s9);
                    if (objJson.getBoolean("success")) {
                        activity.showOrderCompletedDialog();
                    } else {
                        String error_msg = objJson.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), error_msg, "error");
                        activity.dismissLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    activity.dismissLoading();
                }
                return;
            // Repeats mode 6's wallet hand-off but stores only mobileNumber and paymentLimit. It
            // does not store the countdown, start timers, add instruction entries or clear the
            // order table.
            case 13:
                String s10 = (String) response;
                activity.dismissLoading();
                try {
                    JSONObject objJson = new JSONObject(s10);
                    if (objJson.getBoolean("success")) {
                        if (objJson.has("data")) {
                            JSONArray objArr = objJson.getJSONArray("data");
                            for (int i = 0; i < objArr.length(); i++) {
                                JSONObject obj = objArr.getJSONObject(i);
                                String bank_code = obj.getString("bank_code");
                                String total_amount = obj.getString("total_amount");
                                String web_checkout_url_desktop = obj.getString("desktop_web_checkout_url");
                                String qr_checkout_string = obj.getString("qr_checkout_string");
                                String web_checkout_url_mobile = obj.getString("mobile_web_checkout_url");
                                String deeplink_checkout_url_mobile = obj.getString("mobile_deeplink_checkout_url");
                                activity.mobileNumber = obj.getString("mobile_number");
                                // Parsed before the bank_code branch, so the OVO dialog and
                                // WebViewEwallet both get this item's limit.
                                activity.paymentLimit = Double.parseDouble(obj.getString("payment_limit"));
                                if (bank_code.equals("ID_OVO")) {
                                    activity.showOvoTimeoutDialog(activity.paymentLimit);
                                } else if (bank_code.equals("ID_SHOPEEPAY")) {
                                    if (deeplink_checkout_url_mobile.isEmpty()) {
                                        deeplink_checkout_url_mobile = "";
                                    }

                                    if (!deeplink_checkout_url_mobile.isEmpty()) {
                                        activity.loadWebView(deeplink_checkout_url_mobile);
                                    } else {
                                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.link_not_found), "error");
                                    }
                                } else {
                                    if (deeplink_checkout_url_mobile.isEmpty()) {
                                        deeplink_checkout_url_mobile = web_checkout_url_mobile;
                                    }

                                    if (!deeplink_checkout_url_mobile.isEmpty()) {
                                        Intent intent = new Intent(activity.getApplicationContext(), WebViewEwallet.class);
                                        intent.putExtra("payment_name", activity.getString(R.string.waiting_payment));
                                        intent.putExtra("link_url", deeplink_checkout_url_mobile);
                                        intent.putExtra("id_order", activity.idOrder);
                                        intent.putExtra("payment_limit", activity.paymentLimit);
                                        intent.putExtra("bank_code", bank_code);
                                        intent.putExtra("type", "hotel");
                                        activity.startActivity(intent);
                                    } else {
                                        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.link_not_found), "error");
                                    }
                                }
                            }
                        } else {
                            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.order_failed), "error");
                        }
                    } else {
                        String error_msg = objJson.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), error_msg, "error");
                        activity.dismissLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    activity.dismissLoading();
                }
                return;
            // Builds the payment method list. It clears pendingItems, then turns each data entry
            // into a ModelMethodPayment, preceded by a header row when its category differs from
            // the previous entry's. The success flag is not checked; a response without a data
            // array goes straight to the catch.
            default:
                String s11 = (String) response;
                activity.rvMethodPayment.setVisibility(View.VISIBLE);
                // Clearing first stops rows from an earlier response being listed again alongside
                // the new ones.
                activity.pendingItems.clear();

                activity.dismissLoading();
                JSONObject objJson;
                try {
                    objJson = new JSONObject(s11);
                    JSONArray jArray = objJson.getJSONArray("data");

                    String category_last = "";
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject json = jArray.getJSONObject(i);
                        ModelMethodPayment item = new ModelMethodPayment();
                        item.setId_category(json.getString("id_category"));
                        item.setCategory_name(json.getString("category_name"));
                        item.setCode_category_payget(json.getString("code_category_payget"));
                        item.setBank_code(json.getString("bank_code"));
                        item.setPayment_name(json.getString("payment_name"));
                        item.setCode_pg_type(json.getString("code_pg_type"));
                        item.setImg(json.getString("img"));
                        item.setFee(json.getString("fee"));
                        item.setFee_percent(json.getString("fee_percent"));
                        item.setPpn(json.getString("ppn"));
                        item.setLimit_min(json.getString("limit_min"));
                        item.setLimit_max(json.getString("limit_max"));
                        item.setStatus_on(json.getString("status_on"));

                        String category = item.getCategory_name();
                        PaymentMethodItem header = new PaymentMethodItem();

                        // A header row is inserted whenever the category changes
                        if (!category_last.equals(category)) {
                            // Example: categories A, A, B, A give header A, item, item, header B,
                            // item, header A, item. A category that returns after another gets a
                            // second header.
                            header.setCategory_name(category);
                            activity.pendingItems.add(header);
                        }
                        activity.pendingItems.add(item);
                        // A new adapter over the same pendingItems list is built and attached on
                        // every pass, so the one attached last was created after all rows were
                        // added. It also gets the current dialog, total price and the views for
                        // the selected method, fee and total.
                        PaymentMethodAdapter adapter = new PaymentMethodAdapter(activity,
                                activity.pendingItems,
                                activity.binding.ivPaymentSelected, activity.binding.tvNamePaymentSelected, activity.currentDialog,
                                activity.binding.tvFee, activity.binding.tvPriceTotal,
                                activity.totalPrice,
                                "", 1f);

                        activity.rvMethodPayment.setAdapter(adapter);
                        category_last = category;
                    }
                } catch (JSONException e) {
                    // Rows added before the failing entry remain in pendingItems; the user sees
                    // data_not_found.
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.data_not_found), "error");
                    activity.dismissLoading();
                }
        }
    }

    /**
     * Handles request failures. Most modes dismiss loading and toast only for connection problems;
     * mode 9 switches to the no-connection view, mode 10 resets requestPending, and unlisted modes
     * toast for any error.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (mode) {
            case 1:
                volleyError.getMessage();
                // Only TimeoutError and NetworkError produce a toast; other errors, such as a
                // server error response, just close the loading indicator with no message.
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }
                activity.dismissLoading();
                return;
            case 3:
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }

                activity.dismissLoading();
                return;
            case 5:
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }

                activity.dismissLoading();
                return;
            case 7:
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }

                activity.dismissLoading();
                return;
            // Shows the no-connection view: content, loading and footer are hidden, and the
            // empty-state block with a reload button and connection messages is shown. It never
            // reads volleyError, which is why mode 8's parse-failure path can call it with null.
            case 9:
                activity.binding.layoutContent.setVisibility(View.GONE);
                activity.binding.baseCardview.setVisibility(View.VISIBLE);
                activity.binding.layLoad.setVisibility(View.GONE);
                activity.binding.layFooter.setVisibility(View.GONE);
                activity.binding.layTidakAda.setVisibility(View.VISIBLE);
                activity.binding.btnReload.setVisibility(View.VISIBLE);
                activity.binding.tvHeadMessage.setText(R.string.no_internet_connection);
                activity.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            // Shows no message; it sets requestPending back to false before dismissing loading.
            case 10:
                activity.requestPending = false;
                activity.dismissLoading();
                return;
            case 12:
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }

                activity.dismissLoading();
                return;
            case 14:
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }

                activity.dismissLoading();
                return;
            // Unlisted modes toast connection_lost for every error type, unlike the numbered
            // modes. volleyError must not be null here, since toString is called on it.
            default:
                volleyError.toString();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                activity.dismissLoading();
        }
    }
}
