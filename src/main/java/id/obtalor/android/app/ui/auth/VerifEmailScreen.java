package id.obtalor.android.app.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import app.adapter.ClickDispatcher;
import app.callbacks.UiCountdownTimer;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;

/**
 * What the two e-mail code screens (VerifLoginEmail, VerifRegisterEmail) share: the countdown of
 * the code's life (UiCountdownTimer), after which "send again" shows, the check of the typed code
 * and the request for a new one. Each gives its layout, code box, requests, countdown kind and back
 * action (ClickDispatcher).
 */
public abstract class VerifEmailScreen extends OtpScreen {
    public Binding binding;
    public String phoneWithPrefix;
    public String expiredTime;
    private final int codeInput;
    private final int countdownKind;
    private final int backAction;

    /** The views of the e-mail code layouts, under the names each screen's listeners use. */
    public static final class Binding {
        public final EditText pinInput;
        public final EditText inputOtp;
        public final TextView actionButton;
        public final TextView buttonVerify;
        public final ProgressBar loadingIndicator;
        public final ProgressBar loadingView;
        public final TextView captionText;
        public final TextView countdownView;
        public final TextView titleText;
        public final TextView resendView;
        public final TextView emailText;
        public final View backButton;

        Binding(AppCompatActivity a, int codeInput) {
            pinInput = inputOtp = a.findViewById(codeInput);
            actionButton = buttonVerify = a.findViewById(R.id.btn_verify);
            loadingIndicator = loadingView = a.findViewById(R.id.progress);
            captionText = countdownView = a.findViewById(R.id.tv_countdown);
            titleText = resendView = a.findViewById(R.id.tv_resend);
            emailText = a.findViewById(R.id.tv_email);
            backButton = a.findViewById(R.id.btn_back);
        }
    }

    VerifEmailScreen(int layout, int codeInput, int countdownKind, int backAction) {
        super(layout);
        this.codeInput = codeInput;
        this.countdownKind = countdownKind;
        this.backAction = backAction;
    }

    /** Sends the typed code to the server. */
    abstract Request<?> verifyRequest();

    /** Asks the server for a new code. */
    abstract Request<?> resendRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this, codeInput);
        phoneWithPrefix = extra("no_hp_tambah");
        expiredTime = extra("expired_time");
        binding.emailText.setText(email);
        binding.loadingView.setVisibility(View.GONE);
        binding.resendView.setVisibility(View.GONE);
        binding.countdownView.setVisibility(View.VISIBLE);
        new UiCountdownTimer(this, (long) (Double.parseDouble(expiredTime.isEmpty() ? "0" : expiredTime) * 60 * 60 * 1000), countdownKind).start();
        binding.buttonVerify.setOnClickListener(v -> verify());
        binding.resendView.setOnClickListener(v -> sendAgain());
        binding.backButton.setOnClickListener(new ClickDispatcher(backAction, this));
    }

    /** Sends the typed code to the server. */
    public void verify() {
        if (binding.inputOtp.getText().toString().isEmpty()) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.invalid_code), "error");
            return;
        }
        binding.buttonVerify.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(verifyRequest());
    }

    /** Asks the server to send a new code. */
    public void sendAgain() {
        progressDialog.setMessage("Processing ...");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(resendRequest());
    }
}
