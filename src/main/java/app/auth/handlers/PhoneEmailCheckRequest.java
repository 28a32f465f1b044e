/*
 * Builds a Volley POST that sends the register screen's phone and email fields with an
 * Authorization header taken from Config; its response and error go to the two RegisterCallback
 * objects given to the constructor.
 */
package app.auth.handlers;

import android.widget.EditText;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.Register;

import java.util.HashMap;
import java.util.Map;

public final class PhoneEmailCheckRequest extends StringRequest {
    public final Register activity;

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", Config.AUTH_TOKEN);
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        Register register = this.activity;

        // Fields are read when Volley asks for the body, so the text they hold at send time is
        // what goes out.
        CommonUtils.putEditText((EditText) register.binding.phoneInput, hashMap, "phone");
        CommonUtils.putEditText((EditText) register.binding.emailInput, hashMap, "email");
        return hashMap;
    }

    public PhoneEmailCheckRequest(Register register, String pEmailCheckUrl, RegisterCallback pCallback, RegisterCallback pCallback5) {
        super(1, pEmailCheckUrl, pCallback, pCallback5);
        this.activity = register;
    }
}
