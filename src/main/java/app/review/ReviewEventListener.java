/*
 * Fills a ReviewDetailEvent screen from the event review response, following the same steps as
 * ReviewDetailListener but without the visit type and the sub-ratings. onResponse moves from the
 * loading to the content layout and, for each element of data, sets title, merchant line, review
 * text, star rating, rating label and circular image. A false success flag, a missing data key or
 * any JSONException calls event.showNoData; a Volley error shows the offline layout with the
 * reload button visible.
 */
package app.review;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.review.ReviewDetailEvent;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class ReviewEventListener implements Response.Listener<String>, Response.ErrorListener {

    public final ReviewDetailEvent event;

    public ReviewEventListener(ReviewDetailEvent event) {
        this.event = event;
    }


    @Override
    public void onResponse(String response) {
        event.binding.layLoad.setVisibility(View.GONE);
        event.binding.layAda.setVisibility(View.VISIBLE);
        ((LinearLayout) event.binding.layTidakAda).setVisibility(View.GONE);
        event.binding.layAda.setVisibility(View.VISIBLE);
        // An empty data array reaches none of the showNoData calls, leaving the content layout
        // visible with the views unchanged.
        try {

            JSONObject jObj = new JSONObject(response);

            if (jObj.getBoolean("success")) {

                if (jObj.has("data")) {

                    JSONArray jsonArray = jObj.getJSONArray("data");

                    // Each element overwrites the same views, so with several elements the last
                    // one wins.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject data = jsonArray.getJSONObject(i);

                        // All eight keys must be present; a missing one throws JSONException and
                        // ends in showNoData.
                        String title = data.getString("title");
                        String merchant_name = data.getString("merchant_name");
                        String rating = data.getString("rating");
                        String rating_rate = data.getString("rating_rate");
                        String review = data.getString("review");
                        String visit_type = data.getString("visit_type");
                        String type_order = data.getString("type_order");
                        String img = data.getString("img");


                        event.binding.tvTitle.setText(title);
                        event.binding.tvMerchant.setText("by " + merchant_name);
                        event.binding.tvReview.setText(review.isEmpty() ? event.getString(R.string.no_reviews) : review);
                        event.binding.ratingBar.setRating(Float.parseFloat(rating));

                        // Same bands as the detail screen: below 2 terrible, 2 to under 3 poor, 3
                        // to under 4 average, 4 to under 5 very good, 5 or more excellent; e.g.
                        // exactly 2.0 is poor because lower bounds are inclusive.
                        double rating_double = ClassLib.konv_string_double(rating);

                        if (rating_double < 2.0) {
                            event.binding.tvRatingLabel.setText(R.string.terrible);
                        } else if (rating_double >= 2.0 && rating_double < 3.0) {
                            event.binding.tvRatingLabel.setText(R.string.poor);
                        } else if (rating_double >= 3.0 && rating_double < 4.0) {
                            event.binding.tvRatingLabel.setText(R.string.average);
                        } else if (rating_double >= 4.0 && rating_double < 5.0) {
                            event.binding.tvRatingLabel.setText(R.string.very_good);
                        } else if (rating_double >= 5.0) {
                            event.binding.tvRatingLabel.setText(R.string.excellent);
                        }

                        // Application-context Glide load with the placeholder used while loading
                        // and on error, cropped to a circle.
                        Glide.with(event.getApplicationContext())
                                .load(img)
                                .apply((new RequestOptions().placeholder(R.drawable.placeholder_obtalor))
                                        .error(R.drawable.placeholder_obtalor))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(event.binding.ivImage);

                    }

                } else {
                    event.showNoData();
                }

            } else {
                event.showNoData();
            }

        } catch (JSONException e) {
            event.showNoData();
        }

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Offline state: lost-connection image and reload button visible, empty-state image
        // hidden, with the no-connection messages.
        event.binding.layAda.setVisibility(View.GONE);
        ((LinearLayout) event.binding.layTidakAda).setVisibility(View.VISIBLE);
        event.binding.layLoad.setVisibility(View.GONE);
        ((ImageView) event.binding.ivEmpty).setVisibility(View.GONE);
        ((Button) event.binding.btnReload).setVisibility(View.VISIBLE);
        ((ImageView) event.binding.ivLostConnection).setVisibility(View.VISIBLE);
        event.binding.tvHeadMessage.setText(R.string.no_internet_connection);
        event.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }
}
