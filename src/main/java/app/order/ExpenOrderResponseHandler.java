/*
 * Turns the order-detail response for an expen order into the DetailOrderExpen2 screen. An error
 * callback swaps the loading views for a no-connection message. A success callback parses the JSON
 * and writes each item's title, price, guest, validity text, image and location into the
 * activity's binding. It also sets the status badge and the pay and cancel buttons, and starts a
 * countdown while payment is pending. Fees, discount, totalPayment, paymentTitle, paymentQty and
 * paymentDetails are stored on the activity, and malformed JSON or a missing required key ends in
 * the activity's showFailure.
 */
package app.order;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.callbacks.UiCountdownTimer;
import app.certificate.ActionClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPaymentDetail;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Handles both outcomes of ExpenOrderRequest. It fills DetailOrderExpen2's views and the fee,
 * discount, total and paymentDetails fields that DetailOrderClickListener reads later.
 */
public final class ExpenOrderResponseHandler implements Response.Listener, Response.ErrorListener {
    public final DetailOrderExpen2 expen;

    /**
     * Runs for any Volley failure, whatever its cause, and always shows the same no-connection
     * title and message; contentLayout and errorLayout are both made visible.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        DetailOrderExpen2 expen = this.expen;
        expen.binding.progressBar.setVisibility(View.GONE);
        expen.binding.contentLayout.setVisibility(View.VISIBLE);
        expen.binding.loadingLayout.setVisibility(View.GONE);
        expen.binding.retryLayout.setVisibility(View.GONE);
        expen.binding.retryButton.setVisibility(View.VISIBLE);
        expen.binding.errorLayout.setVisibility(View.VISIBLE);
        expen.binding.errorTitle.setText(R.string.no_internet_connection);
        ((TextView) expen.binding.errorMessage).setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    /**
     * The body arrives as a raw String. Loading views are hidden before parsing, so they are gone
     * even when parsing fails and showFailure runs.
     */
    @Override
    public final void onResponse(Object object) {
        String response = (String) object;
        DetailOrderExpen2 expen = this.expen;
        expen.binding.loadingLayout.setVisibility(View.GONE);
        expen.binding.progressBar.setVisibility(View.GONE);
        expen.binding.contentLayout.setVisibility(View.VISIBLE);
        expen.binding.progressBar.setVisibility(View.GONE);

        try {
            JSONObject json = new JSONObject(response);
            // getBoolean throws when success is absent or not a boolean, which also reaches
            // showFailure through the catch.
            boolean success = json.getBoolean("success");
            if (!success) {
                expen.showFailure();
            } else {
                if (json.has("data")) {
                    JSONArray data = json.getJSONArray("data");

                    // Every item writes to the same views and activity fields, so with several
                    // items the last one's values remain.
                    for (int i = 0; i < data.length(); ++i) {
                        JSONObject item = data.getJSONObject(i);
                        String orderId = item.getString("id_order");
                        String expenId = item.getString("id_expen");
                        String title = item.getString("title");
                        // time_left arrives as a string and is parsed as a double; further down it
                        // decides whether a waiting order is still payable.
                        double timeLeft = Double.parseDouble(item.getString("time_left"));
                        // These reads discard their values, yet getString still throws
                        // JSONException for an absent key, so each of these keys is required.
                        item.getString("date_order");
                        item.getString("total_ticket");
                        item.getString("type_order");
                        item.getString("total_amount");
                        expen.fees = item.getString("fees");
                        expen.discount = item.getString("disc");
                        expen.totalPayment = item.getString("total_payment");
                        String selectedDate = item.getString("selected_date");
                        String validPeriodType = item.getString("valid_period_type");
                        String validPeriod = item.getString("valid_period");
                        String validPeriodDate = item.getString("valid_period_date");
                        item.getString("valid_date");
                        String guestName = item.getString("guest_fullname");
                        String location = item.getString("location");
                        item.getString("valid_day");
                        String namingDay = item.getString("naming_day");
                        String status = item.getString("status");
                        String img = item.getString("img");
                        // An empty naming_day leaves openDayText as it was.
                        if (!namingDay.isEmpty()) {
                            expen.binding.openDayText.setText("Open " + ClassLib.ucWords(namingDay));
                        }

                        expen.binding.titleText.setText(title);
                        expen.binding.orderIdLabel.setText("Order ID : " + orderId);
                        // Price shows an "Rp" amount only when ClassLib.konv_str_int of
                        // totalPayment is above zero, otherwise FREE.
                        String price = ClassLib.konv_str_int(expen.totalPayment) > 0 ? "Rp " + ClassLib.currencyFormat(expen.totalPayment) : "FREE";
                        ((TextView) expen.binding.priceText).setText(price);
                        expen.binding.orderIdValue.setText(orderId);
                        expen.binding.guestNameText.setText(guestName);
                        String validText;
                        // Validity text depends on the period type. selected_visit shows
                        // selected_date, and after_selected_visit adds valid_period days to
                        // selected_date, so a valid_period of "3" passes 3 to ClassLib.add_date.
                        // until_date shows valid_period_date, and any other type leaves the text
                        // empty.
                        if (validPeriodType.equals("selected_visit")) {
                            validText = expen.getString(R.string.valid_for) + " " + ClassLib.format_date2(selectedDate);
                        } else if (validPeriodType.equals("after_selected_visit")) {
                            int days = Integer.parseInt(validPeriod);
                            String validUntil = ClassLib.add_date(selectedDate, days);
                            validText = expen.getString(R.string.valid_until) + " " + ClassLib.format_date2(validUntil);
                        } else if (validPeriodType.equals("until_date")) {
                            validText = expen.getString(R.string.valid_until) + " " + ClassLib.format_date2(validPeriodDate);
                        } else {
                            validText = "";
                        }

                        ((TextView) expen.binding.validText).setText(validText);
                        // Loads img into imageView cropped to a circle, showing the outline color
                        // while loading and on failure.
                        Glide.with(expen.getApplicationContext()).load(img).apply(((RequestOptions) (new RequestOptions()).placeholder(R.color.outline)).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(expen.binding.imageView);
                        ((TextView) expen.binding.headerTitleText).setText(title);
                        expen.binding.locationText.setText(location);
                        expen.binding.detailButton.setOnClickListener(new ActionClickListener(expen, 11, expenId));
                        // Status codes: 0 failed, 1 paid, 2 canceled, 3 waiting, 4 processing, 5 redeemed, 20 expired
                        String statusLabel;
                        // Status 0 and unlisted statuses set only the label, leaving badge colors
                        // and button visibility as the layout or an earlier pass left them; an
                        // unlisted status gets an empty label.
                        if (status.equals("0")) {
                            statusLabel = expen.getString(R.string.failed);
                        } else if (status.equals("1")) {
                            expen.binding.statusText.setBackgroundResource(R.drawable.green_background);
                            ((TextView) expen.binding.statusText).setTextColor(Color.parseColor("#219653"));
                            expen.binding.payButton.setVisibility(View.GONE);
                            expen.binding.cancelButton.setVisibility(View.GONE);
                            statusLabel = expen.getString(R.string.paid);
                        } else if (status.equals("2")) {
                            expen.binding.payButton.setVisibility(View.GONE);
                            expen.binding.cancelButton.setVisibility(View.GONE);
                            statusLabel = expen.getString(R.string.canceled);
                        } else if (status.equals("3")) {
                            // Status 3 counts as payable only while time_left is above zero; at
                            // zero or below it is shown as expired with both buttons hidden.
                            if (timeLeft > 0.0) {
                                expen.binding.payButton.setVisibility(View.VISIBLE);
                                expen.binding.statusText.setBackgroundResource(R.drawable.waiting_payment_background);
                                ((TextView) expen.binding.statusText).setTextColor(Color.parseColor("#f2994a"));
                                expen.binding.cancelButton.setVisibility(View.VISIBLE);
                                // Each pass through this branch starts its own UiCountdownTimer
                                // from the remaining time.
                                statusLabel = expen.getString(R.string.waiting_payment);
                                // Remaining time converted to milliseconds for the countdown
                                long millisLeft = (long) app.util.StringUtils.multiply(timeLeft, 60.0, 60.0, 1000.0);
                                (new UiCountdownTimer(expen, millisLeft, 10)).start();
                            } else {
                                expen.binding.payButton.setVisibility(View.GONE);
                                expen.binding.cancelButton.setVisibility(View.GONE);
                                expen.binding.statusText.setBackgroundResource(R.drawable.grey2_background);
                                ((TextView) expen.binding.statusText).setTextColor(Color.parseColor("#3e3e3e"));
                                statusLabel = expen.getString(R.string.expired);
                            }
                        } else if (status.equals("4")) {
                            expen.binding.statusText.setBackgroundResource(R.drawable.button_pink_background);
                            ((TextView) expen.binding.statusText).setTextColor(Color.parseColor("#E01A21"));
                            expen.binding.payButton.setVisibility(View.GONE);
                            expen.binding.cancelButton.setVisibility(View.GONE);
                            statusLabel = expen.getString(R.string.processing_payment);
                        } else if (status.equals("5")) {
                            expen.binding.statusText.setBackgroundResource(R.drawable.button_blue_soft_background);
                            ((TextView) expen.binding.statusText).setTextColor(Color.parseColor("#2f80ed"));
                            expen.binding.payButton.setVisibility(View.GONE);
                            expen.binding.cancelButton.setVisibility(View.GONE);
                            statusLabel = expen.getString(R.string.redeem);
                        } else if (status.equals("20")) {
                            expen.binding.payButton.setVisibility(View.GONE);
                            expen.binding.statusText.setBackgroundResource(R.drawable.grey2_background);
                            ((TextView) expen.binding.statusText).setTextColor(Color.parseColor("#3e3e3e"));
                            expen.binding.cancelButton.setVisibility(View.GONE);
                            statusLabel = expen.getString(R.string.expired);
                        } else {
                            statusLabel = "";
                        }

                        ((TextView) expen.binding.statusText).setText(statusLabel);
                        // Without payment_detail, the summary text and the tap handler on
                        // paymentDetailLayout are left untouched.
                        if (item.has("payment_detail")) {
                            JSONArray paymentDetail = item.getJSONArray("payment_detail");
                            String summary = "";

                            for (int j = 0; j < paymentDetail.length(); ++j) {
                                JSONObject detailJson = paymentDetail.getJSONObject(j);
                                // paymentTitle and paymentQty are activity fields reused as
                                // scratch values, so after the loop they hold the last entry's qty
                                // and its possibly shortened title.
                                expen.paymentTitle = detailJson.getString("title");
                                expen.paymentQty = detailJson.getString("qty");
                                ModelPaymentDetail detail = new ModelPaymentDetail();
                                detail.setTitle(detailJson.getString("title"));
                                detail.setQty(detailJson.getString("qty"));
                                detail.setPrice(detailJson.getString("price"));
                                // The model keeps the full title; the shortening below applies
                                // only to the summary text.
                                expen.paymentDetails.add(detail);
                                // A title over 15 characters keeps its first 15 plus "...":
                                // "Weekend Family Pass" (19) becomes "Weekend Family ...". Entries
                                // join with ", ", as in "Adult (x2), Child (x1)".
                                if (expen.paymentTitle.length() > 15) {
                                    expen.paymentTitle = expen.paymentTitle.substring(0, 15) + "...";
                                }

                                if (!summary.isEmpty()) {
                                    summary = summary + ", " + expen.paymentTitle + " (x" + expen.paymentQty + ')';
                                } else {
                                    summary = summary + expen.paymentTitle + " (x" + expen.paymentQty + ')';
                                }
                            }

                            ((TextView) expen.binding.paymentDetailText).setText(summary);
                            // Code 4 opens the ticket sheet; it is attached only when
                            // payment_detail is present.
                            expen.binding.paymentDetailLayout.setOnClickListener(new DetailOrderClickListener(expen, 4));
                        }
                    }
                } else {
                    expen.showFailure();
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, a missing required key or a wrong value type all end here.
            expen.showFailure();
        }

    }

    public ExpenOrderResponseHandler(DetailOrderExpen2 expen) {
        this.expen = expen;
    }
}
