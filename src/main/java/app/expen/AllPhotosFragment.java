/*
 * Shows a paginated three-column grid of photos for one venue, fetched over the network with
 * Volley. The host AllPhotosExpen supplies the venue id and a type ("expen", "hotel" or "event")
 * that picks the endpoint and the id parameter name. onCreateView sets up the grid and requests
 * page 1, then attaches a PaginationScrollListener that can ask for later pages, while
 * PhotosResponseListener receives replies and errors. The public page, loading and totalPages
 * fields are state these classes can share through the fragment instance. page decides whether the
 * full-screen loading and empty layouts change or only the small bottom progress indicator.
 */
package app.expen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;

import app.binding.OfficialPhotosBinding;
import app.callbacks.CommonUtils;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AllPhotosFragment extends Fragment {

    public OfficialPhotosBinding binding;
    public AppPreferences prefs;
    public final ArrayList photos = new ArrayList();
    /**
     * Page size sent as per_page; 6 items fill exactly two rows of the three-column grid.
     */
    public final int perPage = 6;
    public int page = 1;
    public boolean loading = false;
    public int totalPages;

    /**
     * On the first page an empty result replaces the whole screen with the "no data" message. On
     * later pages the photos already shown stay, and only the bottom spinner is hidden.
     */
    public final void showEmptyState() {
        if (this.page == 1) {
            this.binding.adLayout.setVisibility(View.GONE);
            this.binding.noDataLayout.setVisibility(View.VISIBLE);
            this.binding.loadLayout.setVisibility(View.GONE);
            this.binding.emptyImage.setVisibility(View.VISIBLE);
            this.binding.reloadButton.setVisibility(View.GONE);
            this.binding.lostConnectionImage.setVisibility(View.GONE);
            this.binding.loadProgress.setVisibility(View.INVISIBLE);
            this.binding.headMessageText.setText(R.string.no_data_found);
            this.binding.messageText.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            this.binding.loadProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Page 1 shows the full loading layout and hides the other layouts, while later pages only
     * show the bottom spinner so existing photos stay visible. For example, a hotel on page 2
     * gives the base hotel URL plus "?page=2&per_page=6&id_hotel=", and CommonUtils.buildValidUrl
     * then combines it with the venue id.
     */
    public final void loadPhotos(final String id_venue) {
        if (page == 1) {
            binding.loadLayout.setVisibility(View.VISIBLE);
            binding.adLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.loadProgress.setVisibility(View.INVISIBLE);
        } else {
            binding.loadProgress.setVisibility(View.VISIBLE);
        }
        String url = "";
        // Only these three type values produce a URL; each pairs its own endpoint with its own id
        // parameter name.
        if (((AllPhotosExpen) requireActivity()).type.equals("expen")) {
            url = CommonUtils.buildValidUrl(new StringBuilder().append(Config.urlExpenPhotos).append("?page=").append(page)
                    .append("&per_page=").append(perPage).append("&id_expen="), id_venue);
        } else if (((AllPhotosExpen) requireActivity()).type.equals("hotel")) {
            url = CommonUtils.buildValidUrl(new StringBuilder().append(Config.urlHotelPhotos).append("?page=").append(page)
                    .append("&per_page=").append(perPage).append("&id_hotel="), id_venue);
        } else if (((AllPhotosExpen) requireActivity()).type.equals("event")) {
            url = CommonUtils.buildValidUrl(new StringBuilder().append(Config.urlMerchantPhotos).append("?page=").append(page)
                    .append("&per_page=").append(perPage).append("&id_merchant="), id_venue);
        }
        // The same listener class receives both the success and the error callback, and each
        // instance holds this fragment.
        ExpenIdRequest stringRequest = new ExpenIdRequest(url, new PhotosResponseListener(this), new PhotosResponseListener(this),
                id_venue);
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(stringRequest);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OfficialPhotosBinding.inflate(inflater, container);
        FragmentActivity activity = requireActivity();
        prefs = new AppPreferences(activity, Config.sharedPrefName);
        String id_user = prefs.getString(Config.keyIdUser, "");
        String email = prefs.getString(Config.keyEmail, "");
        this.binding.expenseList.setHasFixedSize(true);
        requireActivity();
        // Three columns per row.
        GridLayoutManager layoutManagers = new GridLayoutManager(requireActivity(), 3);
        this.binding.expenseList.setLayoutManager(layoutManagers);
        this.binding.endText.setVisibility(View.GONE);
        // The first page is requested before the scroll listener is attached, so page is still 1
        // and the full loading layout appears.
        loadPhotos(((AllPhotosExpen) this.requireActivity()).id);
        // The scroll listener gets the same layout manager so it can read the grid's scroll
        // position.
        binding.expenseList.addOnScrollListener(new PaginationScrollListener(this, layoutManagers, 1));
        return binding.rootLayout;
    }
}
