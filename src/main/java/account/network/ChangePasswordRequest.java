/*
 * Builds the Volley POST that changes the password, taking auth headers from the ChangePassword
 * screen's token and user id and the body from its current- and new-password fields. The
 * confirmation field is not sent; it is only compared with the new password in
 * ChangePasswordClickListener before this request is queued.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.ChangePassword;

import java.util.HashMap;
import java.util.Map;

public final class ChangePasswordRequest extends StringRequest {
    public final ChangePassword activity;

    @Override
    public final Map getHeaders() {
        HashMap key = new HashMap();
        key.put(Config.Keyuser(), this.activity.token);
        key.put(Config.IdAut(), this.activity.userId);
        return key;
    }

    @Override
    public final Map getParams() {
        // Volley calls this when it encodes the body, so both password fields are read at send
        // time.
        HashMap map = new HashMap();
        ChangePassword changePassword = this.activity;
        map.put("id_user", changePassword.userId);
        map.put("current_password", ((TextInputEditText) changePassword.binding.edtCurrentPassword).getText().toString());
        map.put("new_password", ((TextInputEditText) changePassword.binding.edtNewPassword).getText().toString());
        map.toString();
        return map;
    }

    public ChangePasswordRequest(ChangePassword changePassword, String str, ChangePasswordResponseHandler changePasswordResponseHandler, ChangePasswordResponseHandler changePasswordResponseHandler2) {
        // Method 1 is POST; the handlers receive either the response string or the VolleyError.
        super(1, str, changePasswordResponseHandler, changePasswordResponseHandler2);
        this.activity = changePassword;
    }
}
