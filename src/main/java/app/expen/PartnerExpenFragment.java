/*
 * Shows one merchant's expenses as a paged list, fetched from a server. onCreateView inflates the
 * layout, checks that every required child view exists and wraps the views in the binding. It then
 * asks for page one for the merchant id held by the host activity and registers a scroll listener
 * on the main scroll view. loadExpenses builds the request URL from page, perPage and the merchant
 * id, then queues a string request on the shared Volley queue; PartnerExpenListener handles the
 * response, the error and scrolling. On page 1 both loadExpenses and showEmptyState switch the
 * whole screen, while later pages only touch the small footer spinner.
 */
package app.expen;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding.OfficialPhotosBinding;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;

import java.util.ArrayList;

public class PartnerExpenFragment extends Fragment {

    /**
     * The list is final, so the same list instance is kept while more pages load.
     */
    public final ArrayList items = new ArrayList<>();

    public static final int STATE_IDLE = 0;

    public int itemCount;
    /**
     * Sent as per_page, so each request asks the server for six rows.
     */
    public final int perPage = 6;

    public OfficialPhotosBinding binding;

    /**
     * Pages start at 1, and page 1 selects the full-screen loading and empty layouts instead of
     * the footer spinner.
     */
    public int page = 1;
    public boolean loading = false;

    /**
     * On the first page there is nothing to show, so the no-data panel replaces every other panel.
     * On later pages earlier rows stay visible and only the footer spinner is hidden.
     */
    public final void showEmptyState() {
        if (page == 1) {
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.headMessageText.setText(R.string.no_data_found);
            binding.messageText.setText(R.string.no_data_can_be_displayed_yet);
            binding.reloadButton.setVisibility(View.GONE);
            binding.adLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.loadLayout.setVisibility(View.GONE);
            binding.lostConnectionImage.setVisibility(View.GONE);
            binding.loadProgress.setVisibility(View.INVISIBLE);
        } else {
            binding.loadProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * binding must already be set and the fragment attached, because requireActivity throws
     * otherwise.
     */
    public final void loadExpenses(final String id_merchant) {

        if (page == 1) {
            binding.loadLayout.setVisibility(View.VISIBLE);
            binding.adLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.loadProgress.setVisibility(View.INVISIBLE);
        } else {
            binding.loadProgress.setVisibility(View.VISIBLE);
        }

        // For example, page 2 and merchant "15" give "?page=2&per_page=6&id_merchant=15" after the
        // configured endpoint, before ClassLib.urlValid is applied.
        String url = ClassLib.urlValid(Config.URL_EXPEN_PARTNER + "?page=" + page + "&per_page=" + perPage + "&id_merchant=" + id_merchant);
        // Separate listener instances receive the success and error callbacks, and both hold this
        // fragment.
        ParamsStringRequest stringRequest = new ParamsStringRequest(url, new PartnerExpenListener(this), new PartnerExpenListener(this));
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(stringRequest);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_expen_partner, container, false);

        // Look up every required child view; the first missing one is reported below
        int viewId;
        // Each failed lookup breaks out of this labelled block with viewId still holding the
        // missing ID, so the throw below can name it.
        bind:
        {
            viewId = R.id.avi_load;
            // avi_load is only checked for presence; it is not stored or passed to the binding.
            if ((SpinKitView) c_2.i(viewId, view) == null) break bind;
            viewId = R.id.btn_reload;
            Button reloadButton = (Button) c_2.i(viewId, view);
            if (reloadButton == null) break bind;
            viewId = R.id.iv_empty;
            ImageView emptyImage = (ImageView) c_2.i(viewId, view);
            if (emptyImage == null) break bind;
            viewId = R.id.iv_lost_connection;
            ImageView lostConnectionImage = (ImageView) c_2.i(viewId, view);
            if (lostConnectionImage == null) break bind;
            viewId = R.id.lay_ada;
            LinearLayout adLayout = (LinearLayout) c_2.i(viewId, view);
            if (adLayout == null) break bind;
            viewId = R.id.lay_load;
            LinearLayout loadLayout = (LinearLayout) c_2.i(viewId, view);
            if (loadLayout == null) break bind;
            viewId = R.id.lay_tidak_ada;
            LinearLayout noDataLayout = (LinearLayout) c_2.i(viewId, view);
            if (noDataLayout == null) break bind;
            viewId = R.id.ns_main;
            NestedScrollView mainScroll = (NestedScrollView) c_2.i(viewId, view);
            if (mainScroll == null) break bind;
            viewId = R.id.rv_expen;
            RecyclerView expenseList = (RecyclerView) c_2.i(viewId, view);
            if (expenseList == null) break bind;
            viewId = R.id.skv_load_pg;
            SpinKitView loadProgress = (SpinKitView) c_2.i(viewId, view);
            if (loadProgress == null) break bind;
            viewId = R.id.tv_end_pg;
            TextView endText = (TextView) c_2.i(viewId, view);
            if (endText == null) break bind;
            viewId = R.id.tv_head_message;
            TextView headMessageText = (TextView) c_2.i(viewId, view);
            if (headMessageText == null) break bind;
            viewId = R.id.tv_message;
            TextView messageText = (TextView) c_2.i(viewId, view);
            if (messageText == null) break bind;

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            binding = new OfficialPhotosBinding((LinearLayout) view, reloadButton, emptyImage, lostConnectionImage,
                    adLayout, loadLayout, noDataLayout, mainScroll, expenseList, loadProgress,
                    endText, headMessageText, messageText, 0);

            ProgressDialog progressDialog = new ProgressDialog( getContext() );
            progressDialog.setCancelable( false );

            // The end-of-list text starts hidden.
            binding.endText.setVisibility( View.GONE );

            // The host activity must be PartnerProfileExpenNew, or this cast throws. The first
            // page is requested before the scroll listener is registered.
            loadExpenses(((PartnerProfileExpenNew) requireActivity()).merchantId);
            binding.mainScroll.setOnScrollChangeListener(new PartnerExpenListener(this));

            return binding.rootView;
        }
        // Reached only when a lookup returned null, and the message names the first missing view's
        // resource.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
