/*
 * Loads a hotel booking to check whether it can be rescheduled. onCreate stores the order id,
 * wires the Next button and back to RescheduleRequestClickListener and reload to load, then calls
 * load once. load shows the loading layout, hides the no-internet panel and queues a
 * RescheduleRequestHotelRequest with two RescheduleRequestResponseListener instances. Those
 * listeners fill the public fields and views. showEmptyState switches to the no-data panel.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.hotel.listeners.RescheduleRequestClickListener;
import app.hotel.listeners.RescheduleRequestHotelRequest;
import app.hotel.listeners.RescheduleRequestResponseListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;

/**
 * The first step of a hotel reschedule: the booking and whether it can be rescheduled
 * (RescheduleRequestResponseListener); Next opens RescheduleTncHotel (RescheduleRequestClickListener 0).
 */
public class RescheduleRequestHotel extends AppCompatActivity {
    public Views binding;
    /**
     * Each field starts as an empty string; only idOrder is set in this class, and the others are
     * filled from outside it.
     */
    public String idOrder = "";
    public String tnc = "";
    public String hotelName = "";
    public String location = "";
    public String nominal = "";
    public String checkInDate = "";
    public String checkOutDate = "";
    public String roomQty = "";
    public String adultQty = "";
    public String childrenQty = "";
    public String night = "";
    public String img = "";

    /** The views of activity_reschedule_request_hotel that the listeners use. */
    public static final class Views {
        /**
         * Plain View covers the layouts and the Next button, since only visibility and click
         * handlers are used on them.
         */
        public final View layRoot, layLoading, layContent, layFooter, layNoInternet, ivNoInternet, layReschedule, btnReschedule;
        public final ImageView ivRescheduleStatus;
        public final TextView tvErrorTitle, tvErrorDesc, tvOrderId, tvHotelName, tvRoomDetail, tvStayDate, tvRescheduleStatus;
        public final TextView ticketText, dateText;

        Views(View root) {
            layRoot = root.findViewById(R.id.lay_main);
            layLoading = root.findViewById(R.id.lay_load);
            layContent = root.findViewById(R.id.lay_content);
            layFooter = root.findViewById(R.id.lay_footer);
            layNoInternet = root.findViewById(R.id.lay_tidak_ada);
            ivNoInternet = root.findViewById(R.id.iv_lost_connection);
            layReschedule = root.findViewById(R.id.lay_reschedule);
            btnReschedule = root.findViewById(R.id.btn_next);
            ivRescheduleStatus = root.findViewById(R.id.iv_status);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorDesc = root.findViewById(R.id.tv_message);
            tvOrderId = root.findViewById(R.id.tv_order_id);
            tvHotelName = root.findViewById(R.id.tv_hotel_name);
            // tvRoomDetail and ticketText are the same view under two names, as are tvStayDate and
            // dateText.
            tvRoomDetail = ticketText = root.findViewById(R.id.tv_ticket);
            tvStayDate = dateText = root.findViewById(R.id.tv_date);
            tvRescheduleStatus = root.findViewById(R.id.tv_reschedule_status);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_request_hotel);
        binding = new Views(findViewById(android.R.id.content));
        // A missing extra becomes the text "null" through String.valueOf.
        idOrder = String.valueOf(getIntent().getStringExtra("id_order"));
        // Next is wired through binding.btnReschedule, the view with id btn_next.
        binding.btnReschedule.setOnClickListener(new RescheduleRequestClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new RescheduleRequestClickListener(this, 1));
        findViewById(R.id.btn_reload).setOnClickListener(v -> load());
        // Runs after all listeners are attached, so the screen starts loading as soon as it is
        // created.
        load();
    }

    public void load() {
        // Loading is shown and the no-internet panel hidden before queuing, so a reload clears an
        // earlier failure.
        binding.layLoading.setVisibility(View.VISIBLE);
        binding.layNoInternet.setVisibility(View.GONE);
        // Both listener objects get this activity, so whichever one the request calls can update
        // this screen.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new RescheduleRequestHotelRequest(this,
                Config.urlRescheduleRequestHotel, new RescheduleRequestResponseListener(this), new RescheduleRequestResponseListener(this)));
    }

    /** The booking cannot be found: the empty panel. */
    public void showEmptyState() {
        // Hides loading and content so only the panel stays visible.
        binding.layLoading.setVisibility(View.GONE);
        binding.layContent.setVisibility(View.GONE);
        binding.layRoot.setVisibility(View.VISIBLE);
        // The no-internet panel is reused for no data: its image is hidden and its texts are
        // replaced with the no-data strings.
        binding.layNoInternet.setVisibility(View.VISIBLE);
        binding.ivNoInternet.setVisibility(View.GONE);
        binding.tvErrorTitle.setText(R.string.no_data_found);
        binding.tvErrorDesc.setText(R.string.no_data_can_be_displayed_yet);
    }
}
