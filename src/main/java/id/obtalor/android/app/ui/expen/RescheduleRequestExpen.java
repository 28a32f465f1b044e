/*
 * Checks whether one order's date can be changed. onCreate reads only the order id, wires
 * Reschedule, back and retry, and calls load. load shows the loading layout and queues a
 * RescheduleRequest with a RescheduleRequestResponseListener for success and another for error.
 * showError is the not-found state. The other public fields start as "" and are not set in this
 * file, so any filling happens through the listeners, which are handed this activity.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.expen.RescheduleRequest;
import app.expen.RescheduleRequestClickListener;
import app.expen.RescheduleRequestResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;

/**
 * Step 1 of a voucher reschedule: the order and whether its date can be changed
 * (RescheduleRequestResponseListener); Reschedule opens RescheduleInformationExpen.
 */
public class RescheduleRequestExpen extends AppCompatActivity {
    public Views binding;
    public String orderId = "";
    public String venueName = "";
    public String voucherName = "";
    public String ticketName = "";
    public String location = "";
    public String imgBanner = "";
    public String dateEvent = "";
    /**
     * None of these seven fields is read from the intent here.
     */
    public String validDay = "";

    /** The views of activity_reschedule_request_expen that the listeners use. */
    public static final class Views {
        public final View loadingLayout;
        public final View contentLayout;
        public final View errorLayout;
        public final View emptyLayout;
        public final View retryButton;
        public final View errorIcon;
        public final TextView errorTitle;
        public final TextView errorMessage;
        public final TextView orderIdText;
        public final TextView venueNameText;
        public final TextView voucherNameText;
        public final TextView dateEventText;
        public final ImageView statusIcon;
        public final TextView statusText;
        public final View rescheduleButton;
        public final View rescheduleHint;

        /**
         * The status and hint views reuse the ids iv_refund_status, tv_refund_status and lay_tnc.
         * A missing id leaves its field null.
         */
        Views(View root) {
            loadingLayout = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_tidak_ada);
            // Despite its name, this field holds the iv_empty image, the same view that the refund
            // screen calls errorImage.
            emptyLayout = root.findViewById(R.id.iv_empty);
            retryButton = root.findViewById(R.id.btn_retry);
            errorIcon = root.findViewById(R.id.iv_lost_connection);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            orderIdText = root.findViewById(R.id.tv_order_id);
            venueNameText = root.findViewById(R.id.tv_venue);
            voucherNameText = root.findViewById(R.id.tv_voucher);
            dateEventText = root.findViewById(R.id.tv_date);
            statusIcon = root.findViewById(R.id.iv_refund_status);
            statusText = root.findViewById(R.id.tv_refund_status);
            rescheduleButton = root.findViewById(R.id.btn_next);
            rescheduleHint = root.findViewById(R.id.lay_tnc);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_request_expen);
        binding = new Views(findViewById(android.R.id.content));
        // A missing id_order becomes the text "null" through String.valueOf, not "".
        orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        // Index 0 handles the Reschedule button and index 1 handles back.
        binding.rescheduleButton.setOnClickListener(new RescheduleRequestClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new RescheduleRequestClickListener(this, 1));
        // Retry goes through load again and builds a new request each time.
        binding.retryButton.setOnClickListener(v -> load());
        // load is called last, after binding and every listener are in place.
        load();
    }

    public void load() {
        // Every load hides both the content and the error layouts, so a retry from an error clears
        // that error first.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        // There are two separate instances of one listener class, one for success and one for
        // error. The request also gets this activity.
        RescheduleRequest request = new RescheduleRequest(this, Config.URL_RESCHEDULE_REQUEST_EXPEN,
                new RescheduleRequestResponseListener(this), new RescheduleRequestResponseListener(this));
        // The request goes onto the shared queue, which is fetched with the application context.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The order cannot be found. */
    public void showError() {
        // Not found shows the empty image and hides the lost-connection icon and retry, so back is
        // the only exit.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.errorIcon.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.data_not_found);
        binding.errorMessage.setText(R.string.ev_order_not_found);
    }
}
