/*
 * Shows a merchant's reviews as a paged list inside an outer scroll view, with a full-page loader
 * for the first page, a bottom spinner for later pages, and a no-data state. onCreateView checks
 * that each required view exists, builds the binding, reads the stored user id from preferences,
 * sets up the list, requests page 1 through loadReviews, then attaches a ReviewListResponseHandler
 * to the scroll view. The request's callbacks are ReviewListResponseHandler objects holding this
 * fragment, so public fields such as reviews and pageNumber are state shared with them.
 * updateEmptyView checks nothing itself, so whoever calls it decides there is nothing to show.
 */
package app.event.request;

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

import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.ProfileEo;

import java.util.ArrayList;

import app.binding.OfficialPhotosBinding;
import app.callbacks.CommonUtils;
import network.VolleySingleton;
import prefs.AppPreferences;

public class ReviewFragment extends Fragment {
    /**
     * Pages count from FIRST_PAGE_INDEX + 1, so first-page checks compare pageNumber with 1.
     */
    public static final int FIRST_PAGE_INDEX = 0;

    public AppPreferences prefs;
    /**
     * Holds the value stored under Config.prefKeyUserId, or an empty string when none is stored;
     * loadReviews hands it to CommonUtils.buildValidUrl.
     */
    public String accessToken;
    public int totalReviews;
    public OfficialPhotosBinding binding;
    public final ArrayList reviews = new ArrayList<>();
    /**
     * Starts at 1 and is sent as the page value; on any other page the loading and empty methods
     * only toggle the bottom spinner.
     */
    public int pageNumber = FIRST_PAGE_INDEX + 1;
    /**
     * Sent as per_page.
     */
    public final int perPage = 6;

    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned root.
        View root = inf.inflate(R.layout.fragment_review_eo, container, false);
        // id is set to each view's resource id before its lookup, so a null result falls through
        // to the throw with id naming that view, for example R.id.rv_review when the list is
        // absent.
        int id = R.id.avi_load;
        SpinKitView spinKitView = (SpinKitView) com.bumptech.glide.c_2.i(R.id.avi_load, root);
        if (spinKitView != null) {
            id = R.id.btn_reload;
            Button btnReload = (Button) com.bumptech.glide.c_2.i(R.id.btn_reload, root);
            if (btnReload != null) {
                id = R.id.iv_empty;
                ImageView ivEmpty = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_empty, root);
                if (ivEmpty != null) {
                    id = R.id.iv_lost_connection;
                    ImageView ivLostConnection = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_lost_connection, root);
                    if (ivLostConnection != null) {
                        id = R.id.lay_ada;
                        LinearLayout layAda = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_ada, root);
                        if (layAda != null) {
                            id = R.id.lay_load;
                            LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_load, root);
                            if (layLoad != null) {
                                id = R.id.lay_tidak_ada;
                                LinearLayout layTidakAda = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_tidak_ada, root);
                                if (layTidakAda != null) {
                                    id = R.id.ns_main;
                                    NestedScrollView nsMain = (NestedScrollView) com.bumptech.glide.c_2.i(R.id.ns_main, root);
                                    if (nsMain != null) {
                                        id = R.id.rv_review;
                                        RecyclerView rvReview = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rv_review, root);
                                        if (rvReview != null) {
                                            id = R.id.skv_load_pg;
                                            SpinKitView skvLoadPg = (SpinKitView) com.bumptech.glide.c_2.i(R.id.skv_load_pg, root);
                                            if (skvLoadPg != null) {
                                                id = R.id.tv_end_pg;
                                                TextView tvEndPg = (TextView) com.bumptech.glide.c_2.i(R.id.tv_end_pg, root);
                                                if (tvEndPg != null) {
                                                    id = R.id.tv_head_message;
                                                    TextView tvHeadMessage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_head_message, root);
                                                    if (tvHeadMessage != null) {
                                                        id = R.id.tv_message;
                                                        TextView tvMessage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_message, root);
                                                        if (tvMessage != null) {
                                                            // The root must be a LinearLayout for this cast to
                                                            // succeed.
                                                            binding = new OfficialPhotosBinding(
                                                                    ((LinearLayout) root),
                                                                    btnReload,
                                                                    ivEmpty,
                                                                    ivLostConnection,
                                                                    layAda,
                                                                    layLoad,
                                                                    layTidakAda,
                                                                    nsMain,
                                                                    rvReview,
                                                                    skvLoadPg,
                                                                    tvEndPg,
                                                                    tvHeadMessage,
                                                                    tvMessage,
                                                                    4
                                                            );

                                                            // Preferences are opened under Config.prefName; a
                                                            // missing user id yields the empty default, which
                                                            // goes on unchanged into the URL building.
                                                            prefs = new AppPreferences(this.requireActivity(), Config.prefName);
                                                            prefs.getString(Config.prefKeyToken, "");
                                                            accessToken = prefs.getString(Config.prefKeyUserId, "");

                                                            Context context = this.requireContext();

                                                            ProgressDialog progress = new ProgressDialog(context);
                                                            progress.setCancelable(false);

                                                            // The list gets a fixed size and no nested
                                                            // scrolling, so mainScroll does the scrolling, and
                                                            // its listener is set below.
                                                            binding.expenseList.setHasFixedSize(true);
                                                            binding.expenseList.setNestedScrollingEnabled(false);

                                                            this.requireContext();

                                                            // Vertical, non-reversed layout for the review list.
                                                            LinearLayoutManager layoutManager = new LinearLayoutManager(binding.expenseList.getContext(), LinearLayoutManager.VERTICAL, false);
                                                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                            binding.expenseList.setLayoutManager(layoutManager);

                                                            // The end-of-list text starts hidden.
                                                            binding.endText.setVisibility(View.GONE);

                                                            // The host activity must be a ProfileEo or this cast
                                                            // throws ClassCastException; pageNumber is still 1,
                                                            // so loadReviews shows the full-page loader.
                                                            String merchantId = ((ProfileEo) this.requireActivity()).merchantId;
                                                            loadReviews(merchantId);

                                                            // Registered after page 1 is queued; this handler
                                                            // receives mainScroll's scroll changes.
                                                            binding.mainScroll.setOnScrollChangeListener(new ReviewListResponseHandler(this));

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
        // Reached only when some lookup returned null; getResourceName gives id's
        // package:type/entry name for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + root.getResources().getResourceName(id)
        );
    }

    public final void loadReviews(String idMerchant) {
        // The first page covers the screen with the full-page loader and hides the content and
        // empty layouts; later pages keep the reviews already shown and display only loadProgress.
        if (this.pageNumber == FIRST_PAGE_INDEX + 1) {

            binding.loadLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);

            binding.emptyLayout.setVisibility(View.GONE);
            binding.loadProgress.setVisibility(View.INVISIBLE);

        } else {
            binding.loadProgress.setVisibility(View.VISIBLE);
        }

        // Example: pageNumber 2 and merchant "12" build Config.urlReviewEo +
        // "?page=2&per_page=6&id_merchant=12&id_user=", and the builder goes with accessToken to
        // CommonUtils.buildValidUrl.
        StringBuilder url = new StringBuilder().append(Config.urlReviewEo).append("?page=");
        url.append(this.pageNumber)
                .append("&per_page=")
                .append(this.perPage)
                .append("&id_merchant=")
                .append(idMerchant)
                .append("&id_user=");

        String validatedUrl = CommonUtils.buildValidUrl(url, accessToken);

        // The success and error listeners are two ReviewListResponseHandler objects made with the
        // same argument. Unlike the event list, no tag sets them apart, and a third instance
        // serves as the scroll listener.
        ReviewListRequest reviewRequest = new ReviewListRequest(
                validatedUrl,
                new ReviewListResponseHandler(this),
                new ReviewListResponseHandler(this)
        );
        // Queued asynchronously; requireActivity throws IllegalStateException once the fragment is
        // detached.
        VolleySingleton.getInstance(this.requireActivity()).addToRequestQueue(reviewRequest);
    }

    /**
     * Unlike the event-list version, this checks neither the reviews list nor any flag. On page 1
     * it always switches to the empty image with the no-data texts, hiding the loader, the reload
     * button and the lost-connection image.
     */
    public final void updateEmptyView() {
        if (pageNumber == FIRST_PAGE_INDEX + 1) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.loadLayout.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.reloadButton.setVisibility(View.GONE);
            binding.lostConnectionImage.setVisibility(View.GONE);
            binding.loadProgress.setVisibility(View.INVISIBLE);
            binding.headMessageText.setText(R.string.no_data_found);
            binding.messageText.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            // On later pages the reviews already shown stay, and only the bottom spinner is
            // hidden.
            binding.loadProgress.setVisibility(View.INVISIBLE);
        }
    }
}
