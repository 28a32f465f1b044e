/*
 * Shows a hotel voucher. onCreate takes the order id, ticket id and origin from the intent and the
 * user id and token from preferences, collects the views into a Views holder, wires three views to
 * HotelDetailClickListener and queues a DetailTicketRequest with two DetailTicketResponseListener
 * instances. The public fields and the holder are what those objects can reach through the
 * activity handed to them. showInfoDialog and showNotFound are the screen changes they can ask
 * for.
 */
package id.obtalor.android.app.ui.ticket;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ticket.DetailTicketRequest;
import app.ticket.DetailTicketResponseListener;
import app.ticket.HotelDetailClickListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * A hotel voucher: stay, guest, rooms, map and the hotel's policies (DetailTicketResponseListener),
 * with help, QR code and Manage booking (HotelDetailClickListener 0, 4, 1).
 */
public class DetailTicketHotel extends AppCompatActivity {
    public Views binding;
    public BottomSheetDialog bottomSheetDialog;
    public final ArrayList roomList = new ArrayList();
    public String orderId = "";
    public String ticketId = "";
    public String source = "";
    public String authId = "";
    public String userKey = "";

    /** The views of activity_detail_ticket_hotel that the listeners use. */
    public static final class Views {
        /**
         * Every field is final and assigned once in the constructor; a view absent from the layout
         * leaves its field null.
         */
        public final View layoutLoading, layoutContainer, layoutContent, layoutDetail, layoutError, layoutHotel;
        public final ImageView ivError, ivHotel, ivMaps;
        public final TextView tvErrorTitle, tvErrorMessage, tvHotelName, tvHotelNameMap, tvLocation, tvLocationMap;
        public final TextView tvOrderId, tvGuestName, tvNight, tvRoomTotal, tvCheckIn, tvCheckOut;
        public final View btnCall, btnDirection, btnHelp, btnCancelationPolicy, btnCheckInInstruction, btnImportantInfo;
        public final RecyclerView rvRoom;

        Views(View root) {
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutContainer = root.findViewById(R.id.lay_container);
            layoutContent = root.findViewById(R.id.lay_content);
            layoutDetail = root.findViewById(R.id.lay_detail);
            layoutError = root.findViewById(R.id.lay_tidak_ada);
            layoutHotel = root.findViewById(R.id.lay_hotel);
            ivError = root.findViewById(R.id.iv_lost_connection);
            ivHotel = root.findViewById(R.id.iv_hotel);
            ivMaps = root.findViewById(R.id.iv_maps);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            tvHotelName = root.findViewById(R.id.tv_hotel_name);
            tvHotelNameMap = root.findViewById(R.id.tv_hotel_name_map);
            tvLocation = root.findViewById(R.id.tv_location);
            tvLocationMap = root.findViewById(R.id.tv_location_map);
            tvOrderId = root.findViewById(R.id.tv_order_id);
            tvGuestName = root.findViewById(R.id.tv_guest_name);
            tvNight = root.findViewById(R.id.tv_night);
            tvRoomTotal = root.findViewById(R.id.tv_room_total);
            tvCheckIn = root.findViewById(R.id.tv_check_in);
            tvCheckOut = root.findViewById(R.id.tv_check_out);
            btnCall = root.findViewById(R.id.btn_call);
            btnDirection = root.findViewById(R.id.btn_direction);
            btnHelp = root.findViewById(R.id.btn_help);
            btnCancelationPolicy = root.findViewById(R.id.btn_cancelation_policy);
            btnCheckInInstruction = root.findViewById(R.id.btn_check_in_instruction);
            btnImportantInfo = root.findViewById(R.id.btn_important_info);
            rvRoom = root.findViewById(R.id.rv_room);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ticket_hotel);
        // The holder must be built after setContentView, since it searches the content root; built
        // earlier, every lookup would return null.
        binding = new Views(findViewById(android.R.id.content));
        // A missing id_order extra becomes the text "null" through String.valueOf.
        orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        String ticket = getIntent().getStringExtra("id_ticket");
        // Without an id_ticket extra the order id is reused: id_order "A7" alone gives ticketId
        // "A7", and with neither extra both read "null".
        ticketId = ticket != null ? ticket : orderId;
        // source reads "null" when no from extra was sent.
        source = String.valueOf(getIntent().getStringExtra("from"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        authId = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        // Created here so the first showInfoDialog call has a sheet to dismiss.
        bottomSheetDialog = new BottomSheetDialog(this);
        // The room list gets its layout manager here; no adapter is set in this class.
        binding.rvRoom.setLayoutManager(new LinearLayoutManager(this));
        // All three listeners share one class and differ only by the integer given with this
        // activity.
        findViewById(R.id.lay_contact).setOnClickListener(new HotelDetailClickListener(this, 0));
        findViewById(R.id.btn_manage_booking).setOnClickListener(new HotelDetailClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new HotelDetailClickListener(this, 2));
        // Queued last, after every field it may read through this activity is set.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new DetailTicketRequest(this,
                Config.urlDetailTicketHotel, new DetailTicketResponseListener(this), new DetailTicketResponseListener(this)));
    }

    /** A policy text of the hotel in a sheet. */
    public void showInfoDialog(String title, String text) {
        // The old sheet is dismissed and a new one built on each call, so at most one such sheet
        // shows; the close button acts on whichever sheet the field holds when tapped.
        bottomSheetDialog.dismiss();
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_info, null);
        bottomSheetDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(Html.fromHtml(text));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    /** The voucher is not there: the empty panel. */
    public void showNotFound() {
        // The error image's visibility is left unchanged here.
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.tvErrorTitle.setText(R.string.no_data_found);
        binding.tvErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
