/*
 * Receives Volley string responses and errors for the PaymentMethod screen, with requestType
 * choosing the branch in both callbacks. Response branches parse a JSON body and write straight
 * into the screen's public fields, lists and views: vouchers, a payment-method list grouped by
 * category, order confirmation, e-wallet routing, QR and virtual-account details, and card token
 * creation. Each response branch calls dismissLoading before parsing and reports failures through
 * ClassLib.ToastShow. Error branches close the loading state and decide whether to show a
 * connection_lost toast.
 */
package app.event.request;

import app.adapter.PaymentMethodAdapter;
import app.adapter.PaymentMethodItem;
import app.adapter.VoucherAdapter;

import app.binding.ActivityPaymentMethodBinding;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelInstructions;
import id.obtalor.android.app.model.ModelMethodPayment;
import id.obtalor.android.app.model.ModelUseVoucher;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.utils.ClassLib;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Chooses the branch in both callbacks. onResponse lists 0, 2, 4, 6, 8, 11, 13 and 15, and
     * onErrorResponse lists 1, 3, 5, 7, 9, 10, 12, 14 and 16. No value appears in both, so the
     * callback an instance was not built for lands in its default branch, which for responses
     * means voucher parsing.
     */
    public final int requestType;
    /**
     * The screen whose public fields, lists and views every branch reads and overwrites directly;
     * the handler keeps no other state.
     */
    public final PaymentMethod paymentMethod;

    /**
     * One object implements both Volley listener interfaces, so the number given here is the only
     * thing that decides what a response or an error does.
     */
    public PaymentResponseHandler(PaymentMethod paymentMethod, int i) {
        this.requestType = i;
        this.paymentMethod = paymentMethod;
    }

    /**
     * Parses the voucher list into paymentMethod.pendingItems and binds it. The list is cleared
     * before parsing, so an earlier result never mixes with this one. If a later item fails to
     * parse, the items added before it stay in voucherList, but no adapter is set.
     */
    private final void loadVouchers(Object obj) {
        // The body must arrive as a String; any other type fails this cast with a
        // ClassCastException, which the JSONException handler below does not catch.
        String str = (String) obj;
        PaymentMethod paymentMethod = this.paymentMethod;
        // Both views start hidden on every response; loadingLayout becomes visible again only when
        // at least one voucher is parsed.
        paymentMethod.statusText.setVisibility(View.GONE);
        paymentMethod.loadingLayout.setVisibility(View.GONE);
        // Clearing first means a repeated response replaces the old vouchers instead of appending
        // to them.
        paymentMethod.pendingItems.clear();
        paymentMethod.dismissLoading();
        try {
            // The body must be an object whose data key holds an array; anything else throws
            // JSONException and goes to the handler that shows statusText.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("data");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                ModelUseVoucher modelUseVoucher = new ModelUseVoucher();
                // Every key read below is required; one missing key in any item aborts the whole
                // list, not just that voucher.
                modelUseVoucher.setId(jSONObject.getString("id"));
                modelUseVoucher.setTitle(jSONObject.getString("title"));
                modelUseVoucher.setNominal_type(jSONObject.getString("nominal_type"));
                modelUseVoucher.setVoucher_nominal(jSONObject.getString("voucher_nominal"));
                modelUseVoucher.setVoucher_percent(jSONObject.getString("voucher_percent"));
                modelUseVoucher.setMax_disc(jSONObject.getString("max_disc"));
                modelUseVoucher.setMin_purchase(jSONObject.getString("min_purchase"));
                modelUseVoucher.setQuota(jSONObject.getString("quota"));
                modelUseVoucher.setDate_start(jSONObject.getString("date_start"));
                modelUseVoucher.setDate_end(jSONObject.getString("date_end"));
                modelUseVoucher.setTime_start(jSONObject.getString("time_start"));
                modelUseVoucher.setTime_end(jSONObject.getString("time_end"));
                modelUseVoucher.setAvailable(jSONObject.getString("available"));
                paymentMethod.pendingItems.add(modelUseVoucher);
            }
            // With two parsed vouchers, both are bound through a new VoucherAdapter and the
            // content is shown; with zero, control falls through to show statusText and hide the
            // list.
            if (paymentMethod.pendingItems.size() > 0) {
                // The adapter receives pendingItems itself and payButton, and is kept in
                // ticketRequest as well as set on voucherList.
                paymentMethod.ticketRequest = new VoucherAdapter(paymentMethod, paymentMethod.pendingItems, paymentMethod.payButton);
                paymentMethod.voucherList.setAdapter(paymentMethod.ticketRequest);
                paymentMethod.voucherList.setVisibility(View.VISIBLE);
                paymentMethod.loadingLayout.setVisibility(View.VISIBLE);
                paymentMethod.contentLayout.setVisibility(View.VISIBLE);
                paymentMethod.emptyLayout.setVisibility(View.GONE);
                return;
            }
            // Empty data array: the status text replaces the list, while contentLayout and
            // emptyLayout keep their earlier visibility.
            paymentMethod.statusText.setVisibility(View.VISIBLE);
            paymentMethod.voucherList.setVisibility(View.GONE);
        } catch (JSONException e) {
            // On a parse failure statusText is shown, but voucherList keeps whatever visibility
            // and adapter it had before.
            paymentMethod.statusText.setVisibility(View.VISIBLE);
            paymentMethod.dismissLoading();
        }
    }

    /**
     * Every branch expects a String body and calls dismissLoading before touching the JSON; the
     * failure paths call it again.
     */
    @Override
    public final void onResponse(Object obj) {
        PaymentMethod paymentMethod = this.paymentMethod;
        switch (this.requestType) {
            // Order confirmation: a true success flag hands over to showOrderCompleted, and
            // requestType 11 does exactly the same.
            case 0: {
                String str = (String) obj;
                String tag = PaymentMethod.TAG;
                paymentMethod.dismissLoading();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // getBoolean throws if success is missing or not boolean-like, which lands in
                    // the catch and toasts the exception's own text.
                    if (jSONObject.getBoolean("success")) {
                        paymentMethod.showOrderCompleted();
                    } else {
                        String message = jSONObject.getString("message");
                        ClassLib.ToastShow(paymentMethod.getApplicationContext(), message, "error");
                        paymentMethod.dismissLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), e.getMessage(), "error");
                    paymentMethod.dismissLoading();
                }
                return;
            }
            // Charge for an e-wallet payment: each item in data fills the shared payment fields,
            // is routed by bank_code and adds an instruction entry.
            case 2: {
                String str = (String) obj;
                String tag = PaymentMethod.TAG;
                paymentMethod.dismissLoading();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getBoolean("success")) {
                        // A true success flag without a data key still counts as a failed order
                        // and shows order_failed.
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            // Each iteration overwrites the same PaymentMethod fields, so with
                            // several items the last one's values remain, while every item still
                            // gets its own routing and instruction entry.
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject item = jSONArray.getJSONObject(i);
                                paymentMethod.paymentMethodName = item.getString("payment_name");
                                paymentMethod.amountDue = item.getString("total_amount");
                                paymentMethod.qrImageUrl = item.getString("img");
                                // time_left and payment_limit arrive as strings and are parsed as
                                // doubles: "15" becomes 15.0, while a non-numeric value throws
                                // NumberFormatException, caught together with JSONException below.
                                paymentMethod.countdownMinutes = Double.parseDouble(item.getString("time_left"));
                                paymentMethod.paymentLimit = Double.parseDouble(item.getString("payment_limit"));
                                // Both values are discarded, but the reads still require both keys
                                // to be present.
                                item.getString("desktop_web_checkout_url");
                                item.getString("qr_checkout_string");
                                String webUrl = item.getString("mobile_web_checkout_url");
                                String deeplinkUrl = item.getString("mobile_deeplink_checkout_url");
                                paymentMethod.mobileNumber = item.getString("mobile_number");
                                String bankCode = item.getString("bank_code");
                                // Routing: ID_OVO starts the countdown with paymentLimit,
                                // ID_SHOPEEPAY opens only the deeplink in the screen's web view,
                                // gopay skips all three paths and gets only its instruction entry,
                                // and any other code opens WebViewEwallet.
                                if (bankCode.equals("ID_OVO")) {
                                    paymentMethod.dismissLoading();
                                    paymentMethod.startOvoCountdown(paymentMethod.paymentLimit);
                                } else if (bankCode.equals("ID_SHOPEEPAY")) {
                                    if (deeplinkUrl.isEmpty()) {
                                        deeplinkUrl = "";
                                    }
                                    // ShopeePay never falls back to mobile_web_checkout_url; with
                                    // an empty deeplink the user gets link_not_found.
                                    if (!deeplinkUrl.isEmpty()) {
                                        paymentMethod.loadPaymentWebView(deeplinkUrl);
                                    } else {
                                        ClassLib.ToastShow(paymentMethod.getApplicationContext(),
                                                paymentMethod.getString(R.string.link_not_found), "error");
                                    }
                                    paymentMethod.dismissLoading();
                                } else if (!bankCode.equals("gopay")) {
                                    // Prefer the deeplink over the mobile web checkout
                                    if (!deeplinkUrl.isEmpty()) {
                                        webUrl = deeplinkUrl;
                                    }
                                    // Worked case: an empty deeplink with a non-empty web URL
                                    // keeps the web URL; both empty shows link_not_found and
                                    // starts nothing.
                                    if (!webUrl.isEmpty()) {
                                        // WebViewEwallet receives the chosen URL plus
                                        // transactionRef as id_order, paymentLimit, the bank code
                                        // and type event; its payment_name extra is the
                                        // waiting_payment text, not the item's payment_name.
                                        Intent intent = new Intent(paymentMethod.getApplicationContext(), WebViewEwallet.class);
                                        intent.putExtra("payment_name", paymentMethod.getString(R.string.waiting_payment));
                                        intent.putExtra("link_url", webUrl);
                                        intent.putExtra("id_order", paymentMethod.transactionRef);
                                        intent.putExtra("payment_limit", paymentMethod.paymentLimit);
                                        intent.putExtra("bank_code", bankCode);
                                        intent.putExtra("type", "event");
                                        paymentMethod.startActivity(intent);
                                    } else {
                                        ClassLib.ToastShow(paymentMethod.getApplicationContext(),
                                                paymentMethod.getString(R.string.link_not_found), "error");
                                    }
                                    paymentMethod.dismissLoading();
                                }
                                // Built for every item whatever its bank code, reading
                                // payment_name again from the item rather than from
                                // paymentMethodName.
                                ModelInstructions modelInstructions = new ModelInstructions();
                                modelInstructions.setPayment_name(item.getString("payment_name"));
                                modelInstructions.setMetod_instruction_payget(item.getString("metod_instruction_payget"));
                                modelInstructions.setInstruction_payget(item.getString("instruction_payget"));
                                // A one-item response shows its instructions expanded; with two or
                                // more items every entry starts collapsed, so a length of 3 gives
                                // three collapsed entries.
                                if (jSONArray.length() < 2) {
                                    modelInstructions.setExpanded(Boolean.TRUE);
                                } else {
                                    modelInstructions.setExpanded(Boolean.FALSE);
                                }
                                // ticketItems is appended to and never cleared in this class, so a
                                // second response adds to the entries of the first.
                                paymentMethod.ticketItems.add(modelInstructions);
                                paymentMethod.instructionCount.getValue().intValue();
                            }
                        } else {
                            ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.order_failed),
                                    "error");
                        }
                    } else {
                        String message = jSONObject.getString("message");
                        ClassLib.ToastShow(paymentMethod.getApplicationContext(), message, "error");
                        paymentMethod.dismissLoading();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    paymentMethod.dismissLoading();
                }
                return;
            }
            // Card payment: the data items are only checked for required keys, then
            // createCardToken runs once after the loop, however many items there were.
            case 4: {
                String str = (String) obj;
                String tag = PaymentMethod.TAG;
                paymentMethod.dismissLoading();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getBoolean("success")) {
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject item = jSONArray.getJSONObject(i);
                                // Nothing from these fields is stored. The loop only requires each
                                // item to carry these keys before createCardToken runs. An empty
                                // "data" array still reaches createCardToken.
                                item.getString("bank_code");
                                item.getString("total_amount");
                                item.getString("time_left");
                                item.getString("payment_limit");
                                item.getString("img");
                            }
                            paymentMethod.createCardToken();
                        } else {
                            // Without a data key the card token is never requested.
                            ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.order_failed),
                                    "error");
                        }
                    } else {
                        String message = jSONObject.getString("message");
                        ClassLib.ToastShow(paymentMethod.getApplicationContext(), message, "error");
                        paymentMethod.dismissLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), e.getMessage(), "error");
                    paymentMethod.dismissLoading();
                }
                return;
            }
            // QR payment: the same flow as requestType 8, except that the payment code comes from
            // qr_string instead of va_number.
            case 6: {
                String str = (String) obj;
                String tag = PaymentMethod.TAG;
                paymentMethod.dismissLoading();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getBoolean("success")) {
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject item = jSONArray.getJSONObject(i);
                                paymentMethod.paymentMethodName = item.getString("payment_name");
                                // showPaymentInstructions runs once per item with that item's
                                // category, after the shared fields for that item are filled.
                                paymentMethod.payCategory = item.getString("payment_category");
                                paymentMethod.paymentCode = item.getString("qr_string");
                                paymentMethod.amountDue = item.getString("total_amount");
                                paymentMethod.qrImageUrl = item.getString("img");
                                // A non-numeric time_left throws NumberFormatException, which the
                                // multi-catch below turns into a toast.
                                paymentMethod.countdownMinutes = Double.parseDouble(item.getString("time_left"));
                                paymentMethod.showPaymentInstructions(paymentMethod.payCategory);
                                ModelInstructions modelInstructions = new ModelInstructions();
                                modelInstructions.setPayment_name(item.getString("payment_name"));
                                modelInstructions.setMetod_instruction_payget(item.getString("metod_instruction_payget"));
                                modelInstructions.setInstruction_payget(item.getString("instruction_payget"));
                                if (jSONArray.length() < 2) {
                                    modelInstructions.setExpanded(Boolean.TRUE);
                                } else {
                                    modelInstructions.setExpanded(Boolean.FALSE);
                                }
                                paymentMethod.ticketItems.add(modelInstructions);
                                paymentMethod.instructionCount.getValue().intValue();
                            }
                        } else {
                            ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.order_failed),
                                    "error");
                        }
                    } else {
                        String message = jSONObject.getString("message");
                        ClassLib.ToastShow(paymentMethod.getApplicationContext(), message, "error");
                        paymentMethod.dismissLoading();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), e.getMessage(), "error");
                    paymentMethod.dismissLoading();
                }
                return;
            }
            // Virtual-account payment: paymentCode holds va_number; apart from that, the field
            // writes and instruction entries match requestType 6.
            case 8: {
                String str = (String) obj;
                String tag = PaymentMethod.TAG;
                paymentMethod.dismissLoading();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getBoolean("success")) {
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject item = jSONArray.getJSONObject(i);
                                paymentMethod.paymentMethodName = item.getString("payment_name");
                                paymentMethod.payCategory = item.getString("payment_category");
                                paymentMethod.paymentCode = item.getString("va_number");
                                paymentMethod.amountDue = item.getString("total_amount");
                                paymentMethod.qrImageUrl = item.getString("img");
                                paymentMethod.countdownMinutes = Double.parseDouble(item.getString("time_left"));
                                paymentMethod.showPaymentInstructions(paymentMethod.payCategory);
                                ModelInstructions modelInstructions = new ModelInstructions();
                                modelInstructions.setPayment_name(item.getString("payment_name"));
                                modelInstructions.setMetod_instruction_payget(item.getString("metod_instruction_payget"));
                                modelInstructions.setInstruction_payget(item.getString("instruction_payget"));
                                // The same expansion rule as the other branches: only a one-item
                                // data array expands its entry.
                                if (jSONArray.length() < 2) {
                                    modelInstructions.setExpanded(Boolean.TRUE);
                                } else {
                                    modelInstructions.setExpanded(Boolean.FALSE);
                                }
                                paymentMethod.ticketItems.add(modelInstructions);
                                paymentMethod.instructionCount.getValue().intValue();
                            }
                        } else {
                            ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.order_failed),
                                    "error");
                        }
                    } else {
                        String message = jSONObject.getString("message");
                        ClassLib.ToastShow(paymentMethod.getApplicationContext(), message, "error");
                        paymentMethod.dismissLoading();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), e.getMessage(), "error");
                    paymentMethod.dismissLoading();
                }
                return;
            }
            // Identical to requestType 0: success opens the completed-order view, and anything
            // else toasts the server message.
            case 11: {
                String str = (String) obj;
                String tag = PaymentMethod.TAG;
                paymentMethod.dismissLoading();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getBoolean("success")) {
                        paymentMethod.showOrderCompleted();
                    } else {
                        String message = jSONObject.getString("message");
                        ClassLib.ToastShow(paymentMethod.getApplicationContext(), message, "error");
                        paymentMethod.dismissLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), e.getMessage(), "error");
                    paymentMethod.dismissLoading();
                }
                return;
            }
            // Payment-method catalogue: fills addons with category header rows and method rows and
            // binds them to paymentList. Unlike the other branches it reads no success flag.
            case 13: {
                String str = (String) obj;
                // The list is made visible and addons is emptied before parsing, so the rows are
                // rebuilt from scratch on every response.
                paymentMethod.paymentList.setVisibility(View.VISIBLE);
                ArrayList paymentMethodItems = paymentMethod.addons;
                paymentMethodItems.clear();
                paymentMethod.dismissLoading();
                try {
                    // The body nests the rows as data.data_list next to idr_currency; a missing
                    // key at either level throws JSONException and shows data_not_found.
                    JSONObject data = new JSONObject(str).getJSONObject("data");
                    JSONArray jSONArray = data.getJSONArray("data_list");
                    // idr_currency is converted by ClassLib.konv_string_float and stored on the
                    // screen; it is not passed to the adapter here.
                    paymentMethod.idrCurrency = ClassLib.konv_string_float(data.getString("idr_currency"));
                    // Category of the previous row. Worked example: categories A, A, B produce
                    // header A, row, row, header B, row, five entries in total.
                    String lastCategory = "";
                    int i = 0;
                    while (i < jSONArray.length()) {
                        JSONObject item = jSONArray.getJSONObject(i);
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
                        String categoryName = modelMethodPayment.getCategory_name();
                        // A header object is allocated on every pass, even when it is then
                        // dropped.
                        ModelMethodPayment header = new PaymentMethodItem();
                        // A header row is inserted whenever the category changes
                        if (!lastCategory.equals(categoryName)) {
                            header.setCategory_name(categoryName);
                            paymentMethodItems.add(header);
                        }
                        paymentMethodItems.add(modelMethodPayment);
                        ActivityPaymentMethodBinding binding = paymentMethod.viewHolder;
                        // A new adapter over the whole growing list is built and set on every
                        // iteration, so after the loop the adapter from the final row is the one
                        // shown; an empty data_list sets no adapter at all.
                        PaymentMethodAdapter adapter = new PaymentMethodAdapter(paymentMethod, paymentMethodItems, binding.ivPaymentSelected,
                                binding.tvNamePaymentSelected, paymentMethod.paymentDialog, binding.tvFee, binding.tvPriceTotal,
                                paymentMethod.priceAfterVoucher, paymentMethod.currency, 1f);
                        paymentMethod.paymentList.setAdapter(adapter);
                        i++;
                        lastCategory = categoryName;
                    }
                } catch (JSONException e) {
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.data_not_found), "error");
                    paymentMethod.dismissLoading();
                }
                return;
            }
            // A second e-wallet route: it routes by bank_code like requestType 2, but stores no
            // amount, image or time and builds no instruction entries.
            case 15: {
                String str = (String) obj;
                String tag = PaymentMethod.TAG;
                paymentMethod.dismissLoading();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getBoolean("success")) {
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject item = jSONArray.getJSONObject(i);
                                String bankCode = item.getString("bank_code");
                                item.getString("total_amount");
                                item.getString("desktop_web_checkout_url");
                                item.getString("qr_checkout_string");
                                String webUrl = item.getString("mobile_web_checkout_url");
                                String deeplinkUrl = item.getString("mobile_deeplink_checkout_url");
                                paymentMethod.mobileNumber = item.getString("mobile_number");
                                // paymentLimit is the only number parsed here; it feeds both the
                                // OVO countdown and the WebViewEwallet extras.
                                paymentMethod.paymentLimit = Double.parseDouble(item.getString("payment_limit"));
                                // Unlike requestType 2, this branch does not single out gopay:
                                // every code other than ID_OVO and ID_SHOPEEPAY, gopay included,
                                // goes to the WebViewEwallet path.
                                if (bankCode.equals("ID_OVO")) {
                                    // The OVO path relies on the dismissLoading call at the top of
                                    // the case and makes no further call.
                                    paymentMethod.startOvoCountdown(paymentMethod.paymentLimit);
                                } else if (bankCode.equals("ID_SHOPEEPAY")) {
                                    if (deeplinkUrl.isEmpty()) {
                                        deeplinkUrl = "";
                                    }
                                    if (!deeplinkUrl.isEmpty()) {
                                        paymentMethod.loadPaymentWebView(deeplinkUrl);
                                    } else {
                                        ClassLib.ToastShow(paymentMethod.getApplicationContext(),
                                                paymentMethod.getString(R.string.link_not_found), "error");
                                    }
                                    paymentMethod.dismissLoading();
                                } else {
                                    // Prefer the deeplink over the mobile web checkout
                                    if (!deeplinkUrl.isEmpty()) {
                                        webUrl = deeplinkUrl;
                                    }
                                    if (!webUrl.isEmpty()) {
                                        Intent intent = new Intent(paymentMethod.getApplicationContext(), WebViewEwallet.class);
                                        intent.putExtra("payment_name", paymentMethod.getString(R.string.waiting_payment));
                                        intent.putExtra("link_url", webUrl);
                                        intent.putExtra("id_order", paymentMethod.transactionRef);
                                        intent.putExtra("payment_limit", paymentMethod.paymentLimit);
                                        intent.putExtra("bank_code", bankCode);
                                        intent.putExtra("type", "event");
                                        paymentMethod.startActivity(intent);
                                    } else {
                                        ClassLib.ToastShow(paymentMethod.getApplicationContext(),
                                                paymentMethod.getString(R.string.link_not_found), "error");
                                    }
                                }
                            }
                        } else {
                            ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.order_failed),
                                    "error");
                        }
                    } else {
                        String message = jSONObject.getString("message");
                        ClassLib.ToastShow(paymentMethod.getApplicationContext(), message, "error");
                        paymentMethod.dismissLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), e.getMessage(), "error");
                    e.getMessage();
                    paymentMethod.dismissLoading();
                }
                return;
            }
            // Any requestType not listed above, including every value onErrorResponse lists,
            // parses the voucher list.
            default:
                loadVouchers(obj);
                return;
        }
    }

    /**
     * Every branch ends in dismissLoading; the branches differ in which errors get a
     * connection_lost toast and what else they reset.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        PaymentMethod paymentMethod = this.paymentMethod;
        switch (this.requestType) {
            // Shows connection_lost only for timeouts and network failures; other errors, such as
            // a server error response, just close the loading state without a message.
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 12: {
                String tag = PaymentMethod.TAG;
                volleyError.getMessage();
                // In Volley, NoConnectionError extends NetworkError, so a missing connection also
                // reaches this toast.
                if (volleyError instanceof TimeoutError || volleyError instanceof NetworkError) {
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.connection_lost), "error");
                }
                paymentMethod.dismissLoading();
                return;
            }
            // Clears requestInFlight so the flag does not stay set after a failed request; no
            // toast is shown.
            case 10:
                paymentMethod.requestInFlight = false;
                paymentMethod.dismissLoading();
                return;
            // Errors of every type show connection_lost here.
            case 14: {
                String tag = PaymentMethod.TAG;
                volleyError.toString();
                ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.connection_lost), "error");
                paymentMethod.dismissLoading();
                return;
            }
            // The same toast rule as the first group; NoConnectionError is listed explicitly but
            // is already covered by NetworkError.
            case 16: {
                String tag = PaymentMethod.TAG;
                volleyError.getMessage();
                if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError || volleyError instanceof NetworkError) {
                    ClassLib.ToastShow(paymentMethod.getApplicationContext(), paymentMethod.getString(R.string.connection_lost), "error");
                }
                paymentMethod.dismissLoading();
                return;
            }
            // Any unlisted requestType shows statusText, the same view loadVouchers reveals on
            // failure, and shows no toast.
            default: {
                String tag = PaymentMethod.TAG;
                volleyError.toString();
                paymentMethod.statusText.setVisibility(View.VISIBLE);
                paymentMethod.dismissLoading();
                return;
            }
        }
    }
}
