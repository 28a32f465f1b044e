/*
 * Builds a POST request that records a helpful vote. It reads the user, review and helpful ids
 * from ExpenReviewDetail when Volley builds the body, and sends the user's token and id as headers
 * whose names come from Config.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.expen.ExpenReviewDetail;

import java.util.HashMap;
import java.util.Map;

public final class ExpenReviewHelpfulRequest extends StringRequest {
    public final ExpenReviewDetail detail;

    public ExpenReviewHelpfulRequest(ExpenReviewDetail expenReviewDetail, String string2, ExpenReviewResponseHandler expenReviewResponseHandler, ExpenReviewResponseHandler expenReviewResponseHandler2) {
        super(1, string2, expenReviewResponseHandler, expenReviewResponseHandler2);
        this.detail = expenReviewDetail;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put(Config.Authorization(), this.detail.token);
        hashMap.put(Config.IdAut(), this.detail.idUser);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_user", this.detail.idUser);
        hashMap.put("id_review", this.detail.idReview);
        // idHelpful has to be set before the request is queued; ExpenReviewClickListener assigns
        // it just before doing so.
        hashMap.put("id_helpful", this.detail.idHelpful);
        hashMap.toString();
        return hashMap;
    }
}
