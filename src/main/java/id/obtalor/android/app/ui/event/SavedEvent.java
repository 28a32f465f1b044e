/*
 * Lists the user's saved items for one category, ten per page. onCreate reads the user's id and
 * key and builds one chip per category with its slug. It checks the first chip, only then attaches
 * a SavedEventCallback for chip changes and scrolling, and calls loadData. loadData builds the URL
 * from page, perPage and selectedSlug and queues a SavedEventRequest. The callbacks get this
 * activity and so can reach these public fields and lists; page and selectedSlug must be set
 * before loadData is called.
 */
package id.obtalor.android.app.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.event.request.ActivityClickListener;
import app.event.request.SavedEventCallback;
import app.event.request.SavedEventRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelSaved;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The user's saved (liked) items, a page at a time, filtered by the category chips.
 * SavedEventCallback parses each page, follows the chips and loads the next page on scroll.
 */
public class SavedEvent extends AppCompatActivity {
    public Views binding;
    /**
     * chipList holds one model per chip, at the same index as that chip's view id.
     */
    public final ArrayList<ModelSaved> savedList = new ArrayList<>();
    public final ArrayList<ModelChipGroup> chipList = new ArrayList<>();
    /**
     * Holds only the most recent request; each loadData call replaces it.
     */
    public SavedEventRequest request;
    public String userId = "";
    public String userToken = "";
    /**
     * Empty means all categories, since the first chip's slug is "".
     */
    public String selectedSlug = "";
    /**
     * The page to ask for, starting at 1. totalPages also starts at 1, and perPage is fixed at 10
     * for every request.
     */
    public int page = 1;
    public int totalPages = 1;
    public final int perPage = 10;

    /** The views of activity_saved_event that the callback uses. */
    public static final class Views {
        public final View loading;
        public final View layoutContent;
        public final View layoutContainer;
        public final View recyclerView;
        public final View spinKitLoadMore;
        public final View tvNoMoreData;
        public final View imgEmpty;
        public final View imgNoConnection;
        public final View btnRetry;
        public final View tvErrorTitle;
        public final View tvErrorMessage;
        public final ChipGroup chipGroup;
        public final NestedScrollView scrollView;

        Views(View root) {
            loading = root.findViewById(R.id.lay_load);
            layoutContent = root.findViewById(R.id.lay_content);
            layoutContainer = root.findViewById(R.id.lay_container);
            recyclerView = root.findViewById(R.id.rv_saved);
            spinKitLoadMore = root.findViewById(R.id.skv_load_pg);
            tvNoMoreData = root.findViewById(R.id.tv_end_pg);
            imgEmpty = root.findViewById(R.id.iv_empty);
            imgNoConnection = root.findViewById(R.id.iv_lost_connection);
            btnRetry = root.findViewById(R.id.btn_retry);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            chipGroup = root.findViewById(R.id.chip_group);
            scrollView = root.findViewById(R.id.ns_main);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_event);
        binding = new Views(findViewById(android.R.id.content));
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));

        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        userToken = prefs.getString(Config.KEY_API_KEY, "");

        // The string array must hold at least four names, one per slug, or names[i] throws.
        String[] names = getResources().getStringArray(R.array.ev_saved_categories);
        String[] slugs = {"", "event", "expen", "hotel"};
        // Chip i gets view id i and chipList index i, so a checked id maps straight to its model;
        // for example, id 3 is the "hotel" slug.
        for (int i = 0; i < slugs.length; i++) {
            ModelChipGroup chip = new ModelChipGroup();
            chip.setId(i);
            chip.set_id(slugs[i]);
            chip.setName(names[i]);
            chip.setSlug(slugs[i]);
            chipList.add(chip);
            Chip view = new Chip(this);
            view.setId(i);
            view.setText(names[i]);
            view.setCheckable(true);
            binding.chipGroup.addView(view);
        }
        // Single selection keeps at most one category checked at a time.
        binding.chipGroup.setSingleSelection(true);
        // The chip is checked before the listener is attached, so this first check sends no
        // request; the loadData call below makes the first one.
        binding.chipGroup.check(0);

        // One callback serves both the chips and the scroll view. It is a separate instance from
        // the callbacks that loadData gives each request.
        SavedEventCallback callback = new SavedEventCallback(this);
        binding.chipGroup.setOnCheckedChangeListener(callback);
        binding.scrollView.setOnScrollChangeListener(callback);
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(2, this));
        // Retry starts again from page 1, so the full loading panel shows instead of the load-more
        // spinner.
        binding.btnRetry.setOnClickListener(v -> {
            page = 1;
            loadData();
        });
        loadData();
    }

    /** Asks for the current page of the chosen category. */
    public void loadData() {
        // Page 1 is a fresh list: the full loading panel shows and the error panel is reset. Later
        // pages only show the load-more spinner under the list already on screen.
        if (page == 1) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutContainer.setVisibility(View.GONE);
            // The answer shows lay_container with the list, so a former chip's message goes first.
            binding.imgEmpty.setVisibility(View.GONE);
            binding.imgNoConnection.setVisibility(View.GONE);
            binding.btnRetry.setVisibility(View.GONE);
            ((TextView) binding.tvErrorTitle).setText("");
            ((TextView) binding.tvErrorMessage).setText("");
        } else {
            binding.spinKitLoadMore.setVisibility(View.VISIBLE);
        }
        // For example, page 2 with slug "hotel" gives URL_SAVED_EVENT +
        // "?page=2&per_page=10&type=hotel"; with the first chip the type parameter is sent empty.
        String url = Config.URL_SAVED_EVENT + "?page=" + page + "&per_page=" + perPage + "&type=" + selectedSlug;
        // Two new callback instances, one for each listener slot, and each is tied to this
        // activity.
        request = new SavedEventRequest(this, url, new SavedEventCallback(this), new SavedEventCallback(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Nothing saved in this category. */
    public void showEmpty() {
        // lay_container is shown holding the empty image and the message, with retry hidden.
        binding.loading.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutContainer.setVisibility(View.VISIBLE);
        binding.imgEmpty.setVisibility(View.VISIBLE);
        binding.imgNoConnection.setVisibility(View.GONE);
        binding.btnRetry.setVisibility(View.GONE);
        ((TextView) binding.tvErrorTitle).setText(R.string.data_not_found);
        ((TextView) binding.tvErrorMessage).setText(R.string.ev_nothing_saved);
    }
}
