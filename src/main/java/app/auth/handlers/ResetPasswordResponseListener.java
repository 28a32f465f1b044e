/*
 * Handles both the success and failure callbacks of the new-password request for
 * ForgetResetPassword. A parsed reply with success true passes the server message to showSuccess;
 * otherwise the message or an error text is toasted. Every path hides the progress dialog that the
 * click handler opened.
 */
package app.auth.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetPasswordResponseListener implements Response.ErrorListener, Response.Listener<String>
{
    public final ForgetResetPassword activity;

    public ResetPasswordResponseListener(final ForgetResetPassword activity) {
        super();
        this.activity = activity;
    }

    /**
     * Any Volley error, an HTTP error status included, is reported as a lost connection. The
     * dialog is hidden after the toast.
     */
    public final void onErrorResponse(final VolleyError volleyError) {
        final ForgetResetPassword activity = this.activity;
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
        activity.hideProgress();
    }

    public final void onResponse(final String s) {
        final ForgetResetPassword activity = this.activity;
        try {
            // A body that is not a JSON object, or one that lacks "success" or "message", throws
            // and reaches the catch below.
            final JSONObject jsonObject = new JSONObject(s);
            final boolean success = jsonObject.getBoolean("success");
            final String string = jsonObject.getString("message");
            if (success) {
                activity.hideProgress();
                activity.showSuccess(string);
            }
            else {
                activity.hideProgress();
                ClassLib.ToastShow(activity.getApplicationContext(), string, "error");
            }
        }
        catch (JSONException ex) {
            // When the body is not the expected JSON, the parser's own exception text is what the
            // user sees.
            ClassLib.ToastShow(activity.getApplicationContext(), ex.getMessage(), "error");
            activity.hideProgress();
        }
    }
}
