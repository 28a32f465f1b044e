/*
 * Reacts to the waiting-review request and to pull-to-refresh for WaitingReviewFragment. A refresh
 * only starts a new load through the fragment, and an error shows the lost-connection message. A
 * reply is parsed into ModelWaitingReview items in the fragment's waitingReviews list and shown
 * through a MultiItemAdapter, or else the screen falls back to the fragment's empty state.
 */
package app.review;

import android.view.View;

import app.adapter.MultiItemAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelWaitingReview;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WaitingReviewListener implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener {
    public final WaitingReviewFragment fragment;

    public WaitingReviewListener(WaitingReviewFragment reviewWaitingFragment) {
        this.fragment = reviewWaitingFragment;
    }

    /**
     * Every Volley failure shows the no-connection message with its icon and stops the refresh
     * spinner; the reload button stays hidden, so the only way to retry is a swipe.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        WaitingReviewFragment reviewWaitingFragment = this.fragment;
        reviewWaitingFragment.binding.layAda.setVisibility(View.GONE);
        reviewWaitingFragment.binding.layTidakAda.setVisibility(View.VISIBLE);
        reviewWaitingFragment.binding.layLoad.setVisibility(View.GONE);
        reviewWaitingFragment.binding.ivEmpty.setVisibility(View.GONE);
        reviewWaitingFragment.binding.btnReload.setVisibility(View.GONE);
        reviewWaitingFragment.binding.ivLostConnection.setVisibility(View.VISIBLE);
        reviewWaitingFragment.binding.tvHeadMessage.setText(R.string.no_internet_connection);
        reviewWaitingFragment.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        reviewWaitingFragment.binding.swpReload.setRefreshing(false);
    }

    /**
     * A swipe just restarts the fragment's load, which brings the loader back.
     */
    @Override
    public final void onRefresh() {
        this.fragment.loadWaitingReviews();
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        WaitingReviewFragment reviewWaitingFragment = this.fragment;
        reviewWaitingFragment.binding.layLoad.setVisibility(View.GONE);
        reviewWaitingFragment.binding.layAda.setVisibility(View.VISIBLE);
        reviewWaitingFragment.binding.layTidakAda.setVisibility(View.GONE);
        reviewWaitingFragment.binding.layAda.setVisibility(View.VISIBLE);
        // The spinner is stopped before parsing so that it ends on every path, including the
        // showNoData ones.
        reviewWaitingFragment.binding.swpReload.setRefreshing(false);
        ArrayList waitingReviews = reviewWaitingFragment.waitingReviews;
        // Clearing first makes a refresh replace the previous items instead of adding to them.
        waitingReviews.clear();
        reviewWaitingFragment.binding.rvReview.setVisibility(View.VISIBLE);
        try {
            JSONObject response = new JSONObject(str);
            // A false success flag or a missing data key shows the empty state; a missing success
            // flag throws JSONException, which the catch below handles the same way.
            if (!response.getBoolean("success")) {
                reviewWaitingFragment.showNoData();
                return;
            }
            if (!response.has("data")) {
                reviewWaitingFragment.showNoData();
                return;
            }
            JSONArray data = response.getJSONArray("data");
            // Every field is required: a single missing key throws, leaving the items added so far
            // in the list but setting no new adapter.
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                ModelWaitingReview modelWaitingReview = new ModelWaitingReview();
                modelWaitingReview.setId_ref(item.getString("id_ref"));
                modelWaitingReview.setTitle(item.getString("title"));
                modelWaitingReview.setName_venue(item.getString("name_venue"));
                modelWaitingReview.setDate_order(item.getString("date_order"));
                modelWaitingReview.setType_order(item.getString("type_order"));
                modelWaitingReview.setImg(item.getString("img"));
                waitingReviews.add(modelWaitingReview);
            }
            // An empty data array also counts as no data.
            if (waitingReviews.size() > 0) {
                // A new adapter is built on each successful reply with a non-empty list.
                MultiItemAdapter multiItemAdapter = new MultiItemAdapter(reviewWaitingFragment.requireContext(), waitingReviews, 10);
                reviewWaitingFragment.binding.rvReview.setAdapter(multiItemAdapter);
            } else {
                reviewWaitingFragment.showNoData();
            }
        } catch (JSONException e) {
            reviewWaitingFragment.showNoData();
        }
    }
}
