/*
 * Builds a form-encoded POST request that sends the account fragment's user id and Firebase token.
 * It carries a fixed Authorization header from Config, and both its callbacks are typed as
 * LogoutResponseListener.
 */
package app.home;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class AuthStringRequest extends StringRequest {
    public final AccountFragment host;

    public AuthStringRequest(AccountFragment host, String url, LogoutResponseListener listener, LogoutResponseListener errorListener) {
        // 1 is a POST request
        super(1, url, listener, errorListener);
        this.host = host;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", Config.AUTHORIZATION);
        return map;
    }

    @Override
    public Map<String, String> getParams() {
        // The host's fields are read each time Volley asks for the body, not at construction, so
        // the values current at send time are the ones posted.
        HashMap<String, String> map = new HashMap<>();
        AccountFragment host = this.host;
        map.put("id_user", host.userId);
        map.put("token_fire", host.firebaseToken);
        map.toString();
        return map;
    }
}
