/*
 * Builds the Volley POST that adds a password to an account, using the AddPassword screen's token
 * and user id as auth headers and its user id and new-password field as form fields. The
 * constructor takes the success and error listeners, both typed as AddPasswordResponseHandler.
 */
package account.network;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.AddPassword;

import java.util.HashMap;
import java.util.Map;

public final class AddPasswordRequest extends StringRequest {
    public final AddPassword activity;

    @Override
    public final Map getHeaders() {
        HashMap key = new HashMap();
        key.put(Config.Keyuser(), this.activity.token);
        key.put(Config.IdAut(), this.activity.userId);
        return key;
    }

    @Override
    public final Map getParams() {
        HashMap map = new HashMap();
        AddPassword addPassword = this.activity;
        map.put("id_user", addPassword.userId);
        map.put("new_password", ((TextInputEditText) addPassword.binding.edtNewPassword).getText().toString());
        map.toString();
        return map;
    }

    public AddPasswordRequest(AddPassword addPassword, String str, AddPasswordResponseHandler addPasswordResponseHandler, AddPasswordResponseHandler addPasswordResponseHandler2) {
        // Method 1 is Volley's Request.Method.POST, so the params map is sent as a form body.
        super(1, str, addPasswordResponseHandler, addPasswordResponseHandler2);
        this.activity = addPassword;
    }
}
