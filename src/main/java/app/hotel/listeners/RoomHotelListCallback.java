/*
 * Runs the paged room list of a RoomHotelList screen as its scroll, response and error listener.
 * Scrolling to the bottom asks the screen for the next page while page is within totalPages. Each
 * response parses one page, adds grouped room entries to the screen's rooms list and advances
 * page. Each error shows the offline screen or hides the load-more spinner. page, totalPages,
 * rooms and binding all live on the screen, so page must be set to 1 before a new search for the
 * old list to be cleared.
 */
package app.hotel.listeners;

import app.adapter.MultiTypeAdapter;
import app.adapter.RoomHotelModel;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.RoomHotelBinding;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.ui.accommodation.RoomHotelList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoomHotelListCallback implements NestedScrollView.OnScrollChangeListener, Response.Listener<String>, Response.ErrorListener {
    public final RoomHotelList roomList;

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        RoomHotelList roomHotelList = this.roomList;
        // The third argument is the new vertical scroll position; it equals content height minus
        // viewport height only at the very bottom, e.g. 2400 - 800 = 1600.
        if (i == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // page holds the next page to request, because onResponse increments it after a load
            // that yields rooms; once page passes totalPages, the end-of-list marker shows
            // instead.
            if (roomHotelList.page <= roomHotelList.totalPages) {
                roomHotelList.loadRooms();
                return;
            }
            roomHotelList.binding.layEndOfList.setVisibility(View.VISIBLE);
            roomHotelList.binding.spinKitLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        RoomHotelList roomHotelList = this.roomList;
        // Only a failed first page swaps the content for the error screen; a failed later page
        // keeps the loaded rooms and hides the spinner.
        if (roomHotelList.page == 1) {
            roomHotelList.binding.layContent.setVisibility(View.GONE);
            roomHotelList.binding.layToolbar.setVisibility(View.VISIBLE);
            roomHotelList.binding.layShimmer.setVisibility(View.GONE);
            roomHotelList.binding.layNoData.setVisibility(View.GONE);
            roomHotelList.binding.layFilter.setVisibility(View.GONE);
            roomHotelList.binding.layNoInternet.setVisibility(View.VISIBLE);
            roomHotelList.binding.layRoom.setVisibility(View.GONE);
            roomHotelList.binding.spinKitLoadMore.setVisibility(View.INVISIBLE);
            roomHotelList.binding.tvErrorTitle.setText(R.string.no_internet_connection);
            roomHotelList.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
            return;
        }
        roomHotelList.binding.spinKitLoadMore.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onResponse(String str) {
        String str2 = str;
        RoomHotelList roomHotelList = this.roomList;
        // The first page swaps the shimmer for the content and clears rooms, so a new search does
        // not add to old results.
        if (roomHotelList.page == 1) {
            roomHotelList.binding.layShimmer.setVisibility(View.GONE);
            roomHotelList.binding.layContent.setVisibility(View.VISIBLE);
            roomHotelList.binding.layToolbar.setVisibility(View.VISIBLE);
            roomHotelList.binding.layRoom.setVisibility(View.VISIBLE);
            roomHotelList.rooms.clear();
        } else {
            roomHotelList.binding.spinKitLoadMore.setVisibility(View.INVISIBLE);
        }
        try {
            JSONObject jSONObject = new JSONObject(str2);
            boolean z = jSONObject.getBoolean("success");
            // The page value is discarded, but a non-numeric one still throws
            // NumberFormatException and ends in showEmpty.
            Integer.parseInt(jSONObject.getString("page"));
            // totalPages is set before success is checked, so even a response with success false
            // sets the scroll limit.
            roomHotelList.totalPages = Integer.parseInt(jSONObject.getString("pages"));
            if (z) {
                roomHotelList.binding.layRoom.setVisibility(View.VISIBLE);
                if (jSONObject.has("data")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    // Holds the last room type seen; it starts empty for each response, so the
                    // first room of every page gets a header.
                    String str3 = "";
                    // Each data object must carry every key read below; a missing key throws
                    // JSONException, which stops parsing and calls showEmpty while the rooms
                    // already added stay in the list.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        ModelroomHotel modelroomHotel = new ModelroomHotel();
                        modelroomHotel.setId(jSONObject2.getString("id"));
                        modelroomHotel.setId_room_type(jSONObject2.getString("id_room_type"));
                        modelroomHotel.setRoom_type_name(jSONObject2.getString("room_type_name"));
                        modelroomHotel.setRoom_name(jSONObject2.getString("room_name"));
                        modelroomHotel.setDescription(jSONObject2.getString("description"));
                        modelroomHotel.setPrice_net_rate(jSONObject2.getString("price_net_rate"));
                        modelroomHotel.setPrice(jSONObject2.getString("price"));
                        modelroomHotel.setDiscount(jSONObject2.getString("discount"));
                        modelroomHotel.setRoom_size(jSONObject2.getString("room_size"));
                        modelroomHotel.setGuest(jSONObject2.getString("guest"));
                        modelroomHotel.setBreakfast(jSONObject2.getString("breakfast"));
                        modelroomHotel.setWifi(jSONObject2.getString("wifi"));
                        modelroomHotel.setNon_smoking(jSONObject2.getString("non_smoking"));
                        modelroomHotel.setRefund(jSONObject2.getString("refund"));
                        modelroomHotel.setPay_at_hotel(jSONObject2.getString("pay_at_hotel"));
                        modelroomHotel.setSaved(jSONObject2.getString("saved"));
                        String room_type_name = modelroomHotel.getRoom_type_name();
                        RoomHotelModel roomHotelModel = new RoomHotelModel();
                        // A header entry with the room type's images precedes each new room type group
                        if (!str3.equals(room_type_name)) {
                            // For room types A, A, B the list becomes header A, room, room, header
                            // B, room.
                            str3 = room_type_name;
                            roomHotelModel.setRoom_type_name(room_type_name);
                            // Only header entries get images, and only when the room that starts
                            // the group has list_img.
                            if (jSONObject2.has("list_img")) {
                                ArrayList arrayList = new ArrayList();
                                JSONArray jSONArray2 = jSONObject2.getJSONArray("list_img");
                                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                                    arrayList.add(jSONArray2.getJSONObject(i2).getString("img"));
                                }
                                roomHotelModel.setList_img(arrayList);
                            }
                            roomHotelList.rooms.add(roomHotelModel);
                        }
                        roomHotelList.rooms.add(modelroomHotel);
                    }
                    // rooms holds every page loaded so far, so a later page with no data still
                    // rebuilds the adapter from earlier rooms and advances page.
                    if (roomHotelList.rooms.size() > 0) {
                        RoomHotelList roomHotelList2 = this.roomList;
                        RoomHotelBinding roomHotelBinding = roomHotelList2.binding;
                        // A new MultiTypeAdapter is set over the whole list for each page, so the
                        // shown list matches rooms.
                        roomHotelBinding.rvRoom.setAdapter(new MultiTypeAdapter(roomHotelList2.getApplicationContext(), roomHotelList.rooms, roomHotelBinding.layBottom, roomHotelBinding.tvBottomInfo));
                        roomHotelList.page++;
                        return;
                    }
                    roomHotelList.showEmpty();
                    return;
                }
                roomHotelList.showEmpty();
                return;
            }
            // A false success flag, a missing data array or a parse error each end in showEmpty,
            // on any page.
            roomHotelList.showEmpty();
        } catch (JSONException | NumberFormatException unused) {
            roomHotelList.showEmpty();
        }
    }

    public RoomHotelListCallback(RoomHotelList roomHotelList) {
        this.roomList = roomHotelList;
    }
}
