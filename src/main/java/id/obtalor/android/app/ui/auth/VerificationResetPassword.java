/*
 * Sets up the e-mail reset-code screen. onCreate binds the code field, makes a progress dialog
 * that can't be cancelled, draws idRequest from ClassLib.ramdon and shows the username extra. It
 * then gives the resend, verify and back views one listener class, told apart by 0, 1 and 2.
 * hideProgressDialog is the only way shown here to close that dialog.
 */
package id.obtalor.android.app.ui.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import app.auth.handlers.VerificationResetPasswordClickListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

/**
 * Forgotten password, e-mail way: the code the server sent is checked (VerificationResetPasswordClickListener
 * 1, ResetPasswordOtpVerifyRequest); VerificationResetPasswordListener then opens ForgetResetPassword. "Send again"
 * asks for a new code (VerificationResetPasswordClickListener 0, OtpRequest).
 */
public class VerificationResetPassword extends AppCompatActivity {
    public Binding binding;
    public ProgressDialog progressDialog;
    public String idRequest;
    public String username;

    /** The views of activity_verification_reset_password. */
    public static final class Binding {
        public final TextInputEditText otpInput;

        Binding(AppCompatActivity a) {
            otpInput = a.findViewById(R.id.otp_input);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_reset_password);
        binding = new Binding(this);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the back key can't close it: it stays until code dismisses it, for
        // example through hideProgressDialog.
        progressDialog.setCancelable(false);
        idRequest = ClassLib.ramdon(20, "123456789", "");
        // A missing extra gives null, which the TextView shows as empty text.
        username = getIntent().getStringExtra("username");
        ((TextView) findViewById(R.id.tv_username)).setText(username);
        // One listener class serves all three views; the index picks the action: 0 resend, 1
        // verify, 2 back.
        findViewById(R.id.tv_resend).setOnClickListener(new VerificationResetPasswordClickListener(this, 0));
        findViewById(R.id.btn_verify).setOnClickListener(new VerificationResetPasswordClickListener(this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new VerificationResetPasswordClickListener(this, 2));
    }

    public void hideProgressDialog() {
        // Only a dialog that is showing is dismissed, so calling this twice, or before any show,
        // does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
