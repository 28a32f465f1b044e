/*
 * Shows a merchant's reviews as a paged vertical list inside a nested scroll view. onCreateView
 * binds the layout, reads the user id from preferences, takes idMerchant from the hosting
 * PartnerProfileExpenNew and requests the first page. ReviewPageCallbacks is handed this fragment
 * and takes the Volley success and error results as well as scroll changes on mainScroll. The
 * public fields page, perPage, loadedCount and items hold the paging state. getRevieList and
 * divers switch between a full-screen loading or empty panel for page one and a small footer
 * spinner for later pages.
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

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;

import app.callbacks.CommonUtils;
import app.binding.OfficialPhotosBinding;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

public class ExpenReviewFragment extends Fragment {
    public OfficialPhotosBinding binding;
    /**
     * This is the starting value given to loadedCount, which is zero.
     */
    public static final int START_VALUE = 0;

    public String userId;
    public AppPreferences pref;

    /**
     * page is 1-based. Page 1 selects the full-screen panels in divers and getRevieList, and any
     * higher value selects only the footer spinner.
     */
    public int page = 1;
    /**
     * This value is sent as per_page on every request and is fixed at 6.
     */
    public final int perPage = 6;
    public int loadedCount = START_VALUE;
    public final ArrayList items = new ArrayList<>();

    /**
     * Android re-creates fragments through a public no-argument constructor, so this constructor
     * must stay.
     */
    public ExpenReviewFragment() {
    }

    /**
     * On page one this shows the empty state: the list and loading panels are hidden, and the
     * no-data panel appears with the empty image and "no data" texts. The reload button and
     * lost-connection image stay hidden. On later pages it only hides the footer spinner, so
     * reviews already shown stay on screen.
     */
    public final void divers() {
        if (page == 1) {
            binding.adLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.loadLayout.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.reloadButton.setVisibility(View.GONE);
            binding.lostConnectionImage.setVisibility(View.GONE);

            // INVISIBLE, unlike GONE, keeps the spinner's space in the layout.
            binding.loadProgress.setVisibility(View.INVISIBLE);
            binding.headMessageText.setText(R.string.no_data_found);
            binding.messageText.setText(R.string.no_data_can_be_displayed_yet);
        } else {
            binding.loadProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This starts one page request for the given merchant, using the current page and perPage
     * values.
     */
    public final void getRevieList(String idMerchant) {
        // On page one the content is swapped for the full loading panel. On later pages the list
        // stays and the footer spinner appears.
        if (page == 1) {
            binding.loadLayout.setVisibility(View.VISIBLE);
            binding.adLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);

            binding.loadProgress.setVisibility(View.INVISIBLE);
        } else {
            binding.loadProgress.setVisibility(View.VISIBLE);
        }

        // For page 2 and merchant "M7" the builder holds
        // "…?page=2&per_page=6&id_merchant=M7&id_user=", and it is passed to buildValidUrl
        // together with userId. userId must be read from preferences first, as onCreateView does
        // before its first call.
        String url = CommonUtils.buildValidUrl(new StringBuilder().append(Config.URL_REVIEW_EXPEN).append("?page=").append(page)
                .append("&per_page=").append(perPage).append("&id_merchant=").append(idMerchant).append("&id_user="), userId);
        // Two separate ReviewPageCallbacks instances, each wrapping this fragment, are passed as
        // the success listener and the error listener.
        SessionParamsRequest jsonRequest = new SessionParamsRequest(url, new ReviewPageCallbacks(this),
                new ReviewPageCallbacks(this));
        // requireActivity throws IllegalStateException if the fragment is not attached when a page
        // is requested.
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(jsonRequest);
    }

    /**
     * Each required view is looked up by id and checked for null in turn. i always holds the id of
     * the lookup in progress, so a failed check falls through to the exception at the end with
     * that view's id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_expen, container, false);
        int i = R.id.avi_load;
        SpinKitView aviLoad = (SpinKitView) c_2.i(i, view);
        if (aviLoad != null) {
            i = R.id.btn_reload;
            Button btnReload = (Button) c_2.i(i, view);
            if (btnReload != null) {
                i = R.id.iv_empty;
                ImageView ivEmpty = (ImageView) c_2.i(i, view);
                if (ivEmpty != null) {
                    i = R.id.iv_lost_connection;
                    ImageView ivLostConnection = (ImageView) c_2.i(i, view);
                    if (ivLostConnection != null) {
                        i = R.id.lay_ada;
                        LinearLayout layAda = (LinearLayout) c_2.i(i, view);
                        if (layAda != null) {
                            i = R.id.lay_load;
                            LinearLayout layLoad = (LinearLayout) c_2.i(i, view);
                            if (layLoad != null) {
                                i = R.id.lay_tidak_ada;
                                LinearLayout layTidakAda = (LinearLayout) c_2.i(i, view);
                                if (layTidakAda != null) {
                                    i = R.id.ns_main;
                                    NestedScrollView nsMain = (NestedScrollView) c_2.i(i, view);
                                    if (nsMain != null) {
                                        i = R.id.rv_review;
                                        RecyclerView rvReview = (RecyclerView) c_2.i(i, view);
                                        if (rvReview != null) {
                                            i = R.id.skv_load_pg;
                                            SpinKitView skvLoadPg = (SpinKitView) c_2.i(i, view);
                                            if (skvLoadPg != null) {
                                                i = R.id.tv_end_pg;
                                                TextView tvEndPg = (TextView) c_2.i(i, view);
                                                if (tvEndPg != null) {
                                                    i = R.id.tv_head_message;
                                                    TextView headMessage = (TextView) c_2.i(i, view);
                                                    if (headMessage != null) {
                                                        i = R.id.tv_message;
                                                        TextView tvMessage = (TextView) c_2.i(i, view);
                                                        if (tvMessage != null) {
                                                            // The binding is only built once all thirteen views
                                                            // have been found.
                                                            this.binding = new OfficialPhotosBinding((LinearLayout)view, btnReload, ivEmpty, ivLostConnection, layAda, layLoad,
                                                                    layTidakAda, nsMain, rvReview, skvLoadPg, tvEndPg, headMessage, tvMessage, 5);
                                                            pref = new AppPreferences(requireActivity(), Config.PREF_NAME);
                                                            pref.getString(Config.KEY_SESSION, "");
                                                            // userId is empty when nothing has been saved under
                                                            // KEY_ID_USER, and it is still sent as id_user in
                                                            // that case.
                                                            userId = pref.getString(Config.KEY_ID_USER, "");
                                                            new ProgressDialog(requireContext()).setCancelable(false);

                                                            // The list has a fixed size and nested scrolling
                                                            // off, so the outer NestedScrollView does all the
                                                            // scrolling.
                                                            binding.expenseList.setHasFixedSize(true);
                                                            binding.expenseList.setNestedScrollingEnabled(false);
                                                            requireContext();
                                                            LinearLayoutManager lLayout = new LinearLayoutManager(binding.expenseList.getContext(), LinearLayoutManager.VERTICAL, false);
                                                            lLayout.setOrientation(LinearLayoutManager.VERTICAL);
                                                            binding.expenseList.setLayoutManager(lLayout);

                                                            // The end-of-list text starts hidden.
                                                            binding.endText.setVisibility(View.GONE);
                                                            // The cast throws ClassCastException unless the
                                                            // fragment is hosted by PartnerProfileExpenNew.
                                                            String idMerchant = ((PartnerProfileExpenNew) requireActivity()).idMerchant;

                                                            // The first page is requested before the scroll
                                                            // listener is attached.
                                                            getRevieList(idMerchant);

                                                            // Scroll changes of the outer scroll view go to a
                                                            // third ReviewPageCallbacks instance.
                                                            binding.mainScroll.setOnScrollChangeListener(new ReviewPageCallbacks(this));
                                                            return binding.rootView;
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

        // This is reached only when a lookup returned null, and the message gives the resource
        // name of the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
