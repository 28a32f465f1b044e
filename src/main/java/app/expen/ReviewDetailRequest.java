/*
 * Volley POST for one review that sends id_review and id_user, read from ExpenReviewDetail when
 * Volley asks for parameters, with no extra headers. ExpenReviewResponseHandler instances receive
 * both success and error.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.ui.expen.ExpenReviewDetail;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailRequest extends StringRequest
{
    public final ExpenReviewDetail reviewDetailActivity;

    @Override
    public final Map<String, String> getHeaders()
    {
        // An empty map adds no headers to the request.
        HashMap<String, String> map = new HashMap<String, String>();
        return (Map)map;
    }
    @Override
    public final Map getParams()
    {

        ExpenReviewDetail reviewDetailW = this.reviewDetailActivity;
        Map hashMap = new HashMap();
        // Both values are read from the activity at send time.
        hashMap.put("id_review", reviewDetailW.reviewId);
        hashMap.put("id_user", reviewDetailW.userId);
        hashMap.toString();

        return ((HashMap)hashMap);
    }
    public ReviewDetailRequest(ExpenReviewDetail expenReviewDetail, String str, ExpenReviewResponseHandler expenReviewResponseHandler, ExpenReviewResponseHandler expenReviewResponseHandler2)
    {
        super(1, str, expenReviewResponseHandler, expenReviewResponseHandler2);
        this.reviewDetailActivity = expenReviewDetail;
    }
}
