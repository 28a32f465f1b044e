/*
 * Shows one hotel's review summary and its reviews, each loaded by its own Volley request through
 * the shared request queue. onCreate reads the hotel id from the intent and the user id from
 * preferences, fills the star list, wires the sort, filter, back and retry clicks, then starts
 * both loads. The sort and filter state lives in public string fields that the listeners and
 * dialogs set. loadReviews builds its query from tvSortValue, category and keyword, so those must
 * be set before a reload. The two failure methods swap their section for an empty panel.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.CategoryFilterAdapter;
import app.adapter.PositionCallback;
import app.hotel.listeners.HotelReviewListener;
import app.hotel.listeners.ReviewHotelListListener;
import app.hotel.listeners.ReviewHotelListRequest;
import app.hotel.listeners.ReviewHotelRequest;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelSort;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

/**
 * A hotel's reviews: its rating summary (HotelReviewListener 3) and the reviews (1), sorted
 * (ReviewHotelListListener 0) and filtered by stars and words (1, ReviewDialogClickListener).
 */
public class ReviewHotelList extends AppCompatActivity implements PositionCallback {
    public static final int DEFAULT_INDEX = 0;

    public Views binding;
    public BottomSheetDialog sortDialog;
    public AlertDialog filterDialog;
    public ArrayList<ModelSort> sortList = new ArrayList<>();
    /**
     * Raw lists. Only ratingList is filled here; the others start empty, and setupReviewFilter
     * shows the category list only once categories has rows.
     */
    public final ArrayList categories = new ArrayList();
    public final ArrayList ratingList = new ArrayList();
    public final ArrayList ratingVisits = new ArrayList();
    public final ArrayList ratingTypes = new ArrayList();
    public final ArrayList reviews = new ArrayList();
    public TextView tvReviewValue, tvReviewValueId, keywordText, ratingFilterText;
    public LinearLayout layRating, layReview, categoryLayout;
    public RecyclerView rvRating, rvReview, categoryRecycler;
    public String hotelId = "";
    public String userId = "";
    /**
     * Sent as the sort query value. It starts as latest and is replaced by the slug of the sort
     * row that is picked.
     */
    public String tvSortValue = "latest";
    public String keyword = "";
    public String ratingFilter = "";
    /**
     * The value loadReviews sends as rating; applyFilter copies it into ratingValue.
     */
    public String category = "";
    public String ratingValue = "";
    public String reviewValue = "";
    public String reviewValueId = "";

    /** The views of activity_review_hotel_list that the listeners use. */
    public static final class Views {
        public final View hotelLoading;
        public final View hotelContent;
        public final View hotelErrorLayout;
        public final View hotelEmptyView;
        public final View hotelErrorImage;
        public final View hotelErrorAction;
        public final TextView hotelErrorTitle;
        public final TextView hotelErrorMessage;
        public final TextView hotelNameText;
        public final TextView ratingText;
        public final TextView reviewCountText;
        public final RatingBar ratingBar;
        public final TextView ratingLabelText;
        public final View ratingVisitLayout;
        public final RecyclerView ratingVisitRecycler;
        public final View ratingTypeLayout;
        public final RecyclerView ratingTypeRecycler;
        public final View reviewLoading;
        public final View reviewContent;
        public final View reviewErrorLayout;
        public final View reviewEmptyView;
        public final View reviewErrorImage;
        public final View reviewErrorAction;
        public final TextView reviewErrorTitle;
        public final TextView reviewErrorMessage;
        public final View reviewListLayout;
        public final RecyclerView reviewRecycler;

        /**
         * Finds every view once in the content root. The recyclers get their layout managers
         * later, in onCreate.
         */
        Views(View root) {
            hotelLoading = root.findViewById(R.id.lay_hotel_load);
            hotelContent = root.findViewById(R.id.lay_hotel);
            hotelErrorLayout = root.findViewById(R.id.lay_hotel_error);
            hotelEmptyView = root.findViewById(R.id.iv_hotel_empty);
            hotelErrorImage = root.findViewById(R.id.iv_hotel_lost_connection);
            hotelErrorAction = root.findViewById(R.id.btn_hotel_reload);
            hotelErrorTitle = root.findViewById(R.id.tv_hotel_head_message);
            hotelErrorMessage = root.findViewById(R.id.tv_hotel_message);
            hotelNameText = root.findViewById(R.id.tv_hotel_name);
            ratingText = root.findViewById(R.id.tv_rating);
            reviewCountText = root.findViewById(R.id.tv_review_count);
            ratingBar = root.findViewById(R.id.rating_bar);
            ratingLabelText = root.findViewById(R.id.tv_rating_label);
            ratingVisitLayout = root.findViewById(R.id.lay_rating_visit);
            ratingVisitRecycler = root.findViewById(R.id.rv_rating_visit);
            ratingTypeLayout = root.findViewById(R.id.lay_rating_type);
            ratingTypeRecycler = root.findViewById(R.id.rv_rating_type);
            reviewLoading = root.findViewById(R.id.lay_review_load);
            reviewContent = root.findViewById(R.id.lay_review);
            reviewErrorLayout = root.findViewById(R.id.lay_review_error);
            reviewEmptyView = root.findViewById(R.id.iv_review_empty);
            reviewErrorImage = root.findViewById(R.id.iv_review_lost_connection);
            reviewErrorAction = root.findViewById(R.id.btn_review_reload);
            reviewErrorTitle = root.findViewById(R.id.tv_review_head_message);
            reviewErrorMessage = root.findViewById(R.id.tv_review_message);
            reviewListLayout = root.findViewById(R.id.lay_review_list);
            reviewRecycler = root.findViewById(R.id.rv_review);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_hotel_list);
        binding = new Views(findViewById(android.R.id.content));
        hotelId = String.valueOf(getIntent().getStringExtra("id_hotel"));
        // Empty when no user id has been stored.
        userId = new AppPreferences(this, Config.PREF_NAME).getString(Config.USER_ID_KEY, "");
        sortDialog = new BottomSheetDialog(this);
        // Both dialogs are created once here and reused. setupReviewFilter looks up et_keyword
        // inside the filter dialog and allows for getting null.
        filterDialog = new AlertDialog.Builder(this).create();
        // Builds five rows counting down from 5 to 1, so position 0 is five stars. For star 3, id
        // and slug are "3" and the name is "3", a space and the symbol.
        for (int star = 5; star >= 1; star--) {
            ModelCategory c = new ModelCategory();
            c.setId(String.valueOf(star));
            c.setName(star + " \u2605");
            c.setSlug(String.valueOf(star));
            ratingList.add(c);
        }
        // Each recycler needs a layout manager before an adapter can lay out its rows.
        binding.reviewRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.ratingVisitRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.ratingTypeRecycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_sort).setOnClickListener(new ReviewHotelListListener(this, 0));
        findViewById(R.id.tv_filter).setOnClickListener(new ReviewHotelListListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new ReviewHotelListListener(this, 2));
        // Each retry button reruns only its own section's load.
        binding.hotelErrorAction.setOnClickListener(v -> loadHotel());
        binding.reviewErrorAction.setOnClickListener(v -> loadReviews());
        // The two requests are independent, so either section can finish or fail first.
        loadHotel();
        loadReviews();
    }

    public void loadHotel() {
        binding.hotelLoading.setVisibility(View.VISIBLE);
        // The same mode-3 HotelReviewListener serves as both the success and the error callback,
        // so that listener must tell the two apart. No query is built here for the summary URL.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new ReviewHotelRequest(this,
                Config.urlReviewHotelSummary, new HotelReviewListener(this, 3), new HotelReviewListener(this, 3)));
    }

    /** The reviews in the chosen order, with the chosen stars (ratingValue, ratingFilter) and words. */
    public void loadReviews() {
        binding.reviewLoading.setVisibility(View.VISIBLE);
        binding.reviewErrorLayout.setVisibility(View.GONE);
        // Always asks for page 1 with 50 rows. rating takes category, and category and keyword are
        // URI-encoded while hotelId and the sort slug go in as they are. With the defaults and
        // hotel 12 the query reads ?page=1&per_page=50&id_hotel=12&sort=latest&rating=&keyword=.
        String url = Config.urlReviewHotel + "?page=1&per_page=50&id_hotel=" + hotelId + "&sort=" + tvSortValue
                + "&rating=" + android.net.Uri.encode(category) + "&keyword=" + android.net.Uri.encode(keyword);
        // Mode 1 takes the reviews response and mode 2 takes the error.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new ReviewHotelListRequest(this, url,
                new HotelReviewListener(this, 1), new HotelReviewListener(this, 2)));
    }

    /** The filter sheet's review part: the words field and the review categories. */
    public void setupReviewFilter() {
        // Null when the dialog holds no et_keyword view, hence the check below.
        keywordText = filterDialog.findViewById(R.id.et_keyword);
        // These copy the views held in tvReviewValue, layReview and rvReview, so those fields must
        // be set before this runs. They are aliases, not new views.
        ratingFilterText = tvReviewValue;
        categoryLayout = layReview;
        categoryRecycler = rvReview;
        if (keywordText != null) {
            keywordText.setText(keyword);
        }
        // The category list shows only when there is a recycler and at least one category.
        // Otherwise its layout is hidden, if one exists. The adapter is also given tvReviewValue.
        if (categoryRecycler != null && categories.size() > 0) {
            categoryRecycler.setAdapter(new CategoryFilterAdapter(getApplicationContext(), categories, tvReviewValue, true));
            categoryLayout.setVisibility(View.VISIBLE);
        } else if (categoryLayout != null) {
            categoryLayout.setVisibility(View.GONE);
        }
    }

    public void applyFilter() {
        // Only category is copied here; loadReviews reads keyword directly from its field.
        ratingValue = category;
        loadReviews();
    }

    /**
     * Clears the four filter fields but requests nothing, so the shown reviews stay until the next
     * load. The sort order is kept.
     */
    public void onFilterReset() {
        keyword = "";
        ratingFilter = "";
        category = "";
        ratingValue = "";
    }

    /** A sort row was picked: reload the reviews in that order. */
    @Override
    public void onPositionSelected(int position) {
        // sortList must already hold a row at this position, or get throws
        // IndexOutOfBoundsException. The row's slug becomes the sort query value.
        tvSortValue = sortList.get(position).getSlug();
        loadReviews();
    }

    public void onReviewsFailed() {
        // Shows the no-reviews panel in place of the list. The retry button and connection image
        // are hidden, so this state offers no reload action on screen.
        binding.reviewLoading.setVisibility(View.GONE);
        binding.reviewListLayout.setVisibility(View.GONE);
        binding.reviewErrorLayout.setVisibility(View.VISIBLE);
        binding.reviewEmptyView.setVisibility(View.VISIBLE);
        binding.reviewErrorImage.setVisibility(View.GONE);
        binding.reviewErrorAction.setVisibility(View.GONE);
        binding.reviewErrorTitle.setText(R.string.no_reviews);
        binding.reviewErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    public void onHotelInfoFailed() {
        // Mirrors onReviewsFailed for the summary section, with the no-data-found title and no
        // reload button.
        binding.hotelLoading.setVisibility(View.GONE);
        binding.hotelContent.setVisibility(View.GONE);
        binding.hotelErrorLayout.setVisibility(View.VISIBLE);
        binding.hotelEmptyView.setVisibility(View.VISIBLE);
        binding.hotelErrorImage.setVisibility(View.GONE);
        binding.hotelErrorAction.setVisibility(View.GONE);
        binding.hotelErrorTitle.setText(R.string.no_data_found);
        binding.hotelErrorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
