/*
 * Builds the POST that sets a new password for the ForgetResetPassword screen. The form body
 * carries the activity's username and the current text of the new-password field, and the
 * Authorization header carries Config.authToken. Replies and failures go to
 * ResetPasswordResponseListener.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.ForgetResetPassword;

import java.util.HashMap;
import java.util.Map;

public final class NewPasswordRequest extends StringRequest {
    public final ForgetResetPassword activity;

    @Override
    public final Map getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        final ForgetResetPassword forgetResetPassword = this.activity;
        hashMap.put("username", forgetResetPassword.username);
        // Read from the input when the body is built. ResetPasswordClickListener has already
        // checked length, digit, uppercase letter and confirmation before queuing.
        hashMap.put("new_password", forgetResetPassword.binding.inputNewPassword.getText().toString());
        hashMap.toString();

        return hashMap;
    }

    @Override
    public final Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Authorization", Config.authToken);
        return hashMap;
    }

    public NewPasswordRequest(final ForgetResetPassword activity, final String s, final ResetPasswordResponseListener resetPasswordResponseListener, final ResetPasswordResponseListener errorListener) {
        super(1, s, resetPasswordResponseListener, errorListener);
        this.activity = activity;
    }
}
