/*
 * Holds the views of an event-list screen so callers reach them through fields instead of finding
 * them by id. The constructor stores each argument in a final field of the same name and then
 * copies the same references into non-final names that callers read. Several of those names share
 * one view: layAda backs both contentLayout and dataLayout, and skvLoadPg backs both
 * loadMoreSpinner and pageLoader. Nothing here creates or finds a view, and getRoot returns the
 * root layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the screen built by EventListFragment (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class EventEoBinding {

    /**
     * The root of the screen, returned by getRoot and copied into rootLayout.
     */
    public final LinearLayout rootView;

    public final Button btnReload;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final LinearLayout layAda;
    public final LinearLayout layLoad;
    public final LinearLayout layPast;
    public final LinearLayout layTidakAda;
    public final LinearLayout layUpcoming;
    public final View lineUpcoming;
    public final NestedScrollView nsMain;
    public final RecyclerView rvEventPast;
    public final RecyclerView rvEventUpcoming;
    public final SpinKitView skvLoadPg;
    public final TextView tvEndPg;
    public final TextView tvHeadMessage;
    public final TextView tvMessage;
    // The names the callers read, set from the constructor argument at the same place.
    public LinearLayout contentLayout;
    public ImageView emptyImage;
    public LinearLayout emptyLayout;
    public TextView endText;
    public TextView headMessageText;
    public ImageView lostConnectionImage;
    public NestedScrollView mainScroll;
    public TextView messageText;
    public LinearLayout pastLayout;
    public Button reloadButton;
    public LinearLayout rootLayout;
    public LinearLayout upcomingLayout;
    public View upcomingLine;
    /**
     * Holds the same layAda as contentLayout, so hiding or showing the view through either name
     * affects one view.
     */
    public LinearLayout dataLayout;
    public TextView endOfListView;
    /**
     * loadMoreSpinner and pageLoader both hold skvLoadPg, so one spinner serves both names.
     */
    public SpinKitView loadMoreSpinner;
    public LinearLayout loadingLayout;
    public SpinKitView pageLoader;
    public LinearLayout eventsLayout;
    public RecyclerView eventsList;
    /**
     * Typed View, not TextView, because it holds lineUpcoming.
     */
    public View eventsTitle;
    public LinearLayout otherEventsLayout;
    public RecyclerView otherEventsList;




    /**
     * Fields are filled first and the extra names second; no argument is checked, so a null view
     * ends up under every name that refers to it.
     */
    public EventEoBinding(LinearLayout rootView, Button btnReload, ImageView ivEmpty, ImageView ivLostConnection, LinearLayout layAda, LinearLayout layLoad, LinearLayout layPast, LinearLayout layTidakAda, LinearLayout layUpcoming, View lineUpcoming, NestedScrollView nsMain, RecyclerView rvEventPast, RecyclerView rvEventUpcoming, SpinKitView skvLoadPg, TextView tvEndPg, TextView tvHeadMessage, TextView tvMessage) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.ivEmpty = ivEmpty;
        this.ivLostConnection = ivLostConnection;
        this.layAda = layAda;
        this.layLoad = layLoad;
        this.layPast = layPast;
        this.layTidakAda = layTidakAda;
        this.layUpcoming = layUpcoming;
        this.lineUpcoming = lineUpcoming;
        this.nsMain = nsMain;
        this.rvEventPast = rvEventPast;
        this.rvEventUpcoming = rvEventUpcoming;
        this.skvLoadPg = skvLoadPg;
        this.tvEndPg = tvEndPg;
        this.tvHeadMessage = tvHeadMessage;
        this.tvMessage = tvMessage;
        contentLayout = layAda;
        emptyImage = ivEmpty;
        emptyLayout = layTidakAda;
        endText = tvEndPg;
        headMessageText = tvHeadMessage;
        lostConnectionImage = ivLostConnection;
        mainScroll = nsMain;
        messageText = tvMessage;
        pastLayout = layPast;
        reloadButton = btnReload;
        rootLayout = rootView;
        upcomingLayout = layUpcoming;
        upcomingLine = lineUpcoming;
        // The names from here on repeat views already given a name above, for example tvEndPg in
        // both endText and endOfListView.
        dataLayout = layAda;
        endOfListView = tvEndPg;
        loadMoreSpinner = skvLoadPg;
        loadingLayout = layLoad;
        pageLoader = skvLoadPg;
        // The events names point at the upcoming views and the otherEvents names at the past
        // views.
        eventsLayout = layUpcoming;
        eventsList = rvEventUpcoming;
        eventsTitle = lineUpcoming;
        otherEventsLayout = layPast;
        otherEventsList = rvEventPast;
    }

    /**
     * Returns the final rootView, not rootLayout, so it is unaffected if rootLayout is reassigned.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
