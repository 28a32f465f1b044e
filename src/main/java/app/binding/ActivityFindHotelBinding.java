/*
 * Holds the views of the hotel search screen, given to the constructor already built and not
 * looked up. Each argument goes into a public final field named after its layout id. Ten of them
 * are also put into public mutable fields under the names callers read, such as contentView for
 * layAda and hotelRecycler for rvHotel. Two aliases do not follow their ids: destinationLabel
 * holds tvHead and summaryLabel holds etSearch.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of the screen built by FindHotel (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class ActivityFindHotelBinding {

    public final CoordinatorLayout rootView;

    public final Button btnAdjustFilter;
    /**
     * Also reached as chipGroup.
     */
    public final ChipGroup cgType;
    public final ConstraintLayout consSearch;
    /**
     * Declared as TextView, so callers reach only TextView methods without a cast; summaryLabel is
     * the same object.
     */
    public final TextView etSearch;
    public final RelativeLayout eventLayout;
    public final HorizontalScrollView hsType;
    public final ImageView ivBack;
    public final ImageView ivEdit;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final LinearLayout layAda;
    public final LinearLayout layFilter;
    public final LinearLayout layFooter;
    public final LinearLayout layLoad;
    public final LinearLayout layMap;
    public final LinearLayout laySort;
    public final LinearLayout layTidakAda;
    /**
     * A LinearLayout here, also exposed as headerView.
     */
    public final LinearLayout layoutHeader;
    public final NestedScrollView nsMain;
    public final RecyclerView rvHotel;
    public final SpinKitView skvLoadPg;
    public final TextView tvAll;
    public final TextView tvApartment;
    public final TextView tvEndPg;
    public final TextView tvGuestHouse;
    public final TextView tvHead;
    public final TextView tvHeadMessage;
    public final TextView tvHomestay;
    public final TextView tvHostel;
    public final TextView tvHotel;
    public final TextView tvMessage;
    public final TextView tvVilla;
    // The names the callers read, set from the constructor argument at the same place.
    public LinearLayout contentView;
    public LinearLayout filterView;
    public LinearLayout headerView;
    public RecyclerView hotelRecycler;
    public TextView endOfListText;
    public SpinKitView loadMoreProgress;
    /**
     * The same LinearLayout as layLoad. Unlike the id-named fields, this alias and the others can
     * be reassigned without touching layLoad.
     */
    public LinearLayout loadingView;
    public ChipGroup chipGroup;
    public TextView destinationLabel;
    public TextView summaryLabel;




    /**
     * Keeps every argument as given, with no null check or copy. The caller must pass the views in
     * this parameter order: many share a type, so swapping two TextViews such as tvHead and
     * tvHeadMessage would compile and bind the wrong text.
     */
    public ActivityFindHotelBinding(CoordinatorLayout rootView, Button btnAdjustFilter, ChipGroup cgType, ConstraintLayout consSearch, TextView etSearch, RelativeLayout eventLayout, HorizontalScrollView hsType, ImageView ivBack, ImageView ivEdit, ImageView ivEmpty, ImageView ivLostConnection, LinearLayout layAda, LinearLayout layFilter, LinearLayout layFooter, LinearLayout layLoad, LinearLayout layMap, LinearLayout laySort, LinearLayout layTidakAda, LinearLayout layoutHeader, NestedScrollView nsMain, RecyclerView rvHotel, SpinKitView skvLoadPg, TextView tvAll, TextView tvApartment, TextView tvEndPg, TextView tvGuestHouse, TextView tvHead, TextView tvHeadMessage, TextView tvHomestay, TextView tvHostel, TextView tvHotel, TextView tvMessage, TextView tvVilla) {
        this.rootView = rootView;
        this.btnAdjustFilter = btnAdjustFilter;
        this.cgType = cgType;
        this.consSearch = consSearch;
        this.etSearch = etSearch;
        this.eventLayout = eventLayout;
        this.hsType = hsType;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivEmpty = ivEmpty;
        this.ivLostConnection = ivLostConnection;
        this.layAda = layAda;
        this.layFilter = layFilter;
        this.layFooter = layFooter;
        this.layLoad = layLoad;
        this.layMap = layMap;
        this.laySort = laySort;
        this.layTidakAda = layTidakAda;
        this.layoutHeader = layoutHeader;
        this.nsMain = nsMain;
        this.rvHotel = rvHotel;
        this.skvLoadPg = skvLoadPg;
        this.tvAll = tvAll;
        this.tvApartment = tvApartment;
        this.tvEndPg = tvEndPg;
        this.tvGuestHouse = tvGuestHouse;
        this.tvHead = tvHead;
        this.tvHeadMessage = tvHeadMessage;
        this.tvHomestay = tvHomestay;
        this.tvHostel = tvHostel;
        this.tvHotel = tvHotel;
        this.tvMessage = tvMessage;
        this.tvVilla = tvVilla;
        // Ten arguments are repeated here under caller names. The other arguments, such as the
        // type TextViews, layMap and ivEdit, are reachable only through their id-named fields.
        contentView = layAda;
        filterView = layFilter;
        headerView = layoutHeader;
        hotelRecycler = rvHotel;
        endOfListText = tvEndPg;
        loadMoreProgress = skvLoadPg;
        loadingView = layLoad;
        chipGroup = cgType;
        destinationLabel = tvHead;
        summaryLabel = etSearch;
    }

    /**
     * Returns the final rootView, the same object the constructor received first.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
