/*
 * Shows a merchant's events in two sections, upcoming and past, inside an outer scroll view. It
 * switches the screen between a full-page loader, the content, a no-data state and a no-connection
 * state. onCreateView builds the binding, queues one unpaginated request for upcoming events, then
 * requests the first page of past events through loadPastEvents, and attaches the scroll listener.
 * Every callback is a MerchantEventListResponseHandler that holds this fragment, so the public
 * lists, loaded flags and pageNumber are state shared with those handlers. The two requests can
 * finish in either order, which is why the page-1 empty and offline states wait on both loaded
 * flags.
 */
package app.event.request;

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
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import app.binding.EventEoBinding;
import network.VolleySingleton;

public class EventListFragment extends Fragment {
    /**
     * Pages count from FIRST_PAGE_INDEX + 1, so every first-page check compares pageNumber with 1.
     */
    public static final int FIRST_PAGE_INDEX = 0;

    public int totalPages;
    /**
     * Items of the past section; only its size is read here, and zero items in both lists on page
     * 1 selects the empty or offline state.
     */
    public final ArrayList pastEvents = new ArrayList<>();
    public final ArrayList upcomingEvents = new ArrayList<>();
    /**
     * Starts at 1 and is sent as the page value of each past-events request; on any other value,
     * loadPastEvents and the two state methods only toggle the bottom spinner skvLoadPg.
     */
    public int pageNumber = FIRST_PAGE_INDEX + 1;
    /**
     * Sent as per_page for past events only; the upcoming request turns pagination off, so this
     * does not limit it.
     */
    public final int perPage = 6;
    /**
     * Created in onCreateView; every other method dereferences it, so none of them may run before
     * the view exists.
     */
    public EventEoBinding binding;
    /**
     * Set false in the constructor; the page-1 empty and offline states need this and
     * upcomingLoaded both true, so the first response cannot show "no data" while the other
     * request is still pending.
     */
    public boolean pastLoaded;
    /**
     * Counterpart of pastLoaded for the upcoming request.
     */
    public boolean upcomingLoaded;

    public EventListFragment() {
        this.pastLoaded = false;
        this.upcomingLoaded = false;
    }

    /**
     * On page 1, shows the "no data" state only after both requests have answered and both lists
     * are empty. On later pages it only hides the bottom page loader.
     */
    public final void updateEmptyView() {
        if (this.pageNumber == FIRST_PAGE_INDEX + 1) {

            // If only one request has answered, nothing changes here and the full-page loader
            // stays visible.
            if (this.pastLoaded && this.upcomingLoaded) {
                // Example: upcoming answered with 0 items and past with 2, so the sizes are 0 and
                // 2 and the empty state is skipped.
                if (pastEvents.size() <= 0 && upcomingEvents.size() <= 0) {
                    // Switches to the empty layout with the empty image, hiding the loader, the
                    // reload button and the lost-connection image.
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.layLoad.setVisibility(View.GONE);
                    binding.emptyImage.setVisibility(View.VISIBLE);
                    binding.reloadButton.setVisibility(View.GONE);
                    binding.lostConnectionImage.setVisibility(View.GONE);
                    binding.skvLoadPg.setVisibility(View.INVISIBLE);
                    binding.headMessageText.setText(R.string.no_data_found);
                    binding.messageText.setText(R.string.no_data_can_be_displayed_yet);
                }
            }
        } else {
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }

    public final void loadPastEvents(String idMerchant) {

        // The first page covers the screen with the full-page loader and hides the past section;
        // later pages keep the loaded content visible and show only skvLoadPg.
        if (this.pageNumber == FIRST_PAGE_INDEX + 1) {
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.pastLayout.setVisibility(View.GONE);
        } else {
            binding.skvLoadPg.setVisibility(View.VISIBLE);
        }

        // Example: pageNumber 1 and idMerchant "12" give Config.urlEventEo +
        // "?page=1&per_page=6&id_merchant=12&validity=past", which ClassLib.urlValid processes
        // before use; idMerchant is concatenated as is.
        String validatedUrl = ClassLib.urlValid(Config.urlEventEo + "?page=" + this.pageNumber +
                "&per_page=" + this.perPage +
                "&id_merchant=" + idMerchant +
                "&validity=past");
        // Its two callbacks are separate handlers tagged 3 and 4. The upcoming request uses 1 and
        // 2 and the scroll listener uses 0, so each tag marks one callback role.
        DefaultParamsRequest pastRequest = new DefaultParamsRequest(
                validatedUrl,
                new MerchantEventListResponseHandler(this, 3),
                new MerchantEventListResponseHandler(this, 4)
        );
        // Queued asynchronously; requireActivity throws IllegalStateException if the fragment is
        // no longer attached to an activity.
        VolleySingleton.getInstance(this.requireActivity()).addToRequestQueue(pastRequest);
    }

    /**
     * Uses the same gating as updateEmptyView, but the page-1 state shows the lost-connection
     * image and connection messages instead of the empty image; the reload button stays hidden in
     * both.
     */
    public final void showNoInternetState() {
        if (this.pageNumber == FIRST_PAGE_INDEX + 1) {

            // If either list already holds items, page 1 keeps its current views, so events loaded
            // by the other request stay on screen.
            if (this.pastLoaded && this.upcomingLoaded) {
                if (pastEvents.size() <= 0 && upcomingEvents.size() <= 0) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.layLoad.setVisibility(View.GONE);
                    binding.emptyImage.setVisibility(View.GONE);
                    binding.reloadButton.setVisibility(View.GONE);
                    binding.lostConnectionImage.setVisibility(View.VISIBLE);
                    binding.skvLoadPg.setVisibility(View.INVISIBLE);
                    binding.headMessageText.setText(R.string.no_internet_connection);
                    binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
                }
            }
        } else {
            // Past page 1 only the bottom spinner is hidden, and items already listed remain.
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because onCreateView returns the root for the
        // fragment manager to attach.
        View root = inf.inflate(R.layout.fragment_event_eo, container, false);
        // id is set to each view's resource id just before its lookup, so when a lookup returns
        // null the chain falls through to the throw with id naming that view; for example, if
        // lay_past is absent, id equals R.id.lay_past.
        int id = R.id.avi_load;
        // Each result must be non-null for the next lookup to run; the first null skips the rest
        // of the nested chain.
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
                                id = R.id.lay_past;
                                LinearLayout layPast = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_past, root);
                                if (layPast != null) {
                                    id = R.id.lay_tidak_ada;
                                    LinearLayout layTidakAda = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_tidak_ada, root);
                                    if (layTidakAda != null) {
                                        id = R.id.lay_upcoming;
                                        LinearLayout layUpcoming = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_upcoming, root);
                                        if (layUpcoming != null) {
                                            id = R.id.line_upcoming;
                                            View lineUpcoming = com.bumptech.glide.c_2.i(R.id.line_upcoming, root);
                                            if (lineUpcoming != null) {
                                                id = R.id.ns_main;
                                                NestedScrollView nsMain = (NestedScrollView) com.bumptech.glide.c_2.i(R.id.ns_main, root);
                                                if (nsMain != null) {
                                                    id = R.id.rv_event_past;
                                                    RecyclerView rvPast = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rv_event_past, root);
                                                    if (rvPast != null) {
                                                        id = R.id.rv_event_upcoming;
                                                        RecyclerView rvUpcoming = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rv_event_upcoming, root);
                                                        if (rvUpcoming != null) {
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
                                                                            // The root is cast to LinearLayout, so the layout's
                                                                            // root element must be one, or a ClassCastException
                                                                            // follows.
                                                                            binding = new EventEoBinding(
                                                                                    (LinearLayout) root,
                                                                                    btnReload,
                                                                                    ivEmpty,
                                                                                    ivLostConnection,
                                                                                    layAda,
                                                                                    layLoad,
                                                                                    layPast,
                                                                                    layTidakAda,
                                                                                    layUpcoming,
                                                                                    lineUpcoming,
                                                                                    nsMain,
                                                                                    rvPast,
                                                                                    rvUpcoming,
                                                                                    skvLoadPg,
                                                                                    tvEndPg,
                                                                                    tvHeadMessage,
                                                                                    tvMessage
                                                                            );

                                                                            ProgressDialog progress = new ProgressDialog(this.requireContext());
                                                                            progress.setCancelable(false);

                                                                            // The end-of-list text and the upcoming divider
                                                                            // start hidden.
                                                                            binding.endText.setVisibility(View.GONE);
                                                                            binding.upcomingLine.setVisibility(View.GONE);

                                                                            // The host activity must be a ProfileEo; any other
                                                                            // activity makes this cast throw ClassCastException.
                                                                            String idMerchant = ((ProfileEo) requireActivity()).merchantId;

                                                                            // The full-page loader covers the screen while the
                                                                            // first requests run, and the upcoming section
                                                                            // starts hidden.
                                                                            binding.layLoad.setVisibility(View.VISIBLE);
                                                                            binding.contentLayout.setVisibility(View.GONE);
                                                                            binding.emptyLayout.setVisibility(View.GONE);

                                                                            binding.upcomingLayout.setVisibility(View.GONE);
                                                                            // Unlike the past request, this one carries no page
                                                                            // or per_page values and asks for pagination=off;
                                                                            // for example, id_merchant 12 gives
                                                                            // "?id_merchant=12&validity=upcoming&pagination=off".
                                                                            String validatedUrl = ClassLib
                                                                                    .urlValid(Config.urlEventEo + "?" +
                                                                                            "id_merchant=" + idMerchant +
                                                                                            "&validity=upcoming" +
                                                                                            "&pagination=off");
                                                                            // Handlers tagged 1 and 2 are this request's
                                                                            // listener and error listener.
                                                                            UpcomingEventRequest upcomingRequest =
                                                                                    new UpcomingEventRequest(
                                                                                            validatedUrl,
                                                                                            new MerchantEventListResponseHandler(this, 1),
                                                                                            new MerchantEventListResponseHandler(this, 2)
                                                                                    );
                                                                            // Queued before loadPastEvents, yet either response
                                                                            // may come back first.
                                                                            VolleySingleton.getInstance(this.requireActivity()).addToRequestQueue(upcomingRequest);

                                                                            // pageNumber is still 1 here, so this also sets up
                                                                            // the full-page loading state and hides the past
                                                                            // section.
                                                                            loadPastEvents(((ProfileEo) this.requireActivity()).merchantId);

                                                                            // Registered after both first requests are queued;
                                                                            // tag 0 marks this handler as the listener for
                                                                            // mainScroll's scroll changes.
                                                                            binding.mainScroll.setOnScrollChangeListener(
                                                                                    new MerchantEventListResponseHandler(this, 0)
                                                                            );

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
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns id into its
        // package:type/entry name for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + root.getResources().getResourceName(id)
        );
    }
}
