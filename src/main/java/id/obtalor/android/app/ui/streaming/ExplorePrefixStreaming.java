/*
 * Pages through one streaming product list. The intent's from and prefix pick the query key and
 * its value, and each loadData builds a URL with the current page, ten per page and that key. The
 * scroll listener calls loadData again when the view reaches the exact bottom while page is at
 * most pages. showEmptyState hides both loaders and swaps in the empty panel only when items is
 * empty.
 */
package id.obtalor.android.app.ui.streaming;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ActivityExplorePrefixStreamingBinding;
import app.event.request.ActivityClickListener;
import app.merchant.profile.ExploreRequest;
import app.merchant.profile.ExploreResponseHandler;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerStreaming;

import java.util.ArrayList;

import network.VolleySingleton;

import prefs.AppPreferences;

/**
 * Streaming products of one list: "from" sort (prefix latest, recommended or populer) or gendre
 * (prefix a genre), a page at a time as the list scrolls.
 */
public class ExplorePrefixStreaming extends AppCompatActivity {
    public ActivityExplorePrefixStreamingBinding binding;
    public ArrayList<ModelPopulerStreaming> items = new ArrayList<>();
    /**
     * The page the next loadData asks for; nothing in this class increases it.
     */
    public int page = 1;
    /** The number of pages of the list, as the last answer gives it. */
    public int pages = 1;
    public String userId = "";
    /**
     * Any from value other than "gendre" queries by sort.
     */
    private String from = "sort";
    private String prefix = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExplorePrefixStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = new AppPreferences(this, Config.PREF_NAME).getString(Config.KEY_ID_USER, "");
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().getStringExtra("prefix") != null) {
            prefix = getIntent().getStringExtra("prefix");
        }
        // The toolbar title comes from sortTitle, so it must run after from and prefix are read.
        binding.tvToolbarTitle.setText(sortTitle(prefix));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.ivBack.setOnClickListener(new ActivityClickListener(18, this));
        binding.scrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // Fires only at the exact bottom: with content 2000 px tall in an 800 px view, y must
            // equal 1200. The page check stops requests once page passes pages.
            if (y == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && page <= pages) {
                loadData();
            }
        });
        loadData();
    }

    /** A home section's sort key under that section's title; a genre as it came. */
    private String sortTitle(String key) {
        if (!from.equals("sort")) {
            // For a genre list the prefix is shown as it came.
            return key;
        }
        switch (key) {
            case "latest":
                return getString(R.string.latest);
            case "recommended":
                return getString(R.string.recommended);
            case "populer":
                return getString(R.string.most_popular);
            default:
                // An unknown sort key is shown as it came.
                return key;
        }
    }

    public void loadData() {
        String url = Uri.parse(Config.URL_STREAMING_PRODUCTS).buildUpon()
                .appendQueryParameter("page", String.valueOf(page))
                .appendQueryParameter("per_page", "10")
                .appendQueryParameter(from.equals("gendre") ? "gendre" : "sort", prefix)
                .build().toString();
        ExploreResponseHandler handler = new ExploreResponseHandler(this);
        VolleySingleton.getInstance(this).addToRequestQueue(new ExploreRequest(this, url, handler, handler));
    }

    public void showEmptyState() {
        binding.shimmerLoading.setVisibility(View.GONE);
        // INVISIBLE keeps the load-more indicator's space in the layout.
        binding.loadMoreProgress.setVisibility(View.INVISIBLE);
        // With items already shown, the content stays and only the loaders are hidden.
        if (items.isEmpty()) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
