/*
 * Shows the detail of one hotel order. onCreate inflates the layout, confirms that every required
 * child view is present and builds the binding from them. It then reads the saved token and user
 * id and the order id from the Intent, queues the detail request and attaches listeners.
 * fetchOrderDetail and showEmptyState switch which of the layLoad, layAda and layTidakAda panels
 * is visible. Responses, refreshes and clicks go to OrderDetailResponseHandler and
 * OrderHotelClickListener2 objects, each built with this activity and an integer, and the fields
 * and methods here are public. The countdown timer and the info bottom sheet are replaced on each
 * call, not stacked.
 */
package id.obtalor.android.app.ui.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ActivityDetailOrderHotel2Binding;

import com.bumptech.glide.c_2;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.UiCountdownTimer;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import app.order.OrderDetailResponseHandler;
import app.order.OrderHotelClickListener2;
import app.order.HotelOrderRequest;

import prefs.AppPreferences;

import androidx.core.app.ActivityCompat;

import network.VolleySingleton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Detail screen for one hotel order. The order id and the screen it was opened from come from the
 * launching Intent's extras. The order is loaded over Volley and shown through the
 * ActivityDetailOrderHotel2Binding binding built in onCreate. Fields are public and are set up in onCreate; the
 * methods below assume onCreate has run.
 */
public class DetailOrderHotel2 extends AppCompatActivity {

    /**
     * Created in onCreate on the preference file named by Config.PREF_NAME. onCreate reads only
     * the token and the user id from it, and each falls back to an empty string when nothing is
     * stored.
     */
    public AppPreferences prefs;
    /**
     * Null until onCreate has found every required view. showEmptyState, fetchOrderDetail and the
     * later part of onCreate reach the views only through this field, so calling them before it is
     * set throws a NullPointerException.
     */
    public ActivityDetailOrderHotel2Binding binding;
    /**
     * infoDialog starts as an unthemed sheet made in onCreate. Each showInfoBottomSheet call
     * dismisses the current one and puts a new themed one here, so the field holds only the latest
     * sheet. Both fields are non-null once onCreate has returned.
     */
    public BottomSheetDialog infoDialog,tempDialog;
    /**
     * Built in onCreate from AlertDialog.Builder without a title, message or buttons set here, so
     * it has no content of its own at that point.
     */
    public AlertDialog   appDialog;
    /**
     * Made non-cancelable in onCreate, so the back key and outside taps do not close it;
     * hideProgressDialog is the way it is taken down. Null before onCreate.
     */
    public ProgressDialog progressDialog;
    /**
     * Null until the first startOrderTimer call. Both startOrderTimer and onDestroy test for null
     * before cancelling, so a screen that never started a timer can still be destroyed without
     * error.
     */
    public UiCountdownTimer orderTimer;
    /**
     * Only couponCode, noteText and paymentMethod start as empty strings; every other String here
     * is null until something assigns it. orderId and fromScreen stay null when the Intent carries
     * no extras.
     */
    public String userToken,userId,orderId,couponCode = "",pendingRedirect,fromScreen,itineraryId,noteText = "",
            paymentMethod = "", bookingStatus, totalPrice,contactName,contactEmail,contactPhone,guestName,cancelPolicy,
            hotelPhone,hotelAddress,roomName,checkInText,checkOutText,mapUrl;

    /**
     * Static, so one value is shared by every instance of this activity and kept for as long as
     * the process lives; opening the screen again does not reset it. It starts at zero.
     */
    public static int defaultIndex;
    /**
     * The three lists are final, so the reference never changes and any holder of it sees later
     * additions and removals. They use the raw ArrayList type, so the compiler checks nothing
     * about what is stored in them. All start empty.
     */
    public final ArrayList roomItems = new ArrayList();
    public final ArrayList requestItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    /**
     * Starts as an empty string rather than null.
     */
    public String searchQuery = "";

    /**
     * Puts the screen into its empty state: of the three panels only layTidakAda stays visible.
     * Inside it the empty image and the reload button are shown, and the lost-connection image,
     * which shares that panel, is hidden. layFooter is not touched here, so once fetchOrderDetail
     * has hidden it, it stays hidden.
     */
    public final void showEmptyState() {
        binding.layAda.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.VISIBLE);
        binding.layLoad.setVisibility(View.GONE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        binding.btnReload.setVisibility(View.VISIBLE);
        binding.ivLostConnection.setVisibility(View.GONE);
        // Both messages come from string resources rather than fixed text, and they overwrite
        // whatever an earlier state left in these views.
        binding.tvHeadMessage.setText(R.string.no_data_found);
        binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
     * Each call starts a new timer that runs until endTimeMillis, in place of the one before; the
     * timer is stopped when the screen is destroyed.
     */
    public final void startOrderTimer(long endTimeMillis) {
        // The old timer is cancelled before its reference is overwritten, because once the field
        // is replaced this class keeps no other handle on it and could no longer stop it.
        if (orderTimer != null) {
            orderTimer.cancel();
        }
        orderTimer = new UiCountdownTimer(this, endTimeMillis, 13);
        orderTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer from the latest startOrderTimer call before the superclass tears the
        // activity down. Earlier timers were already cancelled when they were replaced.
        if (orderTimer != null) {
            orderTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Starts an asynchronous load. It puts the screen into the loading state, queues the request
     * and returns at once, so the result arrives later through the handler objects and not as a
     * return value. Each call queues a fresh request; nothing here cancels or merges one that is
     * still in flight.
     */
    public final void fetchOrderDetail() {
        // Only layLoad stays visible among the three panels, and the footer is hidden as well, so
        // nothing from an earlier load or from showEmptyState stays on screen while the request
        // runs.
        binding.layLoad.setVisibility(View.VISIBLE);
        binding.layAda.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.GONE);

        binding.layFooter.setVisibility(View.GONE);

        // The request gets this activity, Config.DETAIL_ORDER_URL and two instances of the same
        // OrderDetailResponseHandler class, told apart only by the integers 1 and 2. The same
        // class with 0 is used as the refresh listener in onCreate. The order id is not among the
        // arguments.
        HotelOrderRequest hotelOrderRequest = new HotelOrderRequest(DetailOrderHotel2.this, Config.DETAIL_ORDER_URL, new OrderDetailResponseHandler(DetailOrderHotel2.this,1), new OrderDetailResponseHandler(DetailOrderHotel2.this,2));
        // The queue is reached through VolleySingleton with the application context rather than
        // this activity, so the singleton is not handed a context tied to this screen's lifetime.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(hotelOrderRequest);
    }

    /**
     * Dismisses only when the dialog is showing, so this can be called on any path, including one
     * that never showed it. progressDialog must already exist, which onCreate ensures; before
     * onCreate this throws a NullPointerException.
     */
    public final void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows one information sheet and replaces any earlier one. content must not be null, because
     * isEmpty is called on it. An empty string is shown as "No information":
     * showInfoBottomSheet("Policy", "") displays that fallback under the title "Policy". Any other
     * text goes through ClassLib.convertHTML, while the title is set as plain text.
     */
    public final void showInfoBottomSheet(String title, String content) {
        // Closing the old sheet before the field is reassigned keeps two sheets from being open at
        // once. On the first call this dismisses the unthemed sheet from onCreate, which was never
        // shown, and dismissing a dialog that is not showing does nothing.
        infoDialog.dismiss();

        // The new sheet uses R.style.BottomSheetDialogTheme, unlike the default-themed one created
        // in onCreate, so only sheets made here carry that style.
        infoDialog = new BottomSheetDialog(this,R.style.BottomSheetDialogTheme);
        // Inflated with a null parent, so the layout_ attributes on the layout's root element are
        // not applied. The sheet's content is this view alone.
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_information, null);

        infoDialog.setContentView(view);

        // Tapping outside the sheet dismisses it, in addition to the close icon wired below.
        infoDialog.setCanceledOnTouchOutside(true);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvTitle.setText(title);
        ClassLib.convertHTML(tvContent,content.isEmpty() ? "No information" : content);

        // The close icon gets a new OrderHotelClickListener2 with the integer 14, which differs
        // from the 0 to 5 that onCreate gives the main screen's views.
        ivClose.setOnClickListener(new OrderHotelClickListener2(this, 14));
        // Shown last, after the title, the content and the close listener are in place, so the
        // sheet never appears half filled.
        infoDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first; the branch below then either restarts MainActivity
        // or finishes this screen.
        super.onBackPressed();
        // The comparison is case-sensitive. fromScreen may be null here, since it is only
        // assigned in onCreate when the Intent had extras.
        if ("order".equals(fromScreen)){
            // When the Intent's from extra was "order", back opens MainActivity instead of
            // returning to the previous screen. Any other value, or none at all, only finishes
            // this screen, which returns to whatever is below it in the back stack.
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task before MainActivity
            // starts, so MainActivity becomes the root of a fresh task and is not placed on top of
            // this one.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            // finishAffinity closes this activity and the activities below it in the current task
            // that share its affinity, so back from here cannot lead to them again.
            ActivityCompat.finishAffinity(this);
        }else{
            finish();
        }
    }

    /**
     * onCreate ends in one of two ways: it finishes setup and returns, or it throws a
     * NullPointerException that names a missing view. Because setContentView runs only after every
     * lookup has succeeded, a failed setup never shows a partly built screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root. That root is later cast to CoordinatorLayout, so the layout's root must be of that
        // type or the cast throws a ClassCastException.
        View view = inflater.inflate(R.layout.activity_detail_order_hotel2, null, false);
        // Each required child view is looked up in turn; viewId names the first one missing
        int viewId = R.id.avi_load;
        // The ids are tested in alphabetical order, and the chain stops at the first null, so only
        // one missing id is ever reported. With both lay_footer and tv_status absent, for example,
        // the message names lay_footer. avi_load is only tested for presence and is not handed to
        // the binding.
        if (c_2.i(R.id.avi_load, view) != null) {
            viewId = R.id.btn_pay_now;
            // Each cast applies to whatever the lookup returned. A view of another type under an
            // id throws ClassCastException at its cast, not the NullPointerException at the end,
            // so the final message covers only absent views.
            Button btnPayNow = (Button) c_2.i(R.id.btn_pay_now, view);
            if (btnPayNow != null) {
                // For the first three ids, viewId is set before the lookup, so a failing test
                // needs no else branch. If btn_reload is missing, the chain falls out with viewId
                // already equal to R.id.btn_reload. From iv_back onward, the id is set instead in
                // the else branch of its own test.
                viewId = R.id.btn_reload;
                Button btnReload = (Button) c_2.i(R.id.btn_reload, view);
                if (btnReload != null) {
                    // layLoad1 is the inflated root itself, not the lay_load panel that layLoad
                    // holds further down. It is the view later passed to setContentView, while the
                    // binding receives the same root through a second cast.
                    CoordinatorLayout layLoad1 = (CoordinatorLayout) view;
                    ImageView ivBack = (ImageView) c_2.i(R.id.iv_back, view);
                    if (ivBack != null) {
                        ImageView ivBanner = (ImageView) c_2.i(R.id.iv_banner, view);
                        if (ivBanner != null) {
                            ImageView ivEmpty = (ImageView) c_2.i(R.id.iv_empty, view);
                            if (ivEmpty != null) {
                                // iv_expanded and iv_expanded2 are required but only tested for
                                // presence. The same holds for lay_adad, lay_add_special_request,
                                // lay_expanded2, lay_hidden_view2, lay_maps, toolbar and toolbar3
                                // below, and none of them is passed to the binding constructor.
                                if (c_2.i(R.id.iv_expanded, view) != null) {
                                    if (c_2.i(R.id.iv_expanded2, view) != null) {
                                        ImageView ivLostConnection = (ImageView) c_2.i(R.id.iv_lost_connection, view);
                                        if (ivLostConnection != null) {
                                            ImageView ivMaps = (ImageView) c_2.i(R.id.iv_maps, view);
                                            if (ivMaps != null) {
                                                // layAda is one of the three panels that
                                                // showEmptyState and fetchOrderDetail switch
                                                // between, so the screen cannot be set up without
                                                // it, just as with layLoad and layTidakAda further
                                                // down.
                                                LinearLayout layAda = (LinearLayout) c_2.i(R.id.lay_ada, view);
                                                if (layAda != null) {
                                                    if (c_2.i(R.id.lay_adad, view) != null) {
                                                        if (c_2.i(R.id.lay_add_special_request, view) != null) {
                                                            LinearLayout layAdditionalInformation = (LinearLayout) c_2.i(R.id.lay_additional_information, view);
                                                            if (layAdditionalInformation != null) {
                                                                LinearLayout layCancelationPolicy = (LinearLayout) c_2.i(R.id.lay_cancelation_policy, view);
                                                                if (layCancelationPolicy != null) {
                                                                    LinearLayout layCheckInInstruction = (LinearLayout) c_2.i(R.id.lay_check_in_instruction, view);
                                                                    if (layCheckInInstruction != null) {
                                                                        LinearLayout layContactObtalor = (LinearLayout) c_2.i(R.id.lay_contact_obtalor, view);
                                                                        if (layContactObtalor != null) {
                                                                            LinearLayout layCountdown = (LinearLayout) c_2.i(R.id.lay_countdown, view);
                                                                            if (layCountdown != null) {
                                                                                if (c_2.i(R.id.lay_expanded2, view) != null) {
                                                                                    // layFooter has to reach the binding because
                                                                                    // fetchOrderDetail hides it at the start of each
                                                                                    // load.
                                                                                    LinearLayout layFooter = (LinearLayout) c_2.i(R.id.lay_footer, view);
                                                                                    if (layFooter != null) {
                                                                                        if (c_2.i(R.id.lay_hidden_view2, view) != null) {
                                                                                            LinearLayout layHotel = (LinearLayout) c_2.i(R.id.lay_hotel, view);
                                                                                            if (layHotel != null) {
                                                                                                LinearLayout layHtgThere = (LinearLayout) c_2.i(R.id.lay_htg_there, view);
                                                                                                if (layHtgThere != null) {
                                                                                                    LinearLayout layImportantInfo = (LinearLayout) c_2.i(R.id.lay_important_info, view);
                                                                                                    if (layImportantInfo != null) {
                                                                                                        LinearLayout layLoad = (LinearLayout) c_2.i(R.id.lay_load, view);
                                                                                                        if (layLoad != null) {
                                                                                                            LinearLayout layManageBooking = (LinearLayout) c_2.i(R.id.lay_manage_booking, view);
                                                                                                            if (layManageBooking != null) {
                                                                                                                if (c_2.i(R.id.lay_maps, view) != null) {
                                                                                                                    LinearLayout layTidakAda = (LinearLayout) c_2.i(R.id.lay_tidak_ada, view);
                                                                                                                    if (layTidakAda != null) {
                                                                                                                        RatingBar ratingBar = (RatingBar) c_2.i(R.id.ratingbar, view);
                                                                                                                        if (ratingBar != null) {
                                                                                                                            RecyclerView rvRoomOrder = (RecyclerView) c_2.i(R.id.rv_room_order, view);
                                                                                                                            if (rvRoomOrder != null) {
                                                                                                                                // swpReload must be a SwipeRefreshLayout, because
                                                                                                                                // onCreate attaches the refresh listener to it
                                                                                                                                // through the binding.
                                                                                                                                SwipeRefreshLayout swpReload = (SwipeRefreshLayout) c_2.i(R.id.swp_reload, view);
                                                                                                                                if (swpReload != null) {
                                                                                                                                    if (c_2.i(R.id.toolbar, view) != null) {
                                                                                                                                        if (c_2.i(R.id.toolbar3, view) != null) {
                                                                                                                                            TextView tvAddrequest = (TextView) c_2.i(R.id.tv_addrequest, view);
                                                                                                                                            if (tvAddrequest != null) {
                                                                                                                                                TextView tvCall = (TextView) c_2.i(R.id.tv_call, view);
                                                                                                                                                if (tvCall != null) {
                                                                                                                                                    TextView tvCheckIn = (TextView) c_2.i(R.id.tv_check_in, view);
                                                                                                                                                    if (tvCheckIn != null) {
                                                                                                                                                        TextView tvCheckOut = (TextView) c_2.i(R.id.tv_check_out, view);
                                                                                                                                                        if (tvCheckOut != null) {
                                                                                                                                                            TextView tvContactEmail = (TextView) c_2.i(R.id.tv_contact_email, view);
                                                                                                                                                            if (tvContactEmail != null) {
                                                                                                                                                                TextView tvContactFullname = (TextView) c_2.i(R.id.tv_contact_fullname, view);
                                                                                                                                                                if (tvContactFullname != null) {
                                                                                                                                                                    TextView tvContactPhone = (TextView) c_2.i(R.id.tv_contact_phone, view);
                                                                                                                                                                    if (tvContactPhone != null) {
                                                                                                                                                                        TextView tvCountdown = (TextView) c_2.i(R.id.tv_countdown, view);
                                                                                                                                                                        if (tvCountdown != null) {
                                                                                                                                                                            TextView tvGuestName = (TextView) c_2.i(R.id.tv_guest_name, view);
                                                                                                                                                                            if (tvGuestName != null) {
                                                                                                                                                                                TextView tvHead = (TextView) c_2.i(R.id.tv_head, view);
                                                                                                                                                                                if (tvHead != null) {
                                                                                                                                                                                    TextView tvHeadMessage = (TextView) c_2.i(R.id.tv_head_message, view);
                                                                                                                                                                                    if (tvHeadMessage != null) {
                                                                                                                                                                                        TextView tvHotelName = (TextView) c_2.i(R.id.tv_hotel_name, view);
                                                                                                                                                                                        if (tvHotelName != null) {
                                                                                                                                                                                            TextView tvHtgThere = (TextView) c_2.i(R.id.tv_htg_there, view);
                                                                                                                                                                                            if (tvHtgThere != null) {
                                                                                                                                                                                                TextView tvIdItinerary = (TextView) c_2.i(R.id.tv_id_itinerary, view);
                                                                                                                                                                                                if (tvIdItinerary != null) {
                                                                                                                                                                                                    TextView tvIdOrder = (TextView) c_2.i(R.id.tv_id_order, view);
                                                                                                                                                                                                    if (tvIdOrder != null) {
                                                                                                                                                                                                        TextView tvListRequest = (TextView) c_2.i(R.id.tv_list_request, view);
                                                                                                                                                                                                        if (tvListRequest != null) {
                                                                                                                                                                                                            TextView tvLocation = (TextView) c_2.i(R.id.tv_location, view);
                                                                                                                                                                                                            if (tvLocation != null) {
                                                                                                                                                                                                                TextView tvLocationMaps = (TextView) c_2.i(R.id.tv_location_maps, view);
                                                                                                                                                                                                                if (tvLocationMaps != null) {
                                                                                                                                                                                                                    TextView tvManageBooking = (TextView) c_2.i(R.id.tv_manage_booking, view);
                                                                                                                                                                                                                    if (tvManageBooking != null) {
                                                                                                                                                                                                                        TextView tvMessage = (TextView) c_2.i(R.id.tv_message, view);
                                                                                                                                                                                                                        if (tvMessage != null) {
                                                                                                                                                                                                                            TextView tvNightTotal = (TextView) c_2.i(R.id.tv_night_total, view);
                                                                                                                                                                                                                            if (tvNightTotal != null) {
                                                                                                                                                                                                                                TextView tvRoomTotal = (TextView) c_2.i(R.id.tv_room_total, view);
                                                                                                                                                                                                                                if (tvRoomTotal != null) {
                                                                                                                                                                                                                                    TextView tvSeeDetail = (TextView) c_2.i(R.id.tv_see_detail, view);
                                                                                                                                                                                                                                    if (tvSeeDetail != null) {
                                                                                                                                                                                                                                        TextView tvShowQrcode = (TextView) c_2.i(R.id.tv_show_qrcode, view);
                                                                                                                                                                                                                                        if (tvShowQrcode != null) {
                                                                                                                                                                                                                                            TextView tvStatus = (TextView) c_2.i(R.id.tv_status, view);
                                                                                                                                                                                                                                            if (tvStatus != null) {
                                                                                                                                                                                                                                                TextView tvTotalPayment = (TextView) c_2.i(R.id.tv_total_payment, view);
                                                                                                                                                                                                                                                if (tvTotalPayment != null) {
                                                                                                                                                                                                                                                    TextView tvViewMap = (TextView) c_2.i(R.id.tv_view_map, view);
                                                                                                                                                                                                                                                    // tv_view_map is the last id in the chain. Reaching
                                                                                                                                                                                                                                                    // the block below means every required view was
                                                                                                                                                                                                                                                    // found, and that block is the only path that
                                                                                                                                                                                                                                                    // returns normally.
                                                                                                                                                                                                                                                    if (tvViewMap != null) {
                                                                                                                                                                                                                                                        // The arguments must follow the ActivityDetailOrderHotel2Binding
                                                                                                                                                                                                                                                        // constructor's order exactly. Many have the same
                                                                                                                                                                                                                                                        // type, so a swap would compile and silently bind
                                                                                                                                                                                                                                                        // the wrong view. The root is cast again and passed
                                                                                                                                                                                                                                                        // as the first argument.
                                                                                                                                                                                                                                                        binding = new ActivityDetailOrderHotel2Binding((CoordinatorLayout) view, btnPayNow, btnReload, ivBack, ivBanner, ivEmpty, ivLostConnection, ivMaps, layAda, layAdditionalInformation, layCancelationPolicy, layCheckInInstruction, layContactObtalor, layCountdown, layFooter, layHotel, layHtgThere, layImportantInfo, layLoad, layManageBooking, layTidakAda, ratingBar, rvRoomOrder, swpReload, tvAddrequest, tvCall, tvCheckIn, tvCheckOut, tvContactEmail, tvContactFullname, tvContactPhone, tvCountdown, tvGuestName, tvHead, tvHeadMessage, tvHotelName, tvHtgThere, tvIdItinerary, tvIdOrder, tvListRequest, tvLocation, tvLocationMaps, tvManageBooking, tvMessage, tvNightTotal, tvRoomTotal, tvSeeDetail, tvShowQrcode, tvStatus, tvTotalPayment, tvViewMap);
                                                                                                                                                                                                                                                        // The root is set as content only now, after the
                                                                                                                                                                                                                                                        // binding is complete. Until this point nothing is
                                                                                                                                                                                                                                                        // attached to the window, so a missing view ends
                                                                                                                                                                                                                                                        // onCreate before anything is shown.
                                                                                                                                                                                                                                                        setContentView(layLoad1);

                                                                                                                                                                                                                                                        // The dialog is created here but not shown.
                                                                                                                                                                                                                                                        // setCancelable(false) means back presses and
                                                                                                                                                                                                                                                        // outside taps leave it open, so it closes only
                                                                                                                                                                                                                                                        // through dismiss, as in hideProgressDialog.
                                                                                                                                                                                                                                                        progressDialog = new ProgressDialog(this);
                                                                                                                                                                                                                                                        progressDialog.setCancelable(false);

                                                                                                                                                                                                                                                        appDialog = new AlertDialog.Builder(this).create();

                                                                                                                                                                                                                                                        // Preferences are read only here, so a token or user
                                                                                                                                                                                                                                                        // id saved after this screen opened is not picked up
                                                                                                                                                                                                                                                        // until onCreate runs again.
                                                                                                                                                                                                                                                        prefs = new AppPreferences(this, Config.PREF_NAME);
                                                                                                                                                                                                                                                        // A missing token or user id becomes an empty string
                                                                                                                                                                                                                                                        // rather than null.
                                                                                                                                                                                                                                                        userToken = prefs.getString(Config.KEY_TOKEN, "");
                                                                                                                                                                                                                                                        userId = prefs.getString(Config.KEY_USER_ID,"");

                                                                                                                                                                                                                                                        // getExtras returns null when the Intent carries no
                                                                                                                                                                                                                                                        // extras, and then orderId and fromScreen stay null.
                                                                                                                                                                                                                                                        Bundle getPost = getIntent().getExtras();
                                                                                                                                                                                                                                                        if(getPost != null) {
                                                                                                                                                                                                                                                            // When extras exist, both id_order and from must be
                                                                                                                                                                                                                                                            // present, because toString is called on each value.
                                                                                                                                                                                                                                                            // Any value type is accepted: an Integer 57 under
                                                                                                                                                                                                                                                            // id_order gives orderId "57".
                                                                                                                                                                                                                                                            orderId = getPost.get("id_order").toString();
                                                                                                                                                                                                                                                            fromScreen = getPost.get("from").toString();
                                                                                                                                                                                                                                                        }

                                                                                                                                                                                                                                                        // Init BottomSheet
                                                                                                                                                                                                                                                        infoDialog = new BottomSheetDialog(DetailOrderHotel2.this);
                                                                                                                                                                                                                                                        tempDialog = new BottomSheetDialog(DetailOrderHotel2.this);

                                                                                                                                                                                                                                                        // The header and the order id are blanked and the
                                                                                                                                                                                                                                                        // countdown panel is hidden before the request goes
                                                                                                                                                                                                                                                        // out, so whatever the layout defines for them is
                                                                                                                                                                                                                                                        // not shown while loading.
                                                                                                                                                                                                                                                        binding.tvHead.setText("");
                                                                                                                                                                                                                                                        binding.tvIdOrder.setText("");
                                                                                                                                                                                                                                                        binding.layCountdown.setVisibility(View.GONE);

                                                                                                                                                                                                                                                        // This runs only after the binding, the preferences
                                                                                                                                                                                                                                                        // and the extras are set, because fetchOrderDetail
                                                                                                                                                                                                                                                        // reads the binding and builds the request with this
                                                                                                                                                                                                                                                        // activity, whose public fields now hold the token,
                                                                                                                                                                                                                                                        // user id and order id.
                                                                                                                                                                                                                                                        fetchOrderDetail();

                                                                                                                                                                                                                                                        // Without this listener the swipe gesture does
                                                                                                                                                                                                                                                        // nothing. The object is an
                                                                                                                                                                                                                                                        // OrderDetailResponseHandler with the integer 0, the
                                                                                                                                                                                                                                                        // same class whose instances with 1 and 2 go to the
                                                                                                                                                                                                                                                        // request, so that class must implement
                                                                                                                                                                                                                                                        // SwipeRefreshLayout's refresh listener type for
                                                                                                                                                                                                                                                        // this call to compile.
                                                                                                                                                                                                                                                        OrderDetailResponseHandler orderDetailResponseHandler = new OrderDetailResponseHandler(DetailOrderHotel2.this,0);
                                                                                                                                                                                                                                                        binding.swpReload.setOnRefreshListener(orderDetailResponseHandler);

                                                                                                                                                                                                                                                        // Each clickable view gets its own
                                                                                                                                                                                                                                                        // OrderHotelClickListener2, numbered 0 to 5 in this
                                                                                                                                                                                                                                                        // order: add request, see detail, the contact
                                                                                                                                                                                                                                                        // layout, manage booking, pay now and back. The
                                                                                                                                                                                                                                                        // sheet's close icon uses 14. These numbers are
                                                                                                                                                                                                                                                        // plain ints, so giving a view the wrong one still
                                                                                                                                                                                                                                                        // compiles.
                                                                                                                                                                                                                                                        OrderHotelClickListener2 orderHotelClickListener = new OrderHotelClickListener2(DetailOrderHotel2.this,0);
                                                                                                                                                                                                                                                        binding.tvAddrequest.setOnClickListener(orderHotelClickListener);
                                                                                                                                                                                                                                                        binding.tvSeeDetail.setOnClickListener(new OrderHotelClickListener2(DetailOrderHotel2.this,1));
                                                                                                                                                                                                                                                        binding.layContactObtalor.setOnClickListener(new OrderHotelClickListener2(DetailOrderHotel2.this,2));
                                                                                                                                                                                                                                                        binding.tvManageBooking.setOnClickListener(new OrderHotelClickListener2(DetailOrderHotel2.this,3));
                                                                                                                                                                                                                                                        binding.btnPayNow.setOnClickListener(new OrderHotelClickListener2(DetailOrderHotel2.this,4));
                                                                                                                                                                                                                                                        binding.ivBack.setOnClickListener(new OrderHotelClickListener2(DetailOrderHotel2.this,5));

                                                                                                                                                                                                                                                        // The return skips the throw below. The only way
                                                                                                                                                                                                                                                        // past the nested tests without returning is a
                                                                                                                                                                                                                                                        // lookup that came back null.
                                                                                                                                                                                                                                                        return;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                    // Reached when every view except tv_view_map was
                                                                                                                                                                                                                                                    // found, so the message names tv_view_map.
                                                                                                                                                                                                                                                    viewId = R.id.tv_view_map;
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    viewId = R.id.tv_total_payment;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                viewId = R.id.tv_status;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            viewId = R.id.tv_show_qrcode;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        viewId = R.id.tv_see_detail;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    viewId = R.id.tv_room_total;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                viewId = R.id.tv_night_total;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            viewId = R.id.tv_message;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        viewId = R.id.tv_manage_booking;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    viewId = R.id.tv_location_maps;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                viewId = R.id.tv_location;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            viewId = R.id.tv_list_request;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        viewId = R.id.tv_id_order;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    viewId = R.id.tv_id_itinerary;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                viewId = R.id.tv_htg_there;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            viewId = R.id.tv_hotel_name;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        viewId = R.id.tv_head_message;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    viewId = R.id.tv_head;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                viewId = R.id.tv_guest_name;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            viewId = R.id.tv_countdown;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        viewId = R.id.tv_contact_phone;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    viewId = R.id.tv_contact_fullname;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                viewId = R.id.tv_contact_email;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            viewId = R.id.tv_check_out;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        viewId = R.id.tv_check_in;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    viewId = R.id.tv_call;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                viewId = R.id.tv_addrequest;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            viewId = R.id.toolbar3;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        // toolbar is required even though only its presence
                                                                                                                                        // is checked. A layout without it stops here, and
                                                                                                                                        // its name appears in the message.
                                                                                                                                        viewId = R.id.toolbar;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    viewId = R.id.swp_reload;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                viewId = R.id.rv_room_order;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            viewId = R.id.ratingbar;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        viewId = R.id.lay_tidak_ada;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    viewId = R.id.lay_maps;
                                                                                                                }
                                                                                                            } else {
                                                                                                                viewId = R.id.lay_manage_booking;
                                                                                                            }
                                                                                                        } else {
                                                                                                            viewId = R.id.lay_load;
                                                                                                        }
                                                                                                    } else {
                                                                                                        viewId = R.id.lay_important_info;
                                                                                                    }
                                                                                                } else {
                                                                                                    viewId = R.id.lay_htg_there;
                                                                                                }
                                                                                            } else {
                                                                                                viewId = R.id.lay_hotel;
                                                                                            }
                                                                                        } else {
                                                                                            viewId = R.id.lay_hidden_view2;
                                                                                        }
                                                                                    } else {
                                                                                        viewId = R.id.lay_footer;
                                                                                    }
                                                                                } else {
                                                                                    viewId = R.id.lay_expanded2;
                                                                                }
                                                                            } else {
                                                                                viewId = R.id.lay_countdown;
                                                                            }
                                                                        } else {
                                                                            viewId = R.id.lay_contact_obtalor;
                                                                        }
                                                                    } else {
                                                                        viewId = R.id.lay_check_in_instruction;
                                                                    }
                                                                } else {
                                                                    viewId = R.id.lay_cancelation_policy;
                                                                }
                                                            } else {
                                                                viewId = R.id.lay_additional_information;
                                                            }
                                                        } else {
                                                            viewId = R.id.lay_add_special_request;
                                                        }
                                                    } else {
                                                        viewId = R.id.lay_adad;
                                                    }
                                                } else {
                                                    viewId = R.id.lay_ada;
                                                }
                                            } else {
                                                viewId = R.id.iv_maps;
                                            }
                                        } else {
                                            viewId = R.id.iv_lost_connection;
                                        }
                                    } else {
                                        viewId = R.id.iv_expanded2;
                                    }
                                } else {
                                    viewId = R.id.iv_expanded;
                                }
                            } else {
                                viewId = R.id.iv_empty;
                            }
                        } else {
                            viewId = R.id.iv_banner;
                        }
                    } else {
                        // iv_back is the first test whose id is set in an else branch. The ids
                        // checked before it were assigned ahead of their lookups, which is why
                        // their tests have no else branch.
                        viewId = R.id.iv_back;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name of the form
        // package:type/entry, so the message names the view in readable form. When tv_status is
        // missing, for example, the name ends in id/tv_status.
        String missingId = view.getResources().getResourceName(viewId);
        // Thrown out of onCreate, so the activity never reaches setContentView, and the exception
        // message carries the name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
