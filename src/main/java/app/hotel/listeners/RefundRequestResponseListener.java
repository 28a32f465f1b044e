/*
 * Handles the refund-eligibility response for an order and fills the RefundRequestHotel screen. On
 * a network error it swaps the content for a no-internet error layout with a retry button. On
 * success it parses the data array, stores the order, amount, hotel, dates and guest counts on the
 * activity, where RefundClickListener later reads them, and fills the summary and the refundable
 * or non-refundable status. success false, a missing data key or any missing field shows the
 * activity's empty state.
 */
package app.hotel.listeners;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.RefundRequestHotel;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RefundRequestResponseListener implements Response.Listener, Response.ErrorListener {
    public final RefundRequestHotel activity;

    public RefundRequestResponseListener(RefundRequestHotel activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        RefundRequestHotel refundRequest = this.activity;
        refundRequest.binding.contentLayout.setVisibility(View.GONE);
        refundRequest.binding.errorLayout.setVisibility(View.VISIBLE);
        refundRequest.binding.progressView.setVisibility(View.GONE);
        refundRequest.binding.infoLayout.setVisibility(View.GONE);
        refundRequest.binding.errorImage.setVisibility(View.VISIBLE);
        refundRequest.binding.retryButton.setVisibility(View.VISIBLE);
        refundRequest.binding.errorTitle.setText(R.string.no_internet_connection);
        refundRequest.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object response) {
        String response2 = (String) response;
        RefundRequestHotel refundRequest = this.activity;
        // Content is revealed before parsing; failures below then call showEmptyState on top of
        // it.
        refundRequest.binding.progressView.setVisibility(View.GONE);
        refundRequest.binding.contentLayout.setVisibility(View.VISIBLE);
        refundRequest.binding.errorLayout.setVisibility(View.GONE);
        refundRequest.binding.contentLayout.setVisibility(View.VISIBLE);

        try {
            JSONObject jObj = new JSONObject(response2);
            if (!jObj.getBoolean("success")) {
                refundRequest.showEmptyState();
                return;
            }
            if (!jObj.has("data")) {
                refundRequest.showEmptyState();
                return;
            }
            JSONArray data = jObj.getJSONArray("data");
            // Each element overwrites the same fields and views, so with several entries the last
            // one is what stays on screen.
            for (int i = 0; i < data.length(); i++) {
                JSONObject baseJsonObj = data.getJSONObject(i);
                // getString throws on any missing key; fields assigned before that point keep
                // their new values while the rest keep their old ones.
                String id = baseJsonObj.getString("id_order");
                String refundStatus = baseJsonObj.getString("isrefund");
                refundRequest.tnc = baseJsonObj.getString("tnc");
                refundRequest.nominalRefund = baseJsonObj.getString("nominal_rerund");
                refundRequest.hotelName = baseJsonObj.getString("hotel_name");
                refundRequest.checkInDate = baseJsonObj.getString("check_in_date");
                refundRequest.checkOutDate = baseJsonObj.getString("check_out_date");
                refundRequest.roomQty = baseJsonObj.getString("room_qty");
                refundRequest.adultQty = baseJsonObj.getString("adult_qty");
                refundRequest.childrenQty = baseJsonObj.getString("children_qty");
                refundRequest.nights = baseJsonObj.getString("night");
                // order_date is read and discarded, but a missing key still throws and leads to
                // the empty state.
                baseJsonObj.getString("order_date");
                refundRequest.binding.orderIdText.setText("Order ID : " + id);
                // Joins counts with resource labels; room_qty 2, adult_qty 2, children_qty 1 and
                // night 3 give those four numbers in that order, each followed by its label and
                // separated by bullets.
                refundRequest.binding.ticketText.setText(refundRequest.roomQty + " " + refundRequest.getString(R.string.room) + " • " + refundRequest.adultQty + " " + refundRequest.getString(R.string.adult) + " • " + refundRequest.childrenQty + " " + refundRequest.getString(R.string.children) + " • " + refundRequest.nights + " " + refundRequest.getString(R.string.night));
                refundRequest.binding.priceText.setText("Rp " + ClassLib.currencyFormat(refundRequest.nominalRefund));
                refundRequest.binding.hotelNameText.setText(refundRequest.hotelName);
                // Both dates pass through ClassLib.format_date4 and are joined with a dash.
                refundRequest.binding.dateText.setText(ClassLib.format_date4(refundRequest.checkInDate) + " - " + ClassLib.format_date4(refundRequest.checkOutDate));
                // Only the exact string 1 counts as refundable; any other value, such as 0 or
                // true, shows non-refundable in the primary text colour.
                if (refundStatus.equals("1")) {
                    refundRequest.binding.statusIcon.setColorFilter(ContextCompat.getColor(refundRequest.getApplicationContext(), R.color.green), PorterDuff.Mode.SRC_IN);
                    refundRequest.binding.refundStatusText.setTextColor(refundRequest.getApplicationContext().getResources().getColor(R.color.green));
                    refundRequest.binding.refundStatusText.setText(R.string.refundable);
                } else {
                    refundRequest.binding.statusIcon.setColorFilter(ContextCompat.getColor(refundRequest.getApplicationContext(), R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                    refundRequest.binding.refundStatusText.setTextColor(refundRequest.getApplicationContext().getResources().getColor(R.color.colorTextPrimary));
                    refundRequest.binding.refundStatusText.setText(R.string.non_refundable);
                }
                // The refund note and its icon follow the same test, shown only for refundable
                // orders.
                refundRequest.binding.refundNoteView.setVisibility(refundStatus.equals("1") ? View.VISIBLE : View.GONE);
                refundRequest.binding.refundNoteIcon.setVisibility(refundStatus.equals("1") ? View.VISIBLE : View.GONE);
            }
        } catch (JSONException e) {
            refundRequest.showEmptyState();
        }
    }
}
