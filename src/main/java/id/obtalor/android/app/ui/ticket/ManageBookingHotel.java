/*
 * Shows a hotel booking to manage. onCreate takes the order and ticket ids from the intent and the
 * user id and token from preferences, collects the views into a Views holder, wires four views to
 * ManageBookingClickListener and queues a ManageBookingRequest with two
 * ManageBookingResponseListener instances. Those objects reach the public fields and the holder
 * through the activity passed to them, and showNotFound is the failure view they can show.
 */
package id.obtalor.android.app.ui.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ticket.ManageBookingClickListener;
import app.ticket.ManageBookingRequest;
import app.ticket.ManageBookingResponseListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * Manage a hotel booking (ManageBookingResponseListener shows it): ask for a refund or a
 * reschedule (ManageBookingClickListener 0, 1), contact help (2).
 */
public class ManageBookingHotel extends AppCompatActivity {
    public Views binding;
    public BottomSheetDialog bottomSheetDialog;
    public final ArrayList roomList = new ArrayList();
    public String orderId = "";
    public String ticketId = "";
    public String authId = "";
    public String userKey = "";

    /** The views of activity_manage_booking_hotel that the listeners use. */
    public static final class Views {
        /**
         * Each field is final and set once in the constructor; views missing from the layout leave
         * their field null.
         */
        public final View layoutLoading, layoutContainer, layoutContent, layoutError, layoutHotel;
        public final ImageView ivError, ivHeader, ivHotel;
        public final TextView tvErrorTitle, tvErrorMessage, tvHotelName, tvLocation, tvNight, tvCheckIn, tvCheckOut, tvTotalPayment;
        public final RecyclerView rvRoom;

        Views(View root) {
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutContainer = root.findViewById(R.id.lay_container);
            layoutContent = root.findViewById(R.id.lay_content);
            layoutError = root.findViewById(R.id.lay_tidak_ada);
            layoutHotel = root.findViewById(R.id.lay_hotel);
            ivError = root.findViewById(R.id.iv_lost_connection);
            ivHeader = root.findViewById(R.id.iv_header);
            ivHotel = root.findViewById(R.id.iv_hotel);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            tvHotelName = root.findViewById(R.id.tv_hotel_name);
            tvLocation = root.findViewById(R.id.tv_location);
            tvNight = root.findViewById(R.id.tv_night);
            tvCheckIn = root.findViewById(R.id.tv_check_in);
            tvCheckOut = root.findViewById(R.id.tv_check_out);
            tvTotalPayment = root.findViewById(R.id.tv_total_payment);
            rvRoom = root.findViewById(R.id.rv_room);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_booking_hotel);
        // Built after setContentView, since its lookups search the content root.
        binding = new Views(findViewById(android.R.id.content));
        // String.valueOf gives the text "null" when id_order is missing.
        orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        String ticket = getIntent().getStringExtra("id_ticket");
        // ticketId falls back to the order id: id_order "B2" without id_ticket gives "B2", and
        // with neither extra both read "null".
        ticketId = ticket != null ? ticket : orderId;
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        authId = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        // Created before any listener can run, so code reaching it through the activity finds an
        // object.
        bottomSheetDialog = new BottomSheetDialog(this);
        binding.rvRoom.setLayoutManager(new LinearLayoutManager(this));
        // The four listeners differ only by the integer passed with this activity.
        findViewById(R.id.btn_refund).setOnClickListener(new ManageBookingClickListener(this, 0));
        findViewById(R.id.btn_reschedule).setOnClickListener(new ManageBookingClickListener(this, 1));
        findViewById(R.id.lay_contact).setOnClickListener(new ManageBookingClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new ManageBookingClickListener(this, 3));
        // Queued after all fields are set, so the request and its listeners find them filled.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new ManageBookingRequest(this,
                Config.urlManageBookingHotel, new ManageBookingResponseListener(this), new ManageBookingResponseListener(this)));
    }

    /** The booking is not there: the empty panel. */
    public void showNotFound() {
        // Shows the fixed no-data texts; the error image is left as it was.
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.tvErrorTitle.setText(R.string.no_data_found);
        binding.tvErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
