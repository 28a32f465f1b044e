/*
 * Loads review pages for an ExpenReviewFragment and appends each page to its list. Scrolling to
 * the bottom asks the fragment for the next page, or shows the end text once every reported page
 * has been loaded. Each reply is parsed into ModelExpenReview items and shown through a new
 * ExpenReviewAdapter, and page is advanced so the next scroll fetches the page after it. The
 * fragment's page, loadedCount, items and binding are state shared by all three callbacks.
 */
package app.expen;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelExpenReview;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;

import app.adapter.ExpenReviewAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// ReviewPageCallbacks - implements ChipSelectListener, Response.Listener, Response.ErrorListener
public final class ReviewPageCallbacks implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    /**
     * The fragment owns all the state these callbacks read and change: page is the next page to
     * request, loadedCount is the page count from the last reply, and items is the shown list.
     */
    public final ExpenReviewFragment fragment;

    public ReviewPageCallbacks(ExpenReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ExpenReviewFragment fragment = this.fragment;
        fragment.getClass();
        // The bottom is reached when scrollY equals the child's height minus the viewport's
        // height. For example, with a 2400 px child in an 1800 px view this happens at scrollY
        // 600. Only an exact match counts.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // page starts where the fragment sets it and grows after each non-empty load. While it
            // is at most the server's page count, the next page is requested. After that, the end
            // text replaces the spinner, so no request is made past the last page.
            if (fragment.page <= fragment.loadedCount) {
                fragment.getRevieList(((PartnerProfileExpenNew) fragment.requireActivity()).idMerchant);
            } else {
                fragment.binding.endText.setVisibility(View.VISIBLE);
                fragment.binding.loadProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        ExpenReviewFragment fragment = this.fragment;
        // A failure on the first page replaces the whole screen with the connection error. On
        // later pages only the load-more view hides, so the list already shown stays.
        if (fragment.page == 1) {
            fragment.binding.adLayout.setVisibility(View.GONE);
            fragment.binding.mainScroll.setVisibility(View.VISIBLE);
            fragment.binding.loadLayout.setVisibility(View.GONE);
            fragment.binding.emptyImage.setVisibility(View.GONE);
            fragment.binding.reloadButton.setVisibility(View.GONE);
            fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
            fragment.binding.headMessageText.setText(R.string.no_internet_connection);
            fragment.binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
        } else {
            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        ExpenReviewFragment fragment = this.fragment;
        int currentPage = fragment.page;
        ArrayList reviews = fragment.items;

        // Page 1 replaces the loading layout with content and clears items, so a reload does not
        // duplicate reviews. Later pages only hide the load-more spinner and keep appending.
        if (currentPage == 1) {
            fragment.binding.loadLayout.setVisibility(View.GONE);
            fragment.binding.adLayout.setVisibility(View.VISIBLE);
            fragment.binding.mainScroll.setVisibility(View.VISIBLE);
            reviews.clear();
        } else {
            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
        }

        try {
            JSONObject root = new JSONObject(responseStr);
            boolean success = root.getBoolean("success");
            // The page value is parsed but not kept. A non-numeric value still throws
            // NumberFormatException and ends in divers().
            Integer.parseInt(root.getString("page"));
            // The total page count is stored before success is checked, so even an unsuccessful
            // reply updates the limit used by onScrollChange.
            fragment.loadedCount = Integer.parseInt(root.getString("pages"));

            if (success) {
                if (root.has("data")) {
                    JSONArray dataArray = root.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.getJSONObject(i);
                        ModelExpenReview review = new ModelExpenReview();
                        review.setId(item.getString("id"));
                        review.setExpen_name(item.getString("expen_name"));
                        review.setReview(item.getString("review"));
                        review.setRating(item.getString("rating"));
                        review.setName_user(item.getString("name_user"));
                        review.setImg_user(item.getString("img_user_profile"));
                        review.setCreated_at(item.getString("created_at"));
                        review.setImg(item.getString("img"));
                        review.setHelpful(item.getString("helpful"));
                        review.setCount_helpful(item.getString("count_helpful"));
                        // A helpful value of "1" marks the review as selected.
                        if (item.getString("helpful").equals("1")) {
                            review.setSelected(true);
                        }
                        // A reply read as the text "null" sets the reply count to "0". Any other
                        // reply text sets it to "1".
                        if (!item.getString("reply").equals("null")) {
                            review.setCount_replay("1");
                        } else {
                            review.setCount_replay("0");
                        }
                        reviews.add(review);
                    }

                    // The adapter is rebuilt over the whole list after each page. page advances
                    // only when the list has items, so a later empty page still advances it
                    // because earlier items remain.
                    if (reviews.size() > 0) {
                        ExpenReviewAdapter adapter = new ExpenReviewAdapter(fragment.getContext(), reviews);
                        fragment.binding.expenseList.setAdapter(adapter);
                        fragment.page++;
                    } else {
                        fragment.divers();
                    }
                } else {
                    fragment.divers();
                }
            } else {
                fragment.divers();
            }
        } catch (JSONException | NumberFormatException e) {
            fragment.divers();
        }
    }
}
