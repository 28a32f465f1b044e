/*
 * Turns the server's reply to the change-password POST into UI feedback. Success closes the screen
 * with a toast. A failure picks its toast from the reply's code, falling back to a generic
 * update-failed message, and a parse problem or transport error shows an error toast. Each path
 * dismisses the progress dialog.
 */
package account.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.ChangePassword;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChangePasswordResponseHandler implements Response.Listener, Response.ErrorListener {
    public final ChangePassword activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ChangePassword changePassword = this.activity;
        ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.connection_lost), "error");
        changePassword.dismissProgress();
    }

    public ChangePasswordResponseHandler(ChangePassword changePassword) {
        this.activity = changePassword;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        ChangePassword changePassword = this.activity;
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.getBoolean("success");
            // The message and code keys must both be present: a reply missing either throws here
            // and is handled as a parse error, even when success is true.
            json.getString("message");
            // Android's JSONObject.getString coerces a numeric value to text, so a code sent as
            // 301 or as "301" matches below either way.
            String code = json.getString("code");
            if (success) {
                changePassword.dismissProgress();
                changePassword.finish();
                ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.pass_changed_successfully), "success");
                return;
            }
            changePassword.dismissProgress();
            // Code 301 means a wrong current password and 302 a missing account; any other code,
            // such as 500, gives the generic failed-update toast.
            if (code.equals("301")) {
                ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.current_password_is_not_correct), "error");
            } else if (code.equals("302")) {
                ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.user_account_not_found), "error");
            } else {
                ClassLib.ToastShow(changePassword.getApplicationContext(), changePassword.getString(R.string.faild_update), "error");
            }
        } catch (JSONException e) {
            // The parser's exception text is shown to the user as it is.
            ClassLib.ToastShow(changePassword.getApplicationContext(), e.getMessage(), "error");
            changePassword.dismissProgress();
        }
    }
}
