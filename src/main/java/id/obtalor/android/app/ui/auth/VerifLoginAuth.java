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
import app.auth.handlers.PhoneVerificationCallbacks2;
import app.callback3.CompleteHandler;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import java.util.concurrent.TimeUnit;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * A new-device login verified by an SMS code (Firebase phone sign-in): PhoneVerificationCallbacks2
 * follows the sending, CompleteHandler 5 stores the session once the code is right.
 */
public class VerifLoginAuth extends AppCompatActivity {
    public static final int REPEAT_COUNT = 60;

    public Binding binding;
    public PrefsEditor prefsEditor;
    public FirebaseAuth firebaseAuth;
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public String phoneWithPrefix;
    public String phoneNumber;
    public String userId;
    public String email;
    public String firstName;
    public String lastName;
    public String title;
    public String type;
    public String role;
    public String company;
    public String jobTitle;
    public String verifiedPhone;
    public String verifiedEmail;
    public String photoProfile;
    // The account's api key; CompleteHandler 5 stores it under KEY_TOKEN and KEY_PHOTO (one slot).
    public String apiKey;
    public String token;
    public String photo;
    public String from;
    public String source;

    /** The views of activity_verif_phone. */
    public static final class Binding {
        public final EditText codeInput;
        public final TextView actionButton;
        public final ProgressBar loadingIndicator;
        public final TextView captionText;
        public final TextView subtitleText;
        public final TextView errorView;
        public final TextView phoneText;
        public final View backButton;

        Binding(AppCompatActivity a) {
            codeInput = a.findViewById(R.id.code_input);
            actionButton = a.findViewById(R.id.btn_verify);
            loadingIndicator = a.findViewById(R.id.progress);
            captionText = a.findViewById(R.id.tv_waiting);
            subtitleText = a.findViewById(R.id.tv_resend);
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
        prefsEditor = new PrefsEditor(new AppPreferences(this, Config.PREF_NAME));
        firebaseAuth = FirebaseAuth.getInstance();
        phoneWithPrefix = extra("no_hp_tambah");
        phoneNumber = extra("no_hp_biasa");
        userId = extra("id_user");
        email = extra("email");
        firstName = extra("first_name");
        lastName = extra("last_name");
        title = extra("title");
        type = extra("type");
        role = extra("role");
        company = extra("company");
        jobTitle = extra("job_title");
        verifiedPhone = extra("verified_phone");
        verifiedEmail = extra("verified_email");
        photoProfile = extra("photo_profile");
        apiKey = extra("api_key_user");
        token = apiKey;
        photo = apiKey;
        from = extra("from");
        source = from;
        binding.phoneText.setText(phoneWithPrefix);
        binding.actionButton.setEnabled(false);
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(v -> verify());
        binding.subtitleText.setOnClickListener(v -> sendCode(resendToken));
        binding.backButton.setOnClickListener(new ClickDispatcher(23, this));
        sendCode(null);
    }

    private String extra(String key) {
        String v = getIntent().getStringExtra(key);
        return v == null ? "" : v;
    }

    /** Has an SMS code sent to the phone (again, with the resend token). */
    public void sendCode(PhoneAuthProvider.ForceResendingToken resend) {
        binding.captionText.setVisibility(View.VISIBLE);
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneWithPrefix, REPEAT_COUNT, TimeUnit.SECONDS, this,
                new PhoneVerificationCallbacks2(this), resend);
    }

    /** Signs in with the typed code; CompleteHandler 5 goes on. */
    public void verify() {
        String code = binding.codeInput.getText().toString();
        if (code.isEmpty() || verificationId == null) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.invalid_code), "error");
            return;
        }
        binding.errorView.setVisibility(View.GONE);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        firebaseAuth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
                .addOnCompleteListener(new CompleteHandler(this, 5));
    }
}
