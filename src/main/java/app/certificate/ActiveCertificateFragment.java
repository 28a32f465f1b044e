/*
 * Shows a paged list of certificates of type "active" for the user id kept in preferences.
 * onCreateView builds the ListBinding, reads the user id and calls loadCertificates for page 1,
 * then attaches an ActiveCertificateListener for pull-to-refresh and scrolling. loadCertificates
 * queues an ActiveCertificateRequest whose listener parses each reply into certificates, sets
 * totalPages and advances page. The listener and this fragment share page, totalPages,
 * certificates and binding. A page of 1 selects the full-screen loading, empty and error states,
 * while later pages use only the footer spinner. binding is set only in onCreateView, so
 * loadCertificates and showEmptyState must not run before it.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ListBinding;
import network.VolleySingleton;
import prefs.AppPreferences;
import app.callbacks.CommonUtils;

import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import java.util.ArrayList;

public class ActiveCertificateFragment extends Fragment {
    /**
     * Base page number; the int constructor adds 1, so paging starts at 1, the same value the
     * other paths reset to.
     */
    public static final int FIRST_PAGE = 0;
    /**
     * Set only in onCreateView; every UI path here and in the listener dereferences it.
     */
    public ListBinding binding;
    public AppPreferences session;
    /**
     * Raw list of ModelCertificate items gathered across pages; the listener clears it only on a
     * page-1 reply and hands the whole list to each new adapter.
     */
    public final ArrayList certificates = new ArrayList();
    /**
     * Sent as the value after "&type=" in the request URL; both constructors set it to "active".
     */
    public String type = "";
    /**
     * Next page to request, not the last one loaded; the listener increments it after a reply that
     * leaves the list non-empty, and refresh resets it to 1.
     */
    public int page = 1;
    /**
     * Page count from the reply's "pages" field; stays 0 until the first parsed reply, and the
     * scroll handler stops loading once page exceeds it.
     */
    public int totalPages;
    /**
     * Sent as per_page, so each request asks for 6 items.
     */
    public final int pageSize = 6;
    /**
     * Read from preferences in onCreateView with an empty-string default and sent as id_user.
     */
    public String userId;

    public ActiveCertificateFragment() {
        this.type = "active";
    }

    /**
     * The argument is ignored, and type is always "active" here. The no-arg constructor also sets
     * type to "active".
     */
    public ActiveCertificateFragment(int type) {
        this.type = "active";
        this.page = FIRST_PAGE + 1;
    }

    /**
     * On page 1 this shows the full no-data screen with a reload button. On later pages the list
     * stays and the footer spinner is hidden.
     */
    public final void showEmptyState() {
        if (page == 1) {
            binding.layContent.setVisibility(View.GONE);
            binding.layEmpty.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.btnReload.setVisibility(View.VISIBLE);
            binding.ivLostConnection.setVisibility(View.GONE);
            binding.skvLoadPage.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(R.string.no_data_found);
            binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            binding.skvLoadPage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Switches to the loading state for the current page and queues a request for it; the reply or
     * error arrives later on the listener, which decides what to show. On page 1 the loading
     * layout replaces the whole content area. On later pages only the footer spinner appears, and
     * the scroll handler checks its visibility to avoid a second load.
     */
    public final void loadCertificates() {
        if (page == 1) {
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layContent.setVisibility(View.GONE);
            binding.layEmpty.setVisibility(View.GONE);
            binding.skvLoadPage.setVisibility(View.INVISIBLE);
        } else {
            binding.skvLoadPage.setVisibility(View.VISIBLE);
        }

        // With page 2 and userId "u" the prefix is URL_CERTIFICATE +
        // "?page=2&per_page=6&id_user=u&type=", passed to CommonUtils.buildValidUrl together with
        // type.
        String url = CommonUtils.buildValidUrl(new StringBuilder().append(Config.URL_CERTIFICATE).append("?page=").append(page)
                .append("&per_page=").append(pageSize).append("&id_user=").append(userId).append("&type="), type);

        // Two separate listener instances serve as the success and error callbacks; both only
        // reference this fragment, so either one sees the same state.
        ActiveCertificateRequest request = new ActiveCertificateRequest(this, url, new ActiveCertificateListener(this), new ActiveCertificateListener(this));
        VolleySingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * Inflates the layout, passes each of 14 ids with the view to c_2.i, casts each result and
     * stops at the first null. With all 14 present it builds the binding, sets up the list and
     * starts the first load; otherwise it falls through to the exception below.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle safedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certificat_active, container, false);
        // Updated before each lookup so that a null result leaves it holding that lookup's id; a
        // null for iv_empty, for example, ends with missingId equal to R.id.iv_empty.
        int missingId = R.id.avi_load;
        SpinKitView aviLoad = (SpinKitView) com.bumptech.glide.c_2.i(R.id.avi_load, view);
        if (aviLoad != null) {
            missingId = R.id.btn_reload;
            Button btnReload = (Button) com.bumptech.glide.c_2.i(R.id.btn_reload, view);
            if (btnReload != null) {
                missingId = R.id.iv_empty;
                ImageView ivEmpty = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_empty, view);
                if (ivEmpty != null) {
                    missingId = R.id.iv_lost_connection;
                    ImageView ivLostConnection = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_lost_connection, view);
                    if (ivLostConnection != null) {
                        missingId = R.id.lay_ada;
                        LinearLayout layContent = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_ada, view);
                        if (layContent != null) {
                            missingId = R.id.lay_load;
                            LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_load, view);
                            if (layLoad != null) {
                                missingId = R.id.lay_tidak_ada;
                                LinearLayout layEmpty = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_tidak_ada, view);
                                if (layEmpty != null) {
                                    missingId = R.id.ns_main;
                                    NestedScrollView nsMain = (NestedScrollView) com.bumptech.glide.c_2.i(R.id.ns_main, view);
                                    if (nsMain != null) {
                                        missingId = R.id.rv_certificate;
                                        RecyclerView rvCertificate = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rv_certificate, view);
                                        if (rvCertificate != null) {
                                            missingId = R.id.skv_load_pg;
                                            SpinKitView skvLoadPage = (SpinKitView) com.bumptech.glide.c_2.i(R.id.skv_load_pg, view);
                                            if (skvLoadPage != null) {
                                                missingId = R.id.swp_reload;
                                                SwipeRefreshLayout swpReload = (SwipeRefreshLayout) com.bumptech.glide.c_2.i(R.id.swp_reload, view);
                                                if (swpReload != null) {
                                                    missingId = R.id.tv_end_pg;
                                                    TextView tvEndPage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_end_pg, view);
                                                    if (tvEndPage != null) {
                                                        missingId = R.id.tv_head_message;
                                                        TextView tvHeadMessage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_head_message, view);
                                                        if (tvHeadMessage != null) {
                                                            missingId = R.id.tv_message;
                                                            TextView tvMessage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_message, view);
                                                            if (tvMessage != null) {
                                                                // The inflated root must be a LinearLayout; any
                                                                // other root type throws ClassCastException here.
                                                                LinearLayout root = (LinearLayout) view;
                                                                this.binding = new ListBinding(root, aviLoad, btnReload, ivEmpty, ivLostConnection,
                                                                        layContent, layLoad, layEmpty, nsMain, rvCertificate, skvLoadPage,
                                                                        swpReload, tvEndPage, tvHeadMessage, tvMessage, 0);
                                                                new ProgressDialog(requireContext()).setCancelable(false);
                                                                FragmentActivity activity = getActivity();
                                                                AppPreferences appPreferences = new AppPreferences(activity, Config.PREF_NAME);
                                                                this.session = appPreferences;
                                                                // An unset user id gives "" and so an empty id_user
                                                                // parameter.
                                                                userId = appPreferences.getString(Config.KEY_ID_USER, "");
                                                                this.session.getString(Config.KEY_SESSION, "");
                                                                // Vertical LinearLayoutManager; setHasFixedSize
                                                                // tells RecyclerView that item changes do not alter
                                                                // its own size.
                                                                this.binding.rvList.setHasFixedSize(true);
                                                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
                                                                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                                this.binding.rvList.setLayoutManager(mLayoutManager);
                                                                // The end-of-list text stays hidden until the scroll
                                                                // handler finds page past totalPages.
                                                                this.binding.tvEndPage.setVisibility(View.GONE);
                                                                // The first page is requested before the refresh and
                                                                // scroll listeners are attached; the pager re-attaches
                                                                // this fragment after a return or a tab switch, and
                                                                // its new view starts again from page 1.
                                                                page = 1;
                                                                loadCertificates();
                                                                this.binding.swpReload.setOnRefreshListener(new ActiveCertificateListener(this));
                                                                this.binding.nsMain.setOnScrollChangeListener(new ActiveCertificateListener(this));

                                                                return this.binding.rootLayout;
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
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
