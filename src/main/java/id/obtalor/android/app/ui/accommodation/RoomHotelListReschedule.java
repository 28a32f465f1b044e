/*
 * Lists the rooms for a rescheduled stay, taking the order, hotel, dates and guest counts from the
 * launching intent. Rooms are requested page by page from the same room endpoint as the regular
 * list. One listener type, RescheduleRoomListListener, handles scroll, response and error, and
 * Views holds the sections that it and the methods here switch between. onCreate clears earlier
 * room choices before the first load, and the retry button restarts at page 1.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.hotel.listeners.RescheduleRoomListClickListener;
import app.hotel.listeners.RescheduleRoomListListener;
import app.hotel.listeners.RoomListRescheduleRequest;
import app.service.LocalDatabaseAccess;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;

import java.util.ArrayList;

/**
 * The rooms for the new dates of a rescheduled booking, a page at a time (RescheduleRoomListListener);
 * Continue goes on to CheckoutHotelReschedule (RescheduleRoomListClickListener 0).
 */
public class RoomHotelListReschedule extends AppCompatActivity {
    public Views binding;
    /**
     * Raw list that nothing in this class adds to.
     */
    public final ArrayList roomList = new ArrayList();
    public String orderId = "";
    public String hotelId = "";
    public String idHotel = "";
    public String slug = "";
    public String venueName = "";
    public String nominal = "";
    /**
     * Holds the same string as nominal.
     */
    public String rescheduleData = "";
    public String checkInDate = "";
    public String checkOutDate = "";
    public String roomQty = "";
    public String adultQty = "";
    public String childrenQty = "";
    public String night = "";
    /**
     * The page loadRooms asks for; 1 means a fresh list shown with the loading section.
     */
    public int page = 1;
    public int totalPages = 1;
    public final int perPage = 10;

    /** The views of activity_room_hotel_list_reschedule that the listener uses. */
    public static final class Views {
        /**
         * The constructor pairs each field with its view id; headerText, for one, holds the
         * btn_book view.
         */
        public final View firstSection, thirdSection, fourthSection, fifthSection, tertiaryImage, actionButton, labelTwo;
        public final ImageView bannerView;
        public final TextView labelSix, dialogView, headerText, panelView;
        public final SpinKitView sheetView;
        public final RecyclerView listView;
        public final NestedScrollView scrollView;

        /**
         * An id missing from the layout leaves its field null.
         */
        Views(View root) {
            firstSection = root.findViewById(R.id.lay_content);
            thirdSection = root.findViewById(R.id.lay_room);
            fourthSection = root.findViewById(R.id.lay_load);
            fifthSection = root.findViewById(R.id.lay_main);
            tertiaryImage = root.findViewById(R.id.iv_empty);
            actionButton = root.findViewById(R.id.btn_reload);
            labelTwo = root.findViewById(R.id.tv_end_pg);
            bannerView = root.findViewById(R.id.iv_lost_connection);
            labelSix = root.findViewById(R.id.tv_head_message);
            dialogView = root.findViewById(R.id.tv_message);
            headerText = root.findViewById(R.id.btn_book);
            panelView = root.findViewById(R.id.tv_selected_price);
            sheetView = root.findViewById(R.id.skv_load_pg);
            listView = root.findViewById(R.id.rv_room);
            scrollView = root.findViewById(R.id.ns_main);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_hotel_list_reschedule);
        binding = new Views(findViewById(android.R.id.content));
        orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        // Both id fields hold the same string. As with every extra here, a missing one becomes
        // "null".
        hotelId = idHotel = String.valueOf(getIntent().getStringExtra("id_hotel"));
        slug = String.valueOf(getIntent().getStringExtra("slug"));
        venueName = String.valueOf(getIntent().getStringExtra("venue_name"));
        nominal = rescheduleData = String.valueOf(getIntent().getStringExtra("nominal"));
        checkInDate = String.valueOf(getIntent().getStringExtra("check_in_date"));
        checkOutDate = String.valueOf(getIntent().getStringExtra("check_out_date"));
        roomQty = String.valueOf(getIntent().getStringExtra("room_qty"));
        adultQty = String.valueOf(getIntent().getStringExtra("adult_qty"));
        childrenQty = String.valueOf(getIntent().getStringExtra("children_qty"));
        night = String.valueOf(getIntent().getStringExtra("night"));
        ((TextView) findViewById(R.id.tv_destination)).setText(venueName);
        ((TextView) findViewById(R.id.tv_search_info)).setText(ClassLib.format_date4(checkInDate) + " - "
                + ClassLib.format_date4(checkOutDate));
        // A room list starts a new choice: rooms chosen before (table 6) go.
        LocalDatabaseAccess chosenRooms = new LocalDatabaseAccess(this, 6);
        chosenRooms.open();
        chosenRooms.clearNamedTable();
        // The handle is closed at once, so this screen keeps no database open.
        chosenRooms.database.close();
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        // The outer scroll view scrolls the list, so its listener sees the scrolling that can ask
        // for the next page.
        binding.listView.setNestedScrollingEnabled(false);
        binding.scrollView.setOnScrollChangeListener(new RescheduleRoomListListener(this));
        findViewById(R.id.btn_book).setOnClickListener(new RescheduleRoomListClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new RescheduleRoomListClickListener(this, 1));
        binding.actionButton.setOnClickListener(v -> {
            // Reload starts again from the first page.
            page = 1;
            loadRooms();
        });
        loadRooms();
    }

    public void loadRooms() {
        // Page 1 swaps the content section for the loading one. Later pages only show the spinner
        // and leave the existing rows.
        if (page == 1) {
            binding.fourthSection.setVisibility(View.VISIBLE);
            binding.firstSection.setVisibility(View.GONE);
        } else {
            binding.sheetView.setVisibility(View.VISIBLE);
        }
        // Counts and dates are sent unencoded, as the intent gave them. For example, page 1 with 1
        // room, 2 adults and 0 children gives
        // ?page=1&per_page=10&id_hotel=<id>&room=1&adult=2&child=0&checkin=<in>&checkout=<out>.
        String url = Config.urlRoomHotel + "?page=" + page + "&per_page=" + perPage + "&id_hotel=" + idHotel
                + "&room=" + roomQty + "&adult=" + adultQty + "&child=" + childrenQty + "&checkin=" + checkInDate
                + "&checkout=" + checkOutDate;
        // Two instances of the same listener type take the response and the error.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new RoomListRescheduleRequest(this, url,
                new RescheduleRoomListListener(this), new RescheduleRoomListListener(this)));
    }

    /** No room for the new dates: the empty panel. */
    public void showEmptyState() {
        // Does not check page, so an empty later page also hides the content section along with
        // the rows already loaded. The spinner becomes INVISIBLE and keeps its space.
        binding.fourthSection.setVisibility(View.GONE);
        binding.firstSection.setVisibility(View.GONE);
        binding.fifthSection.setVisibility(View.VISIBLE);
        binding.tertiaryImage.setVisibility(View.VISIBLE);
        binding.bannerView.setVisibility(View.GONE);
        binding.sheetView.setVisibility(View.INVISIBLE);
        binding.labelSix.setText(R.string.no_data_found);
        binding.dialogView.setText(R.string.no_data_can_be_displayed_yet);
    }
}
