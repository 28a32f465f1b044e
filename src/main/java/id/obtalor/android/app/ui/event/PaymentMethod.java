/*
 * Runs the checkout screen for event tickets. onCreate checks and binds the layout, opens two
 * local database handles and resets the stored payment-choice codes. It then reads the event and
 * customer details from the intent extras and shows the ticket subtotal. Paying goes through
 * placeOrder, processPayment, checkPaymentStatus or createCardToken, which queue network or
 * card-token requests whose handler objects receive this activity and call back into the show*
 * dialog methods. paymentDialog is the shared slot for the current popup, which most show* methods
 * dismiss and then replace. The polling Timer and the countdowns are stopped by cancelTimers on
 * back press and on destroy, and the databases are closed in onDestroy, which is why two dialog
 * methods return early once the activity is destroyed.
 */
package id.obtalor.android.app.ui.event;

import androidx.lifecycle.MutableLiveData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.adapter.HomeContentAdapter;
import app.adapter.OrderSummaryAdapter;
import app.adapter.VoucherAdapter;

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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.webdialog.DialogWebViewClient;

import app.binding.ActivityPaymentMethodBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.galnoren.Models.Address;
import com.galnoren.Models.BillingDetails;
import com.galnoren.Models.Card;
import com.galnoren.Models.Customer;
import com.galnoren.Galnoren;

import androidx.appcompat.app.AlertDialog;

import app.hotel.listeners.PaymentCountdownTimer;
import app.hotel.listeners.PaymentTokenCallback;
import app.hotel.listeners.PaymentValidationListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import app.certificate.ActionClickListener;

import app.event.request.PaymentActionClickListener;
import app.event.request.PaymentResponseHandler;
import app.event.request.PaymentClickListener;

import app.event.request.PaymentOrderParamsRequest;
import app.event.request.PriceTextWatcher;
import app.event.request.AlphanumericInputFilter;
import app.event.request.EwalletOrderRequest;
import app.event.request.ProcessPaymentRequest;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callback2.CallbackDispatcher;


import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import prefs.AppPreferences;

import prefs.PrefsEditor;

import network.VolleySingleton;

import com.bumptech.glide.request.RequestOptions;



import app.util.StringUtils;

import app.service.LocalDatabaseAccess;

import app.callbacks.CommonUtils;

import app.callbacks.HandlerPostTask;
import com.bumptech.glide.Glide;

/**
 * Nearly all state is public so that the listener, request and handler classes, which are handed
 * this activity in their constructors, can read and write it directly. Renaming a field or
 * changing what it holds means checking those classes as well.
 */
public class PaymentMethod extends AppCompatActivity {
    /**
     * A single non-cancellable ProgressDialog created in onCreate and shared by every request.
     * Callers set its message before calling showLoading, so the text always belongs to the latest
     * request.
     */
    public ProgressDialog loadingDialog;
    /**
     * Static, so it is shared by every instance of this activity and keeps its value after a
     * screen is destroyed and a new one is created.
     */
    public static String pendingOrderNumber;
    /**
     * Created empty in onCreate; this class only constructs it, so any content it shows must be
     * set from outside.
     */
    public BottomSheetDialog cardPaymentHelper;
    /**
     * Replaced by a new Timer on each startStatusPolling, because a java.util.Timer that has been
     * cancelled cannot schedule tasks again. It is only meaningful while pollingActive is true.
     */
    public Timer pollTimer;
    /**
     * The countdown started by startOvoCountdown. countdownActive records that it exists, and
     * cancelTimers relies on that flag rather than a null check.
     */
    public app.event.request.PaymentCountdownTimer countdownTask;
    /**
     * Cancelled by cancelTimers only when secondaryCountdownActive is true, so whoever starts it
     * must set that flag too.
     */
    public app.event.request.PaymentCountdownTimer secondaryCountdownTask;
    /**
     * The countdown running inside the instructions or confirmation dialog. It is null when none
     * runs, which is how cancelTimers and startDialogCountdown decide whether to cancel it.
     */
    private PaymentCountdownTimer dialogCountdownTask;

    /**
     * Read in onCreate and again in placeOrder, so a payment method chosen between those two
     * points is picked up when ordering.
     */
    public AppPreferences prefs;

    /**
     * Both handles are opened in onCreate and their database closed in onDestroy. Any call that
     * touches them after onDestroy would hit a closed database.
     */
    public LocalDatabaseAccess ticketDb;
    public LocalDatabaseAccess voucherDb;

    /**
     * Generated once in onCreate, not per order, so every placeOrder call on this screen copies
     * the same pair into orderRef and externalRef.
     */
    public String transactionRef;
    public String externalId;
    public final String transactionAmount = "230000";
    public double amountValue;

    /**
     * Scaled by 60 × 60 × 1000 before becoming a countdown length. For example, 0.5 gives
     * 1,800,000, which is 30 minutes if read as milliseconds.
     */
    public double countdownMinutes;
    /**
     * Set to true by createCardToken just before the SDK call and passed to it as an argument.
     */
    public boolean tokenizing;

    public String eventId;
    public String eventImageUrl;
    public String eventTitle;
    public String eventDate;
    public String eventTime;
    public String eventType;
    public String currency;
    public String reminderLink;
    public String userToken;
    public String userId;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;

    public String customerTitle;
    public String customerRole;
    public String customerCompany;
    public String customerJobTitle;
    /**
     * paymentCode is shown and copied in the instructions dialog. amountDue must be a numeric
     * string, because both dialogs that show it parse it with Float.valueOf. A null or non-numeric
     * value throws there.
     */
    public String paymentCode;
    public String qrImageUrl;
    public String paymentMethodName;
    public String amountDue;
    public String bankName;
    /**
     * bankCode, payCategory and pgType are refreshed from prefs in onCreate and again in
     * placeOrder. pgType alone selects the order endpoint.
     */
    public String bankCode;
    public String payCategory;
    public String pgType;

    public String orderRef;
    public String externalRef;

    /**
     * Voucher and card fields start empty. The four card fields must be filled before
     * createCardToken, which builds the Card from them as they stand at that moment.
     */
    public String voucherCode = "";
    public String cardNumber = "";
    public String cardExpMonth = "";
    public String cardExpYear = "";
    public String cardCvn = "";

    public float feeAmount;

    public String pendingValue;
    public String transactionAmountText;
    /**
     * All three prices are set to the ticket subtotal in onCreate. totalPrice is the figure shown
     * at the bottom and sent for card tokenization. basePrice keeps the starting figure, and
     * priceAfterVoucher starts from the same value.
     */
    public float basePrice = 0;
    public float priceAfterVoucher = 0;
    public float totalPrice = 0;

    /**
     * The lists are final, so they are changed in place and never replaced. The ticketItems field
     * is what the instructions and confirmation dialogs hand to their adapters.
     */
    public final ArrayList addons = new ArrayList<>();
    public final ArrayList ticketItems = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();

    public RecyclerView paymentList;
    public RecyclerView voucherList;
    public TextView statusText;
    public Button payButton;
    public LinearLayout loadingLayout;
    public LinearLayout emptyLayout;
    public LinearLayout contentLayout;

    /**
     * These flags make cancelTimers repeatable. A second call finds them false and does nothing,
     * and startStatusPolling and startOvoCountdown check them so a second start is skipped.
     */
    public boolean pollingActive = false;
    public boolean countdownActive = false;
    public boolean secondaryCountdownActive = false;
    /**
     * The shared slot for the current popup. It is created empty in onCreate so that the isShowing
     * checks at the top of the show* methods never meet null. showPaymentInstructions,
     * showOvoPhoneDialog and showPaymentComplete each dismiss it and store their new dialog here.
     */
    public AlertDialog paymentDialog;
    public AlertDialog ovoDialog;

    public String lastErrorMessage = "";
    public float cachedX = 0;
    public float cachedY = 0;

    public SharedPreferences.Editor prefsEditor;

    /**
     * Set to true by checkPaymentStatus when a status request is queued; this class never sets it
     * back.
     */
    public boolean requestInFlight = false;
    public String paymentStatus = "0";
    public final AlphanumericInputFilter tokenCallback = new AlphanumericInputFilter();
    /**
     * Built in onCreate only after every required view has been found, so code running after
     * onCreate can use its views without null checks.
     */
    public ActivityPaymentMethodBinding viewHolder;
    public VoucherAdapter ticketRequest;

    /**
     * Taken from Config and passed to the card SDK constructor in createCardToken.
     */
    public static final String galnorenPublicKey = Config.GALNOREN_KEY;
    public static final String TAG = "PaymentMethod";
    /** The e-wallet phone number sent with the order, and the one the gateway answers with. */
    public String mobileNumber = "";
    /** Hours left to pay, from the order reply's payment_limit. */
    public double paymentLimit;
    /** The QR code sheet. */
    public BottomSheetDialog qrDialog;
    /** The rupiah rate of the order currency, and the ticket count, for the method list's totals. */
    public float idrCurrency;
    public int quantity;
    /**
     * Starts at 0, so an observer attached before any update receives 0 rather than nothing.
     */
    public final MutableLiveData<Integer> instructionCount = new MutableLiveData<>(0);


    /**
     * Queues a payment-status request. source must not be null, because it is compared with equals
     * and also handed to the CallbackDispatcher. That lets the reply handling see which caller
     * asked.
     */
    public final void checkPaymentStatus(String source) {
        // Only the value "1" shows the loading dialog. Any other value sends the request without
        // visible feedback, which suits repeated background checks.
        if (source.equals("1")) {
            loadingDialog.setMessage("Loading ...");
            showLoading();
        }

        requestInFlight = true;

        PaymentOrderParamsRequest orderParams = new PaymentOrderParamsRequest(this, Config.URL_PAYMENT_STATUS, new CallbackDispatcher(this, 14, source), new PaymentResponseHandler(this, 10));
        // The request goes through the app-wide Volley queue, built from the application context
        // so the queue does not hold on to this activity.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(orderParams);
    }

    /**
     * Starts card tokenization with the SDK. It shows the loading dialog, builds the Card from the
     * four card fields, builds the billing and customer objects, and passes a PaymentTokenCallback
     * that holds this activity so the result can come back here.
     */
    public final void createCardToken() {
        Galnoren galnoren = new Galnoren(getApplicationContext(), galnorenPublicKey, PaymentMethod.this);

        loadingDialog.setMessage("Loading ...");
        showLoading();
        tokenizing = true;

        // The card fields are read here, so they must already hold the values entered by the user.
        // Empty strings are passed as they are.
        Card galnorenCard = new Card(cardNumber, cardExpMonth, cardExpYear, cardCvn);

        Address galnorenAddress = new Address();
        galnorenAddress.setCountry("ID");
        galnorenAddress.setStreetLine1("Example Street 1");
        galnorenAddress.setStreetLine2("Example Building, Block A");
        galnorenAddress.setCity("Example City");
        galnorenAddress.setProvinceState("Example Province");
        galnorenAddress.setCategory("WORK");
        galnorenAddress.setPostalCode("123123");

        BillingDetails galnorenBillingDetails = new BillingDetails();
        galnorenBillingDetails.setMobileNumber("+6200000000000");
        galnorenBillingDetails.setEmail("user@mail.example");
        galnorenBillingDetails.setGivenNames("Test");
        galnorenBillingDetails.setSurname("User");
        galnorenBillingDetails.setPhoneNumber("+6200000000000");
        galnorenBillingDetails.setAddress(galnorenAddress);

        // The same Address object is used for billing and, wrapped in a one-element array, for the
        // customer's address list.
        Address[] galnorenAddressArray = {galnorenAddress};

        Customer galnorenCustomer = new Customer();
        galnorenCustomer.setMobileNumber("+6200000000000");
        galnorenCustomer.setEmail("user@mail.example");
        galnorenCustomer.setGivenNames("Test");
        galnorenCustomer.setSurname("User");
        galnorenCustomer.setPhoneNumber("+6200000000000");
        galnorenCustomer.setNationality("ID");
        galnorenCustomer.setDateOfBirth("1990-04-13");
        galnorenCustomer.setDescription("test user");
        galnorenCustomer.setAddresses(galnorenAddressArray);

        PaymentTokenCallback tokenCallback = new PaymentTokenCallback(PaymentMethod.this, 1);
        // The amount goes as String.valueOf(totalPrice), so a float of 150000 is sent as
        // "150000.0". The currency is fixed to "IDR" here, independent of the currency field.
        galnoren.createSingleUseToken(galnorenCard, String.valueOf(totalPrice), tokenizing, "IDR", tokenCallback);
    }

    /**
     * Shows the popup with the payment code or QR entry, the amount due, the method icon and a
     * countdown, after emptying both local tables. method must not be null, since it is compared
     * with equals.
     */
    public final void showPaymentInstructions(String method) {
        // A reply that comes after the screen is gone finds its databases closed (onDestroy).
        if (isDestroyed()) {
            return;
        }
        // Both tables opened in onCreate are emptied as soon as the instructions appear. The
        // return value of the ticket table is not used.
        Integer ticketCount = ticketDb.clearDefaultTable();
        voucherDb.clearDefaultTable();
        ticketCount.intValue();

        // Closes whatever popup is in the shared slot before a new one is stored there, so only
        // one is on screen and later dismissals reach the new dialog.
        if (paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }

        AlertDialog.Builder paymentDialogBuilder = new AlertDialog.Builder(PaymentMethod.this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The view is bound to the builder by CommonUtils, so the dialog created from the builder
        // next already contains it.
        View paymentInstructionsView = CommonUtils.inflateAndBind(inflater, R.layout.dialog_complete_payment, null, paymentDialogBuilder, false);

        paymentDialog = paymentDialogBuilder.create();

        LinearLayout layCountdown = paymentInstructionsView.findViewById(R.id.lay_countdown);
        TextView tvCountdown = paymentInstructionsView.findViewById(R.id.tv_countdown);
        TextView tvPaymentName = paymentInstructionsView.findViewById(R.id.tv_payment_name);
        TextView tvCodePayment = paymentInstructionsView.findViewById(R.id.tv_code_payment);
        TextView tvCopy = paymentInstructionsView.findViewById(R.id.tv_copy);
        TextView tvTotalPayment = paymentInstructionsView.findViewById(R.id.tv_total_payment);
        RecyclerView rvInstructions = paymentInstructionsView.findViewById(R.id.rv_instructions);
        ImageView ivPayment = paymentInstructionsView.findViewById(R.id.iv_payment);
        ImageView ivClose = paymentInstructionsView.findViewById(R.id.iv_close);
        // Boxing to Double is only for the StringUtils.multiply signature. The product is cast to
        // long, dropping any fraction, and used as the dialog countdown's length.
        Double minutesDouble = countdownMinutes;
        double seconds = StringUtils.multiply(minutesDouble, 60., 60., 1000.0);
        long totalSeconds = (long) seconds;

        // startDialogCountdown cancels any countdown from an earlier dialog first, so only this
        // dialog's TextView is being updated.
        startDialogCountdown(totalSeconds, tvCountdown, layCountdown);
        tvPaymentName.setText(paymentMethodName);

        // Only the exact string "qrcode" takes the QR branch. It shows a fixed "QRIS" label and a
        // button that opens the QR view. Every other value shows paymentCode with a copy action
        // bound to that TextView.
        if (method.equals("qrcode"))
        {
            tvCodePayment.setText("QRIS");
            tvCopy.setText(getString(R.string.open_qr_code));
            tvCopy.setOnClickListener(new PaymentActionClickListener(PaymentMethod.this, 8));
        }
        else
        {
            tvCodePayment.setText(paymentCode);
            tvCopy.setText(getString(R.string.copy));
            tvCopy.setOnClickListener(new ActionClickListener(PaymentMethod.this, 3, tvCodePayment));
        }

        // amountDue is parsed here, so a null or non-numeric value throws before the dialog is
        // shown.
        tvTotalPayment.setText(ClassLib.formatCurrencyWithCurrencyCode(Float.valueOf(amountDue).floatValue(), currency));

        // The icon is loaded from qrImageUrl with a placeholder for both loading and error. The
        // memory cache is skipped while all versions are kept on disk, so a reload comes from
        // disk, not memory.
        Glide.with(getApplicationContext()).load(qrImageUrl)
                .apply(((((RequestOptions.placeholderOf(R.drawable.placeholder_obtalor))
                .error(R.drawable.placeholder_obtalor)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).centerCrop())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivPayment);

        rvInstructions.setNestedScrollingEnabled(true);
        // The adapter is given the ticketItems field itself. The list that onCreate loads for the
        // summary is a separate local variable, so this shows whatever has been added to the
        // field.
        if (ticketItems.size() >= 0) {
            rvInstructions.setAdapter(new HomeContentAdapter(getApplicationContext(), ticketItems, 5));
        }

        ivClose.setOnClickListener(new PaymentActionClickListener(PaymentMethod.this, 9));

        paymentDialog.show();

    }

    /**
     * Shows the same dialog layout as showPaymentInstructions but as a "continue payment" prompt.
     * The payment-code row is hidden, the footer with the continue button is shown, and the
     * change-payment button is hidden.
     */
    public final void showPaymentConfirmation() {
        Integer ticketCount = ticketDb.clearDefaultTable();
        voucherDb.clearDefaultTable();
        ticketCount.intValue();

        AlertDialog.Builder paymentConfirmBuilder = new AlertDialog.Builder(PaymentMethod.this, R.style.MyDialog);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View paymentConfirmView = CommonUtils.inflateAndBind(layoutInflater, R.layout.dialog_complete_payment, null, paymentConfirmBuilder, false);
        // This dialog stays in a local and is not stored in paymentDialog. The isShowing checks
        // elsewhere therefore do not see it, and its close listener is given the dialog directly
        // so it can dismiss it.
        AlertDialog confirmDialog = paymentConfirmBuilder.create();

        LinearLayout layoutCountdown = paymentConfirmView.findViewById(R.id.lay_countdown);
        TextView tvCountdownTimer = paymentConfirmView.findViewById(R.id.tv_countdown);
        TextView tvPaymentMethod = paymentConfirmView.findViewById(R.id.tv_payment_name);
        TextView tvPaymentCode = paymentConfirmView.findViewById(R.id.tv_code_payment);
        TextView tvCopyButton = paymentConfirmView.findViewById(R.id.tv_copy);
        TextView tvTotalAmount = paymentConfirmView.findViewById(R.id.tv_total_payment);
        RecyclerView rvOrderItems = paymentConfirmView.findViewById(R.id.rv_instructions);
        ImageView ivPaymentIcon = paymentConfirmView.findViewById(R.id.iv_payment);
        ImageView ivCloseButton = paymentConfirmView.findViewById(R.id.iv_close);
        LinearLayout layoutFooter = paymentConfirmView.findViewById(R.id.lay_footer);
        LinearLayout layoutPaymentCode = paymentConfirmView.findViewById(R.id.lay_paycode);
        Button btnChangePayment = paymentConfirmView.findViewById(R.id.btn_change_payment);
        Button btnContinuePayment = paymentConfirmView.findViewById(R.id.btn_continue_pay);

        // These four visibility changes are the only difference from the instructions dialog,
        // which leaves the layout's own defaults in place.
        layoutPaymentCode.setVisibility(View.GONE);
        layoutFooter.setVisibility(View.VISIBLE);
        btnChangePayment.setVisibility(View.GONE);
        btnContinuePayment.setVisibility(View.VISIBLE);

        Double countdownMinutesDouble = countdownMinutes;
        double timerValue = StringUtils.multiply(countdownMinutesDouble, 60., 60., 1000.0);
        long totalSeconds = (long) timerValue;

        startDialogCountdown(totalSeconds, tvCountdownTimer, layoutCountdown);

        tvPaymentMethod.setText(paymentMethodName);

        // Parsed before display, so an amountDue that is not a number throws and the dialog never
        // shows.
        float amountDueValue = Float.valueOf(amountDue).floatValue();
        tvTotalAmount.setText(ClassLib.formatCurrencyWithCurrencyCode(amountDueValue, currency));

        Glide.with(getApplicationContext()).load(qrImageUrl)
                .apply(((((RequestOptions.placeholderOf(R.drawable.placeholder_obtalor))
                .error(R.drawable.placeholder_obtalor)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).centerCrop())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivPaymentIcon);

        rvOrderItems.setNestedScrollingEnabled(true);
        if (ticketItems.size() >= 0) {
            HomeContentAdapter contentAdapter = new HomeContentAdapter(getApplicationContext(), ticketItems, 5);
            rvOrderItems.setAdapter(contentAdapter);
        }

        // The continue button goes through PaymentActionClickListener. The close icon gets a
        // PaymentClickListener holding this local dialog, since it cannot be reached through
        // paymentDialog.
        btnContinuePayment.setOnClickListener(new PaymentActionClickListener(PaymentMethod.this, 10));
        ivCloseButton.setOnClickListener(new PaymentClickListener(PaymentMethod.this, confirmDialog, 0));

        confirmDialog.show();

    }

    /**
     * Shows the full-screen order-completed dialog with the event title, the date and time, the
     * buyer's email and an optional reminder note, after emptying both local tables.
     */
    public final void showOrderCompleted() {
        // A reply that comes after the screen is gone finds its databases closed (onDestroy).
        if (isDestroyed()) {
            return;
        }
        Integer ticketCount = ticketDb.clearDefaultTable();
        voucherDb.clearDefaultTable();
        ticketCount.intValue();

        AlertDialog.Builder orderCompletedBuilder = new AlertDialog.Builder(PaymentMethod.this, R.style.FullScreenDialogStyle);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View orderCompletedView = CommonUtils.inflateAndBind(layoutInflater, R.layout.dialog_order_completed, null, orderCompletedBuilder, false);
        AlertDialog orderCompletedDialog = orderCompletedBuilder.create();

        // These locals hide the eventDate and eventTime fields, so the dialog shows the device's
        // current date and time in the default locale, for example "05-03-2024" and "14:07:09".
        // The full date-time string is formatted but not used below.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        String currentDateTime = dateTimeFormat.format(new Date());

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String eventDate = dateFormat.format(new Date());

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String eventTime = timeFormat.format(new Date());

        TextView tvEventName = orderCompletedView.findViewById(R.id.tv_name_event);
        TextView tvEventDate = orderCompletedView.findViewById(R.id.tv_date_event);
        TextView tvEventTime = orderCompletedView.findViewById(R.id.tv_time_event);
        TextView tvEmail = orderCompletedView.findViewById(R.id.tv_email);
        LinearLayout layoutNote = orderCompletedView.findViewById(R.id.lay_note);
        TextView tvNote = orderCompletedView.findViewById(R.id.tv_note);
        Button btnViewOrder = orderCompletedView.findViewById(R.id.btn_view_order);
        ImageView ivCloseButton = orderCompletedView.findViewById(R.id.iv_close);

        tvEventName.setText(eventTitle);
        tvEventDate.setText(eventDate + " ");
        tvEventTime.setText(eventTime);
        tvEmail.setText(email);

        // reminderLink must not be null, because isEmpty is called on it. An empty link hides the
        // note row, but the HTML text is still set on the hidden TextView.
        if (!reminderLink.isEmpty()) {
            layoutNote.setVisibility(View.VISIBLE);
        } else {
            layoutNote.setVisibility(View.GONE);
        }

        ClassLib.setTextViewHTML(PaymentMethod.this, tvNote, reminderLink);

        // Both buttons receive the local dialog so their listeners can dismiss it. The two
        // trailing numbers only tell the shared PaymentClickListener class apart.
        btnViewOrder.setOnClickListener(new PaymentClickListener(PaymentMethod.this, orderCompletedDialog, 1));
        ivCloseButton.setOnClickListener(new PaymentClickListener(PaymentMethod.this, orderCompletedDialog, 2));

        orderCompletedDialog.show();
    }


    /**
     * Replaces the current popup with the e-wallet phone entry dialog. paymentType is passed
     * through to PaymentValidationListener together with the EditText, so the check and the
     * follow-up step happen in that listener when confirm is tapped.
     */
    public final void showOvoPhoneDialog(int paymentType) {
        if (paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }

        AlertDialog.Builder ovoPhoneBuilder = new AlertDialog.Builder(PaymentMethod.this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View ovoPhoneView = CommonUtils.inflateAndBind(inflater, R.layout.dialog_payment_ovo, null, ovoPhoneBuilder, false);

        paymentDialog = ovoPhoneBuilder.create();

        EditText editOvoPhone = ovoPhoneView.findViewById(R.id.et_ovo_phone);
        Button btnConfirm = ovoPhoneView.findViewById(R.id.btn_confirm);
        ImageView ivBack = ovoPhoneView.findViewById(R.id.iv_back);

        btnConfirm.setOnClickListener(new PaymentValidationListener(PaymentMethod.this, editOvoPhone, paymentType, 2));
        // The back icon is handled by PaymentActionClickListener. This method does not restore the
        // previous popup itself.
        ivBack.setOnClickListener(new PaymentActionClickListener(PaymentMethod.this, 4));

        paymentDialog.show();
    }

    /**
     * Shows the non-cancellable waiting dialog for the e-wallet payment and starts status polling
     * along with a countdown. timerStartTime is scaled by 60 × 60 × 1000, so 0.25 gives 900,000.
     */
    public final void startOvoCountdown(double timerStartTime) {
        AlertDialog.Builder ovoCountdownBuilder = new AlertDialog.Builder(this);
        View ovoCountdownView = getLayoutInflater().inflate(R.layout.dialog_complete_ovo, null);
        ovoCountdownBuilder.setView(ovoCountdownView);
        // With cancelable set to false and the close icon made invisible below, the user cannot
        // leave this dialog by back press, outside tap or icon. Other code has to dismiss
        // ovoDialog.
        ovoCountdownBuilder.setCancelable(false);

        ovoDialog = ovoCountdownBuilder.create();

        ImageView ivCloseOvo = ovoCountdownView.findViewById(R.id.iv_close);
        TextView tvCountdown = ovoCountdownView.findViewById(R.id.tv_countdown);

        ivCloseOvo.setVisibility(View.INVISIBLE);

        // Polling starts before the countdown check and has its own pollingActive guard, so a
        // repeated call neither starts a second poll nor is blocked from polling.
        startStatusPolling();

        long totalSeconds = (long) ((timerStartTime * 60.0) * 60.0 * 1000.0);

        // If a countdown is already running, the newly built ovoDialog is stored but not shown,
        // and no second timer starts. The first dialog stays as the visible one.
        if (!countdownActive) {
            countdownActive = true;
            countdownTask = new app.event.request.PaymentCountdownTimer(this, totalSeconds, tvCountdown, 0);
            countdownTask.start();
            ovoDialog.show();
        }
    }



    /**
     * Stops polling and every countdown before finishing, so none of them keeps firing into this
     * screen after it closes. onDestroy calls cancelTimers again, which is harmless because the
     * flags and the null check are already cleared.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        cancelTimers();
        finish();
    }

    /**
     * Looks up each required view, builds the binding and sets the content. It then prepares the
     * empty dialogs, opens both local databases, resets the stored payment codes, reads the intent
     * extras and fills the summary. The success path returns early; any missing view ends in the
     * NullPointerException at the bottom.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_payment_method, null, false);
        // Every required view is checked in turn; the id of the first missing one is reported.
        int viewId = R.id.avi_load;
        // Each com.bumptech.glide.c_2.i call is given a view id and the inflated root. A null
        // result takes the matching else branch below, which records that id for the error
        // message.
        if (((SpinKitView) com.bumptech.glide.c_2.i(R.id.avi_load, rootView)) != null) {
            viewId = R.id.btnPayNow;
            Button btnPayNow = (Button) com.bumptech.glide.c_2.i(R.id.btnPayNow, rootView);
            if (btnPayNow != null) {
                // The root of the layout must itself be a CoordinatorLayout, because this cast
                // would throw ClassCastException otherwise, before any of the remaining checks.
                CoordinatorLayout coordinatorLayoutRoot = (CoordinatorLayout) rootView;
                if (((CardView) com.bumptech.glide.c_2.i(R.id.cv_reload, rootView)) != null) {
                    if (((ImageView) com.bumptech.glide.c_2.i(R.id.img_koneksi_lost, rootView)) != null) {
                        if (((ImageView) com.bumptech.glide.c_2.i(R.id.img_no_data, rootView)) != null) {
                            ImageView ivBack = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_back, rootView);
                            if (ivBack != null) {
                                ImageView ivEvent = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_event, rootView);
                                if (ivEvent != null) {
                                    ImageView ivPaymentSelected = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_payment_selected, rootView);
                                    if (ivPaymentSelected != null) {
                                        ImageView ivVoucher = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_voucher, rootView);
                                        if (ivVoucher != null) {
                                            if (((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_ada, rootView)) != null) {
                                                if (((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_adad, rootView)) != null) {
                                                    LinearLayout layAddVoucher = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_add_voucher, rootView);
                                                    if (layAddVoucher != null) {
                                                        LinearLayout layChoosePayment = (LinearLayout) com.bumptech.glide.c_2.i(R.id.layChoosePayment, rootView);
                                                        if (layChoosePayment != null) {
                                                            LinearLayout layChoosePaymentDisable = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_choose_payment_disable, rootView);
                                                            if (layChoosePaymentDisable != null) {
                                                                if (((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_countdown, rootView)) != null) {
                                                                    if (((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_footer, rootView)) != null) {
                                                                        if (((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_kirim, rootView)) != null) {
                                                                            if (((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_load, rootView)) != null) {
                                                                                if (((LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_tidak_ada, rootView)) != null) {
                                                                                    LinearLayout layVoucher = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_voucher, rootView);
                                                                                    if (layVoucher != null) {
                                                                                        if (((LinearLayout) com.bumptech.glide.c_2.i(R.id.linearLayout1, rootView)) != null) {
                                                                                            RecyclerView rvOrderTicket = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rvOrderTicket, rootView);
                                                                                            if (rvOrderTicket != null) {
                                                                                                if (((AppBarLayout) com.bumptech.glide.c_2.i(R.id.toolbar, rootView)) != null) {
                                                                                                    if (((LinearLayout) com.bumptech.glide.c_2.i(R.id.toolbar3, rootView)) != null) {
                                                                                                        TextView tvAddVoucher = (TextView) com.bumptech.glide.c_2.i(R.id.tv_add_voucher, rootView);
                                                                                                        if (tvAddVoucher != null) {
                                                                                                            TextView tvChoosePayment = (TextView) com.bumptech.glide.c_2.i(R.id.tv_choose_payment, rootView);
                                                                                                            if (tvChoosePayment != null) {
                                                                                                                TextView tvCountdown = (TextView) com.bumptech.glide.c_2.i(R.id.tv_countdown, rootView);
                                                                                                                if (tvCountdown != null) {
                                                                                                                    TextView tvDateEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_date_event, rootView);
                                                                                                                    if (tvDateEvent != null) {
                                                                                                                        TextView tvFee = (TextView) com.bumptech.glide.c_2.i(R.id.tvFee, rootView);
                                                                                                                        if (tvFee != null) {
                                                                                                                            if (((TextView) com.bumptech.glide.c_2.i(R.id.tv_head, rootView)) != null) {
                                                                                                                                if (((TextView) com.bumptech.glide.c_2.i(R.id.tv_nama_masakan, rootView)) != null) {
                                                                                                                                    TextView tvNamePaymentSelected = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name_payment_selected, rootView);
                                                                                                                                    if (tvNamePaymentSelected != null) {
                                                                                                                                        if (((TextView) com.bumptech.glide.c_2.i(R.id.tv_pesan, rootView)) != null) {
                                                                                                                                            TextView tvPriceTotal = (TextView) com.bumptech.glide.c_2.i(R.id.tvPriceTotal, rootView);
                                                                                                                                            if (tvPriceTotal != null) {
                                                                                                                                                TextView tvTimeEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_time_event, rootView);
                                                                                                                                                if (tvTimeEvent != null) {
                                                                                                                                                    TextView tvTitleEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_title_event, rootView);
                                                                                                                                                    if (tvTitleEvent != null) {
                                                                                                                                                        TextView tvTypeEvent = (TextView) com.bumptech.glide.c_2.i(R.id.tv_type_event, rootView);
                                                                                                                                                        if (tvTypeEvent != null) {
                                                                                                                                                            TextView tvVoucherLabel = (TextView) com.bumptech.glide.c_2.i(R.id.tv_voucher_label, rootView);
                                                                                                                                                            if (tvVoucherLabel != null) {
                                                                                                                                                                if (((TextView) com.bumptech.glide.c_2.i(R.id.tv_voucher_name, rootView)) != null) {
                                                                                                                                                                    TextView tvVoucherNominal = (TextView) com.bumptech.glide.c_2.i(R.id.tv_voucher_nominal, rootView);
                                                                                                                                                                    if (tvVoucherNominal != null) {
                                                                                                                                                                        TextView tvVoucherTitle = (TextView) com.bumptech.glide.c_2.i(R.id.tv_voucher_title, rootView);
                                                                                                                                                                        if (tvVoucherTitle != null) {
                                                                                                                                                                            WebView webView = (WebView) com.bumptech.glide.c_2.i(R.id.web_view, rootView);
                                                                                                                                                                            if (webView != null) {
                                                                                                                                                                                // Several checked views, such as lay_ada, lay_kirim
                                                                                                                                                                                // and tv_head, are not passed to the binding. They
                                                                                                                                                                                // are checked only so that a layout without them
                                                                                                                                                                                // fails here rather than later.
                                                                                                                                                                                this.viewHolder = new ActivityPaymentMethodBinding(coordinatorLayoutRoot, btnPayNow, ivBack, ivEvent, ivPaymentSelected, ivVoucher, layAddVoucher, layChoosePayment, layChoosePaymentDisable, layVoucher, rvOrderTicket, tvAddVoucher, tvChoosePayment, tvCountdown, tvDateEvent, tvFee, tvNamePaymentSelected, tvPriceTotal, tvTimeEvent, tvTitleEvent, tvTypeEvent, tvVoucherLabel, tvVoucherNominal, tvVoucherTitle, webView);
                                                                                                                                                                                setContentView(coordinatorLayoutRoot);

                                                                                                                                                                                // Empty placeholder dialogs are created so that the
                                                                                                                                                                                // first isShowing call in showPaymentInstructions,
                                                                                                                                                                                // showOvoPhoneDialog, showPaymentComplete or
                                                                                                                                                                                // processPayment has an object to call and simply
                                                                                                                                                                                // finds it not showing.
                                                                                                                                                                                paymentDialog = new AlertDialog.Builder(this).create();
                                                                                                                                                                                ovoDialog = new AlertDialog.Builder(this).create();
                                                                                                                                                                                qrDialog = new BottomSheetDialog(this);

                                                                                                                                                                                cardPaymentHelper = new BottomSheetDialog(this);

                                                                                                                                                                                // Two handles are opened with different selector
                                                                                                                                                                                // arguments, and both stay open until onDestroy
                                                                                                                                                                                // closes their databases.
                                                                                                                                                                                this.ticketDb = new LocalDatabaseAccess(this, 4);
                                                                                                                                                                                this.ticketDb.open();

                                                                                                                                                                                this.voucherDb = new LocalDatabaseAccess(this, 0);
                                                                                                                                                                                this.voucherDb.open();

                                                                                                                                                                                AppPreferences appPreferences = new AppPreferences(this, Config.PREF_NAME);
                                                                                                                                                                                this.prefs = appPreferences;
                                                                                                                                                                                prefsEditor = new PrefsEditor(appPreferences);
                                                                                                                                                                                // The three payment-choice codes are reset to empty
                                                                                                                                                                                // before being read. A choice left over from an
                                                                                                                                                                                // earlier order therefore does not carry into this
                                                                                                                                                                                // one, and placeOrder only sees codes stored after
                                                                                                                                                                                // this point.
                                                                                                                                                                                prefsEditor.putString("bank_code", "");
                                                                                                                                                                                prefsEditor.putString("code_pg_type", "");
                                                                                                                                                                                prefsEditor.putString("code_category_payget", "");
                                                                                                                                                                                prefsEditor.apply();
                                                                                                                                                                                userToken = prefs.getString(Config.KEY_TOKEN, "");
                                                                                                                                                                                userId = prefs.getString(Config.KEY_USER_ID, "");
                                                                                                                                                                                bankCode = prefs.getString("bank_code", "");
                                                                                                                                                                                payCategory = prefs.getString("code_category_payget", "");
                                                                                                                                                                                String pgType = prefs.getString("code_pg_type", "");
                                                                                                                                                                                this.pgType = pgType;
                                                                                                                                                                                Bundle extras = getIntent().getExtras();
                                                                                                                                                                                // When extras are present, every listed key must
                                                                                                                                                                                // exist, because toString on a missing entry throws
                                                                                                                                                                                // NullPointerException. Without extras, the fields
                                                                                                                                                                                // stay null and eventId is passed as null to
                                                                                                                                                                                // getEventSubtotal below.
                                                                                                                                                                                if (extras != null) {
                                                                                                                                                                                    eventId = extras.get("id_event").toString();
                                                                                                                                                                                    eventTitle = extras.get("title_event").toString();
                                                                                                                                                                                    eventDate = extras.get("date_event").toString();
                                                                                                                                                                                    eventTime = extras.get("time_event").toString();
                                                                                                                                                                                    eventType = extras.get("type_event").toString();
                                                                                                                                                                                    currency = extras.get("currency").toString();
                                                                                                                                                                                    eventImageUrl = extras.get("img_event").toString();
                                                                                                                                                                                    reminderLink = extras.get("link_reminder").toString();
                                                                                                                                                                                    firstName = extras.get("first_name").toString();
                                                                                                                                                                                    lastName = extras.get("last_name").toString();
                                                                                                                                                                                    email = extras.get("email").toString();
                                                                                                                                                                                    phone = extras.get("phone").toString();

                                                                                                                                                                                    customerTitle = extras.get("c_title").toString();
                                                                                                                                                                                    customerRole = extras.get("c_role").toString();
                                                                                                                                                                                    customerCompany= extras.get("c_company").toString();
                                                                                                                                                                                    customerJobTitle = extras.get("c_jobtitle").toString();
                                                                                                                                                                                }

                                                                                                                                                                                // Both references are generated once here and reused
                                                                                                                                                                                // by every placeOrder on this screen.
                                                                                                                                                                                transactionRef = ClassLib.ramdon(9, "123456789", "");
                                                                                                                                                                                externalId = ClassLib.ramdon(20, "1234567890", "");

                                                                                                                                                                                this.loadingDialog = new ProgressDialog(this);
                                                                                                                                                                                this.loadingDialog.setCancelable(false);

                                                                                                                                                                                // The subtotal for this event is read from the
                                                                                                                                                                                // ticket table. All three price fields start equal
                                                                                                                                                                                // to it, so without a voucher the shown total is the
                                                                                                                                                                                // subtotal.
                                                                                                                                                                                this.totalPrice = this.ticketDb.getEventSubtotal(eventId);
                                                                                                                                                                                this.priceAfterVoucher = this.totalPrice;
                                                                                                                                                                                this.basePrice = this.totalPrice;

                                                                                                                                                                                this.viewHolder.layVoucher.setVisibility(View.GONE);
                                                                                                                                                                                this.viewHolder.tvVoucherLabel.setVisibility(View.GONE);

                                                                                                                                                                                // The fee starts at zero in the order currency. The
                                                                                                                                                                                // PriceTextWatcher is added only after this setText,
                                                                                                                                                                                // so the initial value does not trigger it, and
                                                                                                                                                                                // later fee changes do.
                                                                                                                                                                                this.viewHolder.tvFee.setText(ClassLib.formatCurrencyWithCurrencyCode( 0f, currency));
                                                                                                                                                                                this.viewHolder.tvFee.addTextChangedListener(new PriceTextWatcher(this));

                                                                                                                                                                                // The event image gets a placeholder and an error
                                                                                                                                                                                // image. The memory cache is skipped while every
                                                                                                                                                                                // version is kept on disk. The request is then given
                                                                                                                                                                                // to CommonUtils.applyCircleCrop before being loaded
                                                                                                                                                                                // into the view.
                                                                                                                                                                                CommonUtils.applyCircleCrop(Glide.with(getApplicationContext()).load(eventImageUrl)
                                                                                                                                                                                        .apply(((((RequestOptions.placeholderOf(R.drawable.placeholder_obtalor))
                                                                                                                                                                                        .error(R.drawable.placeholder_obtalor)).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true)).centerCrop()))
                                                                                                                                                                                        .into(this.viewHolder.ivEvent);

                                                                                                                                                                                this.viewHolder.tvTitleEvent.setText(eventTitle);
                                                                                                                                                                                this.viewHolder.tvDateEvent.setText(eventDate);
                                                                                                                                                                                this.viewHolder.tvTimeEvent.setText(eventTime);
                                                                                                                                                                                // capitizeString is applied to the event type before
                                                                                                                                                                                // display.
                                                                                                                                                                                this.viewHolder.tvTypeEvent.setText(ClassLib.capitizeString(eventType));
                                                                                                                                                                                this.viewHolder.tvPriceTotal.setText(ClassLib.formatCurrencyWithCurrencyCode(this.totalPrice, currency));

                                                                                                                                                                                // Until a method is chosen, the selected-method icon
                                                                                                                                                                                // and the disabled overlay are hidden, and the
                                                                                                                                                                                // enabled choose-payment row opens the method list.
                                                                                                                                                                                this.viewHolder.ivPaymentSelected.setVisibility(View.GONE);
                                                                                                                                                                                this.viewHolder.layChoosePayment.setEnabled(true);
                                                                                                                                                                                this.viewHolder.layChoosePaymentDisable.setVisibility(View.GONE);
                                                                                                                                                                                this.viewHolder.layChoosePayment.setOnClickListener(new PaymentActionClickListener(this, 0));
                                                                                                                                                                                this.viewHolder.btnPayNow.setOnClickListener(new PaymentActionClickListener(this, 1));

                                                                                                                                                                                new ArrayList();
                                                                                                                                                                                this.viewHolder.rvOrderTicket.setHasFixedSize(true);
                                                                                                                                                                                LinearLayoutManager layoutManager = new LinearLayoutManager(this.viewHolder.rvOrderTicket.getContext(), LinearLayoutManager.VERTICAL, false);
                                                                                                                                                                                this.viewHolder.rvOrderTicket.setLayoutManager(layoutManager);
                                                                                                                                                                                // This local list, not the ticketItems field, feeds
                                                                                                                                                                                // the order summary adapter. The field is left
                                                                                                                                                                                // unchanged.
                                                                                                                                                                                ArrayList ticketItems = this.ticketDb.getEventTicketSummaries();
                                                                                                                                                                                OrderSummaryAdapter orderAdapter = new OrderSummaryAdapter(this, ticketItems, this.currency, 0);
                                                                                                                                                                                this.viewHolder.rvOrderTicket.setAdapter(orderAdapter);

                                                                                                                                                                                this.viewHolder.layAddVoucher.setOnClickListener(new PaymentActionClickListener(this, 2));
                                                                                                                                                                                this.viewHolder.ivBack.setOnClickListener(new PaymentActionClickListener(this, 3));
                                                                                                                                                                                // The early return is the only way past the
                                                                                                                                                                                // NullPointerException below. Any missing view falls
                                                                                                                                                                                // through to it.
                                                                                                                                                                                return;
                                                                                                                                                                            }
                                                                                                                                                                            viewId = R.id.web_view;
                                                                                                                                                                        } else {
                                                                                                                                                                            viewId = R.id.tv_voucher_title;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        viewId = R.id.tv_voucher_nominal;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    viewId = R.id.tv_voucher_name;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                viewId = R.id.tv_voucher_label;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            viewId = R.id.tv_type_event;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        viewId = R.id.tv_title_event;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    viewId = R.id.tv_time_event;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                viewId = R.id.tvPriceTotal;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            viewId = R.id.tv_pesan;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        viewId = R.id.tv_name_payment_selected;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    viewId = R.id.tv_nama_masakan;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                viewId = R.id.tv_head;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            viewId = R.id.tvFee;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        viewId = R.id.tv_date_event;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    viewId = R.id.tv_countdown;
                                                                                                                }
                                                                                                            } else {
                                                                                                                viewId = R.id.tv_choose_payment;
                                                                                                            }
                                                                                                        } else {
                                                                                                            viewId = R.id.tv_add_voucher;
                                                                                                        }
                                                                                                    } else {
                                                                                                        viewId = R.id.toolbar3;
                                                                                                    }
                                                                                                } else {
                                                                                                    viewId = R.id.toolbar;
                                                                                                }
                                                                                            } else {
                                                                                                viewId = R.id.rvOrderTicket;
                                                                                            }
                                                                                        } else {
                                                                                            viewId = R.id.linearLayout1;
                                                                                        }
                                                                                    } else {
                                                                                        viewId = R.id.lay_voucher;
                                                                                    }
                                                                                } else {
                                                                                    viewId = R.id.lay_tidak_ada;
                                                                                }
                                                                            } else {
                                                                                viewId = R.id.lay_load;
                                                                            }
                                                                        } else {
                                                                            viewId = R.id.lay_kirim;
                                                                        }
                                                                    } else {
                                                                        viewId = R.id.lay_footer;
                                                                    }
                                                                } else {
                                                                    viewId = R.id.lay_countdown;
                                                                }
                                                            } else {
                                                                viewId = R.id.lay_choose_payment_disable;
                                                            }
                                                        } else {
                                                            viewId = R.id.layChoosePayment;
                                                        }
                                                    } else {
                                                        viewId = R.id.lay_add_voucher;
                                                    }
                                                } else {
                                                    viewId = R.id.lay_adad;
                                                }
                                            } else {
                                                viewId = R.id.lay_ada;
                                            }
                                        } else {
                                            viewId = R.id.iv_voucher;
                                        }
                                    } else {
                                        viewId = R.id.iv_payment_selected;
                                    }
                                } else {
                                    viewId = R.id.iv_event;
                                }
                            } else {
                                viewId = R.id.iv_back;
                            }
                        } else {
                            viewId = R.id.img_no_data;
                        }
                    } else {
                        viewId = R.id.img_koneksi_lost;
                    }
                } else {
                    viewId = R.id.cv_reload;
                }
            }

        }
        // viewId holds the first missing view's id. getResourceName turns it into a full resource
        // name, so the message names the view directly instead of showing a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }


    /**
     * Timers are cancelled before the databases are closed. Otherwise polling or a countdown
     * firing late could reach a closed database. After this point showPaymentInstructions and
     * showOrderCompleted return early via isDestroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        cancelTimers();
        ticketDb.database.close();
        voucherDb.database.close();
    }

    /**
     * Replaces the current popup with the payment-complete summary for the given order. orderTotal
     * must be a numeric string, since it is parsed with Float.valueOf, and orderDate is formatted
     * by ClassLib.format_date2.
     */
    public final void showPaymentComplete(String orderNumber, String orderTitle, String orderDate, String orderTotal) {
        if (paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }

        AlertDialog.Builder paymentCompleteBuilder = new AlertDialog.Builder(PaymentMethod.this, R.style.MyDialog);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View paymentCompleteView = CommonUtils.inflateAndBind(layoutInflater, R.layout.dialog_payment_complete, null, paymentCompleteBuilder, false);

        paymentDialog = paymentCompleteBuilder.create();

        TextView tvDatePayment = paymentCompleteView.findViewById(R.id.tv_date_payment);
        TextView tvTotalPayment = paymentCompleteView.findViewById(R.id.tv_total_price);
        TextView tvOrderNumber = paymentCompleteView.findViewById(R.id.tv_id_order);
        TextView tvOrderTitle = paymentCompleteView.findViewById(R.id.tv_title_order);
        TextView tvViewOrderDetail = paymentCompleteView.findViewById(R.id.tv_view_detail_order);
        TextView tvOrderDate = paymentCompleteView.findViewById(R.id.tv_date_event);
        ImageView ivClose = paymentCompleteView.findViewById(R.id.iv_close);

        String formattedPaymentDate = ClassLib.format_date2(orderDate);
        tvDatePayment.setText(formattedPaymentDate);

        float totalAmount = Float.valueOf(orderTotal).floatValue();
        tvTotalPayment.setText(ClassLib.formatCurrencyWithCurrencyCode(totalAmount, currency));

        tvOrderNumber.setText(orderNumber);
        tvOrderTitle.setText(orderTitle);

        // The event date row from the shared layout is hidden, because this summary shows the
        // payment date instead.
        tvOrderDate.setVisibility(View.GONE);

        // The view-order link is given the order number so the listener can open that order. The
        // close icon goes through PaymentActionClickListener.
        tvViewOrderDetail.setOnClickListener(new ActionClickListener(PaymentMethod.this, 4, orderNumber));
        ivClose.setOnClickListener(new PaymentActionClickListener(PaymentMethod.this, 12));

        paymentDialog.show();
    }

    /**
     * Checks isShowing first, so it can be called when no loading dialog is up.
     */
    public final void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends the order for the chosen method. It copies the screen's two references, re-reads the
     * three payment codes from prefs and picks the endpoint from pgType. It then shows the loading
     * dialog and queues an EwalletOrderRequest carrying currencyType.
     */
    public final void placeOrder(String currencyType)
    {
        String endpointUrl = "";

        orderRef = transactionRef;
        externalRef = externalId;

        bankCode = prefs.getString("bank_code", "");

        pgType = prefs.getString("code_pg_type", "");

        payCategory = prefs.getString("code_category_payget", "");

        // "xd" selects the card-SDK order URL and "mt" selects the base URL with "dd" appended.
        // For any other value, including the empty string set in onCreate, endpointUrl stays ""
        // and is still passed to the request.
        if (pgType.equals("xd")) {
            endpointUrl = Config.URL_GALNOREN_ORDER;
        }

        if (pgType.equals("mt")) {
            endpointUrl = Config.URL_MT_ORDER_BASE + "dd";
        }

        loadingDialog.setMessage("Ordering ...");
        showLoading();

        // Two PaymentResponseHandler instances with different codes are passed, so one class
        // serves both reply paths of this request. EwalletOrderRequest also receives this activity
        // and can read the fields set above.
        EwalletOrderRequest orderRequest = new EwalletOrderRequest(this, endpointUrl,
                new PaymentResponseHandler(this, 2),
                new PaymentResponseHandler(this, 3), currencyType);

        VolleySingleton.getInstance(this).addToRequestQueue(orderRequest);
    }




    /**
     * Closes the current popup first so the loading dialog is not shown behind it. It then queues
     * a ProcessPaymentRequest carrying balanceType, whose replies go to two PaymentResponseHandler
     * instances.
     */
    public final void processPayment(String balanceType) {
        if (paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }

        loadingDialog.setMessage("Processing ...");
        showLoading();

        ProcessPaymentRequest processRequest = new ProcessPaymentRequest(this, Config.URL_PROCESS_PAYMENT,
                new PaymentResponseHandler(this, 15),
                new PaymentResponseHandler(this, 16), balanceType);

        VolleySingleton.getInstance(this).addToRequestQueue(processRequest);
    }



    /**
     * JavaScript is enabled and the DialogWebViewClient is set before loadUrl, so the first page
     * and every redirect after it pass through that client.
     */
    public final void loadPaymentWebView(String paymentUrl){
        viewHolder.webView.getSettings().setJavaScriptEnabled(true);
        viewHolder.webView.setWebViewClient(new DialogWebViewClient(this, 9));
        viewHolder.webView.loadUrl(paymentUrl);
    }

    /**
     * Checks isShowing first so repeated calls from back-to-back requests show the dialog once.
     */
    public final void showLoading() {
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * Starts the repeating status check unless it is already running. pollingActive is set before
     * scheduling, so a second call made meanwhile is ignored.
     */
    public final void startStatusPolling() {
        if (!this.pollingActive) {
            this.pollingActive = true;
            // The Handler is bound to the looper of the calling thread. java.util.Timer runs its
            // task on its own thread, so the task is given this handler to reach the calling
            // thread.
            Handler handler = new Handler();
            this.pollTimer = new Timer();
            // Runs immediately, then every 5 seconds until cancelTimers().
            HandlerPostTask task = new HandlerPostTask(this,9, handler);
            this.pollTimer.schedule(task, 0L, 5000L);
        }
    }

    /**
     * Stops everything that fires on a schedule: the status poll, both flagged countdowns and the
     * dialog countdown. Each part is cleared after stopping, so calling this again, as
     * onBackPressed followed by onDestroy does, does nothing more.
     */
    public final void cancelTimers() {
        if (this.pollingActive) {
            // cancel stops future runs and purge drops the cancelled task from the timer's queue.
            // The Timer is then finished, which is why startStatusPolling builds a new one.
            this.pollTimer.cancel();
            this.pollTimer.purge();
            this.pollingActive = false;
        }
        if (this.countdownActive) {
            this.countdownTask.cancel();
            this.countdownActive = false;
        }
        if (this.secondaryCountdownActive) {
            this.secondaryCountdownTask.cancel();
            this.secondaryCountdownActive = false;
        }
        if (this.dialogCountdownTask != null) {
            this.dialogCountdownTask.cancel();
            this.dialogCountdownTask = null;
        }
    }

    /**
     * Keeps at most one dialog countdown. The earlier one is cancelled before the new one is
     * created, so a dismissed dialog's TextView stops being updated. millis comes from the 60 × 60
     * × 1000 scaling done by the callers.
     */
    private void startDialogCountdown(long millis, TextView tv, LinearLayout lay) {
        if (this.dialogCountdownTask != null) {
            this.dialogCountdownTask.cancel();
        }
        this.dialogCountdownTask = new PaymentCountdownTimer(millis, tv, lay, 1);
        this.dialogCountdownTask.start();
    }

    /**
     * Nothing is restarted on resume. Timers stopped by cancelTimers stay stopped until a start
     * method is called again.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Timers are not stopped on stop. Polling and countdowns keep running while the screen is in
     * the background and end only through cancelTimers.
     */
    @Override
    public final void onStop() {
        super.onStop();
    }
}
