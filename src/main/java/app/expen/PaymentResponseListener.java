/*
 * Receives the Volley replies and errors for the payment-method screen and picks a branch from the
 * request code fixed when the listener is built. Successful replies are JSON with a "success" flag
 * and a "data" array. Each branch copies entry values into the activity's public fields, such as
 * paymentName, totalPayment, paymentLimit and orderCode. It then calls activity methods to show
 * instructions, open dialogs or start the e-wallet web view. The default success branch rebuilds
 * the grouped list of payment methods. Error branches either show a connection-lost toast or
 * switch the screen to a no-connection layout. Nearly every path ends by hiding the activity's
 * progress indicator.
 */
package app.expen;

import app.adapter.PaymentMethodAdapter;
import app.adapter.PaymentMethodItem;
import id.obtalor.android.app.model.ModelInstructions;
import id.obtalor.android.app.model.ModelMethodPayment;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.utils.ClassLib;

import android.content.Intent;
import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * One object serves as both the success and the error listener for a single request. Both
 * callbacks therefore branch on the same requestCode.
 */
public final class PaymentResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * Picks the branch in both callbacks. A code with a case in one switch but not the other
     * reaches that switch's default branch. For example, code 0 parses a payment reply on success
     * but takes the default toast path on error.
     */
    public final int requestCode;
    /**
     * The screen whose public fields, binding views, lists and methods both callbacks read and
     * write directly.
     */
    public final PaymentMethodExpen activity;

    public PaymentResponseListener(PaymentMethodExpen activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    /**
     * Fills activity.itemList from a "data" array, putting a header item before each run of
     * entries that share a category. The cast needs a String response; any other type throws
     * ClassCastException, which is not caught here.
     */
    private void parsePaymentMethods(Object response) {
        String responseBody = (String) response;
        PaymentMethodExpen activity = this.activity;
        activity.recyclerView.setVisibility(View.VISIBLE);
        // The list is cleared before parsing, so a reload replaces the old entries instead of
        // adding to them.
        activity.itemList.clear();
        activity.hideProgress();

        try {
            JSONObject jsonResponse = new JSONObject(responseBody);
            JSONArray dataArray = jsonResponse.getJSONArray("data");
            // Starts empty, so the first entry gets a header unless its own category name is also
            // empty.
            String currentCategory = "";

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject item = dataArray.getJSONObject(i);

                ModelMethodPayment payment = new ModelMethodPayment();
                // Each getString throws JSONException when its key is absent, and that ends the
                // loop. Entries added before the bad one stay in itemList, and the catch shows the
                // data_not_found toast.
                payment.setId_category(item.getString("id_category"));
                payment.setCategory_name(item.getString("category_name"));
                payment.setCode_category_payget(item.getString("code_category_payget"));
                payment.setBank_code(item.getString("bank_code"));
                payment.setPayment_name(item.getString("payment_name"));
                payment.setCode_pg_type(item.getString("code_pg_type"));
                payment.setImg(item.getString("img"));
                payment.setFee(item.getString("fee"));
                payment.setFee_percent(item.getString("fee_percent"));
                payment.setPpn(item.getString("ppn"));
                payment.setLimit_min(item.getString("limit_min"));
                payment.setLimit_max(item.getString("limit_max"));
                payment.setStatus_on(item.getString("status_on"));

                String methodCategory = payment.getCategory_name();

                // A header entry is added whenever the category changes
                PaymentMethodItem categoryItem = new PaymentMethodItem();
                // The check compares only against the previous entry. Categories in the order A,
                // A, B produce header A, A1, A2, header B, B1, while A, B, A produce a second
                // header A. Grouping therefore relies on the server sorting entries by category.
                if (!currentCategory.equals(methodCategory)) {
                    categoryItem.setCategory_name(methodCategory);
                    activity.itemList.add(categoryItem);
                }

                activity.itemList.add(payment);

                // The adapter receives the shared itemList together with the binding views for the
                // selected method, the fee and the total, plus the cart subtotal. A new adapter is
                // set on every pass, so the one set on the last pass stays on the RecyclerView.
                // With an empty "data" array the loop never runs and no adapter is set.
                PaymentMethodAdapter adapter = new PaymentMethodAdapter(
                        activity,
                        activity.itemList,
                        activity.binding.ivPaymentSelected,
                        activity.binding.selectedPaymentName,
                        activity.dialog,
                        activity.binding.tvFee,
                        activity.binding.tvPriceTotal,
                        activity.ticketCart.getTotalSubtotal(),
                        "",
                        1.0f
                );

                activity.recyclerView.setAdapter(adapter);
                // Remembered after the entry is added, so the next pass compares its category
                // against this one.
                currentCategory = methodCategory;
            }
        } catch (JSONException e) {
            // A missing "data" key, a bad entry or unparsable text all end here. The list keeps
            // whatever was added before the failure.
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.data_not_found), "error");
            activity.hideProgress();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Each instance handles only its own request code. Codes with no case here reach default,
        // which shows a toast for every kind of error.
        switch (this.requestCode) {
            case 1: {
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                volleyError.getMessage();

                // NoConnectionError is a subclass of NetworkError, so it also counts here. Other
                // failures, such as a ServerError or ParseError, only hide the progress indicator,
                // with no message.
                if (volleyError instanceof TimeoutError || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.connection_lost), "error");
                }
                this.activity.hideProgress();
                return;
            }
            case 3: {
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                volleyError.getMessage();

                if (volleyError instanceof TimeoutError || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.connection_lost), "error");
                }
                this.activity.hideProgress();
                return;
            }
            case 5: {
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                volleyError.getMessage();

                if (volleyError instanceof TimeoutError || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.connection_lost), "error");
                }
                this.activity.hideProgress();
                return;
            }
            // Unlike the toast branches, this one swaps the whole screen to the no-connection
            // state. It hides the content, loading and empty-image views, and shows the
            // lost-connection image, a reload button and the two connection messages.
            case 7:
                this.activity.binding.contentLayout.setVisibility(View.GONE);
                this.activity.binding.layTidakAda.setVisibility(View.VISIBLE);
                this.activity.binding.layLoad.setVisibility(View.GONE);
                this.activity.binding.ivEmpty.setVisibility(View.GONE);
                this.activity.binding.btnReload.setVisibility(View.VISIBLE);
                this.activity.binding.ivLostConnection.setVisibility(View.VISIBLE);
                this.activity.binding.tvHeadMessage.setText(R.string.no_internet_connection);
                this.activity.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            case 9: {
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                volleyError.getMessage();
                if (volleyError instanceof TimeoutError || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.connection_lost), "error");
                }
                this.activity.hideProgress();
                return;
            }
            // Clears the activity's isPaymentListLoading flag and hides progress, and shows no
            // toast whatever the error type.
            case 10:
                this.activity.isPaymentListLoading = false;
                this.activity.hideProgress();
                return;
            case 12: {
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                volleyError.getMessage();

                if (volleyError instanceof TimeoutError || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.connection_lost), "error");
                }
                this.activity.hideProgress();
                return;
            }
            case 14: {
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                volleyError.getMessage();

                if (volleyError instanceof TimeoutError || (volleyError instanceof NetworkError)) {
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.connection_lost), "error");
                }
                this.activity.hideProgress();
                return;
            }
            // Shows the connection-lost toast for every error type, not just timeouts and network
            // errors as the numbered cases do.
            default: {
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                volleyError.toString();
                ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.connection_lost), "error");
                this.activity.hideProgress();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // A reply that comes after the screen is gone finds its database closed (onDestroy).
        if (this.activity.isDestroyed()) {
            return;
        }
        // The success switch uses the same requestCode as the error switch. Even codes, plus 11
        // and 13, have their own parsing; any other code is treated as a payment-method list.
        switch (this.requestCode) {
            // Reads the reply to a virtual-account order. Activity fields are overwritten on each
            // entry, so with several entries the last one's values remain. Every entry still adds
            // its own instruction item.
            case 0: {
                String result = (String) response;
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                // Progress is hidden before parsing starts, so each outcome below only has to add
                // a toast or a view.
                this.activity.hideProgress();
                try {
                    JSONObject jObj = new JSONObject(result);
                    // getBoolean throws when "success" is absent, which sends the reply to the
                    // catch. A false value skips to the server's "message" toast below.
                    if (jObj.getBoolean("success")) {
                        // A successful reply without "data" is treated as a failed order.
                        if (jObj.has("data")) {
                            JSONArray data = jObj.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject objectdata = data.getJSONObject(i);
                                this.activity.paymentName = objectdata.getString("payment_name");
                                this.activity.paymentCategory = objectdata.getString("payment_category");
                                // For this kind of order the stored payment code is the
                                // virtual-account number.
                                this.activity.paymentCode = objectdata.getString("va_number");
                                this.activity.totalPayment = objectdata.getString("total_amount");
                                this.activity.paymentImageUrl = objectdata.getString("img");
                                // A non-numeric time_left throws NumberFormatException, which is
                                // caught here like a JSONException.
                                this.activity.hours_payment = Double.parseDouble(objectdata.getString("time_left"));
                                // Called once per entry, using that entry's category, and before
                                // that entry's instruction item is added to paymentInstructions.
                                this.activity.showPaymentInstructions(this.activity.paymentCategory);
                                ModelInstructions mi = new ModelInstructions();
                                mi.setPayment_name(objectdata.getString("payment_name"));
                                mi.setMetod_instruction_payget(objectdata.getString("metod_instruction_payget"));
                                mi.setInstruction_payget(objectdata.getString("instruction_payget"));
                                // A single entry is shown expanded. With two or more, for example
                                // length 2, since 2 < 2 is false, every item starts collapsed.
                                if (data.length() < 2) {
                                    mi.setExpanded(Boolean.valueOf(true));
                                } else {
                                    mi.setExpanded(Boolean.valueOf(false));
                                }
                                this.activity.paymentInstructions.add(mi);
                                // Runs once per data entry, after everything else for that entry
                                // has been stored. Its Integer result is unboxed and not kept.
                                this.activity.ticketCart.clearNamedTable().intValue();
                            }
                            return;
                        } else {
                            ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.order_failed), "error");
                            return;
                        }
                    }
                    // Reached only when "success" is false. The server's message becomes the toast
                    // text.
                    result = jObj.getString("message");
                    ClassLib.ToastShow(this.activity.getApplicationContext(), result, "error");
                    this.activity.hideProgress();
                    return;
                } catch (JSONException | NumberFormatException e2) {
                    e2.printStackTrace();
                    ClassLib.ToastShow(this.activity.getApplicationContext(), e2.getMessage(), "error");
                    e2.getMessage();
                    this.activity.hideProgress();
                    return;
                }
            }
            // Reads the reply to an e-wallet order. Which screen comes next depends on bank_code:
            // OVO opens an in-app dialog, ShopeePay goes through loadWebUrl, and any other wallet
            // opens WebViewEwallet.
            case 2: {
                String result = (String) response;
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                this.activity.hideProgress();
                try {
                    JSONObject jObj = new JSONObject(result);
                    if (jObj.getBoolean("success")) {
                        if (jObj.has("data")) {
                            JSONArray data = jObj.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject objectdata = data.getJSONObject(i);
                                this.activity.paymentName = objectdata.getString("payment_name");
                                this.activity.totalPayment = objectdata.getString("total_amount");
                                this.activity.paymentImageUrl = objectdata.getString("img");
                                this.activity.hours_payment = Double.parseDouble(objectdata.getString("time_left"));
                                // Parsed like time_left; a non-numeric payment_limit throws
                                // NumberFormatException into this catch.
                                this.activity.paymentLimit = Double.parseDouble(objectdata.getString("payment_limit"));
                                // The desktop and QR values are not used further on. Reading them
                                // still requires both keys, so a reply missing either one goes to
                                // the catch.
                                String desktopWebCheckoutUrl = objectdata.getString("desktop_web_checkout_url");
                                String qrCheckoutString = objectdata.getString("qr_checkout_string");
                                String mobileWebCheckoutUrl = objectdata.getString("mobile_web_checkout_url");
                                String mobileDeeplinkCheckoutUrl = objectdata.getString("mobile_deeplink_checkout_url");
                                this.activity.mobileNumber = objectdata.getString("mobile_number");
                                String bankCode = objectdata.getString("bank_code");
                                // The selection dialog is dismissed before the OVO dialog opens,
                                // and the OVO dialog receives the parsed payment limit.
                                if (bankCode.equals("ID_OVO")) {
                                    this.activity.dialog.dismiss();
                                    this.activity.showOvoPaymentDialog(this.activity.paymentLimit);
                                } else if (bankCode.equals("ID_SHOPEEPAY")) {
                                    // ShopeePay uses only the deeplink URL. If it is empty, the
                                    // user sees link_not_found and no page opens. The dialog is
                                    // dismissed either way.
                                    if (mobileDeeplinkCheckoutUrl.isEmpty()) {
                                        mobileDeeplinkCheckoutUrl = "";
                                    }
                                    if (mobileDeeplinkCheckoutUrl.isEmpty()) {
                                        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.link_not_found), "error");
                                    } else {
                                        this.activity.loadWebUrl(mobileDeeplinkCheckoutUrl);
                                    }
                                    this.activity.dialog.dismiss();
                                } else {
                                    // A non-empty deeplink takes the place of the mobile web URL.
                                    // For example, an empty deeplink with a non-empty web URL
                                    // opens the web URL, and both empty gives the link_not_found
                                    // toast.
                                    if (!mobileDeeplinkCheckoutUrl.isEmpty()) {
                                        mobileWebCheckoutUrl = mobileDeeplinkCheckoutUrl;
                                    }
                                    if (mobileWebCheckoutUrl.isEmpty()) {
                                        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.link_not_found), "error");
                                    } else {
                                        Intent intent = new Intent(this.activity.getApplicationContext(), WebViewEwallet.class);
                                        intent.putExtra("payment_name", this.activity.getString(R.string.waiting_payment));
                                        intent.putExtra("link_url", mobileWebCheckoutUrl);
                                        // This branch passes the activity's randomDigits9 as the
                                        // order id. The order-reply branch below passes orderCode
                                        // from the reply instead.
                                        intent.putExtra("id_order", this.activity.randomDigits9);
                                        intent.putExtra("payment_limit", this.activity.paymentLimit);
                                        intent.putExtra("bank_code", bankCode);
                                        intent.putExtra("type", "expen");
                                        this.activity.startActivity(intent);
                                    }
                                    this.activity.dialog.dismiss();
                                }
                                // Instruction items are built the same way as in the
                                // virtual-account branch, after the wallet screen has been chosen
                                // for this entry.
                                ModelInstructions mi = new ModelInstructions();
                                mi.setPayment_name(objectdata.getString("payment_name"));
                                mi.setMetod_instruction_payget(objectdata.getString("metod_instruction_payget"));
                                mi.setInstruction_payget(objectdata.getString("instruction_payget"));
                                if (data.length() < 2) {
                                    mi.setExpanded(Boolean.valueOf(true));
                                } else {
                                    mi.setExpanded(Boolean.valueOf(false));
                                }
                                this.activity.paymentInstructions.add(mi);
                                // Runs once per data entry, just as in the virtual-account branch.
                                this.activity.ticketCart.clearNamedTable().intValue();
                            }
                            return;
                        } else {
                            ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.order_failed), "error");
                            return;
                        }
                    }
                    // Reached only when "success" is false. It shows the server's message.
                    result = jObj.getString("message");
                    ClassLib.ToastShow(this.activity.getApplicationContext(), result, "error");
                    this.activity.hideProgress();
                    return;
                } catch (JSONException | NumberFormatException e2) {
                    e2.printStackTrace();
                    ClassLib.ToastShow(this.activity.getApplicationContext(), e2.getMessage(), "error");
                    e2.getMessage();
                    this.activity.hideProgress();
                    return;
                }
            }
            // Same flow as the virtual-account branch, except that the stored payment code comes
            // from "qr_string" instead of "va_number".
            case 4: {
                String responseBody = (String) response;
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                this.activity.hideProgress();
                try {
                    JSONObject jObj = new JSONObject(responseBody);
                    if (jObj.getBoolean("success")) {
                        if (jObj.has("data")) {
                            JSONArray data = jObj.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject objectdata = data.getJSONObject(i);
                                this.activity.paymentName = objectdata.getString("payment_name");
                                this.activity.paymentCategory = objectdata.getString("payment_category");
                                // The QR string takes the place of the account number in
                                // paymentCode.
                                this.activity.paymentCode = objectdata.getString("qr_string");
                                this.activity.totalPayment = objectdata.getString("total_amount");
                                this.activity.paymentImageUrl = objectdata.getString("img");
                                this.activity.hours_payment = Double.parseDouble(objectdata.getString("time_left"));
                                // Called per entry before that entry's instruction item is added,
                                // just as in the virtual-account branch.
                                this.activity.showPaymentInstructions(this.activity.paymentCategory);
                                ModelInstructions mi = new ModelInstructions();
                                mi.setPayment_name(objectdata.getString("payment_name"));
                                mi.setMetod_instruction_payget(objectdata.getString("metod_instruction_payget"));
                                mi.setInstruction_payget(objectdata.getString("instruction_payget"));
                                if (data.length() < 2) {
                                    mi.setExpanded(Boolean.valueOf(true));
                                } else {
                                    mi.setExpanded(Boolean.valueOf(false));
                                }
                                this.activity.paymentInstructions.add(mi);
                                this.activity.ticketCart.clearNamedTable().intValue();
                            }
                            return;
                        } else {
                            ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.order_failed), "error");
                            return;
                        }
                    }
                    responseBody = jObj.getString("message");
                    ClassLib.ToastShow(this.activity.getApplicationContext(), responseBody, "error");
                    this.activity.hideProgress();
                    return;
                } catch (JSONException | NumberFormatException e222) {
                    e222.printStackTrace();
                    ClassLib.ToastShow(this.activity.getApplicationContext(), e222.getMessage(), "error");
                    e222.getMessage();
                    this.activity.hideProgress();
                    return;
                }
            }
            // Loads the voucher details. The loading view is hidden and the content and footer are
            // shown before parsing, and showEmptyState then handles each failure. This branch
            // never calls hideProgress.
            case 6: {
                String success = (String) response;
                this.activity.binding.layLoad.setVisibility(View.GONE);
                this.activity.binding.contentLayout.setVisibility(View.VISIBLE);
                this.activity.binding.layTidakAda.setVisibility(View.GONE);
                this.activity.binding.layFooter.setVisibility(View.VISIBLE);

                try {
                    JSONObject jObj = new JSONObject(success);
                    if (jObj.getBoolean("success")) {
                        if (jObj.has("data")) {
                            JSONArray data = jObj.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject objectdata = data.getJSONObject(i);
                                // Several values read in this loop, such as "id", description,
                                // type, price and includes, are never used. getString still
                                // requires each key, so a reply missing any of them shows the
                                // empty state.
                                objectdata.getString("id");
                                this.activity.expenId = objectdata.getString("id_expen");
                                this.activity.eventName = objectdata.getString("title_expen");

                                String title = objectdata.getString("title");
                                String description = objectdata.getString("description");
                                String type = objectdata.getString("type");
                                String price = objectdata.getString("price");
                                String discount = objectdata.getString("discount");
                                String isvalidDateVisit = objectdata.getString("isvalid_date_visit");
                                String isreservation = objectdata.getString("isreservation");
                                String isrefund = objectdata.getString("isrefund");
                                String reservationInfo = objectdata.getString("reservation_info");
                                String reservationPolicy = objectdata.getString("reservation_policy");
                                String redeemInfo = objectdata.getString("redeem_info");
                                String tnc = objectdata.getString("tnc"); //terms and condition
                                this.activity.validPeriodType = objectdata.getString("valid_period_type"); //selected_visit : after_selected_visit : until_date
                                this.activity.validPeriod = objectdata.getString("valid_period");
                                this.activity.validPeriodDate = objectdata.getString("valid_period_date");
                                String include = objectdata.getString("includes");
                                String img = objectdata.getString("img");

                                // update views
                                activity.binding.tvTitleExpen.setText(activity.eventName);
                                activity.binding.tvTitleVoucher.setText(title);
                                // Only the exact string "1" counts as available. Any other value,
                                // such as "0" or "true", gives the negative label.
                                String reservationStatus = isreservation.equals("1") ? "Reservation Available" : "No Reservation Needed";
                                String refundStatus = isrefund.equals("1") ? "Refund Available" : "Non-refundable";
                                activity.binding.tvIsreservation.setText(reservationStatus);
                                activity.binding.tvIsrefund.setText(refundStatus);
                                // The date shown is the visit date held by the activity, not a
                                // value from this reply.
                                activity.binding.dateView.setText(ClassLib.format_date2(activity.selectedDate));

                                String validity;
                                // For example, type "after_selected_visit" with valid_period "3"
                                // gives the valid_for text, then 3, then the
                                // days_from_the_selected_date text, joined by spaces. An unknown
                                // type leaves the validity text blank.
                                if (activity.validPeriodType.equals("selected_visit")) {
                                    validity = activity.getString(R.string.valid_on_selected_date);
                                } else if (activity.validPeriodType.equals("after_selected_visit")) {
                                    validity = activity.getString(R.string.valid_for) + " " + activity.validPeriod + " " + activity.getString(R.string.days_from_the_selected_date);
                                } else if (activity.validPeriodType.equals("until_date")) {
                                    validity = activity.getString(R.string.valid_until) + " " + ClassLib.format_date2(activity.validPeriodDate);
                                } else {
                                    validity = "";
                                }
                                activity.binding.tvIsvalidDateVisit.setText(validity);

                                // The outline colour is used as both the placeholder and the error
                                // image. Memory caching is skipped, so the banner is decoded again
                                // on each load. The second apply adds the circular crop.
                                Glide.with(activity.getApplicationContext()).load(img)
                                        .apply((((new RequestOptions().placeholder(R.color.outline))
                                                .error(R.color.outline)).skipMemoryCache(true)).dontTransform())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(activity.binding.ivBanner);

                            }
                        } else {
                            // Reached when "success" is true but "data" is absent.
                            activity.showEmptyState();
                        }
                    } else {
                        activity.showEmptyState();
                    }
                } catch (JSONException e2222) {
                    activity.showEmptyState();
                }
                return;
            }
            // Reads the booking reply. The per-entry reads only require that each key is present,
            // and their values are not stored.
            case 8: {
                String resultBooking = (String) response;
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                activity.hideProgress();
                try {
                    JSONObject jObj = new JSONObject(resultBooking);
                    if (jObj.getBoolean("success")) {
                        if (jObj.has("data")) {
                            JSONArray data = jObj.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject objectdata = data.getJSONObject(i);

                                objectdata.getString("bank_code");
                                objectdata.getString("total_amount");
                                objectdata.getString("time_left");
                                objectdata.getString("payment_limit");
                                objectdata.getString("img");
                            }

                            // Runs once after the loop, whenever "data" is present, even if the
                            // array is empty.
                            activity.createCardToken();

                            return;
                        } else {
                            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.order_failed), "error");
                            return;
                        }
                    }
                    // Reached only when "success" is false. It shows the server's message.
                    resultBooking = jObj.getString("message");
                    ClassLib.ToastShow(activity.getApplicationContext(), resultBooking, "error");
                    activity.hideProgress();

                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    activity.hideProgress();
                }

                return;
            }
            // Reads the reply to an order placed with an e-wallet. It uses the same wallet routing
            // as the e-wallet branch, but keeps the reply's own id_order and does not dismiss the
            // selection dialog.
            case 11: {
                String result2 = (String) response;
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                this.activity.hideProgress();
                try {
                    JSONObject jObj2 = new JSONObject(result2);
                    if (jObj2.getBoolean("success")) {
                        if (jObj2.has("data")) {
                            JSONArray data2 = jObj2.getJSONArray("data");
                            for (int i = 0; i < data2.length(); i++) {
                                JSONObject objectdata2 = data2.getJSONObject(i);
                                // Kept on the activity, then passed as id_order to WebViewEwallet
                                // below.
                                this.activity.orderCode = objectdata2.getString("id_order");
                                String bankCode = objectdata2.getString("bank_code");
                                String totalAmount = objectdata2.getString("total_amount");
                                // The desktop and QR values are read but not used. Their keys must
                                // still be present.
                                String desktopWebCheckoutUrl = objectdata2.getString("desktop_web_checkout_url");
                                String qrCheckoutString = objectdata2.getString("qr_checkout_string");
                                String mobileWebCheckoutUrl = objectdata2.getString("mobile_web_checkout_url");
                                String mobileDeeplinkCheckoutUrl = objectdata2.getString("mobile_deeplink_checkout_url");
                                this.activity.mobileNumber = objectdata2.getString("mobile_number");
                                // The reply has no time_left, so only payment_limit is parsed as a
                                // number here. A non-numeric value goes to the catch.
                                this.activity.paymentLimit = Double.parseDouble(objectdata2.getString("payment_limit"));
                                if (bankCode.equals("ID_OVO")) {
                                    this.activity.showOvoPaymentDialog(this.activity.paymentLimit);
                                } else if (bankCode.equals("ID_SHOPEEPAY")) {
                                    if (mobileDeeplinkCheckoutUrl.isEmpty()) {
                                        mobileDeeplinkCheckoutUrl = "";
                                    }
                                    if (mobileDeeplinkCheckoutUrl.isEmpty()) {
                                        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.link_not_found), "error");
                                    } else {
                                        this.activity.loadWebUrl(mobileDeeplinkCheckoutUrl);
                                    }
                                } else {
                                    // Same choice as in the e-wallet branch: a non-empty deeplink
                                    // is preferred over the mobile web URL.
                                    if (!mobileDeeplinkCheckoutUrl.isEmpty()) {
                                        mobileWebCheckoutUrl = mobileDeeplinkCheckoutUrl;
                                    }
                                    if (mobileWebCheckoutUrl.isEmpty()) {
                                        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.link_not_found), "error");
                                    } else {
                                        Intent intent = new Intent(this.activity.getApplicationContext(), WebViewEwallet.class);
                                        intent.putExtra("payment_name", this.activity.getString(R.string.waiting_payment));
                                        intent.putExtra("link_url", mobileWebCheckoutUrl);
                                        intent.putExtra("id_order", this.activity.orderCode);
                                        intent.putExtra("payment_limit", this.activity.paymentLimit);
                                        intent.putExtra("bank_code", bankCode);
                                        intent.putExtra("type", "expen");
                                        this.activity.startActivity(intent);
                                    }
                                }
                            }
                            return;
                        }
                        // Reached when "success" is true but "data" is absent.
                        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getString(R.string.order_failed), "error");
                        return;
                    }
                    result2 = jObj2.getString("message");
                    ClassLib.ToastShow(this.activity.getApplicationContext(), result2, "error");
                    this.activity.hideProgress();
                    return;
                } catch (JSONException | NumberFormatException e22) {
                    e22.printStackTrace();
                    ClassLib.ToastShow(this.activity.getApplicationContext(), e22.getMessage(), "error");
                    e22.getMessage();
                    this.activity.hideProgress();
                    return;
                }
            }
            // Reads the order-completion reply. Only the "success" flag matters, and this branch
            // never reads "data".
            case 13: {
                String resultCompleted = (String) response;
                String galnorenApiKey = PaymentMethodExpen.galnorenApiKey;
                activity.hideProgress();
                try {
                    JSONObject jObj3 = new JSONObject(resultCompleted);
                    if (jObj3.getBoolean("success")) {
                        activity.showOrderCompletedDialog();

                    } else {
                        // A missing "message" here throws into the catch below, which toasts the
                        // exception's own text instead.
                        resultCompleted = jObj3.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), resultCompleted, "error");
                        activity.hideProgress();
                    }
                } catch (JSONException e2222) {
                    e2222.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), e2222.getMessage(), "error");
                    activity.hideProgress();
                }

                return;
            }
            default:
                // Any other success code is parsed as the list of payment methods.
                parsePaymentMethods(response);
        }
    }
}
