/*
 * Turns the server's reply to the add-password POST into UI feedback on the AddPassword screen. A
 * JSON body with success true stores a has-password flag in preferences, closes the screen and
 * shows a success toast. Success false shows the server's own message, and unparsable JSON or a
 * transport error shows an error toast. Every path dismisses the progress dialog.
 */
package account.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.AddPassword;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;

public final class AddPasswordResponseHandler implements Response.Listener, Response.ErrorListener {
    public final AddPassword activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AddPassword addPassword = this.activity;
        ClassLib.ToastShow(addPassword.getApplicationContext(), addPassword.getString(R.string.connection_lost), "error");
        addPassword.dismissProgress();
    }

    public AddPasswordResponseHandler(AddPassword addPassword) {
        this.activity = addPassword;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        AddPassword addPassword = this.activity;
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.getBoolean("success");
            // The message key is read before success is checked, so a reply with success true but
            // no message throws here, lands in the catch, and leaves the screen open.
            String message = json.getString("message");
            if (success) {
                // The session notes that the account has a password, as a log-in does, so Settings
                // now offers to change it.
                new AppPreferences(addPassword, Config.PREF_NAME).edit().putBoolean(Config.KEY_HAS_PASSWORD, true).apply();
                addPassword.dismissProgress();
                addPassword.finish();
                // The toast takes the application context, so it can still be shown after finish()
                // has been called on the activity.
                ClassLib.ToastShow(addPassword.getApplicationContext(), addPassword.getString(R.string.password_addition_successful), "success");
                return;
            }
            addPassword.dismissProgress();
            ClassLib.ToastShow(addPassword.getApplicationContext(), message, "error");
        } catch (JSONException e) {
            // The parser's exception text is shown to the user as it is.
            ClassLib.ToastShow(addPassword.getApplicationContext(), e.getMessage(), "error");
            addPassword.dismissProgress();
        }
    }
}
