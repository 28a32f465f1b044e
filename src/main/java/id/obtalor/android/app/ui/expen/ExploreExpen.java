/*
 * Lists experiences in one category, page by page, and lets the user narrow and sort them.
 * onCreate reads the user and an optional "id_category", hooks the scroll view and the buttons,
 * queues the subcategory request, then loads page 1 through loadExpen. loadExpen builds the query
 * from its arguments plus the price fields and queues an ExploreListRequest whose responses come
 * back through ExploreResponseListener instances given this activity. The filter sheet
 * (openFilter, then loadData) and the sort choice (onPositionSelected) change the shared filter
 * and page fields and call loadExpen again, and showNoData and showConnectionError give the empty
 * and error states.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.ActionClickListener;
import app.adapter.PositionCallback;
import app.expen.ExpenClickListener;
import app.expen.ExploreClickListener;
import app.expen.ExploreListRequest;
import app.expen.ExploreResponseListener;
import app.expen.ExploreUserRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.model.ModelSort;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * Explore experiences a page at a time, filtered by subcategory and price and sorted (the server
 * filters and sorts). ExploreResponseListener 1 fills the list and loads the next page on scroll,
 * ExploreResponseListener 3 the subcategories; the filter sheet applies through ActionClickListener 6.
 */
public class ExploreExpen extends AppCompatActivity implements PositionCallback {
    public static final int classInitMarker = 0;

    /**
     * Built in onCreate before any request is queued, since loadExpen touches it straight away.
     */
    public Views binding;
    /**
     * Replaced by a new sheet each time openFilter runs; the one made in onCreate is only there to
     * be dismissed on the first open.
     */
    public BottomSheetDialog filterDialog;
    public BottomSheetDialog sortDialog;
    /**
     * Final, so it is the same list for the activity's whole life.
     */
    public final ArrayList<ModelPopulerExpen> expenList = new ArrayList<>();
    public ArrayList<ModelCategory> categoryList = new ArrayList<>();
    public ArrayList<ModelSort> sortList = new ArrayList<>();
    public String userId = "";
    /**
     * Stays "" when the intent has no "id_category", and then goes out as an empty id_category in
     * both the subcategory and list URLs.
     */
    public String categoryId = "";
    /**
     * Set by loadData from the filter sheet; "" sends no subcategory value.
     */
    public String subcategoryId = "";
    public String keyword = "";
    public String regency = "";
    public String sortBy = "";
    public String sortType = "";
    /**
     * loadExpen reads these straight into the URL rather than taking them as arguments, so they
     * must be set before it runs; "" sends empty min_price and max_price.
     */
    public String minPrice = "";
    public String maxPrice = "";
    /**
     * Kept in step with the filter sheet's category label by the watcher in openFilter.
     */
    public String categoryFilter = "";
    public String locationFilter = "";
    public String dateFilter = "";
    /**
     * Sent as lat=0 and lng=0 unless changed.
     */
    public String latitude = "0";
    public String longitude = "0";
    /**
     * The page the next loadExpen asks for: 1 means a fresh list behind the full loading screen,
     * and any other value means a further page with only the bottom spinner.
     */
    public int currentPage = 1;
    public int page = 1;
    public int totalPages = 1;
    /**
     * Page size sent with every list request, e.g. currentPage 3 sends page=3&per_page=6.
     */
    public final int perPage = 6;

    /** The views of activity_explore_expen that the listeners use. */
    public static final class Views {
        public final View loadingLayout;
        public final View contentLayout;
        public final View listLayout;
        public final RecyclerView expenRecyclerView;
        public final View loadMoreSpinner;
        public final View endOfListView;
        public final View emptyLayout;
        public final TextView headMessageText;
        public final TextView messageText;
        public final NestedScrollView mainScroll;

        /**
         * Looks up each view once, so later methods read these fields instead of searching the
         * tree again.
         */
        Views(View root) {
            loadingLayout = root.findViewById(R.id.lay_load);
            contentLayout = root.findViewById(R.id.lay_content);
            listLayout = root.findViewById(R.id.lay_ada);
            expenRecyclerView = root.findViewById(R.id.rv_expen);
            loadMoreSpinner = root.findViewById(R.id.skv_load_pg);
            endOfListView = root.findViewById(R.id.tv_end_pg);
            emptyLayout = root.findViewById(R.id.lay_tidak_ada);
            headMessageText = root.findViewById(R.id.tv_head_message);
            messageText = root.findViewById(R.id.tv_message);
            mainScroll = root.findViewById(R.id.ns_main);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_expen);
        binding = new Views(findViewById(android.R.id.content));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        // hasExtra guards the read, so a missing category leaves categoryId as "" rather than
        // null.
        if (getIntent().hasExtra("id_category")) {
            categoryId = getIntent().getStringExtra("id_category");
        }
        binding.expenRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Lets the list lay out fully inside the NestedScrollView instead of scrolling on its own,
        // so scrolling happens in mainScroll, whose listener is set next.
        binding.expenRecyclerView.setNestedScrollingEnabled(false);
        // The scroll listener gets this activity and action 1, the same number used for the list
        // responses.
        binding.mainScroll.setOnScrollChangeListener(new ExploreResponseListener(this, 1));
        filterDialog = new BottomSheetDialog(this);
        sortDialog = new BottomSheetDialog(this);

        // Each ExploreClickListener gets this activity and an action number, 0 to 4 here and 5 on
        // the sheet's close icon, and that number picks what it does.
        findViewById(R.id.lay_filter).setOnClickListener(new ExploreClickListener(this, 0));
        findViewById(R.id.btn_adjust_filter).setOnClickListener(new ExploreClickListener(this, 1));
        findViewById(R.id.lay_sort).setOnClickListener(new ExploreClickListener(this, 2));
        findViewById(R.id.tv_search).setOnClickListener(new ExploreClickListener(this, 3));
        findViewById(R.id.iv_back).setOnClickListener(new ExploreClickListener(this, 4));

        // Subcategories for the filter sheet are fetched once at start for the category read
        // above, with listeners 3 and 4.
        ExploreUserRequest subcategories = new ExploreUserRequest(this, Config.URL_EXPEN_SUBCATEGORY + "?id_category=" + categoryId,
                new ExploreResponseListener(this, 3), new ExploreResponseListener(this, 4));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(subcategories);
        // The first load uses the field defaults: page 1, empty filters and 0,0 coordinates.
        loadExpen(categoryId, subcategoryId, keyword, regency, sortBy, latitude, longitude);
    }

    /** Asks for the current page with the given filters and sort. */
    public void loadExpen(String category, String subcategory, String key, String place, String sort, String lat, String lng) {
        // Page 1 hides the content, empty and end-of-list views behind the full loader; later
        // pages keep the list visible and only show the spinner under it.
        if (currentPage == 1) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.endOfListView.setVisibility(View.GONE);
        } else {
            binding.loadMoreSpinner.setVisibility(View.VISIBLE);
        }
        // Two subcategories come as "a, b": the space goes out as %20, as the partner list's URL does.
        String url = Config.URL_EXPLORE_EXPEN + "?page=" + currentPage + "&per_page=" + perPage + "&id_category=" + category
                + "&id_subcategory=" + subcategory + "&q=" + key + "&regency=" + place + "&sort=" + sort
                + "&min_price=" + minPrice + "&max_price=" + maxPrice + "&lat=" + lat + "&lng=" + lng;
        // The assembled URL passes through ClassLib.urlValid before the request is built, and the
        // results come back through listeners 1 and 2.
        ExploreListRequest request = new ExploreListRequest(this, ClassLib.urlValid(url), new ExploreResponseListener(this, 1), new ExploreResponseListener(this, 2));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** The filter sheet's apply: the chosen subcategory, price range and sort, from page 1. */
    public void loadData(String key, String sort, String min, String max, String category, String location, String date) {
        // page starts at 1 and nothing in this class changes it, so applying filters asks for page
        // 1 again.
        currentPage = page;
        // The sheet's category argument is the subcategory; the main category stays categoryId.
        subcategoryId = category;
        // An empty sort keeps the previous choice, e.g. sortBy "price" with sort "" still sends
        // sort=price.
        if (!sort.isEmpty()) {
            sortBy = sort;
        }
        // Key and location come from the sheet, but latitude and longitude are kept from the
        // fields.
        loadExpen(categoryId, subcategoryId, key, location, sortBy, latitude, longitude);
    }

    /** The filter sheet: subcategories, price range, reset and apply. */
    public void openFilter() {
        // Closes any sheet still showing before a new one replaces it, so two sheets never stack.
        filterDialog.dismiss();
        filterDialog = new BottomSheetDialog(this);
        // Inflated fresh on each open, so the sheet's views start from the layout and from sortBy,
        // not from the last time the sheet was open.
        View sheet = getLayoutInflater().inflate(R.layout.bottom_sheet_filter_expen, null, false);
        filterDialog.setContentView(sheet);
        TextView categoryText = sheet.findViewById(R.id.tv_category);
        RecyclerView categories = sheet.findViewById(R.id.rv_category);
        categories.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout categoryLayout = sheet.findViewById(R.id.lay_category);
        TextView minText = sheet.findViewById(R.id.et_min_price);
        TextView maxText = sheet.findViewById(R.id.et_max_price);
        TextView sortText = sheet.findViewById(R.id.tv_sort_type);
        // Prefills the sort label with the current sortBy; this label is one of the views handed
        // to the apply listener.
        sortText.setText(sortBy);
        categoryText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}

            @Override
            public void onTextChanged(CharSequence s, int a, int b, int c) {}

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Keeps categoryFilter matched to the category label on every change, including
                // the changes made by the reset run below.
                categoryFilter = s.toString();
            }
        });
        View reset = sheet.findViewById(R.id.btn_reset);
        ExpenClickListener resetListener = new ExpenClickListener(this, categoryText, categories, categoryLayout,
                sheet.findViewById(R.id.range_price), 0);
        reset.setOnClickListener(resetListener);
        // Runs the reset action once as the sheet opens, so the sheet starts in the same state the
        // Reset button gives.
        resetListener.onClick(reset);
        // Apply gets the price fields and the sort label with action 6, which per the class note
        // leads to loadData.
        sheet.findViewById(R.id.btn_apply).setOnClickListener(new ActionClickListener(this, minText, maxText, sortText, 6));
        sheet.findViewById(R.id.iv_close).setOnClickListener(new ExploreClickListener(this, 5));
        filterDialog.show();
    }

    @Override
    public void onPositionSelected(int position) {
        // Precondition: position is a valid index into sortList; the chosen item's slug becomes
        // sortBy.
        sortBy = sortList.get(position).getSlug();
        // A new sort starts over from page 1, which also brings back the full loading screen.
        currentPage = 1;
        loadExpen(categoryId, subcategoryId, keyword, regency, sortBy, latitude, longitude);
    }

    /** Nothing matches the filters. */
    public void showNoData() {
        // On page 1, no data means nothing matched at all; on a later page it only means the list
        // has ended, so the items already shown stay and the end marker appears.
        if (currentPage == 1) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.listLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.headMessageText.setText(R.string.data_not_found);
            binding.messageText.setText(R.string.ev_no_expen_matches);
        } else {
            binding.loadMoreSpinner.setVisibility(View.GONE);
            binding.endOfListView.setVisibility(View.VISIBLE);
        }
    }

    /** The request failed. */
    public void showConnectionError() {
        // Applies on any page: the list layout is hidden and the no-internet title and message are
        // shown in its place.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.listLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.headMessageText.setText(R.string.no_internet_connection);
        binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
    }
}
