package id.obtalor.android.app.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.handlers.LoginCallback;
import app.auth.handlers.LoginClickListener;
import app.auth.handlers.SocialLoginRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;

/**
 * Log in with e-mail, username or phone and a password, or with Google or Facebook. The logic is in
 * LoginClickListener (buttons), PermissionsListener kind 2 (starts the chosen login), PasswordLoginRequest /
 * PhoneLoginRequest / SocialLoginRequest (requests) and LoginCallback (results, session in prefs).
 */
public class Login extends SignInScreen {
    public static final int REQUEST_CODE = 1;
    public static final int DEFAULT_VALUE = 0;
    public final String countryCode = "+62";

    public Binding binding;
    public BottomSheetDialog dialog;
    public FirebaseAuth auth;
    public final ActivityResultLauncher<Intent> googleSignInLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginCallback(this, 2));

    /** "0" logs in at once, "1" asks for a phone or e-mail code first (the server's "otp" switch). */
    public String verifMode;
    public String idTokenFireUser;
    public String tokenFireUser;
    public String idDeviceLog;
    public String idUser;
    public String apiKeyUser;
    // Filled by a Google or Facebook sign-in before loginWithProvider.
    public String userId;
    public String name;

    /** The views of activity_login. One text field takes the e-mail, username or phone. */
    public static final class Binding {
        public final TextInputEditText usernameInput;
        public final TextInputEditText emailInput;
        public final TextInputEditText phoneInput;
        public final TextInputEditText passwordInput;
        public final View facebookLoginButton;
        public final TextView loginButton;
        public final TextView registerButton;
        public final TextView forgotPasswordButton;
        public final View googleButton;
        public final View facebookButton;
        public final View closeButton;
        public final ProgressBar progress;

        Binding(Activity a) {
            usernameInput = a.findViewById(R.id.username_input);
            emailInput = usernameInput;
            phoneInput = usernameInput;
            passwordInput = a.findViewById(R.id.password_input);
            facebookLoginButton = a.findViewById(R.id.facebook_login_button);
            loginButton = a.findViewById(R.id.btn_login);
            registerButton = a.findViewById(R.id.btn_register);
            forgotPasswordButton = a.findViewById(R.id.btn_forgot_password);
            googleButton = a.findViewById(R.id.btn_google);
            facebookButton = a.findViewById(R.id.btn_facebook);
            closeButton = a.findViewById(R.id.btn_close);
            progress = a.findViewById(R.id.progress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        binding = new Binding(this);
        setUp(binding.facebookLoginButton, 0);
        verifMode = prefs.getString("otp", "0");
        tokenFireUser = prefs.getString(Config.e, "");
        idTokenFireUser = ClassLib.ramdon(50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
        idDeviceLog = ClassLib.ramdon(20, "123456789", "");
        idUser = ClassLib.ramdon(20, "123456789", "");
        apiKeyUser = ClassLib.ramdon(30, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
        dialog = new BottomSheetDialog(this);
        auth = FirebaseAuth.getInstance();

        binding.loginButton.setOnClickListener(new LoginClickListener(this, 0));
        binding.registerButton.setOnClickListener(new LoginClickListener(this, 1));
        binding.forgotPasswordButton.setOnClickListener(new LoginClickListener(this, 2));
        binding.googleButton.setOnClickListener(new LoginClickListener(this, 3));
        binding.facebookButton.setOnClickListener(new LoginClickListener(this, 4));
        binding.closeButton.setOnClickListener(new LoginClickListener(this, 5));
        setLoading(true);
    }

    /** Checks the phone-state permissions, then PermissionsListener starts the login of this kind. */
    public void loginWith(String action) {
        checkPermissions(action, 2, new LoginCallback(this, 9));
    }

    /** After a Google or Facebook sign-in: logs in (or signs up) that account on the server. */
    public void loginWithProvider(String provider) {
        idAuth = userId;
        firstName = name;
        setLoading(false);
        VolleySingleton.getInstance(this).addToRequestQueue(
                new SocialLoginRequest(this, Config.u, new LoginCallback(this, 5), new LoginCallback(this, 6), provider));
    }

    /** The account is signed in on another device: offers to log out there and log in here. */
    public void showNewDeviceDialog() {
        dialog.dismiss();
        View sheet = getLayoutInflater().inflate(R.layout.bottom_sheet_login_info, null);
        ((ProgressBar) sheet.findViewById(R.id.proses)).setVisibility(View.GONE);
        ((LinearLayout) sheet.findViewById(R.id.lay_logout_perangkat)).setOnClickListener(new LoginClickListener(this, 6));
        dialog.setContentView(sheet);
        dialog.show();
    }

    /** false while a request runs (button off, progress shown), true when it is done. */
    public void setLoading(boolean done) {
        binding.loginButton.setEnabled(done);
        binding.progress.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    public void showProgress(boolean done) {
        setLoading(done);
    }
}
