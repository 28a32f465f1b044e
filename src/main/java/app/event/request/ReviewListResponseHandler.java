/*
 * Loads a merchant's event reviews page by page into a ReviewFragment. onResponse parses one page
 * into ModelEventReview items, appends them to the fragment's reviews list and rebuilds the
 * adapter, while onScrollChange asks the fragment for the next page when the scroll view reaches
 * its bottom. Both share the fragment's pageNumber and totalReviews, which hold the next page to
 * load and the server's page count.
 */
package app.event.request;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.EventReviewAdapter;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelEventReview;
import id.obtalor.android.app.ui.event.ProfileEo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewListResponseHandler implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {

    public final ReviewFragment fragment;
    public ReviewListResponseHandler(ReviewFragment reviewFragment) {
        this.fragment = reviewFragment;
    }

    @Override
    public void onResponse(Object str) {
        String str2 = (String) str;
        int pageNumber = this.fragment.pageNumber;
        ArrayList<ModelEventReview> list = this.fragment.reviews;
        // Page 1 replaces the list and swaps the loading layout for content; later pages keep the
        // list and hide the bottom spinner with INVISIBLE.
        if (pageNumber == 1) {
            this.fragment.binding.loadLayout.setVisibility(View.GONE);
            this.fragment.binding.contentLayout.setVisibility(View.VISIBLE);
            this.fragment.binding.noDataLayout.setVisibility(View.GONE);
            list.clear();
        } else {
            this.fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
        }
        try {
            JSONObject jSONObject = new JSONObject(str2);
            boolean z = jSONObject.getBoolean("success");
            // Parsed only so that a non-numeric page throws. The catch below ends that in the
            // empty state, as it does a JSONException.
            Integer.parseInt(jSONObject.getString("page"));
            ReviewFragment reviewFragment = this.fragment;
            // totalReviews receives the pages value, so it counts pages: with "4", pages 2 through
            // 4 are requested after page 1.
            reviewFragment.totalReviews = Integer.parseInt(jSONObject.getString("pages"));
            if (z) {
                if (jSONObject.has("data")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    // Every item needs all ten keys plus reply; a missing one throws into the
                    // catch, leaving this page's earlier items in the list.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        ModelEventReview modelEventReview = new ModelEventReview();
                        modelEventReview.setId(jSONObject2.getString("id"));
                        modelEventReview.setEvent_name(jSONObject2.getString("event_name"));
                        modelEventReview.setReview(jSONObject2.getString("review"));
                        modelEventReview.setRating(jSONObject2.getString("rating"));
                        modelEventReview.setName_user(jSONObject2.getString("name_user"));
                        modelEventReview.setImg_user(jSONObject2.getString("img_user_profile"));
                        modelEventReview.setCreated_at(jSONObject2.getString("created_at"));
                        modelEventReview.setImg(jSONObject2.getString("img"));
                        modelEventReview.setHelpful(jSONObject2.getString("helpful"));
                        modelEventReview.setCount_helpful(jSONObject2.getString("count_helpful"));
                        // helpful is stored as text and, when it is exactly "1", also marks the
                        // review selected; any other value leaves setSelected uncalled.
                        if (jSONObject2.getString("helpful").equals("1")) {
                            modelEventReview.setSelected(true);
                        }
                        // Any reply text other than the literal "null" counts as one reply; the
                        // count is stored as the string "1" or "0", never as a real reply total.
                        if (!jSONObject2.getString("reply").equals("null")) {
                            modelEventReview.setCount_replay("1");
                        } else {
                            modelEventReview.setCount_replay("0");
                        }
                        list.add(modelEventReview);
                    }
                    if (list.size() > 0) {
                        // A new adapter over the whole accumulated list replaces the old one on
                        // every page.
                        EventReviewAdapter reviewAdapter2 = new EventReviewAdapter(this.fragment.requireContext(), list);
                        this.fragment.binding.reviewList.setAdapter(reviewAdapter2);
                        reviewFragment = this.fragment;
                        // pageNumber advances only after a non-empty result, so a page that fails
                        // or comes back empty is requested again on the next bottom scroll.
                        reviewFragment.pageNumber = reviewFragment.pageNumber + 1;
                        return;
                    }
                    this.fragment.updateEmptyView();
                    return;
                }
                this.fragment.updateEmptyView();
                return;
            }
            this.fragment.updateEmptyView();
        } catch (JSONException | NumberFormatException e) {
            // Also reached when page or pages is not a number; by then a page-1 response has
            // already cleared the list.
            this.fragment.updateEmptyView();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A failed first page replaces the screen with the offline message. A failed later page
        // keeps the loaded list and only hides the spinner.
        if (this.fragment.pageNumber == 1) {
            this.fragment.binding.contentLayout.setVisibility(View.GONE);
            this.fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
            this.fragment.binding.loadLayout.setVisibility(View.GONE);
            this.fragment.binding.emptyIcon.setVisibility(View.GONE);
            this.fragment.binding.reloadButton.setVisibility(View.GONE);
            // Of the two images only the lost-connection one is shown, and the reload button stays
            // hidden.
            this.fragment.binding.lostConnectionImage.setVisibility(View.VISIBLE);
            this.fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
            TextView textView = this.fragment.binding.headMessageText;
            int i = R.string.no_internet_connection;
            textView.setText(i);
            this.fragment.binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
            return;
        }
        this.fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        // Load the next page once the list is scrolled to its bottom
        if (i != (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
            return;
        }
        // With pageNumber 3 and totalReviews 3, page 3 is requested; once it succeeds pageNumber
        // is 4 and the next bottom scroll shows the end text instead.
        if (this.fragment.pageNumber <= this.fragment.totalReviews) {
            ReviewFragment reviewFragment = this.fragment;
            // The merchant id comes from the host activity, which must be a ProfileEo;
            // requireActivity() throws if the fragment is detached.
            reviewFragment.loadReviews(((ProfileEo) reviewFragment.requireActivity()).merchantId);
            return;
        }
        // The spinner is removed with GONE here, unlike the INVISIBLE used between pages.
        this.fragment.binding.endText.setVisibility(View.VISIBLE);
        this.fragment.binding.loadProgress.setVisibility(View.GONE);
    }
}
