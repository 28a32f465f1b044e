package id.obtalor.android.app.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.handlers.RegisterCallback;
import app.auth.handlers.RegisterClickListener;
import app.auth.handlers.RegisterRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;

/**
 * Register with name, phone, e-mail and password (RegisterClickListener checks the form,
 * PermissionsListener kind 3 asks the server whether phone and e-mail are free, RegisterCallback
 * registers or hands over to ChooseVerifRegister), or with Google or Facebook.
 */
public class Register extends SignInScreen {
    public static final int DEFAULT_VALUE = 0;
    public final String phoneCountryCode = "+62";

    public Binding binding;
    public FirebaseAuth firebaseAuth;
    public final ActivityResultLauncher<Intent> googleSignInLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RegisterCallback(this, 2));

    /** "0" registers at once, "1" verifies the phone or e-mail first (the server's "otp" switch). */
    public String registerMode;
    // The new account's id and key, made here and sent with the registration.
    public String userId;
    public String apiKey;
    public String firebaseToken;
    public String tokenfireUser;
    public String deviceLogId;
    // Filled by a Google or Facebook sign-in before completeSignIn.
    public String uid;
    public String displayName;

    /** The views of activity_register. */
    public static final class Binding {
        public final TextInputEditText phoneInput;
        public final TextInputEditText firstNameInput;
        public final TextInputEditText lastNameInput;
        public final TextInputEditText emailInput;
        public final TextInputEditText passwordInput;
        public final TextInputEditText confirmPasswordInput;
        public final View facebookLoginButton;
        public final View registerButton;
        public final View loginButton;
        public final View googleButton;
        public final View facebookButton;
        public final View closeButton;
        public final ProgressBar progress;

        Binding(Activity a) {
            phoneInput = a.findViewById(R.id.phone_input);
            firstNameInput = a.findViewById(R.id.first_name_input);
            lastNameInput = a.findViewById(R.id.last_name_input);
            emailInput = a.findViewById(R.id.email_input);
            passwordInput = a.findViewById(R.id.password_input);
            confirmPasswordInput = a.findViewById(R.id.confirm_password_input);
            facebookLoginButton = a.findViewById(R.id.facebook_login_button);
            registerButton = a.findViewById(R.id.btn_register);
            loginButton = a.findViewById(R.id.btn_login);
            googleButton = a.findViewById(R.id.btn_google);
            facebookButton = a.findViewById(R.id.btn_facebook);
            closeButton = a.findViewById(R.id.btn_close);
            progress = a.findViewById(R.id.progress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        binding = new Binding(this);
        setUp(binding.facebookLoginButton, 1);
        registerMode = prefs.getString("otp", "0");
        tokenfireUser = prefs.getString(Config.e, "");
        firebaseToken = ClassLib.ramdon(50, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
        deviceLogId = ClassLib.ramdon(20, "123456789", "");
        userId = ClassLib.ramdon(20, "123456789", "");
        apiKey = ClassLib.ramdon(30, "1abc2defg34hijkl9mn8op67qr0stu5vwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
        firebaseAuth = FirebaseAuth.getInstance();

        binding.registerButton.setOnClickListener(new RegisterClickListener(this, 0));
        binding.loginButton.setOnClickListener(new RegisterClickListener(this, 1));
        binding.googleButton.setOnClickListener(new RegisterClickListener(this, 2));
        binding.facebookButton.setOnClickListener(new RegisterClickListener(this, 3));
        binding.closeButton.setOnClickListener(new RegisterClickListener(this, 4));
        showProgress(true);
    }

    /** Checks the phone-state permissions, then PermissionsListener starts this kind of sign-up. */
    public void register(String action) {
        checkPermissions(action, 3, new RegisterCallback(this, 9));
    }

    /** After a Google or Facebook sign-in: registers (or logs in) that account on the server. */
    public void completeSignIn(String provider) {
        idAuth = uid;
        firstName = displayName;
        showProgress(false);
        VolleySingleton.getInstance(this).addToRequestQueue(
                new RegisterRequest(this, Config.u, new RegisterCallback(this, 3), new RegisterCallback(this, 4), provider));
    }

    /** false while a request runs (button off, progress shown), true when it is done. */
    public void showProgress(boolean done) {
        binding.registerButton.setEnabled(done);
        binding.progress.setVisibility(done ? View.GONE : View.VISIBLE);
    }
}
