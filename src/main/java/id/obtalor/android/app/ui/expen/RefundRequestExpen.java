/*
 * Checks whether one order can be refunded. onCreate reads the order id, wires Next, back and
 * retry, and calls load. load switches the screen to its loading state and queues a RefundRequest
 * on the shared Volley queue, with a RefundResponseListener as both the success and the error
 * listener. showError is the "order not found" end state. The public Views and fields are the
 * state the listeners work on, since each listener is handed this activity.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.expen.RefundRequest;
import app.expen.RefundRequestClickListener;
import app.expen.RefundResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;

/**
 * Step 1 of a voucher refund: the order, its tickets and whether it can be refunded
 * (RefundResponseListener); Next opens RefundTncExpen.
 */
public class RefundRequestExpen extends AppCompatActivity {
    public Views binding;
    /**
     * After onCreate, orderId and idOrder hold the same string.
     */
    public String orderId = "";
    public String idOrder = "";
    public String tnc = "";
    public String nominal = "";
    public String venueName = "";
    public String voucherName = "";
    /**
     * tnc, nominal, venueName, voucherName and orderDate start as "" and are not set anywhere in
     * this file.
     */
    public String orderDate = "";

    /** The views of activity_refund_request_expen that the listeners use. */
    public static final class Views {
        public final View loadingLayout;
        public final View contentLayout;
        public final View errorLayout;
        public final View errorImage;
        public final View errorIcon;
        public final View retryButton;
        public final TextView errorTitle;
        public final TextView errorMessage;
        public final TextView orderIdText;
        public final View priceText;
        public final View venueText;
        public final View voucherText;
        public final View dateText;
        public final View ticketListText;
        public final View refundStatusIcon;
        public final View refundStatusText;
        public final View tncLayout;
        public final View policyLayout;

        /**
         * Every view comes from the content root. An id missing from the layout leaves its field
         * null, and using that field then throws.
         */
        Views(View root) {
            loadingLayout = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_tidak_ada);
            errorImage = root.findViewById(R.id.iv_empty);
            errorIcon = root.findViewById(R.id.iv_lost_connection);
            retryButton = root.findViewById(R.id.btn_retry);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            orderIdText = root.findViewById(R.id.tv_order_id);
            priceText = root.findViewById(R.id.tv_price);
            venueText = root.findViewById(R.id.tv_venue);
            voucherText = root.findViewById(R.id.tv_voucher);
            dateText = root.findViewById(R.id.tv_date);
            ticketListText = root.findViewById(R.id.tv_ticket_list);
            refundStatusIcon = root.findViewById(R.id.iv_refund_status);
            refundStatusText = root.findViewById(R.id.tv_refund_status);
            tncLayout = root.findViewById(R.id.lay_tnc);
            policyLayout = root.findViewById(R.id.lay_policy);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_request_expen);
        binding = new Views(findViewById(android.R.id.content));
        // getStringExtra returns null when there is no id_order, and String.valueOf turns that
        // into the text "null".
        orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        // This copies the reference. Later reassigning either field leaves the other unchanged.
        idOrder = orderId;
        findViewById(R.id.btn_next).setOnClickListener(new RefundRequestClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new RefundRequestClickListener(this, 1));
        // Retry runs the same load path as the first load, so each tap queues a fresh request.
        binding.retryButton.setOnClickListener(v -> load());
        // load is called last, so binding and every listener are already set when it runs.
        load();
    }

    public void load() {
        // Each call resets all three layouts, so a retry from the error state hides the error
        // layout again.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        // There are two separate listener instances of the same class, one for success and one for
        // error. The request also receives this activity.
        RefundRequest request = new RefundRequest(this, Config.URL_REFUND_REQUEST_EXPEN,
                new RefundResponseListener(this), new RefundResponseListener(this));
        // The queue is fetched with the application context, not with this activity.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The order cannot be found. */
    public void showError() {
        // The not-found state shows the empty image, hides the lost-connection icon and hides
        // retry. Back is the only way off this screen.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.VISIBLE);
        binding.errorIcon.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.data_not_found);
        binding.errorMessage.setText(R.string.ev_order_not_found);
    }
}
