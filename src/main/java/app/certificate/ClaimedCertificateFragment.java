/*
 * Shows a paged list of certificates of type "claimed" for the user id stored in preferences.
 * onCreateView binds the required views, sets up a vertical RecyclerView, queues the first page,
 * and attaches refresh and scroll listener objects. loadCertificates builds the paged query and
 * passes a ClaimedCertificateRequest to the shared Volley queue. The public fields (binding,
 * certificates, currentPage, totalPages) hold the list and paging state, and this fragment is
 * handed to every listener and request it creates.
 */
package app.certificate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ListBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCertificate;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;
import app.callbacks.CommonUtils;

public class ClaimedCertificateFragment extends Fragment {
    public static final int INITIAL_FLAG = 0;
    public ListBinding binding;
    /**
     * Final, so the same list object stays in place for the whole life of this fragment instance.
     */
    public final ArrayList<ModelCertificate> certificates = new ArrayList<>();
    /**
     * Sent as the type query value; both constructors set it to "claimed", so the empty default
     * never reaches a request.
     */
    public String type = "";
    public String userId;
    /**
     * Next page to request, starting at 1. Page 1 selects the full-screen loading state in
     * loadCertificates and the empty state in showNoData; later pages only use the bottom spinner.
     */
    public int currentPage = 1;
    /**
     * Not assigned in this class, so it stays 0 until another object writes it.
     */
    public int totalPages;
    /**
     * Page size, sent as per_page.
     */
    public final int perPage = 6;
    public AppPreferences session;

    /**
     * Android recreates fragments through this constructor, so a recreated instance sets type
     * to "claimed" and keeps currentPage at 1.
     */
    public ClaimedCertificateFragment() {
        this.type = "claimed";
    }

    /**
     * The argument is ignored. This constructor also sets the type sent with each request.
     */
    public ClaimedCertificateFragment(int i) {
        this.type = "claimed";
        this.currentPage = 1;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        View view = inflater.inflate(R.layout.fragment_certificat_claim, container, false);
        // Holds the ID tried most recently, so the exception below can name the first view that
        // was not found.
        int missingId;
        // Every view below is required; stop at the first one that is missing.
        lookup:
        {
            missingId = R.id.avi_load;
            SpinKitView aviLoad = (SpinKitView) com.bumptech.glide.c_2.i(missingId, view);
            if (aviLoad == null) break lookup;
            missingId = R.id.btn_reload;
            Button btnReload = (Button) com.bumptech.glide.c_2.i(missingId, view);
            if (btnReload == null) break lookup;
            missingId = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (ivEmpty == null) break lookup;
            missingId = R.id.iv_lost_connection;
            ImageView ivLostConnection = (ImageView) com.bumptech.glide.c_2.i(missingId, view);
            if (ivLostConnection == null) break lookup;
            missingId = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layAda == null) break lookup;
            missingId = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layLoad == null) break lookup;
            missingId = R.id.lay_tidak_ada;
            LinearLayout layTidakAda = (LinearLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (layTidakAda == null) break lookup;
            missingId = R.id.ns_main;
            NestedScrollView nsMain = (NestedScrollView) com.bumptech.glide.c_2.i(missingId, view);
            if (nsMain == null) break lookup;
            missingId = R.id.rv_certificate;
            RecyclerView rvCertificate = (RecyclerView) com.bumptech.glide.c_2.i(missingId, view);
            if (rvCertificate == null) break lookup;
            missingId = R.id.skv_load_pg;
            SpinKitView skvLoadPg = (SpinKitView) com.bumptech.glide.c_2.i(missingId, view);
            if (skvLoadPg == null) break lookup;
            missingId = R.id.swp_reload;
            SwipeRefreshLayout swpReload = (SwipeRefreshLayout) com.bumptech.glide.c_2.i(missingId, view);
            if (swpReload == null) break lookup;
            missingId = R.id.tv_end_pg;
            TextView tvEndPg = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvEndPg == null) break lookup;
            missingId = R.id.tv_head_message;
            TextView tvHeadMessage = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvHeadMessage == null) break lookup;
            missingId = R.id.tv_message;
            TextView tvMessage = (TextView) com.bumptech.glide.c_2.i(missingId, view);
            if (tvMessage == null) break lookup;

            // The inflated root is cast to LinearLayout, so the layout's root element must be one.
            binding = new ListBinding((LinearLayout) view, aviLoad, btnReload, ivEmpty, ivLostConnection,
                    layAda, layLoad, layTidakAda, nsMain, rvCertificate, skvLoadPg,
                    swpReload, tvEndPg, tvHeadMessage, tvMessage, 1);

            ProgressDialog pDialog = new ProgressDialog(requireContext());
            pDialog.setCancelable(false);

            // Reads the stored user id; an absent entry gives an empty string, which is then sent
            // as the id_user value.
            session = new AppPreferences(getContext(), Config.PREF_NAME);
            userId = session.getString(Config.KEY_ID_USER, "");
            session.getString(Config.KEY_SESSION, "");

            // Tells RecyclerView that adapter changes do not alter its own size, which saves
            // layout passes.
            binding.rvCertificate.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(requireContext());
            mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            binding.rvCertificate.setLayoutManager(mLayoutManager1);
            // The end-of-list marker starts hidden, because no page has been loaded yet.
            binding.tvEndPg.setVisibility(View.GONE);

            // The request is only queued here, so its reply arrives after the refresh and scroll
            // listeners below are attached; the pager re-attaches this fragment after a return or a
            // tab switch, and its new view starts again from page 1.
            currentPage = 1;
            loadCertificates();
            // Two separate listener objects are created, each given this fragment, so any state
            // they need comes from its fields.
            binding.swpReload.setOnRefreshListener(new ClaimedCertificateListener(this));
            binding.nsMain.setOnScrollChangeListener(new ClaimedCertificateListener(this));

            return binding.root;
        }
        // Reached only through break lookup; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Queues a request for currentPage without changing currentPage. The visible state shows
     * whether a first page or a further page is loading.
     */
    public final void loadCertificates() {

        // A first page shows the full-screen loader and hides the content and empty layouts. Later
        // pages keep the list on screen and show only the small bottom spinner.
        if (currentPage == 1) {
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        } else {
            binding.skvLoadPg.setVisibility(View.VISIBLE);
        }

        // With currentPage 2 and userId "42", the builder holds Config.URL_CERTIFICATE followed by
        // "?page=2&per_page=6&id_user=42&type=". That builder and type "claimed" go to
        // CommonUtils.buildValidUrl, whose result is the request URL.
        String buildValidUrl = CommonUtils.buildValidUrl(new StringBuilder(Config.URL_CERTIFICATE + "?page=" + currentPage + "&per_page=" + perPage + "&id_user=" + userId + "&type="), type);
        // The success listener and the error listener are two distinct objects, both bound to this
        // fragment.
        ClaimedCertificateRequest stringRequest = new ClaimedCertificateRequest(this, buildValidUrl, new ClaimedCertificateListener(this), new ClaimedCertificateListener(this));
        // The cast to the raw Volley Request type matches the parameter that addToRequestQueue
        // takes.
        VolleySingleton.getInstance(getContext()).addToRequestQueue((com.android.volley.Request)stringRequest);
    }

    /**
     * On page 1, switches to the empty state: empty image, reload button and no-data texts, with
     * the loading layout and lost-connection image hidden. On later pages the list already shown
     * stays, and only the bottom spinner is hidden.
     */
    public final void showNoData() {
        if (currentPage == 1) {
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.btnReload.setVisibility(View.VISIBLE);
            binding.ivLostConnection.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(R.string.no_data_found);
            binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }
}
