/*
 * POSTs to the URL given as its method argument, sending the fragment's token and user id as
 * headers under key names from Config and the user id as the id_user form field.
 */
package app.review;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;

import java.util.HashMap;
import java.util.Map;

public final class MyReviewRequest extends StringRequest {
    public final MyReviewFragment fragment;

    public MyReviewRequest(MyReviewFragment fragment, String method, MyReviewListener listener, MyReviewListener errorListener) {
        super(Method.POST, method, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Values are read from the fragment when Volley builds the request, so they are whatever
     * onCreateView stored.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), fragment.userToken);
        headers.put(Config.IdAut(), fragment.userId);
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_user", fragment.userId);
        params.toString();
        return params;
    }
}
