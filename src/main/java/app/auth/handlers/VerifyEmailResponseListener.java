/*
 * Receives replies for the VerifRegisterEmail screen's requests, and the action code given at
 * construction decides what a reply means. In onResponse, 0 treats the reply as an OTP check and
 * calls onVerified on success. Code 2 treats it as an OTP send and starts a resend countdown from
 * the returned expiry. Any other code treats it as a completed registration, saving the profile
 * through the activity's editor and restarting into MainActivity. onErrorResponse tests different
 * numbers: 1 and 3 have their own messages, and every other code, including 0 and 2, falls to its
 * default branch.
 */
package app.auth.handlers;

import android.content.Intent;
import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.VerifRegisterEmail;
import id.obtalor.android.app.utils.ClassLib;
import app.callbacks.UiCountdownTimer;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyEmailResponseListener implements Response.Listener<String>, Response.ErrorListener
{
    /**
     * Chosen once per instance and shared by both callbacks, which match it against different case
     * values.
     */
    public final int action;
    public final VerifRegisterEmail activity;

    public final void onErrorResponse(final VolleyError cause) {
        final int action = this.action;
        final VerifRegisterEmail activity = this.activity;
        switch (action) {
            case 1: {
                activity.hideProgress();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.invalid_code), "error");
                // The loading view is swapped back for the verify button so another code can be
                // entered.
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.binding.buttonVerify.setVisibility(View.VISIBLE);
                break;
            }
            // Case 3 only hides the dialog and toasts; the verify button and loading view are left
            // as they are.
            case 3: {
                activity.hideProgress();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.otp_request_failed), "error");
                break;
            }
            default: {
                cause.getMessage();
                // Only timeouts and network failures get a toast. Other errors, such as an HTTP
                // error status, restore the button silently. This branch does not hide the
                // progress dialog.
                if (cause instanceof TimeoutError || cause instanceof NetworkError) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                }
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.binding.buttonVerify.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public final void onResponse(final String s) {
        final int action = this.action;
        final VerifRegisterEmail activity = this.activity;
        switch (action) {
            case 0: {
                // The progress and loading UI are cleared before parsing so they close even if the
                // body is malformed.
                activity.hideProgress();
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.binding.buttonVerify.setVisibility(View.VISIBLE);
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    final boolean success = jsonObject.getBoolean("success");
                    // getString throws when "message" is absent, so a reply with success true but
                    // no message is reported as an invalid code rather than verified.
                    final String string = jsonObject.getString("message");
                    if (success) {
                        activity.hideProgress();
                        activity.onVerified();
                    }
                    else {
                        activity.hideProgress();
                        ClassLib.ToastShow(activity.getApplicationContext(), string, "error");
                    }
                }
                catch (JSONException ex) {
                    activity.hideProgress();
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.invalid_code), "error");
                }
                break;
            }
            case 2: {
                activity.hideProgress();
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    final boolean success = jsonObject.getBoolean("success");
                    final String string = jsonObject.getString("message");
                    // A failed send returns early after the toast and skips the countdown setup.
                    if (!success) {
                        activity.hideProgress();
                        ClassLib.ToastShow(activity.getApplicationContext(), string, "error");
                        return;
                    }
                    // Without a "data" object, the reply is treated as a failure even when success
                    // is true, and its message is toasted.
                    if (jsonObject.has("data")) {
                        final JSONObject data = jsonObject.getJSONObject("data");
                        data.getString("email");
                        // The raw string is kept on the activity and is also parsed as a decimal
                        // number for the timer length.
                        activity.expiredTime = data.getString("expired_time");
                        activity.hideProgress();
                        // Double.parseDouble accepts fractions, and the cast to long drops any
                        // fraction of a millisecond. If multiply returns the product of its
                        // arguments, "0.5" gives 0.5 × 60 × 60 × 1000 = 1,800,000 ms, so the value
                        // is read as hours.
                        final long millis = (long)StringUtils.multiply(Double.parseDouble(activity.expiredTime), 60.0, 60.0, 1000.0);
                        activity.binding.countdownView.setVisibility(View.VISIBLE);
                        // While the countdown is set up, the resend view is hidden and the verify
                        // button is shown again with its normal background.
                        new UiCountdownTimer(activity, millis, 5).start();
                        activity.binding.resendView.setVisibility(View.GONE);
                        activity.binding.buttonVerify.setVisibility(View.VISIBLE);
                        activity.binding.buttonVerify.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_background));
                        activity.binding.loadingView.setVisibility(View.GONE);
                        return;
                    }
                    activity.hideProgress();
                    ClassLib.ToastShow(activity.getApplicationContext(), string, "error");
                }
                catch (JSONException ex) {
                    activity.hideProgress();
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.otp_request_failed), "error");
                }
                break;
            }
            // Any code other than 0 and 2 treats the reply as a finished registration.
            default: {
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.binding.buttonVerify.setVisibility(View.VISIBLE);
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getBoolean("success")) {
                        // Profile values come from the activity's own fields, not from the reply;
                        // on this path only "success" is read from the JSON.
                        activity.editor.putString(Config.keyIdUser, activity.idUser);
                        activity.editor.putString(Config.keyEmail, activity.email);
                        activity.editor.putString("first_name", activity.firstName);
                        activity.editor.putString("last_name", activity.lastName);
                        // These are fixed starting values: no password flag, the basic role, phone
                        // marked verified ("1") and email not ("0"), and empty strings for profile
                        // fields not known yet.
                        activity.editor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                        activity.editor.putString("title", "");
                        activity.editor.putString("type", "");
                        activity.editor.putString(Config.keyProfileExtra, "");
                        activity.editor.putString("role", "basic");
                        activity.editor.putString("company", "");
                        activity.editor.putString("job_title", "");
                        activity.editor.putString("verified_phone", "1");
                        activity.editor.putString("verified_email", "0");
                        activity.editor.putString("photo_profile", "");
                        activity.editor.putString(Config.keyPhone, activity.phone);
                        activity.editor.putString(Config.keyApiKey, activity.apiKeyUser);
                        activity.editor.putBoolean("login_status", true);
                        // All the puts, including login_status true, are applied together in this
                        // single call.
                        activity.editor.apply();
                        final Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a fresh
                        // task, so Back does not return to the auth screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity.
                        ActivityCompat.finishAffinity(activity);
                    }
                    else {
                        // The message is read only on failure, so a success reply on this path
                        // need not carry one.
                        final String string = jsonObject.getString("message");
                        ClassLib.ToastShow(activity.getApplicationContext(), string, "error");
                    }
                }
                catch (JSONException ex) {
                    // The exception text itself is toasted; this path has no fixed fallback
                    // string.
                    ex.printStackTrace();
                    ClassLib.ToastShow(activity.getApplicationContext(), ex.getMessage(), "error");
                }
                break;
            }
        }
    }

    public VerifyEmailResponseListener(final VerifRegisterEmail activity, final int action) {
        super();
        this.activity = activity;
        this.action = action;
    }
}
