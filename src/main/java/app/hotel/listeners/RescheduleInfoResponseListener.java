/*
 * Handles the reply to the reschedule information request for a hotel order and draws it on
 * RescheduleInformationHotel. An error swaps the content for a "no internet" error layout. A
 * successful reply shows the content and parses JSON with a "success" flag and a "data" array. It
 * copies each item's order, stay, guest and price fields into the activity's fields and binding
 * views. A false flag, a missing array or any JSON parsing failure falls back to the activity's
 * showNoData.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.RescheduleInformationHotel;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RescheduleInfoResponseListener implements Response.Listener, Response.ErrorListener {
    public final RescheduleInformationHotel hotel;

    public RescheduleInfoResponseListener(RescheduleInformationHotel rescheduleInformationHotel) {
        this.hotel = rescheduleInformationHotel;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Every error, whatever its kind, shows the no-internet strings. The bottom layout is
        // hidden so that no action stays on screen without content.
        RescheduleInformationHotel rescheduleInformationHotel = this.hotel;
        rescheduleInformationHotel.binding.contentView.setVisibility(View.GONE);
        ((LinearLayout) rescheduleInformationHotel.binding.mainLayout).setVisibility(View.VISIBLE);
        ((LinearLayout) rescheduleInformationHotel.binding.loadingLayout).setVisibility(View.GONE);
        rescheduleInformationHotel.binding.bottomLayout.setVisibility(View.GONE);
        rescheduleInformationHotel.binding.errorLayout.setVisibility(View.VISIBLE);
        ((ImageView) rescheduleInformationHotel.binding.errorImage).setVisibility(View.VISIBLE);
        rescheduleInformationHotel.binding.errorTitle.setText(R.string.no_internet_connection);
        rescheduleInformationHotel.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        RescheduleInformationHotel rescheduleInformationHotel = this.hotel;
        ((LinearLayout) rescheduleInformationHotel.binding.loadingLayout).setVisibility(View.GONE);
        rescheduleInformationHotel.binding.contentView.setVisibility(View.VISIBLE);
        ((LinearLayout) rescheduleInformationHotel.binding.mainLayout).setVisibility(View.VISIBLE);
        // Repeats the contentView call made two lines above; the result is the same either way.
        rescheduleInformationHotel.binding.contentView.setVisibility(View.VISIBLE);
        try {
            JSONObject json = new JSONObject(response);
            // A missing or non-boolean "success" throws JSONException, which also ends in
            // showNoData.
            if (json.getBoolean("success")) {
                if (json.has("data")) {
                    JSONArray data = json.getJSONArray("data");
                    // Each item overwrites the same activity fields and views, so with several
                    // items the last one is what stays on screen. An empty array changes nothing
                    // beyond the visibility already set.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        String orderId = item.getString("id_order");
                        String isReschedule = item.getString("isreschedule");
                        // These values are read and dropped. getString still throws JSONException
                        // if "tnc", "location", "img" or "order_date" is missing, so each of these
                        // keys must be present.
                        item.getString("tnc");
                        rescheduleInformationHotel.idHotel = item.getString("id_hotel");
                        rescheduleInformationHotel.slug = item.getString("slug");
                        rescheduleInformationHotel.hotelName = item.getString("hotel_name");
                        item.getString("location");
                        rescheduleInformationHotel.nominal = item.getString("nominal");
                        rescheduleInformationHotel.checkInDate = item.getString("check_in_date");
                        rescheduleInformationHotel.checkOutDate = item.getString("check_out_date");
                        rescheduleInformationHotel.roomQty = item.getString("room_qty");
                        rescheduleInformationHotel.adultQty = item.getString("adult_qty");
                        rescheduleInformationHotel.childrenQty = item.getString("children_qty");
                        rescheduleInformationHotel.night = item.getString("night");
                        item.getString("img");
                        item.getString("order_date");
                        rescheduleInformationHotel.binding.orderIdText.setText("Order ID : " + orderId);
                        rescheduleInformationHotel.binding.hotelNameText.setText(rescheduleInformationHotel.hotelName);
                        // Joins the counts with localized labels. Room "1", adult "2", children
                        // "0" and night "3" give "1 <room> • 2 <adult> • 0 <children> • 3
                        // <night>", where the brackets stand for the string resources.
                        rescheduleInformationHotel.binding.roomDetailText.setText(rescheduleInformationHotel.roomQty + " " + rescheduleInformationHotel.getString(R.string.room) + " • " + rescheduleInformationHotel.adultQty + " " + rescheduleInformationHotel.getString(R.string.adult) + " • " + rescheduleInformationHotel.childrenQty + " " + rescheduleInformationHotel.getString(R.string.children) + " • " + rescheduleInformationHotel.night + " " + rescheduleInformationHotel.getString(R.string.night));
                        // Both dates go through ClassLib.format_date4, and the same result is
                        // shown again in the check-in and check-out views below.
                        rescheduleInformationHotel.binding.stayDateText.setText(ClassLib.format_date4(rescheduleInformationHotel.checkInDate) + " - " + ClassLib.format_date4(rescheduleInformationHotel.checkOutDate));
                        // The same nominal fills both the price and the total, prefixed with "Rp
                        // ".
                        rescheduleInformationHotel.binding.priceText.setText("Rp " + ClassLib.currencyFormat(rescheduleInformationHotel.nominal));
                        rescheduleInformationHotel.binding.totalPriceText.setText("Rp " + ClassLib.currencyFormat(rescheduleInformationHotel.nominal));
                        rescheduleInformationHotel.binding.checkInText.setText(ClassLib.format_date4(rescheduleInformationHotel.checkInDate));
                        rescheduleInformationHotel.binding.checkOutText.setText(ClassLib.format_date4(rescheduleInformationHotel.checkOutDate));
                        // Only the exact string "1" counts as reschedulable. Any other value,
                        // including "true", selects the not-available text.
                        if (isReschedule.equals("1")) {
                            rescheduleInformationHotel.binding.rescheduleStatusText.setText(R.string.reschedule_available);
                        } else {
                            rescheduleInformationHotel.binding.rescheduleStatusText.setText(R.string.reschedule_not_available);
                        }
                        ((LinearLayout) rescheduleInformationHotel.binding.rescheduleLayout).setVisibility(isReschedule.equals("1") ? 0 : 8);
                        // Without "ticket_list", ticketListText keeps whatever text it had before.
                        if (item.has("ticket_list")) {
                            String tickets = "";
                            JSONArray ticketList = item.getJSONArray("ticket_list");
                            for (int j = 0; j < ticketList.length(); j++) {
                                JSONObject ticket = ticketList.getJSONObject(j);
                                String title = ticket.getString("title");
                                String qty = ticket.getString("qty");
                                // A newline goes after every ticket but the last. Two tickets give
                                // " • A (x1)\n • B (x2)".
                                if (j < ticketList.length() - 1) {
                                    tickets = tickets + " • " + title + " (x" + qty + ")\n";
                                } else {
                                    tickets = tickets + " • " + title + " (x" + qty + ")";
                                }
                            }
                            rescheduleInformationHotel.binding.ticketListText.setText(tickets);
                        }
                    }
                } else {
                    rescheduleInformationHotel.showNoData();
                }
            } else {
                rescheduleInformationHotel.showNoData();
            }
        } catch (JSONException e) {
            rescheduleInformationHotel.showNoData();
        }
    }
}
