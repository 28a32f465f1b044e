/*
 * Handles taps on the hotel accommodation screen and its dialogs. The action code fixed at
 * construction chooses the behavior, and each case works directly on the MainAccommodation
 * activity's fields, views and stores. Actions cover clearing recent searches, going back,
 * searching from a history or favorite chip, location permission, the destination search dialog,
 * the date picker, the room and guest bottom sheet, and the final search. Some cases build views
 * that install new instances of this listener with other codes, such as 13 on the search dialog's
 * back arrow and 10 on the bottom sheet's back arrow, which close what was opened.
 */
package app.hotel.listeners;

import app.adapter.ActionClickListener;
import app.callbacks.CommonUtils;
import network.VolleySingleton;
import app.util.StringUtils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

public final class AccommodationClickListener implements View.OnClickListener {

    /**
     * Chosen by whoever creates the listener; it selects one case of onClick and never changes
     * afterwards.
     */
    private final int action;
    /**
     * The activity whose fields this listener reads and overwrites; dialogs built here are stored
     * back into its fields.
     */
    private final MainAccommodation accommodation;

    @Override
    public final void onClick(View v) {
        // Codes 6 and 7 share one behavior, as do 12 and default; every other code up to 12 has
        // its own case.
        switch (action) {

            case 0:

                // The list views are cleared and the section hidden only when the returned count
                // is above zero, so an already empty history leaves the screen untouched.
                Integer rowsDeleted = accommodation.historyStore.clearNamedTable();
                if (rowsDeleted > 0) {
                    accommodation.binding.recentSearchList.removeAllViewsInLayout();
                    accommodation.binding.recentSearchSection.setVisibility(View.GONE);
                }
                break;

            case 1:

                accommodation.onBackPressed();
                break;

            case 2:

                // The checked chip's id is passed to historyList.get to pick that chip's model, so
                // chip ids have to line up with how historyList is indexed.
                String chip = ((ModelChipGroup) accommodation.historyList.get(accommodation.binding.historyChipGroup.getCheckedChipId())).getSlug();
                Context ctx = accommodation.getApplicationContext();
                Intent intent = new Intent(ctx, FindHotel.class);
                intent.putExtra("destination", chip);
                // A chip search is always typed as a city; the destination id and coordinates come
                // from the activity's current tvDestinationId, tvLat and tvLng text, not from the
                // chip.
                intent.putExtra("destinationType", "CITY");
                intent.putExtra("destinationId", accommodation.binding.tvDestinationId.getText().toString());
                intent.putExtra("lat", accommodation.binding.tvLat.getText().toString());
                intent.putExtra("lng", accommodation.binding.tvLng.getText().toString());
                accommodation.startActivity(intent);
                break;

            case 3:

                // Same flow as case 2, but reading the favorite chip group and favoriteList.
                String chip2 = ((ModelChipGroup) accommodation.favoriteList.get(accommodation.binding.favoriteChipGroup.getCheckedChipId())).getSlug();
                Context ctx3 = accommodation.getApplicationContext();
                Intent intent3 = new Intent(ctx3, FindHotel.class);
                intent3.putExtra("destination", chip2);
                intent3.putExtra("destinationType", "CITY");
                intent3.putExtra("destinationId", accommodation.binding.tvDestinationId.getText().toString());
                intent3.putExtra("lat", accommodation.binding.tvLat.getText().toString());
                intent3.putExtra("lng", accommodation.binding.tvLng.getText().toString());
                accommodation.startActivity(intent3);
                break;

            case 4:
                int i6 = MainAccommodation.DEFAULT_INDEX;
                // 0 is PERMISSION_GRANTED, so permission is requested only when neither fine nor
                // coarse location is granted; holding either one goes straight to requestLocation.
                // Request code 100 is what the activity's permission result callback receives.
                if(ContextCompat.checkSelfPermission(accommodation, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(accommodation, "android.permission.ACCESS_COARSE_LOCATION") != 0){
                    ActivityCompat.requestPermissions(accommodation, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 100);
                } else {
                    accommodation.requestLocation();
                }
                break;

            case 5:
                // Whatever dialog loadingDialog holds is closed before the field is replaced by
                // the new search dialog below.
                if (accommodation.loadingDialog.isShowing()) {
                    accommodation.loadingDialog.dismiss();
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(accommodation, R.style.MyDialog);
                View dialogView = CommonUtils.inflateAndBind((LayoutInflater) accommodation.getSystemService("layout_inflater"),
                        R.layout.dialog_search_destination_hotel, null, dialogBuilder, true);
                accommodation.loadingDialog = dialogBuilder.create();
                LinearLayout recommendedLayout = (LinearLayout) dialogView.findViewById(R.id.lay_recommended);
                LinearLayout searchLayout = (LinearLayout) dialogView.findViewById(R.id.lay_search);
                LinearLayout foundLayout = (LinearLayout) dialogView.findViewById(R.id.lay_ada);
                // The dialog's views are kept in activity fields, replacing any views left from an
                // earlier opening of this dialog.
                accommodation.filterLayout = (LinearLayout) dialogView.findViewById(R.id.lay_destination_recom);
                accommodation.recommendedRecycler = (RecyclerView) dialogView.findViewById(R.id.rv_recom);
                accommodation.searchRecycler = (RecyclerView) dialogView.findViewById(R.id.rv_search);
                accommodation.searchInput = (EditText) dialogView.findViewById(R.id.et_search);
                ImageView backButton = (ImageView) dialogView.findViewById(R.id.iv_back);
                accommodation.contentLayout = (LinearLayout) dialogView.findViewById(R.id.lay_ada);
                accommodation.emptyLayout = (LinearLayout) dialogView.findViewById(R.id.lay_tidak_ada);
                accommodation.errorLayout = (LinearLayout) dialogView.findViewById(R.id.lay_load);
                accommodation.emptyImage = (ImageView) dialogView.findViewById(R.id.iv_empty);
                accommodation.retryButton = (Button) dialogView.findViewById(R.id.btn_reload);
                accommodation.loadingImage = (ImageView) dialogView.findViewById(R.id.iv_lost_connection);
                accommodation.emptyTitle = (TextView) dialogView.findViewById(R.id.tv_head_message);
                accommodation.emptyMessage = (TextView) dialogView.findViewById(R.id.tv_message);

                accommodation.recommendedRecycler.setHasFixedSize(true);
                accommodation.recommendedRecycler.setNestedScrollingEnabled(false);
                accommodation.getApplicationContext();
                LinearLayoutManager recommendedManager = new LinearLayoutManager(accommodation.getApplicationContext());
                recommendedManager.setOrientation(LinearLayoutManager.VERTICAL);
                accommodation.recommendedRecycler.setLayoutManager(recommendedManager);
                accommodation.filterLayout.setVisibility(View.GONE);
                // recommendList2 is emptied before the first page is requested, so the list starts
                // empty for this dialog.
                accommodation.recommendList2.clear();

                // load the first page of recommended destinations
                String url = StringUtils.appendAndToString(new StringBuilder(), Config.destinationHotelUrl, "?page=1");
                // One callback class serves as both listeners, built on the same activity; codes 4
                // and 5 tell its response path from its error path.
                MainAccommodationCallback onResponse = new MainAccommodationCallback(accommodation, 4);
                MainAccommodationCallback onError = new MainAccommodationCallback(accommodation, 5);
                GetStringRequest request = new GetStringRequest(url, onResponse, onError);
                // The request goes onto the shared Volley queue and completes asynchronously, so
                // the dialog is shown below before any recommendations arrive.
                VolleySingleton.getInstance(accommodation.getApplicationContext()).addToRequestQueue(request);

                accommodation.searchRecycler.setHasFixedSize(true);
                accommodation.searchRecycler.setNestedScrollingEnabled(false);
                accommodation.getApplicationContext();
                LinearLayoutManager searchManager = new LinearLayoutManager(accommodation.getApplicationContext());
                searchManager.setOrientation(LinearLayoutManager.VERTICAL);
                accommodation.searchRecycler.setLayoutManager(searchManager);
                accommodation.searchInput.addTextChangedListener(new SearchTextWatcher(accommodation, foundLayout, recommendedLayout, searchLayout, 0));
                accommodation.searchInput.requestFocus();
                // Code 13 has no case of its own, so this back arrow falls to default and
                // dismisses loadingDialog, which by then holds this search dialog.
                backButton.setOnClickListener(new AccommodationClickListener(accommodation, 13));
                accommodation.loadingDialog.show();
                break;

            case 6:
                // Cases 6 and 7 open the same picker; which date it edits is left to
                // showDatePicker.
                accommodation.showDatePicker();
                break;

            case 7:
                accommodation.showDatePicker();
                break;

            case 8:
                // sessionHelper must already hold a dialog, since dismiss is called on it before
                // the field gets a fresh sheet on each tap.
                accommodation.sessionHelper.dismiss();
                accommodation.sessionHelper = new BottomSheetDialog(accommodation, R.style.BottomSheetDialogTheme);
                final View inflate = LayoutInflater.from(accommodation).inflate(R.layout.bottom_sheet_room_guest, null);
                accommodation.sessionHelper.setContentView(inflate);
                accommodation.sessionHelper.setCanceledOnTouchOutside(true);

                final ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_back);
                final TextView textView = (TextView) inflate.findViewById(R.id.btn_min_room);
                final TextView textView2 = (TextView) inflate.findViewById(R.id.btn_plus_room);
                final TextView textView3 = (TextView) inflate.findViewById(R.id.btn_min_adult);
                final TextView textView4 = (TextView) inflate.findViewById(R.id.btn_plus_adult);
                final TextView textView5 = (TextView) inflate.findViewById(R.id.btn_min_children);
                final TextView textView6 = (TextView) inflate.findViewById(R.id.btn_plus_children);
                final TextView textView7 = (TextView) inflate.findViewById(R.id.edt_count_room);
                final TextView textView8 = (TextView) inflate.findViewById(R.id.edt_count_adult);
                final TextView textView9 = (TextView) inflate.findViewById(R.id.edt_count_children);
                final Button button3 = (Button) inflate.findViewById(R.id.btn_save);
                final RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_age);

                // A missing preference gives an empty string for the room count.
                String room_qty = accommodation.preferences.getString("room_qty_hotel", "");
                // favoriteStore is cleared and then refilled by copyGuestOrderMainToTemp before
                // the adult and children totals are read from it below, so these two calls must
                // stay in this order.
                accommodation.favoriteStore.clearNamedTable();
                accommodation.favoriteStore.copyGuestOrderMainToTemp();

                accommodation.setupRecyclerView(recyclerView);
                textView7.setText(room_qty);
                // The room and adult minus buttons are enabled only when their count is above 1.
                // For example, 1 room disables minus and 2 rooms enables it. Children minus is
                // enabled from 1 child, so a single child can be removed.
                if (ClassLib.konv_str_int(room_qty) > 1) {
                    textView.setEnabled(true);
                } else {
                    textView.setEnabled(false);
                }
                // Both room buttons share the count view and the minus button; code 2 is given to
                // plus and code 3 to minus.
                textView2.setOnClickListener(new RoomQuantityClickListener(textView7, textView, 2));
                textView.setOnClickListener(new RoomQuantityClickListener(textView7, textView, 3));
                textView8.setText("");

                textView9.setText("");
                int H = accommodation.favoriteStore.getTotalQtyItemByType("adult");
                int H2 = accommodation.favoriteStore.getTotalQtyItemByType("children");

                textView8.setText("" + H);
                textView9.setText("" + H2);

                if (H > 1) {
                    textView3.setEnabled(true);
                } else {
                    textView3.setEnabled(false);
                }

                if (H2 > 0) {
                    textView5.setEnabled(true);
                } else {
                    textView5.setEnabled(false);
                }

                // Codes 0 and 1 are given to plus and minus on each counter; only the children
                // listeners also get the age RecyclerView set up above.
                textView4.setOnClickListener(new AdultCountListener(accommodation, textView8, textView3, 0));
                textView3.setOnClickListener(new AdultCountListener(accommodation, textView8, textView3, 1));
                textView6.setOnClickListener(new ChildCountListener(accommodation, textView9, textView5, recyclerView, 0));
                textView5.setOnClickListener(new ChildCountListener(accommodation, textView9, textView5, recyclerView, 1));

                // Save passes all three count views to ActionClickListener with code 3, while the
                // back arrow uses code 10, which only dismisses the sheet.
                button3.setOnClickListener(new ActionClickListener(accommodation, textView7, textView8, textView9, 3));
                imageView2.setOnClickListener(new AccommodationClickListener(accommodation, 10));
                accommodation.sessionHelper.show();
                break;

            case 9:
                // Destination, rooms and dates are read from preferences, not from the screen, so
                // they must have been saved before this tap; a missing key gives an empty string.
                accommodation.destinationHotel = accommodation.preferences.getString("destination_hotel", "");
                accommodation.destinationType = accommodation.preferences.getString("destination_type_hotel", "");
                accommodation.destinationSlug = accommodation.preferences.getString("destination_slug_hotel", "");
                accommodation.roomQty = accommodation.preferences.getString("room_qty_hotel", "");
                accommodation.checkInDate = accommodation.preferences.getString("check_in_date", "");
                accommodation.checkOutDate = accommodation.preferences.getString("check_out_date", "");

                // An empty destination type stops the search with an error toast, and nothing is
                // written or opened.
                if (accommodation.destinationType.equals("") || accommodation.destinationType.isEmpty()) {
                    Context ctx5 = accommodation;
                    ClassLib.ToastShow(ctx5.getApplicationContext(), ctx5.getString(R.string.required_destination), "error");
                } else {
                    // Guest totals here come from guestCounter, not from the favoriteStore copy
                    // that the bottom sheet reads.
                    int H3 = accommodation.guestCounter.getTotalQtyItemByType("adult");
                    int H4 = accommodation.guestCounter.getTotalQtyItemByType("children");

                    // A recent search with the same title is updated in place, giving one row per
                    // title; otherwise a new row is inserted. The cursor is closed as soon as its
                    // count is read.
                    Cursor recentCursor = accommodation.historyStore.queryRecentlySearchedByTitle(accommodation.destinationHotel);
                    boolean titleExists = recentCursor.getCount() > 0;
                    recentCursor.close();
                    if (titleExists) {
                        ContentValues values = new ContentValues();
                        values.put("description", "");
                        values.put("type", accommodation.binding.tvDestinationType.getText().toString());
                        values.put("total_property", "");
                        values.put("slug", accommodation.binding.tvSlug.getText().toString());
                        values.put("check_in_date", accommodation.checkInDate);
                        values.put("check_out_date", accommodation.checkOutDate);
                        values.put("room", accommodation.roomQty);
                        values.put("adult", String.valueOf(H3));
                        values.put("children", String.valueOf(H4));
                        values.put("lat", accommodation.binding.tvLat.getText().toString());
                        values.put("lng", accommodation.binding.tvLng.getText().toString());
                        // created_at is rewritten on each repeat search, so it holds the time of
                        // the latest search for that title.
                        values.put("created_at", ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"));
                        accommodation.historyStore.database.update("recently_searched_hotel_table", values, "title = ?",
                                new String[]{accommodation.destinationHotel});
                    } else {
                        ContentValues values = new ContentValues();
                        // ClassLib.ramdon supplies the new row's id; title is set only on insert
                        // because the update matches rows on it.
                        values.put("id", ClassLib.ramdon(13, "159632478", ""));
                        values.put("title", accommodation.destinationHotel);
                        values.put("description", "");
                        values.put("type", accommodation.binding.tvDestinationType.getText().toString());
                        values.put("total_property", "");
                        values.put("slug", accommodation.binding.tvSlug.getText().toString());
                        values.put("check_in_date", accommodation.checkInDate);
                        values.put("check_out_date", accommodation.checkOutDate);
                        values.put("room", accommodation.roomQty);
                        values.put("adult", String.valueOf(H3));
                        values.put("children", String.valueOf(H4));
                        values.put("lat", accommodation.binding.tvLat.getText().toString());
                        values.put("lng", accommodation.binding.tvLng.getText().toString());
                        values.put("created_at", ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"));
                        accommodation.historyStore.database.insert("recently_searched_hotel_table", null, values);
                    }

                    // A HOTEL destination opens that hotel's detail page with the slug as its id;
                    // any other type opens the search results with the full destination, type, id,
                    // slug and coordinates.
                    if (accommodation.binding.tvDestinationType.getText().toString().equals("HOTEL")) {
                        Context context3 = accommodation.getApplicationContext();
                        Intent intent8 = new Intent(context3, DetailHotel.class);
                        intent8.putExtra("id_hotel", accommodation.binding.tvSlug.getText().toString());
                        accommodation.startActivity(intent8);
                    } else {
                        Context ctx9 = accommodation.getApplicationContext();
                        Intent intent9 = new Intent(ctx9, FindHotel.class);
                        intent9.putExtra("destination", accommodation.binding.tvDestination.getText().toString());
                        intent9.putExtra("destinationType", accommodation.binding.tvDestinationType.getText().toString());
                        intent9.putExtra("destinationId", accommodation.binding.tvDestinationId.getText().toString());
                        intent9.putExtra("slug", accommodation.binding.tvSlug.getText().toString());
                        intent9.putExtra("lat", accommodation.binding.tvLat.getText().toString());
                        intent9.putExtra("lng", accommodation.binding.tvLng.getText().toString());
                        accommodation.startActivity(intent9);
                    }
                }
                break;

            case 10:
                accommodation.sessionHelper.dismiss();
                break;

            case 11:
                // The dates are saved to preferences before the labels are reformatted; apply
                // writes asynchronously and does not block the tap.
                accommodation.prefsEditor.putString("check_in_date", accommodation.checkInDate);
                accommodation.prefsEditor.putString("check_out_date", accommodation.checkOutDate);
                accommodation.prefsEditor.apply();
                accommodation.binding.tvCheckInDate.setText(ClassLib.format_date4(accommodation.checkInDate));
                accommodation.binding.tvCheckOutDate.setText(ClassLib.format_date4(accommodation.checkOutDate));
                accommodation.loadingDialog.dismiss();
                break;

            case 12:
                accommodation.loadingDialog.dismiss();
                break;

            default:
                // Any code without its own case, including 13 from the search dialog's back arrow,
                // only dismisses loadingDialog.
                accommodation.loadingDialog.dismiss();
                break;

        }
    }

    /**
     * Nothing is checked here, so an unknown code behaves as default.
     */
    public AccommodationClickListener(MainAccommodation accommodation, int action) {
        this.action = action;
        this.accommodation = accommodation;
    }
}
