/*
 * Handles taps on the forgot-password screen. With action 0 it reads the username field and shows
 * a required-field toast when it is empty; otherwise it hides the keyboard, shows the activity's
 * progress dialog and queues a ResetPasswordOtpRequest to the forget-password URL on the shared
 * Volley queue. Any other action closes the screen. One ForgetPasswordResponseListener is created
 * for success and a second for errors, and both report back to the same activity.
 */
package app.auth.handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ForgetPassword;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;

// Listener untuk view ForgetPassword
public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final ForgetPassword activity;
    public final int action; // 0 = send reset request, other = close

    public ForgetPasswordClickListener(ForgetPassword activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Request password reset
                String phone = activity.binding.usernameInput.getText().toString();
                // Only an exactly empty string is rejected, so input made only of spaces is still
                // sent.
                if (phone.equals("")) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_phone_email), "error");
                } else {
                    // getCurrentFocus() returns null when no view has focus, and the call would
                    // then throw. The empty catch swallows that and any other failure, so the
                    // reset request is still queued.
                    try {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }

                    activity.progressDialog.setMessage("Processing ...");
                    // Same guard as the other click listeners: show() is skipped when a repeated
                    // tap finds the dialog already visible, and the response listener hides it on
                    // every outcome.
                    if (!activity.progressDialog.isShowing()) {
                        activity.progressDialog.show();
                    }

                    ResetPasswordOtpRequest resetRequest = new ResetPasswordOtpRequest(activity,
                            Config.URL_FORGET_PASSWORD, new ForgetPasswordResponseListener(activity),
                            new ForgetPasswordResponseListener(activity));
                    VolleySingleton.getInstance(activity.getApplicationContext()).addToRequestQueue(resetRequest);
                }
                break;
            }
            default: {
                // Close the screen
                activity.finish();
                break;
            }
        }
    }
}
