/*
 * Fills the manage-booking screen from the server reply. The error path hides the content, loading
 * and header views and shows a no-connection message. The success path hides loading and parses
 * the JSON. For each element of data it sets orderId, the hotel image, name, location, stay dates,
 * night count and total payment, and appends that element's rooms, each tagged with the guest
 * name, to the activity's roomList. A false success flag, a missing data key or a JSON error leads
 * to showNotFound.
 */
package app.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelRoomHotelOrderDetail;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.RoomOrderDetailAdapter;
import app.certificate.ActionClickListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;

public final class ManageBookingResponseListener implements Response.Listener, Response.ErrorListener {

   public final ManageBookingHotel booking;

    public ManageBookingResponseListener(ManageBookingHotel booking1) {
        booking = booking1;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The header image is hidden as well, and the no-connection title and message appear
        // whatever kind of error Volley reports.
        booking.binding.layoutContent.setVisibility(View.GONE);
        ((LinearLayout) booking.binding.layoutContainer).setVisibility(View.VISIBLE);
        booking.binding.layoutLoading.setVisibility(View.GONE);
        booking.binding.ivHeader.setVisibility(View.GONE);
        booking.binding.layoutError.setVisibility(View.VISIBLE);
        booking.binding.ivError.setVisibility(View.VISIBLE);
        booking.binding.tvErrorTitle.setText(R.string.no_internet_connection);
        booking.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public void onResponse(Object response) {
        String resp = (String) response;
        // Loading is swapped for content before parsing, so a not-found reply also starts from the
        // content view.
        booking.binding.layoutLoading.setVisibility(View.GONE);
        booking.binding.layoutContent.setVisibility(View.VISIBLE);
        ((LinearLayout) booking.binding.layoutContainer).setVisibility(View.VISIBLE);
        booking.binding.layoutContent.setVisibility(View.VISIBLE);
        try
        {
            JSONObject obj = new JSONObject(resp);
            // getBoolean throws when success is missing or not a boolean, and that also ends in
            // showNotFound through the catch.
            if(obj.getBoolean("success")){
                if(obj.has("data")){
                    JSONArray arr = obj.getJSONArray("data");
                    for(int j=0;j<arr.length();j++){
                        JSONObject trans = arr.getJSONObject(j);

                        // This is the id that the refund and reschedule taps of
                        // ManageBookingClickListener send as id_order; with several elements, the
                        // last one is kept.
                        booking.orderId = trans.getString("id_order");
                        final String id_hotel = trans.getString("id_hotel");
                        final String title = trans.getString("title");
                        // Unused reads still require their keys: getString throws JSONException on
                        // a missing key, so a reply without lat or policy, for example, goes to
                        // showNotFound.
                        trans.getString("date_order");
                        trans.getString("total_ticket");
                        trans.getString("type_order");
                        trans.getString("total_amount");
                        trans.getString("fees");
                        trans.getString("disc");
                        final String total_payment = trans.getString("total_payment");
                        trans.getString("cancelation_info");
                        trans.getString("check_in_info");
                        trans.getString("important_info");
                        trans.getString("policy");
                        String check_in_date = trans.getString("check_in_date");
                        String check_out_date = trans.getString("check_out_date");
                        trans.getString("room_total");
                        String night = trans.getString("night");
                        trans.getString("valid_date");
                        String guest_fullname = trans.getString("guest_fullname");
                        trans.getString("guest_email");
                        trans.getString("guest_phone");
                        trans.getString("guest_idpassport");
                        String location = trans.getString("location");
                        trans.getString("lat");
                        trans.getString("lng");
                        trans.getString("maps_img");
                        trans.getString("phone");
                        trans.getString("status");
                        // img feeds the circular hotel thumbnail, which shows the outline colour
                        // while loading and on failure.
                        final  String image = trans.getString("img");

                        Glide.with(booking.getApplicationContext()).load(image).apply((new RequestOptions()).placeholder(R.color.outline).error(R.color.outline)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(booking.binding.ivHotel);
                        booking.binding.layoutHotel.setOnClickListener(new ActionClickListener(booking,23,id_hotel));
                       // The amount formatted by ClassLib gets the fixed prefix Rp and a space.
                       booking.binding.tvTotalPayment.setText("Rp "+ClassLib.currencyFormat(total_payment));

                        booking.binding.tvHotelName.setText(title);
                        booking.binding.tvLocation.setText(location);
                        // The night count and the night string resource are joined by a single
                        // space.
                        booking.binding.tvNight.setText((new StringBuilder()).append(night).append(" ").append(booking.getString(R.string.night)).toString());

                      booking.binding.tvCheckIn.setText(ClassLib.format_date4(check_in_date));
                       booking.binding.tvCheckOut.setText(ClassLib.format_date4(check_out_date));


                        // Without payment_detail, the room list and the adapter are left as they
                        // were.
                        if(trans.has("payment_detail")){
                            JSONArray detail = trans.getJSONArray("payment_detail");
                            for(int l=0;l<detail.length();l++){
                                JSONObject item = detail.getJSONObject(l);
                                item.getString("title");
                                item.getString("qty");
                                // Rooms here get no id, and each carries the order's
                                // guest_fullname.
                                ModelRoomHotelOrderDetail mx = new ModelRoomHotelOrderDetail();
                                mx.setRoom_name((item.getString("title")));
                               mx.setQty((item.getString("qty")));
                                mx.setPrice((item.getString("price")));
                               mx.setMax_capacity((item.getString("max_capacity")));
                               mx.setNight((item.getString("night")));
                                mx.setGuest_name(guest_fullname);
                                // a single room is shown expanded
                                if(detail.length() < 2){
                                    mx.setExpanded(true);
                                }else{
                                    mx.setExpanded(false);
                                }
                                booking.roomList.add(mx);
                            }
                            // The adapter covers the whole roomList, including rooms from earlier
                            // elements, and receives mode 1 where the ticket detail screen passes
                            // 0.
                            if(booking.roomList.size() > 0){

                               RoomOrderDetailAdapter pastEventAdapter = new RoomOrderDetailAdapter(booking, booking.roomList,1);
                                booking.binding.rvRoom.setAdapter(pastEventAdapter);

                            }
                        }

                    }
                }else{
                  // A success reply without data is treated as not found.
                  booking.showNotFound();
                    return;
                }
            }else{
              booking.showNotFound();
                return;
            }
        }
        catch (JSONException exception)
        {
            // Views already set before the failing read keep their values when showNotFound runs.
            booking.showNotFound();
        }

    }
}
