/*
 * Lists the rooms of one hotel for a stay (dates, room count and guest counts), requesting them
 * page by page from the room endpoint. onCreate prepares the local guest tables, clears earlier
 * room choices and fills in default dates in preferences when none exist. It then reads the stay
 * back into fields before the first load. loadRooms reads page and the stay fields, and showEmpty
 * or the callback decides which panel follows. The date sheet is rebuilt each time it opens, and
 * the database handles opened in onCreate are closed in onDestroy.
 */
package id.obtalor.android.app.ui.accommodation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ptrstovka.calendarview2.CalendarView2;

import app.adapter.MultiItemAdapter;
import app.hotel.listeners.RoomDateSelectionListener;
import app.hotel.listeners.RoomHotelListCallback;
import app.hotel.listeners.RoomHotelListClickListener;
import app.hotel.listeners.RoomListRequest;
import app.service.LocalDatabaseAccess;
import binding.RoomHotelBinding;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import prefs.AppPreferences;
import prefs.PrefsEditor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The rooms of one hotel for the chosen dates, rooms and guests, a page at a time
 * (RoomHotelListCallback parses each page and asks for the next on scroll). The search sheet,
 * date sheet and room/guest sheet (RoomHotelListClickListener 1, 3/4, 5) change the stay; a
 * picked room goes on to CheckoutHotel (RoomHotelListClickListener 0).
 */
public class RoomHotelList extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;

    public RoomHotelBinding binding;
    public AppPreferences preferences;
    public SharedPreferences.Editor editor;
    public BottomSheetDialog searchSheet;
    public BottomSheetDialog roomGuestSheet;
    public BottomSheetDialog dateSheet;
    public TextView tvCheckIn;
    public TextView tvCheckOut;
    public TextView tvRoomGuest;
    public LocalDatabaseAccess guestStore;
    /**
     * guestDraftStore, guestCounter and roomDb all point to one table-3 object, so any work or
     * closing through one affects the others.
     */
    public LocalDatabaseAccess guestDraftStore;
    public LocalDatabaseAccess guestCounter;
    public LocalDatabaseAccess roomDb;
    public final ArrayList rooms = new ArrayList();
    public String idHotel = "";
    public String hotelId = "";
    public String hotelName = "";
    public String destination = "";
    public String roomQty = "1";
    public String checkInDate = "";
    public String checkOutDate = "";
    /**
     * Copies of the stay that the date sheet reads. loadRooms reads roomQty, checkInDate and
     * checkOutDate instead.
     */
    public String selectedRoomQty = "1";
    public String selectedCheckIn = "";
    public String selectedCheckOut = "";
    public String adultCount = "1";
    public String childrenCount = "0";
    /**
     * The page loadRooms asks for. Page 1 means a fresh list with the shimmer, and Reload sets it
     * back to 1.
     */
    public int page = 1;
    public int totalPages = 1;
    public final int perPage = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_hotel_list);
        binding = new RoomHotelBinding(findViewById(android.R.id.content));
        // Both id fields hold the same string; an absent extra gives "null".
        idHotel = hotelId = String.valueOf(getIntent().getStringExtra("id_hotel"));
        hotelName = String.valueOf(getIntent().getStringExtra("hotel_name"));
        preferences = new AppPreferences(this, Config.f);
        // editor writes through the same preferences object that the reads below use.
        editor = new PrefsEditor(preferences);
        searchSheet = new BottomSheetDialog(this);
        roomGuestSheet = new BottomSheetDialog(this);
        dateSheet = new BottomSheetDialog(this);
        // The stay's guests are in the main guest table (2); the room/guest sheet edits a copy
        // of them in the temporary table (3).
        guestStore = new LocalDatabaseAccess(this, 2);
        guestDraftStore = guestCounter = roomDb = new LocalDatabaseAccess(this, 3);
        guestStore.open();
        guestDraftStore.open();
        // Clearing before the copy leaves the draft holding only the rows copied from the main
        // table, whatever an earlier screen left in it.
        guestDraftStore.clearNamedTable();
        guestDraftStore.copyGuestOrderMainToTemp();
        // A room list starts a new booking: rooms chosen before, at this or another hotel, go.
        LocalDatabaseAccess chosenRooms = new LocalDatabaseAccess(this, 6);
        chosenRooms.open();
        chosenRooms.clearNamedTable();
        // This handle is closed at once. Only guestStore and guestDraftStore stay open until
        // onDestroy.
        chosenRooms.database.close();
        if (preferences.getString("check_in_date", "").isEmpty()) {
            // no stay chosen yet (the hotel opened from Home or an order): today to tomorrow, as the hotel landing starts
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar at = Calendar.getInstance();
            editor.putString("check_in_date", day.format(at.getTime()));
            at.add(Calendar.DAY_OF_MONTH, 1);
            // apply runs once, after both dates have been put, on the chained editor.
            editor.putString("check_out_date", day.format(at.getTime())).apply();
        }
        roomQty = selectedRoomQty = preferences.getString("room_qty_hotel", "1");
        // the filter's room and guest sheet reads the room count from preferences, as the hotel search leaves it
        editor.putString("room_qty_hotel", roomQty).apply();
        checkInDate = selectedCheckIn = preferences.getString("check_in_date", "");
        checkOutDate = selectedCheckOut = preferences.getString("check_out_date", "");
        // The adult count is at least 1 even with no adult rows, while children can be 0. An empty
        // table therefore gives adult 1 and child 0.
        adultCount = String.valueOf(Math.max(1, guestStore.getTotalQtyByType("adult")));
        childrenCount = String.valueOf(guestStore.getTotalQtyByType("children"));
        binding.tvDestination.setText(hotelName);
        // For example, one room, two adults and no children gives the two dates, then "  |  1",
        // the room word, ", 2", the adult word, ", 0" and the children word.
        binding.tvSearchInfo.setText(ClassLib.format_date7(checkInDate) + " - " + ClassLib.format_date7(checkOutDate)
                + "  |  " + roomQty + " " + getString(R.string.room) + ", " + adultCount + " " + getString(R.string.adult)
                + ", " + childrenCount + " " + getString(R.string.children));
        binding.rvRoom.setLayoutManager(new LinearLayoutManager(this));
        // The recycler does not scroll by itself; the outer scroll view does, and its listener
        // sees the scrolling that leads to the next page.
        binding.rvRoom.setNestedScrollingEnabled(false);
        binding.nsMain.setOnScrollChangeListener(new RoomHotelListCallback(this));
        binding.btnBook.setOnClickListener(new RoomHotelListClickListener(this, 0));
        binding.layFilter.setOnClickListener(new RoomHotelListClickListener(this, 1));
        binding.ivBack.setOnClickListener(new RoomHotelListClickListener(this, 2));
        // Starts over from the first page, so the shimmer and the full panel reset show again.
        binding.btnReload.setOnClickListener(v -> {
            page = 1;
            loadRooms();
        });
        loadRooms();
    }

    /** Page 1 shows the shimmer; later pages the spinner under the list. */
    public void loadRooms() {
        // A first page hides every panel, including end-of-list, so a fresh list does not keep the
        // previous list's state.
        if (page == 1) {
            binding.layShimmer.setVisibility(View.VISIBLE);
            binding.layContent.setVisibility(View.GONE);
            binding.layNoData.setVisibility(View.GONE);
            binding.layNoInternet.setVisibility(View.GONE);
            binding.layEndOfList.setVisibility(View.GONE);
        } else {
            binding.spinKitLoadMore.setVisibility(View.VISIBLE);
        }
        // Values go in unencoded. With page 2 and the defaults the query reads
        // ?page=2&per_page=10&id_hotel=<id>&room=1&adult=1&child=0&checkin=<date>&checkout=<date>.
        String url = Config.urlRoomHotel + "?page=" + page + "&per_page=" + perPage + "&id_hotel=" + idHotel
                + "&room=" + roomQty + "&adult=" + adultCount + "&child=" + childrenCount + "&checkin="
                + checkInDate + "&checkout=" + checkOutDate;
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                new RoomListRequest(this, url, new RoomHotelListCallback(this), new RoomHotelListCallback(this)));
    }

    /** No room for this stay: the empty panel. */
    public void showEmpty() {
        // On later pages the rows already shown stay and only the load-more spinner goes away.
        // INVISIBLE keeps the spinner's space.
        if (page == 1) {
            binding.layShimmer.setVisibility(View.GONE);
            binding.layContent.setVisibility(View.VISIBLE);
            binding.layRoom.setVisibility(View.GONE);
            binding.layNoData.setVisibility(View.VISIBLE);
            binding.tvErrorTitle.setText(R.string.no_data_found);
            binding.tvErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
        }
        binding.spinKitLoadMore.setVisibility(View.INVISIBLE);
    }

    /** The check-in/check-out calendar; RoomHotelListClickListener 8 takes the range, 9 closes. */
    public void showDatePicker() {
        // The old sheet is dismissed and a new themed one is built, so the calendar and its
        // listeners start fresh on every opening.
        dateSheet.dismiss();
        dateSheet = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_hotel, null);
        dateSheet.setContentView(view);
        TextView checkIn = view.findViewById(R.id.tv_check_in);
        TextView checkOut = view.findViewById(R.id.tv_check_out);
        CalendarView2 calendarView = view.findViewById(R.id.calendarView);
        Button save = view.findViewById(R.id.btn_save);
        // The labels start from the selected copies, not from the dates in the search info.
        checkIn.setText(ClassLib.format_date4(selectedCheckIn));
        checkOut.setText(ClassLib.format_date4(selectedCheckOut));
        calendarView.setSelectionMode(3);
        // Two listener instances share the same label and save views: one handles range picks, the
        // other single date changes.
        calendarView.setOnRangeSelectedListener(new RoomDateSelectionListener(this, checkIn, checkOut, save));
        calendarView.setOnDateChangedListener(new RoomDateSelectionListener(this, checkIn, checkOut, save));
        save.setOnClickListener(new RoomHotelListClickListener(this, 8));
        view.findViewById(R.id.iv_close).setOnClickListener(new RoomHotelListClickListener(this, 9));
        dateSheet.show();
    }

    /** The children's ages of the room/guest sheet, from the guest table. */
    public void setupAgeList(RecyclerView recyclerView) {
        // setHasFixedSize tells the recycler that its size does not change with its content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRooms(recyclerView);
    }

    public void refreshRooms(RecyclerView recyclerView) {
        // Each call makes a new adapter from the draft table's current children rows, so calling
        // it again after the table changes shows the new rows.
        recyclerView.setAdapter(new MultiItemAdapter(this, guestDraftStore.getChildrenGuestOrders()));
    }

    @Override
    protected void onDestroy() {
        // Closing guestDraftStore's database also closes the handle behind guestCounter and
        // roomDb. super.onDestroy runs last.
        guestStore.database.close();
        guestDraftStore.database.close();
        super.onDestroy();
    }
}
