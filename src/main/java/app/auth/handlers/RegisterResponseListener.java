/*
 * Handles the reply to the final registration call made from VerifRegisterAuth. It hides the
 * loader and restores the action button before anything else. On success it fills the preferences
 * with the new account: identity fields come from the activity and profile fields get fixed
 * defaults, with role "basic", phone marked verified and email not. It then finishes when from is
 * "order", or replaces the task with MainActivity. Failures show the server message, and parse
 * errors show the exception text.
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
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.app.ActivityCompat;

public final class RegisterResponseListener implements Response.Listener, Response.ErrorListener {
    public final VerifRegisterAuth activity;

    public RegisterResponseListener(VerifRegisterAuth activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VerifRegisterAuth activity = this.activity;
        error.getMessage();
        // Only timeout and network errors produce a toast. Other VolleyError types, such as server
        // errors, just restore the button without a message.
        if (error instanceof TimeoutError || error instanceof NetworkError) {
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
        }
        activity.binding.loadingIndicator.setVisibility(View.GONE);
        activity.binding.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Object response) {
        String rawResponse = (String) response;
        VerifRegisterAuth activity = this.activity;
        // The reset happens before parsing, so every outcome leaves the button usable, including a
        // parse failure.
        activity.binding.loadingIndicator.setVisibility(View.GONE);
        activity.binding.actionButton.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonObject = new JSONObject(rawResponse);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                activity.prefsEditor.putString(Config.KEY_ID_USER, activity.idUser);
                activity.prefsEditor.putString(Config.KEY_PHONE, activity.phoneNumber);
                activity.prefsEditor.putString(Config.KEY_EMAIL, activity.email);
                activity.prefsEditor.putString("first_name", activity.firstName);
                activity.prefsEditor.putString("last_name", activity.lastName);
                activity.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, false);
                activity.prefsEditor.putString("title", "");
                activity.prefsEditor.putString("type", "");
                activity.prefsEditor.putString(Config.KEY_USER_TYPE, "");
                activity.prefsEditor.putString("role", "basic");
                activity.prefsEditor.putString("company", "");
                activity.prefsEditor.putString("job_title", "");
                activity.prefsEditor.putString("verified_phone", "1");
                activity.prefsEditor.putString("verified_email", "0");
                activity.prefsEditor.putString("photo_profile", "");
                activity.prefsEditor.putString(Config.KEY_PHONE_WITH_PREFIX, activity.phoneWithPrefix);
                // The stored API key is the apiKeyUser carried on the activity, not a value from
                // this reply. Unlike the login handlers, no "points" entry is written, so any
                // earlier value stays.
                activity.prefsEditor.putString(Config.KEY_API_KEY, activity.apiKeyUser);
                activity.prefsEditor.putBoolean("login_status", true);
                activity.prefsEditor.apply();
                // from must be non-null, or equals throws NullPointerException outside the
                // JSONException catch.
                if (activity.from.equals("order")) {
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK plus finishAffinity leaves MainActivity alone in a
                    // fresh task, so Back cannot reach the registration screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    ActivityCompat.finishAffinity(activity);
                }
            } else {
                // A missing "message" throws JSONException, so the catch below shows that
                // exception's text instead.
                ClassLib.ToastShow(activity.getApplicationContext(), jsonObject.getString("message"), "error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The toast shows the JSONException message text rather than a string resource.
            ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
        }
    }
}
