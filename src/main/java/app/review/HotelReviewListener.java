/*
 * Fills the hotel review screen from the server's reply, or switches it to a connection-error
 * message when the request fails. One instance serves as both the success and the error listener
 * of HotelReviewRequest. Both methods write straight into the binding of the ReviewDetailHotel it
 * holds. On success the JSON must have a true success flag and a data array: each entry fills the
 * title, review, visit type, ratings, location and image views, and any rating_more rows go into
 * the screen's ratingMoreList and are shown through a HomeContentAdapter.
 */
package app.review;

import app.adapter.HomeContentAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelRatingMore;
import id.obtalor.android.app.ui.review.ReviewDetailHotel;
import id.obtalor.android.app.utils.ClassLib;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class HotelReviewListener implements Response.Listener, Response.ErrorListener {
    public final ReviewDetailHotel hotel;

    public HotelReviewListener(ReviewDetailHotel reviewScreen) {
        this.hotel = reviewScreen;
    }

    /**
     * Swaps the content and loader for the message panel, with the reload button and
     * lost-connection icon shown and the empty icon hidden; the VolleyError is not inspected, so
     * every failure reads as no connection.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ReviewDetailHotel reviewScreen = this.hotel;
        reviewScreen.binding.layContent.setVisibility(View.GONE);
        reviewScreen.binding.layMessage.setVisibility(View.VISIBLE);
        reviewScreen.binding.layLoad.setVisibility(View.GONE);
        reviewScreen.binding.ivEmpty.setVisibility(View.GONE);
        ((Button) reviewScreen.binding.btnReload).setVisibility(View.VISIBLE);
        ((ImageView) reviewScreen.binding.ivLostConnection).setVisibility(View.VISIBLE);
        reviewScreen.binding.tvHeadMessage.setText(R.string.no_internet_connection);
        reviewScreen.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object obj) {
        // Volley hands a StringRequest's body over as a String, so this cast holds for replies to
        // HotelReviewRequest.
        String str = (String) obj;
        ReviewDetailHotel reviewScreen = this.hotel;
        // The loader is hidden and the content shown before parsing, so when parsing fails only
        // showNoData has to set the message.
        reviewScreen.binding.layLoad.setVisibility(View.GONE);
        reviewScreen.binding.layContent.setVisibility(View.VISIBLE);
        reviewScreen.binding.layMessage.setVisibility(View.GONE);
        reviewScreen.binding.layContent.setVisibility(View.VISIBLE);
        try {
            JSONObject response = new JSONObject(str);
            // getBoolean throws JSONException when success is absent or not a boolean; the catch
            // then also ends in showNoData.
            if (!response.getBoolean("success")) {
                reviewScreen.showNoData();
                return;
            }
            if (!response.has("data")) {
                reviewScreen.showNoData();
                return;
            }
            JSONArray data = response.getJSONArray("data");
            // Each entry writes the same views, so with several entries the last one's values stay
            // on screen; an empty array sets nothing and leaves the content layout visible.
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                String title = item.getString("title");
                item.getString("merchant_name");
                String star = item.getString("star");
                String location = item.getString("location");
                String rating = item.getString("rating");
                item.getString("rating_rate");
                String review = item.getString("review");
                String visitType = item.getString("visit_type");
                item.getString("type_order");
                String img = item.getString("img");
                reviewScreen.binding.tvTitle.setText(title);
                TextView textView = reviewScreen.binding.tvReview;
                // An empty review string is replaced by the no_reviews text rather than left
                // blank.
                if (review.isEmpty()) {
                    review = reviewScreen.getString(R.string.no_reviews);
                }
                textView.setText(review);
                TextView textView2 = reviewScreen.binding.tvVisitType;
                textView2.setText(visitType);
                // Float.parseFloat throws NumberFormatException for a non-numeric rating or star;
                // the catch then calls showNoData, while views already set for this entry keep
                // their new values.
                reviewScreen.binding.rbRating.setRating(Float.parseFloat(rating));
                reviewScreen.binding.tvLocation.setText(location);
                reviewScreen.binding.rbStar.setRating(Float.parseFloat(star));
                // 8 and 0 are View.GONE and View.VISIBLE, so the visit-type row hides when the
                // value is empty.
                reviewScreen.binding.layVisitType.setVisibility(visitType.isEmpty() ? 8 : 0);
                // The bands are half-open: 3.5 is not below 2 or 3 but is below 4, so it gets
                // average; exactly 4.0 gets very_good and anything from 5.0 up gets excellent.
                double konv_string_double = ClassLib.konv_string_double(rating);
                if (konv_string_double < 2.0d) {
                    reviewScreen.binding.tvRatingLabel.setText(R.string.terrible);
                } else if (konv_string_double >= 2.0d && konv_string_double < 3.0d) {
                    reviewScreen.binding.tvRatingLabel.setText(R.string.poor);
                } else if (konv_string_double >= 3.0d && konv_string_double < 4.0d) {
                    reviewScreen.binding.tvRatingLabel.setText(R.string.average);
                } else if (konv_string_double >= 4.0d && konv_string_double < 5.0d) {
                    reviewScreen.binding.tvRatingLabel.setText(R.string.very_good);
                } else if (konv_string_double >= 5.0d) {
                    reviewScreen.binding.tvRatingLabel.setText(R.string.excellent);
                }
                // Loads img into ivImage with a circle crop, using placeholder_obtalor for both
                // drawable settings of the request.
                Glide.with(reviewScreen.getApplicationContext()).load(img).apply(new RequestOptions().placeholder(R.drawable.placeholder_obtalor).error(R.drawable.placeholder_obtalor)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(reviewScreen.binding.ivImage);
                // Without rating_more, the rating-more layout keeps whatever visibility it had.
                if (item.has("rating_more")) {
                    JSONArray ratingMore = item.getJSONArray("rating_more");
                    // Rows are appended to the screen's own list, which is not cleared here, so
                    // rows from every data entry collect in one list.
                    ArrayList ratingMoreList = reviewScreen.ratingMoreList;
                    for (int j = 0; j < ratingMore.length(); j++) {
                        JSONObject ratingItem = ratingMore.getJSONObject(j);
                        ModelRatingMore modelRatingMore = new ModelRatingMore();
                        modelRatingMore.setTitle(ratingItem.getString("title"));
                        modelRatingMore.setRating(ratingItem.getString("rating"));
                        ratingMoreList.add(modelRatingMore);
                    }
                    // An empty rating_more array hides the section only if the list held no rows
                    // before.
                    if (ratingMoreList.size() > 0) {
                        HomeContentAdapter homeContentAdapter = new HomeContentAdapter(reviewScreen.getApplicationContext(), ratingMoreList, 9);
                        reviewScreen.binding.rvRatingMore.setAdapter(homeContentAdapter);
                        reviewScreen.binding.layRatingMore.setVisibility(View.VISIBLE);
                    } else {
                        reviewScreen.binding.layRatingMore.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException | NumberFormatException e) {
            reviewScreen.showNoData();
        }
    }
}
