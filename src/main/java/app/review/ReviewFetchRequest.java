/*
 * Builds the POST request that loads the data for the write-review screen. It sends only the
 * reference id as a form field, plus the user key and auth id as headers. WriteReviewListener
 * instances receive the reply and the error.
 */
package app.review;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.review.WriteReview;

import java.util.HashMap;
import java.util.Map;

public final class ReviewFetchRequest extends StringRequest {
    public final WriteReview review;

    public ReviewFetchRequest(WriteReview review, String str, WriteReviewListener writeReviewListener, WriteReviewListener writeReviewListener2) {
        // Method 1 is Volley's POST, so getParams forms the body.
        super(1, str, writeReviewListener, writeReviewListener2);
        this.review = review;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id_ref", this.review.idRef);
        map.toString();
        return map;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap map = new HashMap();
        map.put(Config.Keyuser(), this.review.userKey);
        map.put(Config.IdAut(), this.review.authId);
        return map;
    }
}
