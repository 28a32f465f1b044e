/*
 * Drives paging for the reschedule room list: a scroll to the bottom asks the activity to load the
 * next page, and the Volley success and error callbacks here handle the reply. The activity's page
 * field is the next page to fetch and is advanced only after a successful parse that leaves a
 * non-empty list. Each reply adds a header item whenever the room type changes, followed by the
 * room itself, to the shared roomList. Page 1 results and failures swap the whole screen state,
 * while later pages only hide the loading view.
 */
package app.hotel.listeners;

import app.adapter.MultiItemAdapter;
import app.adapter.RoomHotelModel;
import androidx.core.widget.NestedScrollView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.ui.accommodation.RoomHotelListReschedule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RescheduleRoomListListener implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    public final RoomHotelListReschedule activity;

    public RescheduleRoomListListener(RoomHotelListReschedule activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RoomHotelListReschedule roomHotelListReschedule = this.activity;
        roomHotelListReschedule.getClass();
        // At the bottom: load the next page, or show the end label when no pages are left
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // With totalPages 3, pages 1 to 3 load in turn, page then becomes 4, and the end label
            // appears instead.
            if (roomHotelListReschedule.page <= roomHotelListReschedule.totalPages) {
                roomHotelListReschedule.loadRooms();
            } else {
                roomHotelListReschedule.binding.labelTwo.setVisibility(View.VISIBLE);
                roomHotelListReschedule.binding.sheetView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        RoomHotelListReschedule roomHotelListReschedule = this.activity;
        // A failure on page 1 replaces the list with the no-connection state; on later pages the
        // rows already loaded stay and only the loading view is hidden.
        if (roomHotelListReschedule.page == 1) {
            roomHotelListReschedule.binding.firstSection.setVisibility(View.GONE);
            roomHotelListReschedule.binding.fifthSection.setVisibility(View.VISIBLE);
            roomHotelListReschedule.binding.fourthSection.setVisibility(View.GONE);
            roomHotelListReschedule.binding.tertiaryImage.setVisibility(View.GONE);
            roomHotelListReschedule.binding.actionButton.setVisibility(View.GONE);
            roomHotelListReschedule.binding.bannerView.setVisibility(View.VISIBLE);
            roomHotelListReschedule.binding.thirdSection.setVisibility(View.GONE);
            roomHotelListReschedule.binding.sheetView.setVisibility(View.INVISIBLE);
            roomHotelListReschedule.binding.labelSix.setText(R.string.no_internet_connection);
            roomHotelListReschedule.binding.dialogView.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            roomHotelListReschedule.binding.sheetView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        RoomHotelListReschedule roomHotelListReschedule = this.activity;
        int currentPage = roomHotelListReschedule.page;
        ArrayList arrayList = roomHotelListReschedule.roomList;
        // Page 1 clears roomList so a fresh load replaces earlier rows instead of appending to
        // them.
        if (currentPage == 1) {
            roomHotelListReschedule.binding.fourthSection.setVisibility(View.GONE);
            roomHotelListReschedule.binding.firstSection.setVisibility(View.VISIBLE);
            roomHotelListReschedule.binding.fifthSection.setVisibility(View.GONE);
            roomHotelListReschedule.binding.thirdSection.setVisibility(View.VISIBLE);
            arrayList.clear();
        } else {
            roomHotelListReschedule.binding.sheetView.setVisibility(View.INVISIBLE);
        }
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.getBoolean("success");
            // The parsed page value is unused, but a non-numeric value still throws and ends in
            // the empty state.
            Integer.parseInt(json.getString("page"));
            // totalPages is refreshed from every reply, so the scroll check uses the latest count.
            roomHotelListReschedule.totalPages = Integer.parseInt(json.getString("pages"));
            if (success) {
                roomHotelListReschedule.binding.thirdSection.setVisibility(View.VISIBLE);
                if (json.has("data")) {
                    JSONArray dataArray = json.getJSONArray("data");
                    // Reset for each reply, so a page whose first room shares the type of the
                    // previous page's last room still gets its own header.
                    String lastRoomType = "";
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.getJSONObject(i);
                        ModelroomHotel modelroomHotel = new ModelroomHotel();
                        modelroomHotel.setId(item.getString("id"));
                        modelroomHotel.setId_room_type(item.getString("id_room_type"));
                        modelroomHotel.setRoom_type_name(item.getString("room_type_name"));
                        modelroomHotel.setRoom_name(item.getString("room_name"));
                        modelroomHotel.setDescription(item.getString("description"));
                        modelroomHotel.setPrice_net_rate(item.getString("price_net_rate"));
                        modelroomHotel.setPrice(item.getString("price"));
                        modelroomHotel.setDiscount(item.getString("discount"));
                        modelroomHotel.setRoom_size(item.getString("room_size"));
                        modelroomHotel.setGuest(item.getString("guest"));
                        modelroomHotel.setBreakfast(item.getString("breakfast"));
                        modelroomHotel.setWifi(item.getString("wifi"));
                        modelroomHotel.setNon_smoking(item.getString("non_smoking"));
                        modelroomHotel.setRefund(item.getString("refund"));
                        modelroomHotel.setPay_at_hotel(item.getString("pay_at_hotel"));
                        modelroomHotel.setSaved(item.getString("saved"));
                        String room_type_name = modelroomHotel.getRoom_type_name();
                        // A header model is built for every room but added only when the type
                        // changes.
                        ModelroomHotel roomHotelModel = new RoomHotelModel();
                        // A header item is added whenever the room type changes
                        if (!lastRoomType.equals(room_type_name)) {
                            roomHotelModel.setRoom_type_name(room_type_name);
                            // Header images come from the first room of each type group.
                            if (item.has("list_img")) {
                                ArrayList<String> imageList = new ArrayList<>();
                                JSONArray imageArray = item.getJSONArray("list_img");
                                for (int j = 0; j < imageArray.length(); j++) {
                                    imageList.add(imageArray.getJSONObject(j).getString("img"));
                                }
                                roomHotelModel.setList_img(imageList);
                            }
                            arrayList.add(roomHotelModel);
                            lastRoomType = room_type_name;
                        }
                        arrayList.add(modelroomHotel);
                    }
                    // The size check covers the whole accumulated list, so a later page with no
                    // rooms still rebinds the adapter and advances page.
                    if (arrayList.size() > 0) {
                        // A new adapter over the full list is set on each page, so all rows are
                        // bound again.
                        roomHotelListReschedule.binding.listView.setAdapter(new MultiItemAdapter(roomHotelListReschedule.getApplicationContext(), arrayList, roomHotelListReschedule.binding.headerText, roomHotelListReschedule.binding.panelView, roomHotelListReschedule.rescheduleData));
                        roomHotelListReschedule.page++;
                        return;
                    }
                    roomHotelListReschedule.showEmptyState();
                } else {
                    roomHotelListReschedule.showEmptyState();
                }
            } else {
                roomHotelListReschedule.showEmptyState();
            }
        } catch (JSONException | NumberFormatException e) {
            // Any missing key or unparsable number, on any page, ends in the empty state, and page
            // is not advanced.
            roomHotelListReschedule.showEmptyState();
        }
    }
}
