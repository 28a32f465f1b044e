/*
 * Builds the event order screen on DetailOrderBase. onCreate binds the layout into Views, reads
 * the signed-in user from preferences, wires the taps to OrderDetailClickListener objects told
 * apart by an integer code, and then calls loadData. loadData hands the base class's load an
 * EventOrderDetailRequest that carries OrderEventCallback codes 1 and 2, and code 1 also serves as
 * the pull-to-refresh listener. Every listener is given this activity, so the public fields below
 * are the state they can all reach: the lists, the contact strings and the two dialogs that
 * onCreate creates once.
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

import app.order.OrderDetailClickListener;
import app.order.EventOrderDetailRequest;
import app.order.OrderEventCallback;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * An event order: event, dates, participants' tickets and the payment summary
 * (OrderEventCallback 1/2), the receipt by e-mail (OrderDetailClickListener 0 then 4), help and
 * organiser contacts (3, 8), the event's dates (7) and, while unpaid, the countdown and Pay now (2).
 */
public class DetailOrderEvent2 extends DetailOrderBase {
    /**
     * Set in onCreate before any listener is built, so a listener never runs while it is still
     * null.
     */
    public Views binding;
    public BottomSheetDialog bottomSheet;
    public AlertDialog emailDialog;
    /**
     * Both lists are final, so any code holding one of them sees later changes to its contents on
     * the same instance.
     */
    public final ArrayList participantList = new ArrayList();
    public final ArrayList dateList = new ArrayList();
    /**
     * idUser and keyUser fall back to empty strings when the preferences hold no user id or token.
     */
    public String idUser = "";
    public String keyUser = "";
    public String fromScreen = "";
    /**
     * Starts as "IDR", and nothing in this class assigns it again.
     */
    public String currency = "IDR";
    public String itemTitle = "";
    public String itemQty = "";
    public String merchantPhone = "";
    public String merchantEmail = "";
    public String contactWhatsapp = "";
    public String contactEmail = "";
    public String pendingRedirect = "";

    /** The views of activity_detail_order_event2 that the listeners use. */
    public static final class Views {
        public final View layoutLoading;
        public final View layoutMain;
        public final View layoutContent;
        public final View layoutError;
        public final View layoutBottom;
        public final View layoutLocation;
        public final View layoutPayNow;
        public final View layoutTimeLeft;
        public final View btnRetry;
        public final View btnEventDetail;
        public final View btnHowToJoin;
        public final View btnHowToGetCertificate;
        public final View btnTnc;
        public final View btnRules;
        public final View btnOrderAction;
        public final ImageView imgEvent;
        public final ImageView imgMap;
        public final RecyclerView recyclerParticipant;
        public final SwipeRefreshLayout swipeRefresh;
        public final TextView textErrorTitle;
        public final TextView textErrorMessage;
        public final TextView textTitle;
        public final TextView textOrderId;
        public final TextView textStatus;
        public final TextView textEventTitle;
        public final TextView textTypeEvent;
        public final TextView textDateEvent;
        public final TextView textMoreDates;
        public final TextView textLocation;
        public final TextView textOpenMap;
        public final TextView textMerchant;
        public final TextView textLinkReminder;
        public final TextView textGuestName;
        public final TextView textGuestEmail;
        public final TextView textGuestPhone;
        public final TextView textParticipantLabel;
        public final TextView textSummaryTitle;
        public final TextView textTotalPayment;
        public final TextView textCountdown;

        /**
         * Each view is looked up once from the root that setUp returns; findViewById returns null
         * for an id the layout lacks, so a missing view only fails when a caller first uses it.
         */
        Views(View root) {
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutMain = root.findViewById(R.id.lay_main);
            layoutContent = root.findViewById(R.id.lay_content);
            layoutError = root.findViewById(R.id.lay_tidak_ada);
            layoutBottom = root.findViewById(R.id.lay_bottom);
            layoutLocation = root.findViewById(R.id.lay_location);
            layoutPayNow = root.findViewById(R.id.lay_pay_now);
            layoutTimeLeft = root.findViewById(R.id.lay_time_left);
            // The retry button is also the view that showError passes to showEmpty.
            btnRetry = root.findViewById(R.id.btn_reload);
            btnEventDetail = root.findViewById(R.id.btn_event_detail);
            btnHowToJoin = root.findViewById(R.id.btn_how_to_join);
            btnHowToGetCertificate = root.findViewById(R.id.btn_how_to_get_certificate);
            btnTnc = root.findViewById(R.id.btn_tnc);
            btnRules = root.findViewById(R.id.btn_rules);
            btnOrderAction = root.findViewById(R.id.btn_order_action);
            imgEvent = root.findViewById(R.id.iv_event);
            imgMap = root.findViewById(R.id.iv_map);
            recyclerParticipant = root.findViewById(R.id.rv_participant);
            swipeRefresh = root.findViewById(R.id.swipe_refresh);
            textErrorTitle = root.findViewById(R.id.tv_head_message);
            textErrorMessage = root.findViewById(R.id.tv_message);
            textTitle = root.findViewById(R.id.tv_title);
            textOrderId = root.findViewById(R.id.tv_order_id);
            textStatus = root.findViewById(R.id.tv_status);
            textEventTitle = root.findViewById(R.id.tv_event_title);
            textTypeEvent = root.findViewById(R.id.tv_type_event);
            textDateEvent = root.findViewById(R.id.tv_date_event);
            textMoreDates = root.findViewById(R.id.tv_more_dates);
            textLocation = root.findViewById(R.id.tv_location);
            textOpenMap = root.findViewById(R.id.tv_open_map);
            textMerchant = root.findViewById(R.id.tv_merchant);
            textLinkReminder = root.findViewById(R.id.tv_link_reminder);
            textGuestName = root.findViewById(R.id.tv_guest_name);
            textGuestEmail = root.findViewById(R.id.tv_guest_email);
            textGuestPhone = root.findViewById(R.id.tv_guest_phone);
            textParticipantLabel = root.findViewById(R.id.tv_participant_label);
            textSummaryTitle = root.findViewById(R.id.tv_summary_title);
            textTotalPayment = root.findViewById(R.id.tv_total_payment);
            textCountdown = root.findViewById(R.id.tv_countdown);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp, from DetailOrderBase, takes the layout id and returns the root view that Views
        // searches, so it has to run before any line below touches a view.
        binding = new Views(setUp(R.layout.activity_detail_order_event2));
        // getStringExtra returns null when the intent has no "from" extra, and String.valueOf then
        // stores the four-letter text "null" rather than an empty string.
        fromScreen = String.valueOf(getIntent().getStringExtra("from"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        idUser = prefs.getString(Config.USER_ID_KEY, "");
        keyUser = prefs.getString(Config.TOKEN_KEY, "");
        // The sheet and the e-mail dialog are created once here and shared with the listeners;
        // showInfoBottomSheet may replace the sheet with the one that showInfoSheet returns.
        bottomSheet = new BottomSheetDialog(this);
        emailDialog = new AlertDialog.Builder(this).create();
        // A RecyclerView lays out no rows until it has a layout manager, so this is set before any
        // adapter arrives.
        binding.recyclerParticipant.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh uses code 1, the same code that loadData passes as the request's first
        // callback.
        binding.swipeRefresh.setOnRefreshListener(new OrderEventCallback(this, 1));
        findViewById(R.id.tv_payment_detail).setOnClickListener(new OrderDetailClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new OrderDetailClickListener(this, 1));
        findViewById(R.id.btn_pay_now).setOnClickListener(new OrderDetailClickListener(this, 2));
        // btnOrderAction and textMerchant (below) both get code 8, so the two taps lead to the
        // same action.
        binding.btnOrderAction.setOnClickListener(new OrderDetailClickListener(this, 8));
        findViewById(R.id.lay_help).setOnClickListener(new OrderDetailClickListener(this, 3));
        binding.textMoreDates.setOnClickListener(new OrderDetailClickListener(this, 7));
        binding.textMerchant.setOnClickListener(new OrderDetailClickListener(this, 8));
        // Retry calls loadData directly instead of going through a listener code.
        binding.btnRetry.setOnClickListener(v -> loadData());
        // The first load starts only after every listener above has been set.
        loadData();
    }

    public void loadData() {
        // Each call builds a new request and new callbacks for the base class's load, so a retry
        // or a refresh sends a fresh request rather than reusing an earlier one.
        load(new EventOrderDetailRequest(this, Config.DETAIL_ORDER_URL, new OrderEventCallback(this, 1), new OrderEventCallback(this, 2)));
    }

    /** The order is not there: the empty panel. */
    public void showError() {
        showEmpty(binding.btnRetry);
    }

    public void startCountdown(long millis) {
        // Forwards millis unchanged together with this layout's time-left row, which the base
        // class's countdown receives.
        startCountdown(millis, binding.layoutTimeLeft);
    }

    /** A text of the event (how to join, certificate, terms, rules) in a sheet. */
    public void showInfoBottomSheet(String title, String text) {
        // The sheet gets listener code 10, and the sheet that comes back is kept, so the next call
        // passes that same instance in again.
        bottomSheet = showInfoSheet(bottomSheet, title, text, new OrderDetailClickListener(this, 10));
    }
}
