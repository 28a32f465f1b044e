/*
 * Serves ReviewExpen as its pull-to-refresh, scroll and Volley listener, sharing paging state with
 * the activity. Refresh and a bottom scroll both call loadReviews: refresh first resets
 * currentPage to 1, and scroll loads only while currentPage is at most totalPages. A response with
 * kind 2 fills categoryList. Any other kind is parsed as a page of reviews: page 1 resets the view
 * and list, later pages append, and currentPage rises after each page that leaves the list
 * non-empty. Errors ignore kind and depend only on whether the first page was being loaded.
 */
package app.expen;

import app.adapter.ReviewAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.model.ModelReviewReply;
import id.obtalor.android.app.ui.expen.ReviewExpen;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewResponseListener implements SwipeRefreshLayout.OnRefreshListener
    , NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener
{
    /**
     * Only onResponse reads kind. 2 selects categories; any other value skips the switch and
     * parses reviews.
     */
    public final int kind;
    public final ReviewExpen reviewActivity;

    // pull to refresh: reload from the first page
    @Override
    public final void onRefresh()
    {
        ReviewExpen reviewActivityW = this.reviewActivity;
        // With currentPage at 1, the response clears reviewList and stops the refresh indicator.
        reviewActivityW.currentPage = 1;
        reviewActivityW.loadReviews();

    }
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView2, int scrollX, int diff, int oldScrollX, int oldScrollY)
    {
        int itemListW = ReviewExpen.classInitMarker;

        ReviewExpen reviewActivityW = this.reviewActivity;
        reviewActivityW.getClass();


        // scrolled to the bottom: load the next page or mark the end of the list
        if (diff == nestedScrollView2.getChildAt(0).getMeasuredHeight() - nestedScrollView2.getMeasuredHeight()) {

            // E.g. if currentPage starts at 1 and four pages each add items, it reaches 5. With
            // totalPages 4, the end-of-list view shows and no request is made.
            if (reviewActivityW.currentPage <= reviewActivityW.totalPages) {
                reviewActivityW.loadReviews();
            } else {
                reviewActivityW.binding.endOfListView.setVisibility(View.VISIBLE);
                ((SpinKitView)reviewActivityW.binding.loadMoreSpinner).setVisibility(View.GONE);
            }

        }
    }
    @Override
    public final void onErrorResponse(VolleyError error)
    {
        ReviewExpen reviewActivityW = this.reviewActivity;
        // A first-page failure replaces the content with the error layout, its retry button and a
        // no-internet message, and stops refreshing. A later-page failure only hides the spinner
        // and keeps the loaded reviews. In both cases currentPage stays unchanged.
        if (reviewActivityW.currentPage == 1)
        {
            reviewActivityW.binding.contentLayout.setVisibility(View.GONE);
            ((LinearLayout)reviewActivityW.binding.mainLayout).setVisibility(View.VISIBLE);
            reviewActivityW.binding.loadingLayout.setVisibility(View.GONE);
            reviewActivityW.binding.noDataImage.setVisibility(View.GONE);
            ((Button)reviewActivityW.binding.retryButton).setVisibility(View.VISIBLE);
            reviewActivityW.binding.errorLayout.setVisibility(View.VISIBLE);
            ((SpinKitView)reviewActivityW.binding.loadMoreSpinner).setVisibility(View.INVISIBLE);
            reviewActivityW.binding.errorTitle.setText(R.string.no_internet_connection);
            reviewActivityW.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
            ((SwipeRefreshLayout)reviewActivityW.binding.swipeRefresh).setRefreshing(false);
        } else {
            ((SpinKitView)reviewActivityW.binding.loadMoreSpinner).setVisibility(View.INVISIBLE);
        }

    }
    @Override
    public final void onResponse(Object response)
    {
        switch(this.kind)
        {
            case 2:
            {
                String str = (String)response;

                int itemListW = ReviewExpen.classInitMarker;

                ReviewExpen reviewActivityW = this.reviewActivity;
                reviewActivityW.getClass();

                JSONArray jSONArrayW;
                JSONObject jSONObjectW1;
                try {
                    JSONObject jSONObjectW = new JSONObject(str);

                    boolean successWW = jSONObjectW.getBoolean("success");

                    // A failed or data-less reply returns without touching categoryList.
                    if (successWW && jSONObjectW.has("data"))
                    {
                        jSONArrayW = jSONObjectW.getJSONArray("data");
                    }else {
                        return;
                    }

                }catch (JSONException e){
                    return;
                }
                ArrayList<ModelCategory> a2 = reviewActivityW.categoryList;

                try {


                    // The list is cleared only once a data array exists. A bad item is swallowed
                    // by the catch, keeping the categories parsed before it.
                    a2.clear();

                    for (int i2 = 0; i2 < jSONArrayW.length(); ++i2) {
                        jSONObjectW1 = jSONArrayW.getJSONObject(i2);

                        ModelCategory modelCategoryW = new ModelCategory();

                        modelCategoryW.setId(jSONObjectW1.getString("id"));
                        // The name field is filled from count_review.
                        modelCategoryW.setName(jSONObjectW1.getString("count_review"));
                        modelCategoryW.setSlug(jSONObjectW1.getString("slug"));

                        a2.add(modelCategoryW);

                    }


                }catch (JSONException ignored){

                }

                // Returning here keeps category responses out of the review parsing below.
                return;
            }
        }



        // Reached for every kind except 2, since the switch has no other case.
        String str1 = (String)response;

       int page = reviewActivity.currentPage;
       ArrayList<ModelReview> r2 = reviewActivity.reviewList;
        if (page == 1)
        {
            reviewActivity.binding.loadingLayout.setVisibility(View.GONE);
            reviewActivity.binding.contentLayout.setVisibility(View.VISIBLE);
            ((LinearLayout)reviewActivity.binding.mainLayout).setVisibility(View.VISIBLE);
            r2.clear();
            ((SwipeRefreshLayout)reviewActivity.binding.swipeRefresh).setRefreshing(false);
        }else {

            ((SpinKitView)reviewActivity.binding.loadMoreSpinner).setVisibility(View.INVISIBLE);
        }

        try {

            // Parsing json object response
            // response will be a json object


            JSONObject jSONObjectV = new JSONObject(str1);

            boolean success =

                    jSONObjectV.getBoolean("success");
            // page and pages arrive as strings. A missing key or a non-number throws into the
            // catch and showNoData, and totalPages is stored before success is checked.
            int page1 = Integer.parseInt(jSONObjectV.getString("page"));
            reviewActivity.totalPages = Integer.parseInt(jSONObjectV.getString("pages"));

            if (success)
            {

                if (jSONObjectV.has("data")){


                    JSONArray jSONArrayV = jSONObjectV.getJSONArray("data");
                    // A missing field in any review throws out of the loop. Reviews already added
                    // stay in reviewList, but no adapter is set.
                    for (int i = 0; i < jSONArrayV.length(); ++i)
                    {
                        JSONObject jSONObjectV2 = jSONArrayV.getJSONObject(i);
                        ModelReview modelReviewMyExpenW = new ModelReview();

                        modelReviewMyExpenW.setId(jSONObjectV2.getString("id"));
                        modelReviewMyExpenW.setFullname(jSONObjectV2.getString("fullname"));
                        modelReviewMyExpenW.setPhoto_profile(jSONObjectV2.getString("photo_profile"));
                        modelReviewMyExpenW.setRating(jSONObjectV2.getString("rating"));
                        modelReviewMyExpenW.setReview(jSONObjectV2.getString("review"));
                        modelReviewMyExpenW.setDate(jSONObjectV2.getString("date"));

                        modelReviewMyExpenW.setHelpful(jSONObjectV2.getString("helpful"));
                        modelReviewMyExpenW.setCount_helpful(jSONObjectV2.getString("count_helpful"));

                        // Only the string 1 calls setSelected(true); other values leave it
                        // untouched.
                        if (jSONObjectV2.getString("helpful").equals("1")) {

                            modelReviewMyExpenW.setSelected(true);
                        }

                        // A JSON null reply reads back from getString as the text null, giving no
                        // reply. Any other value must be an object, or getJSONObject throws and
                        // the page ends in showNoData.
                        if (!jSONObjectV2.getString("reply").equals("null")) {

                            JSONObject jSONObjectW = jSONObjectV2.getJSONObject("reply");
                            ModelReviewReply modelReviewReplyW = new ModelReviewReply();

                            modelReviewReplyW.setName(jSONObjectW.getString("name"));
                            modelReviewReplyW.setImg_profile(jSONObjectW.getString("img_profile"));
                            modelReviewReplyW.setReply(jSONObjectW.getString("reply"));
                            modelReviewReplyW.setCreated_at(jSONObjectW.getString("created_at"));
                            modelReviewReplyW.setUpdated_at(jSONObjectW.getString("updated_at"));

                            modelReviewMyExpenW.setReply(modelReviewReplyW);

                        } else {

                            modelReviewMyExpenW.setReply(null);
                        }




                        r2.add(modelReviewMyExpenW);
                    }


                    // The count covers every page so far, so a later page with no data still
                    // rebuilds the adapter and advances currentPage.
                    if (r2.size() > 0){


                        // A new adapter over the whole accumulated list replaces the previous one
                        // on each page.
                        ReviewAdapter adapter = new
                                ReviewAdapter(reviewActivity.getApplicationContext(), r2);


                        ((RecyclerView)reviewActivity.binding.reviewRecyclerView).setAdapter
                                (adapter);

                        reviewActivity.currentPage++;

                    }else {

                        reviewActivity.showNoData();
                    }


                }else {

                    reviewActivity.showNoData();
                }

            }else {

                // success false shows the no-data state even when earlier pages are already
                // listed.
                reviewActivity.showNoData();
            }


        } catch (JSONException | NumberFormatException e) {


            reviewActivity.showNoData();
        }

    }
    public ReviewResponseListener(ReviewExpen myExpen, int myExpen2)
    {
        this.kind = myExpen2;
        this.reviewActivity = myExpen;
    }
}
