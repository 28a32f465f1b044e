/*
 * Click handler for the change-password screen, chosen by which: 0 validates the three password
 * fields and, if every check passes, shows the progress dialog and queues a ChangePasswordRequest;
 * any other value closes the screen. The checks run in a fixed order and stop at the first
 * failure, so the user sees one toast at a time. The request reads the fields again when it is
 * sent, so editing them after the tap changes what is posted.
 */
package account.network;

import android.view.View;

import network.VolleySingleton;

import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.ChangePassword;
import id.obtalor.android.app.utils.ClassLib;

import java.util.regex.Pattern;

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePassword activity;
    /**
     * Selects the action: 0 submits, anything else closes the screen.
     */
    public final int which;

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ChangePassword changePassword = this.activity;
                Pattern.compile("[^a-z0-9 ]", 2);
                // The uppercase and digit patterns are applied with find(), so a single matching
                // character anywhere in the new password satisfies each rule.
                Pattern uppercasePattern = Pattern.compile("[A-Z]");
                Pattern.compile("[a-z ]");
                Pattern digitPattern = Pattern.compile("[0-9]");
                // Empty checks compare against "", so a field holding only spaces counts as
                // filled.
                if (((TextInputEditText) changePassword.binding.edtCurrentPassword).getText().toString().equals("")) {
                    ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.required_current_pass), "error");
                } else if (((TextInputEditText) changePassword.binding.edtNewPassword).getText().toString().equals("")) {
                    ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.required_new_pass), "error");
                } else if (!((TextInputEditText) changePassword.binding.edtNewPassword).getText().toString().matches("(.{8,})")) {
                    ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.new_password) + " " + changePassword.getString(R.string.length_must_have_at_least_8_character), "error");
                } else if (!digitPattern.matcher(((TextInputEditText) changePassword.binding.edtNewPassword).getText().toString()).find()) {
                    ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.new_password) + " " + changePassword.getString(R.string.must_contains_one_digit_numeric), "error");
                } else if (!uppercasePattern.matcher(((TextInputEditText) changePassword.binding.edtNewPassword).getText().toString()).find()) {
                    ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.new_password) + " " + changePassword.getString(R.string.must_contains_one_uppercase_characters), "error");
                } else if (((TextInputEditText) changePassword.binding.edtConfirmPassword).getText().toString().equals("")) {
                    ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.required_confir_pass), "error");
                } else if (!((TextInputEditText) changePassword.binding.edtNewPassword).getText().toString().equals(((TextInputEditText) changePassword.binding.edtConfirmPassword).getText().toString())) {
                    ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.confir_pass_not_same), "error");
                } else {
                    changePassword.progressDialog.setMessage("Process ...");
                    // Skips show() when the dialog is already on screen.
                    if (!changePassword.progressDialog.isShowing()) {
                        changePassword.progressDialog.show();
                    }
                    // Separate handler instances serve as success and error listeners; both point
                    // at the same activity, so either route ends in a toast and dismissProgress.
                    ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(changePassword, Config.urlChangePassword, new ChangePasswordResponseHandler(changePassword), new ChangePasswordResponseHandler(changePassword));
                    // The request joins the app-wide Volley queue, fetched with the application
                    // context; Volley delivers the reply to the handlers on the main thread.
                    VolleySingleton.getInstance(changePassword.getApplicationContext()).addToRequestQueue(changePasswordRequest);
                }
                return;
            default:
                // Any which other than 0 just closes the change-password screen.
                this.activity.finish();
        }
    }

    public ChangePasswordClickListener(ChangePassword changePassword, int i) {
        this.which = i;
        this.activity = changePassword;
    }
}
