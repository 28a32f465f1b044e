/*
 * A hotel booking's review and payment screen. onCreate binds the layout and opens two local
 * database handles. It reads the cart total and the guest counts from them, fills the guest and
 * stay summary from intent extras, and queues a request for payment data. Listener and callback
 * objects are built with this activity and an integer code. They route clicks and network
 * responses back into the public methods here, such as requestPaymentMethodHotel, submitOrder,
 * submitHotelOrder and createCardToken. Those helpers share the public fields: the selected
 * payment details, the generated ids, the dialogs and the timer flags. cancelTimers runs on back
 * press and in onDestroy, and onDestroy also closes both database handles.
 */
package id.obtalor.android.app.ui.accommodation;

import app.adapter.HomeContentAdapter;
import app.adapter.MultiClickListener;
import app.adapter.RoomOrderAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.webdialog.DialogWebViewClient;

import app.binding.HotelPaymentBinding;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.galnoren.Models.Address;
import com.galnoren.Models.BillingDetails;
import com.galnoren.Models.Card;
import com.galnoren.Models.Customer;
import com.galnoren.Galnoren;

import androidx.appcompat.app.AlertDialog;

import app.hotel.listeners.PaymentMethodClickListener;
import app.hotel.listeners.PaymentMethodCallback;
import app.hotel.listeners.PaymentValidationListener;
import app.hotel.listeners.PaymentMethodHotelClickListener;
import app.hotel.listeners.PaymentTokenCallback;
import app.hotel.listeners.HotelPaymentRequest;
import app.hotel.listeners.HotelOrderRequest;
import app.hotel.listeners.PaymentCountdownTimer;
import app.hotel.listeners.PaymentTimeoutTimer;
import app.hotel.listeners.PaymentOrderRequest;
import app.hotel.listeners.PaymentMethodHotelRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callback2.CallbackDispatcher;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import network.VolleySingleton;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.StringUtils;

import app.callbacks.CommonUtils;
import app.callbacks.HandlerPostTask;

import app.service.LocalDatabaseAccess;

/**
 * Keeps its state in public fields so that the helper listener, callback and timer classes built
 * with this activity can read and write it directly.
 */
public class PaymentMethodHotel extends AppCompatActivity {

    public String hotelId;
    public String hotelName;
    public String paymentProvider;
    public String paymentCode;
    public String checkInDate;
    public String checkOutDate;
    public String roomQty;
    public String guestTitle;
    public String guestFirstName;
    public String guestLastName;
    public String guestEmail;
    public String guestPhone;

    public String contactPhone;
    public String contactTitle;
    public String contactFirstName;
    public String contactLastName;
    public String guestPassport;
    public String contactEmail;
    public String totalAmount;
    public String specialRequest;
    public String paymentImageUrl;
    /**
     * mobileNumber and the four card fields start as empty strings rather than null, so reading
     * them before any input gives "".
     */
    public String mobileNumber = "";
    public String cardNumber = "";
    public String expMonth = "";
    public String expYear = "";
    public String cvn = "";
    public String idOrder;
    public String idRequest;
    public String submitKey;
    public String submitNumber;
    public ProgressDialog loadingDialog;
    /**
     * Declared as a raw list that is created once and never replaced. Only its contents can
     * change.
     */
    public final ArrayList pendingItems = new ArrayList<>();

    public AlertDialog currentDialog;
    /**
     * Starts empty. Nothing in this class assigns it.
     */
    public String paymentToken = "";
    public final String tokenAmount = "230000";
    /**
     * Set in onCreate from orderDatabase.getTotalSubtotal(). It is shown as the page total and
     * sent as the amount of the card token request, so it must be loaded before createCardToken
     * runs.
     */
    public int totalPrice = 0;

    /**
     * Passed to the card tokenization client each time createCardToken builds one.
     */
    public static final String galnorenKey = Config.k;
    public BottomSheetDialog bottomSheet;
    public String pgType;
    public String paymentName;
    /**
     * Starts empty. Nothing in this class assigns it.
     */
    public String paymentStatus = "";
    public HotelPaymentBinding binding;
    /**
     * Both payment dialogs scale this by 60, 60 and 1000 to get the countdown length in
     * milliseconds. showOvoTimeoutDialog does the same multiplication inline on its own argument,
     * where 0.5 becomes 1,800,000 ms.
     */
    public double countdownMinutes;
    public double paymentLimit;
    public AlertDialog timeoutDialog;
    public String qrString;
    public String bankCode;
    public String paymentCategory;
    /**
     * Opened in onCreate with code 2 and closed in onDestroy. It supplies the adult and children
     * counts for the room summary line.
     */
    public LocalDatabaseAccess guestDatabase;
    /**
     * Opened in onCreate with code 6 and closed in onDestroy. It supplies the subtotal, room
     * quantity and room summaries, and showOrderCompletedDialog clears its table.
     */
    public LocalDatabaseAccess orderDatabase;
    public RecyclerView rvMethodPayment;
    /**
     * Handed as-is to HomeContentAdapter in both payment dialogs. Nothing in this class adds to
     * it.
     */
    public final ArrayList instructionItems = new ArrayList<>();
    public String userKey;
    public String userId;

    /**
     * Set to true by submitHotelOrder as soon as its request is queued.
     */
    public boolean requestPending = false;
    /**
     * Guards secondaryTimer.cancel() in cancelTimers, so the cancel only runs while this flag is
     * true.
     */
    public boolean secondaryTimerRunning = false;
    public AppPreferences preferences;
    public SharedPreferences.Editor editor;
    public Timer timer;
    public PaymentTimeoutTimer secondaryTimer;
    /**
     * Created by showOvoTimeoutDialog only while timeoutRunning is false. The flag and this
     * reference are set and cleared together.
     */
    public PaymentTimeoutTimer timeoutTimer;
    /**
     * Holds only the countdown of the latest payment detail dialog. It is cancelled and replaced
     * on each showPaymentDetailDialog call and set to null by cancelTimers.
     */
    private PaymentCountdownTimer detailCountdownTimer;
    public boolean timeoutRunning = false;
    public boolean timerRunning = false;
    /**
     * Set to true in createCardToken just before the token request that receives it.
     */
    public boolean shouldAuthenticate;

    /**
     * Switches the screen to its empty state. It hides the content and loading panes, shows the
     * empty image and reload button, hides the lost-connection icon and sets the "no data" texts.
     */
    public final void showNoData() {
        binding.layAda.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.VISIBLE);
        binding.layLoad.setVisibility(View.GONE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        binding.btnReload.setVisibility(View.VISIBLE);
        binding.ivLostConnection.setVisibility(View.GONE);
        binding.tvHeadMessage.setText(R.string.no_data_found);
        binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
     * Queues the hotel order request to Config.P2. Only flag "1" shows the loading dialog, and any
     * other value queues the request silently. The flag is passed on to the success dispatcher, so
     * the response handler sees which path started it. A null flag throws on flag.equals before
     * anything is queued.
     */
    public final void submitHotelOrder(String flag) {
        if (flag.equals("1")) {
            loadingDialog.setMessage("Loading ...");
            showLoading();
        }

        // Marked before queuing, so the flag is already true by the time any response arrives.
        requestPending = true;

        // Code 13 on the dispatcher and code 10 on PaymentMethodCallback select which handler runs
        // for success and for failure.
        CallbackDispatcher listenerOKERequestPayment = new CallbackDispatcher(this, 13, flag);
        PaymentMethodCallback errorListener = new PaymentMethodCallback(this, 10);

        HotelOrderRequest hotelOrderRequest = new HotelOrderRequest(this, Config.P2,
                listenerOKERequestPayment, errorListener);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(hotelOrderRequest);

    }

    /**
     * Requests a single-use card token for totalPrice in IDR from the current card fields.
     * cardNumber, expMonth, expYear and cvn must be filled before the call, or the empty defaults
     * are sent. The loading dialog is shown here, and the result goes to PaymentTokenCallback with
     * code 0.
     */
    public final void createCardToken() {
        Galnoren galnoren = new Galnoren(getApplicationContext(), galnorenKey, this);
        loadingDialog.setMessage("Loading ...");
        showLoading();
        shouldAuthenticate = true;


        com.galnoren.Models.Card galnorenCard = new Card(cardNumber, expMonth, expYear, cvn);


        // The same address object goes into the billing details and, wrapped in a one-element
        // array, into the customer.
        Address galnorenAddress = new Address();
        galnorenAddress.setCountry("ID");
        galnorenAddress.setStreetLine1("Example Street 1");
        galnorenAddress.setStreetLine2("Example Building, Block A");
        galnorenAddress.setCity("Jakarta Selatan");
        galnorenAddress.setProvinceState("DKI Jakarta");
        galnorenAddress.setCategory("WORK");
        galnorenAddress.setPostalCode("123123");
        Address[] addresses = new Address[]{galnorenAddress};

        BillingDetails galnorenBillingDetails = new BillingDetails();
        galnorenBillingDetails.setMobileNumber("+6200000000000");
        galnorenBillingDetails.setEmail("alex.morgan@mail.example");
        galnorenBillingDetails.setGivenNames("Alex");
        galnorenBillingDetails.setSurname("Morgan");
        galnorenBillingDetails.setPhoneNumber("+6200000000000");
        galnorenBillingDetails.setAddress(galnorenAddress);


        Customer galnorenCustomer = new Customer();
        galnorenCustomer.setMobileNumber("+6200000000000");
        galnorenCustomer.setEmail("alex.morgan@mail.example");
        galnorenCustomer.setGivenNames("Alex");
        galnorenCustomer.setSurname("Morgan");
        galnorenCustomer.setPhoneNumber("+6200000000000");
        galnorenCustomer.setNationality("ID");
        galnorenCustomer.setDateOfBirth("1990-04-13");
        galnorenCustomer.setDescription("test user");
        galnorenCustomer.setAddresses(addresses);

        // totalPrice is sent as a plain decimal string, so a subtotal of 1500000 is sent as
        // "1500000" with no formatting.
        galnoren.createSingleUseToken(galnorenCard, String.valueOf(totalPrice), shouldAuthenticate, "IDR", new PaymentTokenCallback(this, 0));
    }

    /**
     * Builds and shows the payment instruction dialog, replacing whatever currentDialog held.
     * currentDialog must be non-null here, which onCreate guarantees by creating an empty
     * placeholder. pgCode "qrcode" gives a QR layout and every other value shows paymentCode with
     * a copy action, while a null pgCode throws.
     */
    public final void showPaymentDetailDialog(String pgCode) {
        // Closes the previous dialog before the reference is overwritten, so it cannot stay on
        // screen unreachable.
        if (currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = CommonUtils.inflateAndBind(inflater, R.layout.dialog_complete_payment, null, builder, false);
        currentDialog = builder.create();

        LinearLayout layCountdown = view.findViewById(R.id.lay_countdown);
        TextView tvCountdown = view.findViewById(R.id.tv_countdown);
        TextView tvNamePayment = view.findViewById(R.id.tv_payment_name);
        TextView tvCodePayment = view.findViewById(R.id.tv_code_payment);
        TextView tvCopy = view.findViewById(R.id.tv_copy);
        TextView tvTotalPayByDate = view.findViewById(R.id.tv_total_payment);

        RecyclerView listInstruction = view.findViewById(R.id.rv_instructions);
        ImageView imageView = view.findViewById(R.id.iv_payment);

        ImageView crossView = view.findViewById(R.id.iv_close);

        // Uses the same 60, 60 and 1000 factors as showOvoTimeoutDialog. The result, cast to long,
        // is the countdown length in milliseconds.
        long countdownMillis = (long) StringUtils.multiply(countdownMinutes, 60.0, 60.0, 1000.0);

        // Cancels the countdown of an earlier detail dialog so only one keeps ticking into a view.
        if (detailCountdownTimer != null) {
            detailCountdownTimer.cancel();
        }
        detailCountdownTimer = new PaymentCountdownTimer(countdownMillis, tvCountdown, layCountdown, 0);
        detailCountdownTimer.start();

        tvNamePayment.setText(paymentName);
        // For "qrcode" the code label is fixed text and the action (listener code 10) opens the QR
        // code. Otherwise the label is paymentCode and the copy listener (code 14) receives that
        // TextView to copy from.
        if (pgCode.equals("qrcode")) {
            tvCodePayment.setText("QRIS");
            tvCopy.setText(getString(R.string.open_qr_code));
            tvCopy.setOnClickListener(new PaymentMethodClickListener(this, 10));
        } else {
            tvCodePayment.setText(paymentCode);
            tvCopy.setText(getString(R.string.copy));
            tvCopy.setOnClickListener(new MultiClickListener(this, 14, tvCodePayment));
        }

        // totalAmount is formatted by ClassLib.currencyFormat and prefixed with "Rp ".
        tvTotalPayByDate.setText("Rp " + ClassLib.currencyFormat(totalAmount));

        // The placeholder drawable doubles as the error image. Results are cached on disk but not
        // in memory, center-cropped, and then cut to a circle by the second apply.
        RequestOptions options = (RequestOptions.placeholderOf(R.drawable.placeholder_obtalor))
            .error(R.drawable.placeholder_obtalor)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .centerCrop();
        Glide.with(getApplicationContext()).load(paymentImageUrl).apply(options)
            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);


        listInstruction.setNestedScrollingEnabled(true);
        if (instructionItems.size() >= 0) {
            listInstruction.setAdapter(new HomeContentAdapter(getApplicationContext(), instructionItems, 5));
        }


        // Listener code 11 handles closing this dialog.
        crossView.setOnClickListener(new PaymentMethodClickListener(this, 11));

        currentDialog.show();
    }

    /**
     * Shows the same completion layout, set up for an unfinished payment. The pay-code row and
     * change button are hidden, and the footer and continue button are shown. The dialog and its
     * countdown are local variables, not stored in currentDialog or detailCountdownTimer. The
     * close listener is handed the dialog directly, and cancelTimers does not reach this
     * countdown.
     */
    public final void showPendingPaymentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, id.obtalor.android.app.R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = CommonUtils.inflateAndBind(inflater, id.obtalor.android.app.R.layout.dialog_complete_payment, null, builder, false);
        AlertDialog pendingPaymentDialog = builder.create();

        LinearLayout countdownLayout = dialogView.findViewById(id.obtalor.android.app.R.id.lay_countdown);
        TextView countdownText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_countdown);
        TextView paymentNameText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_payment_name);
        TextView paymentCodeText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_code_payment);
        TextView changePaymentText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_copy);
        TextView totalPaymentText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_total_payment);
        RecyclerView instructionListView = dialogView.findViewById(id.obtalor.android.app.R.id.rv_instructions);
        ImageView paymentImageView = dialogView.findViewById(id.obtalor.android.app.R.id.iv_payment);
        ImageView closeImageView = dialogView.findViewById(id.obtalor.android.app.R.id.iv_close);
        LinearLayout footerLayout = dialogView.findViewById(id.obtalor.android.app.R.id.lay_footer);
        LinearLayout paymentCodeLayout = dialogView.findViewById(id.obtalor.android.app.R.id.lay_paycode);
        Button changePaymentButton = dialogView.findViewById(id.obtalor.android.app.R.id.btn_change_payment);
        Button continuePayButton = dialogView.findViewById(id.obtalor.android.app.R.id.btn_continue_pay);

        // These four visibility changes turn the shared layout from the detail variant into the
        // pending variant.
        paymentCodeLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);
        changePaymentButton.setVisibility(View.GONE);
        continuePayButton.setVisibility(View.VISIBLE);

        // Same conversion as in showPaymentDetailDialog, but no earlier countdown is cancelled
        // first.
        long countdownMillis = (long) StringUtils.multiply(countdownMinutes, 60.0, 60.0, 1000.0);
        PaymentCountdownTimer countdownTimer = new PaymentCountdownTimer(countdownMillis, countdownText, countdownLayout, 0);
        countdownTimer.start();

        paymentNameText.setText(paymentName);
        totalPaymentText.setText("Rp " + ClassLib.currencyFormat(totalAmount));

        RequestOptions imageOptions = (RequestOptions.placeholderOf(id.obtalor.android.app.R.drawable.placeholder_obtalor))
            .error(id.obtalor.android.app.R.drawable.placeholder_obtalor)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .centerCrop();
        Glide.with(getApplicationContext()).load(paymentImageUrl).apply(imageOptions)
            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(paymentImageView);

        instructionListView.setNestedScrollingEnabled(true);
        if (instructionItems.size() >= 0) {
            instructionListView.setAdapter(new HomeContentAdapter(getApplicationContext(), instructionItems, 5));
        }

        // Continue uses listener code 9. Close goes to PaymentMethodHotelClickListener with code 0
        // and this dialog.
        continuePayButton.setOnClickListener(new PaymentMethodClickListener(this, 9));

        closeImageView.setOnClickListener(new PaymentMethodHotelClickListener(this, pendingPaymentDialog, 0));

        pendingPaymentDialog.show();
    }

    /**
     * Clears the order table first, so the cart is emptied before the confirmation appears. It
     * then shows a full-screen dialog with the hotel name, the current date and time and the
     * contact email. The note row is hidden.
     */
    public final void showOrderCompletedDialog() {
        orderDatabase.clearNamedTable().intValue();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, id.obtalor.android.app.R.style.FullScreenDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = CommonUtils.inflateAndBind(inflater, id.obtalor.android.app.R.layout.dialog_order_completed, null, builder, false);
        AlertDialog orderCompletedDialog = builder.create();

        // This formatted value is discarded. Only eventDate and eventTime below reach the views.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        dateFormat.format(new Date());

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Date and time come from separate formatters in the device's default locale, as
        // dd-MM-yyyy and HH:mm:ss.
        String eventDate = dateFormat2.format(new Date());

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String eventTime = timeFormat.format(new Date());

        TextView eventNameText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_name_event);
        TextView eventDateText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_date_event);
        TextView eventTimeText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_time_event);
        TextView emailText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_email);
        LinearLayout noteLayout = dialogView.findViewById(id.obtalor.android.app.R.id.lay_note);
        TextView noteText = dialogView.findViewById(id.obtalor.android.app.R.id.tv_note);
        Button viewOrderButton = dialogView.findViewById(id.obtalor.android.app.R.id.btn_view_order);
        ImageView closeImageView = dialogView.findViewById(id.obtalor.android.app.R.id.iv_close);

        eventNameText.setText(hotelName);
        eventDateText.setText(eventDate + " ");
        eventTimeText.setText(eventTime);
        emailText.setText(contactEmail);

        noteLayout.setVisibility(View.GONE);

        // Codes 1 and 2 on PaymentMethodHotelClickListener handle view-order and close, and both
        // are given this dialog.
        viewOrderButton.setOnClickListener(new PaymentMethodHotelClickListener(this, orderCompletedDialog, 1));
        closeImageView.setOnClickListener(new PaymentMethodHotelClickListener(this, orderCompletedDialog, 2));

        orderCompletedDialog.show();
    }

    /**
     * Replaces currentDialog with a phone-number entry dialog. The confirm listener keeps the
     * EditText and flag, so the number is read and validated only when confirm is tapped. The back
     * icon uses listener code 7.
     */
    public final void showOvoPaymentDialog(int flag) {
        if (currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = CommonUtils.inflateAndBind(inflater, R.layout.dialog_payment_ovo, null, builder, false);
        currentDialog = builder.create();
        EditText etPhoneOvo = view.findViewById(R.id.et_ovo_phone);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        ImageView crossView = view.findViewById(R.id.iv_back);
        btnConfirm.setOnClickListener(new PaymentValidationListener(this, etPhoneOvo, flag, 0));

        crossView.setOnClickListener(new PaymentMethodClickListener(this, 7));

        currentDialog.show();
    }

    /**
     * Timers are cancelled on back press as well as in onDestroy, so nothing keeps ticking between
     * the two.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        cancelTimers();
        finish();
    }

    /**
     * Inflates and checks the layout and wires the views. It then prepares dialogs, databases and
     * preferences, fills the booking summary and queues the payment data request. If any required
     * view is missing, the remaining setup never runs and an exception names the missing view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View view = getLayoutInflater().inflate(R.layout.activity_payment_method_hotel, null, false);
        // Looks up every view of the layout; the first missing one ends binding with an exception
        int missingId = R.id.avi_load;
        // Each lookup below first records its id in missingId, so a break leaves the id of the
        // failing view for the exception after the block.
        bind:
        {
            // Some views are only checked for presence and then discarded. The binding does not
            // keep them, but the screen still requires them.
            if ((SpinKitView) com.bumptech.glide.c_2.i(R.id.avi_load, view) == null) break bind;
            missingId = R.id.base_cardview;
            LinearLayout baseCardview = (LinearLayout) com.bumptech.glide.c_2.i(R.id.base_cardview, view);
            if (baseCardview == null) break bind;
            missingId = R.id.btn_pay_now;
            Button btnPayNow = (Button) com.bumptech.glide.c_2.i(R.id.btn_pay_now, view);
            if (btnPayNow == null) break bind;
            missingId = R.id.btn_reload;
            Button btnReload = (Button) com.bumptech.glide.c_2.i(R.id.btn_reload, view);
            if (btnReload == null) break bind;
            // The inflated root must be a CoordinatorLayout, or this cast throws
            // ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) view;
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_back, view);
            if (ivBack == null) break bind;
            missingId = R.id.iv_banner;
            ImageView ivBanner = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_banner, view);
            if (ivBanner == null) break bind;
            missingId = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_empty, view);
            if (ivEmpty == null) break bind;
            missingId = R.id.iv_lost_connection;
            ImageView ivLostConnection = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_lost_connection, view);
            if (ivLostConnection == null) break bind;
            missingId = R.id.iv_payment_selected;
            ImageView ivPaymentSelected = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_payment_selected, view);
            if (ivPaymentSelected == null) break bind;
            missingId = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_ada, view);
            if (layAda == null) break bind;
            missingId = R.id.lay_adad;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_adad, view) == null) break bind;
            missingId = R.id.lay_add_voucher;
            LinearLayout layAddVoucher = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_add_voucher, view);
            if (layAddVoucher == null) break bind;
            missingId = R.id.lay_choose_payment;
            LinearLayout layChoosePayment = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_choose_payment, view);
            if (layChoosePayment == null) break bind;
            missingId = R.id.lay_countdown;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_countdown, view) == null) break bind;
            missingId = R.id.lay_footer;
            LinearLayout layFooter = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_footer, view);
            if (layFooter == null) break bind;
            missingId = R.id.lay_guest;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_guest, view) == null) break bind;
            missingId = R.id.lay_hidden_view;
            LinearLayout layHiddenView = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_hidden_view, view);
            if (layHiddenView == null) break bind;
            missingId = R.id.lay_kirim;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_kirim, view) == null) break bind;
            missingId = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_load, view);
            if (layLoad == null) break bind;
            missingId = R.id.lay_review;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_review, view) == null) break bind;
            missingId = R.id.lay_tidak_ada;
            LinearLayout layTidakAda = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_tidak_ada, view);
            if (layTidakAda == null) break bind;
            missingId = R.id.lay_total_price;
            LinearLayout layTotalPrice = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_total_price, view);
            if (layTotalPrice == null) break bind;
            missingId = R.id.linearLayout1;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout1, view) == null) break bind;
            missingId = R.id.linearLayout8;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout8, view) == null) break bind;
            missingId = R.id.rv_order_ticket;
            RecyclerView rvOrderTicket = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rv_order_ticket, view);
            if (rvOrderTicket == null) break bind;
            missingId = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) com.bumptech.glide.c_2.i(R.id.scrollView, view);
            if (scrollView == null) break bind;
            missingId = R.id.toolbar;
            if ((AppBarLayout) com.bumptech.glide.c_2.i(R.id.toolbar, view) == null) break bind;
            missingId = R.id.toolbar3;
            if ((LinearLayout) com.bumptech.glide.c_2.i(R.id.toolbar3, view) == null) break bind;
            missingId = R.id.tv_add_voucher;
            if ((TextView) com.bumptech.glide.c_2.i(R.id.tv_add_voucher, view) == null) break bind;
            missingId = R.id.tv_check_in;
            TextView tvCheckIn = (TextView) com.bumptech.glide.c_2.i(R.id.tv_check_in, view);
            if (tvCheckIn == null) break bind;
            missingId = R.id.tv_check_out;
            TextView tvCheckOut = (TextView) com.bumptech.glide.c_2.i(R.id.tv_check_out, view);
            if (tvCheckOut == null) break bind;
            missingId = R.id.tv_choose_payment;
            TextView tvChoosePayment = (TextView) com.bumptech.glide.c_2.i(R.id.tv_choose_payment, view);
            if (tvChoosePayment == null) break bind;
            missingId = R.id.tv_countdown;
            TextView tvCountdown = (TextView) com.bumptech.glide.c_2.i(R.id.tv_countdown, view);
            if (tvCountdown == null) break bind;
            missingId = R.id.tv_email_guest;
            TextView tvEmailGuest = (TextView) com.bumptech.glide.c_2.i(R.id.tv_email_guest, view);
            if (tvEmailGuest == null) break bind;
            missingId = R.id.tv_fee;
            TextView tvFee = (TextView) com.bumptech.glide.c_2.i(R.id.tv_fee, view);
            if (tvFee == null) break bind;
            missingId = R.id.tv_head;
            if ((TextView) com.bumptech.glide.c_2.i(R.id.tv_head, view) == null) break bind;
            missingId = R.id.tv_head_message;
            TextView tvHeadMessage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_head_message, view);
            if (tvHeadMessage == null) break bind;
            missingId = R.id.tv_message;
            TextView tvMessage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_message, view);
            if (tvMessage == null) break bind;
            missingId = R.id.tv_nama_masakan;
            if ((TextView) com.bumptech.glide.c_2.i(R.id.tv_nama_masakan, view) == null) break bind;
            missingId = R.id.tv_name_guest;
            TextView tvNameGuest = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name_guest, view);
            if (tvNameGuest == null) break bind;
            missingId = R.id.tv_name_payment_selected;
            TextView tvNamePaymentSelected = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name_payment_selected, view);
            if (tvNamePaymentSelected == null) break bind;
            missingId = R.id.tv_phone_guest;
            TextView tvPhoneGuest = (TextView) com.bumptech.glide.c_2.i(R.id.tv_phone_guest, view);
            if (tvPhoneGuest == null) break bind;
            missingId = R.id.tv_price_total;
            TextView tvPriceTotal = (TextView) com.bumptech.glide.c_2.i(R.id.tv_price_total, view);
            if (tvPriceTotal == null) break bind;
            missingId = R.id.tv_room_info;
            TextView tvRoomInfo = (TextView) com.bumptech.glide.c_2.i(R.id.tv_room_info, view);
            if (tvRoomInfo == null) break bind;
            missingId = R.id.tv_show_detail;
            TextView tvShowDetail = (TextView) com.bumptech.glide.c_2.i(R.id.tv_show_detail, view);
            if (tvShowDetail == null) break bind;
            missingId = R.id.tv_show_less;
            TextView tvShowLess = (TextView) com.bumptech.glide.c_2.i(R.id.tv_show_less, view);
            if (tvShowLess == null) break bind;
            missingId = R.id.tv_title_hotel;
            TextView tvTitleHotel = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title_hotel, view);
            if (tvTitleHotel == null) break bind;
            missingId = R.id.tv_voucher;
            if ((TextView) com.bumptech.glide.c_2.i(R.id.tv_voucher, view) == null) break bind;
            missingId = R.id.web_view;
            WebView webView = (WebView) com.bumptech.glide.c_2.i(R.id.web_view, view);
            if (webView == null) break bind;

            binding = new HotelPaymentBinding(root, baseCardview, btnPayNow, btnReload,
                    ivBack, ivBanner, ivEmpty, ivLostConnection, ivPaymentSelected,
                    layAda, layAddVoucher, layChoosePayment, layFooter,
                    layHiddenView, layLoad, layTidakAda, layTotalPrice,
                    rvOrderTicket, scrollView, tvCheckIn, tvCheckOut, tvChoosePayment,
                    tvCountdown, tvEmailGuest, tvFee, tvHeadMessage, tvMessage,
                    tvNameGuest, tvNamePaymentSelected, tvPhoneGuest, tvPriceTotal, tvRoomInfo,
                    tvShowDetail, tvShowLess, tvTitleHotel, webView);
            // The checked root becomes the content view only after every lookup succeeded.
            setContentView(root);


            // Empty placeholder dialogs let the isShowing() checks in the dialog methods run
            // before any real dialog exists.
            currentDialog = new AlertDialog.Builder(this).create();
            timeoutDialog = new AlertDialog.Builder(this).create();
            bottomSheet = new BottomSheetDialog(this);


            orderDatabase = new LocalDatabaseAccess(this, 6);
            guestDatabase = new LocalDatabaseAccess(this, 2);

            // Both handles are opened before the queries that follow, which read totals, counts
            // and summaries from them.
            orderDatabase.open();
            guestDatabase.open();

            JsonArray modelOrderCartHotelList = (JsonArray) new Gson().toJsonTree(orderDatabase.getOrderSubmitList());
            modelOrderCartHotelList.toString();


            // The three payment keys are cleared and applied before they are read back, so each
            // visit starts with no bank, gateway type or category chosen. submitOrder reads them
            // again at submit time.
            preferences = new AppPreferences(this, Config.f);
            editor = new PrefsEditor(preferences);
            editor.putString("bank_code", "");
            editor.putString("code_pg_type", "");
            editor.putString("code_category_payget", "");
            editor.apply();

            // userKey and userId are read from the preference keys held in Config, with "" when
            // absent.
            userKey = preferences.getString(Config.g, "");
            userId = preferences.getString(Config.a, "");
            String userPrivilege = preferences.getString(Config.d, "");

            bankCode = preferences.getString("bank_code", "");
            paymentCategory = preferences.getString("code_category_payget", "");
            pgType = preferences.getString("code_pg_type", "");

            // Each listed extra must be present, since a missing key makes toString() throw. When
            // the bundle itself is null, all these guest and stay fields stay null.
            Bundle intent = getIntent().getExtras();
            if (intent != null) {

                hotelId = intent.get("id_hotel").toString();
                contactTitle = intent.get("contact_title").toString();
                contactFirstName = intent.get("contact_first_name").toString();
                contactLastName = intent.get("contact_last_name").toString();
                contactEmail = intent.get("contact_email").toString();
                contactPhone = intent.get("contact_phone").toString();
                guestTitle = intent.get("guest_title").toString();
                guestFirstName = intent.get("guest_first_name").toString();
                guestLastName = intent.get("guest_last_name").toString();
                guestEmail = intent.get("guest_email").toString();
                guestPhone =  intent.get("guest_phone").toString();
                guestPassport = intent.get("guest_passport_idnumber").toString();
                roomQty = intent.get("room_qty").toString();
                checkInDate = intent.get("check_in_date").toString();
                checkOutDate = intent.get("check_out_date").toString();
                specialRequest = intent.get("special_request").toString();

            }

            binding.layFooter.setVisibility(View.GONE);
            // ClassLib.ramdon is called with lengths 9 and 20 and digit strings. Both ids are
            // fixed for this screen, and submitOrder copies them into submitKey and submitNumber.
            idOrder = ClassLib.ramdon(9, "123456789", "");
            idRequest = ClassLib.ramdon(20, "1234567890", "");
            // The loading dialog is not cancelable, so only dismissLoading can close it. It must
            // exist before showLoading or dismissLoading is called.
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);

            // The subtotal is formatted for display, for example 1500000 is passed as "1500000" to
            // currencyFormat and prefixed with "Rp ".
            totalPrice = orderDatabase.getTotalSubtotal();
            binding.tvPriceTotal.setText("Rp " + ClassLib.currencyFormat(String.valueOf(totalPrice)));
            binding.ivPaymentSelected.setVisibility(View.GONE);

            StringUtils.appendAndSetText(new StringBuilder().append(guestFirstName).append(" "), guestLastName, binding.tvNameGuest);
            binding.tvEmailGuest.setText(guestEmail);
            binding.tvPhoneGuest.setText(guestPhone);
            binding.tvCheckIn.setText(ClassLib.format_date4(checkInDate));
            binding.tvCheckOut.setText(ClassLib.format_date4(checkOutDate));
            // Builds one summary line of nights, rooms, adults and children, separated by bullets.
            // With date_diff giving 2, one room, two adults and no children, it reads 2, 1, 2 and
            // 0 in that order, each followed by its string resource.
            String receiveNote = ClassLib.date_diff(checkInDate, checkOutDate) + " " +
                    getString(R.string.night) + " \u2022 " +
                    orderDatabase.getTotalOrderQty() + " " +
                    getString(R.string.room) + " \u2022 " +
                    guestDatabase.getTotalQtyByType("adult") + " " +
                    getString(R.string.adult) + " \u2022 " +
                    guestDatabase.getTotalQtyByType("children") + " " +
                    getString(R.string.children);
            binding.tvRoomInfo.setText(receiveNote);

            // The loading pane stays visible until the payment data request returns. Callback code
            // 8 handles success and code 9 handles errors.
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);
            binding.layFooter.setVisibility(View.GONE);

            PaymentMethodCallback checkReview = new PaymentMethodCallback(this, 8);
            PaymentMethodCallback errorListener = new PaymentMethodCallback(this, 9);

            HotelPaymentRequest paymentRequestHotel = new HotelPaymentRequest(this, Config.X1, checkReview, errorListener);
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(paymentRequestHotel);

            // Details start collapsed. Listener codes 0 and 1 on show-detail and show-less toggle
            // them, while codes 2 and 3 handle choosing a payment and paying.
            binding.layHiddenView.setVisibility(View.GONE);
            binding.tvShowDetail.setVisibility(View.VISIBLE);
            binding.tvShowLess.setVisibility(View.GONE);

            binding.tvShowDetail.setOnClickListener(new PaymentMethodClickListener(this, 0));
            binding.tvShowLess.setOnClickListener(new PaymentMethodClickListener(this, 1));
            binding.layChoosePayment.setOnClickListener(new PaymentMethodClickListener(this, 2));
            binding.btnPayNow.setOnClickListener(new PaymentMethodClickListener(this, 3));

            ArrayList<String> mItems = new ArrayList<String>();
            // Fixed size lets the list skip re-measuring itself when its items change.
            binding.rvOrderTicket.setHasFixedSize(true);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.rvOrderTicket.setLayoutManager(mLayoutManager);

            // Room summaries come from the order database and are listed with RoomOrderAdapter
            // mode 0.
            ArrayList modelOrderCartHotelList2 = orderDatabase.getHotelTicketSummaries();

            RoomOrderAdapter roomOrderAdapter = new RoomOrderAdapter(this, modelOrderCartHotelList2, 0);
            binding.rvOrderTicket.setAdapter(roomOrderAdapter);


            // Voucher uses listener code 4 and back uses code 5.
            binding.layAddVoucher.setOnClickListener(new PaymentMethodClickListener(this, 4));
            binding.ivBack.setOnClickListener(new PaymentMethodClickListener(this, 5));
            // Returns on success so the missing-view exception below is reached only through a
            // break.
            return;
        }
        // Looks up the resource name of the failing id for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Cancels the timers, then closes both database handles. The null checks cover an onCreate
     * that threw on a missing view before the handles were assigned.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        cancelTimers();
        if (orderDatabase != null) {
            orderDatabase.database.close();
        }
        if (guestDatabase != null) {
            guestDatabase.database.close();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Shows a non-cancelable countdown dialog with its close icon invisible. It starts the
     * 5-second periodic task first and then converts expiryTime to milliseconds. A call made while
     * timeoutRunning is true still replaces timeoutDialog, but the new dialog is neither started
     * nor shown.
     */
    public final void showOvoTimeoutDialog(double expiryTime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_complete_ovo, null);
        builder.setView(view);
        builder.setCancelable(false);
        timeoutDialog = builder.create();

        ImageView closeImageView = view.findViewById(R.id.iv_close);
        TextView countdownTextView = view.findViewById(R.id.tv_countdown);

        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        closeImageView.setVisibility(View.INVISIBLE);

        startTimeoutTimer();

        // For example, 0.25 becomes 0.25 × 60 × 60 × 1000 = 900,000 ms, which is truncated to long
        // below.
        expiryTime = expiryTime * 60.0 * 60.0 * 1000;

        if (!timeoutRunning) {
            timeoutRunning = true;
            timeoutTimer = new PaymentTimeoutTimer(this, ((long) expiryTime), countdownTextView, 1);
            timeoutTimer.start();
            timeoutDialog.show();
        }

    }

    /**
     * Replaces currentDialog with the payment-complete summary. The date goes through
     * ClassLib.format_date2, and the amount is formatted and prefixed with "Rp ". The view-detail
     * listener (code 15) receives the order code, and close uses code 12. The event-date row is
     * hidden.
     */
    public final void showPaymentCompleteDialog(String orderCodeString, String orderTypeString, String orderDateString, String totalAmountString) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = CommonUtils.inflateAndBind(inflater, R.layout.dialog_payment_complete, null, builder, false);
            currentDialog = builder.create();

            TextView tvOrderDate = view.findViewById(R.id.tv_date_payment);
            TextView tvTotalPrice = view.findViewById(R.id.tv_total_price);
            TextView tvOrderCode = view.findViewById(R.id.tv_id_order);
            TextView tvOrderType = view.findViewById(R.id.tv_title_order);
            TextView tvViewDetailOrder = view.findViewById(R.id.tv_view_detail_order);
            TextView tvOrderDetailDate = view.findViewById(R.id.tv_date_event);

            ImageView crossView = view.findViewById(R.id.iv_close);

            tvOrderDate.setText(ClassLib.format_date2(orderDateString));
            tvTotalPrice.setText("Rp "+ClassLib.currencyFormat(totalAmountString));
            tvOrderCode.setText(orderCodeString);
            tvOrderType.setText(orderTypeString);
            tvOrderDetailDate.setVisibility(View.GONE);

            tvViewDetailOrder.setOnClickListener(new MultiClickListener(this, 15, orderCodeString));

            crossView.setOnClickListener(new PaymentMethodClickListener(this, 12));

            currentDialog.show();
        }

    /**
     * Dismisses only when the dialog is showing, so extra calls do nothing.
     */
    public final void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends the order with the generated ids and the payment settings last saved in preferences.
     * pgType "xd" selects Config.a2 and "mt" selects Config.Z1. Any other value, including the
     * empty string left by onCreate's reset, leaves the URL empty. Code 6 handles success, code 7
     * handles errors, and orderType goes into the request.
     */
    public final void submitOrder(String orderType) {
        String urlOK;
        submitKey = idOrder;
        submitNumber = idRequest;
        // Reads the three payment keys again here rather than relying on the fields, since the
        // choice may have been saved to preferences after onCreate.
        bankCode = preferences.getString("bank_code", "");
        pgType = preferences.getString("code_pg_type", "");
        paymentCategory = preferences.getString("code_category_payget", "");

        if (pgType.equals("xd")) {
            urlOK = Config.a2;
        } else if (pgType.equals("mt")) {
            urlOK = Config.Z1;
        } else {
            urlOK = "";
        }


        loadingDialog.setMessage("Ordering ...");
        showLoading();

        PaymentMethodCallback listenerOKE = new PaymentMethodCallback(this, 6);
        PaymentMethodCallback errorListener = new PaymentMethodCallback(this, 7);
        PaymentOrderRequest sendReviewRequest = new PaymentOrderRequest(this, urlOK, listenerOKE, errorListener,orderType);
        VolleySingleton.getInstance(this).addToRequestQueue(sendReviewRequest);
    }

    /**
     * Closes any open dialog, shows the loading dialog and queues the payment request to Config.A1
     * with the given provider. The parameter shadows the paymentProvider field, which stays
     * unchanged here. Success uses code 13 and errors use code 14.
     */
    public final void requestPaymentMethodHotel(String paymentProvider) {
        if (currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        loadingDialog.setMessage("Processing ...");
        showLoading();


        PaymentMethodCallback listenerOKE = new PaymentMethodCallback(this, 13);
        PaymentMethodCallback errorListener = new PaymentMethodCallback(this, 14);

        PaymentMethodHotelRequest requestPayment = new PaymentMethodHotelRequest(this, Config.A1, listenerOKE, errorListener, paymentProvider);
        VolleySingleton.getInstance(this).addToRequestQueue(requestPayment);
    }

    /**
     * JavaScript is enabled before the page loads, and DialogWebViewClient with code 8 receives
     * the page events.
     */
    public final void loadWebView(String url) {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new DialogWebViewClient(this, 8));
        binding.webView.loadUrl(url);
    }

    /**
     * Shows the dialog only when it is hidden, so repeated calls keep one instance on screen.
     */
    public final void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Starts the periodic task once per run. The timerRunning flag makes further calls do nothing
     * until cancelTimers resets it. The Handler binds to the calling thread's Looper, so this must
     * run on a Looper thread such as the main thread. The task runs immediately and then every
     * 5000 ms with listener code 5.
     */
    public final void startTimeoutTimer() {
        if (!timerRunning) {
            timerRunning = true;
            final Handler h = new Handler();
            timer = new Timer();
            HandlerPostTask dttask = new HandlerPostTask(this, 5, h);
            timer.schedule(dttask, 0, 5000);
        }
    }

    /**
     * Stops each running timer and resets its flag so it can be started again later. The flags are
     * checked first because the timer objects stay null until started. purge drops the cancelled
     * tasks from the Timer queue. The detail countdown is set to null so a later
     * showPaymentDetailDialog does not cancel it twice.
     */
    public final void cancelTimers() {

            if (timerRunning) {
                timer.cancel();
                timer.purge();
                timerRunning = false;
            }

            if (timeoutRunning) {
                timeoutTimer.cancel();
                timeoutRunning = false;
            }

            if (secondaryTimerRunning) {
                secondaryTimer.cancel();
                secondaryTimerRunning = false;
            }

            if (detailCountdownTimer != null) {
                detailCountdownTimer.cancel();
                detailCountdownTimer = null;
            }

    }



}
