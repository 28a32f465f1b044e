/*
 * Volley POST for one category of a MyOrderFragment's orders, reading the token and user id from
 * the fragment when sent.
 */
package app.home;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

// POST request with the user's auth headers, id and the requested order type.
public final class OrderCategoryRequest extends StringRequest {
    public final MyOrderFragment fragment;
    public final String type;

    public OrderCategoryRequest(final MyOrderFragment fragment, final String s, final OrderResponseHandler orderResponseHandler, final OrderResponseHandler orderResponseHandler2, final String type) {
        // Method 1 is POST; both listeners are OrderResponseHandler instances, and the first
        // receives the body while the second handles errors.
        super(1, s, orderResponseHandler, orderResponseHandler2);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final Map<String, String> getHeaders() {
        final HashMap hashMap = new HashMap();
        // Header names come from Config methods; the values are the fragment's token and userId at
        // send time.
        hashMap.put(Config.Keyuser(), this.fragment.token);
        hashMap.put(Config.IdAut(), this.fragment.userId);
        return (Map<String, String>)hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id_user", this.fragment.userId);
        // type is fixed per request at construction, unlike the fragment-backed values.
        hashMap.put("type", this.type);
        hashMap.toString();
        return hashMap;
    }
}
