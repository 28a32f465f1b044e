/*
 * Fills a ReviewDetail screen from the review-detail response. onResponse switches from the
 * loading to the content layout, then for each element of the data array writes title, merchant,
 * review text, visit type, star rating, a word label for the rating and a circular image, and
 * builds the rating_more sub-ratings list when that key is present. A false success flag, a
 * missing data key or a JSONException falls back to detail.showNoData; a Volley error shows the
 * offline layout with a reload button.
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
import id.obtalor.android.app.ui.review.ReviewDetail;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class ReviewDetailListener implements Response.Listener<String>, Response.ErrorListener {
    public final ReviewDetail detail;

    public ReviewDetailListener(ReviewDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(String response) {
        detail.binding.layLoad.setVisibility(View.GONE);
        detail.binding.layAda.setVisibility(View.VISIBLE);
        detail.binding.layTidakAda.setVisibility(View.GONE);
        detail.binding.layAda.setVisibility(View.VISIBLE);

        // An empty data array reaches no showNoData call, leaving the content layout visible with
        // whatever the views held before.
        try {

            JSONObject jObj = new JSONObject(response);

            if (jObj.getBoolean("success")) {

                if (jObj.has("data")) {

                    JSONArray jsonArray = jObj.getJSONArray("data");

                    // All elements write the same views, so with several elements the last one's
                    // values are what stay visible.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject data = jsonArray.getJSONObject(i);

                        // getString throws JSONException for any missing key among these eight,
                        // sending control to showNoData.
                        String title = data.getString("title");
                        String merchant_name = data.getString("merchant_name");
                        String rating = data.getString("rating");
                        String rating_rate = data.getString("rating_rate");
                        String review = data.getString("review");
                        String visit_type = data.getString("visit_type");
                        String type_order = data.getString("type_order");
                        String img = data.getString("img");


                        detail.binding.tvTitle.setText(title);
                        detail.binding.tvMerchant.setText("by " + merchant_name);
                        // An empty review string is replaced with the no_reviews text.
                        detail.binding.tvReview.setText(review.isEmpty() ? detail.getString(R.string.no_reviews) : review);
                        detail.binding.tvVisitType.setText(visit_type);
                        detail.binding.ratingBar.setRating(Float.parseFloat(rating));

                        // Label bands with inclusive lower bounds: below 2 terrible, 2 to under 3
                        // poor, 3 to under 4 average, 4 to under 5 very good, 5 or more excellent;
                        // e.g. 3.5 gives average.
                        double rating_double = ClassLib.konv_string_double(rating);

                        if (rating_double < 2.0) {
                            detail.binding.tvRatingLabel.setText(R.string.terrible);
                        } else if (rating_double >= 2.0 && rating_double < 3.0) {
                            detail.binding.tvRatingLabel.setText(R.string.poor);
                        } else if (rating_double >= 3.0 && rating_double < 4.0) {
                            detail.binding.tvRatingLabel.setText(R.string.average);
                        } else if (rating_double >= 4.0 && rating_double < 5.0) {
                            detail.binding.tvRatingLabel.setText(R.string.very_good);
                        } else if (rating_double >= 5.0) {
                            detail.binding.tvRatingLabel.setText(R.string.excellent);
                        }

                        // Loaded with the application context, so the request is tied to the
                        // application rather than the activity lifecycle; the placeholder shows
                        // while loading and on error, and the image is cropped to a circle.
                        Glide.with(detail.getApplicationContext())
                                .load(img)
                                .apply((new RequestOptions().placeholder(R.drawable.placeholder_obtalor))
                                        .error(R.drawable.placeholder_obtalor))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(detail.binding.ivImage);


                        // Without a rating_more key the sub-rating layout keeps its current
                        // visibility. With one, items are appended to detail.ratingMoreList and
                        // the layout is shown only if that list ends up non-empty.
                        if (data.has("rating_more")) {
                            JSONArray jsonArray_rating_more = data.getJSONArray("rating_more");

                            for (int j = 0; j < jsonArray_rating_more.length(); j++) {
                                JSONObject data_more = jsonArray_rating_more.getJSONObject(j);

                                ModelRatingMore item = new ModelRatingMore();
                                item.setTitle((data_more.getString("title")));
                                item.setRating((data_more.getString("rating")));
                                detail.ratingMoreList.add(item);
                            }

                            if (detail.ratingMoreList.size() > 0) {
                                HomeContentAdapter mAdapter_rating_more = new HomeContentAdapter(detail.getApplicationContext(),
                                        detail.ratingMoreList, 9);
                                detail.binding.rvRatingMore.setAdapter(mAdapter_rating_more);
                                detail.binding.layRatingMore.setVisibility(View.VISIBLE);
                            } else {
                                detail.binding.layRatingMore.setVisibility(View.GONE);
                            }
                        }

                    }

                } else {
                    detail.showNoData();
                }

            } else {
                detail.showNoData();
            }

        } catch (JSONException e) {
            detail.showNoData();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Offline state with the reload button and lost-connection image shown and the empty-state
        // image hidden.
        detail.binding.layAda.setVisibility(View.GONE);
        detail.binding.layTidakAda.setVisibility(View.VISIBLE);
        detail.binding.layLoad.setVisibility(View.GONE);
        detail.binding.ivEmpty.setVisibility(View.GONE);
        ((Button) detail.binding.btnReload).setVisibility(View.VISIBLE);
        ((ImageView) detail.binding.ivLostConnection).setVisibility(View.VISIBLE);
        detail.binding.tvHeadMessage.setText(R.string.no_internet_connection);
        detail.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }
}
