/*
 * Lists the reviews for one experience, a page at a time. onCreate reads the experience id and
 * user id, and sends ReviewListRequest as the ReviewResponseListener kind-1 target for
 * pull-to-refresh, scroll and list responses. It builds the three review-kind choices and requests
 * the rating counts once. loadReviews turns currentPage and the filter and sort strings into the
 * list URL. Page 1 uses the full loading and empty states, while later pages use only the bottom
 * spinner and the end marker. Sort picks arrive through onPositionSelected, and the filter helpers
 * need their view fields assigned before they run.
 */
package id.obtalor.android.app.ui.expen;

import androidx.appcompat.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.CategoryFilterAdapter;
import app.adapter.PositionCallback;
import app.expen.ReviewListRequest;
import app.expen.ReviewRatingRequest;
import app.expen.ReviewResponseListener;
import app.expen.ReviewSortFilterClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.model.ModelSort;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The reviews of an experience, a page at a time, sorted and filtered by rating and review kind
 * (the server filters and sorts). ReviewResponseListener fills the list (and kind 2 the rating
 * counts), pulls to refresh and loads the next page on scroll.
 */
public class ReviewExpen extends AppCompatActivity implements PositionCallback {
    public static final int classInitMarker = 0;

    public Views binding;
    public BottomSheetDialog sortDialog;
    public AlertDialog filterDialog;
    /**
     * ratingFilterList refers to this same categoryList object.
     */
    public final ArrayList<ModelReview> reviewList = new ArrayList<>();
    public final ArrayList<ModelCategory> categoryList = new ArrayList<>();
    /** The rating counts shown in the filter: the same list as categoryList. */
    public final ArrayList<ModelCategory> ratingFilterList = categoryList;
    /**
     * This holds the three review kinds added in onCreate, in this order: all, photo, text.
     */
    public final ArrayList<ModelCategory> reviewFilterList = new ArrayList<>();
    public ArrayList<ModelSort> sortList = new ArrayList<>();
    public String userId = "";
    public String expenId = "";
    public String selectedSort = "";
    public String filterKeyword = "";
    public String filterRating = "";
    public String filterCategory = "";
    public String reviewValue = "";
    public String reviewValueId = "";
    public String ratingValue = "";
    /**
     * Pages count from 1. currentPage == 1 selects the full-screen states in loadReviews and
     * showNoData.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    /**
     * The page size is fixed at 6 and is sent as per_page.
     */
    public final int perPage = 6;
    /**
     * None of these fields is set in this file. setupReviewFilter needs tvReviewValue,
     * tvReviewValueId, rvRating, rvReview and layRating set first, and refreshFilterDialog needs
     * rvReview and layReview. Either method throws if a needed field is still null.
     */
    public TextView tvReviewValue;
    public TextView tvReviewValueId;
    public TextView keywordInput;
    public TextView ratingInput;
    public LinearLayout layRating;
    public LinearLayout layReview;
    public LinearLayout categorySection;
    public RecyclerView rvRating;
    public RecyclerView rvReview;
    public RecyclerView categoryRecyclerView;

    /** The views of activity_review_expen that the listeners use. */
    public static final class Views {
        public final View swipeRefresh;
        public final View loadingLayout;
        public final View contentLayout;
        public final View mainLayout;
        public final View reviewRecyclerView;
        public final View loadMoreSpinner;
        public final View endOfListView;
        public final View errorLayout;
        public final View noDataImage;
        public final View retryButton;
        public final TextView errorTitle;
        public final TextView errorMessage;
        public final NestedScrollView mainScroll;

        /**
         * Every view is resolved from the content root. A missing id leaves its field null.
         */
        Views(View root) {
            swipeRefresh = root.findViewById(R.id.swipe_refresh);
            loadingLayout = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_ada);
            mainLayout = root.findViewById(R.id.lay_content);
            reviewRecyclerView = root.findViewById(R.id.rv_review);
            loadMoreSpinner = root.findViewById(R.id.skv_load_pg);
            endOfListView = root.findViewById(R.id.tv_end_pg);
            errorLayout = root.findViewById(R.id.lay_tidak_ada);
            noDataImage = root.findViewById(R.id.iv_empty);
            retryButton = root.findViewById(R.id.btn_retry);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            mainScroll = root.findViewById(R.id.ns_main);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_expen);
        binding = new Views(findViewById(android.R.id.content));
        // A missing id_expen becomes the text "null", and that text is then sent in both URLs.
        expenId = String.valueOf(getIntent().getStringExtra("id_expen"));
        // userId is "" when no user id is stored.
        userId = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        ((RecyclerView) binding.reviewRecyclerView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.reviewRecyclerView).setNestedScrollingEnabled(false);
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new ReviewResponseListener(this, 1));
        // Kind 1 is shared by refresh, scroll and the list responses.
        binding.mainScroll.setOnScrollChangeListener(new ReviewResponseListener(this, 1));
        sortDialog = new BottomSheetDialog(this);
        // Both dialogs are created once and are empty here.
        filterDialog = new AlertDialog.Builder(this).create();

        // The indexes choose the action: 0 for sort, 1 for filter, 2 for retry, 3 for back.
        findViewById(R.id.lay_sort).setOnClickListener(new ReviewSortFilterClickListener(this, 0));
        findViewById(R.id.lay_filter).setOnClickListener(new ReviewSortFilterClickListener(this, 1));
        binding.retryButton.setOnClickListener(new ReviewSortFilterClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new ReviewSortFilterClickListener(this, 3));

        // Each pair is a slug and its label. The empty slug stands for all reviews.
        String[][] kinds = {{"", getString(R.string.ev_all_reviews)}, {"photo", getString(R.string.ev_with_photos)}, {"text", getString(R.string.ev_with_text)}};
        for (String[] k : kinds) {
            ModelCategory c = new ModelCategory();
            // CategoryFilterAdapter draws getId() stars (a number) and shows getName(); a kind draws none.
            c.setId("0");
            c.setName(k[1]);
            c.setSlug(k[0]);
            reviewFilterList.add(c);
        }
        // Rating counts are requested only here, once per onCreate, with kind 2 for success and
        // kind 3 for error. loadReviews never requests them again.
        ReviewRatingRequest ratings = new ReviewRatingRequest(this, Config.URL_REVIEW_RATING_EXPEN + "?id_expen=" + expenId,
                new ReviewResponseListener(this, 2), new ReviewResponseListener(this, 3));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(ratings);
        // The first page request goes out straight after the ratings request, without waiting for
        // it.
        loadReviews();
    }

    /** Asks for the current page with the chosen rating, review kind and sort. */
    public void loadReviews() {
        // With currentPage 1, the screen resets to loading and hides the end marker. With page 2
        // or higher, only the bottom spinner appears, so the rows already shown stay visible.
        if (currentPage == 1) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.endOfListView.setVisibility(View.GONE);
        } else {
            binding.loadMoreSpinner.setVisibility(View.VISIBLE);
        }
        // For page 2 with no filters, this builds
        // "...?page=2&per_page=6&id_expen=E&rating=&review=&sort=&id_user=U". filterCategory goes
        // out as rating and filterKeyword as review, and the values are appended as they stand.
        String url = Config.URL_REVIEW_LIST_EXPEN + "?page=" + currentPage + "&per_page=" + perPage + "&id_expen=" + expenId
                + "&rating=" + filterCategory + "&review=" + filterKeyword + "&sort=" + selectedSort + "&id_user=" + userId;
        // One listener kind, 1, handles both success and error.
        ReviewListRequest request = new ReviewListRequest(this, url, new ReviewResponseListener(this, 1), new ReviewResponseListener(this, 1));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The filter sheet's review-kind list; the rating list and review-kind value share its fields. */
    public void setupReviewFilter() {
        // These copy references only. Reassigning tvReviewValue or rvRating later does not update
        // keywordInput or categoryRecyclerView.
        keywordInput = tvReviewValue;
        ratingInput = tvReviewValueId;
        categoryRecyclerView = rvRating;
        categorySection = layRating;
        // Both lists scroll sideways, and these calls throw if rvRating or rvReview is still null.
        rvRating.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvReview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        refreshFilterDialog();
    }

    /** Shows the review-kind choices again (after a reset). */
    public void refreshFilterDialog() {
        // Each call attaches a new adapter over the same reviewFilterList, using the application
        // context.
        rvReview.setAdapter(new CategoryFilterAdapter(getApplicationContext(), reviewFilterList, tvReviewValue, true));
        layReview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPositionSelected(int position) {
        // The position indexes sortList, and one past its end throws. Resetting to page 1 makes
        // the reload use the full loading state.
        selectedSort = sortList.get(position).getSlug();
        currentPage = 1;
        loadReviews();
    }

    /** No review matches. */
    public void showNoData() {
        // With no match on page 1, the full empty state appears without retry. On a later page the
        // spinner hides and the end marker shows, and the earlier pages stay in place.
        if (currentPage == 1) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.noDataImage.setVisibility(View.VISIBLE);
            binding.retryButton.setVisibility(View.GONE);
            binding.errorTitle.setText(R.string.data_not_found);
            binding.errorMessage.setText(R.string.ev_no_review_matches);
        } else {
            binding.loadMoreSpinner.setVisibility(View.GONE);
            binding.endOfListView.setVisibility(View.VISIBLE);
        }
    }
}
