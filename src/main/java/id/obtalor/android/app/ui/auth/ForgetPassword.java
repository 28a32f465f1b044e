/*
 * Holds the forgotten-password form: the phone-or-e-mail field, a non-cancelable progress dialog
 * and a request id, all in public fields that ForgetPasswordClickListener receives through this
 * activity. onCreate builds them once, and hideProgressDialog closes the dialog.
 */
package id.obtalor.android.app.ui.auth;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import app.auth.handlers.ForgetPasswordClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

/**
 * Forgotten password: the phone or e-mail of the account goes to the server
 * (ForgetPasswordClickListener 0, ResetPasswordOtpRequest); ForgetPasswordResponseListener opens the
 * phone (VerifForgetPasswordAuth) or e-mail (VerificationResetPassword) code screen.
 */
public class ForgetPassword extends AppCompatActivity {
    public Binding binding;
    public ProgressDialog progressDialog;
    /**
     * Made once in onCreate with ClassLib.ramdon, so every send from the same screen carries the
     * same id; this digit set has no 0.
     */
    public String idRequest;

    /** The views of activity_forget_password. */
    public static final class Binding {
        public final TextInputEditText usernameInput;
        /**
         * Both names refer to the same view.
         */
        public final TextInputEditText inputUsername;

        Binding(AppCompatActivity a) {
            usernameInput = a.findViewById(R.id.username_input);
            inputUsername = usernameInput;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        binding = new Binding(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        idRequest = ClassLib.ramdon(20, "123456789", "");
        findViewById(R.id.btn_send).setOnClickListener(new ForgetPasswordClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new ForgetPasswordClickListener(this, 1));
    }

    public void hideProgressDialog() {
        // Guarded so a call with no dialog showing does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
