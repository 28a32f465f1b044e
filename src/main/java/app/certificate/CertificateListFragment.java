/*
 * Shows one user's certificates as a vertically scrolling, paged list requested with a type
 * parameter. onCreateView binds every required view, reads the user id from preferences, runs the
 * first loadCertificates and then attaches CertificateListCallbacks for pull-to-refresh and
 * scrolling. loadCertificates builds a GET URL from currentPage, perPage, userId and type and
 * queues it through VolleySingleton. The callbacks then fill the certificates list, move
 * currentPage forward and switch between the loading, list, empty and no-connection layouts. The
 * public fields are the state this fragment shares with those callbacks.
 */
package app.certificate;

import android.app.ProgressDialog;
import android.content.Context;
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
import app.callbacks.CommonUtils;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCertificate;

import java.util.ArrayList;

import network.VolleySingleton;
import prefs.AppPreferences;

public class CertificateListFragment extends Fragment {

    public static final int ZERO_OFFSET = 0;

    public ListBinding binding;
    public AppPreferences preferences;
    public String userId;
    /**
     * Page count from the most recently parsed response; the scroll listener loads more only while
     * currentPage does not exceed it.
     */
    public int totalPages;
    /**
     * Backing list shared with the callbacks and each adapter built over it; page-1 responses
     * clear it and every parsed page appends to it, and being final it stays the same object
     * throughout.
     */
    public final ArrayList<ModelCertificate> certificates = new ArrayList<>();
    public String type = "";
    /**
     * Next page to request, counted from 1; refresh resets it to 1 and the response handler raises
     * it after a parsed page leaves the list non-empty.
     */
    public int currentPage = 1;
    /**
     * Items requested per page; both constructors fix it at 6, and it is sent as per_page.
     */
    public final int perPage;

    /**
     * This constructor leaves type as the empty string; onCreateView replaces it from the
     * arguments when any are set.
     */
    public CertificateListFragment() {
        perPage = 6;
    }

    /**
     * The type filter is appended as the last URL parameter. It is kept in the arguments too, where
     * a fragment that the system recreates through the no-argument constructor finds it.
     */
    public CertificateListFragment(String type) {
        perPage = 6;
        this.type = type;
        currentPage = 1;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * On page 1 this shows the no-data screen. On later pages the bottom spinner is hidden and the
     * items already shown stay.
     */
    public final void showEmptyState() {
        if (currentPage == 1) {
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.btnReload.setVisibility(View.GONE);
            binding.ivLostConnection.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(R.string.no_data_found);
            binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Page 1 covers the screen with the full loading layout. Later pages keep the list visible and
     * show only the small spinner below it, and the scroll listener reads that spinner's
     * visibility so it does not start a second load while one is pending.
     */
    public final void loadCertificates() {
        if (currentPage == 1) {
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        } else {
            binding.skvLoadPg.setVisibility(View.VISIBLE);
        }

        // For page 2 the string reads CERTIFICATE_URL?page=2&per_page=6&id_user=<userId>&type= and
        // is then handed to CommonUtils.buildValidUrl together with type.
        String url = CommonUtils.buildValidUrl(new StringBuilder().append(Config.CERTIFICATE_URL).append("?page=")
                .append(currentPage).append("&per_page=").append(perPage)
                .append("&id_user=").append(userId).append("&type="), type);

        // The same fragment backs the request and both listeners, so a response is applied to
        // whatever currentPage and binding hold when it arrives.
        CertificateListRequest request = new CertificateListRequest(
                this,
                url,
                new CertificateListCallbacks(this),
                new CertificateListCallbacks(this)
        );

        VolleySingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.fragment_certificat_obtalor_plus, container, false);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // missingId is set before each lookup, so when one result is null the exception at the end
        // names that view's resource. The checks run in a fixed order, and the first missing view
        // ends the chain.
        int missingId = R.id.avi_load;
        SpinKitView aviLoad = (SpinKitView) c_2.i(R.id.avi_load, root);
        if (aviLoad != null) {
            missingId = R.id.btn_reload;
            Button btnReload = (Button) c_2.i(R.id.btn_reload, root);
            if (btnReload != null) {
                missingId = R.id.iv_empty;
                ImageView ivEmpty = (ImageView) c_2.i(R.id.iv_empty, root);
                if (ivEmpty != null) {
                    missingId = R.id.iv_lost_connection;
                    ImageView ivLostConnection = (ImageView) c_2.i(R.id.iv_lost_connection, root);
                    if (ivLostConnection != null) {
                        missingId = R.id.lay_ada;
                        LinearLayout layAda = (LinearLayout) c_2.i(R.id.lay_ada, root);
                        if (layAda != null) {
                            missingId = R.id.lay_load;
                            LinearLayout layLoad = (LinearLayout) c_2.i(R.id.lay_load, root);
                            if (layLoad != null) {
                                missingId = R.id.lay_tidak_ada;
                                LinearLayout layTidakAda = (LinearLayout) c_2.i(R.id.lay_tidak_ada, root);
                                if (layTidakAda != null) {
                                    missingId = R.id.ns_main;
                                    NestedScrollView nsMain = (NestedScrollView) c_2.i(R.id.ns_main, root);
                                    if (nsMain != null) {
                                        missingId = R.id.rv_certificate;
                                        RecyclerView rvCertificate = (RecyclerView) c_2.i(R.id.rv_certificate, root);
                                        if (rvCertificate != null) {
                                            missingId = R.id.skv_load_pg;
                                            SpinKitView skvLoadPg = (SpinKitView) c_2.i(R.id.skv_load_pg, root);
                                            if (skvLoadPg != null) {
                                                missingId = R.id.swp_reload;
                                                SwipeRefreshLayout swpReload = (SwipeRefreshLayout) c_2.i(R.id.swp_reload, root);
                                                if (swpReload != null) {
                                                    missingId = R.id.tv_end_pg;
                                                    TextView tvEndPg = (TextView) c_2.i(R.id.tv_end_pg, root);
                                                    if (tvEndPg != null) {
                                                        missingId = R.id.tv_head_message;
                                                        TextView tvHeadMessage = (TextView) c_2.i(R.id.tv_head_message, root);
                                                        if (tvHeadMessage != null) {
                                                            missingId = R.id.tv_message;
                                                            TextView tvMessage = (TextView) c_2.i(R.id.tv_message, root);
                                                            if (tvMessage != null) {
                                                                // The inflated root is cast to LinearLayout, so the
                                                                // layout's top element must be one.
                                                                LinearLayout rootLayout = (LinearLayout) root;
                                                                binding = new ListBinding(rootLayout, aviLoad, btnReload, ivEmpty,
                                                                        ivLostConnection, layAda, layLoad, layTidakAda, nsMain,
                                                                        rvCertificate, skvLoadPg, swpReload, tvEndPg,
                                                                        tvHeadMessage, tvMessage, 3);

                                                                Context context = requireContext();
                                                                ProgressDialog progress2 = new ProgressDialog(context);
                                                                progress2.setCancelable(false);

                                                                // userId is read before the first load because both
                                                                // the URL and the request parameters use it; "" is
                                                                // passed as its default.
                                                                preferences = new AppPreferences(getContext(), Config.PREFS_NAME);
                                                                userId = preferences.getString(Config.KEY_USER_ID, "");
                                                                preferences.getString(Config.KEY_TYPE, "");

                                                                binding.rvCertificate.setHasFixedSize(true);
                                                                LinearLayoutManager manager = new LinearLayoutManager(requireContext());
                                                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                                                binding.rvCertificate.setLayoutManager(manager);
                                                                // The end marker starts hidden; the scroll listener
                                                                // shows it once every page has loaded, and refresh
                                                                // hides it again.
                                                                binding.tvEndPg.setVisibility(View.GONE);

                                                                // The first load runs before the listeners are
                                                                // attached, and its page-1 response is handled by
                                                                // the callbacks created inside loadCertificates.
                                                                loadCertificates();

                                                                // Refresh and scroll each get their own callback
                                                                // instance; each instance holds only the fragment
                                                                // reference.
                                                                binding.swpReload.setOnRefreshListener(new CertificateListCallbacks(this));
                                                                binding.nsMain.setOnScrollChangeListener(new CertificateListCallbacks(this));

                                                                return binding.rootLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName supplies the full resource
        // name for missingId.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
