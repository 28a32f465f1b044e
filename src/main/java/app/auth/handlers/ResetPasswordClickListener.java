/*
 * Handles taps on the reset-password screen. Action 0 runs the new password through a fixed chain
 * of checks and stops at the first failure with a single toast. Only when all checks pass does it
 * show the progress dialog and queue a NewPasswordRequest answered by
 * ResetPasswordResponseListener. Any other action finishes the activity. Each check reads the
 * input fields afresh rather than caching the text.
 */
package app.auth.handlers;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;

import java.util.regex.Pattern;

public final class ResetPasswordClickListener implements View.OnClickListener
{
    public final int action;
    public final ForgetResetPassword activity;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final ForgetResetPassword activity = this.activity;
        switch (action) {
            case 0: {
                Pattern.compile("[^a-z0-9 ]", 2);
                // find() succeeds on a single match anywhere in the text, so one capital or one
                // digit in any position satisfies its rule.
                final Pattern upperCasePattern = Pattern.compile("[A-Z]");
                Pattern.compile("[a-z ]");
                final Pattern digitPattern = Pattern.compile("[0-9]");
                StringBuilder sb = null;
                // An empty field gets its own "required" message before the length rule is tried.
                if (activity.binding.inputNewPassword.getText().toString().equals("")) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_new_pass), "error");
                }
                else if (!activity.binding.inputNewPassword.getText().toString().matches("(.{8,})")) {
                    sb = new StringBuilder();
                    sb.append(activity.getString(R.string.new_password));
                    sb.append(" ");
                    sb.append(activity.getString(R.string.length_must_have_at_least_8_character));
                    ClassLib.ToastShow(activity.getApplicationContext(), sb.toString(), "error");
                }
                else if (!digitPattern.matcher(activity.binding.inputNewPassword.getText().toString()).find()) {
                    sb = new StringBuilder();
                    sb.append(activity.getString(R.string.new_password));
                    sb.append(" ");
                    sb.append(activity.getString(R.string.must_contains_one_digit_numeric));
                    ClassLib.ToastShow(activity.getApplicationContext(), sb.toString(), "error");
                }
                else if (!upperCasePattern.matcher(activity.binding.inputNewPassword.getText().toString()).find()) {
                    sb = new StringBuilder();
                    sb.append(activity.getString(R.string.new_password));
                    sb.append(" ");
                    sb.append(activity.getString(R.string.must_contains_one_uppercase_characters));
                    ClassLib.ToastShow(activity.getApplicationContext(), sb.toString(), "error");
                }
                else if (activity.binding.inputConfirmPassword.getText().toString().equals("")) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_confir_pass), "error");
                }
                else if (!activity.binding.inputNewPassword.getText().toString().equals(activity.binding.inputConfirmPassword.getText().toString())) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.confir_pass_not_same), "error");
                }
                else {
                    activity.progressDialog.setMessage("Process ...");
                    // Guarding show() lets a repeated tap reuse the dialog already open, yet each
                    // valid tap still queues another request.
                    if (!activity.progressDialog.isShowing()) {
                        activity.progressDialog.show();
                    }
                    VolleySingleton.getInstance(activity.getApplicationContext()).addToRequestQueue(new NewPasswordRequest(activity, Config.urlResetPassword, new ResetPasswordResponseListener(activity), new ResetPasswordResponseListener(activity)));
                }
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }

    public ResetPasswordClickListener(ForgetResetPassword activity, final int action) {
        super();
        this.activity = activity;
        this.action = action;
    }
}
