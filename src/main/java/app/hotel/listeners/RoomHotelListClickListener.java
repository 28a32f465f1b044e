/*
 * Handles clicks on the room list screen by action code: checkout, the search bottom sheet, date
 * picking and the room and guest bottom sheet. Opening a sheet builds a fresh dialog and wires its
 * controls to new instances of this listener with other codes, so one class handles the whole
 * chain. Action 1 opens the search sheet, whose controls use codes 3 to 7, and action 5 opens the
 * room and guest sheet, whose back icon uses 10. All state lives on the RoomHotelList, which each
 * action reads and writes directly: selected dates, sheets, preferences and guest stores.
 */
package app.hotel.listeners;

import app.adapter.ActionClickListener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.CheckoutHotel;
import id.obtalor.android.app.ui.accommodation.RoomHotelList;
import id.obtalor.android.app.utils.ClassLib;

public final class RoomHotelListClickListener implements View.OnClickListener {
    /**
     * Selects the click's branch; codes 0 to 9 have their own branch, and any other code, such as
     * 10, closes the room and guest sheet.
     */
    public final int action;
    public final RoomHotelList roomList;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final RoomHotelList roomHotelList = this.roomList;
        switch (i) {
            case 0:
                // Passes the saved search to checkout (hotel, room count, dates), not the unsaved
                // selected values.
                Intent intent = new Intent(roomHotelList.getApplicationContext(), CheckoutHotel.class);
                intent.putExtra("id_hotel", roomHotelList.idHotel);
                intent.putExtra("hotel_name", roomHotelList.hotelName);
                intent.putExtra("room_qty", roomHotelList.roomQty);
                intent.putExtra("check_in_date", roomHotelList.checkInDate);
                intent.putExtra("check_out_date", roomHotelList.checkOutDate);
                roomHotelList.startActivity(intent);
                return;
            case 1:
                // The previous sheet is dismissed before it is replaced, so searchSheet must
                // already be non-null here.
                roomHotelList.searchSheet.dismiss();
                RoomHotelList roomHotelList2 = this.roomList;
                // A new dialog is built on each opening, so the freshly inflated layout and its
                // listeners replace the old ones.
                roomHotelList2.searchSheet = new BottomSheetDialog(roomHotelList2, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(roomHotelList2).inflate(R.layout.bottom_sheet_search_hotel, null);
                roomHotelList2.searchSheet.setContentView(inflate);
                roomHotelList2.searchSheet.setCanceledOnTouchOutside(false);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.lay_location);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.lay_check_in);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.lay_check_out);
                LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.lay_room_guyst);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_destination);
                roomHotelList2.tvCheckIn = (TextView) inflate.findViewById(R.id.tv_check_in);
                roomHotelList2.tvCheckOut = (TextView) inflate.findViewById(R.id.tv_check_out);
                roomHotelList2.tvRoomGuest = (TextView) inflate.findViewById(R.id.tv_room_guest);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
                Button button = (Button) inflate.findViewById(R.id.btn_search);
                // The location row is hidden, so this sheet changes dates and room and guest
                // counts but not the destination.
                linearLayout.setVisibility(View.GONE);
                // The selected values are reloaded from preferences, which drops any unsaved
                // choices from an earlier opening of the sheet.
                roomHotelList2.selectedRoomQty = roomHotelList2.preferences.getString("room_qty_hotel", "");
                roomHotelList2.destination = roomHotelList2.preferences.getString("destination_hotel", "");
                roomHotelList2.preferences.getString("destination_type_hotel", "");
                roomHotelList2.selectedCheckIn = roomHotelList2.preferences.getString("check_in_date", "");
                roomHotelList2.selectedCheckOut = roomHotelList2.preferences.getString("check_out_date", "");
                // The destination shown is copied from the screen's label, not from the preference
                // just read.
                textView.setText(roomHotelList2.binding.tvDestination.getText().toString());
                roomHotelList2.tvCheckIn.setText(ClassLib.format_date4(roomHotelList2.selectedCheckIn));
                roomHotelList2.tvCheckOut.setText(ClassLib.format_date4(roomHotelList2.selectedCheckOut));
                roomHotelList2.guestDraftStore.getTotalOrderQty();
                roomHotelList2.guestDraftStore.getTotalOrderQty();
                // Guest counts here come from guestStore, while the room and guest sheet reads
                // guestDraftStore.
                roomHotelList2.tvRoomGuest.setText(roomHotelList2.selectedRoomQty + " " + roomHotelList2.getString(R.string.room) + ", " + roomHotelList2.guestStore.getTotalQtyByType("adult") + " " + roomHotelList2.getString(R.string.adult) + ", " + roomHotelList2.guestStore.getTotalQtyByType("children") + " " + roomHotelList2.getString(R.string.children));
                // Check-in and check-out both lead to showDatePicker, through codes 3 and 4.
                linearLayout2.setOnClickListener(new RoomHotelListClickListener(roomHotelList2, 3));
                linearLayout3.setOnClickListener(new RoomHotelListClickListener(roomHotelList2, 4));
                linearLayout4.setOnClickListener(new RoomHotelListClickListener(roomHotelList2, 5));
                // Search saves through code 6, and the close icon only dismisses, through code 7.
                button.setOnClickListener(new RoomHotelListClickListener(roomHotelList2, 6));
                imageView.setOnClickListener(new RoomHotelListClickListener(this.roomList, 7));
                this.roomList.searchSheet.show();
                return;
            case 2:
                // Back acts like the system back button by calling onBackPressed.
                roomHotelList.onBackPressed();
                return;
            case 3:
                roomHotelList.showDatePicker();
                return;
            case 4:
                roomHotelList.showDatePicker();
                return;
            case 5:
                // roomGuestSheet must be non-null here, since it is dismissed before it is
                // rebuilt.
                roomHotelList.roomGuestSheet.dismiss();
                RoomHotelList roomHotelList3 = this.roomList;
                roomHotelList3.roomGuestSheet = new BottomSheetDialog(roomHotelList3, R.style.BottomSheetDialogTheme);
                View inflate2 = LayoutInflater.from(roomHotelList3).inflate(R.layout.bottom_sheet_room_guest, null);
                roomHotelList3.roomGuestSheet.setContentView(inflate2);
                roomHotelList3.roomGuestSheet.setCanceledOnTouchOutside(false);
                ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.iv_back);
                TextView textView2 = (TextView) inflate2.findViewById(R.id.btn_min_room);
                TextView textView3 = (TextView) inflate2.findViewById(R.id.btn_plus_room);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.btn_min_adult);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.btn_plus_adult);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.btn_min_children);
                TextView textView7 = (TextView) inflate2.findViewById(R.id.btn_plus_children);
                TextView textView8 = (TextView) inflate2.findViewById(R.id.edt_count_room);
                TextView textView9 = (TextView) inflate2.findViewById(R.id.edt_count_adult);
                TextView textView10 = (TextView) inflate2.findViewById(R.id.edt_count_children);
                Button button2 = (Button) inflate2.findViewById(R.id.btn_save);
                RecyclerView recyclerView = (RecyclerView) inflate2.findViewById(R.id.rv_age);
                // The room count is read from preferences, so it shows the last saved count, not
                // one picked in the search sheet and not yet saved.
                String string = roomHotelList3.preferences.getString("room_qty_hotel", "");
                roomHotelList3.guestDraftStore.getTotalOrderQty();
                roomHotelList3.guestDraftStore.getTotalOrderQty();
                roomHotelList3.setupAgeList(recyclerView);
                textView8.setText(string);
                // Room minus is enabled only when ClassLib.konv_str_int of the saved count is
                // above 1.
                if (ClassLib.konv_str_int(string) > 1) {
                    textView2.setEnabled(true);
                } else {
                    textView2.setEnabled(false);
                }
                // Plus and minus share the count view and the minus button, and codes 4 and 5 tell
                // them apart.
                textView3.setOnClickListener(new RoomQuantityClickListener(textView8, textView2, 4));
                textView2.setOnClickListener(new RoomQuantityClickListener(textView8, textView2, 5));
                textView9.setText("");
                textView10.setText("");
                // Counts come from the draft store. Adult minus is enabled only above 1: two adults
                // enable it, one disables it. Children minus is enabled above 0, so a single child
                // can be removed.
                int adults = roomHotelList3.guestDraftStore.getTotalQtyItemByType("adult");
                int children = roomHotelList3.guestDraftStore.getTotalQtyItemByType("children");
                textView9.setText("" + adults);
                textView10.setText("" + children);
                if (adults > 1) {
                    textView4.setEnabled(true);
                } else {
                    textView4.setEnabled(false);
                }
                if (children > 0) {
                    textView6.setEnabled(true);
                } else {
                    textView6.setEnabled(false);
                }
                // Adult plus and minus use codes 0 and 1; the children handlers also get the age
                // RecyclerView that setupAgeList prepared.
                textView5.setOnClickListener(new RoomGuestCountClickListener(roomHotelList3, textView9, textView4, 0));
                textView4.setOnClickListener(new RoomGuestCountClickListener(roomHotelList3, textView9, textView4, 1));
                textView7.setOnClickListener(new RoomHotelListChildCountListener(roomHotelList3, textView10, textView6, recyclerView, 0));
                textView6.setOnClickListener(new RoomHotelListChildCountListener(roomHotelList3, textView10, textView6, recyclerView, 1));
                // Save passes the three count views to ActionClickListener with code 4; the back
                // icon uses code 10, which falls to the default branch.
                button2.setOnClickListener(new ActionClickListener(roomHotelList3, textView8, textView9, textView10, 4));
                imageView2.setOnClickListener(new RoomHotelListClickListener(this.roomList, 10));
                this.roomList.roomGuestSheet.show();
                return;
            case 6:
                // Saves the sheet's selections; apply updates the in-memory preferences at once,
                // so the reads just below already see these values even though the disk write is
                // asynchronous.
                this.roomList.editor.putString("room_qty_hotel", this.roomList.selectedRoomQty);
                this.roomList.editor.putString("check_in_date", this.roomList.selectedCheckIn);
                this.roomList.editor.putString("check_out_date", this.roomList.selectedCheckOut);
                this.roomList.editor.apply();
                // destination_hotel is not written here, so the destination stays whatever was
                // last saved.
                this.roomList.destination = this.roomList.preferences.getString("destination_hotel", "");
                this.roomList.preferences.getString("destination_type_hotel", "");
                this.roomList.roomQty = this.roomList.preferences.getString("room_qty_hotel", "");
                this.roomList.checkInDate = this.roomList.preferences.getString("check_in_date", "");
                this.roomList.checkOutDate = this.roomList.preferences.getString("check_out_date", "");
                this.roomList.binding.tvDestination.setText(this.roomList.destination);
                this.roomList.guestStore.getTotalOrderQty();
                this.roomList.guestStore.getTotalOrderQty();
                // The summary counts come from guestStore and are turned into strings for the
                // search info line.
                this.roomList.adultCount = String.valueOf(this.roomList.guestStore.getTotalQtyByType("adult"));
                this.roomList.childrenCount = String.valueOf(this.roomList.guestStore.getTotalQtyByType("children"));
                this.roomList.binding.tvSearchInfo.setText(ClassLib.format_date7(this.roomList.selectedCheckIn) + " - " + ClassLib.format_date7(this.roomList.selectedCheckOut) + "  |  " + this.roomList.selectedRoomQty + " " + this.roomList.getString(R.string.room) + ", " + this.roomList.adultCount + " " + this.roomList.getString(R.string.adult) + ", " + this.roomList.childrenCount + " " + this.roomList.getString(R.string.children));
                // page must be 1 before loadRooms so that the response clears the old rooms and
                // rebuilds the list from the first page.
                this.roomList.page = 1;
                this.roomList.loadRooms();
                this.roomList.searchSheet.dismiss();
                return;
            case 7:
                this.roomList.searchSheet.dismiss();
                return;
            case 8:
                // Copies the chosen dates into the search sheet's labels before closing the date
                // sheet; tvCheckIn and tvCheckOut are set only when the search sheet is built, so
                // that sheet must have been opened first.
                this.roomList.tvCheckIn.setText(ClassLib.format_date4(this.roomList.selectedCheckIn));
                this.roomList.tvCheckOut.setText(ClassLib.format_date4(this.roomList.selectedCheckOut));
                this.roomList.dateSheet.dismiss();
                return;
            case 9:
                // Closes the date sheet and leaves the labels unchanged.
                this.roomList.dateSheet.dismiss();
                return;
            default:
                // Reached by code 10 from the room and guest sheet's back icon, and by any other
                // code not listed above.
                this.roomList.roomGuestSheet.dismiss();
                return;
        }
    }

    /**
     * action selects the branch in onClick; roomHotelList is the screen shared by every listener
     * this class creates.
     */
    public RoomHotelListClickListener(RoomHotelList roomHotelList, int i) {
        this.action = i;
        this.roomList = roomHotelList;
    }
}
