/*
 * Submits a written hotel review as a POST to the URL passed as the method argument, with results
 * going to ReviewResponseHandler. Headers carry the activity's user token and id. getParams
 * collects the review and reference ids, the star rating, the chosen visit type id, the review
 * text, the image field and the sub-ratings as a JSON array string.
 */
package app.review;

import android.widget.EditText;
import android.widget.RatingBar;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import app.callbacks.CommonUtils;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.review.WriteReviewHotel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewHotelRequest extends StringRequest {
    public final WriteReviewHotel hotel;

    public ReviewHotelRequest(WriteReviewHotel hotel, String method, ReviewResponseHandler responseListener, ReviewResponseHandler errorListener) {
        super(Method.POST, method, responseListener, errorListener);
        this.hotel = hotel;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(Config.Keyuser(), hotel.userToken);
        headers.put(Config.IdAut(), hotel.userId);
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_review", hotel.idReview);
        params.put("id_ref", hotel.idRef);
        // The float is concatenated to text, so a rating of 3.5 is sent as "3.5" and a rating of 4
        // as "4.0".
        params.put("rating", hotel.binding.ratingBar.getRating() + "");
        params.put("id_visit_type", hotel.binding.tvVisitTypeId.getText().toString());
        CommonUtils.putEditText(hotel.binding.etReview, params, "review");
        params.put("img_review", hotel.imgReview);
        // Gson turns the list into a JSON tree; the cast needs that tree to be an array, which
        // Gson produces for a List or other collection, and toString gives its compact JSON text.
        params.put("data_rating", ((JsonArray) new Gson().toJsonTree(hotel.ratingStore.getOrderSubmitList())).toString());
        params.toString();
        return params;
    }
}
