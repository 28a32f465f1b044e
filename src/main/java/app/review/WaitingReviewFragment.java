/*
 * Shows a pull-to-refresh list of items fetched from Config.URL_WAITING_REVIEW for the stored
 * user. onCreateView inflates and binds the layout, reads the user id and token from preferences,
 * sets up a vertical RecyclerView and starts the first load. A swipe calls loadWaitingReviews
 * again through WaitingReviewListener. WaitingReviewRequest reads userId and userToken from this
 * fragment when it is sent. WaitingReviewListener fills waitingReviews and switches among the
 * loader, list, empty and error layouts through binding, so binding and both credentials must be
 * set before any load.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RefreshListBinding;
import network.VolleySingleton;
import prefs.AppPreferences;

import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import java.util.ArrayList;

public class WaitingReviewFragment extends Fragment {
    /**
     * Null until onCreateView has found every view; every other member and both helper classes
     * dereference it.
     */
    public RefreshListBinding binding;
    public AppPreferences session;
    /**
     * userId and userToken are empty strings when preferences hold no value, and are still sent as
     * header and body values.
     */
    public String userId;
    public String userToken;
    /**
     * Holds the parsed items of the current reply; WaitingReviewListener clears and refills it on
     * each response.
     */
    public final ArrayList waitingReviews = new ArrayList();

    /**
     * The empty state shows the empty icon and hides the lost-connection icon, which the
     * connection-error state does the other way round.
     */
    public final void showNoData() {
        this.binding.layAda.setVisibility(View.GONE);
        this.binding.layTidakAda.setVisibility(View.VISIBLE);
        this.binding.layLoad.setVisibility(View.GONE);
        this.binding.ivEmpty.setVisibility(View.VISIBLE);
        this.binding.btnReload.setVisibility(View.GONE);
        this.binding.ivLostConnection.setVisibility(View.GONE);
        this.binding.tvHeadMessage.setText(R.string.no_data_found);
        this.binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    public final void loadWaitingReviews() {
        // Only the loader is visible while the request runs; the listener decides which layout
        // shows next.
        this.binding.layLoad.setVisibility(View.VISIBLE);
        this.binding.layAda.setVisibility(View.GONE);
        this.binding.layTidakAda.setVisibility(View.GONE);
        this.binding.rvReview.setVisibility(View.GONE);
        // Success and error get two separate WaitingReviewListener instances, both acting on this
        // same fragment.
        WaitingReviewRequest stringRequest = new WaitingReviewRequest(this, Config.URL_WAITING_REVIEW, new WaitingReviewListener(this), new WaitingReviewListener(this));
        // requireContext throws IllegalStateException if the fragment is detached, so a load only
        // starts while it is attached.
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(stringRequest);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_wait_review, viewGroup, false);
        // Starts as avi_load, so a missing spinner, the first check, reports that id without a
        // branch of its own.
        int missingId = R.id.avi_load;
        // Each lookup result is null-checked in turn; the first null records its id in missingId,
        // and that branch falls through to the exception below. The spinner is only checked and is
        // not kept in the binding.
        if (((SpinKitView) com.bumptech.glide.c_2.i(R.id.avi_load, inflate)) != null) {
            Button button = (Button) com.bumptech.glide.c_2.i(R.id.btn_reload, inflate);
            if (button != null) {
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_empty, inflate);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_lost_connection, inflate);
                    if (imageView2 != null) {
                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_ada, inflate);
                        if (linearLayout != null) {
                            LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_load, inflate);
                            if (linearLayout2 != null) {
                                LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_tidak_ada, inflate);
                                if (linearLayout3 != null) {
                                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rv_review, inflate);
                                    if (recyclerView != null) {
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.i(R.id.swp_reload, inflate);
                                        if (swipeRefreshLayout != null) {
                                            TextView textView = (TextView) com.bumptech.glide.c_2.i(R.id.tv_head_message, inflate);
                                            if (textView != null) {
                                                TextView textView2 = (TextView) com.bumptech.glide.c_2.i(R.id.tv_message, inflate);
                                                if (textView2 != null) {
                                                    // The inflated root must be a LinearLayout, or this
                                                    // cast throws ClassCastException.
                                                    LinearLayout linearLayout4 = (LinearLayout) inflate;
                                                    this.binding = new RefreshListBinding(linearLayout4, button, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, recyclerView, swipeRefreshLayout, textView, textView2, 1);
                                                    this.session = new AppPreferences(getContext(), Config.PREF_NAME);
                                                    // The credentials are read before
                                                    // loadWaitingReviews, whose request reads them.
                                                    this.userId = this.session.getString(Config.KEY_ID_USER, "");
                                                    this.userToken = this.session.getString(Config.KEY_USER_TOKEN, "");
                                                    this.binding.rvReview.setHasFixedSize(true);
                                                    this.binding.rvReview.setNestedScrollingEnabled(false);
                                                    requireContext();
                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.binding.rvReview.getContext());
                                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                    this.binding.rvReview.setLayoutManager(linearLayoutManager);
                                                    // Loading starts from onCreateView, so it runs again
                                                    // each time the view is recreated.
                                                    loadWaitingReviews();
                                                    // A swipe reuses the same load path;
                                                    // WaitingReviewListener stops the spinner when the
                                                    // reply or the error arrives.
                                                    this.binding.swpReload.setOnRefreshListener(new WaitingReviewListener(this));
                                                    return this.binding.root;
                                                }
                                                missingId = R.id.tv_message;
                                            } else {
                                                missingId = R.id.tv_head_message;
                                            }
                                        } else {
                                            missingId = R.id.swp_reload;
                                        }
                                    } else {
                                        missingId = R.id.rv_review;
                                    }
                                } else {
                                    missingId = R.id.lay_tidak_ada;
                                }
                            } else {
                                missingId = R.id.lay_load;
                            }
                        } else {
                            missingId = R.id.lay_ada;
                        }
                    } else {
                        missingId = R.id.iv_lost_connection;
                    }
                } else {
                    missingId = R.id.iv_empty;
                }
            } else {
                missingId = R.id.btn_reload;
            }
        }
        // Reached only when a lookup returned null; for example, a layout without tv_message ends
        // here with a message naming that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
