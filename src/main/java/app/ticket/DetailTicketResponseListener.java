/*
 * Receives the detail-ticket reply and fills the DetailTicketHotel screen from it. On an error the
 * content is hidden and a no-connection message is shown. On a reply the loading view is hidden
 * first; then each element of data writes the hotel, stay, guest and map fields, binds the hotel,
 * call, direction, help and info buttons, and appends its rooms to the activity's roomList. A
 * false success flag, a missing data key or any JSON error leads to showNotFound.
 */
package app.ticket;

import android.view.View;

import app.adapter.ActionClickListener;
import app.adapter.RoomOrderDetailAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelRoomHotelOrderDetail;
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;

public final class DetailTicketResponseListener implements Response.Listener, Response.ErrorListener {

	public final DetailTicketHotel hotel;

	public DetailTicketResponseListener(DetailTicketHotel detailTicketHotel) {
		hotel = detailTicketHotel;
	}

	/**
	 * Shows the container and the error layout with its icon, and hides the content, loading and
	 * detail views, whatever kind of error Volley reports.
	 */
	public void onErrorResponse(VolleyError volleyerror) {
		hotel.binding.layoutContent.setVisibility(View.GONE);
		hotel.binding.layoutContainer.setVisibility(View.VISIBLE);
		hotel.binding.layoutLoading.setVisibility(View.GONE);
		hotel.binding.layoutDetail.setVisibility(View.GONE);
		hotel.binding.layoutError.setVisibility(View.VISIBLE);
		hotel.binding.ivError.setVisibility(View.VISIBLE);
		hotel.binding.tvErrorTitle.setText(R.string.no_internet_connection);
		hotel.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
	}

	public void onResponse(Object obj) {
		
		String resp = (String) obj;
		// Loading is swapped for content before parsing, so even a reply that ends in showNotFound
		// has already passed through this state.
		hotel.binding.layoutLoading.setVisibility(View.GONE);
		hotel.binding.layoutContent.setVisibility(View.VISIBLE);
		hotel.binding.layoutContainer.setVisibility(View.VISIBLE);
		hotel.binding.layoutContent.setVisibility(View.VISIBLE);
		
		try {
			// A body that is not valid JSON throws here and reaches the catch.
			JSONObject obj1 = new JSONObject(resp);
			if (obj1.getBoolean("success")) {
				String image;
				String lng;
				String name;
				String important_info;
				String night;
				String guest_fullname;
				String location;
				String lat;
				String maps_img;
				String cancelation_info;
				String check_in_info;
				String check_out_date;
				String room_total;
				String check_in_date;

				
				if (obj1.has("data")) {
					JSONArray arr = obj1.getJSONArray("data");
					int j = 0;
					// Each element overwrites the same views and listeners, so with several
					// elements the screen shows the last one, while rooms from all of them
					// accumulate in roomList.
					while (j < arr.length()) {
						
						JSONObject trans = arr.getJSONObject(j);
						
						// orderId is stored on the activity before the other reads, so it stays
						// set even when a later getString fails.
						hotel.orderId = (trans.getString("id_order"));
						final String id_hotel = (trans.getString("id_hotel"));
						name = (trans.getString("title"));
						// Reads whose results are discarded still matter: getString throws
						// JSONException on a missing key, so a reply lacking any of these keys
						// goes to showNotFound.
						trans.getString("date_order");
						trans.getString("total_ticket");
						trans.getString("type_order");
						trans.getString("total_amount");
						trans.getString("fees");
						trans.getString("disc");
						trans.getString("total_payment");
						cancelation_info = (trans.getString("cancelation_info"));
						check_in_info = (trans.getString("check_in_info"));
						important_info = (trans.getString("important_info"));
						trans.getString("policy");
						check_in_date = (trans.getString("check_in_date"));
						check_out_date = (trans.getString("check_out_date"));
						room_total = (trans.getString("room_total"));
						night = (trans.getString("night"));
						trans.getString("valid_date");
						guest_fullname = (trans.getString("guest_fullname"));
						trans.getString("guest_email");
						trans.getString("guest_phone");
						trans.getString("guest_idpassport");
						location = (trans.getString("location"));
						lat = (trans.getString("lat"));
						lng = (trans.getString("lng"));
						maps_img = (trans.getString("maps_img"));
						final String phone = (trans.getString("phone"));
						trans.getString("status");
						image = (trans.getString("img"));
						
						hotel.binding.tvHotelName.setText(name);
						hotel.binding.tvOrderId.setText((new StringBuilder()).append("Order ID : ").append(hotel.orderId).toString());
						// The hotel and map images load with the outline colour as placeholder and
						// error image, and are cropped to a circle.
						Glide.with(hotel.getApplicationContext())
								.load(image)
								.apply((new RequestOptions()).placeholder(R.color.outline).error(R.color.outline))
								.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(hotel.binding.ivHotel);
						// Each listener captures this element's strings, so a later tap uses the
						// values from the reply, not the activity's state at that time.
						hotel.binding.layoutHotel.setOnClickListener(new DetailTicketClickListener(hotel, id_hotel, 0));
						Glide.with(hotel.getApplicationContext())
								.load(maps_img)
								.apply((new RequestOptions()).placeholder(R.color.outline).error(R.color.outline))
								.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(hotel.binding.ivMaps);
						hotel.binding.tvHotelNameMap.setText(name);
						hotel.binding.tvLocation.setText(location);
						hotel.binding.tvLocationMap.setText(location);
						hotel.binding.tvGuestName.setText(guest_fullname);
						hotel.binding.tvNight.setText((new StringBuilder()).append(night).append(" ")
								.append(hotel.getString(R.string.night)).toString());
						hotel.binding.tvRoomTotal.setText(room_total);
						hotel.binding.tvCheckIn.setText(ClassLib.format_date4(check_in_date));
						hotel.binding.tvCheckOut.setText(ClassLib.format_date4(check_out_date));
						hotel.binding.btnCall.setOnClickListener(new DetailTicketClickListener(hotel, phone, 1));
						hotel.binding.btnDirection.setOnClickListener(new ActionClickListener(hotel, lat, lng, name, 15));
						if (trans.has("payment_detail")) {
							JSONArray detail = trans.getJSONArray("payment_detail");
							// A payment_detail with one room shows that room expanded. With two or
							// more, every room starts collapsed: three rooms give
							// setExpanded(false) three times.
							for (int l = 0; l < detail.length();) {
								JSONObject item = detail.getJSONObject(l);
								item.getString("title");
								item.getString("qty");
								ModelRoomHotelOrderDetail mx = new ModelRoomHotelOrderDetail();
								// Each room needs id_room, title, qty, price, max_capacity and
								// night; a missing key aborts the parse with earlier rooms already
								// added to roomList.
								mx.setId((item.getString("id_room")));
								mx.setRoom_name((item.getString("title")));
								mx.setQty((item.getString("qty")));
								mx.setPrice((item.getString("price")));
								mx.setMax_capacity((item.getString("max_capacity")));
								mx.setNight((item.getString("night")));
								// a single room is shown expanded
								if (detail.length() < 2) {
									mx.setExpanded(true);
								}
								else {
									mx.setExpanded(false);
								}
								hotel.roomList.add(mx);
								l++;
								} 
							// The adapter is rebuilt over the whole roomList, including rooms
							// added before this element.
							if (hotel.roomList.size() > 0) {
								RoomOrderDetailAdapter pastEventAdapter = new RoomOrderDetailAdapter(hotel, hotel.roomList, 0);
								hotel.binding.rvRoom.setAdapter(pastEventAdapter);
							}
						}
						hotel.binding.btnHelp.setOnClickListener(new HotelDetailClickListener(hotel, 4));
						hotel.binding.btnCancelationPolicy.setOnClickListener(new DetailTicketClickListener(hotel, cancelation_info, 2));
						hotel.binding.btnCheckInInstruction.setOnClickListener(new DetailTicketClickListener(hotel, check_in_info, 3));
						// Mode 4 falls to the default branch of DetailTicketClickListener, which
						// shows the important-information dialog.
						hotel.binding.btnImportantInfo.setOnClickListener(new DetailTicketClickListener(hotel, important_info, 4));
						j++;
					}
				} else {
					hotel.showNotFound();
					return;
				}
			} else {
				hotel.showNotFound();
				return;
			}
		} catch (JSONException exception) {
			// Views already written before the failing read keep their values when showNotFound
			// runs.
			hotel.showNotFound();
		}
		
	}
}
