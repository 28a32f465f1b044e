/*
 * Holds the views of the car rental search screen. The views arrive as constructor arguments,
 * already built, and are not looked up here. Each argument is stored in a public final field named
 * after its layout id, and many are stored again in public mutable fields under the names callers
 * read. Some aliases share one view: layAda backs both contentLayout and dataLayout, layLoad backs
 * initialLoadingView and loadingLayout, skvLoadPg backs loadMoreSpinner and pageLoadingSpinner,
 * and rvCarRentals backs carRentalsList and carRentalList.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the screen built by FindCarRental (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class ActivityFindCarRentalBinding {

    /**
     * The top view of the screen, returned by getRoot; the root alias holds the same object.
     */
    public final CoordinatorLayout rootView;

    public final Button btnAdjustFilter;
    /**
     * Kept only under its id name: no alias refers to it, nor to tvAll, tvApartment, tvHomestay,
     * tvHostel or layoutHeader.
     */
    public final HorizontalScrollView hsType;
    public final ImageView ivBack;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final LinearLayout layAda;
    public final LinearLayout layFilter;
    public final LinearLayout layFooter;
    public final LinearLayout layLoad;
    public final LinearLayout laySort;
    public final LinearLayout layTidakAda;
    public final LinearLayoutCompat layoutHeader;
    public final NestedScrollView nsMain;
    public final RecyclerView rvCarRentals;
    public final SpinKitView skvLoadPg;
    public final TextView tvAll;
    public final TextView tvApartment;
    public final TextView tvChange;
    public final TextView tvEndPg;
    public final TextView tvHead;
    public final TextView tvHeadMessage;
    public final TextView tvHomestay;
    public final TextView tvHostel;
    public final TextView tvMessage;
    public final TextView tvSubtitle;
    // The names the callers read, set from the constructor argument at the same place.
    public Button adjustFilterButton;
    public ImageView backButton;
    public RecyclerView carRentalsList;
    public TextView changeText;
    public LinearLayout contentLayout;
    public ImageView emptyImage;
    public LinearLayout filterLayout;
    public LinearLayout footerLayout;
    public TextView headMessageText;
    public TextView headText;
    public ImageView lostConnectionImage;
    public NestedScrollView mainScroll;
    public TextView messageText;
    public CoordinatorLayout root;
    public LinearLayout sortLayout;
    public TextView subtitleText;
    /**
     * Second alias of layAda, the same object as contentLayout.
     */
    public LinearLayout dataLayout;
    public TextView endOfListView;
    /**
     * The same LinearLayout as loadingLayout; both come from layLoad.
     */
    public LinearLayout initialLoadingView;
    /**
     * The same SpinKitView as pageLoadingSpinner.
     */
    public SpinKitView loadMoreSpinner;
    public LinearLayout loadingLayout;
    public LinearLayout noDataLayout;
    public SpinKitView pageLoadingSpinner;
    /**
     * The same RecyclerView as carRentalsList and rvCarRentals; the two alias names differ by one
     * letter.
     */
    public RecyclerView carRentalList;




    /**
     * Stores no copies: every field ends up pointing at an argument object. Nothing here checks
     * for null, so a null argument is kept as it is. The many same-typed parameters must arrive in
     * this order, because swapping two TextViews would still compile.
     */
    public ActivityFindCarRentalBinding(CoordinatorLayout rootView, Button btnAdjustFilter, HorizontalScrollView hsType, ImageView ivBack, ImageView ivEmpty, ImageView ivLostConnection, LinearLayout layAda, LinearLayout layFilter, LinearLayout layFooter, LinearLayout layLoad, LinearLayout laySort, LinearLayout layTidakAda, LinearLayoutCompat layoutHeader, NestedScrollView nsMain, RecyclerView rvCarRentals, SpinKitView skvLoadPg, TextView tvAll, TextView tvApartment, TextView tvChange, TextView tvEndPg, TextView tvHead, TextView tvHeadMessage, TextView tvHomestay, TextView tvHostel, TextView tvMessage, TextView tvSubtitle) {
        this.rootView = rootView;
        this.btnAdjustFilter = btnAdjustFilter;
        this.hsType = hsType;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivLostConnection = ivLostConnection;
        this.layAda = layAda;
        this.layFilter = layFilter;
        this.layFooter = layFooter;
        this.layLoad = layLoad;
        this.laySort = laySort;
        this.layTidakAda = layTidakAda;
        this.layoutHeader = layoutHeader;
        this.nsMain = nsMain;
        this.rvCarRentals = rvCarRentals;
        this.skvLoadPg = skvLoadPg;
        this.tvAll = tvAll;
        this.tvApartment = tvApartment;
        this.tvChange = tvChange;
        this.tvEndPg = tvEndPg;
        this.tvHead = tvHead;
        this.tvHeadMessage = tvHeadMessage;
        this.tvHomestay = tvHomestay;
        this.tvHostel = tvHostel;
        this.tvMessage = tvMessage;
        this.tvSubtitle = tvSubtitle;
        // Each assignment below repeats one argument under a caller name. The alias fields are not
        // final, so reassigning one later changes neither its id-named field nor the other aliases
        // of the same view.
        adjustFilterButton = btnAdjustFilter;
        backButton = ivBack;
        carRentalsList = rvCarRentals;
        changeText = tvChange;
        contentLayout = layAda;
        emptyImage = ivEmpty;
        filterLayout = layFilter;
        footerLayout = layFooter;
        headMessageText = tvHeadMessage;
        headText = tvHead;
        lostConnectionImage = ivLostConnection;
        mainScroll = nsMain;
        messageText = tvMessage;
        root = rootView;
        sortLayout = laySort;
        subtitleText = tvSubtitle;
        dataLayout = layAda;
        endOfListView = tvEndPg;
        initialLoadingView = layLoad;
        loadMoreSpinner = skvLoadPg;
        loadingLayout = layLoad;
        noDataLayout = layTidakAda;
        pageLoadingSpinner = skvLoadPg;
        carRentalList = rvCarRentals;
    }

    /**
     * Returns the final rootView, so reassigning the root alias does not change what this returns.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
