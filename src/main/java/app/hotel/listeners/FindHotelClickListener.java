/*
 * Handles clicks on the hotel search results screen and its pop-ups, picking the behaviour from
 * the action code fixed at construction. It reads and writes FindHotel's public fields directly.
 * Opening a sheet or dialog (codes 1, 4, 9, 12) registers fresh instances of this listener, with
 * other codes, on that view's buttons, so those codes can only fire after their sheet exists.
 * Search values go from shared preferences into FindHotel fields when the search sheet opens (4).
 * They go back into preferences, and into a page-1 loadHotels call, when Search is pressed (13).
 */
package app.hotel.listeners;

import app.adapter.ActionClickListener;
import app.adapter.TitleSortAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.ui.accommodation.MapFindHotel;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.appcompat.app.AlertDialog;

public final class FindHotelClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Sheets wire their own buttons with new codes: for example,
     * the sort sheet's close icon gets 8, and the search sheet's buttons get 9 to 14.
     */
    public final int action;
    public final FindHotel findHotel;

    public FindHotelClickListener(FindHotel findHotel, int action) {
        this.action = action;
        this.findHotel = findHotel;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        final FindHotel findHotel = this.findHotel;
        switch (currentAction) {
            case 0:
                findHotel.getClass();
                // Code 0 starts MapFindHotel with a bare intent that carries no extras.
                Intent intent = new Intent(findHotel.getApplicationContext(), MapFindHotel.class);
                findHotel.startActivity(intent);
                return;
            case 1:
                // Code 1 dismisses whatever sheet errorHelper currently holds before replacing it,
                // so an earlier sort or room/guest sheet does not stay on screen underneath.
                findHotel.errorHelper.dismiss();
                findHotel.errorHelper = new BottomSheetDialog(findHotel, R.style.BottomSheetDialogTheme);
                View sortView = LayoutInflater.from(findHotel).inflate(R.layout.bottom_sheet_sort, null);
                findHotel.errorHelper.setContentView(sortView);
                findHotel.errorHelper.setCanceledOnTouchOutside(true);
                RecyclerView recyclerView = (RecyclerView) sortView.findViewById(R.id.rv_title);
                TextView textView = (TextView) sortView.findViewById(R.id.tv_title);
                ImageView imageView = (ImageView) sortView.findViewById(R.id.iv_close);
                findHotel.sortOptions.clear();
                String string = findHotel.getString(R.string.recommended);
                // Five fixed options with ids "1" to "5" and slugs popularity, lowest_price,
                // highest_price, highest_star and review. The adapter receives this list, the
                // current sortSlug, the sheet and FindHotel itself.
                findHotel.sortOptions = new ArrayList<>(Arrays.asList(new ModelSort("1", string, "popularity"), new ModelSort("2", findHotel.getString(R.string.lowest_price), "lowest_price"), new ModelSort("3", findHotel.getString(R.string.highest_price), "highest_price"), new ModelSort("4", findHotel.getString(R.string.highest_star_rating), "highest_star"), new ModelSort("5", findHotel.getString(R.string.review_score), "review")));
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(new TitleSortAdapter(findHotel, findHotel.sortOptions, findHotel.sortSlug, findHotel.errorHelper, findHotel));
                imageView.setOnClickListener(new FindHotelClickListener(findHotel, 8));
                findHotel.errorHelper.show();
                return;
            case 2:
                // Codes 2 and 3 behave the same way.
                findHotel.showFilterDialog();
                return;
            case 3:
                findHotel.showFilterDialog();
                return;
            case 4:
                // Code 4 uses the same dismiss-then-replace pattern as code 1, but with
                // progressHelper.
                findHotel.progressHelper.dismiss();
                findHotel.progressHelper = new BottomSheetDialog(findHotel, R.style.BottomSheetDialogTheme);
                View searchView = LayoutInflater.from(findHotel).inflate(R.layout.bottom_sheet_search_hotel, null);
                findHotel.progressHelper.setContentView(searchView);
                findHotel.progressHelper.setCanceledOnTouchOutside(true);
                LinearLayout destinationLayout = (LinearLayout) searchView.findViewById(R.id.lay_destination);
                LinearLayout checkInLayout = (LinearLayout) searchView.findViewById(R.id.lay_check_in);
                LinearLayout checkOutLayout = (LinearLayout) searchView.findViewById(R.id.lay_check_out);
                LinearLayout roomGuestLayout = (LinearLayout) searchView.findViewById(R.id.lay_room_guyst);
                TextView destinationText = (TextView) searchView.findViewById(R.id.tv_destination);
                // These texts are stored on FindHotel so that later codes can update them while
                // the sheet is open; code 16 writes the dates back into titleText and
                // subtitleText.
                findHotel.titleText = (TextView) searchView.findViewById(R.id.tv_check_in);
                findHotel.subtitleText = (TextView) searchView.findViewById(R.id.tv_check_out);
                findHotel.messageText = (TextView) searchView.findViewById(R.id.tv_room_guest);
                ImageView closeButton = (ImageView) searchView.findViewById(R.id.iv_close);
                Button searchButton = (Button) searchView.findViewById(R.id.btn_search);
                findHotel.headerTitle = (TextView) searchView.findViewById(R.id.tv_destination);
                findHotel.headerSubtitle = (TextView) searchView.findViewById(R.id.tv_destination_type);
                findHotel.locationText = (TextView) searchView.findViewById(R.id.tv_destination_id);
                findHotel.dateText = (TextView) searchView.findViewById(R.id.tv_slug);
                // Copies the saved search into the filter fields by position: ratingFilter takes
                // the room quantity, typeFilter the destination, reviewFilter the destination
                // type, facilityFilter the check-in date and benefitFilter the check-out date.
                // Code 13 later writes these same fields back.
                findHotel.ratingFilter = findHotel.sharedPrefs.getString("room_qty_hotel", "");
                findHotel.typeFilter = findHotel.sharedPrefs.getString("destination_hotel", "");
                findHotel.reviewFilter = findHotel.sharedPrefs.getString("destination_type_hotel", "");
                findHotel.facilityFilter = findHotel.sharedPrefs.getString("check_in_date", "");
                findHotel.benefitFilter = findHotel.sharedPrefs.getString("check_out_date", "");
                // The destination shown comes from the main screen's label, not from the
                // preference just read.
                destinationText.setText(findHotel.binding.destinationLabel.getText().toString());
                findHotel.titleText.setText(ClassLib.format_date4(findHotel.facilityFilter));
                findHotel.subtitleText.setText(ClassLib.format_date4(findHotel.benefitFilter));
                // Clears roomOptions and copies the main guest order into its temporary copy
                // before the guest totals below are read.
                findHotel.roomOptions.clearNamedTable().intValue();
                findHotel.roomOptions.copyGuestOrderMainToTemp().intValue();
                // With ratingFilter "2", 3 adults and 1 child, this shows "2 <room>, 3 <adult>, 1
                // <children>", using the localized strings.
                findHotel.messageText.setText(findHotel.ratingFilter + " " + findHotel.getString(R.string.room) + ", " + findHotel.guestCounter.getTotalQtyByType("adult") + " " + findHotel.getString(R.string.adult) + ", " + findHotel.guestCounter.getTotalQtyByType("children") + " " + findHotel.getString(R.string.children));
                // Destination, check-in, check-out, room/guest, search and close map to codes 9,
                // 10, 11, 12, 13 and 14.
                destinationLayout.setOnClickListener(new FindHotelClickListener(findHotel, 9));
                checkInLayout.setOnClickListener(new FindHotelClickListener(findHotel, 10));
                checkOutLayout.setOnClickListener(new FindHotelClickListener(findHotel, 11));
                roomGuestLayout.setOnClickListener(new FindHotelClickListener(findHotel, 12));
                searchButton.setOnClickListener(new FindHotelClickListener(findHotel, 13));
                closeButton.setOnClickListener(new FindHotelClickListener(findHotel, 14));
                findHotel.progressHelper.show();
                return;
            case 5:
                findHotel.onBackPressed();
                return;
            case 6:
                // Code 6 applies the filter dialog. It copies every filter value into FindHotel,
                // resets page to 1 so loadHotels starts over, and reuses the committed search
                // fields rather than the search sheet's fields.
                findHotel.priceDisplayText = findHotel.priceDisplayValue.getText().toString();
                findHotel.priceDisplayIdText = findHotel.priceDisplayId.getText().toString();
                findHotel.benefitsText = findHotel.benefitsValue.getText().toString();
                findHotel.starRatings = findHotel.ratingValue.getText().toString();
                findHotel.reviewScoreText = findHotel.reviewScoreValue.getText().toString();
                findHotel.facilitiesText = findHotel.facilitiesValue.getText().toString();
                findHotel.accommodationTypeText = findHotel.accommodationTypeValue.getText().toString();
                findHotel.minPrice = findHotel.minPriceText.getText().toString();
                findHotel.maxPrice = findHotel.maxPriceText.getText().toString();
                findHotel.page = 1;
                findHotel.loadHotels(findHotel.roomQuantity, findHotel.adultCount, findHotel.childCount, findHotel.destinationType, findHotel.checkInDate, findHotel.checkOutDate, findHotel.destination, findHotel.latitude, findHotel.longitude, findHotel.accommodationTypeText, findHotel.sortSlug);
                findHotel.dialog.dismiss();
                return;
            case 7:
                // Codes 7, 15 and 17 only dismiss the dialog held in findHotel.dialog.
                findHotel.dialog.dismiss();
                return;
            case 8:
                findHotel.errorHelper.dismiss();
                return;
            case 9:
                // Code 9 closes any dialog still held in findHotel.dialog before that field is
                // reassigned to the destination search dialog.
                if (findHotel.dialog.isShowing()) {
                    findHotel.dialog.dismiss();
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(findHotel, R.style.MyDialog);
                View dialogView = CommonUtils.inflateAndBind((LayoutInflater) findHotel.getSystemService("layout_inflater"), R.layout.dialog_search_destination_hotel, null, dialogBuilder, true);
                findHotel.dialog = dialogBuilder.create();
                LinearLayout recommendedLayout = (LinearLayout) dialogView.findViewById(R.id.lay_recommended);
                LinearLayout searchLayout = (LinearLayout) dialogView.findViewById(R.id.lay_search);
                findHotel.contentLayout = (LinearLayout) dialogView.findViewById(R.id.lay_destination_recom);
                findHotel.categoryRecycler = (RecyclerView) dialogView.findViewById(R.id.rv_recom);
                findHotel.roomRecycler = (RecyclerView) dialogView.findViewById(R.id.rv_search);
                findHotel.searchInput = (EditText) dialogView.findViewById(R.id.et_search);
                ImageView searchBackButton = (ImageView) dialogView.findViewById(R.id.iv_back);
                findHotel.progressLayout = (LinearLayout) dialogView.findViewById(R.id.lay_ada);
                findHotel.emptyStateLayout = (LinearLayout) dialogView.findViewById(R.id.lay_tidak_ada);
                findHotel.errorStateLayout = (LinearLayout) dialogView.findViewById(R.id.lay_load);
                findHotel.emptyImage = (ImageView) dialogView.findViewById(R.id.iv_empty);
                findHotel.retryButton = (Button) dialogView.findViewById(R.id.btn_reload);
                findHotel.errorImage = (ImageView) dialogView.findViewById(R.id.iv_lost_connection);
                findHotel.emptyTitle = (TextView) dialogView.findViewById(R.id.tv_head_message);
                findHotel.emptyMessage = (TextView) dialogView.findViewById(R.id.tv_message);
                findHotel.categoryRecycler.setHasFixedSize(true);
                findHotel.categoryRecycler.setNestedScrollingEnabled(false);
                findHotel.getApplicationContext();
                LinearLayoutManager recommendedLayoutManager = new LinearLayoutManager(findHotel.getApplicationContext());
                recommendedLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                findHotel.categoryRecycler.setLayoutManager(recommendedLayoutManager);
                // The recommended block stays hidden and pendingDetails is emptied before the
                // request below fills them.
                findHotel.contentLayout.setVisibility(View.GONE);
                findHotel.pendingDetails.clear();
                // Requests HOTEL_DESTINATION_URL + "?page=1"; two FindHotelResponseHandler
                // instances with actions 9 and 10 receive the outcome.
                VolleySingleton.getInstance(findHotel.getApplicationContext()).addToRequestQueue(new UrlGetRequest(app.util.StringUtils.appendAndToString(new StringBuilder(), Config.HOTEL_DESTINATION_URL, "?page=1"), new FindHotelResponseHandler(findHotel, 9), new FindHotelResponseHandler(findHotel, 10)));
                findHotel.roomRecycler.setHasFixedSize(true);
                findHotel.roomRecycler.setNestedScrollingEnabled(false);
                findHotel.getApplicationContext();
                LinearLayoutManager searchLayoutManager = new LinearLayoutManager(findHotel.getApplicationContext());
                searchLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                findHotel.roomRecycler.setLayoutManager(searchLayoutManager);
                // Typing in searchInput is handled by a DestinationSearchWatcher that is given
                // both the recommended layout and the search layout.
                findHotel.searchInput.addTextChangedListener(new DestinationSearchWatcher(findHotel, recommendedLayout, searchLayout, 0));
                findHotel.searchInput.requestFocus();
                searchBackButton.setOnClickListener(new FindHotelClickListener(findHotel, 15));
                findHotel.dialog.show();
                return;
            case 10:
                // Codes 10 and 11 both open the same date dialog.
                findHotel.showDateDialog();
                return;
            case 11:
                findHotel.showDateDialog();
                return;
            case 12:
                // Code 12 replaces errorHelper's sheet with the room/guest editor.
                findHotel.errorHelper.dismiss();
                findHotel.errorHelper = new BottomSheetDialog(findHotel, R.style.BottomSheetDialogTheme);
                View roomGuestView = LayoutInflater.from(findHotel).inflate(R.layout.bottom_sheet_room_guest, null);
                findHotel.errorHelper.setContentView(roomGuestView);
                // Unlike the sort and search sheets, this sheet ignores outside touches, so it
                // closes through its back icon (code 18) or the save button.
                findHotel.errorHelper.setCanceledOnTouchOutside(false);
                ImageView roomGuestBackButton = (ImageView) roomGuestView.findViewById(R.id.iv_back);
                TextView minRoomButton = (TextView) roomGuestView.findViewById(R.id.btn_min_room);
                TextView plusRoomButton = (TextView) roomGuestView.findViewById(R.id.btn_plus_room);
                TextView minAdultButton = (TextView) roomGuestView.findViewById(R.id.btn_min_adult);
                TextView plusAdultButton = (TextView) roomGuestView.findViewById(R.id.btn_plus_adult);
                TextView minChildrenButton = (TextView) roomGuestView.findViewById(R.id.btn_min_children);
                TextView plusChildrenButton = (TextView) roomGuestView.findViewById(R.id.btn_plus_children);
                TextView roomCountText = (TextView) roomGuestView.findViewById(R.id.edt_count_room);
                TextView adultCountText = (TextView) roomGuestView.findViewById(R.id.edt_count_adult);
                TextView childrenCountText = (TextView) roomGuestView.findViewById(R.id.edt_count_children);
                Button saveButton = (Button) roomGuestView.findViewById(R.id.btn_save);
                RecyclerView ageRecycler = (RecyclerView) roomGuestView.findViewById(R.id.rv_age);
                // The room count comes straight from preferences, not from ratingFilter.
                String roomQty = findHotel.sharedPrefs.getString("room_qty_hotel", "");
                findHotel.roomOptions.clearNamedTable().intValue();
                findHotel.roomOptions.copyGuestOrderMainToTemp().intValue();
                findHotel.setupHotelAdapter(ageRecycler);
                roomCountText.setText(roomQty);
                // The minus button is usable only above one room: "1" disables it and "3" enables
                // it.
                if (ClassLib.konv_str_int(roomQty) > 1) {
                    minRoomButton.setEnabled(true);
                } else {
                    minRoomButton.setEnabled(false);
                }
                plusRoomButton.setOnClickListener(new RoomQuantityClickListener(roomCountText, minRoomButton, 0));
                minRoomButton.setOnClickListener(new RoomQuantityClickListener(roomCountText, minRoomButton, 1));
                adultCountText.setText("");
                childrenCountText.setText("");
                int adults = findHotel.roomOptions.getTotalQtyItemByType("adult");
                int children = findHotel.roomOptions.getTotalQtyItemByType("children");
                adultCountText.setText("" + adults);
                childrenCountText.setText("" + children);
                // At least one adult must remain, so minus needs more than 1; children may drop to
                // 0, so minus needs more than 0.
                if (adults > 1) {
                    minAdultButton.setEnabled(true);
                } else {
                    minAdultButton.setEnabled(false);
                }
                if (children > 0) {
                    minChildrenButton.setEnabled(true);
                } else {
                    minChildrenButton.setEnabled(false);
                }
                plusAdultButton.setOnClickListener(new FindHotelCounterClickListener(findHotel, adultCountText, minAdultButton, 0));
                minAdultButton.setOnClickListener(new FindHotelCounterClickListener(findHotel, adultCountText, minAdultButton, 1));
                // The child counters also get ageRecycler, the list set up by setupHotelAdapter
                // above.
                plusChildrenButton.setOnClickListener(new ChildCounterClickListener(findHotel, childrenCountText, minChildrenButton, ageRecycler, 0));
                minChildrenButton.setOnClickListener(new ChildCounterClickListener(findHotel, childrenCountText, minChildrenButton, ageRecycler, 1));
                // Save hands all three count texts to ActionClickListener with code 2.
                saveButton.setOnClickListener(new ActionClickListener(findHotel, roomCountText, adultCountText, childrenCountText, 2));
                // Code 18 has no case of its own and falls to default, which dismisses
                // errorHelper.
                roomGuestBackButton.setOnClickListener(new FindHotelClickListener(findHotel, 18));
                findHotel.errorHelper.show();
                return;
            case 13:
                // Code 13 stores the sheet's room count and dates. Destination and destination
                // type are not written here; they are read back from preferences as they stand.
                findHotel.prefsEditor.putString("room_qty_hotel", findHotel.ratingFilter);
                findHotel.prefsEditor.putString("check_in_date", findHotel.facilityFilter);
                findHotel.prefsEditor.putString("check_out_date", findHotel.benefitFilter);
                findHotel.prefsEditor.apply();
                findHotel.typeFilter = findHotel.sharedPrefs.getString("destination_hotel", "");
                findHotel.reviewFilter = findHotel.sharedPrefs.getString("destination_type_hotel", "");
                findHotel.roomQuantity = findHotel.sharedPrefs.getString("room_qty_hotel", "");
                findHotel.checkInDate = findHotel.sharedPrefs.getString("check_in_date", "");
                findHotel.checkOutDate = findHotel.sharedPrefs.getString("check_out_date", "");
                findHotel.binding.destinationLabel.setText(findHotel.typeFilter);
                // Clears guestCounter and copies its temporary guest order into the main one, so
                // the adult and child totals below come from that copy.
                findHotel.guestCounter.clearNamedTable().intValue();
                findHotel.guestCounter.copyGuestOrderTempToMain().intValue();
                findHotel.adultCount = String.valueOf(findHotel.guestCounter.getTotalQtyByType("adult"));
                findHotel.childCount = String.valueOf(findHotel.guestCounter.getTotalQtyByType("children"));
                // Builds, for example, "<in> - <out>  |  2 <room>, 3 <adult>, 1 <children>", with
                // both dates formatted by format_date7.
                findHotel.binding.summaryLabel.setText(ClassLib.format_date7(findHotel.facilityFilter) + " - " + ClassLib.format_date7(findHotel.benefitFilter) + "  |  " + findHotel.ratingFilter + " " + findHotel.getString(R.string.room) + ", " + findHotel.adultCount + " " + findHotel.getString(R.string.adult) + ", " + findHotel.childCount + " " + findHotel.getString(R.string.children));
                findHotel.page = 1;
                // Reloads from page 1 with the new search values, keeping the current location,
                // accommodation type and sort.
                findHotel.loadHotels(findHotel.ratingFilter, findHotel.adultCount, findHotel.childCount, findHotel.reviewFilter, findHotel.facilityFilter, findHotel.benefitFilter, findHotel.typeFilter, findHotel.latitude, findHotel.longitude, findHotel.accommodationTypeText, findHotel.sortSlug);
                findHotel.progressHelper.dismiss();
                return;
            case 14:
                findHotel.progressHelper.dismiss();
                return;
            case 15:
                findHotel.dialog.dismiss();
                return;
            case 16:
                // Code 16 assumes code 4 has already set titleText and subtitleText; it refreshes
                // them from the date fields and then closes the dialog.
                findHotel.titleText.setText(ClassLib.format_date4(findHotel.facilityFilter));
                findHotel.subtitleText.setText(ClassLib.format_date4(findHotel.benefitFilter));
                findHotel.dialog.dismiss();
                return;
            case 17:
                findHotel.dialog.dismiss();
                return;
            default:
                // Covers code 18 and any other unlisted code.
                findHotel.errorHelper.dismiss();
                return;
        }
    }
}
