/*
 * Lists the reviews belonging to the user whose id and token are read from preferences, inside a
 * pull-to-refresh list. onCreateView binds the layout, loads those credentials, sets up a vertical
 * RecyclerView and calls loadReviews. loadReviews switches to the loading layout and queues a
 * MyReviewRequest on the shared Volley queue. MyReviewListener then fills the reviews list and
 * sets an adapter, calls showEmpty, or shows the offline layout, and the same listener restarts
 * loadReviews on a swipe. The fragment's public fields are the state those collaborators read and
 * write.
 */
package app.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RefreshListBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyReview;

import java.util.ArrayList;

import prefs.AppPreferences;
import network.VolleySingleton;
import androidx.fragment.app.Fragment;

public class MyReviewFragment extends Fragment {

    /**
     * View references built in onCreateView; every method here and in MyReviewListener
     * dereferences it, so none of them may run before onCreateView has succeeded.
     */
    public RefreshListBinding binding;
    /**
     * Backing list for the adapter; MyReviewListener clears and refills it on each response and
     * hands this same list reference to each new adapter.
     */
    public final ArrayList<ModelMyReview> reviews = new ArrayList<>();
    public AppPreferences prefs;
    /**
     * Credentials read from preferences in onCreateView, defaulting to the empty string;
     * MyReviewRequest sends both as headers and userId also as the id_user body field.
     */
    public String userToken;
    public String userId;


    /**
     * Switches to the loading layout and sends the reviews request; the success or error callback
     * later replaces the loading layout. Runs on first view creation and on each swipe refresh.
     */
    public final void loadReviews(){
        // Hide the list and both result layouts so only the loading layout shows while the request
        // is in flight.
        binding.layLoad.setVisibility(View.VISIBLE);
        binding.layAda.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.GONE);
        binding.rvReview.setVisibility(View.GONE);

        // The same listener class serves as both success and error callback; each instance only
        // holds this fragment, so the two instances behave alike.
        MyReviewRequest v_request = new MyReviewRequest(this,
                Config.URL_MY_REVIEW, new MyReviewListener(this), new MyReviewListener(this));
        // Volley runs the request off the main thread and delivers its callbacks on the main
        // thread.
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(v_request);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root must be a LinearLayout, as the
        // cast passed to the binding below requires.
        View view = inflater.inflate(R.layout.fragment_my_review, container, false);
        // Id of the view currently looked up, reported when it is missing from the layout
        int missingId = R.id.avi_load;
        // Each required view is looked up in turn and null-checked; missingId is advanced before
        // each lookup so the first absent view's id reaches the exception at the end. The spinner
        // view is only checked for presence and is not passed to the binding.
        if ((SpinKitView) com.bumptech.glide.c_2.i(R.id.avi_load, view) != null) {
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
                        LinearLayout layAda = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_ada, view);
                        if (layAda != null) {
                            missingId = R.id.lay_load;
                            LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_load, view);
                            if (layLoad != null) {
                                missingId = R.id.lay_tidak_ada;
                                LinearLayout layTidakAda = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_tidak_ada, view);
                                if (layTidakAda != null) {
                                    missingId = R.id.rv_review;
                                    RecyclerView rvReview = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rv_review, view);
                                    if (rvReview != null) {
                                        missingId = R.id.swp_reload;
                                        SwipeRefreshLayout swpReload = (SwipeRefreshLayout) com.bumptech.glide.c_2.i(R.id.swp_reload, view);
                                        if (swpReload != null) {
                                            missingId = R.id.tv_head_message;
                                            TextView tvHeadMessage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_head_message, view);
                                            if (tvHeadMessage != null) {
                                                missingId = R.id.tv_message;
                                                TextView tvMessage = (TextView) com.bumptech.glide.c_2.i(R.id.tv_message, view);
                                                if (tvMessage != null) {
                                                    // Reached only when all eleven looked-up views
                                                    // exist.
                                                    binding = new RefreshListBinding((LinearLayout) view, btnReload, ivEmpty,
                                                            ivLostConnection, layAda, layLoad, layTidakAda, rvReview, swpReload,
                                                            tvHeadMessage, tvMessage, 0);

                                                    // Credentials must be stored before loadReviews
                                                    // runs, because the request reads userToken and
                                                    // userId from these fields; a missing key yields the
                                                    // empty string.
                                                    prefs = new AppPreferences(getContext(), Config.PREF_NAME);
                                                    userId = prefs.getString(Config.KEY_ID_USER, "");
                                                    userToken = prefs.getString(Config.KEY_TOKEN, "");

                                                    // Fixed size tells the RecyclerView its own
                                                    // dimensions do not depend on adapter contents.
                                                    binding.rvReview.setHasFixedSize(true);
                                                    binding.rvReview.setNestedScrollingEnabled(false);
                                                    // Throws IllegalStateException if the fragment is
                                                    // not attached; the returned context is not used.
                                                    requireContext();
                                                    final LinearLayoutManager mLayoutManager = new LinearLayoutManager(binding.rvReview.getContext());
                                                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                    binding.rvReview.setLayoutManager(mLayoutManager);

                                                    // The first load starts only after binding and
                                                    // credentials are set, since loadReviews and the
                                                    // request read both.
                                                    loadReviews();
                                                    binding.swpReload.setOnRefreshListener(new MyReviewListener(this));
                                                    return binding.root;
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
        // Reached when any lookup returned null; getResourceName turns missingId into the
        // resource's package-qualified name, so if only btn_reload were absent, the message names
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Empty-result state: the no-data image and messages, with the reload and lost-connection
     * views hidden. MyReviewListener calls it for an unsuccessful response, a missing or empty
     * data array, or unparseable JSON.
     */
    public final void showEmpty() {
        binding.layAda.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.VISIBLE);
        binding.layLoad.setVisibility(View.GONE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        binding.btnReload.setVisibility(View.GONE);
        binding.ivLostConnection.setVisibility(View.GONE);
        binding.tvHeadMessage.setText(R.string.no_data_found);
        binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
    }
}
