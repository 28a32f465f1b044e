/*
 * Turns Volley responses from the reset-password OTP flow into screen actions. Each response is
 * parsed as JSON, the screen's progress dialog is hidden, and then either the password reset
 * screen opens or an error toast appears. One instance serves as both the success and the error
 * callback, and VerificationResetPasswordClickListener creates a fresh pair for each request. The
 * step it picks decides which branch each callback runs. All state lives on the shared screen (its
 * dialog and username); nothing is kept between responses.
 */
package app.auth.handlers;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;
import id.obtalor.android.app.ui.auth.VerificationResetPassword;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <ul>
 * <li>0: OTP verification response, 1: OTP verification error
 * <li>2: OTP request response, 3: OTP request error
 * </ul>
 */
public final class VerificationResetPasswordListener implements Response.Listener<String>, Response.ErrorListener {

    public final VerificationResetPassword screen;
    /**
     * Fixed at construction. onResponse tests only for 0 and onErrorResponse tests only for 1, so
     * any other value falls into the OTP-request and reset-failure branches.
     */
    public final int step;

    public VerificationResetPasswordListener(VerificationResetPassword screen, int step) {
        this.step = step;
        this.screen = screen;
    }

    /**
     * Step 0 handles the verification response. Every other step handles the OTP request response.
     * Steps 1 and 3 are only meaningful in onErrorResponse. A successful verification opens
     * ForgetResetPassword with the username.
     */
    @Override
    public void onResponse(String response) {
        switch (step) {
            case 0: { // OTP verification
                // The dialog is hidden before parsing so that it closes on every outcome,
                // including a JSONException. The later hide calls in each branch repeat this on a
                // dialog that is already hidden.
                screen.hideProgressDialog();
                try {
                    final JSONObject object = new JSONObject(response);
                    // getBoolean and getString throw JSONException when a key is missing or has
                    // the wrong type, which leads to the incorrect-code toast. For example,
                    // {"success":true} with no "message" is reported as a wrong code even though
                    // success is true.
                    final boolean success = object.getBoolean("success");
                    final String message = object.getString("message");
                    if (success) {
                        screen.hideProgressDialog();
                        // The Intent is built with the application context but started from the
                        // screen Activity, so no new-task flag is needed. The screen is not
                        // finished, so it stays on the back stack beneath the reset screen.
                        final Intent route = new Intent(screen.getApplicationContext(), ForgetResetPassword.class);
                        // The screen's username must already be set when this response arrives,
                        // because the reset screen reads it from this extra.
                        route.putExtra("username", screen.username);
                        screen.startActivity(route);
                    } else {
                        screen.hideProgressDialog();
                        ClassLib.ToastShow(screen.getApplicationContext(), message, "error");
                    }
                } catch (JSONException e) {
                    screen.hideProgressDialog();
                    // A body that cannot be parsed is reported with the same incorrect-code
                    // message as a network error on step 1, so the user cannot tell the two apart.
                    ClassLib.ToastShow(screen.getApplicationContext(),
                        screen.getString(R.string.incorrect_otp_code), "error");
                }
                break;
            }
            default: { // OTP request
                screen.hideProgressDialog();
                try {
                    final JSONObject object = new JSONObject(response);
                    // The same rule applies here: a missing "success" or "message" key throws and
                    // leads to the request-failed toast in the catch block.
                    final boolean success = object.getBoolean("success");
                    final String message = object.getString("message");
                    if (success) {
                        // A successful request that includes "data" only hides the dialog. Without
                        // "data", the server's message is shown as an error.
                        if (object.has("data")) {
                            // The two getString results are thrown away, so these calls only check
                            // presence. If "data" lacks "username" or "type", the JSONException
                            // shows the request-failed toast instead of quietly hiding the dialog.
                            final JSONObject data = object.getJSONObject("data");
                            data.getString("username");
                            data.getString("type");
                            screen.hideProgressDialog();
                        } else {
                            screen.hideProgressDialog();
                            ClassLib.ToastShow(screen.getApplicationContext(), message, "error");
                        }
                    } else {
                        screen.hideProgressDialog();
                        ClassLib.ToastShow(screen.getApplicationContext(), message, "error");
                    }
                } catch (JSONException e) {
                    screen.hideProgressDialog();
                    ClassLib.ToastShow(screen.getApplicationContext(),
                        screen.getString(R.string.request_reset_pass_failed), "error");
                }
                break;
            }
        }
    }

    /**
     * Step 1 reports an incorrect OTP. Every other step, including 3, reports a failed reset
     * request.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley failure reaches this switch, whether it is a timeout, a lost connection or
        // an HTTP error status. The error's body and status code are never inspected, so every
        // failure shows one fixed message per step.
        switch (step) {
            case 1: {
                screen.hideProgressDialog();
                ClassLib.ToastShow(screen.getApplicationContext(),
                    screen.getString(R.string.incorrect_otp_code), "error");
                break;
            }
            default: {
                screen.hideProgressDialog();
                ClassLib.ToastShow(screen.getApplicationContext(),
                    screen.getString(R.string.request_reset_pass_failed), "error");
                break;
            }
        }
    }
}
