/*
 * Handles the reply to the checkout voucher request for a CheckoutExpen screen. One instance
 * serves as both the success and the error listener of a CheckoutVoucherRequest. A failure
 * switches the screen to the no-connection state with a retry button. A success parses a JSON body
 * with a "success" flag and a "data" array, then fills the merchant and voucher titles, the
 * reservation and refund labels, the visit date, the validity text and a round voucher image. A
 * false flag, a missing "data" key or any JSON error falls back to the activity's showEmptyState.
 */
package app.expen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.CheckoutExpen;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public final class CheckoutVoucherListener implements Response.Listener, Response.ErrorListener {
    /**
     * Screen whose view binding is written on every callback; visitDate is also read from it, so
     * it must be set before the reply arrives.
     */
    public final CheckoutExpen activity;

    public CheckoutVoucherListener(CheckoutExpen activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every Volley failure is shown as a lost connection. The error object is not inspected,
        // so server errors and timeouts look the same to the user.
        activity.binding.contentLayout.setVisibility(View.GONE);
        activity.binding.mainLayout.setVisibility(View.VISIBLE);
        activity.binding.loadingLayout.setVisibility(View.GONE);
        activity.binding.footerLayout.setVisibility(View.GONE);
        activity.binding.retryButton.setVisibility(View.VISIBLE);
        ((ImageView) activity.binding.errorImage).setVisibility(View.VISIBLE);
        activity.binding.errorTitle.setText(R.string.no_internet_connection);
        ((TextView) activity.binding.errorMessage).setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object response) {
        // The cast holds because the paired request is a StringRequest, which delivers the body as
        // a String.
        String s = (String)response;
        // Loading is hidden before parsing, so a reply that later fails to parse still ends on
        // content or the empty state rather than the spinner.
        activity.binding.loadingLayout.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.binding.mainLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject json = new JSONObject(s);
            // A missing or non-boolean "success" throws JSONException, which the catch below turns
            // into the empty state.
            Boolean status = json.getBoolean("success");
            if (status) {
                activity.binding.checkoutLayout.setVisibility(View.VISIBLE);
                if (json.has("data")) {
                    JSONArray values = json.getJSONArray("data");
                    // Each row writes to the same views, so with several rows the last row's
                    // values remain. An empty array changes nothing except showing checkoutLayout.
                    for(int j = 0; j < values.length(); j++) {
                        JSONObject row = values.getJSONObject(j);
                        // Every key below is read with getString, including ones not displayed
                        // here. A row missing any of them throws, and the whole screen drops to
                        // the empty state.
                        String id = row.getString("id");
                        String slug = row.getString("id_expen");
                        String slugMerchant = row.getString("title_expen");
                        String name = row.getString("title");
                        String desc = row.getString("description");
                        String type = row.getString("type");
                        String price = row.getString("price");
                        String discount = row.getString("discount");
                        String isvalidVisit = row.getString("isvalid_date_visit");
                        String isReservation = row.getString("isreservation");
                        String isRefund = row.getString("isrefund");
                        String reservationInfo = row.getString("reservation_info");
                        String reservationPolicy = row.getString("reservation_policy");
                        String redeemInfo = row.getString("redeem_info");
                        String tnc = row.getString("tnc");
                        String visitType = row.getString("valid_period_type");
                        String validPeriod = row.getString("valid_period");
                        String validUntil = row.getString("valid_period_date");
                        String includes = row.getString("includes");
                        String img = row.getString("img");

                        ((TextView)activity.binding.expenTitleText).setText(slugMerchant);
                        ((TextView)activity.binding.voucherTitleText).setText(name);

                        String stringIsReservation;
                        String stringIsRefund;
                        // Both flags are compared to the string "1". Any other value, such as "0",
                        // "true" or an empty string, picks the negative label.
                        if (isReservation.equals("1")) {
                            stringIsReservation = "Reservation Available";
                        }
                        else stringIsReservation = "No Reservation Needed";

                        if (isRefund.equals("1")) {
                            stringIsRefund = "Refund Available";
                        }
                        else stringIsRefund = "Non-refundable";

                        activity.binding.reservationText.setText(stringIsReservation);
                        activity.binding.refundText.setText(stringIsRefund);
                        ((TextView)activity.binding.visitDateText).setText(ClassLib.format_date2(activity.visitDate));

                        // valid_period_type picks the wording. For example, "after_selected_visit"
                        // with valid_period "7" gives valid_for + " 7 " +
                        // days_from_the_selected_date. An unrecognised type leaves the label
                        // blank.
                        String stringValid = "";
                        if (visitType.equals("selected_visit")) { stringValid = activity.getString(R.string.valid_on_selected_date);}
                        else if (visitType.equals("after_selected_visit")) { stringValid = activity.getString(R.string.valid_for) + " " + validPeriod + " " + activity.getString(R.string.days_from_the_selected_date);}
                        else if (visitType.equals("until_date")) { stringValid = activity.getString(R.string.valid_until) + " " + ClassLib.format_date2(validUntil);}
                        activity.binding.validPeriodText.setText(stringValid);

                        // The load uses the application context, so it is not bound to the
                        // activity's lifecycle. The memory cache is skipped, so the image is
                        // fetched or decoded again each time. The circle crop comes from a second
                        // apply after the base options.
                        Glide.with(activity.getApplicationContext())
                                .load(img)
                                .apply(new RequestOptions()
                                        .placeholder(R.color.outline)
                                        .error(R.color.outline)
                                        .skipMemoryCache(true)
                                        .dontTransform())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(activity.binding.voucherImage);
                    }
                }
                else activity.showEmptyState();
            }
            else activity.showEmptyState();
        }
        catch (JSONException e) {activity.showEmptyState();}
    }
}
