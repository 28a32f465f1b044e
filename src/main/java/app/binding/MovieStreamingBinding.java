/*
 * Holds the views of one screen layout as final fields, each set from the constructor argument of
 * the same name, with the LinearLayout root returned by getRoot. chipGroup is a second, non-final
 * name for cgRecom2.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of the screen built by MovieStreamingFragment (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class MovieStreamingBinding {

    /**
     * rootView is typed LinearLayout, so getRoot hands callers that type without a cast.
     */
    public final LinearLayout rootView;

    public final Button btnReload;
    /**
     * cgRecom2 is also reachable as chipGroup; both refer to one ChipGroup until chipGroup is
     * reassigned.
     */
    public final ChipGroup cgRecom2;
    /**
     * discoverShimmer and discoverShimmerCollection share a type and sit next to each other in the
     * constructor, as do ivEmpty and ivLostConnection, so a swapped call compiles and binds each
     * view to the other's field.
     */
    public final ShimmerFrameLayout discoverShimmer;
    public final ShimmerFrameLayout discoverShimmerCollection;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final ImageView ivTypeEvent;
    public final LinearLayout layAda;
    public final LinearLayout layCollection;
    public final LinearLayout layCollectionLoad;
    public final LinearLayout layDiscover;
    public final LinearLayoutCompat layDiscoverItem;
    public final LinearLayout layLoad;
    public final LinearLayout layPopuler;
    public final LinearLayout layTidakAda;
    public final LinearLayout layTypeEvent;
    public final NestedScrollView nsMain;
    /**
     * rvDiscoverStreaming and rvPopularStreaming are adjacent RecyclerView parameters, so their
     * order at the call site alone decides which list is which.
     */
    public final RecyclerView rvDiscoverStreaming;
    public final RecyclerView rvPopularStreaming;
    public final SpinKitView skvLoadPg;
    public final TextView tvCollection;
    public final TextView tvEndPg;
    public final TextView tvHeadMessage;
    public final TextView tvMessage;
    public final TextView tvSeeallDiscover2;
    public final TextView tvSeeallLast;
    public final TextView tvTypeEvent;
    // The names the callers read, set from the constructor argument at the same place.
    public ChipGroup chipGroup;


    /**
     * The constructor takes 28 arguments and assigns them in order with no checks; a null argument
     * is stored as null.
     */
    public MovieStreamingBinding(LinearLayout rootView, Button btnReload, ChipGroup cgRecom2, ShimmerFrameLayout discoverShimmer, ShimmerFrameLayout discoverShimmerCollection, ImageView ivEmpty, ImageView ivLostConnection, ImageView ivTypeEvent, LinearLayout layAda, LinearLayout layCollection, LinearLayout layCollectionLoad, LinearLayout layDiscover, LinearLayoutCompat layDiscoverItem, LinearLayout layLoad, LinearLayout layPopuler, LinearLayout layTidakAda, LinearLayout layTypeEvent, NestedScrollView nsMain, RecyclerView rvDiscoverStreaming, RecyclerView rvPopularStreaming, SpinKitView skvLoadPg, TextView tvCollection, TextView tvEndPg, TextView tvHeadMessage, TextView tvMessage, TextView tvSeeallDiscover2, TextView tvSeeallLast, TextView tvTypeEvent) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.cgRecom2 = cgRecom2;
        this.discoverShimmer = discoverShimmer;
        this.discoverShimmerCollection = discoverShimmerCollection;
        this.ivEmpty = ivEmpty;
        this.ivLostConnection = ivLostConnection;
        this.ivTypeEvent = ivTypeEvent;
        // The lay* parameters are LinearLayouts except layDiscoverItem, a LinearLayoutCompat. Runs
        // of same-typed neighbours, such as layLoad through layTypeEvent, are not checked for
        // order by the compiler.
        this.layAda = layAda;
        this.layCollection = layCollection;
        this.layCollectionLoad = layCollectionLoad;
        this.layDiscover = layDiscover;
        this.layDiscoverItem = layDiscoverItem;
        this.layLoad = layLoad;
        this.layPopuler = layPopuler;
        this.layTidakAda = layTidakAda;
        this.layTypeEvent = layTypeEvent;
        this.nsMain = nsMain;
        this.rvDiscoverStreaming = rvDiscoverStreaming;
        this.rvPopularStreaming = rvPopularStreaming;
        this.skvLoadPg = skvLoadPg;
        this.tvCollection = tvCollection;
        this.tvEndPg = tvEndPg;
        // The seven TextView parameters from tvCollection to tvTypeEvent are told apart only by
        // position.
        this.tvHeadMessage = tvHeadMessage;
        this.tvMessage = tvMessage;
        this.tvSeeallDiscover2 = tvSeeallDiscover2;
        this.tvSeeallLast = tvSeeallLast;
        this.tvTypeEvent = tvTypeEvent;
        chipGroup = cgRecom2;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
