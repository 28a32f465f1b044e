/*
 * Volley GET request (method 0) for ReviewExpen whose getParams map holds only id_user from the
 * activity. ReviewResponseListener instances take both the response and the error.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.ReviewExpen;

import java.util.HashMap;
import java.util.Map;

public final class ReviewListRequest extends StringRequest
{
    public final ReviewExpen reviewActivity;
    @Override
    public final Map getParams()
    {
        HashMap<String, String> hashMap = new HashMap<String, String>();

        // userId is read when Volley asks for parameters, not when the request is built.
        hashMap.put("id_user", this.reviewActivity.userId);
        hashMap.toString();
        return (Map)hashMap;
    }
    public ReviewListRequest(ReviewExpen reviewExpen, String str, ReviewResponseListener reviewResponseListener, ReviewResponseListener errorListener)
    {
        super(0, str, reviewResponseListener, errorListener);
        this.reviewActivity = reviewExpen;
    }
}
