/*
 * Handles the reviews request for one MyReviewFragment. The Volley success callback parses the
 * JSON into ModelMyReview items and shows them, the error callback shows the offline layout, and a
 * swipe re-runs fragment.loadReviews. All three write straight into the fragment's binding and
 * reviews list, so they rely on onCreateView having completed.
 */
package app.review;

import android.view.View;
import app.adapter.MultiItemAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyReview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MyReviewListener implements Response.Listener<String>, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {
    public final MyReviewFragment fragment;

    public MyReviewListener(MyReviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Expects an object with a boolean success and a data array; for example, success true with an
     * empty data array adds nothing and ends in showEmpty, as do success false, a missing data key
     * or malformed JSON.
     */
    @Override
    public void onResponse(String response) {
        fragment.binding.layLoad.setVisibility(View.GONE);
        fragment.binding.layAda.setVisibility(View.VISIBLE);
        fragment.binding.layTidakAda.setVisibility(View.GONE);
        fragment.binding.layAda.setVisibility(View.VISIBLE);
        // Stop the swipe spinner and reset the list before parsing, so each response replaces the
        // previous items rather than extending them.
        fragment.binding.swpReload.setRefreshing(false);
        fragment.reviews.clear();
        fragment.binding.rvReview.setVisibility(View.VISIBLE);

        try {

            JSONObject jObj = new JSONObject(response);

            if (jObj.getBoolean("success")) {

                if (jObj.has("data")) {

                    JSONArray jsonArray = jObj.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Every field is read with getString, so an element missing any of these
                        // nine keys throws JSONException and the catch shows the empty state;
                        // items added before that element stay in the list.
                        JSONObject data = jsonArray.getJSONObject(i);
                        ModelMyReview item = new ModelMyReview();
                        item.setId_ref((data.getString("id_ref")));
                        item.setTitle((data.getString("title")));
                        item.setName_venue((data.getString("name_venue")));
                        item.setDate_order((data.getString("date_order")));
                        item.setRating((data.getString("rating")));
                        item.setReview((data.getString("review")));
                        item.setCreated_at((data.getString("created_at")));
                        item.setType_order((data.getString("type_order")));
                        item.setImg((data.getString("img")));
                        fragment.reviews.add(item);
                    }

                    if (fragment.reviews.size() > 0) {
                        // A new adapter is built over the fragment's list on every non-empty
                        // successful load.
                        MultiItemAdapter mAdapter = new MultiItemAdapter(fragment.requireContext(), fragment.reviews, 2);
                        fragment.binding.rvReview.setAdapter(mAdapter);
                    } else {
                        fragment.showEmpty();
                    }
                } else {
                    fragment.showEmpty();
                }

            } else {
                fragment.showEmpty();
            }

        } catch (JSONException e) {
            fragment.showEmpty();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Offline state: lost-connection image and messages, with the reload button and
        // empty-state image hidden.
        fragment.binding.swpReload.setRefreshing(false);
        fragment.binding.layAda.setVisibility(View.GONE);
        fragment.binding.layTidakAda.setVisibility(View.VISIBLE);
        fragment.binding.layLoad.setVisibility(View.GONE);
        fragment.binding.ivEmpty.setVisibility(View.GONE);
        fragment.binding.btnReload.setVisibility(View.GONE);
        fragment.binding.ivLostConnection.setVisibility(View.VISIBLE);
        fragment.binding.tvHeadMessage.setText(R.string.no_internet_connection);
        fragment.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    // Pull-to-refresh: load the list again
    @Override
    public void onRefresh() {
        fragment.loadReviews();
    }
}
