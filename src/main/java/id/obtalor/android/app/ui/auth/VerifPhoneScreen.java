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
import app.callback3.CompleteHandler;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import java.util.concurrent.TimeUnit;

/**
 * What the four SMS-code screens (VerifForgetPasswordAuth, VerifLoginAuth, VerifRegisterAuth,
 * VerificationAuth) share: the layout activity_verif_phone, the Firebase phone sign-in that sends
 * the code (again with the resend token) and the check of the typed code. Each gives its phone,
 * its callbacks, its CompleteHandler kind and its back action (ClickDispatcher).
 */
public abstract class VerifPhoneScreen extends AppCompatActivity {
    public static final int SECONDS = 60;

    public Binding binding;
    public FirebaseAuth firebaseAuth;
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    private final int backAction;
    private final int completeKind;

    /** The views of activity_verif_phone, under the names each screen's listeners use. */
    public static final class Binding {
        public final EditText codeInput;
        public final TextView actionButton;
        public final TextView buttonVerify;
        public final ProgressBar loadingIndicator;
        public final ProgressBar loadingView;
        public final ProgressBar progressView;
        public final ProgressBar progress;
        public final TextView captionText;
        public final TextView countdownView;
        public final TextView waitingView;
        public final TextView statusView;
        public final TextView subtitleText;
        public final TextView resendView;
        public final TextView retryView;
        public final TextView errorView;
        public final TextView phoneText;
        public final View content;
        public final View backButton;

        Binding(AppCompatActivity a) {
            codeInput = a.findViewById(R.id.code_input);
            actionButton = buttonVerify = a.findViewById(R.id.btn_verify);
            loadingIndicator = loadingView = progressView = progress = a.findViewById(R.id.progress);
            captionText = countdownView = waitingView = statusView = a.findViewById(R.id.tv_waiting);
            subtitleText = resendView = retryView = a.findViewById(R.id.tv_resend);
            errorView = a.findViewById(R.id.tv_error);
            phoneText = a.findViewById(R.id.tv_phone);
            content = a.findViewById(R.id.content);
            backButton = a.findViewById(R.id.btn_back);
        }
    }

    VerifPhoneScreen(int backAction, int completeKind) {
        this.backAction = backAction;
        this.completeKind = completeKind;
    }

    /** Reads the extras (and sets up what only this screen has) before the code is sent. */
    abstract void prepare();

    /** The phone the code is sent to, with its country prefix. */
    abstract String sendTo();

    /** Follows the sending of the code. */
    abstract PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verif_phone);
        binding = new Binding(this);
        firebaseAuth = FirebaseAuth.getInstance();
        prepare();
        binding.phoneText.setText(sendTo());
        binding.actionButton.setEnabled(false);
        binding.loadingView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.resendView.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(v -> verify());
        binding.resendView.setOnClickListener(v -> sendCode(resendToken));
        binding.backButton.setOnClickListener(new ClickDispatcher(backAction, this));
        sendCode(null);
    }

    String extra(String key) {
        String v = getIntent().getStringExtra(key);
        return v == null ? "" : v;
    }

    /** Has an SMS code sent to the phone (again, with the resend token). */
    public void sendCode(PhoneAuthProvider.ForceResendingToken resend) {
        binding.waitingView.setVisibility(View.VISIBLE);
        PhoneAuthProvider.getInstance().verifyPhoneNumber(sendTo(), SECONDS, TimeUnit.SECONDS, this,
                callbacks(), resend);
    }

    /** Signs in with the typed code; the screen's CompleteHandler goes on. */
    public void verify() {
        String code = binding.codeInput.getText().toString();
        if (code.isEmpty() || verificationId == null) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.invalid_code), "error");
            return;
        }
        binding.errorView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        firebaseAuth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
                .addOnCompleteListener(new CompleteHandler(this, completeKind));
    }
}
