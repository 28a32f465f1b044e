package app.expen;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * Plain GET. Search terms must already be in the URL, and SearchExpenResponseListener takes both
 * outcomes.
 */
public final class SearchRequest extends StringRequest {
    public SearchRequest(String url, SearchExpenResponseListener listener, SearchExpenResponseListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
