/*
 * Builds the experience order screen on DetailOrderBase. onCreate binds the views, copies the
 * order id that the base class holds into idTicket and dataId, reads the user from preferences and
 * wires taps to DetailOrderDialogClick objects told apart by an integer code. Loading goes through
 * loadData(String), which sets idOrder and then passes load a DetailOrderRequest carrying
 * ExpenOrderDetailResponseListener codes 3 and 4. sendToEmail is a separate request, queued
 * straight on VolleySingleton with codes 1 and 2 while the progress dialog shows. The listeners
 * receive this activity, so the public fields are the state they share.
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

import at.blogc.android.views.ExpandableTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.order.DetailOrderDialogClick;
import app.order.DetailOrderRequest;
import app.order.ExpenOrderDetailResponseListener;
import app.order.TicketEmailRequest;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * An experience order: the voucher, visit date, guest, venue and payment summary
 * (ExpenOrderDetailResponseListener 3/4), the e-ticket (DetailOrderDialogClick 4) or receipt (9) by
 * e-mail, contacts (2, 12), refund and reschedule (5, 6) and, while unpaid, the countdown and Pay
 * now (1).
 */
public class DetailOrderExpen2 extends DetailOrderBase {
    public static final int INIT_FLAG = 0;
    public static final int REQUEST_CODE = 0;

    public Views binding;
    public BottomSheetDialog bottomSheetDialog;
    public AlertDialog alertDialog;
    /**
     * Final, so anything holding the list sees its changes on the same instance.
     */
    public final ArrayList guestList = new ArrayList();
    /**
     * idTicket and dataId both take the order id in onCreate, and dataId is the id that the
     * no-argument loadData reloads.
     */
    public String idTicket = "";
    public String dataId = "";
    public String idAut = "";
    /**
     * idAut and keyUser fall back to empty strings when the preferences hold no user id or token.
     */
    public String keyUser = "";
    public String origin = "";
    public String orderTitle = "";
    public String paymentTitle = "";
    public String paymentQty = "";
    public String venueEmail = "";
    public String venuePhone = "";
    public String placeName = "";
    public String contactEmail = "";
    public String contactWhatsapp = "";
    public String nonpin = "";

    /** The views of activity_detail_order_expen2 that the listeners use. */
    public static final class Views {
        public final View layoutLoading;
        public final View layoutMain;
        public final View layoutDetail;
        public final View layoutError;
        public final View layoutBottom;
        public final View layoutPayNow;
        public final View layoutCountdown;
        public final View layoutTickets;
        public final View dividerTickets;
        public final View ivError;
        public final ImageView ivImage;
        public final ImageView ivMap;
        public final RecyclerView rvTickets;
        public final SwipeRefreshLayout swipeRefresh;
        public final View btnCancellationPolicy;
        public final View btnContactUs;
        public final View btnEventDetail;
        public final View btnHowToRedeem;
        public final View btnOpenMap;
        public final View btnReservationInfo;
        public final View btnTnc;
        public final ExpandableTextView tvLocationGuide;
        public final TextView tvCountdown;
        public final TextView tvErrorTitle;
        public final TextView tvErrorMessage;
        public final TextView tvTitle;
        public final TextView tvOrderId;
        public final TextView tvStatus;
        public final TextView tvValidPeriod;
        public final TextView tvOpenDays;
        public final TextView tvVenueTitle;
        public final TextView tvVenueLocation;
        public final TextView tvLocation;
        public final TextView tvGuestName;
        public final TextView tvGuestEmail;
        public final TextView tvGuestPhone;
        public final TextView tvGuestIdNumber;
        public final TextView tvContactName;
        public final TextView tvContactPhone;
        public final TextView tvContactEmail;
        public final TextView tvPaymentItems;
        public final TextView tvTotalPayment;

        /**
         * Each view is looked up once from the root; findViewById returns null for an id the
         * layout lacks.
         */
        Views(View root) {
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutMain = root.findViewById(R.id.lay_main);
            layoutDetail = root.findViewById(R.id.lay_content);
            layoutError = root.findViewById(R.id.lay_tidak_ada);
            layoutBottom = root.findViewById(R.id.lay_bottom);
            layoutPayNow = root.findViewById(R.id.lay_pay_now);
            layoutCountdown = root.findViewById(R.id.lay_countdown);
            layoutTickets = root.findViewById(R.id.lay_tickets);
            dividerTickets = root.findViewById(R.id.divider_tickets);
            // This is the view that showLoadFailed passes to showEmpty.
            ivError = root.findViewById(R.id.iv_lost_connection);
            ivImage = root.findViewById(R.id.iv_image);
            ivMap = root.findViewById(R.id.iv_map);
            rvTickets = root.findViewById(R.id.rv_tickets);
            swipeRefresh = root.findViewById(R.id.swipe_refresh);
            btnCancellationPolicy = root.findViewById(R.id.btn_cancellation_policy);
            // the listener gives it the merchant's contact sheet (12); Help (btn_contact_us) opens the app's own
            btnContactUs = root.findViewById(R.id.tv_contact_merchant);
            btnEventDetail = root.findViewById(R.id.btn_event_detail);
            btnHowToRedeem = root.findViewById(R.id.btn_how_to_redeem);
            btnOpenMap = root.findViewById(R.id.btn_open_map);
            btnReservationInfo = root.findViewById(R.id.btn_reservation_info);
            btnTnc = root.findViewById(R.id.btn_tnc);
            tvLocationGuide = root.findViewById(R.id.tv_location_guide);
            tvCountdown = root.findViewById(R.id.tv_countdown);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            tvTitle = root.findViewById(R.id.tv_title);
            tvOrderId = root.findViewById(R.id.tv_order_id);
            tvStatus = root.findViewById(R.id.tv_status);
            tvValidPeriod = root.findViewById(R.id.tv_valid_period);
            tvOpenDays = root.findViewById(R.id.tv_open_days);
            tvVenueTitle = root.findViewById(R.id.tv_venue_title);
            tvVenueLocation = root.findViewById(R.id.tv_venue_location);
            tvLocation = root.findViewById(R.id.tv_location);
            tvGuestName = root.findViewById(R.id.tv_guest_name);
            tvGuestEmail = root.findViewById(R.id.tv_guest_email);
            tvGuestPhone = root.findViewById(R.id.tv_guest_phone);
            tvGuestIdNumber = root.findViewById(R.id.tv_guest_id_number);
            tvContactName = root.findViewById(R.id.tv_contact_name);
            tvContactPhone = root.findViewById(R.id.tv_contact_phone);
            tvContactEmail = root.findViewById(R.id.tv_contact_email);
            tvPaymentItems = root.findViewById(R.id.tv_payment_items);
            tvTotalPayment = root.findViewById(R.id.tv_total_payment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp, from DetailOrderBase, returns the root view of this layout, and it runs before
        // any view lookup below.
        binding = new Views(setUp(R.layout.activity_detail_order_expen2));
        // idOrder is a DetailOrderBase field read after super.onCreate and setUp; its value goes
        // into dataId and then idTicket, and later changes to idOrder reach neither copy.
        idTicket = dataId = idOrder;
        // With no "from" extra, getStringExtra returns null and String.valueOf stores the text
        // "null", not an empty string.
        origin = String.valueOf(getIntent().getStringExtra("from"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        idAut = prefs.getString(Config.USER_ID_KEY, "");
        keyUser = prefs.getString(Config.TOKEN_KEY, "");
        // Both dialogs are created once and shared with the listeners; showInfoDialog may swap in
        // the sheet that showInfoSheet returns.
        bottomSheetDialog = new BottomSheetDialog(this);
        alertDialog = new AlertDialog.Builder(this).create();
        // The ticket list needs its layout manager before any adapter can show rows.
        binding.rvTickets.setLayoutManager(new LinearLayoutManager(this));
        // Refresh uses code 3, the same code as the first listener that loadData(String) passes to
        // the request.
        binding.swipeRefresh.setOnRefreshListener(new ExpenOrderDetailResponseListener(this, 3));
        findViewById(R.id.tv_payment_detail).setOnClickListener(new DetailOrderDialogClick(this, 0));
        findViewById(R.id.btn_pay_now).setOnClickListener(new DetailOrderDialogClick(this, 1));
        findViewById(R.id.btn_contact_us).setOnClickListener(new DetailOrderDialogClick(this, 2));
        // Retry is code 3 of DetailOrderDialogClick, which is a different class from the refresh
        // listener's code 3.
        findViewById(R.id.btn_reload).setOnClickListener(new DetailOrderDialogClick(this, 3));
        findViewById(R.id.btn_refund).setOnClickListener(new DetailOrderDialogClick(this, 5));
        findViewById(R.id.btn_reschedule).setOnClickListener(new DetailOrderDialogClick(this, 6));
        findViewById(R.id.iv_back).setOnClickListener(new DetailOrderDialogClick(this, 7));
        findViewById(R.id.btn_send_eticket).setOnClickListener(new DetailOrderDialogClick(this, 4));
        binding.btnContactUs.setOnClickListener(new DetailOrderDialogClick(this, 12));
        // The first load asks for dataId, which at this point equals the id the base class
        // supplied.
        loadData();
    }

    public void loadData() {
        // Always reloads dataId, the id fixed at creation, even if loadData(String) was called
        // earlier with another id.
        loadData(dataId);
    }

    public void loadData(String id) {
        // idOrder is set before the request is built, so any code that reads idOrder during or
        // after load gets this id; dataId and idTicket still hold the id from creation.
        idOrder = id;
        // A new request with new listeners is built on every call, so repeated loads never share a
        // request object.
        load(new DetailOrderRequest(this, Config.DETAIL_ORDER_URL, new ExpenOrderDetailResponseListener(this, 3), new ExpenOrderDetailResponseListener(this, 4)));
    }

    /** Sends the e-ticket of this order to an e-mail address. */
    public void sendToEmail(String email) {
        // The progress dialog, a DetailOrderBase field, is shown before the request is queued, and
        // this method does not hide it again.
        progressDialog.setMessage("Loading ...");
        progressDialog.show();
        // This request is queued directly on the Volley queue instead of going through load, and
        // email is passed exactly as given, with no check here for an empty or malformed address.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new TicketEmailRequest(this,
                Config.URL_SEND_ETICKET, new ExpenOrderDetailResponseListener(this, 1), new ExpenOrderDetailResponseListener(this, 2), email));
    }

    /** The order is not there: the empty panel. */
    public void showLoadFailed() {
        showEmpty(binding.ivError);
    }

    public void startCountdown(long millis) {
        // Same countdown as the other order screens, but here the row is lay_countdown.
        startCountdown(millis, binding.layoutCountdown);
    }

    /** A text of the experience (how to redeem, terms, reservation, cancellation) in a sheet. */
    public void showInfoDialog(String title, String text) {
        // The sheet gets listener code 10, and the sheet that is returned replaces the field so
        // the next call reuses it.
        bottomSheetDialog = showInfoSheet(bottomSheetDialog, title, text, new DetailOrderDialogClick(this, 10));
    }
}
