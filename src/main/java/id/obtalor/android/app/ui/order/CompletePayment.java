/*
 * Loads the payment of one order and keeps the screen in step with it. onCreate reads the order id
 * and type from the intent and the user's id and token from preferences, then calls load().
 * Requests go through the shared Volley queue, and their results come back through
 * PaymentResponseListener and CallbackDispatcher instances that hold this activity and tell their
 * jobs apart by number. The fields are public so those listeners can read and set them. A payment
 * countdown, a time-left countdown and a poll timer may run, and onClose, reached from onDestroy,
 * stops all three.
 */
package id.obtalor.android.app.ui.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Timer;

import app.callback2.CallbackDispatcher;
import app.callbacks.UiCountdownTimer;
import app.order.ExpenseOrderRequest;
import app.order.MobileBankPaymentRequest;
import app.order.PaymentActionListener;
import app.order.PaymentClickListener;
import app.order.PaymentCountdownTimer;
import app.order.PaymentOrderRequest;
import app.order.PaymentResponseListener;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelInstructions;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * Finishes paying a pending order of any type: shows its virtual account / QR / e-wallet / card
 * payment (PaymentResponseListener 0), pays by e-wallet (2), by card token (PaymentTokenCallback 3
 * then 4) and polls the order's status until it is paid (CallbackDispatcher 18).
 */
public class CompletePayment extends AppCompatActivity {
    public static final String TAG = "CompletePayment";
    public static final String galnorenPublicKey = Config.GALNOREN_KEY;

    public Views binding;
    public ProgressDialog progressDialog;
    public AlertDialog paymentDialog;
    public AlertDialog creditCardDialog;
    public AlertDialog dialog;
    public BottomSheetDialog bottomSheet;
    /**
     * startCountdown points both countdown fields at the same timer object. finishPayment and
     * onClose cancel it through countdownTimer.
     */
    public PaymentCountdownTimer countdownTimer;
    public PaymentCountdownTimer countDownTimer;
    public UiCountdownTimer timeLeftCountdown;
    /**
     * This class never creates the timer, it only cancels it, so it may be null.
     */
    public Timer pollTimer;
    public final ArrayList<ModelInstructions> instructionList = new ArrayList<>();
    public String idOrder = "";
    public String typeOrder = "";
    public String type = "";
    public String idUser = "";
    public String keyUser = "";
    /**
     * Used by showPaidOrder to format the paid total.
     */
    public String currency = "IDR";
    public String totalAmount = "0";
    public String amount = "0";
    public String status = "0";
    public String paymentStatus = "0";
    public String bankCode = "";
    public String mobileNumber = "";
    public String paymentToken = "";
    public double paymentLimit;
    /**
     * Holds the last value passed to startCountdown, which is in hours.
     */
    public double timerMinutes;
    /**
     * Set by the first startCountdown call and not cleared in this class, so later calls start no
     * new timer.
     */
    public boolean timerStarted;
    public boolean isCheckingStatus;
    public boolean isProcessing;
    public boolean shouldAuthenticate;

    /** The views of activity_complete_payment that the listeners use. */
    public static final class Views {
        public final View layoutLoading, layoutMain, layoutContent, layoutError, layoutOrder, layoutPaid;
        public final View layoutVa, layoutPay, layoutInfo, btnPay, btnRetry, btnViewDetail;
        public final TextView tvErrorTitle, tvErrorMessage, tvPaymentName, tvVaNumber, tvAction, tvTotalPrice, countdownText;
        public final ImageView ivPaymentLogo;
        public final RecyclerView rvInstructions;

        Views(View root) {
            layoutLoading = root.findViewById(R.id.lay_load);
            layoutMain = root.findViewById(R.id.lay_main);
            layoutContent = root.findViewById(R.id.lay_content);
            layoutError = root.findViewById(R.id.lay_tidak_ada);
            layoutOrder = root.findViewById(R.id.lay_order);
            layoutPaid = root.findViewById(R.id.lay_paid);
            layoutVa = root.findViewById(R.id.lay_va);
            layoutPay = root.findViewById(R.id.lay_pay);
            layoutInfo = root.findViewById(R.id.lay_info);
            btnPay = root.findViewById(R.id.btn_pay);
            btnRetry = root.findViewById(R.id.btn_reload);
            btnViewDetail = root.findViewById(R.id.btn_view_detail);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            tvPaymentName = root.findViewById(R.id.tv_payment_name);
            tvVaNumber = root.findViewById(R.id.tv_va_number);
            tvAction = root.findViewById(R.id.tv_action);
            tvTotalPrice = root.findViewById(R.id.tv_total_price);
            countdownText = root.findViewById(R.id.tv_countdown);
            ivPaymentLogo = root.findViewById(R.id.iv_payment_logo);
            rvInstructions = root.findViewById(R.id.rv_instructions);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_payment);
        // The views are looked up after setContentView; before it, findViewById would find
        // nothing.
        binding = new Views(findViewById(android.R.id.content));
        // If the extra is missing, String.valueOf gives the text "null", not a null reference.
        idOrder = String.valueOf(getIntent().getStringExtra("id_order"));
        // type and typeOrder start with the same value.
        type = typeOrder = String.valueOf(getIntent().getStringExtra("type"));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        idUser = prefs.getString(Config.USER_ID_KEY, "");
        keyUser = prefs.getString(Config.TOKEN_KEY, "");
        progressDialog = new ProgressDialog(this);
        // All three dialog fields begin as one shared dialog. showOvoPayment later replaces only
        // paymentDialog.
        paymentDialog = creditCardDialog = dialog = new AlertDialog.Builder(this).create();
        bottomSheet = new BottomSheetDialog(this);
        binding.rvInstructions.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(new PaymentClickListener(this, 0));
        // Retry runs load() again, which clears the old instructions first.
        binding.btnRetry.setOnClickListener(v -> load());
        load();
    }

    public void load() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutError.setVisibility(View.GONE);
        // Cleared before each request so that a retry does not add to the instructions of the
        // previous load.
        instructionList.clear();
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new PaymentOrderRequest(this,
                Config.urlCompletePayment, new PaymentResponseListener(this, 0), new PaymentResponseListener(this, 1)));
    }

    /** Pays the order from the e-wallet of this phone number (OVO) or its checkout page. */
    public void payWithEwallet(String mobile) {
        // showLoading shows the progress dialog only if it is not already showing, so repeated
        // taps do not stack it.
        showLoading();
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new MobileBankPaymentRequest(this,
                Config.urlPayEwallet, new PaymentResponseListener(this, 2), new PaymentResponseListener(this, 3), mobile));
    }

    /** The OVO phone number was confirmed in its dialog. */
    public void payWithOvo(String mobile) {
        // The number is kept before the confirm dialog is dismissed and the payment request is
        // queued.
        mobileNumber = mobile;
        paymentDialog.dismiss();
        payWithEwallet(mobile);
    }

    /** OVO asks the user to confirm in its app within the time left (hours): the countdown runs meanwhile. */
    public void showOvoPayment(double limitHours) {
        // The old dialog is dismissed before the field is reassigned; otherwise it would stay on
        // screen with nothing referring to it.
        paymentDialog.dismiss();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ovo_waiting, null);
        // Not cancelable, so back or an outside tap does not close it; only the close icon's
        // listener (code 7) does.
        paymentDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        startCountdown(limitHours, view.findViewById(R.id.tv_countdown));
        view.findViewById(R.id.iv_close).setOnClickListener(new PaymentClickListener(this, 7));
        paymentDialog.show();
    }

    /** Counts down the payment time, given in hours as payment_limit is (the status is polled meanwhile). */
    public void startCountdown(double limitHours, TextView clock) {
        // timerMinutes is updated even when a timer already runs; that running timer keeps its
        // first length.
        timerMinutes = limitHours;
        if (timerStarted) {
            return;
        }
        timerStarted = true;
        // Hours become milliseconds, for example 0.5 × 60 × 60 × 1000 = 1,800,000 ms. The long
        // cast drops any fraction of a millisecond.
        countdownTimer = countDownTimer = new PaymentCountdownTimer(this, (long) (limitHours * 60 * 60 * 1000), clock, 1);
        countdownTimer.start();
    }

    public void openDeeplink(String url) {
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Asks for the order's status; flag "1" (time is up) closes the screen if still unpaid. */
    public void updateStatus(String flag) {
        // While the flag is set, calls return at once, so at most one status request is queued
        // from here until the flag is cleared elsewhere.
        if (isCheckingStatus) {
            return;
        }
        isCheckingStatus = true;
        // The flag travels with the dispatcher (code 18) to whoever handles the status; listener 6
        // gets the request's error.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new ExpenseOrderRequest(this,
                Config.urlPaymentStatus, new CallbackDispatcher(this, 18, flag), new PaymentResponseListener(this, 6)));
    }

    public void onCountdownFinish() {
        // The end of the countdown only stops the polling; it neither asks for the status nor
        // closes the screen itself.
        handleExpiredCheck();
    }

    /** Stops the status polling. */
    public void handleExpiredCheck() {
        if (pollTimer != null) {
            // A cancelled java.util.Timer drops its scheduled tasks and cannot be scheduled again;
            // polling would need a new Timer.
            pollTimer.cancel();
        }
    }

    public void finishPayment() {
        // Both status fields are marked "1" before the timers are stopped.
        status = paymentStatus = "1";
        handleExpiredCheck();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Dismisses whichever dialog paymentDialog currently refers to.
        paymentDialog.dismiss();
    }

    /** The order is paid: the paid panel, with the way to its detail. */
    public void showPaidOrder(String orderId, String title, String datePaid, String totalPayment) {
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutPaid.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_paid_title)).setText(title);
        ((TextView) findViewById(R.id.tv_paid_date)).setText(datePaid);
        ((TextView) findViewById(R.id.tv_paid_total)).setText(ClassLib.formatCurrencyWithCurrencyCode(ClassLib.konv_string_float(totalPayment), currency));
        // The detail button's listener carries this order's id and action code 2.
        binding.btnViewDetail.setOnClickListener(new PaymentActionListener(this, orderId, 2));
    }

    public void showEmptyState() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutMain.setVisibility(View.VISIBLE);
        binding.layoutError.setVisibility(View.VISIBLE);
        // An empty result offers no retry, unlike a failed load.
        binding.btnRetry.setVisibility(View.GONE);
        binding.tvErrorTitle.setText(R.string.no_data_found);
        binding.tvErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    public void showLoading() {
        // The isShowing check means calling showLoading twice leaves a single dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    /** Leaving the screen stops the countdowns and the polling. */
    public void onClose() {
        // Each of the three timers is stopped only if it exists, so this is also safe before any
        // of them has started.
        handleExpiredCheck();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (timeLeftCountdown != null) {
            timeLeftCountdown.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The timers are stopped before the activity is torn down, so none of them ticks against
        // its views afterwards.
        onClose();
        super.onDestroy();
    }
}
