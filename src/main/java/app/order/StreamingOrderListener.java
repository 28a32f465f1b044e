/*
 * Handles the network results and pull-to-refresh of the streaming order detail screen, writing
 * everything into the shared DetailOrderStreaming activity's binding and fields. The constructor's
 * type picks the branch: in onResponse, type 1 parses the order detail and fills the screen, and
 * other types treat the body as the reply to a send-receipt request. In onErrorResponse, type 2
 * shows a no-connection state and other types a failed-receipt toast. The fields written here
 * (ids, amounts, status, contacts, lists, countdown) are read later by OrderClickListener when the
 * user opens sheets, so those sheets show whatever the last parse stored.
 */
package app.order;

import app.adapter.OrderItemAdapter;
import app.callbacks.UiCountdownTimer;
import app.util.StringUtils;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPaymentDetail;
import id.obtalor.android.app.model.ModelVoucherOrderStreaming;
import id.obtalor.android.app.ui.order.DetailOrderStreaming;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StreamingOrderListener implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener {
    /**
     * Each callback reads type on its own: onResponse takes 1 as an order load and anything else
     * as a receipt reply, while onErrorResponse takes 2 as a load failure and anything else as a
     * failed receipt.
     */
    public final int type;
    public final DetailOrderStreaming activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.type) {
            case 2: {
                // Every Volley error, including timeouts and server errors, gets the no-internet
                // texts; content is hidden and the refresh spinner stopped so a pull can try
                // again.
                this.activity.binding.layContent.setVisibility(View.GONE);
                this.activity.binding.layMain.setVisibility(View.VISIBLE);
                this.activity.binding.layLoading.setVisibility(View.GONE);
                this.activity.binding.layEmpty.setVisibility(View.GONE);
                this.activity.binding.ivError.setVisibility(View.VISIBLE);
                this.activity.binding.layError.setVisibility(View.VISIBLE);
                this.activity.binding.tvErrorTitle.setText(R.string.no_internet_connection);
                this.activity.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                this.activity.binding.swipeRefresh.setRefreshing(false);
                return;
            }
            default: {
                // Other errors count as a failed receipt send: loading is hidden and a failure
                // toast shown, with the email dialog left open.
                this.activity.hideLoading();
                ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.receipt_failed_send), "error");
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.type) {
            case 1: {
                String body = (String) response;
                // Content is made visible before the body is checked; every failure path below
                // then switches to showErrorState.
                this.activity.binding.layLoading.setVisibility(View.GONE);
                this.activity.binding.layContent.setVisibility(View.VISIBLE);
                this.activity.binding.layMain.setVisibility(View.VISIBLE);
                this.activity.binding.layContent.setVisibility(View.VISIBLE);
                try {
                    JSONObject object = new JSONObject(body);
                    // A missing success key throws JSONException and reaches the same error state
                    // through the catch at the end.
                    if (!object.getBoolean("success")) {
                        this.activity.showErrorState();
                        return;
                    }

                    this.activity.binding.layLoading.setVisibility(View.GONE);
                    this.activity.binding.layContent.setVisibility(View.VISIBLE);
                    this.activity.binding.layMain.setVisibility(View.VISIBLE);
                    this.activity.binding.layContent.setVisibility(View.VISIBLE);
                    this.activity.binding.swipeRefresh.setRefreshing(false);
                    // Both lists are emptied before refilling, so a pull-to-refresh does not
                    // append the same vouchers and payment lines again.
                    this.activity.voucherList.clear();
                    this.activity.paymentDetailList.clear();
                    if (!object.has("data")) {
                        this.activity.showErrorState();
                        return;
                    }

                    // Each object in data overwrites the same activity fields and views, so with
                    // more than one order the last one wins, while the voucher and payment lists
                    // collect entries from all of them.
                    JSONArray dataArray = object.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject order = dataArray.getJSONObject(i);
                        // These fields outlive the response: OrderClickListener reads them when
                        // the payment, merchant and receipt pop-ups are opened.
                        this.activity.idOrder = order.getString("id_order");
                        String idProduct = order.getString("id_product");
                        String title = order.getString("title");
                        this.activity.merchantName = order.getString("merchant_name");
                        this.activity.merchantPhone = order.getString("merchant_phone");
                        this.activity.merchantEmail = order.getString("merchant_email");
                        // time_left arrives as a string; a non-numeric value throws
                        // NumberFormatException, which the catch turns into the error state.
                        double timeLeft = Double.parseDouble(order.getString("time_left"));
                        order.getString("date_order");
                        order.getString("total_ticket");
                        this.activity.typeOrder = order.getString("type_order");
                        order.getString("total_amount");
                        this.activity.fees = order.getString("fees");
                        this.activity.disc = order.getString("disc");
                        this.activity.totalPayment = order.getString("total_payment");
                        String validDateStart = order.getString("valid_date_start");
                        String validDateEnd = order.getString("valid_date_end");
                        this.activity.status = order.getString("status");
                        String img = order.getString("img");
                        this.activity.binding.tvValidDate.setText(ClassLib.format_date2(validDateStart) + " - " + ClassLib.format_date2(validDateEnd));
                        this.activity.binding.tvTitle.setText(title);
                        this.activity.binding.tvOrderId.setText("Order ID : " + this.activity.idOrder);
                        // Same rule as the payment sheet: a total that konv_str_int gives as 0 or
                        // less is shown as FREE.
                        String totalText = ClassLib.konv_str_int(this.activity.totalPayment) > 0
                                ? "Rp " + ClassLib.currencyFormat(this.activity.totalPayment)
                                : "FREE";
                        this.activity.binding.tvTotalPayment.setText(totalText);
                        // The placeholder shows while the image loads and when loading fails, and
                        // the image is cropped to a circle.
                        Glide.with(this.activity.getApplicationContext()).load(img)
                                .apply(new RequestOptions().placeholder(R.drawable.placeholder_obtalor).error(R.drawable.placeholder_obtalor))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(this.activity.binding.ivProduct);
                        // The voucher section is shown only for status 1, the paid state.
                        if (this.activity.status.equals("1")) {
                            this.activity.binding.rvVoucher.setVisibility(View.VISIBLE);
                            this.activity.binding.layVoucher.setVisibility(View.VISIBLE);
                        } else {
                            this.activity.binding.rvVoucher.setVisibility(View.GONE);
                            this.activity.binding.layVoucher.setVisibility(View.GONE);
                        }

                        this.activity.binding.tvMerchant.setText(this.activity.getString(R.string.by) + " " + this.activity.merchantName);
                        this.activity.binding.tvProductTitle.setText(title);
                        this.activity.binding.tvProductTitle2.setText(title);
                        // Tapping the product row opens its detail screen with this order's
                        // product id.
                        this.activity.binding.layProduct.setOnClickListener(new NavClickListener(this.activity, idProduct, 0));
                        String statusText;
                        // Status codes map to labels: 0 failed, 1 paid, 2 canceled, 3 waiting or
                        // expired by time left, 4 processing, 5 redeem, 20 expired, and any other
                        // code an empty label. Codes 0 and 2 leave the badge colours as they were,
                        // and 0 also leaves the timer and pay-now rows untouched.
                        if (this.activity.status.equals("0")) {
                            statusText = this.activity.getString(R.string.failed);
                        } else if (this.activity.status.equals("1")) {
                            this.activity.binding.tvStatus.setBackgroundResource(R.drawable.green_background);
                            this.activity.binding.tvStatus.setTextColor(Color.parseColor("#219653"));
                            this.activity.binding.layTimeLeft.setVisibility(View.GONE);
                            this.activity.binding.layPayNow.setVisibility(View.GONE);
                            statusText = this.activity.getString(R.string.paid);
                        } else if (this.activity.status.equals("2")) {
                            this.activity.binding.layTimeLeft.setVisibility(View.GONE);
                            this.activity.binding.layPayNow.setVisibility(View.GONE);
                            statusText = this.activity.getString(R.string.canceled);
                        } else if (this.activity.status.equals("3")) {
                            // Status 3 counts as waiting only while time_left is above 0; at 0 or
                            // below the order shows as expired with the timer and pay-now rows
                            // hidden.
                            if (timeLeft > 0.0) {
                                this.activity.binding.layTimeLeft.setVisibility(View.VISIBLE);
                                this.activity.binding.tvStatus.setBackgroundResource(R.drawable.waiting_payment_background);
                                this.activity.binding.tvStatus.setTextColor(Color.parseColor("#f2994a"));
                                this.activity.binding.layPayNow.setVisibility(View.VISIBLE);
                                statusText = this.activity.getString(R.string.waiting_payment);
                                // The countdown length in milliseconds is whatever
                                // StringUtils.multiply returns for time_left and the factors 60,
                                // 60 and 1000, truncated to long.
                                long millisLeft = (long) StringUtils.multiply(timeLeft, 60.0, 60.0, 1000.0);
                                // A timer from an earlier load is cancelled first, so a refresh
                                // never leaves two countdowns running on the same screen.
                                if (this.activity.countdown != null) {
                                    this.activity.countdown.cancel();
                                }
                                // The new timer is stored on the activity, so the next load can
                                // cancel it.
                                this.activity.countdown = new UiCountdownTimer(this.activity, millisLeft, 14);
                                this.activity.countdown.start();
                            } else {
                                this.activity.binding.layTimeLeft.setVisibility(View.GONE);
                                this.activity.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                                this.activity.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                                this.activity.binding.layPayNow.setVisibility(View.GONE);
                                statusText = this.activity.getString(R.string.expired);
                            }
                        } else if (this.activity.status.equals("4")) {
                            this.activity.binding.tvStatus.setBackgroundResource(R.drawable.button_pink_background);
                            this.activity.binding.tvStatus.setTextColor(Color.parseColor("#E01A21"));
                            this.activity.binding.layTimeLeft.setVisibility(View.GONE);
                            this.activity.binding.layPayNow.setVisibility(View.GONE);
                            statusText = this.activity.getString(R.string.processing_payment);
                        } else if (this.activity.status.equals("5")) {
                            this.activity.binding.tvStatus.setBackgroundResource(R.drawable.button_blue_soft_background);
                            this.activity.binding.tvStatus.setTextColor(Color.parseColor("#2f80ed"));
                            this.activity.binding.layTimeLeft.setVisibility(View.GONE);
                            this.activity.binding.layPayNow.setVisibility(View.GONE);
                            statusText = this.activity.getString(R.string.redeem);
                        } else if (this.activity.status.equals("20")) {
                            this.activity.binding.layTimeLeft.setVisibility(View.GONE);
                            this.activity.binding.tvStatus.setBackgroundResource(R.drawable.grey2_background);
                            this.activity.binding.tvStatus.setTextColor(Color.parseColor("#3e3e3e"));
                            this.activity.binding.layPayNow.setVisibility(View.GONE);
                            statusText = this.activity.getString(R.string.expired);
                        } else {
                            statusText = "";
                        }

                        this.activity.binding.tvStatus.setText(statusText);
                        // voucher_list is optional, but every field read for each voucher is
                        // required; one missing field ends the whole load in the error state.
                        if (order.has("voucher_list")) {
                            JSONArray voucherArray = order.getJSONArray("voucher_list");
                            for (int j = 0; j < voucherArray.length(); j++) {
                                JSONObject voucherObject = voucherArray.getJSONObject(j);
                                ModelVoucherOrderStreaming voucher = new ModelVoucherOrderStreaming();
                                voucher.setId(voucherObject.getString("id_voucher"));
                                voucher.setTitle_voucher(voucherObject.getString("title_voucher"));
                                voucher.setCode_voucher(voucherObject.getString("code_voucher"));
                                voucher.setPlatform(voucherObject.getString("platform"));
                                voucher.setLink_use(voucherObject.getString("link_use"));
                                this.activity.voucherList.add(voucher);
                            }

                            // The adapter is set only when at least one voucher was collected, and
                            // it gets the activity's list, which may also hold vouchers from
                            // earlier orders in data.
                            if (this.activity.voucherList.size() > 0) {
                                OrderItemAdapter adapter = new OrderItemAdapter(this.activity, this.activity.voucherList, 1);
                                this.activity.binding.rvVoucher.setAdapter(adapter);
                            }
                        }

                        if (order.has("payment_detail")) {
                            JSONArray paymentArray = order.getJSONArray("payment_detail");
                            String summary = "";
                            for (int j = 0; j < paymentArray.length(); j++) {
                                JSONObject paymentObject = paymentArray.getJSONObject(j);
                                // After the loop, paymentTitle and paymentQty on the activity hold
                                // the values of the last line in the array.
                                this.activity.paymentTitle = paymentObject.getString("title");
                                this.activity.paymentQty = paymentObject.getString("qty");
                                ModelPaymentDetail detail = new ModelPaymentDetail();
                                // The model gets the full title, read again from JSON, so the
                                // 15-character cut below changes only the activity field.
                                detail.setTitle(paymentObject.getString("title"));
                                detail.setQty(paymentObject.getString("qty"));
                                detail.setPrice(paymentObject.getString("price"));
                                this.activity.paymentDetailList.add(detail);
                                // Titles longer than 15 characters are cut to their first 15 plus
                                // "...", so "Premium Access Pass" becomes "Premium Access ...".
                                if (this.activity.paymentTitle.length() > 15) {
                                    this.activity.paymentTitle = this.activity.paymentTitle.substring(0, 15) + "...";
                                }

                                summary = !summary.isEmpty()
                                        ? summary + ", " + this.activity.paymentTitle + " (x" + this.activity.paymentQty + ")"
                                        : summary + this.activity.paymentTitle + " (x" + this.activity.paymentQty + ")";
                            }
                        }

                        // guest_contact, obtalor_contact and additional_info are required objects.
                        // If one is missing, a JSONException shows the error state, even though
                        // earlier views were already filled for this order.
                        JSONObject guestContact = order.getJSONObject("guest_contact");
                        String fullname = guestContact.getString("fullname");
                        String email = guestContact.getString("email");
                        String phone = guestContact.getString("phone");
                        this.activity.binding.tvGuestName.setText(fullname);
                        this.activity.binding.tvGuestEmail.setText(email);
                        this.activity.binding.tvGuestPhone.setText(phone);
                        // The contact values stored here are shown later in the contact sheet
                        // opened by OrderClickListener type 3.
                        JSONObject obtalorContact = order.getJSONObject("obtalor_contact");
                        this.activity.obtalorWhatsapp = obtalorContact.getString("whatsapp");
                        this.activity.obtalorEmail = obtalorContact.getString("email");
                        JSONObject additionalInfo = order.getJSONObject("additional_info");
                        String howToUseVoucher = additionalInfo.getString("how_to_use_voucher");
                        String tnc = additionalInfo.getString("tnc");
                        // The how-to-use and terms texts become dialog bodies through
                        // NavClickListener types 1 and 2, and the merchant row opens the merchant
                        // sheet through OrderClickListener type 8.
                        this.activity.binding.layHowToUse.setOnClickListener(new NavClickListener(this.activity, howToUseVoucher, 1));
                        this.activity.binding.layTnc.setOnClickListener(new NavClickListener(this.activity, tnc, 2));
                        this.activity.binding.layContactMerchant.setOnClickListener(new OrderClickListener(this.activity, 8));
                    }
                    return;
                } catch (JSONException | NumberFormatException e) {
                    this.activity.showErrorState();
                    return;
                }
            }
            default: {
                String body = (String) response;
                // The reply to the send-receipt request; loading is hidden first, whatever the
                // reply holds.
                this.activity.hideLoading();
                try {
                    if (new JSONObject(body).getBoolean("success")) {
                        this.activity.hideLoading();
                        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.receipt_successfully_sent_email), "success");
                        // Dismissed only if still showing, since its close icon may already have
                        // closed it while the request was running.
                        if (this.activity.sendEmailDialog.isShowing()) {
                            this.activity.sendEmailDialog.dismiss();
                        }
                    } else {
                        // A false success leaves the email dialog open and only shows the failure
                        // toast.
                        this.activity.hideLoading();
                        ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.receipt_failed_send), "error");
                    }
                } catch (JSONException e) {
                    // A malformed body is treated like a failed send.
                    this.activity.hideLoading();
                    ClassLib.ToastShow(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.receipt_failed_send), "error");
                }
                return;
            }
        }
    }

    public StreamingOrderListener(DetailOrderStreaming activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Pull-to-refresh only asks the activity to reload; in this class the spinner is stopped by
     * the type 1 success path and the type 2 error path.
     */
    @Override
    public final void onRefresh() {
        this.activity.loadData();
    }
}
