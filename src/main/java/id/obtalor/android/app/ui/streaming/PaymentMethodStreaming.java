/*
 * Runs a streaming order's checkout. onCreate clears the saved payment-method choice, reads the
 * product and contact extras, makes the order ids, wires the controls to
 * PaymentMethodClickListener and loads the product. Listener classes such as
 * PaymentResponseHandler, PaymentValidationListener and PaymentTokenCallback then call back into
 * the public methods: placeOrder and processPayment queue Volley requests, the dialog methods show
 * a phone entry, a pay-code panel, a card token request or a completion screen, and
 * loadPaymentMethods checks the payment status. Status polling and the two countdowns each start
 * once, guarded by a boolean flag. stopTimers cancels whichever are running and is called from
 * finishPayment, back and onDestroy.
 */
package id.obtalor.android.app.ui.streaming;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeContentAdapter;
import app.binding.ActivityPaymentMethodStreamingBinding;
import app.callback2.CallbackDispatcher;
import app.certificate.ActionClickListener;
import app.hotel.listeners.PaymentTokenCallback;
import app.hotel.listeners.PaymentValidationListener;
import app.merchant.profile.MobileOrderRequest;
import app.merchant.profile.ExpenseOrderRequest;
import app.merchant.profile.PaymentCountdownTimer;
import app.merchant.profile.PaymentDialogClickListener;
import app.merchant.profile.PaymentMethodClickListener;
import app.merchant.profile.PaymentResponseHandler;
import app.merchant.profile.ProductRequest;
import app.merchant.profile.StreamingOrderRequest;
import app.service.LocalDatabaseAccess;
import app.util.StringUtils;
import app.webdialog.DialogWebViewClient;

import com.bumptech.glide.Glide;
import com.galnoren.Galnoren;
import com.galnoren.Models.Card;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import network.VolleySingleton;
import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * Pays a streaming voucher order: shows the product and total, lets the user choose a payment
 * method, places the order for the chosen gateway and category, and drives the payment dialogs,
 * countdowns and status polling (the streaming counterpart of PaymentMethodExpen).
 */
public class PaymentMethodStreaming extends AppCompatActivity {
    public static final String TAG = "PaymentMethodStreaming";
    /**
     * Public key given to the card library when showPaymentResult tokenizes a card.
     */
    public static final String galnorenPublicKey = Config.GALNOREN_API_KEY;
    /** The card token id, set by PaymentTokenCallback and sent by PaymentOrderRequest. */
    public static String sharedGalnorenKey = "";

    public ActivityPaymentMethodStreamingBinding binding;
    public AppPreferences prefs;
    public SharedPreferences.Editor editor;
    public ProgressDialog progressDialog;
    public AlertDialog dialog;
    public AlertDialog secondaryDialog;
    public BottomSheetDialog sessionManager;
    public RecyclerView methodRecycler;
    public LocalDatabaseAccess orderManager;
    /**
     * Both fields are final, so the references stay fixed for the screen's life and changes happen
     * in place. instructionList is handed to the instruction adapter in showPaymentInfo.
     */
    public final ArrayList paymentMethodList = new ArrayList<>();
    public final ArrayList instructionList = new ArrayList<>();

    /**
     * Read from preferences in onCreate; each is empty when its key is absent.
     */
    public String authToken = "";
    public String clientId = "";
    /**
     * Filled from preferences in placeOrder, under the same keys that onCreate clears.
     */
    public String bankCode = "";
    public String paymentCategory = "";
    public String paymentGatewayType = "";
    /**
     * Card details that showPaymentResult packs into a Card; they stay empty until something else
     * sets them.
     */
    public String cardNumber = "";
    public String cardExpMonth = "";
    public String cardExpYear = "";
    public String cardCvn = "";

    public String productId = "";
    public String contactTitle = "";
    public String contactFirstName = "";
    public String contactLastName = "";
    public String contactEmail = "";
    public String contactPhone = "";
    /**
     * Parsed from the total_payment extra, with "0" as the fallback. It is used for the total
     * label and as the token amount.
     */
    public Integer paymentAmount = 0;

    /** id_order and id_request of this screen's order, made once and copied to previous* (which the status check reads). */
    public String referenceId = "";
    public String transactionId = "";
    public String previousReferenceId = "";
    public String previousTransactionId = "";
    public String idOrder = "";
    public String mobileNumber = "";
    public String pendingOrderStatus = "";

    public String title = "";
    public String paymentName = "";
    public String totalAmount = "";
    public String paymentImage = "";
    public String qrString = "";
    public String vaNumber = "";
    /**
     * showPaymentInfo scales this by 60, 60 and 1000 to get the countdown length.
     */
    public double timeLeft;
    public double paymentLimit;
    public String paymentStatus = "";

    /**
     * Each flag records whether its timer is running. The start methods check their flag so a
     * second call starts no duplicate, and stopTimers checks each flag so it cancels only what was
     * started.
     */
    public boolean isCheckingStatus = false;
    public boolean isPollingActive = false;
    public PaymentCountdownTimer pollingCountdown;
    public boolean isOvoCountdownRunning = false;
    public PaymentCountdownTimer ovoCountdown;
    public boolean isStatusPolling = false;
    /**
     * Non-null only after startPolling has run; stopTimers touches it only while isStatusPolling
     * is true.
     */
    public Timer statusTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentMethodStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These empty dialogs let the isShowing checks in dismissSheet and finishPayment work
        // before any real dialog exists. newDialog and showOvoPayment later replace them.
        dialog = new AlertDialog.Builder(this).create();
        secondaryDialog = new AlertDialog.Builder(this).create();
        sessionManager = new BottomSheetDialog(this);
        progressDialog = new ProgressDialog(this);
        // The progress dialog is not cancelable, so it stays up until hideLoading or a handler
        // dismisses it.
        progressDialog.setCancelable(false);

        // The local store opened here is closed in onDestroy; onRequestSuccess clears its table
        // after a card payment.
        orderManager = new LocalDatabaseAccess(this, 7);
        orderManager.open();

        prefs = new AppPreferences(this, Config.PREF_NAME);
        editor = new PrefsEditor(prefs);
        // The chosen method is cleared, so a method picked on an earlier order isn't reused.
        editor.putString("bank_code", "");
        editor.putString("code_pg_type", "");
        editor.putString("code_category_payget", "");
        editor.apply();
        // Auth key and user id for the requests.
        authToken = prefs.getString(Config.KEY_API_KEY, "");
        clientId = prefs.getString(Config.KEY_ID_USER, "");

        Bundle extras = getIntent().getExtras();
        // Without extras the contact fields keep their empty defaults and paymentAmount stays 0.
        if (extras != null) {
            productId = extras.getString("id_product", "");
            contactTitle = extras.getString("contact_title", "");
            contactFirstName = extras.getString("contact_first_name", "");
            contactLastName = extras.getString("contact_last_name", "");
            contactEmail = extras.getString("contact_email", "");
            contactPhone = extras.getString("contact_phone", "");
            paymentAmount = ClassLib.konv_str_int(extras.getString("total_payment", "0"));
        }

        // The ids are made once per screen and copied to the previous* pair. placeOrder copies
        // them again before each order, so a repeated order carries the same ids.
        referenceId = ClassLib.ramdon(9, "123456789", "");
        transactionId = ClassLib.ramdon(20, "1234567890", "");
        previousReferenceId = referenceId;
        previousTransactionId = transactionId;

        // The fee starts at "Rp 0" and the total shows the formatted paymentAmount.
        binding.tvFee.setText("Rp 0");
        binding.tvTotalPayment.setText("Rp " + ClassLib.currencyFormat(String.valueOf(paymentAmount)));
        // The selected-method icon stays hidden until a method is shown there.
        binding.ivSelectedMethod.setVisibility(View.GONE);

        // One listener class serves these four controls, each with its own action code.
        binding.ivBack.setOnClickListener(new PaymentMethodClickListener(this, 3));
        binding.paymentMethodView.setOnClickListener(new PaymentMethodClickListener(this, 0));
        binding.layAddVoucher.setOnClickListener(new PaymentMethodClickListener(this, 1));
        binding.btnPayNow.setOnClickListener(new PaymentMethodClickListener(this, 2));
        binding.btnRetry.setOnClickListener(v -> loadProduct());
        loadProduct();
    }

    /** The product being paid; PaymentResponseHandler 2 shows it, 3 shows the connection error. */
    public final void loadProduct() {
        // Only the loading panel is shown. The footer with the pay button stays hidden until
        // handler 2 or 3 switches the panels.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutFooter.setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new ProductRequest(this,
                Config.URL_DETAIL_STREAMING, new PaymentResponseHandler(this, 2), new PaymentResponseHandler(this, 3)));
    }

    /**
     * The retry button stays visible so the user can call loadProduct again.
     */
    public final void showDataError() {
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutFooter.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnRetry.setVisibility(View.VISIBLE);
        binding.tvErrorTitle.setText(R.string.no_data_found);
        binding.tvErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    public final void showProgress() {
        // show is called only when the dialog is hidden, so overlapping request paths leave a
        // single progress dialog up.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    public final void hideLoading() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public final void dismissSheet() {
        // Closes only the current dialog field; secondaryDialog and the bottom sheet are left
        // alone.
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /** E-wallet order (placed with the given mobile number); the answer goes to PaymentResponseHandler 14. */
    public final void placeOrder(String phoneNumber) {
        // The ids are copied again before each order, so the status check reads the ids this order
        // was sent with.
        previousReferenceId = referenceId;
        previousTransactionId = transactionId;
        // The method choice is read fresh from preferences on each order.
        bankCode = prefs.getString("bank_code", "");
        paymentGatewayType = prefs.getString("code_pg_type", "");
        paymentCategory = prefs.getString("code_category_payget", "");
        String url = "";
        // The endpoint is chosen by gateway type. For any type other than these two, url stays
        // empty.
        if (paymentGatewayType.equals("xd")) {
            url = Config.URL_EWALLET_PAYMENT_XD;
        } else if (paymentGatewayType.equals("mt")) {
            url = Config.URL_EWALLET_PAYMENT_MT;
        }
        progressDialog.setMessage("Ordering ...");
        showProgress();
        VolleySingleton.getInstance(this).addToRequestQueue(new MobileOrderRequest(this, url,
                new PaymentResponseHandler(this, 14), new PaymentResponseHandler(this, 15), phoneNumber));
    }

    /** Pays the placed order with an e-wallet; the answer goes to PaymentResponseHandler 0. */
    public final void processPayment(String phoneNumber) {
        // The phone dialog closes first so the progress dialog is not hidden behind it.
        dismissSheet();
        progressDialog.setMessage("Processing ...");
        showProgress();
        VolleySingleton.getInstance(this).addToRequestQueue(new ExpenseOrderRequest(this, Config.URL_PAYMENT_PROCESS,
                new PaymentResponseHandler(this, 0), new PaymentResponseHandler(this, 1), phoneNumber));
    }

    /** Closes the dialog shown and makes dialog anew from the given layout; returns the layout's view. */
    private View newDialog(int layout) {
        // Only the current dialog is closed. The new one uses the MyDialog style and is stored in
        // dialog, so dismissSheet acts on it; callers must still call dialog.show().
        dismissSheet();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View dialogView = StringUtils.inflateDialogView((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE),
                layout, null, builder, false);
        dialog = builder.create();
        return dialogView;
    }

    public final void showOvoPhoneDialog(int mode) {
        // The confirm button gets the phone field, the mode and action 4. The back icon gets
        // action 5.
        View dialogView = newDialog(R.layout.dialog_payment_ovo);
        EditText inputOvoPhone = dialogView.findViewById(R.id.et_ovo_phone);
        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        ImageView ivBack = dialogView.findViewById(R.id.iv_back);
        btnConfirm.setOnClickListener(new PaymentValidationListener(this, inputOvoPhone, mode, 4));
        ivBack.setOnClickListener(new PaymentMethodClickListener(this, 5));
        dialog.show();
    }

    /** Waits for the OVO app: the countdown runs for payment_limit (hours) and the status is polled. */
    public final void showOvoPayment(double hours) {
        // This dialog is built on secondaryDialog rather than dialog, with cancel off and the
        // close icon hidden, so dismissSheet does not close it; finishPayment does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_complete_ovo, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        secondaryDialog = builder.create();
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        TextView tvCountdown = dialogView.findViewById(R.id.tv_countdown);
        ivClose.setVisibility(View.INVISIBLE);
        // Polling is started on every call; startPolling's own flag keeps a second timer from
        // starting.
        startPolling();
        if (!isOvoCountdownRunning) {
            isOvoCountdownRunning = true;
            // For example, hours = 0.5 gives (long)(0.5 × 60 × 60 × 1000) = 1,800,000 ms.
            ovoCountdown = new PaymentCountdownTimer(this, (long) (hours * 60 * 60 * 1000), tvCountdown, 1);
            ovoCountdown.start();
            // The dialog is shown only together with a new countdown. A call made while a
            // countdown runs builds a dialog but does not show it.
            secondaryDialog.show();
        }
    }

    /** Opens the gateway's checkout page in the screen's web view (DialogWebViewClient 12). */
    public final void openDeeplink(String url) {
        // JavaScript is turned on before loading, and page events go to DialogWebViewClient mode
        // 12.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new DialogWebViewClient(this, 12));
        binding.webView.loadUrl(url);
    }

    /** The pay code (VA number, or the QR code for category "qrcode") with its instructions. */
    public final void showPaymentInfo(String category) {
        View dialogView = newDialog(R.layout.dialog_complete_payment);
        LinearLayout layCountdown = dialogView.findViewById(R.id.lay_countdown);
        TextView tvCountdown = dialogView.findViewById(R.id.tv_countdown);
        TextView tvPaymentName = dialogView.findViewById(R.id.tv_payment_name);
        TextView tvCodePayment = dialogView.findViewById(R.id.tv_code_payment);
        TextView tvCopy = dialogView.findViewById(R.id.tv_copy);
        TextView tvTotalPayment = dialogView.findViewById(R.id.tv_total_payment);
        RecyclerView rvInstructions = dialogView.findViewById(R.id.rv_instructions);
        ImageView ivPayment = dialogView.findViewById(R.id.iv_payment);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);

        layCountdown.setVisibility(View.VISIBLE);
        // The deadline countdown and the status polling start once, as for the web checkout.
        if (!isPollingActive) {
            isPollingActive = true;
            startPolling();
            // The countdown and polling start only on the first call; later calls rebuild the
            // dialog but leave the running timers alone.
            pollingCountdown = new PaymentCountdownTimer(this, (long) StringUtils.multiply(timeLeft, 60.0, 60.0, 1000.0), tvCountdown, 0);
            pollingCountdown.start();
        }
        tvPaymentName.setText(paymentName);
        // Any category other than exactly "qrcode" shows the VA number with a copy action,
        // ActionClickListener 18 on the code view.
        if (category.equals("qrcode")) {
            tvCodePayment.setText("QRIS");
            tvCopy.setText(getString(R.string.open_qr_code));
            tvCopy.setOnClickListener(new PaymentMethodClickListener(this, 8));
        } else {
            tvCodePayment.setText(vaNumber);
            tvCopy.setText(getString(R.string.copy));
            tvCopy.setOnClickListener(new ActionClickListener(this, 18, tvCodePayment));
        }
        tvTotalPayment.setText("Rp " + ClassLib.currencyFormat(totalAmount));
        Glide.with(getApplicationContext()).load(paymentImage).into(ivPayment);
        // The instruction rows come from instructionList through HomeContentAdapter mode 5.
        rvInstructions.setAdapter(new HomeContentAdapter(getApplicationContext(), instructionList, 5));
        ivClose.setOnClickListener(new PaymentMethodClickListener(this, 9));
        dialog.show();
    }

    /** Credit card: the card entered with the chosen method is tokenized (PaymentTokenCallback 4). */
    public final void showPaymentResult() {
        // A new client is built on each call. Tokenizing is asynchronous, and PaymentTokenCallback
        // 4 receives the result.
        Galnoren galnoren = new Galnoren(getApplicationContext(), galnorenPublicKey, this);
        progressDialog.setMessage("Loading ...");
        showProgress();
        Card card = new Card(cardNumber, cardExpMonth, cardExpYear, cardCvn);
        // The amount is sent as the decimal string of paymentAmount, in IDR.
        galnoren.createSingleUseToken(card, String.valueOf(paymentAmount), true, "IDR", new PaymentTokenCallback(this, 4));
    }

    /** The card payment went through: the order is done. */
    public final void onRequestSuccess() {
        // The local order table is cleared before the completion screen is shown.
        orderManager.clearNamedTable();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreenDialogStyle);
        View dialogView = StringUtils.inflateDialogView((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_order_completed, null, builder, false);
        // A local dialog, not the dialog field, so dismissSheet does not affect it; both listeners
        // receive it as their target.
        AlertDialog completedDialog = builder.create();
        TextView tvNameEvent = dialogView.findViewById(R.id.tv_name_event);
        TextView tvEmail = dialogView.findViewById(R.id.tv_email);
        TextView tvDateEvent = dialogView.findViewById(R.id.tv_date_event);
        TextView tvTimeEvent = dialogView.findViewById(R.id.tv_time_event);
        LinearLayout layNote = dialogView.findViewById(R.id.lay_note);
        Button btnViewOrder = dialogView.findViewById(R.id.btn_view_order);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Date now = new Date();
        tvNameEvent.setText(title);
        tvEmail.setText(contactEmail);
        // The order's date and time are the device's at completion, as on the experience payment screen.
        tvDateEvent.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(now) + " ");
        // Both texts come from the same Date, so the date and the time match.
        tvTimeEvent.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now));
        layNote.setVisibility(View.GONE);
        btnViewOrder.setOnClickListener(new PaymentDialogClickListener(this, completedDialog, 1));
        ivClose.setOnClickListener(new PaymentDialogClickListener(this, completedDialog, 2));
        completedDialog.show();
    }

    /** The status check found the order paid. */
    public final void showPaidOrder(String invoiceNo, String orderTitle, String datePaid, String value) {
        View dialogView = newDialog(R.layout.dialog_payment_complete);
        TextView tvDatePayment = dialogView.findViewById(R.id.tv_date_payment);
        TextView tvTotalPrice = dialogView.findViewById(R.id.tv_total_price);
        TextView tvIdOrder = dialogView.findViewById(R.id.tv_id_order);
        TextView tvTitleOrder = dialogView.findViewById(R.id.tv_title_order);
        TextView tvViewDetailOrder = dialogView.findViewById(R.id.tv_view_detail_order);
        TextView tvDateEvent = dialogView.findViewById(R.id.tv_date_event);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        // datePaid goes through ClassLib.format_date2 and value through currencyFormat. The event
        // date row is hidden for streaming orders.
        tvDatePayment.setText(ClassLib.format_date2(datePaid));
        tvTotalPrice.setText("Rp " + ClassLib.currencyFormat(value));
        tvIdOrder.setText(invoiceNo);
        tvTitleOrder.setText(orderTitle);
        tvDateEvent.setVisibility(View.GONE);
        // The detail link carries the invoice number to ActionClickListener 19.
        tvViewDetailOrder.setOnClickListener(new ActionClickListener(this, 19, invoiceNo));
        ivClose.setOnClickListener(new PaymentMethodClickListener(this, 11));
        dialog.show();
    }

    /** Asks the payment status of the placed order; flag "1" is the check at the end of the countdown. */
    public final void loadPaymentMethods(String flag) {
        // Only flag "1" shows the progress dialog. Polling passes "0", so the 5-second checks run
        // without it.
        if (flag.equals("1")) {
            progressDialog.setMessage("Loading ...");
            showProgress();
        }
        // Set before each request; this method never clears it.
        isCheckingStatus = true;
        // The flag is passed to CallbackDispatcher 17 with the answer, so the response side knows
        // which kind of check it received. Errors go to PaymentResponseHandler 17.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new StreamingOrderRequest(this,
                Config.URL_PAYMENT_STATUS, new CallbackDispatcher(this, 17, flag), new PaymentResponseHandler(this, 17)));
    }

    public final void handleExpiredCheck() {
        // Only closes the progress dialog; the timers keep running.
        hideLoading();
    }

    public final void finishPayment() {
        // Stops every timer, then closes the e-wallet wait dialog if it is showing.
        stopTimers();
        if (secondaryDialog.isShowing())
            secondaryDialog.dismiss();
    }

    /** Polls the status every 5 s until stopTimers. */
    public final void startPolling() {
        if (!isStatusPolling) {
            isStatusPolling = true;
            // The Handler is bound to the calling thread's looper. Timer runs its task on a
            // background thread, so each check is posted back to that looper.
            final Handler handler = new Handler();
            statusTimer = new Timer();
            statusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(() -> loadPaymentMethods("0"));
                }
            }, 0L, 5000L);
        }
    }

    public final void stopTimers() {
        if (isStatusPolling) {
            // cancel stops future runs and purge drops them from the queue. A cancelled Timer
            // cannot be rescheduled, so the next startPolling makes a new one.
            statusTimer.cancel();
            statusTimer.purge();
            isStatusPolling = false;
        }
        if (isOvoCountdownRunning) {
            ovoCountdown.cancel();
            isOvoCountdownRunning = false;
        }
        if (isPollingActive) {
            pollingCountdown.cancel();
            isPollingActive = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The timers are stopped as the screen closes.
        stopTimers();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stopTimers call also covers closings that do not pass through onBackPressed.
        stopTimers();
        // Closes the database opened in onCreate.
        orderManager.database.close();
    }
}
