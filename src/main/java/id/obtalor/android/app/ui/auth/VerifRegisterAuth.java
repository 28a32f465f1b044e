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
import app.auth.handlers.PhoneVerificationCallbacks3;
import app.callback3.CompleteHandler;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

/**
 * A new account verified by an SMS code (Firebase phone sign-in): PhoneVerificationCallbacks3
 * follows the sending; once the code is right CompleteHandler 6 registers the account
 * (RegisterPhoneRequest) and RegisterResponseListener stores the session.
 */
public class VerifRegisterAuth extends AppCompatActivity {
    public static final int COUNT = 60;

    public Binding binding;
    public PrefsEditor prefsEditor;
    public FirebaseAuth firebaseAuth;
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public String idUser;
    public String email;
    public String password;
    public String firstName;
    public String lastName;
    public String phone;
    public String phoneNumber;
    public String phoneWithPrefix;
    public String apiKeyUser;
    public String from;
    public String idTokenFireUser;
    public String tokenFireUser;
    public String idDeviceLog;
    public String uuid;
    public String imei = "";
    public String imsi = "";

    /** The views of activity_verif_phone. */
    public static final class Binding {
        public final EditText codeInput;
        public final TextView buttonVerify;
        public final TextView actionButton;
        public final ProgressBar loadingView;
        public final ProgressBar loadingIndicator;
        public final ProgressBar progressView;
        public final TextView countdownView;
        public final TextView resendView;
        public final TextView errorView;
        public final TextView phoneText;
        public final View backButton;

        Binding(AppCompatActivity a) {
            codeInput = a.findViewById(R.id.code_input);
            buttonVerify = a.findViewById(R.id.btn_verify);
            actionButton = buttonVerify;
            loadingView = a.findViewById(R.id.progress);
            loadingIndicator = loadingView;
            progressView = loadingView;
            countdownView = a.findViewById(R.id.tv_waiting);
            resendView = a.findViewById(R.id.tv_resend);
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
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        prefsEditor = new PrefsEditor(prefs);
        firebaseAuth = FirebaseAuth.getInstance();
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
        phoneNumber = extra("no_hp_biasa");
        phone = phoneNumber;
        firstName = extra("first_name");
        lastName = extra("last_name");
        password = extra("password");
        email = extra("email");
        apiKeyUser = extra("api_key_user");
        from = extra("from");
        binding.phoneText.setText(phoneWithPrefix);
        binding.buttonVerify.setEnabled(false);
        binding.loadingView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.resendView.setVisibility(View.GONE);
        binding.buttonVerify.setOnClickListener(v -> verify());
        binding.resendView.setOnClickListener(v -> sendCode(resendToken));
        binding.backButton.setOnClickListener(new ClickDispatcher(25, this));
        sendCode(null);
    }

    private String extra(String key) {
        String v = getIntent().getStringExtra(key);
        return v == null ? "" : v;
    }

    /** Has an SMS code sent to the phone (again, with the resend token). */
    public void sendCode(PhoneAuthProvider.ForceResendingToken resend) {
        binding.countdownView.setVisibility(View.VISIBLE);
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneWithPrefix, COUNT, TimeUnit.SECONDS, this,
                new PhoneVerificationCallbacks3(this), resend);
    }

    /** Signs in with the typed code; CompleteHandler 6 registers the account. */
    public void verify() {
        String code = binding.codeInput.getText().toString();
        if (code.isEmpty() || verificationId == null) {
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.invalid_code), "error");
            return;
        }
        binding.errorView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        firebaseAuth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
                .addOnCompleteListener(new CompleteHandler(this, 6));
    }
}
