/*
 * Receives the outcome of the forgot-password request for the ForgotPassword screen, acting as
 * both the Volley success listener and the error listener. Every path first hides the progress
 * dialog that the click handler opened. It then either passes the server's message to showSuccess
 * or shows an error toast.
 */
package app.auth.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ForgotPassword;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgotPasswordResponseListener implements Response.ErrorListener, Response.Listener<String>
{
    public final ForgotPassword activity;

    public ForgotPasswordResponseListener(final ForgotPassword activity) {
        super();
        this.activity = activity;
    }

    /**
     * Transport failures and HTTP error statuses land here. The fixed reset-failed string is shown
     * because there is no parsed body to read.
     */
    public final void onErrorResponse(final VolleyError volleyError) {
        final ForgotPassword activity = this.activity;
        activity.hideProgress();
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.request_reset_pass_failed), "error");
    }

    public final void onResponse(final String s) {
        final ForgotPassword activity = this.activity;
        // Hidden before parsing so the dialog closes on every outcome, including a body that is
        // not JSON.
        activity.hideProgress();
        try {
            // The body must be a JSON object with a boolean "success" and a "message". A missing
            // key or non-JSON text throws JSONException and falls to the generic failure toast
            // below. Example: {"success":false,"message":"not found"} toasts "not found".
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
            activity.hideProgress();
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.request_reset_pass_failed), "error");
        }
    }
}
