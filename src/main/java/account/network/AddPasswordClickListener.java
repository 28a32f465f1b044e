/*
 * Handles the two buttons of the AddPassword screen: one closes it, and the other checks the new
 * password and sends it. Checks run in a fixed order and stop at the first failure, so each tap
 * shows at most one error toast. When every check passes, the progress dialog is shown and an
 * AddPasswordRequest is queued on the shared Volley queue, with AddPasswordResponseHandler
 * receiving both the result and the error.
 */
package account.network;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.AddPassword;
import id.obtalor.android.app.utils.ClassLib;

import java.util.regex.Pattern;

import network.VolleySingleton;

public final class AddPasswordClickListener implements View.OnClickListener
{
    /**
     * 0 validates and submits the form. Any other value only closes the screen.
     */
    public final int mode;
    public final AddPassword password;

    public AddPasswordClickListener(final AddPassword password, final int mode) {
        this.mode = mode;
        this.password = password;
    }

    @Override
    public void onClick(final View view) {
        switch (this.mode) {
            default: {
                final int requestId = AddPassword.REQUEST_ID;
                // Closes the activity without sending anything.
                this.password.finish();
                return;
            }
            case 0: {
                final int requestId = AddPassword.REQUEST_ID;
                final AddPassword password = this.password;
                final Pattern compile = Pattern.compile("[^a-z0-9 ]", 2);
                // This check is case-sensitive and uses find, so a single capital letter anywhere
                // in the password is enough.
                final Pattern compile2 = Pattern.compile("[A-Z]");
                final Pattern compile3 = Pattern.compile("[a-z ]");
                final Pattern compile4 = Pattern.compile("[0-9]");
                // Order of checks: not empty, length, a digit, a capital letter, confirmation
                // present, and confirmation equal. For example, "abcdefgh" passes the length check
                // but fails the digit check, and "abcdefg1" then fails the capital letter check.
                if (((TextInputEditText)password.binding.inputNewPassword).getText().toString().equals("")) {
                    ClassLib.ToastShow(password.getApplicationContext(), password.getString(R.string.required_new_pass), "error");
                }
                else if (!((TextInputEditText)password.binding.inputNewPassword).getText().toString().matches("(.{8,})")) {
                    ClassLib.ToastShow(password.getApplicationContext(), new StringBuilder().append(password.getString(R.string.new_password)).append(" ").append(password.getString(R.string.length_must_have_at_least_8_character)).toString(), "error");
                }
                else if (!compile4.matcher(((TextInputEditText)password.binding.inputNewPassword).getText().toString()).find()) {
                    ClassLib.ToastShow(password.getApplicationContext(), new StringBuilder().append(password.getString(R.string.new_password)).append(" ").append(password.getString(R.string.must_contains_one_digit_numeric)).toString(), "error");
                }
                else if (!compile2.matcher(((TextInputEditText)password.binding.inputNewPassword).getText().toString()).find()) {
                    ClassLib.ToastShow(password.getApplicationContext(), new StringBuilder().append(password.getString(R.string.new_password)).append(" ").append(password.getString(R.string.must_contains_one_uppercase_characters)).toString(), "error");
                }
                else if (((TextInputEditText)password.binding.inputConfirmPassword).getText().toString().equals("")) {
                    ClassLib.ToastShow(password.getApplicationContext(), password.getString(R.string.required_confir_pass), "error");
                }
                else if (!((TextInputEditText)password.binding.inputNewPassword).getText().toString().equals(((TextInputEditText)password.binding.inputConfirmPassword).getText().toString())) {
                    ClassLib.ToastShow(password.getApplicationContext(), password.getString(R.string.confir_pass_not_same), "error");
                }
                else {
                    password.progressDialog.setMessage((CharSequence)"Process ...");
                    // show is skipped when an earlier tap already left the dialog up. The request
                    // below is still queued on every valid tap.
                    if (!password.progressDialog.isShowing()) {
                        password.progressDialog.show();
                    }
                    // Two separate handler instances, both tied to the same activity, act as the
                    // success and error callbacks.
                    final AddPasswordRequest addPasswordRequest = new AddPasswordRequest(password, Config.URL_ADD_PASSWORD, new AddPasswordResponseHandler(password), new AddPasswordResponseHandler(password));
                    VolleySingleton.getInstance(password.getApplicationContext()).addToRequestQueue(addPasswordRequest);
                }
                return;
            }
        }
    }
}
