/*
 * Handles the upgrade request's outcome and Dexter permission errors for the upgrade screen.
 * onResponse parses the body as JSON with a boolean "success" and a string "message". On success
 * it stores the role through AppPreferences, starts MainActivity in a fresh task, finishes the
 * activity's affinity and shows a toast; otherwise it shows the server's message. Each request
 * outcome shown, including parse and network failures, calls hideProgress.
 */
package account.network;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.account.UpgradeAccountObtalorPlus;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import androidx.core.app.ActivityCompat;

public final class UpgradeAccountResponseListener implements Response.Listener,
        Response.ErrorListener, PermissionRequestErrorListener {
    public final UpgradeAccountObtalorPlus activity;
    public final int action;

    public UpgradeAccountResponseListener(UpgradeAccountObtalorPlus activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        final String nullSafeResponse = (String) response;
        try {
            final JSONObject object = new JSONObject(nullSafeResponse);
            // getBoolean and getString throw JSONException when a key is missing or has the wrong
            // type. That lands in the catch below, which toasts the exception message and hides
            // the progress.
            final boolean resultResponse = object.getBoolean("success");
            final String responseMessage = object.getString("message");

            if (resultResponse) {
                this.activity.hideProgress();

                final AppPreferences preferences = new AppPreferences(this.activity,
                        Config.PREFS_NAME);
                final SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                // The key and the value both go through AppPreferences encoding, so any reader
                // must decode them the same way rather than read a raw "role" key.
                editor.putString(AppPreferences.encodeKey("role"),
                        AppPreferences.encodeValue(preferences, "kreenplus"));
                editor.apply();

                final Intent i = new Intent(this.activity.getApplicationContext(), MainActivity.class);
                // CLEAR_TASK together with NEW_TASK makes MainActivity the root of a new task.
                // finishAffinity then closes this screen and the activities beneath it in the same
                // affinity.
                i.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(i);
                ActivityCompat.finishAffinity(this.activity);

                ClassLib.ToastShow(this.activity.getApplicationContext(),
                        this.activity.getString(R.string.upgrade_account_successfully),
                        "success");
            } else {
                this.activity.hideProgress();

                ClassLib.ToastShow(this.activity.getApplicationContext(),
                        responseMessage, "success");
            }
        } catch (JSONException e) {
            ClassLib.ToastShow(this.activity.getApplicationContext(),
                    e.getMessage(), "success");
            this.activity.hideProgress();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ClassLib.ToastShow(this.activity.getApplicationContext(),
                this.activity.getString(R.string.connection_lost), "success");
        this.activity.hideProgress();
    }

    @Override
    public final void onError(DexterError error) {
        // Code 2 (media) and every other code, such as 3 (camera), show the same error_occurred
        // toast.
        switch (this.action) {
            case 2:
                ClassLib.ToastShow(this.activity.getApplicationContext(),
                        this.activity.getString(R.string.error_occurred), "error");
                break;
            default:
                ClassLib.ToastShow(this.activity.getApplicationContext(),
                        this.activity.getString(R.string.error_occurred), "error");
                break;
        }
    }
}
