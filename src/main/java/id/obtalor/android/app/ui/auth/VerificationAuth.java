package id.obtalor.android.app.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import app.adapter.ClickDispatcher;
import app.auth.handlers.VerificationCallbacks;
import app.callback3.CompleteHandler;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import java.util.concurrent.TimeUnit;

import prefs.AppPreferences;

/**
 * Verifies a changed phone number by an SMS code (Firebase phone sign-in, VerificationCallbacks);
 * CompleteHandler 7 then tells the server (VerificationRequest) and VerificationResponseHandler
 * stores the updated profile.
 */
public class VerificationAuth extends AppCompatActivity {
    public static final int SECONDS = 60;
    public static final int RETRY_COUNT = 0;

    public Binding binding;
    public FirebaseAuth firebaseAuth;
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public String userId;
    // The new phone number (with its country prefix), sent to the server as "phone".
    public String verifMode;
    public String username;

    /** The views of activity_verif_phone. */
    public static final class Binding {
        public final EditText codeInput;
        public final TextView actionButton;
        public final ProgressBar loadingView;
        public final ProgressBar progressView;
        public final ProgressBar progress;
        public final TextView statusView;
        public final TextView resendView;
        public final TextView errorView;
        public final TextView phoneText;
        public final View content;
        public final View backButton;

        Binding(AppCompatActivity a) {
            codeInput = a.findViewById(R.id.code_input);
            actionButton = a.findViewById(R.id.btn_verify);
            loadingView = a.findViewById(R.id.progress);
            progressView = loadingView;
            progress = loadingView;
            statusView = a.findViewById(R.id.tv_waiting);
            resendView = a.findViewById(R.id.tv_resend);
            errorView = a.findViewById(R.id.tv_error);
            phoneText = a.findViewById(R.id.tv_phone);
            content = a.findViewById(R.id.content);
            backButton = a.findViewById(R.id.btn_back);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verif_phone);
        binding = new Binding(this);
        firebaseAuth = FirebaseAuth.getInstance();
        userId = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        verifMode = getIntent().getStringExtra("no_hp_tambah");
        username = getIntent().getStringExtra("no_hp_biasa");
        binding.phoneText.setText(verifMode);
        binding.actionButton.setEnabled(false);
        binding.loadingView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.resendView.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(v -> verify());
        binding.resendView.setOnClickListener(v -> sendCode(resendToken));
        binding.backButton.setOnClickListener(new ClickDispatcher(27, this));
        sendCode(null);
    }

    /** Has an SMS code sent to the new phone (again, with the resend token). */
    public void sendCode(PhoneAuthProvider.ForceResendingToken resend) {
        binding.statusView.setVisibility(View.VISIBLE);
        PhoneAuthProvider.getInstance().verifyPhoneNumber(verifMode, SECONDS, TimeUnit.SECONDS, this,
                new VerificationCallbacks(this), resend);
    }

    /** Signs in with the typed code; CompleteHandler 7 goes on. */
    public void verify() {
        String code = binding.codeInput.getText().toString();
        if (code.isEmpty() || verificationId == null) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.invalid_code), "error");
            return;
        }
        binding.errorView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        firebaseAuth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
                .addOnCompleteListener(new CompleteHandler(this, 7));
    }
}
