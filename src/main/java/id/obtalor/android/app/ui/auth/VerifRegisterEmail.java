package id.obtalor.android.app.ui.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ClickDispatcher;
import app.auth.handlers.LoginOtpRequest;
import app.auth.handlers.OtpVerifyRequest;
import app.auth.handlers.RegisterEmailRequest;
import app.auth.handlers.VerifyEmailResponseListener;
import app.callbacks.UiCountdownTimer;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * A new account verified by an e-mail code: the server checks the code (OtpVerifyRequest,
 * VerifyEmailResponseListener 0/1), then onVerified registers the account (RegisterEmailRequest,
 * VerifyEmailResponseListener 4/5), which stores the session. "Send again": LoginOtpRequest (2/3).
 */
public class VerifRegisterEmail extends AppCompatActivity {
    public Binding binding;
    public PrefsEditor editor;
    public ProgressDialog progressDialog;
    public String idRequest;
    public String idUser;
    public String email;
    public String firstName;
    public String lastName;
    public String phone;
    public String phoneWithPrefix;
    public String password;
    public String apiKeyUser;
    public String expiredTime;
    public String from;
    public String idTokenFireUser;
    public String tokenFireUser;
    public String idDeviceLog;
    public String uuid;
    public String imei = "";
    public String imsi = "";

    /** The views of activity_verif_register_email. */
    public static final class Binding {
        public final EditText inputOtp;
        public final TextView buttonVerify;
        public final ProgressBar loadingView;
        public final TextView countdownView;
        public final TextView resendView;
        public final TextView emailText;
        public final View backButton;

        Binding(AppCompatActivity a) {
            inputOtp = a.findViewById(R.id.input_otp);
            buttonVerify = a.findViewById(R.id.btn_verify);
            loadingView = a.findViewById(R.id.progress);
            countdownView = a.findViewById(R.id.tv_countdown);
            resendView = a.findViewById(R.id.tv_resend);
            emailText = a.findViewById(R.id.tv_email);
            backButton = a.findViewById(R.id.btn_back);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verif_register_email);
        binding = new Binding(this);
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        editor = new PrefsEditor(prefs);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        idRequest = ClassLib.ramdon(20, "123456789", "");
        idUser = ClassLib.ramdon(20, "123456789", "");
        idTokenFireUser = ClassLib.ramdon(50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
        idDeviceLog = ClassLib.ramdon(20, "123456789", "");
        tokenFireUser = prefs.getString(Config.e, "");
        uuid = Utils.getUniqueID().replaceAll("[\\D]", "");
        try {
            JSONObject device = new JSONArray(DataDeviceInformation.dataDeviceInfo2(getApplicationContext()).toString()).getJSONObject(0);
            imei = device.getString("imei");
            imsi = device.getString("imsi");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        phoneWithPrefix = extra("no_hp_tambah");
        phone = extra("no_hp_biasa");
        firstName = extra("first_name");
        lastName = extra("last_name");
        password = extra("password");
        email = extra("email");
        apiKeyUser = extra("api_key_user");
        expiredTime = extra("expired_time");
        from = extra("from");
        binding.emailText.setText(email);
        binding.loadingView.setVisibility(View.GONE);
        binding.resendView.setVisibility(View.GONE);
        binding.countdownView.setVisibility(View.VISIBLE);
        new UiCountdownTimer(this, (long) (Double.parseDouble(expiredTime.isEmpty() ? "0" : expiredTime) * 60 * 60 * 1000), 5).start();
        binding.buttonVerify.setOnClickListener(v -> verify());
        binding.resendView.setOnClickListener(v -> sendAgain());
        binding.backButton.setOnClickListener(new ClickDispatcher(26, this));
    }

    private String extra(String key) {
        String v = getIntent().getStringExtra(key);
        return v == null ? "" : v;
    }

    /** Sends the typed code to the server. */
    public void verify() {
        if (binding.inputOtp.getText().toString().isEmpty()) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.invalid_code), "error");
            return;
        }
        binding.buttonVerify.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                new OtpVerifyRequest(this, Config.URL_VERIFY_OTP, new VerifyEmailResponseListener(this, 0), new VerifyEmailResponseListener(this, 1)));
    }

    /** The code was right: makes the account. */
    public void onVerified() {
        binding.buttonVerify.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                new RegisterEmailRequest(this, Config.REGISTER_URL, new VerifyEmailResponseListener(this, 4), new VerifyEmailResponseListener(this, 5)));
    }

    /** Asks the server to send a new code. */
    public void sendAgain() {
        progressDialog.setMessage("Processing ...");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                new LoginOtpRequest(this, Config.requestOtpUrl, new VerifyEmailResponseListener(this, 2), new VerifyEmailResponseListener(this, 3)));
    }

    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
