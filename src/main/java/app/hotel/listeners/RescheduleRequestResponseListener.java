/*
 * Handles both outcomes of the reschedule lookup and fills the reschedule screen through its view
 * binding. A network error swaps the page for a no-internet panel. A reply is parsed as JSON,
 * copied into the screen's fields and rendered, and the isreschedule flag drives the status icon,
 * status text, reschedule section and button. An unsuccessful, data-less or malformed reply falls
 * back to the screen's empty state.
 */
package app.hotel.listeners;

import android.graphics.PorterDuff;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.core.content.ContextCompat;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.RescheduleRequestHotel;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RescheduleRequestResponseListener implements Response.Listener, Response.ErrorListener {

    public final RescheduleRequestHotel activity;

    public RescheduleRequestResponseListener(RescheduleRequestHotel activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every Volley error, whether a timeout or a server error code, is shown as a lost
        // connection: content, loading and footer are hidden, and the no-internet panel with its
        // icon is shown.
        RescheduleRequestHotel activity = this.activity;
        activity.binding.layContent.setVisibility(View.GONE);
        activity.binding.layRoot.setVisibility(View.VISIBLE);
        activity.binding.layLoading.setVisibility(View.GONE);
        activity.binding.layFooter.setVisibility(View.GONE);
        activity.binding.layNoInternet.setVisibility(View.VISIBLE);
        activity.binding.ivNoInternet.setVisibility(View.VISIBLE);
        activity.binding.tvErrorTitle.setText(R.string.no_internet_connection);
        activity.binding.tvErrorDesc.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object obj) {
        String json = (String) obj;
        RescheduleRequestHotel activity = this.activity;
        // The spinner is cleared before parsing, so every branch below, the catch included, starts
        // with loading gone.
        activity.binding.layLoading.setVisibility(View.GONE);
        activity.binding.layContent.setVisibility(View.VISIBLE);
        activity.binding.layRoot.setVisibility(View.VISIBLE);
        activity.binding.layContent.setVisibility(View.VISIBLE);
        try {
            JSONObject response = new JSONObject(json);

            // getBoolean throws if success is missing or cannot be read as a boolean, which lands
            // in the catch and shows the empty state.
            if (!response.getBoolean("success")) {
                activity.showEmptyState();
            } else if (response.has("data")) {
                JSONArray data = response.getJSONArray("data");

                // Each entry overwrites the same screen fields and views, so with several entries
                // only the last one remains on screen. An empty array leaves the views as they
                // were and does not show the empty state.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject detail = data.getJSONObject(i);

                    // getString throws JSONException on any missing key, which jumps to the empty
                    // state even when an earlier entry has already filled the views.
                    String order_id = detail.getString("id_order");
                    String is_reschedule = detail.getString("isreschedule");
                    activity.tnc = detail.getString("tnc");
                    activity.hotelName = detail.getString("hotel_name");
                    activity.location = detail.getString("location");
                    activity.nominal = detail.getString("nominal");
                    activity.checkInDate = detail.getString("check_in_date");
                    activity.checkOutDate = detail.getString("check_out_date");
                    activity.roomQty = detail.getString("room_qty");
                    activity.adultQty = detail.getString("adult_qty");
                    activity.childrenQty = detail.getString("children_qty");
                    activity.night = detail.getString("night");
                    activity.img = detail.getString("img");
                    detail.getString("order_date");
                    activity.binding.tvOrderId.setText("Order ID : " + order_id);
                    activity.binding.tvHotelName.setText(activity.hotelName);
                    // With roomQty 1, adultQty 2, childrenQty 0 and night 3, this reads "1 room •
                    // 2 adult • 0 children • 3 night", with each word taken from the localized
                    // strings.
                    activity.binding.tvRoomDetail.setText(activity.roomQty + " " + activity.getString(R.string.room) + " • " + activity.adultQty + " " + activity.getString(R.string.adult) + " • " + activity.childrenQty + " " + activity.getString(R.string.children) + " • " + activity.night + " " + activity.getString(R.string.night));
                    activity.binding.tvStayDate.setText(ClassLib.format_date4(activity.checkInDate) + " - " + ClassLib.format_date4(activity.checkOutDate));
                    // Only the exact string "1" counts as reschedulable, so any other value, such
                    // as "0" or "true", selects the neutral colour and the not-available text.
                    if (is_reschedule.equals("1")) {
                        activity.binding.ivRescheduleStatus.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.green), PorterDuff.Mode.SRC_IN);
                        activity.binding.tvRescheduleStatus.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.green));
                        activity.binding.tvRescheduleStatus.setText(R.string.reschedule_available);
                    } else {
                        activity.binding.ivRescheduleStatus.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                        activity.binding.tvRescheduleStatus.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.colorTextPrimary));
                        activity.binding.tvRescheduleStatus.setText(R.string.reschedule_not_available);
                    }

                    // The reschedule section and its button follow the same flag, so the action is
                    // offered only when the status reads available.
                    activity.binding.layReschedule.setVisibility(is_reschedule.equals("1") ? View.VISIBLE : View.GONE);
                    activity.binding.btnReschedule.setVisibility(is_reschedule.equals("1") ? View.VISIBLE : View.GONE);
                }
            } else {
                activity.showEmptyState();
            }
        } catch (JSONException e) {
            activity.showEmptyState();
        }

    }
}
