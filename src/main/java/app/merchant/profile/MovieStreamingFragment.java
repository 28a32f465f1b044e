/*
 * Shows a merchant's streaming products inside the merchant profile screen. onCreateView checks
 * and binds every view in the layout, reads the merchant id from the host activity, queues a first
 * five-item product request, and hooks the chip group, collection label and scroll view to
 * listeners. loadDiscover and loadCollection queue further Volley requests whose replies go to
 * ApiResponseHandler instances told apart by a numeric code. showEmptyState and hideLoadingViews
 * only switch visibility. In those methods and in loadDiscover, loadState chooses between the full
 * first-load views and the small paging spinner.
 */
package app.merchant.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.chip.ChipGroup;

import app.adapter.HomeContentAdapter;
import app.binding.MovieStreamingBinding;
import app.callbacks.CommonUtils;
import app.event.request.ActivityClickListener;
import network.VolleySingleton;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;

import java.util.ArrayList;
import java.util.HashMap;
import com.android.volley.toolbox.StringRequest;
import id.obtalor.android.app.model.ModelPopulerStreaming;
import androidx.fragment.app.Fragment;

public class MovieStreamingFragment extends Fragment {
    public int page;
    /**
     * Set from the host ProfileMerchantStreaming in onCreateView, and every request URL built here
     * carries it as id_merchant, so the load methods must not run before onCreateView has
     * finished.
     */
    public String merchantId;
    /**
     * Null until onCreateView passes all its view checks; loadDiscover, loadCollection,
     * showEmptyState and hideLoadingViews all dereference it without a check.
     */
    public MovieStreamingBinding binding;

    /**
     * The lists are final, so references handed to adapters or handlers stay valid for the
     * fragment's life; this class itself never adds to them.
     */
    public final ArrayList<ModelPopulerStreaming> discoverList = new ArrayList<>();
    public final ArrayList<ModelPopulerStreaming> popularList = new ArrayList<>();
    public final ArrayList<ModelPopulerStreaming> collectionList = new ArrayList<>();

    public HomeContentAdapter adapter;

    /**
     * These become the sort and gendre query values in loadDiscover; onCreateView sets sort to
     * "gendre" and gender starts empty, so a first loadDiscover asks for sort=gendre with an empty
     * gendre value.
     */
    public String sort = "";
    public String gender = "";

    // Variable untuk track state loading
    public static final int DEFAULT_STATE = 0;
    /**
     * A value of 1 selects the first-load presentation (whole section, shimmer) in loadDiscover,
     * showEmptyState and hideLoadingViews; any other value, DEFAULT_STATE included, selects the
     * paging presentation, which only toggles skvLoadPg. Nothing in this class changes it.
     */
    public int loadState = 1;

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to
     * container itself; adding it here as well would attach it twice.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_streaming, container, false);

        // Bind every required child view; a missing one ends in the exception below
        int viewId;
        // Each lookup leaves the labeled block on its first null, and viewId then still holds the
        // id that failed, so the code after the block can name it. Only reaching the end of the
        // block returns a view, which means a single missing id always ends in the exception.
        missingId: {
            viewId = R.id.avi_load;
            // avi_load must be present but is neither kept nor passed to the binding.
            if ((SpinKitView) com.bumptech.glide.c_2.i(viewId, view) == null) {
                break missingId;
            }
            viewId = R.id.btn_reload;
            Button btnReload = (Button) com.bumptech.glide.c_2.i(viewId, view);
            if (btnReload == null) {
                break missingId;
            }
            viewId = R.id.cgRecom2;
            ChipGroup cgRecom2 = (ChipGroup) com.bumptech.glide.c_2.i(viewId, view);
            if (cgRecom2 == null) {
                break missingId;
            }
            viewId = R.id.discover_shimmer;
            ShimmerFrameLayout discoverShimmer = (ShimmerFrameLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (discoverShimmer == null) {
                break missingId;
            }
            viewId = R.id.discover_shimmer_collection;
            ShimmerFrameLayout discoverShimmerCollection = (ShimmerFrameLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (discoverShimmerCollection == null) {
                break missingId;
            }
            viewId = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) com.bumptech.glide.c_2.i(viewId, view);
            if (ivEmpty == null) {
                break missingId;
            }
            viewId = R.id.iv_lost_connection;
            ImageView ivLostConnection = (ImageView) com.bumptech.glide.c_2.i(viewId, view);
            if (ivLostConnection == null) {
                break missingId;
            }
            viewId = R.id.iv_type_event;
            ImageView ivTypeEvent = (ImageView) com.bumptech.glide.c_2.i(viewId, view);
            if (ivTypeEvent == null) {
                break missingId;
            }
            viewId = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layAda == null) {
                break missingId;
            }
            viewId = R.id.lay_collection;
            LinearLayout layCollection = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layCollection == null) {
                break missingId;
            }
            viewId = R.id.lay_collection_load;
            LinearLayout layCollectionLoad = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layCollectionLoad == null) {
                break missingId;
            }
            viewId = R.id.lay_discover;
            LinearLayout layDiscover = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layDiscover == null) {
                break missingId;
            }
            viewId = R.id.lay_discover_item;
            LinearLayoutCompat layDiscoverItem = (LinearLayoutCompat) com.bumptech.glide.c_2.i(viewId, view);
            if (layDiscoverItem == null) {
                break missingId;
            }
            viewId = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layLoad == null) {
                break missingId;
            }
            viewId = R.id.lay_populer;
            LinearLayout layPopuler = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layPopuler == null) {
                break missingId;
            }
            viewId = R.id.lay_tidak_ada;
            LinearLayout layTidakAda = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layTidakAda == null) {
                break missingId;
            }
            viewId = R.id.lay_type_event;
            LinearLayout layTypeEvent = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layTypeEvent == null) {
                break missingId;
            }
            viewId = R.id.ns_main;
            NestedScrollView nsMain = (NestedScrollView) com.bumptech.glide.c_2.i(viewId, view);
            if (nsMain == null) {
                break missingId;
            }
            viewId = R.id.rv_discover_streaming;
            RecyclerView rvDiscoverStreaming = (RecyclerView) com.bumptech.glide.c_2.i(viewId, view);
            if (rvDiscoverStreaming == null) {
                break missingId;
            }
            viewId = R.id.rv_popular_streaming;
            RecyclerView rvPopularStreaming = (RecyclerView) com.bumptech.glide.c_2.i(viewId, view);
            if (rvPopularStreaming == null) {
                break missingId;
            }
            viewId = R.id.skv_load_pg;
            SpinKitView skvLoadPg = (SpinKitView) com.bumptech.glide.c_2.i(viewId, view);
            if (skvLoadPg == null) {
                break missingId;
            }
            viewId = R.id.tv_collection;
            TextView tvCollection = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvCollection == null) {
                break missingId;
            }
            viewId = R.id.tv_end_pg;
            TextView tvEndPg = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvEndPg == null) {
                break missingId;
            }
            viewId = R.id.tv_head_message;
            TextView tvHeadMessage = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvHeadMessage == null) {
                break missingId;
            }
            viewId = R.id.tv_message;
            TextView tvMessage = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvMessage == null) {
                break missingId;
            }
            viewId = R.id.tv_seeall_discover2;
            TextView tvSeeallDiscover2 = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvSeeallDiscover2 == null) {
                break missingId;
            }
            viewId = R.id.tv_seeall_last;
            TextView tvSeeallLast = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvSeeallLast == null) {
                break missingId;
            }
            viewId = R.id.tv_type_event;
            TextView tvTypeEvent = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvTypeEvent == null) {
                break missingId;
            }

            // The inflated root is cast to LinearLayout, so a layout whose root is any other type
            // throws ClassCastException here, even after all child checks have passed.
            binding = new MovieStreamingBinding((LinearLayout) view, btnReload, cgRecom2, discoverShimmer,
                    discoverShimmerCollection, ivEmpty, ivLostConnection, ivTypeEvent, layAda, layCollection,
                    layCollectionLoad, layDiscover, layDiscoverItem, layLoad, layPopuler, layTidakAda,
                    layTypeEvent, nsMain, rvDiscoverStreaming, rvPopularStreaming, skvLoadPg, tvCollection,
                    tvEndPg, tvHeadMessage, tvMessage, tvSeeallDiscover2, tvSeeallLast, tvTypeEvent);

            // requireActivity throws IllegalStateException when the fragment is not attached, and
            // the cast fails unless the host is a ProfileMerchantStreaming.
            merchantId = ((ProfileMerchantStreaming) requireActivity()).idMerchant;
            sort = "gendre";

            // The screen starts with the loading layout showing and both the results layout and
            // the no-data layout hidden.
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);

            // Asks for page 1 with five items for this merchant: the prefix URL_STREAMING_PRODUCTS
            // + "?page=1&per_page=5&id_merchant=" is handed to buildValidUrl together with
            // merchantId, for example the id 42.
            String productsURL = CommonUtils.buildValidUrl(new StringBuilder().append(Config.URL_STREAMING_PRODUCTS)
                    .append("?page=1&per_page=5&id_merchant="), merchantId);
            // This three-argument StringRequest is a GET; codes 4 and 5 make the two handler
            // instances act as its success and error listeners.
            final StringRequest productsRequest = new StringRequest(productsURL,
                    new ApiResponseHandler(this, 4), new ApiResponseHandler(this, 5));
            VolleySingleton.getInstance(getContext()).addToRequestQueue(productsRequest);

            // ApiResponseHandler doubles as the chip-group listener, with code 0 marking a change
            // in the checked chip.
            binding.cgRecom2.setOnCheckedChangeListener(new ApiResponseHandler(this, 0));

            binding.tvCollection.setOnClickListener(new ActivityClickListener(19, this));

            // NestedScrollView takes its own scroll-change listener type, so ApiResponseHandler
            // must implement that as well; code 1 marks scroll events.
            binding.nsMain.setOnScrollChangeListener(new ApiResponseHandler(this, 1));

            return binding.rootView;
        }
        // The message names, by its resource name, the first view in lookup order that was
        // missing, since viewId was not advanced past it.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The visibility branch runs before the request is queued, so the placeholder is already on
     * screen when a reply is delivered; replies go to codes 2 and 3.
     */
    public final void loadDiscover(){
        // Set visibility berdasarkan state
        if (loadState == 1) {
            // On a first load the whole discover section is shown with its item list hidden behind
            // the running shimmer.
            binding.layDiscover.setVisibility(View.VISIBLE);
            binding.layDiscoverItem.setVisibility(View.GONE);
            binding.discoverShimmer.setVisibility(View.VISIBLE);
            binding.discoverShimmer.startShimmer();
            // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the content
            // does not jump when it appears later.
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        } else {
            // While paging, the items already shown stay and only the small spinner appears.
            binding.skvLoadPg.setVisibility(View.VISIBLE);
        }

        // The query is built in a fixed order. For example, with merchantId "42", sort "gendre"
        // and gender "", the prefix URL_STREAMING_PRODUCTS +
        // "?page=1&per_page=10&id_merchant=42&sort=gendre&gendre=" goes to buildValidUrl with ""
        // as the second argument.
        String discoverURL = CommonUtils.buildValidUrl(new StringBuilder().append(Config.URL_STREAMING_PRODUCTS)
                .append("?page=1&per_page=10&id_merchant=").append(merchantId).append("&sort=").append(sort)
                .append("&gendre="), gender);
        StringRequest discoverRequest = new StringRequest(discoverURL,
                new ApiResponseHandler(this, 2), new ApiResponseHandler(this, 3));
        VolleySingleton.getInstance(getContext()).addToRequestQueue(discoverRequest);
    }

    /**
     * Unlike loadDiscover there is no loadState check: each call shows the collection shimmer,
     * hides the collection list, and then requests the merchant's collections, with replies going
     * to codes 6 and 7.
     */
    public final void loadCollection(){
        binding.layCollectionLoad.setVisibility(View.VISIBLE);
        binding.layCollection.setVisibility(View.GONE);
        binding.discoverShimmerCollection.setVisibility(View.VISIBLE);
        binding.discoverShimmerCollection.startShimmer();
        String collectionsURL = CommonUtils.buildValidUrl(new StringBuilder().append(Config.URL_MERCHANT_COLLECTIONS)
                .append("?id_merchant="), merchantId);
        final StringRequest collectionsRequest = new StringRequest(collectionsURL,
                new ApiResponseHandler(this, 6), new ApiResponseHandler(this, 7));
        VolleySingleton.getInstance(getContext()).addToRequestQueue(collectionsRequest);
    }

    /**
     * With loadState 1 the no-data layout replaces the whole content area, showing the empty icon
     * instead of the lost-connection icon along with the two no-data strings; while paging, only
     * the spinner is hidden, so items already listed stay visible.
     */
    public final void showEmptyState() {
        if (loadState == 1) {
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.ivLostConnection.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(R.string.no_data_found);
            binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both branches hide skvLoadPg; only the first-load branch also removes the discover section,
     * its item container and its shimmer.
     */
    public final void hideLoadingViews() {
        // Sembunyikan loading views berdasarkan state
        if (loadState == 1) {
            binding.layDiscover.setVisibility(View.GONE);
            binding.layDiscoverItem.setVisibility(View.GONE);
            binding.discoverShimmer.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        } else {
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }
}
