/*
 * Holds the new-password form for the account named by the "username" extra, along with a
 * non-cancelable progress dialog. ResetPasswordClickListener receives this activity. hideProgress
 * closes the dialog, and showSuccess puts the server's message in a dialog that stays open until
 * OK is pressed.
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
import app.auth.handlers.ResetPasswordClickListener;

import id.obtalor.android.app.R;

/**
 * Sets the new password of a verified account (ResetPasswordClickListener 0 checks it,
 * NewPasswordRequest sends it, ResetPasswordResponseListener shows the result); OK on the success
 * message opens Login (MultiClickListener 22).
 */
public class ForgetResetPassword extends AppCompatActivity {
    public Binding binding;
    public ProgressDialog progressDialog;
    /**
     * Taken from the "username" extra; getStringExtra gives null when the extra is absent, and no
     * default is set here.
     */
    public String username;

    /** The views of activity_forget_reset_password. */
    public static final class Binding {
        public final TextInputEditText inputNewPassword;
        public final TextInputEditText inputConfirmPassword;

        Binding(AppCompatActivity a) {
            inputNewPassword = a.findViewById(R.id.new_password_input);
            inputConfirmPassword = a.findViewById(R.id.confirm_password_input);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_reset_password);
        binding = new Binding(this);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the back key cannot hide it mid-request.
        progressDialog.setCancelable(false);
        username = getIntent().getStringExtra("username");
        findViewById(R.id.btn_save).setOnClickListener(new ResetPasswordClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new ResetPasswordClickListener(this, 1));
    }

    public void hideProgress() {
        // Guarded so a call with no dialog showing does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Shows the server's message; OK goes to Login (MultiClickListener 22). */
    public void showSuccess(String message) {
        View view = getLayoutInflater().inflate(R.layout.dialog_auth_message, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        // Not cancelable, so neither back nor an outside tap closes it, and OK is the only way
        // forward.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        view.findViewById(R.id.btn_ok).setOnClickListener(new MultiClickListener(this, 22, dialog));
        dialog.show();
    }
}
