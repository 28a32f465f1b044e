package id.obtalor.android.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import app.adapter.MultiClickListener;
import app.adapter.PaymentCountdownTimer;
import app.callback2.CallbackDispatcher;
import app.callbacks.EwalletClickListener;
import app.callbacks.OrderRequest;
import app.callbacks2.MultiCallbackHandler;
import app.webdialog.DialogWebViewClient;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;

/**
 * Pays an order on the e-wallet's checkout page in a web view. When the page has loaded,
 * DialogWebViewClient 7 starts the countdown (payment_limit hours) and polls the order's status
 * every 5 s; CallbackDispatcher 12 shows the paid order, or closes the screen when time is up.
 */
public class WebViewEwallet extends AppCompatActivity {
    public Views binding;
    public AlertDialog dialog;
    public PaymentCountdownTimer countdownTimer;
    public PaymentCountdownTimer countDownTimer;
    public Timer pollTimer;
    public boolean timerStarted;
    public boolean isCheckingStatus;
    public boolean loading;
    public double timerMinutes;
    public String orderId = "";
    public String orderType = "";
    public String status = "0";
    public String paymentStatus = "0";

    /** The views of activity_web_view_ewallet that the listeners use. */
    public static final class Views {
        public final View loadingView;
        public final View contentView;
        public final View timerLayout;
        public final TextView countdownText;
        public final WebView webView;

        Views(View root) {
            loadingView = root.findViewById(R.id.lay_load);
            contentView = root.findViewById(R.id.lay_tidak_ada);
            timerLayout = root.findViewById(R.id.lay_timer);
            countdownText = root.findViewById(R.id.tv_countdown);
            webView = root.findViewById(R.id.web_view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_ewallet);
        binding = new Views(findViewById(android.R.id.content));
        orderId = String.valueOf(getIntent().getStringExtra("id_order"));
        orderType = String.valueOf(getIntent().getStringExtra("type"));
        Object limit = getIntent().getExtras() == null ? null : getIntent().getExtras().get("payment_limit");
        timerMinutes = ClassLib.konv_string_double(String.valueOf(limit));
        dialog = new AlertDialog.Builder(this).create();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new DialogWebViewClient(this, 7));
        binding.webView.loadUrl(String.valueOf(getIntent().getStringExtra("link_url")));
        findViewById(R.id.btn_check_payment).setOnClickListener(new EwalletClickListener(this, 0));
    }

    @Override
    protected void onDestroy() {
        handleExpiredCheck();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /** "I have paid": asks for the order's status now. */
    public void checkPayment() {
        checkStatus("0");
    }

    /** Asks for the order's status; flag "1" (time is up) closes the screen if still unpaid. */
    public void checkStatus(String flag) {
        if (isCheckingStatus) {
            return;
        }
        isCheckingStatus = true;
        loading = true;
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new OrderRequest(this,
                Config.urlPaymentStatus, new CallbackDispatcher(this, 12, flag), new MultiCallbackHandler(12, this)));
    }

    public void onRequestFinished() {
        isCheckingStatus = false;
    }

    /** Time is up: the countdown stops and polling ends. */
    public void finishCountdown() {
        binding.countdownText.setText("00:00:00");
        handleExpiredCheck();
    }

    /** Stops the status polling. */
    public void handleExpiredCheck() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }

    /** The order is paid: no more polling or countdown. */
    public void finishPayment() {
        status = "1";
        handleExpiredCheck();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countDownTimer = countdownTimer;
    }

    /** The paid order, with a way to its detail (MultiClickListener 10) or home (EwalletClickListener 1). */
    public void showPaidOrder(String idOrder, String title, String datePaid, String totalPayment) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ewallet_paid, null);
        dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_order_id)).setText(idOrder);
        ((TextView) view.findViewById(R.id.tv_date)).setText(datePaid);
        ((TextView) view.findViewById(R.id.tv_total)).setText("Rp " + ClassLib.currencyFormat(totalPayment));
        view.findViewById(R.id.tv_view_detail_order).setOnClickListener(new MultiClickListener(this, 10, idOrder));
        view.findViewById(R.id.iv_close).setOnClickListener(new EwalletClickListener(this, 1));
        dialog.show();
    }
}
