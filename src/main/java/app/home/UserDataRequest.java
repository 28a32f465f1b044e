package app.home;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

// GET request with the user's auth headers and id.
public final class UserDataRequest extends StringRequest {
    public final MyOrderFragment fragment;

    public UserDataRequest(final MyOrderFragment fragment, final String s, final OrderResponseHandler orderResponseHandler, final OrderResponseHandler orderResponseHandler2) {
        // Method 0 is Volley's GET. The same handler receives both the response and the error.
        super(0, s, orderResponseHandler, orderResponseHandler2);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        final HashMap hashMap = new HashMap();
        // The header names come from Config. Both values are read from the fragment when the
        // request is sent.
        hashMap.put(Config.Keyuser(), this.fragment.token);
        hashMap.put(Config.IdAut(), this.fragment.userId);
        return (Map<String, String>)hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id_user", this.fragment.userId);
        hashMap.toString();
        return hashMap;
    }
}
