/*
 * Holds the older forgotten-password form: one phone-or-e-mail field, a non-cancelable progress
 * dialog, and a message dialog for the server's answer. Unlike ForgetPassword, it makes no request
 * id, and the OK button on its message dialog uses MultiClickListener code 23.
 */
package id.obtalor.android.app.ui.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import app.adapter.MultiClickListener;
import app.auth.handlers.ForgotPasswordClickListener;

import id.obtalor.android.app.R;

/**
 * The older forgotten-password screen: the phone or e-mail goes to the server (ForgotPasswordRequest)
 * and its answer is shown (ForgotPasswordResponseListener, showSuccess).
 */
public class ForgotPassword extends AppCompatActivity {
    public Binding binding;
    public ProgressDialog progressDialog;

    /** The views of activity_forgot_password. */
    public static final class Binding {
        public final TextInputEditText inputPhoneEmail;
        /**
         * Alias of inputPhoneEmail; both point at R.id.username_input.
         */
        public final TextInputEditText usernameInput;

        Binding(AppCompatActivity a) {
            inputPhoneEmail = a.findViewById(R.id.username_input);
            usernameInput = inputPhoneEmail;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        binding = new Binding(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // Code 0 on send and 1 on back, the same codes ForgetPassword gives its buttons.
        findViewById(R.id.btn_send).setOnClickListener(new ForgotPasswordClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new ForgotPasswordClickListener(this, 1));
    }

    public void hideProgress() {
        // Guarded so a call with no dialog showing does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Shows the server's message; OK closes the screen (MultiClickListener 23). */
    public void showSuccess(String message) {
        View view = getLayoutInflater().inflate(R.layout.dialog_auth_message, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        // Not cancelable, so the message stays until OK is pressed.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        view.findViewById(R.id.btn_ok).setOnClickListener(new MultiClickListener(this, 23, dialog));
        dialog.show();
    }
}
