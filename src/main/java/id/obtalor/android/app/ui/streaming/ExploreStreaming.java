/*
 * Explore screen for streaming products. onCreate builds the sort sheet and a filter dialog with
 * title and price inputs, wires the buttons, and queues the genre and country lists along with the
 * first product page. loadStreaming requests page currentPage with the sort value and both
 * filters. retryLoad, clearFilters and a chosen sort row each set currentPage back to 1 before
 * loading. ExploreStreamingListener objects, told apart by mode number, serve the scroll view and
 * the requests. showGenres builds its menu from genres as it stands when the menu opens.
 */
package id.obtalor.android.app.ui.streaming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PositionCallback;
import app.adapter.TitleSortAdapter;
import app.binding.ActivityExploreStreamingBinding;
import app.merchant.profile.ExploreClickListener;
import app.merchant.profile.ExploreStreamingListener;
import app.merchant.profile.ExploreUserRequest;
import app.merchant.profile.ExploreUserRequestB;
import app.merchant.profile.ExploreUserRequestC;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelPopulerStreaming;
import id.obtalor.android.app.model.ModelSort;

import java.util.ArrayList;

import network.VolleySingleton;

import prefs.AppPreferences;

/**
 * Streaming products, sorted and filtered by title and price, a page at a time; the genre menu
 * lists the genres loaded here, each opening its products as a product's genre does.
 */
public class ExploreStreaming extends AppCompatActivity implements PositionCallback {
    public static final int REQUEST_CODE = 0;

    public ActivityExploreStreamingBinding binding;
    public BottomSheetDialog sortDialog;
    public BottomSheetDialog genreDialog;
    public AlertDialog filterDialog;
    public EditText titleInput;
    public EditText priceInput;
    /**
     * Untyped list; onPositionSelected casts its entries to ModelSort.
     */
    public ArrayList sortList = new ArrayList<>();
    public String sortValue = "";
    public String filterTitle = "";
    public String filterPrice = "";
    public int currentPage = 1;
    public int totalPages = 1;
    public String userId = "";
    public ArrayList<ModelPopulerStreaming> items = new ArrayList<>();
    public ArrayList<ModelCategory> genres = new ArrayList<>();
    public ArrayList<ModelCategory> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExploreStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        sortDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        // The filter view is inflated once, so the inputs keep their text between openings;
        // listener actions 5 and 6 are its apply and reset.
        View filter = LayoutInflater.from(this).inflate(R.layout.dialog_filter_streaming, null);
        titleInput = filter.findViewById(R.id.et_title);
        priceInput = filter.findViewById(R.id.et_price);
        filter.findViewById(R.id.btn_apply).setOnClickListener(new ExploreClickListener(this, 5));
        filter.findViewById(R.id.btn_reset).setOnClickListener(new ExploreClickListener(this, 6));
        // One dialog is reused for every opening of the filter.
        filterDialog = new AlertDialog.Builder(this).setView(filter).create();

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.btnSort.setOnClickListener(new ExploreClickListener(this, 0));
        binding.btnReload.setOnClickListener(new ExploreClickListener(this, 1));
        binding.ivBack.setOnClickListener(new ExploreClickListener(this, 3));
        binding.btnFilter.setOnClickListener(v -> filterDialog.show());
        binding.btnGenre.setOnClickListener(v -> showGenres());
        // Mode 0 also handles the product responses in loadStreaming.
        binding.scrollView.setOnScrollChangeListener(new ExploreStreamingListener(this, 0));

        ExploreStreamingListener genreListener = new ExploreStreamingListener(this, 1);
        // The genre request gets modes 1 and 2 as its two listeners; the country request below
        // gets modes 3 and 4.
        VolleySingleton.getInstance(this).addToRequestQueue(new ExploreUserRequestB(this, Config.URL_STREAMING_GENRES, genreListener, new ExploreStreamingListener(this, 2)));
        ExploreStreamingListener countryListener = new ExploreStreamingListener(this, 3);
        VolleySingleton.getInstance(this).addToRequestQueue(new ExploreUserRequestC(this, Config.URL_STREAMING_COUNTRIES, countryListener, new ExploreStreamingListener(this, 4)));
        // The first load sends the sort and both filters as empty strings.
        loadStreaming(sortValue, filterTitle, filterPrice);
    }

    /** The next page (currentPage) of products for the sort and filters. */
    public void loadStreaming(String sort, String title, String price) {
        // The first page shows the full loading view and hides the error; later pages show only
        // the load-more indicator.
        if (currentPage == 1) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.errorView.setVisibility(View.GONE);
        } else {
            binding.loadMoreView.setVisibility(View.VISIBLE);
        }
        // Every parameter is sent even when empty, e.g. page=1&per_page=10&sort=&title=&price= on
        // the first load.
        String url = Uri.parse(Config.URL_STREAMING_PRODUCTS).buildUpon()
                .appendQueryParameter("page", String.valueOf(currentPage))
                .appendQueryParameter("per_page", "10")
                .appendQueryParameter("sort", sort)
                .appendQueryParameter("title", title)
                .appendQueryParameter("price", price)
                .build().toString();
        ExploreStreamingListener listener = new ExploreStreamingListener(this, 0);
        VolleySingleton.getInstance(this).addToRequestQueue(new ExploreUserRequest(this, url, listener, listener));
    }

    /** The genre menu: one row a genre; a row opens ExplorePrefixStreaming for its slug. */
    public void showGenres() {
        // A new sheet is built on each opening, so its rows match the current genres.
        genreDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View sheet = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_sort, null);
        genreDialog.setContentView(sheet);
        ArrayList<ModelSort> rows = new ArrayList<>();
        for (ModelCategory genre : genres) {
            // The slug is copied into each row because the row click reads it from there.
            rows.add(new ModelSort(genre.getId(), genre.getName(), genre.getSlug()));
        }
        RecyclerView list = sheet.findViewById(R.id.rv_title);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TitleSortAdapter(this, rows, "", genreDialog, position -> {
            genreDialog.dismiss();
            Intent intent = new Intent(getApplicationContext(), ExplorePrefixStreaming.class);
            intent.putExtra("prefix", rows.get(position).getSlug());
            // "gendre" is the from value that makes ExplorePrefixStreaming query by gendre instead
            // of sort.
            intent.putExtra("from", "gendre");
            startActivity(intent);
        }));
        sheet.findViewById(R.id.iv_close).setOnClickListener(v -> genreDialog.dismiss());
        genreDialog.show();
    }

    public void retryLoad() {
        // Starting again from page 1 makes loadStreaming show the full loading view.
        currentPage = 1;
        loadStreaming(sortValue, filterTitle, filterPrice);
    }

    public void clearFilters() {
        // The sort value is kept; only the title and price filters are cleared.
        filterTitle = "";
        filterPrice = "";
        currentPage = 1;
        loadStreaming(sortValue, filterTitle, filterPrice);
    }

    public void showEmptyState() {
        binding.loadingView.setVisibility(View.GONE);
        // With items present the results view is not shown again here; only the empty view is
        // hidden.
        if (items.isEmpty()) {
            binding.resultsView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
        binding.loadMoreView.setVisibility(View.GONE);
    }

    public void showLoadError() {
        binding.loadingView.setVisibility(View.GONE);
        binding.resultsView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPositionSelected(int position) {
        // The position indexes sortList, whose slug becomes the sort value before retryLoad
        // reloads from page 1.
        sortValue = ((ModelSort) sortList.get(position)).getSlug();
        sortDialog.dismiss();
        retryLoad();
    }
}
