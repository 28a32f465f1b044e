/*
 * Builds the POST request that submits a review from WriteReview, with the user key and auth id as
 * headers. When Volley asks for the body, it collects the ids, rating, visit type, text, image and
 * per-type ratings from that screen.
 */
package app.review;

import android.widget.EditText;
import android.widget.RatingBar;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.review.WriteReview;

import app.callbacks.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class ReviewSubmitRequest extends StringRequest {

    public final WriteReview review;

    public ReviewSubmitRequest(WriteReview writeReview, String str, WriteReviewListener writeReviewListener, WriteReviewListener writeReviewListener2) {
        super(1, str, writeReviewListener, writeReviewListener2);
        this.review = writeReview;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        WriteReview writeReview = this.review;
        map.put("id_review", writeReview.idReview);
        map.put("id_ref", writeReview.idRef);
        map.put("rating", "" + writeReview.binding.ratingBar.getRating());
        // The visit type id is whatever WriteReviewListener's chip callback last wrote into this
        // field. With no chip checked, the field's current text is sent.
        map.put("id_visit_type", writeReview.binding.visitTypeIdText.getText().toString());
        CommonUtils.putEditText(writeReview.binding.reviewInput, map, "review");
        map.put("img_review", writeReview.imgReview);
        // Gson turns the rating store's submit list into a JSON array, which is sent as one string
        // field.
        map.put("data_rating", ((JsonArray) new Gson().toJsonTree(writeReview.ratingStore.getOrderSubmitList())).toString());
        map.toString();
        return map;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        WriteReview writeReview = this.review;
        hashMap.put(Config.Keyuser(), writeReview.userKey);
        hashMap.put(Config.IdAut(), writeReview.authId);
        return hashMap;
    }
}
