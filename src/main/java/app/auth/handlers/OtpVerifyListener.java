/*
 * Handles Volley replies for the login-by-email OTP screen, and action picks the role. In
 * onResponse, 0 treats the reply as the result of submitting a code, and any other value as the
 * result of requesting a new code. After a verified code it copies the profile held on
 * VerifLoginEmail into the preferences editor and marks the user logged in. It then either
 * finishes, when from is "order", or restarts MainActivity as a fresh task. After a newly issued
 * code it stores expired_time, turns it into a countdown length and starts UiCountdownTimer. Every
 * branch hides the progress dialog.
 */
package app.auth.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.auth.VerifLoginEmail;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;
import app.callbacks.UiCountdownTimer;
import androidx.core.app.ActivityCompat;

public final class OtpVerifyListener implements Response.Listener, Response.ErrorListener {
    public final VerifLoginEmail activity;
    /**
     * In onResponse, 0 selects code verification. In onErrorResponse only 1 selects the
     * invalid-code path, and every other value, 0 included, gets the request-failed toast.
     */
    public final int action;

    public OtpVerifyListener(VerifLoginEmail activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (action) {
            // A default label placed first still matches only when no case does, so this branch
            // covers every action except 1.
            default: {
                VerifLoginEmail activity = this.activity;
                activity.hideProgressDialog();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.otp_request_failed), "error");
                return;
            }
            case 1: {
                VerifLoginEmail activity = this.activity;
                activity.hideProgressDialog();
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.invalid_code), "error");
                // The loader and button are reset here because the invalid-code path returns
                // control to the user for another attempt.
                activity.binding.loadingIndicator.setVisibility(View.GONE);
                activity.binding.actionButton.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        switch (action) {
            case 0: {
                String rawResponse = (String) response;
                VerifLoginEmail activity = this.activity;
                activity.hideProgressDialog();
                // The loader is hidden and the button restored before parsing, so both are reset
                // on every outcome, malformed JSON included.
                activity.binding.loadingIndicator.setVisibility(View.GONE);
                activity.binding.actionButton.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(rawResponse);
                    boolean success = jsonObject.getBoolean("success");
                    String message = jsonObject.getString("message");

                    if (success) {
                        activity.hideProgressDialog();

                        // from must be non-null. A null from throws NullPointerException here, and
                        // the JSONException catch does not handle it.
                        if (activity.from.equals("order")) {
                            // This branch writes the same keys as the else branch, and only what
                            // happens after apply differs. A key added to one list must be added
                            // to the other.
                            activity.prefsEditor.putString(Config.KEY_ID_USER, activity.idUser);
                            activity.prefsEditor.putString(Config.KEY_PHONE, activity.phoneNumber);
                            activity.prefsEditor.putString(Config.KEY_EMAIL, activity.email);
                            activity.prefsEditor.putString("first_name", activity.firstName);
                            activity.prefsEditor.putString("last_name", activity.lastName);
                            activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                            activity.prefsEditor.putString("title", activity.title);
                            activity.prefsEditor.putString("type", activity.type);
                            activity.prefsEditor.putString(Config.KEY_USER_TYPE, activity.type);
                            activity.prefsEditor.putString("role", activity.role);
                            activity.prefsEditor.putString("company", activity.company);
                            activity.prefsEditor.putString("job_title", activity.jobTitle);
                            activity.prefsEditor.putString("verified_phone", activity.verifiedPhone);
                            activity.prefsEditor.putString("verified_email", activity.verifiedEmail);
                            activity.prefsEditor.putString("photo_profile", activity.photoProfile);
                            activity.prefsEditor.putString(Config.KEY_PHONE_WITH_PREFIX, activity.phoneWithPrefix);
                            // Points are reset to "0" on each successful login, whatever value was
                            // stored before.
                            activity.prefsEditor.putString("points", "0");
                            activity.prefsEditor.putString(Config.KEY_API_KEY, activity.apiKey);
                            activity.prefsEditor.putBoolean("login_status", true);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. Reads made after finish therefore already see the
                            // new values.
                            activity.prefsEditor.apply();
                            // Finishing returns to the previous activity in the back stack instead
                            // of opening the home screen.
                            activity.finish();
                        } else {
                            activity.prefsEditor.putString(Config.KEY_ID_USER, activity.idUser);
                            activity.prefsEditor.putString(Config.KEY_PHONE, activity.phoneNumber);
                            activity.prefsEditor.putString(Config.KEY_EMAIL, activity.email);
                            activity.prefsEditor.putString("first_name", activity.firstName);
                            activity.prefsEditor.putString("last_name", activity.lastName);
                            activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                            activity.prefsEditor.putString("title", activity.title);
                            activity.prefsEditor.putString("type", activity.type);
                            activity.prefsEditor.putString(Config.KEY_USER_TYPE, activity.type);
                            activity.prefsEditor.putString("role", activity.role);
                            activity.prefsEditor.putString("company", activity.company);
                            activity.prefsEditor.putString("job_title", activity.jobTitle);
                            activity.prefsEditor.putString("verified_phone", activity.verifiedPhone);
                            activity.prefsEditor.putString("verified_email", activity.verifiedEmail);
                            activity.prefsEditor.putString("photo_profile", activity.photoProfile);
                            activity.prefsEditor.putString(Config.KEY_PHONE_WITH_PREFIX, activity.phoneWithPrefix);
                            activity.prefsEditor.putString("points", "0");
                            activity.prefsEditor.putString(Config.KEY_API_KEY, activity.apiKey);
                            activity.prefsEditor.putBoolean("login_status", true);
                            activity.prefsEditor.apply();

                            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                            // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh
                            // task, and finishAffinity also finishes this activity and those below
                            // it with the same affinity. Back then cannot return to the login
                            // screens.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            ActivityCompat.finishAffinity(activity);
                        }
                        return;
                    }
                    activity.hideProgressDialog();
                    ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                    return;
                } catch (JSONException e) {
                    activity.hideProgressDialog();
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.invalid_code), "error");
                }
                return;
            }
            // Handles the reply to a code request or resend, for every action other than 0.
            default: {
                String rawResponse = (String) response;
                VerifLoginEmail activity = this.activity;
                activity.hideProgressDialog();

                try {
                    JSONObject jsonObject = new JSONObject(rawResponse);
                    boolean success = jsonObject.getBoolean("success");
                    String message = jsonObject.getString("message");

                    if (!success) {
                        activity.hideProgressDialog();
                        ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                    } else if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The value is discarded, but a missing "email" key throws JSONException
                        // and ends in the request-failed toast.
                        data.getString("email");
                        activity.expiredTime = data.getString("expired_time");
                        activity.hideProgressDialog();
                        // expired_time must parse as a number. Double.parseDouble throws
                        // NumberFormatException for anything else, and the JSONException catch
                        // does not handle it. The result is cast to long milliseconds for the
                        // timer.
                        long timeLeft = (long) StringUtils.multiply(Double.parseDouble(activity.expiredTime), 60.0, 60.0, 1000.0);
                        activity.binding.captionText.setVisibility(View.VISIBLE);
                        new UiCountdownTimer(activity, timeLeft, 3).start();
                        activity.binding.titleText.setVisibility(View.GONE);
                        activity.binding.actionButton.setVisibility(View.VISIBLE);
                        activity.binding.actionButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_background));
                        activity.binding.loadingIndicator.setVisibility(View.GONE);
                    } else {
                        activity.hideProgressDialog();
                        ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                    }
                } catch (JSONException e) {
                    activity.hideProgressDialog();
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.otp_request_failed), "error");
                }

            }
        }
    }
}
