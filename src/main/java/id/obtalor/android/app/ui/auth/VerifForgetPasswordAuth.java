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
import app.auth.handlers.PhoneVerificationCallbacks;
import app.callback3.CompleteHandler;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import java.util.concurrent.TimeUnit;

/**
 * Forgotten password, phone way: an SMS code (Firebase phone sign-in, PhoneVerificationCallbacks)
 * proves the phone; CompleteHandler 4 then opens ForgetResetPassword.
 */
public class VerifForgetPasswordAuth extends AppCompatActivity {
    public static final int SECONDS = 60;

    public Binding binding;
    public FirebaseAuth firebaseAuth;
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public String username;

    /** The views of activity_verif_phone. */
    public static final class Binding {
        public final EditText codeInput;
        public final TextView actionButton;
        public final ProgressBar progressView;
        public final TextView waitingView;
        public final TextView retryView;
        public final TextView errorView;
        public final TextView phoneText;
        public final View backButton;

        Binding(AppCompatActivity a) {
            codeInput = a.findViewById(R.id.code_input);
            actionButton = a.findViewById(R.id.btn_verify);
            progressView = a.findViewById(R.id.progress);
            waitingView = a.findViewById(R.id.tv_waiting);
            retryView = a.findViewById(R.id.tv_resend);
            errorView = a.findViewById(R.id.tv_error);
            phoneText = a.findViewById(R.id.tv_phone);
            backButton = a.findViewById(R.id.btn_back);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verif_phone);
        binding = new Binding(this);
        firebaseAuth = FirebaseAuth.getInstance();
        username = getIntent().getStringExtra("username");
        binding.phoneText.setText(username);
        binding.actionButton.setEnabled(false);
        binding.progressView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.retryView.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(v -> verify());
        binding.retryView.setOnClickListener(v -> sendCode(resendToken));
        binding.backButton.setOnClickListener(new ClickDispatcher(22, this));
        sendCode(null);
    }

    /** Has an SMS code sent to the phone (again, with the resend token). */
    public void sendCode(PhoneAuthProvider.ForceResendingToken resend) {
        binding.waitingView.setVisibility(View.VISIBLE);
        PhoneAuthProvider.getInstance().verifyPhoneNumber(username, SECONDS, TimeUnit.SECONDS, this,
                new PhoneVerificationCallbacks(this), resend);
    }

    /** Signs in with the typed code; CompleteHandler 4 goes on. */
    public void verify() {
        String code = binding.codeInput.getText().toString();
        if (code.isEmpty() || verificationId == null) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.invalid_code), "error");
            return;
        }
        binding.errorView.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.VISIBLE);
        firebaseAuth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
                .addOnCompleteListener(new CompleteHandler(this, 4));
    }
}
