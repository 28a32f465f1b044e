/*
 * Holds the views of the order screen as final fields, set in the constructor from its arguments.
 * It also adds final second names for seven of them (endOfListView, pageLoader, loadingLayout,
 * resultLayout, dataLayout, errorLayout, orderList) that always point at the same views as their
 * sources.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of fragment_myorder, built by MyOrderFragment.onCreateView in this argument order.
 * OrderResponseHandler reads some of them under other names (pageLoader, orderList, ...).
 */
public final class MyOrderBinding {
    public final CoordinatorLayout rootView;
    /**
     * aviLoad and skvLoadPg are both SpinKitViews; pageLoader is the second name of skvLoadPg, not
     * of aviLoad.
     */
    public final SpinKitView aviLoad;
    /**
     * btnLogin is typed TextView, so callers get no Button methods through it.
     */
    public final TextView btnLogin;
    public final Button btnRegister;
    public final Button btnReload;
    public final ChipGroup cgRecom1;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final LinearLayout layAda;
    public final LinearLayout layAdad;
    public final LinearLayout layLoad;
    public final LinearLayout layNotLogin;
    public final LinearLayout layTidakAda;
    public final NestedScrollView nsMain;
    public final HorizontalScrollView placesList;
    public final RecyclerView rvOrder;
    public final SpinKitView skvLoadPg;
    public final LinearLayout toolbar3;
    public final TextView tvAll;
    public final TextView tvAttraction;
    public final TextView tvEndPg;
    public final TextView tvEvent;
    public final TextView tvFlight;
    public final TextView tvHeadMessage;
    public final TextView tvHistory;
    public final TextView tvHotel;
    public final TextView tvMessage;
    public final TextView tvTitleEventAppbar;
    /**
     * These seven fields are final and copied from the constructor arguments, so each always names
     * the same view as its source. For example, errorLayout and layTidakAda are one LinearLayout,
     * and hiding one hides the other.
     */
    public final TextView endOfListView;
    public final SpinKitView pageLoader;
    public final LinearLayout loadingLayout;
    public final LinearLayout resultLayout;
    public final LinearLayout dataLayout;
    public final LinearLayout errorLayout;
    public final RecyclerView orderList;

    public MyOrderBinding(CoordinatorLayout rootView, SpinKitView aviLoad, TextView btnLogin, Button btnRegister,
            Button btnReload, ChipGroup cgRecom1, ImageView ivEmpty, ImageView ivLostConnection, LinearLayout layAda,
            LinearLayout layAdad, LinearLayout layLoad, LinearLayout layNotLogin, LinearLayout layTidakAda,
            NestedScrollView nsMain, HorizontalScrollView placesList, RecyclerView rvOrder, SpinKitView skvLoadPg,
            LinearLayout toolbar3, TextView tvAll, TextView tvAttraction, TextView tvEndPg, TextView tvEvent,
            TextView tvFlight, TextView tvHeadMessage, TextView tvHistory, TextView tvHotel, TextView tvMessage,
            TextView tvTitleEventAppbar) {
        // Apart from the two Buttons, each field gets the argument of its own name. Several
        // neighbours share a type (layAda through layTidakAda are five LinearLayouts, tvAll
        // through tvTitleEventAppbar ten TextViews), so argument order alone keeps them apart.
        this.rootView = rootView;
        this.aviLoad = aviLoad;
        this.btnLogin = btnLogin;
        // MyOrderFragment hangs the Register screen on btnReload and shows btnRegister in the
        // empty/offline panel: each name is the view whose id means that.
        this.btnRegister = btnReload;
        // Worked through: a call passing buttons A then B as btnRegister and btnReload leaves
        // btnRegister holding B and btnReload holding A.
        this.btnReload = btnRegister;
        this.cgRecom1 = cgRecom1;
        this.ivEmpty = ivEmpty;
        this.ivLostConnection = ivLostConnection;
        this.layAda = layAda;
        this.layAdad = layAdad;
        this.layLoad = layLoad;
        this.layNotLogin = layNotLogin;
        this.layTidakAda = layTidakAda;
        this.nsMain = nsMain;
        this.placesList = placesList;
        this.rvOrder = rvOrder;
        this.skvLoadPg = skvLoadPg;
        this.toolbar3 = toolbar3;
        this.tvAll = tvAll;
        this.tvAttraction = tvAttraction;
        this.tvEndPg = tvEndPg;
        this.tvEvent = tvEvent;
        this.tvFlight = tvFlight;
        this.tvHeadMessage = tvHeadMessage;
        this.tvHistory = tvHistory;
        this.tvHotel = tvHotel;
        this.tvMessage = tvMessage;
        this.tvTitleEventAppbar = tvTitleEventAppbar;
        this.endOfListView = tvEndPg;
        this.pageLoader = skvLoadPg;
        this.loadingLayout = layLoad;
        this.resultLayout = layAda;
        // dataLayout aliases layAdad while resultLayout aliases layAda; the two source names
        // differ by one letter and are different views.
        this.dataLayout = layAdad;
        this.errorLayout = layTidakAda;
        this.orderList = rvOrder;
    }

    /**
     * getRoot returns the CoordinatorLayout root typed as View.
     */
    public View getRoot() {
        return rootView;
    }
}
