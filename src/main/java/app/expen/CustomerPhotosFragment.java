/*
 * Shows a paged, three-column grid of photos for the host AllPhotosExpen activity, six photos per
 * request, from one of three endpoints picked by the activity's type. onCreateView inflates the
 * binding, sets up the grid, queues page 1 and then attaches a PaginationScrollListener that calls
 * loadPhotos again when the last cell comes into view. Replies go to PhotoGalleryListener
 * instances bound to this fragment. The paging fields and binding are public so that the scroll
 * listener can read and change them between requests.
 */
package app.expen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.OfficialPhotosBinding;
import app.callbacks.CommonUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

public class CustomerPhotosFragment extends Fragment {
    /**
     * Upper bound the scroll listener checks page against. While it stays at its default 0, page 1
     * already exceeds it, so reaching the end shows the end text instead of loading.
     */
    public int totalPages;
    public AppPreferences prefs;

    public OfficialPhotosBinding binding;

    public final ArrayList photos = new ArrayList();
    /**
     * One-based page number written into the URL. Page 1 drives the full loading and no-data
     * layouts, and later pages only use the small progress bar. Nothing in this file advances it.
     */
    public int page = 1;
    /**
     * Sent as per_page. With the three-column grid, one page of 6 fills two rows.
     */
    public final int perPage = 6;
    /**
     * Guard flag that the scroll listener reads and sets around its call to loadPhotos.
     */
    public boolean loading = false;

    /**
     * On page 1 an empty result replaces the list with the no-data layout. On later pages, the
     * loaded photos stay and only the progress bar is hidden.
     */
    public final void showEmptyState() {
        if (page == 1) {
            binding.adLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.loadLayout.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.reloadButton.setVisibility(View.GONE);
            binding.lostConnectionImage.setVisibility(View.GONE);
            binding.loadProgress.setVisibility(View.INVISIBLE);
            binding.headMessageText.setText(R.string.no_data_found);
            binding.messageText.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            binding.loadProgress.setVisibility(View.INVISIBLE);
        }
    }

    public final void loadPhotos(String expenId) {
        String url;
        // The first page hides everything behind the full loading layout. Later pages keep the
        // grid on screen and show only the bottom progress bar.
        if (page == 1) {
            binding.loadLayout.setVisibility(View.VISIBLE);
            binding.adLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.loadProgress.setVisibility(View.INVISIBLE);
        } else {
            binding.loadProgress.setVisibility(View.VISIBLE);
        }
        // The activity's type picks the endpoint and the id parameter name. For example, type
        // "hotel" on page 2 gives hotelPhotosUrl?page=2&per_page=6&id_hotel= followed by the id,
        // joined by buildValidUrl. Type "event" maps to the merchant URL and id_merchant. Each
        // check casts requireActivity(), so the fragment must be attached to an AllPhotosExpen.
        if (((AllPhotosExpen)this.requireActivity()).type.equals("expen")) {
            url = CommonUtils.buildValidUrl(
                new StringBuilder().append(Config.expenPhotosUrl).append("?page=").append(page)
                    .append("&per_page=").append(perPage).append("&id_expen="),
                expenId
            );
        } else if (((AllPhotosExpen)this.requireActivity()).type.equals("hotel")) {
            url = CommonUtils.buildValidUrl(
                new StringBuilder().append(Config.hotelPhotosUrl).append("?page=").append(page)
                    .append("&per_page=").append(perPage).append("&id_hotel="),
                expenId
            );
        } else if (((AllPhotosExpen)this.requireActivity()).type.equals("event")) {
            url = CommonUtils.buildValidUrl(
                new StringBuilder().append(Config.merchantPhotosUrl).append("?page=").append(page)
                    .append("&per_page=").append(perPage).append("&id_merchant="),
                expenId
            );
        } else {
            // Any other type gives an empty URL, which is still passed to the request below.
            url = "";
        }
        // Separate PhotoGalleryListener instances serve as the success and error listeners. The
        // request is only queued on the shared Volley queue, so its callbacks run after this
        // method has returned.
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(
            new ExpenRequest(
                url,
                new PhotoGalleryListener(this),
                new PhotoGalleryListener(this),
                expenId
            )
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set before loadPhotos runs below, because loadPhotos writes to its views
        // straight away.
        binding = OfficialPhotosBinding.inflate(inflater, container);
        prefs = new AppPreferences(this.requireActivity(), Config.prefsName);
        prefs.getString(Config.keySession, "");
        prefs.getString(Config.keyUser, "");
        binding.expenseList.setHasFixedSize(true);
        requireActivity();
        // Three columns, so each page of six photos fills two grid rows.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.expenseList.setLayoutManager(layoutManager);
        // Hidden until the scroll listener finds page past totalPages.
        binding.endText.setVisibility(View.GONE);
        loadPhotos(((AllPhotosExpen) this.requireActivity()).expenId);
        // Mode 0 makes the listener cast its fragment to CustomerPhotosFragment. Added after the first
        // page is queued.
        binding.expenseList.addOnScrollListener(new PaginationScrollListener(this, layoutManager, 0));
        return binding.rootLayout;
    }
}
