/*
 * Loads a hotel booking to check whether it can be refunded. onCreate stores the order id, wires
 * Next and back to RefundClickListener and the retry button to load, then calls load once. load
 * shows the progress view, hides the info panel and queues a RefundRequestHotelRequest on the
 * Volley queue with two RefundRequestResponseListener instances. Those listeners fill the public
 * fields and views, and showEmptyState switches the screen to the no-data panel.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.hotel.listeners.RefundClickListener;
import app.hotel.listeners.RefundRequestHotelRequest;
import app.hotel.listeners.RefundRequestResponseListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;

/**
 * The first step of a hotel refund: the booking and whether it can be refunded
 * (RefundRequestResponseListener); Next opens RefundTncHotel (RefundClickListener 0).
 */
public class RefundRequestHotel extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public Views binding;
    /**
     * idOrder and orderId are separate fields: onCreate gives them the same value, but a later
     * write to one does not change the other.
     */
    public String idOrder = "";
    public String orderId = "";
    public String tnc = "";
    public String nominalRefund = "";
    public String hotelName = "";
    public String checkInDate = "";
    public String checkOutDate = "";
    public String roomQty = "";
    public String adultQty = "";
    public String childrenQty = "";
    public String nights = "";

    /** The views of activity_refund_request_hotel that the listeners use. */
    public static final class Views {
        /**
         * Plain View is enough for the panels and buttons, since only their visibility and click
         * handlers are used.
         */
        public final View progressView, contentLayout, errorLayout, infoLayout, errorImage, retryButton, refundNoteView, refundNoteIcon;
        public final ImageView statusIcon;
        public final TextView errorTitle, errorMessage, orderIdText, ticketText, priceText, hotelNameText, dateText, refundStatusText;

        Views(View root) {
            progressView = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_main);
            infoLayout = root.findViewById(R.id.lay_tidak_ada);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            retryButton = root.findViewById(R.id.btn_reload);
            refundNoteView = root.findViewById(R.id.tv_refund_note);
            refundNoteIcon = root.findViewById(R.id.iv_refund_note);
            statusIcon = root.findViewById(R.id.iv_status);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            orderIdText = root.findViewById(R.id.tv_order_id);
            ticketText = root.findViewById(R.id.tv_ticket);
            priceText = root.findViewById(R.id.tv_price);
            hotelNameText = root.findViewById(R.id.tv_hotel_name);
            dateText = root.findViewById(R.id.tv_date);
            refundStatusText = root.findViewById(R.id.tv_refund_status);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_request_hotel);
        binding = new Views(findViewById(android.R.id.content));
        // A missing extra becomes the text "null" through String.valueOf, in both fields.
        idOrder = orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        findViewById(R.id.btn_next).setOnClickListener(new RefundClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new RefundClickListener(this, 1));
        // Retry runs the same load again, so a failed request can be repeated without reopening
        // the screen.
        binding.retryButton.setOnClickListener(v -> load());
        // Runs once the listeners are attached, so the screen starts loading as soon as it is
        // created.
        load();
    }

    public void load() {
        // The progress view goes up before the request is queued, so it covers the wait. Hiding
        // infoLayout clears an empty panel left from an earlier attempt when retrying.
        binding.progressView.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.GONE);
        // Two RefundRequestResponseListener objects go to the request, each built with this
        // activity, so whichever one runs can update this screen.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new RefundRequestHotelRequest(this,
                Config.urlRefundRequestHotel, new RefundRequestResponseListener(this), new RefundRequestResponseListener(this)));
    }

    /** The booking cannot be found: the empty panel. */
    public void showEmptyState() {
        // Hides both the progress and the content so only the panel stays visible.
        binding.progressView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        // The lost-connection image and the retry button are hidden, so the panel shows just the
        // no-data title and message and offers nothing to retry.
        binding.errorImage.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.no_data_found);
        binding.errorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
