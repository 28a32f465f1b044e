/*
 * Builds the streaming order screen on DetailOrderBase. onCreate binds the views, copies the order
 * id into orderId, reads the user from preferences and wires taps to OrderClickListener objects
 * told apart by an integer code. loadData passes the base class's load a StreamingUserOrderRequest
 * carrying StreamingOrderListener codes 1 and 2, and code 1 also handles pull-to-refresh. The
 * listeners receive this activity, so the public fields hold what they share: the voucher list,
 * the payment and contact strings, and the two dialogs created once.
 */
package id.obtalor.android.app.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.order.OrderClickListener;
import app.order.StreamingOrderListener;
import app.order.StreamingUserOrderRequest;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * A streaming order: the product, its vouchers and the payment summary (StreamingOrderListener
 * 1/2), the receipt by e-mail (OrderClickListener 0 then 5), help and seller contacts (3, 8) and,
 * while unpaid, Pay now (2).
 */
public class DetailOrderStreaming extends DetailOrderBase {
    public Views binding;
    public BottomSheetDialog bottomSheetDialog;
    public AlertDialog sendEmailDialog;
    /**
     * Final, so anything holding the list sees its changes on the same instance.
     */
    public final ArrayList voucherList = new ArrayList();
    /**
     * Copied once from the base class's idOrder in onCreate and not updated afterwards in this
     * class.
     */
    public String orderId = "";
    /**
     * Holds the text "null" when the intent carries no "from" extra, because String.valueOf turns
     * a null reference into that text.
     */
    public String from = "";
    /**
     * userId and token fall back to empty strings when the preferences hold no user id or token.
     */
    public String userId = "";
    public String token = "";
    public String paymentTitle = "";
    public String paymentQty = "";
    public String merchantPhone = "";
    public String merchantEmail = "";
    public String obtalorWhatsapp = "";
    public String obtalorEmail = "";

    /** The views of activity_detail_order_streaming that the listeners use. */
    public static final class Views {
        public final View layLoading;
        public final View layMain;
        public final View layContent;
        public final View layError;
        public final View layEmpty;
        public final View layPayNow;
        public final View layTimeLeft;
        public final View layVoucher;
        public final View layProduct;
        public final View layHowToUse;
        public final View layTnc;
        public final View layContactMerchant;
        public final View ivError;
        public final ImageView ivProduct;
        public final RecyclerView rvVoucher;
        public final SwipeRefreshLayout swipeRefresh;
        public final TextView tvErrorTitle;
        public final TextView tvErrorMessage;
        public final TextView tvTitle;
        public final TextView tvOrderId;
        public final TextView tvStatus;
        public final TextView tvProductTitle;
        public final TextView tvProductTitle2;
        public final TextView tvMerchant;
        public final TextView tvValidDate;
        public final TextView tvGuestName;
        public final TextView tvGuestEmail;
        public final TextView tvGuestPhone;
        public final TextView tvTotalPayment;
        public final TextView tvCountdown;

        /**
         * Each view is looked up once from the root; findViewById returns null for an id the
         * layout lacks.
         */
        Views(View root) {
            layLoading = root.findViewById(R.id.lay_load);
            layMain = root.findViewById(R.id.lay_main);
            layContent = root.findViewById(R.id.lay_content);
            layError = root.findViewById(R.id.lay_tidak_ada);
            layEmpty = root.findViewById(R.id.lay_empty);
            layPayNow = root.findViewById(R.id.lay_pay_now);
            layTimeLeft = root.findViewById(R.id.lay_time_left);
            layVoucher = root.findViewById(R.id.lay_voucher);
            layProduct = root.findViewById(R.id.lay_product);
            layHowToUse = root.findViewById(R.id.lay_how_to_use);
            layTnc = root.findViewById(R.id.lay_tnc);
            layContactMerchant = root.findViewById(R.id.lay_contact_merchant);
            // This is the view that showErrorState passes to showEmpty.
            ivError = root.findViewById(R.id.iv_lost_connection);
            ivProduct = root.findViewById(R.id.iv_product);
            rvVoucher = root.findViewById(R.id.rv_voucher);
            swipeRefresh = root.findViewById(R.id.swipe_refresh);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            tvTitle = root.findViewById(R.id.tv_title);
            tvOrderId = root.findViewById(R.id.tv_order_id);
            tvStatus = root.findViewById(R.id.tv_status);
            tvProductTitle = root.findViewById(R.id.tv_product_title);
            tvProductTitle2 = root.findViewById(R.id.tv_product_title2);
            tvMerchant = root.findViewById(R.id.tv_merchant);
            tvValidDate = root.findViewById(R.id.tv_valid_date);
            tvGuestName = root.findViewById(R.id.tv_guest_name);
            tvGuestEmail = root.findViewById(R.id.tv_guest_email);
            tvGuestPhone = root.findViewById(R.id.tv_guest_phone);
            tvTotalPayment = root.findViewById(R.id.tv_total_payment);
            tvCountdown = root.findViewById(R.id.tv_countdown);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp, from DetailOrderBase, returns the root view of this layout and must run before
        // the lookups and listeners below.
        binding = new Views(setUp(R.layout.activity_detail_order_streaming));
        orderId = idOrder;
        from = String.valueOf(getIntent().getStringExtra("from"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.USER_ID_KEY, "");
        token = prefs.getString(Config.TOKEN_KEY, "");
        // Both dialogs are created once and shared with the listeners; showInfoDialog may replace
        // the sheet with the one that showInfoSheet returns.
        bottomSheetDialog = new BottomSheetDialog(this);
        sendEmailDialog = new AlertDialog.Builder(this).create();
        // The voucher list shows no rows until it has a layout manager.
        binding.rvVoucher.setLayoutManager(new LinearLayoutManager(this));
        // Refresh uses code 1, the same code that loadData passes as the request's first listener.
        binding.swipeRefresh.setOnRefreshListener(new StreamingOrderListener(this, 1));
        findViewById(R.id.tv_payment_detail).setOnClickListener(new OrderClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new OrderClickListener(this, 1));
        findViewById(R.id.btn_pay_now).setOnClickListener(new OrderClickListener(this, 2));
        findViewById(R.id.lay_help).setOnClickListener(new OrderClickListener(this, 3));
        // Retry calls loadData directly instead of going through a listener code.
        findViewById(R.id.btn_reload).setOnClickListener(v -> loadData());
        // The first load starts only after every listener above has been set.
        loadData();
    }

    public void loadData() {
        // Every call builds a new request and new listeners for the base class's load, so a
        // refresh or a retry never reuses an earlier request.
        load(new StreamingUserOrderRequest(this, Config.DETAIL_ORDER_URL, new StreamingOrderListener(this, 1), new StreamingOrderListener(this, 2)));
    }

    /** The order is not there: the empty panel. */
    public void showErrorState() {
        showEmpty(binding.ivError);
    }

    /** A text of the product (how to use the voucher, terms) in a sheet. */
    public void showInfoDialog(String title, String text) {
        // The sheet gets listener code 4, and the sheet that comes back is kept, so the next call
        // reuses it.
        bottomSheetDialog = showInfoSheet(bottomSheetDialog, title, text, new OrderClickListener(this, 4));
    }
}
