/*
 * Runs the checkout screen for an order held in a local database. onCreate checks and binds the
 * layout's views, reads the cart's subtotal and ticket summaries, blanks the stored payment
 * choice, copies contact and guest details from the intent and queues a voucher request. Payment
 * then goes through submitOrder, processPayment or createCardToken; each shows the shared progress
 * dialog and hands the reply to a listener built with this activity. The dialog methods reuse the
 * dialog field or local dialogs and start countdowns from hour values, while startStatusPolling
 * repeats a task every five seconds. cancelTimers stops polling and countdowns, and onBackPressed
 * and onDestroy both call it. onCreate must run first, because the other methods use the views,
 * dialogs, preferences and database it creates.
 */
package id.obtalor.android.app.ui.expen;

import app.adapter.HomeContentAdapter;
import app.adapter.OrderTicketAdapter;

import android.app.ProgressDialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.webdialog.DialogWebViewClient;

import app.binding.ActivityPaymentMethodExpenBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.galnoren.Models.Address;
import com.galnoren.Models.BillingDetails;
import com.galnoren.Models.Card;
import com.galnoren.Models.Customer;
import com.galnoren.Galnoren;

import app.service.LocalDatabaseAccess;

import androidx.appcompat.app.AlertDialog;

import app.util.StringUtils;
import app.callbacks.HandlerPostTask;


import app.hotel.listeners.PaymentTokenCallback;
import app.hotel.listeners.PaymentValidationListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelOrderTicketExpen;
import id.obtalor.android.app.utils.ClassLib;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import app.certificate.ActionClickListener;

import app.expen.PaymentMethodClickListener;
import app.expen.PaymentDialogClickListener;
import app.expen.PaymentResponseListener;
import app.expen.PaymentVoucherRequest;
import app.expen.PaymentOrderRequest;
import app.expen.PaymentCountdownTimer;
import app.expen.PaymentSubmitWithMobileRequest;
import app.expen.ProcessPaymentRequest;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callback2.CallbackDispatcher;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import network.VolleySingleton;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.StringUtils;

/**
 * Most state is held in public fields. The listener and request classes are built with this
 * activity, so their handlers can read and change those fields and call its public methods.
 */
public class PaymentMethodExpen extends AppCompatActivity {
    /**
     * Static, so a single value is shared by every instance of this activity and stays set after
     * any one instance is destroyed.
     */
    public static String selectedPaymentCode;
    /**
     * Read from Config once, when the class loads, and passed to the Galnoren client in
     * createCardToken.
     */
    public static final String galnorenApiKey = Config.GALNOREN_API_KEY;
    public String contactEmail;
    public String contactPhone;
    public String guestTitle;
    public String guestFirstName;
    public String guestLastName;
    public String guestEmail;
    public String guestPhone;
    public String guestPassportIdNumber;
    public String unusedStringI;
    public String unusedStringJ;
    public String unusedStringK;
    public String unusedStringL;
    public String eventName;
    /**
     * Both values are generated once in onCreate and kept for the life of the screen.
     */
    public String randomDigits9;
    public String randomDigits20;
    /**
     * Copies of the two generated values, taken by submitOrder when an order is sent. Repeated
     * submits copy the same values again, because nothing regenerates them.
     */
    public String usedRandomDigits9;
    public String usedRandomDigits20;
    public String unusedStringW;
    /**
     * Created in onCreate with cancelable set to false. showProgress and hideProgress call it
     * without a null check, so neither may run before onCreate.
     */
    public ProgressDialog progressDialog;
    /**
     * A single slot for the current modal. showPaymentInstructions, showOvoPhoneDialog,
     * showPaymentCompleteDialog and processPayment dismiss whatever it holds before it is
     * replaced. onCreate seeds it with an empty dialog, so the first isShowing() call has an
     * object to ask.
     */
    public AlertDialog dialog;
    /**
     * Seeded empty in onCreate and replaced by showOvoPaymentDialog each time that method runs.
     */
    public AlertDialog ovoDialog;
    public RecyclerView recyclerView;
    public String paymentName;
    public String unusedStringF0;
    public String paymentCode;
    public String unusedStringH0;
    public String totalPayment;
    public String paymentImageUrl;
    /**
     * Hours left to pay. Both payment dialogs turn it into milliseconds for their countdown.
     */
    public double hours_payment;
    public double unusedDoubleL0;
    /**
     * Opened in onCreate before any query, and closed through its database field in onDestroy.
     */
    public LocalDatabaseAccess ticketCart;
    public ActivityPaymentMethodExpenBinding binding;
    public AppPreferences preferences;
    /**
     * Writes go to the same preference file as preferences, which is why onCreate can read its own
     * cleared keys back.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * bankCode, paymentCategory and pgType are read in onCreate and read again in submitOrder. The
     * second read picks up any choice stored after onCreate blanked the keys.
     */
    public String bankCode;
    public String paymentCategory;
    /**
     * Holds the Timer that startStatusPolling schedules. After cancelTimers cancels it, it can't
     * be reused, so each new round of polling builds a fresh Timer.
     */
    public Timer countdownTimer;
    public String pgType;
    /**
     * Runs only while isOvoCountdownRunning is true; cancelTimers cancels it and clears the flag.
     */
    public PaymentCountdownTimer ovoCountdownTask;
    public String customerId;
    public PaymentCountdownTimer paymentCountdownTask;
    /**
     * The countdown shown inside the instruction and pending dialogs. startDialogCountdown keeps
     * at most one alive, and cancelTimers sets it back to null.
     */
    private app.hotel.listeners.PaymentCountdownTimer dialogCountdownTask;
    public String userToken;
    public BottomSheetDialog paymentHelper;
    public String voucherId;
    /**
     * Stays true after the first createCardToken call. The value is passed straight to the token
     * call.
     */
    public boolean tokenRequested;
    public String selectedDate;
    public String contactTitle;
    public String contactFirstName;
    public String contactLastName;
    public String orderCode = "";
    public String cardNumber = "";
    public String expMonth = "";
    public String expYear = "";
    public String cvn = "";
    /**
     * Holds the cart subtotal from getTotalSubtotal, not a count. It is shown as the total price
     * and sent as the token amount.
     */
    public int total_qty = 0;
    public final ArrayList itemList = new ArrayList<>();
    /**
     * Given to HomeContentAdapter by both instruction dialogs. Being final, the reference never
     * changes, so the dialogs always read the same list object.
     */
    public final ArrayList paymentInstructions = new ArrayList<>();
    /**
     * Set to true when requestOrderList queues its request.
     */
    public boolean isPaymentListLoading = false;
    public boolean isPaymentCountdownRunning = false;
    public boolean isOvoCountdownRunning = false;
    /**
     * Guards startStatusPolling, so a second call can't schedule another Timer while one is
     * running.
     */
    public boolean isStatusPolling = false;
    public String paymentStatus = "0";
    public final String amount = "230000";
    /** The voucher being paid (PaymentResponseListener fills them from the voucher detail). */
    public String expenId = "";
    public String validPeriod = "";
    public String validPeriodDate = "";
    public String validPeriodType = "";
    /** The e-wallet phone number sent with the order, and the one the gateway answers with. */
    public String paymentProvider = "";
    public String mobileNumber = "";
    /** Hours left to pay, from the order reply's payment_limit. */
    public double paymentLimit;

    /**
     * Switches the screen to its empty state. Content and loader are hidden, the empty image and
     * reload button are shown, the lost-connection image is hidden, and both messages are set from
     * string resources.
     */
    public final void showEmptyState() {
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
     * Passing "1" shows the progress dialog with a loading message. Any other value reloads
     * without it. A null argument throws on equals.
     */
    public final void requestOrderList(String servicejson) {
        if (servicejson.equals("1")) {
            this.progressDialog.setMessage("Loading ...");
            this.showProgress();
        }

        this.isPaymentListLoading = true;
        // The same servicejson value goes into CallbackDispatcher, so the reply handler gets the
        // flag the call was made with.
        PaymentOrderRequest strReq = new PaymentOrderRequest(this, Config.URL_ORDER_LIST,
                new CallbackDispatcher(this, 16, servicejson), new PaymentResponseListener(this, 10));

        // Volley runs the request asynchronously. This method returns before any reply arrives.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(strReq);
    }

    /**
     * The card fields come from the card form, held in memory, and are empty strings when no
     * card was entered. tokenRequested is set to true before it is passed to the token call.
     */
    public final void createCardToken() {
        // A new client is built on every call, from the application context, the API key and this
        // activity.
        Galnoren galnoren = new Galnoren(getApplicationContext(), galnorenApiKey, this);
        progressDialog.setMessage("Loading ...");
        showProgress();
        tokenRequested = true;
        Card card = new Card(cardNumber,expMonth,expYear, cvn);

        // Billing Details
        Address address = new Address();
        // The address, billing details and customer are filled from fixed literal values, not from
        // the contact or guest fields this activity holds.
        address.setCountry("ID");
        address.setStreetLine1("Example Street 1");
        address.setStreetLine2("Example Building, Block A");
        address.setCity("Jakarta Selatan");
        address.setProvinceState("DKI Jakarta");
        address.setCategory("WORK");
        address.setPostalCode("123123");

        BillingDetails billingDetails = new BillingDetails();
        billingDetails.setMobileNumber("+6208123123123");
        billingDetails.setEmail("jane.doe@mail.example");
        billingDetails.setGivenNames("Jane");
        billingDetails.setSurname("Doe");
        billingDetails.setPhoneNumber("+6208123123123");
        billingDetails.setAddress(address);

        // Customer
        Address[] addresses = {address};
        Customer customer = new Customer();
        customer.setMobileNumber("+6208123123123");
        customer.setEmail("jane.doe@mail.example");
        customer.setGivenNames("Jane");
        customer.setSurname("Doe");
        customer.setPhoneNumber("+6208123123123");
        customer.setNationality("ID");
        customer.setDateOfBirth("1990-04-13");
        customer.setDescription("test user");
        customer.setAddresses(addresses);
        PaymentTokenCallback tokenCallback = new PaymentTokenCallback(this, 2);
        // The amount is the cart subtotal as a whole-number string. For example, a subtotal of
        // 150000 is sent as "150000" in IDR. The reply goes to PaymentTokenCallback, which
        // receives this activity.
        galnoren.createSingleUseToken(card, String.valueOf(total_qty),tokenRequested,"IDR", tokenCallback);
    }

    /**
     * Dismisses the dialog held in the dialog field and builds a replacement in the same field, so
     * only one of these modals is ever tracked at a time.
     */
    public final void showPaymentInstructions(String instruction) {
        if (dialog.isShowing())
            dialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentMethodExpen.this,R.style.MyDialog);
        View dialogView1 = StringUtils.inflateDialogView((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_complete_payment, null, builder, false);
        dialog = builder.create();

        LinearLayout layCountdown = dialogView1.findViewById(R.id.lay_countdown);
        TextView tv_countdown = dialogView1.findViewById(R.id.tv_countdown);
        TextView tv_payment_name = dialogView1.findViewById(R.id.tv_payment_name);
        TextView tv_code_payment = dialogView1.findViewById(R.id.tv_code_payment);
        TextView tv_copy = dialogView1.findViewById(R.id.tv_copy);
        TextView tv_total_payment = dialogView1.findViewById(R.id.tv_total_payment);
        RecyclerView rv_instructions = dialogView1.findViewById(R.id.rv_instructions);
        ImageView iv_payment = dialogView1.findViewById(R.id.iv_payment);
        ImageView iv_close = dialogView1.findViewById(R.id.iv_close);

        // The result is truncated to whole milliseconds. startDialogCountdown cancels any
        // countdown still running from an earlier dialog.
        long countdownTimeMillis = (long)StringUtils.multiply(hours_payment, 60.0, 60.0, 1000.0);
        startDialogCountdown(countdownTimeMillis, tv_countdown, layCountdown);

        tv_payment_name.setText(paymentName);

        // "qrcode" shows a QRIS label and an open-QR action. Any other value shows paymentCode,
        // and the copy action is given that TextView to read it. A null instruction throws here.
        if (instruction.equals("qrcode")) {
            tv_code_payment.setText("QRIS");
            tv_copy.setText(getString(R.string.open_qr_code));
            tv_copy.setOnClickListener(new PaymentMethodClickListener(this, 7));
        } else {
            tv_code_payment.setText(paymentCode);
            tv_copy.setText(getString(R.string.copy));
            tv_copy.setOnClickListener(new ActionClickListener(this, 6, tv_code_payment));
        }

        // totalPayment is formatted by ClassLib and prefixed with "Rp ".
        tv_total_payment.setText("Rp " + ClassLib.currencyFormat(totalPayment));

        // Shows the placeholder while loading and on error. The image is cached on disk but not in
        // memory, then cropped to a circle.
        Glide.with(getApplicationContext())
                .load(paymentImageUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.placeholder_obtalor)
                        .error(R.drawable.placeholder_obtalor)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .dontTransform())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_payment);
        rv_instructions.setNestedScrollingEnabled(true);

        // A list size is never negative, so the adapter is attached even when the list is empty.
        if (paymentInstructions.size() >= 0) {
            HomeContentAdapter adapter = new HomeContentAdapter(getApplicationContext(), paymentInstructions, 5);
            rv_instructions.setAdapter(adapter);
        }

        iv_close.setOnClickListener(new PaymentMethodClickListener(this, 8));
        dialog.show();
    }

    /**
     * Uses the same layout as showPaymentInstructions, but in a local dialog. This leaves the
     * dialog field and whatever it shows untouched. The pay-code row is hidden and only the
     * continue button shows in the footer.
     */
    public final void showPaymentPendingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentMethodExpen.this,R.style.MyDialog);
        View dialogView = StringUtils.inflateDialogView((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_complete_payment, null, builder, false);
        AlertDialog pendingDialog = builder.create();

        LinearLayout layCountdown = dialogView.findViewById(R.id.lay_countdown);
        TextView tv_countdown = dialogView.findViewById(R.id.tv_countdown);
        TextView tv_payment_name = dialogView.findViewById(R.id.tv_payment_name);
        TextView tv_code_payment = dialogView.findViewById(R.id.tv_code_payment);
        TextView tv_copy = dialogView.findViewById(R.id.tv_copy);
        TextView tv_total_payment = dialogView.findViewById(R.id.tv_total_payment);
        RecyclerView rv_instructions = dialogView.findViewById(R.id.rv_instructions);
        ImageView iv_payment = dialogView.findViewById(R.id.iv_payment);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        LinearLayout layFooter = dialogView.findViewById(R.id.lay_footer);
        LinearLayout layPaycode = dialogView.findViewById(R.id.lay_paycode);
        Button btnChangePayment = dialogView.findViewById(R.id.btn_change_payment);
        Button btnContinuePay = dialogView.findViewById(R.id.btn_continue_pay);


        layPaycode.setVisibility(View.GONE);
        layFooter.setVisibility(View.VISIBLE);
        btnChangePayment.setVisibility(View.GONE);
        btnContinuePay.setVisibility(View.VISIBLE);

        // Shares dialogCountdownTask with showPaymentInstructions. Opening this dialog stops the
        // countdown of any instruction dialog still on screen.
        long countdownTimeMillis = (long)StringUtils.multiply(hours_payment, 60.0, 60.0, 1000.0);
        startDialogCountdown(countdownTimeMillis, tv_countdown, layCountdown);

        tv_payment_name.setText(paymentName);


        tv_total_payment.setText("Rp " + ClassLib.currencyFormat(totalPayment));

        Glide.with(getApplicationContext())
                .load(paymentImageUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.placeholder_obtalor)
                        .error(R.drawable.placeholder_obtalor)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .dontTransform())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_payment);
        rv_instructions.setNestedScrollingEnabled(true);

        if (paymentInstructions.size() >= 0) {
            HomeContentAdapter adapter = new HomeContentAdapter(getApplicationContext(), paymentInstructions, 5);
            rv_instructions.setAdapter(adapter);
        }

        btnContinuePay.setOnClickListener(new PaymentMethodClickListener(this, 9));
        // The close handler is given this local dialog, since no field refers to it.
        iv_close.setOnClickListener(new PaymentDialogClickListener(this, pendingDialog, 0));
        pendingDialog.show();
    }

    /**
     * Empties the cart table before building the dialog, so the order is cleared from local
     * storage even if the dialog fails to show.
     */
    public final void showOrderCompletedDialog() {

        ticketCart.clearNamedTable().intValue();

        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentMethodExpen.this, R.style.FullScreenDialogStyle);
        View dialogView = StringUtils.inflateDialogView((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_order_completed, null, builder, false);
        AlertDialog paymentCompletedDialog = builder.create();

        DateFormat dfDateTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        dfDateTime.format(new Date());

        DateFormat dfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Date and time are taken when the method runs and formatted in the device's default
        // locale, not taken from the event.
        String formattedDate = dfDate.format(new Date());

        DateFormat dfTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String formattedTime = dfTime.format(new Date());
        TextView tv_name_event = dialogView.findViewById(R.id.tv_name_event);
        TextView tv_date_event = dialogView.findViewById(R.id.tv_date_event);
        TextView tv_time_event = dialogView.findViewById(R.id.tv_time_event);
        TextView tv_email = dialogView.findViewById(R.id.tv_email);
        LinearLayout lay_note = dialogView.findViewById(R.id.lay_note);
        TextView tv_note = dialogView.findViewById(R.id.tv_note);
        Button btn_view_order = dialogView.findViewById(R.id.btn_view_order);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);

        tv_name_event.setText(eventName);
        tv_date_event.setText(formattedDate+" ");
        tv_time_event.setText(formattedTime);
        tv_email.setText(contactEmail);

        // The note row is hidden in every case.
        lay_note.setVisibility(View.GONE);

        // Both handlers receive the dialog, since it lives only in this local variable.
        btn_view_order.setOnClickListener(new PaymentDialogClickListener(this, paymentCompletedDialog, 1));
        iv_close.setOnClickListener(new PaymentDialogClickListener(this, paymentCompletedDialog, 2));
        paymentCompletedDialog.show();
    }

    /**
     * Dismisses the dialog field's current modal and replaces it with the phone-entry dialog. The
     * EditText and mode go to PaymentValidationListener unchanged, so the entered number is read
     * only when confirm is tapped.
     */
    public final void showOvoPhoneDialog(int mode) {
        if (dialog.isShowing())
            dialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentMethodExpen.this, R.style.MyDialog);
        View dialogView = StringUtils.inflateDialogView((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_payment_ovo, null, builder, false);
        dialog = builder.create();

        EditText inputOvoPhone = dialogView.findViewById(R.id.et_ovo_phone);
        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        ImageView ivBack = dialogView.findViewById(R.id.iv_back);

        btnConfirm.setOnClickListener(new PaymentValidationListener(this, inputOvoPhone, mode, 3));
        ivBack.setOnClickListener(new PaymentMethodClickListener(this, 5));
        dialog.show();
    }

    /**
     * Timers are cancelled on the way out, so no countdown or polling task keeps firing for a
     * screen that is closing.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        cancelTimers();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_payment_method_expen, null, false);

        // Look up the layout's views in order; the first one missing is reported below
        int missingId;
        bindViews:
        {
            missingId = R.id.avi_load;
            // Views checked without keeping a variable must exist, but they aren't passed to the
            // binding.
            if ((SpinKitView) c_2.i(R.id.avi_load, view) == null) break bindViews;
            missingId = R.id.btn_pay_now;
            Button btnPayNow = (Button) c_2.i(R.id.btn_pay_now, view);
            if (btnPayNow == null) break bindViews;
            missingId = R.id.btn_reload;
            Button btnReload = (Button) c_2.i(R.id.btn_reload, view);
            if (btnReload == null) break bindViews;
            // The root is cast without a lookup. A layout whose root isn't a CoordinatorLayout
            // throws ClassCastException here.
            CoordinatorLayout rootLayout = (CoordinatorLayout) view;
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) c_2.i(R.id.iv_back, view);
            if (ivBack == null) break bindViews;
            missingId = R.id.iv_banner;
            ImageView ivBanner = (ImageView) c_2.i(R.id.iv_banner, view);
            if (ivBanner == null) break bindViews;
            missingId = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) c_2.i(R.id.iv_empty, view);
            if (ivEmpty == null) break bindViews;
            missingId = R.id.iv_lost_connection;
            ImageView ivLostConnection = (ImageView) c_2.i(R.id.iv_lost_connection, view);
            if (ivLostConnection == null) break bindViews;
            missingId = R.id.iv_payment_selected;
            ImageView ivPaymentSelected = (ImageView) c_2.i(R.id.iv_payment_selected, view);
            if (ivPaymentSelected == null) break bindViews;
            missingId = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) c_2.i(R.id.lay_ada, view);
            if (layAda == null) break bindViews;
            missingId = R.id.lay_adad;
            if ((LinearLayout) c_2.i(R.id.lay_adad, view) == null) break bindViews;
            missingId = R.id.lay_add_voucher;
            LinearLayout layAddVoucher = (LinearLayout) c_2.i(R.id.lay_add_voucher, view);
            if (layAddVoucher == null) break bindViews;
            missingId = R.id.lay_choose_payment;
            LinearLayout layChoosePayment = (LinearLayout) c_2.i(R.id.lay_choose_payment, view);
            if (layChoosePayment == null) break bindViews;
            missingId = R.id.lay_countdown;
            if ((LinearLayout) c_2.i(R.id.lay_countdown, view) == null) break bindViews;
            missingId = R.id.lay_footer;
            LinearLayout layFooter = (LinearLayout) c_2.i(R.id.lay_footer, view);
            if (layFooter == null) break bindViews;
            missingId = R.id.lay_kirim;
            if ((LinearLayout) c_2.i(R.id.lay_kirim, view) == null) break bindViews;
            missingId = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) c_2.i(R.id.lay_load, view);
            if (layLoad == null) break bindViews;
            missingId = R.id.lay_tidak_ada;
            LinearLayout layTidakAda = (LinearLayout) c_2.i(R.id.lay_tidak_ada, view);
            if (layTidakAda == null) break bindViews;
            missingId = R.id.linearLayout1;
            if ((LinearLayout) c_2.i(R.id.linearLayout1, view) == null) break bindViews;
            missingId = R.id.rv_order_ticket;
            RecyclerView rvOrderTicket = (RecyclerView) c_2.i(R.id.rv_order_ticket, view);
            if (rvOrderTicket == null) break bindViews;
            missingId = R.id.toolbar;
            if ((AppBarLayout) c_2.i(R.id.toolbar, view) == null) break bindViews;
            missingId = R.id.toolbar3;
            if ((LinearLayout) c_2.i(R.id.toolbar3, view) == null) break bindViews;
            missingId = R.id.tv_add_voucher;
            if ((TextView) c_2.i(R.id.tv_add_voucher, view) == null) break bindViews;
            missingId = R.id.tv_choose_payment;
            TextView tvChoosePayment = (TextView) c_2.i(R.id.tv_choose_payment, view);
            if (tvChoosePayment == null) break bindViews;
            missingId = R.id.tv_countdown;
            TextView tvCountdown = (TextView) c_2.i(R.id.tv_countdown, view);
            if (tvCountdown == null) break bindViews;
            missingId = R.id.tv_date_valid_until;
            if ((TextView) c_2.i(R.id.tv_date_valid_until, view) == null) break bindViews;
            missingId = R.id.tv_fee;
            TextView tvFee = (TextView) c_2.i(R.id.tv_fee, view);
            if (tvFee == null) break bindViews;
            missingId = R.id.tv_head;
            if ((TextView) c_2.i(R.id.tv_head, view) == null) break bindViews;
            missingId = R.id.tv_head_message;
            TextView tvHeadMessage = (TextView) c_2.i(R.id.tv_head_message, view);
            if (tvHeadMessage == null) break bindViews;
            missingId = R.id.tv_isrefund;
            TextView tvIsrefund = (TextView) c_2.i(R.id.tv_isrefund, view);
            if (tvIsrefund == null) break bindViews;
            missingId = R.id.tv_isreservation;
            TextView tvIsreservation = (TextView) c_2.i(R.id.tv_isreservation, view);
            if (tvIsreservation == null) break bindViews;
            missingId = R.id.tv_isvalid_date_visit;
            TextView tvIsvalidDateVisit = (TextView) c_2.i(R.id.tv_isvalid_date_visit, view);
            if (tvIsvalidDateVisit == null) break bindViews;
            missingId = R.id.tv_message;
            TextView tvMessage = (TextView) c_2.i(R.id.tv_message, view);
            if (tvMessage == null) break bindViews;
            missingId = R.id.tv_nama_masakan;
            if ((TextView) c_2.i(R.id.tv_nama_masakan, view) == null) break bindViews;
            missingId = R.id.tv_name_payment_selected;
            TextView tvNamePaymentSelected = (TextView) c_2.i(R.id.tv_name_payment_selected, view);
            if (tvNamePaymentSelected == null) break bindViews;
            missingId = R.id.tv_price_total;
            TextView tvPriceTotal = (TextView) c_2.i(R.id.tv_price_total, view);
            if (tvPriceTotal == null) break bindViews;
            missingId = R.id.tv_selected_date;
            TextView tvSelectedDate = (TextView) c_2.i(R.id.tv_selected_date, view);
            if (tvSelectedDate == null) break bindViews;
            missingId = R.id.tv_ticket_type;
            TextView tvTicketType = (TextView) c_2.i(R.id.tv_ticket_type, view);
            if (tvTicketType == null) break bindViews;
            missingId = R.id.tv_title_expen;
            TextView tvTitleExpen = (TextView) c_2.i(R.id.tv_title_expen, view);
            if (tvTitleExpen == null) break bindViews;
            missingId = R.id.tv_title_voucher;
            TextView tvTitleVoucher = (TextView) c_2.i(R.id.tv_title_voucher, view);
            if (tvTitleVoucher == null) break bindViews;
            missingId = R.id.tv_voucher;
            if ((TextView) c_2.i(R.id.tv_voucher, view) == null) break bindViews;
            missingId = R.id.web_view;
            WebView webView = (WebView) c_2.i(R.id.web_view, view);
            if (webView == null) break bindViews;

            // Built only after every lookup has passed. The argument order must match the binding
            // constructor's parameters.
            binding = new ActivityPaymentMethodExpenBinding(rootLayout, btnPayNow, btnReload, ivBack,
                    ivBanner, ivEmpty, ivLostConnection, ivPaymentSelected, layAda,
                    layAddVoucher, layChoosePayment, layFooter, layLoad,
                    layTidakAda, rvOrderTicket, tvChoosePayment, tvCountdown, tvFee,
                    tvHeadMessage, tvIsrefund, tvIsreservation, tvIsvalidDateVisit, tvMessage,
                    tvNamePaymentSelected, tvPriceTotal, tvSelectedDate, tvTicketType, tvTitleExpen,
                    tvTitleVoucher, webView);
            // Set only after the binding exists, so a layout that fails the checks is never shown.
            setContentView(rootLayout);

            // Empty placeholders, so isShowing() and dismiss() calls on dialog and ovoDialog work
            // before any real dialog has been built.
            dialog = new AlertDialog.Builder(PaymentMethodExpen.this).create();
            ovoDialog = new AlertDialog.Builder(PaymentMethodExpen.this).create();
            paymentHelper = new BottomSheetDialog(this);

            ticketCart = new LocalDatabaseAccess(this, 5);
            // Must run before getOrderSubmitList, getTotalSubtotal and the summary queries below.
            ticketCart.open();
            Gson gson = new Gson();
            JsonArray list_order_submit = (JsonArray) gson.toJsonTree(ticketCart.getOrderSubmitList());
            list_order_submit.toString();

            preferences = new AppPreferences(PaymentMethodExpen.this, Config.PREF_NAME);
            prefsEditor = new PrefsEditor(preferences);
            // Blanks the three payment-choice keys, so a method chosen on an earlier visit doesn't
            // carry into this one. The lines below read the keys back right after the blanking.
            prefsEditor.putString("bank_code", "");
            prefsEditor.putString("code_pg_type", "");
            prefsEditor.putString("code_category_payget", "");
            prefsEditor.apply();

            customerId = preferences.getString(Config.KEY_CUSTOMER_ID, "");
            userToken = preferences.getString(Config.KEY_ID_USER, "");
            preferences.getString(Config.KEY_EMAIL, "");
            bankCode = preferences.getString("bank_code", "");
            paymentCategory = preferences.getString("code_category_payget", "");
            pgType = preferences.getString("code_pg_type", "");

            Bundle extras = getIntent().getExtras();

            // Each key is read with get(...).toString(). Bundle.get returns null for a missing
            // key, so any absent extra throws NullPointerException.
            if (extras != null) {
                voucherId = extras.get("id_voucher").toString();
                selectedDate = extras.get("selected_date").toString();
                contactTitle = extras.get("contact_title").toString();
                contactFirstName = extras.get("contact_first_name").toString();
                contactLastName = extras.get("contact_last_name").toString();
                contactEmail = extras.get("contact_email").toString();
                contactPhone = extras.get("contact_phone").toString();
                guestTitle = extras.get("guest_title").toString();
                guestFirstName = extras.get("guest_first_name").toString();
                guestLastName = extras.get("guest_last_name").toString();
                guestEmail = extras.get("guest_email").toString();
                guestPhone = extras.get("guest_phone").toString();
                guestPassportIdNumber = extras.get("guest_passport_idnumber").toString();
            }

            binding.layFooter.setVisibility(View.GONE);

            // Generated once per onCreate. submitOrder copies these same values rather than making
            // new ones.
            randomDigits9 = ClassLib.ramdon(9, "123456789", "");
            randomDigits20 = ClassLib.ramdon(20, "1234567890", "");

            progressDialog = new ProgressDialog(PaymentMethodExpen.this);
            // With cancelable false, the back key can't dismiss it. It closes through
            // hideProgress.
            progressDialog.setCancelable(false);

            total_qty = ticketCart.getTotalSubtotal();

            // The subtotal is turned into a string before currency formatting, for example 150000
            // becomes "150000", and "Rp " is prefixed.
            binding.tvPriceTotal.setText("Rp "+ClassLib.currencyFormat(String.valueOf(total_qty)));
            binding.ivPaymentSelected.setVisibility(View.GONE);
            String ticketData="";

            ArrayList listData = new ArrayList();
            listData = ticketCart.getExpenTicketSummaries();

            // Builds a one-line summary. Titles longer than 10 characters are cut to 10 and marked
            // with "...". For example, "Museum Entry Pass" with qty 2 and "Park" with qty 1 give
            // "Museum Ent... (x2), Park (x1)".
            for (int s = 0; s < listData.size(); s++) {
                String title = ((ModelOrderTicketExpen) listData.get(s)).getTitle();
                String qty = ((ModelOrderTicketExpen) listData.get(s)).getQty();

                // A title of exactly 10 characters is kept whole, with no "..." added.
                if (title.length() > 10) {
                    title = title.substring(0, 10) + "...";
                }

                if (ticketData.isEmpty()) {
                    ticketData = title+" (x"+qty+")";
                } else {
                    ticketData += ", " + title+" (x"+qty+")";
                }
            }

            binding.tvTitleExpen.setText(ticketData);


            // The loader stays up while the voucher request is in flight. Its two listeners decide
            // what replaces it.
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);
            binding.layFooter.setVisibility(View.GONE);

            // The voucher detail arrives asynchronously through PaymentResponseListener, after
            // onCreate has returned.
            PaymentVoucherRequest aReq = new PaymentVoucherRequest(PaymentMethodExpen.this, Config.URL_PAYMENT_VOUCHER, new PaymentResponseListener(PaymentMethodExpen.this, 6), new PaymentResponseListener(PaymentMethodExpen.this, 7));
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(aReq);

            binding.layChoosePayment.setOnClickListener(new PaymentMethodClickListener(this, 0));

            binding.btnPayNow.setOnClickListener(new PaymentMethodClickListener(this, 1));

            ArrayList<Object> dataList = new ArrayList<>();

            // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
            binding.rvOrderTicket.setHasFixedSize(true);

            // use a linear layout manager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(binding.rvOrderTicket.getContext(), LinearLayoutManager.VERTICAL, false);
            binding.rvOrderTicket.setLayoutManager(mLayoutManager);

            ArrayList list_order_summary = new ArrayList();
            // A second query returns a list separate from listData, and the adapter is given this
            // one.
            list_order_summary = ticketCart.getExpenTicketSummaries();

            OrderTicketAdapter mAdapter = new OrderTicketAdapter(PaymentMethodExpen.this, list_order_summary, 0);
            binding.rvOrderTicket.setAdapter(mAdapter);


            binding.layAddVoucher.setOnClickListener(new PaymentMethodClickListener(this, 2));
            binding.ivBack.setOnClickListener(new PaymentMethodClickListener(this,3));
            // Leaves onCreate before the throw below. That throw is reached only through a break
            // out of bindViews.
            return;
        }
        // missingId holds the ID of the lookup that failed. getResourceName returns the
        // package:type/entry form, for example "id.obtalor.android.app:id/btn_pay_now".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stops timers before closing the database, so nothing scheduled runs against a closed cart.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        cancelTimers();
        ticketCart.database.close();
    }

    /**
     * The dialog can't be cancelled and its close icon is invisible, so it stays until code
     * dismisses it. Polling starts first and is guarded by its own flag. If an OVO countdown is
     * already running, the new dialog is built but not shown.
     */
    public final void showOvoPaymentDialog(double hours) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentMethodExpen.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_complete_ovo, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        ovoDialog = builder.create();
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        TextView tv_countdown = dialogView.findViewById(R.id.tv_countdown);
        iv_close.setVisibility(View.INVISIBLE);
        startStatusPolling();
        // The hours become milliseconds in double arithmetic and are then truncated. For example,
        // 0.25 hours gives 0.25×60×60×1000 = 900000 ms.
        long countdownTimeMillis = (long)(hours*60*60*1000);
        if(!isOvoCountdownRunning){
            isOvoCountdownRunning=true;
            ovoCountdownTask = new PaymentCountdownTimer(PaymentMethodExpen.this, countdownTimeMillis, tv_countdown, 1);
            ovoCountdownTask.start();
            ovoDialog.show();
        }
    }

    /**
     * Replaces the dialog field's current modal with a receipt. expired_date is formatted into the
     * payment date, value into an Rp amount, and invoice_no is passed to the detail action.
     */
    public final void showPaymentCompleteDialog(String invoice_no, String payment_name, String expired_date, String value) {
        if (dialog.isShowing())
            dialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentMethodExpen.this,R.style.MyDialog);
        View dialogView = StringUtils.inflateDialogView((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_payment_complete, null, builder, false);
        dialog = builder.create();

        TextView tv_date_payment = dialogView.findViewById(R.id.tv_date_payment);
        TextView tv_total_price = dialogView.findViewById(R.id.tv_total_price);
        TextView tv_id_order = dialogView.findViewById(R.id.tv_id_order);
        TextView tv_title_order = dialogView.findViewById(R.id.tv_title_order);
        TextView tv_view_detail_order = dialogView.findViewById(R.id.tv_view_detail_order);
        TextView tv_date_event = dialogView.findViewById(R.id.tv_date_event);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);

        tv_date_payment.setText(ClassLib.format_date2(expired_date));
        tv_total_price.setText("Rp " + ClassLib.currencyFormat(value));
        tv_id_order.setText(invoice_no);
        tv_title_order.setText(payment_name);
        // The event date view is hidden in this dialog.
        tv_date_event.setVisibility(View.GONE);

        tv_view_detail_order.setOnClickListener(new ActionClickListener(this, 7, invoice_no));

        iv_close.setOnClickListener(new PaymentMethodClickListener(this, 11));
        dialog.show();
    }

    /**
     * Dismisses only if the dialog is showing, so extra calls do nothing.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Sends the order. The chosen endpoint depends on pgType read from preferences at call time:
     * "xd" picks URL_ORDER_XD and "mt" picks URL_ORDER_MT. Any other value, including the blank
     * set in onCreate, leaves api as an empty string, which is passed on as is.
     */
    public final void submitOrder(String str) {
        // Snapshots the generated digits for this submit, so later reads see the values that were
        // sent.
        this.usedRandomDigits9 = this.randomDigits9;
        this.usedRandomDigits20 = this.randomDigits20;
        this.bankCode = this.preferences.getString("bank_code", "");
        this.pgType = this.preferences.getString("code_pg_type", "");
        this.paymentCategory = this.preferences.getString("code_category_payget", "");
        String api;
        if(pgType.equals("xd")){
            api = Config.URL_ORDER_XD;
        }else if(pgType.equals("mt")){
            api = Config.URL_ORDER_MT;
        }else {
            api = "";
        }


        this.progressDialog.setMessage("Ordering ...");
        this.showProgress();

        // str is forwarded to the request unchanged. The two listeners handle success and failure.
        PaymentSubmitWithMobileRequest strReq = new PaymentSubmitWithMobileRequest(this, api,
                new PaymentResponseListener(this, 2), new PaymentResponseListener(this,3), str);

        VolleySingleton.getInstance(this).addToRequestQueue(strReq);
    }

    /**
     * Closes whatever the dialog field shows, typically the phone-entry dialog, before showing
     * progress. The phone number goes to the request as given.
     */
    public final void processPayment(String phoneNumber) {
        if (dialog.isShowing())
            dialog.dismiss();

        progressDialog.setMessage("Processing ...");
        showProgress();
        ProcessPaymentRequest strReq = new ProcessPaymentRequest(PaymentMethodExpen.this, Config.URL_PAYMENT_PROCESS,
                new PaymentResponseListener(PaymentMethodExpen.this, 11), new PaymentResponseListener(PaymentMethodExpen.this, 12), phoneNumber);
        VolleySingleton.getInstance(this).addToRequestQueue(strReq);
    }

    public final void loadWebUrl(String url) {
        // JavaScript and the client are set before loadUrl, so the first page load already goes
        // through DialogWebViewClient.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new DialogWebViewClient(this, 10));
        binding.webView.loadUrl(url);
    }

    /**
     * Shows the dialog only if it isn't already showing, so overlapping calls leave a single
     * progress dialog.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. The task first runs immediately, then every 5000 ms, at 0 s, 5 s, 10 s and so on,
     * until cancelTimers stops it.
     */
    public final void startStatusPolling() {
        if (!isStatusPolling) {
            isStatusPolling = true;
            final Handler handler = new Handler();
            countdownTimer = new Timer();
            HandlerPostTask backgroundTask = new HandlerPostTask(this, 11, handler);
            countdownTimer.schedule(backgroundTask, 0L, 5000L);
        }
    }

    /**
     * Each stop is guarded by its flag or null check, so calling this twice, or before anything
     * has started, does nothing. purge removes the cancelled tasks from the Timer's queue.
     */
    public final void cancelTimers() {
        if (isStatusPolling) {
            countdownTimer.cancel();
            countdownTimer.purge();
            isStatusPolling = false;
        }
        if (isOvoCountdownRunning) {
            ovoCountdownTask.cancel();
            isOvoCountdownRunning = false;
        }
        if (isPaymentCountdownRunning) {
            paymentCountdownTask.cancel();
            isPaymentCountdownRunning = false;
        }
        if (dialogCountdownTask != null) {
            dialogCountdownTask.cancel();
            dialogCountdownTask = null;
        }
    }

    /**
     * Cancels the previous dialog countdown first, so only one updates a TextView at a time. The
     * TextView and layout passed in are the ones inside the dialog just built.
     */
    private void startDialogCountdown(long millis, TextView tv, LinearLayout lay) {
        if (dialogCountdownTask != null)
            dialogCountdownTask.cancel();
        dialogCountdownTask = new app.hotel.listeners.PaymentCountdownTimer(millis, tv, lay, 2);
        dialogCountdownTask.start();
    }

    /**
     * Timers and polling keep running while the screen is stopped. Only onBackPressed and
     * onDestroy cancel them.
     */
    @Override
    public final void onStop() {
        super.onStop();
    }
}
