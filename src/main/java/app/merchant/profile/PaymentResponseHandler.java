/*
 * Turns the Volley replies of the streaming payment-method activity into screen updates,
 * navigation or toasts, with the action code fixed at construction choosing the branch in both
 * callbacks. Most success branches parse a JSON body whose success flag and data array gate the
 * work. They copy fields from each data item onto the activity's public fields, then call back
 * into the activity or start the WebViewEwallet activity. Each item overwrites the same fields, so
 * when data holds several items, the last one decides what those fields keep. Error branches show
 * a connection toast, switch to the full-screen error layout, or clear isCheckingStatus. All of
 * them except code 3 end by calling hideLoading.
 */
package app.merchant.profile;

import app.adapter.PaymentMethodAdapter;
import app.adapter.PaymentMethodItem;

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

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelInstructions;
import id.obtalor.android.app.model.ModelMethodPayment;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Handles the Volley responses of the payment method screen; the action selects which request it answers.
 */
public final class PaymentResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Selects the branch in both callbacks. onResponse handles 0, 2, 4, 6, 8, 10 and 12;
     * onErrorResponse handles the odd codes 1 to 15. Every other value goes to each method's
     * default branch.
     */
    public final int action;
    /**
     * The activity whose public fields every branch writes and whose views and helper methods it
     * calls.
     */
    public final PaymentMethodStreaming payment;

    public PaymentResponseHandler(PaymentMethodStreaming payment, int action) {
        this.action = action;
        this.payment = payment;
    }

    /**
     * Each branch decides, by error type, whether the user sees a toast, and all but code 3 then
     * clear the loading state.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int action = this.action;
        PaymentMethodStreaming payment = this.payment;
        switch (action) {
            case 1: {
                String tag = PaymentMethodStreaming.TAG;
                volleyError.getMessage();
                // Only TimeoutError and NetworkError produce the connection-lost toast. Any other
                // VolleyError, such as a server error, only hides the loading state.
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.connection_lost), "error");
                }
                payment.hideLoading();
                return;
            }
            // Code 3 swaps the screen to the no-connection error view with a retry button for
            // every kind of failure. It hides the content, loading and bottom layouts but keeps
            // layoutMain visible, and unlike the other branches it does not call hideLoading.
            case 3:
                payment.binding.layoutContent.setVisibility(View.GONE);
                payment.binding.layoutMain.setVisibility(View.VISIBLE);
                payment.binding.layoutLoading.setVisibility(View.GONE);
                payment.binding.layoutBottom.setVisibility(View.GONE);
                payment.binding.btnRetry.setVisibility(View.VISIBLE);
                payment.binding.layoutError.setVisibility(View.VISIBLE);
                payment.binding.tvErrorTitle.setText(R.string.no_internet_connection);
                payment.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            // Codes 5, 7, 9, 13 and 15 repeat the code 1 handling exactly: a toast only for
            // timeouts and network failures, then hideLoading.
            case 5: {
                String tag = PaymentMethodStreaming.TAG;
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.connection_lost), "error");
                }
                payment.hideLoading();
                return;
            }
            case 7: {
                String tag = PaymentMethodStreaming.TAG;
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.connection_lost), "error");
                }
                payment.hideLoading();
                return;
            }
            case 9: {
                String tag = PaymentMethodStreaming.TAG;
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.connection_lost), "error");
                }
                payment.hideLoading();
                return;
            }
            // Code 11 shows the connection-lost toast for every error type, not only for timeouts
            // and network failures.
            case 11: {
                String tag = PaymentMethodStreaming.TAG;
                volleyError.toString();
                ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.connection_lost), "error");
                payment.hideLoading();
                return;
            }
            case 13: {
                String tag = PaymentMethodStreaming.TAG;
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.connection_lost), "error");
                }
                payment.hideLoading();
                return;
            }
            case 15: {
                String tag = PaymentMethodStreaming.TAG;
                volleyError.getMessage();
                if ((volleyError instanceof TimeoutError) || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.connection_lost), "error");
                }
                payment.hideLoading();
                return;
            }
            // Codes without a branch, including every even code, set isCheckingStatus back to
            // false and hide the loading state without any toast.
            default:
                payment.isCheckingStatus = false;
                payment.hideLoading();
                return;
        }
    }

    /**
     * Every branch casts obj to String outside its try block, so the request must deliver a String
     * body. Any other type throws ClassCastException, which no catch here handles.
     */
    @Override
    public final void onResponse(Object obj) {
        int action = this.action;
        PaymentMethodStreaming payment = this.payment;
        // A reply that comes after the screen is gone finds its database closed (onDestroy).
        if (payment.isDestroyed()) {
            return;
        }
        switch (action) {
            // Code 0 handles a checkout reply. It stores the payment details, routes the user by
            // bank code, dismisses the sheet and adds one instruction entry per data item.
            case 0: {
                String response = (String) obj;
                String tag = PaymentMethodStreaming.TAG;
                // Loading is hidden before parsing, so every outcome below, including the catch,
                // starts with the loading state already gone. The later hideLoading calls repeat
                // it.
                payment.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException when success is absent or cannot be read as
                    // a boolean. That path lands in the catch and toasts the exception message.
                    if (jsonObject.getBoolean("success")) {
                        if (jsonObject.has("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int index = 0; index < data.length(); index++) {
                                JSONObject item = data.getJSONObject(index);
                                payment.paymentName = item.getString("payment_name");
                                payment.totalAmount = item.getString("total_amount");
                                payment.paymentImage = item.getString("img");
                                // time_left and payment_limit arrive as strings and are parsed as
                                // doubles, so "900" becomes 900.0. A non-numeric value throws
                                // NumberFormatException, which the catch below handles together
                                // with JSONException.
                                payment.timeLeft = Double.parseDouble(item.getString("time_left"));
                                payment.paymentLimit = Double.parseDouble(item.getString("payment_limit"));
                                item.getString("desktop_web_checkout_url");
                                item.getString("qr_checkout_string");
                                String webUrl = item.getString("mobile_web_checkout_url");
                                String deeplinkUrl = item.getString("mobile_deeplink_checkout_url");
                                payment.mobileNumber = item.getString("mobile_number");
                                String bankCode = item.getString("bank_code");
                                // For the OVO bank code, the sheet is dismissed first and then
                                // showOvoPayment receives the limit just parsed.
                                if (bankCode.equals("ID_OVO")) {
                                    payment.dismissSheet();
                                    payment.showOvoPayment(payment.paymentLimit);
                                } else if (bankCode.equals("ID_SHOPEEPAY")) {
                                    if (deeplinkUrl.isEmpty()) {
                                        deeplinkUrl = "";
                                    }
                                    // ShopeePay uses only the deeplink. With an empty deeplink it
                                    // toasts link_not_found and, unlike the other bank codes,
                                    // never falls back to the web URL.
                                    if (!deeplinkUrl.isEmpty()) {
                                        payment.openDeeplink(deeplinkUrl);
                                    } else {
                                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.link_not_found), "error");
                                    }
                                    payment.dismissSheet();
                                } else {
                                    // The deeplink takes precedence over the web checkout link
                                    if (!deeplinkUrl.isEmpty()) {
                                        webUrl = deeplinkUrl;
                                    }
                                    // When both links are empty, the user only sees the
                                    // link_not_found toast. The sheet is dismissed either way.
                                    if (!webUrl.isEmpty()) {
                                        // This branch never assigns idOrder, so the web view
                                        // receives the order id already on the activity. The limit
                                        // travels as a double extra along with the bank code.
                                        Intent intent = new Intent(payment.getApplicationContext(), WebViewEwallet.class);
                                        intent.putExtra("payment_name", payment.getString(R.string.waiting_payment));
                                        intent.putExtra("link_url", webUrl);
                                        intent.putExtra("id_order", payment.idOrder);
                                        intent.putExtra("payment_limit", payment.paymentLimit);
                                        intent.putExtra("bank_code", bankCode);
                                        intent.putExtra("type", "expen");
                                        payment.startActivity(intent);
                                    } else {
                                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.link_not_found), "error");
                                    }
                                    payment.dismissSheet();
                                }
                                // These reads come after any redirect has been started. A missing
                                // instruction key therefore throws a JSONException that toasts its
                                // message without undoing the navigation.
                                ModelInstructions modelInstructions = new ModelInstructions();
                                modelInstructions.setPayment_name(item.getString("payment_name"));
                                modelInstructions.setMetod_instruction_payget(item.getString("metod_instruction_payget"));
                                modelInstructions.setInstruction_payget(item.getString("instruction_payget"));
                                // Entries are expanded only for a single-item reply. With 1 item,
                                // 1 < 2 gives TRUE; with 3 items, every entry is collapsed.
                                if (data.length() < 2) {
                                    modelInstructions.setExpanded(Boolean.TRUE);
                                } else {
                                    modelInstructions.setExpanded(Boolean.FALSE);
                                }
                                // This branch appends without clearing instructionList first, so
                                // each item adds exactly one entry.
                                payment.instructionList.add(modelInstructions);
                                // Runs once for each data item, right after that item's
                                // instruction entry is added.
                                payment.orderManager.clearNamedTable().intValue();
                            }
                            return;
                        }
                        // A true success flag without a data key is reported as a failed order.
                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.order_failed), "error");
                        return;
                    }
                    // With success false, the server's message is toasted as sent. If message is
                    // absent, getString throws and the catch toasts the exception instead.
                    String message = jsonObject.getString("message");
                    ClassLib.ToastShow(payment.getApplicationContext(), message, "error");
                    payment.hideLoading();
                    return;
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(payment.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    payment.hideLoading();
                    return;
                }
            }
            // Code 2 fills the screen's title, rental note and image. The content, main and footer
            // layouts are made visible before parsing, so they are already shown when any of the
            // three showDataError paths runs.
            case 2: {
                String response = (String) obj;
                payment.binding.layoutLoading.setVisibility(View.GONE);
                payment.binding.layoutContent.setVisibility(View.VISIBLE);
                payment.binding.layoutMain.setVisibility(View.VISIBLE);
                payment.binding.layoutFooter.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A false success flag, a missing data key and a parse error all end in
                    // showDataError. This branch shows no toast.
                    if (jsonObject.getBoolean("success")) {
                        if (jsonObject.has("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int index = 0; index < data.length(); index++) {
                                JSONObject item = data.getJSONObject(index);
                                payment.title = item.getString("title");
                                // For description, tnc and price, only presence matters: a missing
                                // one throws and leads to showDataError.
                                item.getString("description");
                                String noteRental = item.getString("note_rental");
                                item.getString("tnc");
                                item.getString("price");
                                String image = item.getString("img");
                                payment.binding.tvTitle.setText(payment.title);
                                payment.binding.tvNoteRental.setText(noteRental);
                                // Each item loads its image into ivImage, using the outline colour
                                // as both placeholder and error drawable. The load bypasses the
                                // memory cache, and the later bitmapTransform crops the image to a
                                // circle.
                                Glide.with(payment.getApplicationContext()).load(image).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline).skipMemoryCache(true).dontTransform()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(payment.binding.ivImage);
                            }
                            return;
                        }
                        payment.showDataError();
                        return;
                    }
                    payment.showDataError();
                    return;
                } catch (JSONException e) {
                    payment.showDataError();
                    return;
                }
            }
            // Code 4 handles a reply carrying a QR string. It stores that string and the payment
            // category on the activity, calls showPaymentInfo with the category, and builds
            // instruction entries the same way as code 0.
            case 4: {
                String response = (String) obj;
                String tag = PaymentMethodStreaming.TAG;
                payment.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        if (jsonObject.has("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int index = 0; index < data.length(); index++) {
                                JSONObject item = data.getJSONObject(index);
                                payment.paymentName = item.getString("payment_name");
                                payment.paymentCategory = item.getString("payment_category");
                                payment.qrString = item.getString("qr_string");
                                payment.totalAmount = item.getString("total_amount");
                                payment.paymentImage = item.getString("img");
                                payment.timeLeft = Double.parseDouble(item.getString("time_left"));
                                // showPaymentInfo runs once per item, each time after that item's
                                // fields are copied. With several items it is called with each
                                // category in turn.
                                payment.showPaymentInfo(payment.paymentCategory);
                                ModelInstructions modelInstructions = new ModelInstructions();
                                modelInstructions.setPayment_name(item.getString("payment_name"));
                                modelInstructions.setMetod_instruction_payget(item.getString("metod_instruction_payget"));
                                modelInstructions.setInstruction_payget(item.getString("instruction_payget"));
                                // Same rule as code 0: true only when data holds a single item.
                                modelInstructions.setExpanded(Boolean.valueOf(data.length() < 2));
                                payment.instructionList.add(modelInstructions);
                                payment.orderManager.clearNamedTable().intValue();
                            }
                            return;
                        }
                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.order_failed), "error");
                        return;
                    }
                    String message = jsonObject.getString("message");
                    ClassLib.ToastShow(payment.getApplicationContext(), message, "error");
                    payment.hideLoading();
                    return;
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(payment.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    payment.hideLoading();
                    return;
                }
            }
            // Code 6 follows code 4 step for step but stores va_number instead of qr_string. The
            // showPaymentInfo call, the instruction entries and the single-item expand rule are
            // unchanged.
            case 6: {
                String response = (String) obj;
                String tag = PaymentMethodStreaming.TAG;
                payment.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        if (jsonObject.has("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int index = 0; index < data.length(); index++) {
                                JSONObject item = data.getJSONObject(index);
                                payment.paymentName = item.getString("payment_name");
                                payment.paymentCategory = item.getString("payment_category");
                                payment.vaNumber = item.getString("va_number");
                                payment.totalAmount = item.getString("total_amount");
                                payment.paymentImage = item.getString("img");
                                payment.timeLeft = Double.parseDouble(item.getString("time_left"));
                                payment.showPaymentInfo(payment.paymentCategory);
                                ModelInstructions modelInstructions = new ModelInstructions();
                                modelInstructions.setPayment_name(item.getString("payment_name"));
                                modelInstructions.setMetod_instruction_payget(item.getString("metod_instruction_payget"));
                                modelInstructions.setInstruction_payget(item.getString("instruction_payget"));
                                modelInstructions.setExpanded(Boolean.valueOf(data.length() < 2));
                                payment.instructionList.add(modelInstructions);
                                payment.orderManager.clearNamedTable().intValue();
                            }
                            return;
                        }
                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.order_failed), "error");
                        return;
                    }
                    String message = jsonObject.getString("message");
                    ClassLib.ToastShow(payment.getApplicationContext(), message, "error");
                    payment.hideLoading();
                    return;
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(payment.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    payment.hideLoading();
                    return;
                }
            }
            // Code 8 checks each data item and then calls showPaymentResult once after the loop.
            // It does so even when data is an empty array.
            case 8: {
                String response = (String) obj;
                String tag = PaymentMethodStreaming.TAG;
                payment.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        if (jsonObject.has("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int index = 0; index < data.length(); index++) {
                                JSONObject item = data.getJSONObject(index);
                                // None of these five values is stored. A missing key throws
                                // JSONException, so showPaymentResult is reached only when every
                                // item carries all five keys.
                                item.getString("bank_code");
                                item.getString("total_amount");
                                item.getString("time_left");
                                item.getString("payment_limit");
                                item.getString("img");
                            }
                            payment.showPaymentResult();
                            return;
                        }
                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.order_failed), "error");
                        return;
                    }
                    String message = jsonObject.getString("message");
                    ClassLib.ToastShow(payment.getApplicationContext(), message, "error");
                    payment.hideLoading();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(payment.getApplicationContext(), e.getMessage(), "error");
                    payment.hideLoading();
                    return;
                }
            }
            // Code 10 rebuilds the payment method list in methodRecycler and groups the methods
            // under category headers.
            case 10: {
                String response = (String) obj;
                payment.methodRecycler.setVisibility(View.VISIBLE);
                // The activity's own list is cleared and refilled in place, so every adapter built
                // below shares the same list object with the activity.
                ArrayList methodList = payment.paymentMethodList;
                methodList.clear();
                payment.hideLoading();
                try {
                    // This branch skips the success flag and reads data directly. A missing data
                    // key or item field throws and shows the data_not_found toast.
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    String previousCategory = "";
                    for (int index = 0; index < data.length(); index++) {
                        JSONObject item = data.getJSONObject(index);
                        ModelMethodPayment modelMethodPayment = new ModelMethodPayment();
                        modelMethodPayment.setId_category(item.getString("id_category"));
                        modelMethodPayment.setCategory_name(item.getString("category_name"));
                        modelMethodPayment.setCode_category_payget(item.getString("code_category_payget"));
                        modelMethodPayment.setBank_code(item.getString("bank_code"));
                        modelMethodPayment.setPayment_name(item.getString("payment_name"));
                        modelMethodPayment.setCode_pg_type(item.getString("code_pg_type"));
                        modelMethodPayment.setImg(item.getString("img"));
                        modelMethodPayment.setFee(item.getString("fee"));
                        modelMethodPayment.setFee_percent(item.getString("fee_percent"));
                        modelMethodPayment.setPpn(item.getString("ppn"));
                        modelMethodPayment.setLimit_min(item.getString("limit_min"));
                        modelMethodPayment.setLimit_max(item.getString("limit_max"));
                        modelMethodPayment.setStatus_on(item.getString("status_on"));
                        String category_name = modelMethodPayment.getCategory_name();
                        // A header is a PaymentMethodItem that carries only the category name. One
                        // is created for every item but added only when the category changes.
                        ModelMethodPayment categoryHeader = new PaymentMethodItem();
                        // A header entry is added whenever the category changes
                        if (!previousCategory.equals(category_name)) {
                            categoryHeader.setCategory_name(category_name);
                            methodList.add(categoryHeader);
                        }
                        // Methods keep their reply order, and only the previous item's category is
                        // compared. So categories A, A, B, A become header A, A1, A2, header B,
                        // B1, header A, A3.
                        methodList.add(modelMethodPayment);
                        // A new adapter is built and set on every pass, and the last one, over the
                        // full list, is what remains. If parsing fails part way, the list keeps
                        // the items added so far.
                        PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(payment, methodList, payment.binding.ivSelectedMethod, payment.binding.tvSelectedMethod, payment.dialog, payment.binding.layoutSelectedMethod, payment.binding.tvTotalPayment, payment.paymentAmount, "", 1.0f);
                        payment.methodRecycler.setAdapter(paymentMethodAdapter);
                        // Updated only after the item is added, so the next comparison sees the
                        // category of the item just before it.
                        previousCategory = category_name;
                    }
                    return;
                } catch (JSONException e) {
                    ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.data_not_found), "error");
                    payment.hideLoading();
                    return;
                }
            }
            // Code 12 checks only the success flag. True calls onRequestSuccess, false toasts the
            // server message, and data is never read.
            case 12: {
                String response = (String) obj;
                String tag = PaymentMethodStreaming.TAG;
                payment.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        payment.onRequestSuccess();
                        return;
                    }
                    String message = jsonObject.getString("message");
                    ClassLib.ToastShow(payment.getApplicationContext(), message, "error");
                    payment.hideLoading();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(payment.getApplicationContext(), e.getMessage(), "error");
                    payment.hideLoading();
                    return;
                }
            }
            // Handles any other code, such as 14. It reads a checkout reply like code 0 but stores
            // id_order on the activity, builds no instruction entries and dismisses no sheet.
            default: {
                String response = (String) obj;
                String tag = PaymentMethodStreaming.TAG;
                payment.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        if (jsonObject.has("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int index = 0; index < data.length(); index++) {
                                JSONObject item = data.getJSONObject(index);
                                // Set from each item before the intent below is built, so the web
                                // view gets the order id from this very reply.
                                payment.idOrder = item.getString("id_order");
                                String bankCode = item.getString("bank_code");
                                item.getString("total_amount");
                                item.getString("desktop_web_checkout_url");
                                item.getString("qr_checkout_string");
                                String webUrl = item.getString("mobile_web_checkout_url");
                                String deeplinkUrl = item.getString("mobile_deeplink_checkout_url");
                                payment.mobileNumber = item.getString("mobile_number");
                                // Parsed as a double, so "300" gives 300.0 for showOvoPayment and
                                // the intent extra. A bad number goes to the NumberFormatException
                                // catch.
                                payment.paymentLimit = Double.parseDouble(item.getString("payment_limit"));
                                // Routes by bank code the same way as code 0: OVO through
                                // showOvoPayment, ShopeePay through the deeplink only, and
                                // everything else through the web view with the deeplink
                                // preferred.
                                if (bankCode.equals("ID_OVO")) {
                                    payment.showOvoPayment(payment.paymentLimit);
                                } else if (bankCode.equals("ID_SHOPEEPAY")) {
                                    if (deeplinkUrl.isEmpty()) {
                                        deeplinkUrl = "";
                                    }
                                    if (!deeplinkUrl.isEmpty()) {
                                        payment.openDeeplink(deeplinkUrl);
                                    } else {
                                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.link_not_found), "error");
                                    }
                                } else {
                                    // The deeplink takes precedence over the web checkout link
                                    if (!deeplinkUrl.isEmpty()) {
                                        webUrl = deeplinkUrl;
                                    }
                                    if (!webUrl.isEmpty()) {
                                        Intent intent = new Intent(payment.getApplicationContext(), WebViewEwallet.class);
                                        intent.putExtra("payment_name", payment.getString(R.string.waiting_payment));
                                        intent.putExtra("link_url", webUrl);
                                        intent.putExtra("id_order", payment.idOrder);
                                        intent.putExtra("payment_limit", payment.paymentLimit);
                                        intent.putExtra("bank_code", bankCode);
                                        intent.putExtra("type", "expen");
                                        payment.startActivity(intent);
                                    } else {
                                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.link_not_found), "error");
                                    }
                                }
                            }
                            return;
                        }
                        ClassLib.ToastShow(payment.getApplicationContext(), payment.getString(R.string.order_failed), "error");
                        return;
                    }
                    String message = jsonObject.getString("message");
                    ClassLib.ToastShow(payment.getApplicationContext(), message, "error");
                    payment.hideLoading();
                    return;
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(payment.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    payment.hideLoading();
                    return;
                }
            }
        }
    }
}
