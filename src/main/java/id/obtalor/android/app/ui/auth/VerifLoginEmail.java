package id.obtalor.android.app.ui.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;

import app.adapter.ClickDispatcher;
import app.auth.handlers.LoginRequest2;
import app.auth.handlers.OtpVerifyListener;
import app.auth.handlers.ResetPasswordRequest;
import app.callbacks.UiCountdownTimer;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * A new-device login verified by an e-mail code: the code is checked by the server
 * (ResetPasswordRequest, OtpVerifyListener 0/1), which then stores the session; "send again" asks
 * for a new code (LoginRequest2, OtpVerifyListener 2/3).
 */
public class VerifLoginEmail extends AppCompatActivity {
    public Binding binding;
    public PrefsEditor prefsEditor;
    public ProgressDialog progressDialog;
    public String idRequest;
    public String phoneWithPrefix;
    public String phoneNumber;
    public String idUser;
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
    public String apiKey;
    public String expiredTime;
    public String from;

    /** The views of activity_verif_login_email. */
    public static final class Binding {
        public final PinView pinInput;
        public final TextView actionButton;
        public final ProgressBar loadingIndicator;
        public final TextView captionText;
        public final TextView titleText;
        public final TextView emailText;
        public final View backButton;

        Binding(AppCompatActivity a) {
            pinInput = a.findViewById(R.id.pin_input);
            actionButton = a.findViewById(R.id.btn_verify);
            loadingIndicator = a.findViewById(R.id.progress);
            captionText = a.findViewById(R.id.tv_countdown);
            titleText = a.findViewById(R.id.tv_resend);
            emailText = a.findViewById(R.id.tv_email);
            backButton = a.findViewById(R.id.btn_back);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verif_login_email);
        binding = new Binding(this);
        prefsEditor = new PrefsEditor(new AppPreferences(this, Config.PREF_NAME));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        idRequest = ClassLib.ramdon(20, "123456789", "");
        phoneWithPrefix = extra("no_hp_tambah");
        phoneNumber = extra("no_hp_biasa");
        idUser = extra("id_user");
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
        expiredTime = extra("expired_time");
        from = extra("from");
        binding.emailText.setText(email);
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.captionText.setVisibility(View.VISIBLE);
        new UiCountdownTimer(this, (long) (Double.parseDouble(expiredTime.isEmpty() ? "0" : expiredTime) * 60 * 60 * 1000), 3).start();
        binding.actionButton.setOnClickListener(v -> verify());
        binding.titleText.setOnClickListener(v -> sendAgain());
        binding.backButton.setOnClickListener(new ClickDispatcher(24, this));
    }

    private String extra(String key) {
        String v = getIntent().getStringExtra(key);
        return v == null ? "" : v;
    }

    /** Sends the typed code to the server. */
    public void verify() {
        if (binding.pinInput.getText().toString().isEmpty()) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.invalid_code), "error");
            return;
        }
        binding.actionButton.setVisibility(View.GONE);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                new ResetPasswordRequest(this, Config.URL_VERIFY_OTP, new OtpVerifyListener(this, 0), new OtpVerifyListener(this, 1)));
    }

    /** Asks the server to send a new code. */
    public void sendAgain() {
        progressDialog.setMessage("Processing ...");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                new LoginRequest2(this, Config.requestOtpUrl, new OtpVerifyListener(this, 2), new OtpVerifyListener(this, 3)));
    }

    public void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
