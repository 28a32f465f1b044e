/*
 * Holds the views of the accommodation search screen, where one view object is often stored under
 * two or three names. Each view has a one-letter field, a field named after its parameter and
 * sometimes a descriptive alias. The constructor only copies references; it creates no views and
 * checks nothing for null, so one null argument leaves every alias of that view null. Because the
 * aliases share one object, a change made through one name, such as visibility or text, shows
 * through all of them. getRoot returns the coordinator layout that holds the whole tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_main_accommodation, built by MainAccommodation.onCreate in this argument order.
 * MainAccommodation reads them by their one-letter names (a = btnSearch ... K = tvSlug, in argument
 * order), its listeners by the longer names.
 */
public final class AccommodationBinding {
    /**
     * The only view with a single name; getRoot returns it.
     */
    public final CoordinatorLayout rootLayout;
    public final Button a;
    public final Button btnSearch;
    /**
     * b, cgRecom1, chipGroupRecommended and historyChipGroup all point to the same ChipGroup.
     * Chips added through the history name appear in the recommended group, because the two are
     * one group.
     */
    public final ChipGroup b;
    public final ChipGroup cgRecom1;
    public final ChipGroup chipGroupRecommended;
    public final ChipGroup historyChipGroup;
    /**
     * c, cgRecom2, chipGroupRecommended2 and favoriteChipGroup share one ChipGroup, so the
     * favorite and second-recommended names do not mean two separate groups.
     */
    public final ChipGroup c;
    public final ChipGroup cgRecom2;
    public final ChipGroup chipGroupRecommended2;
    public final ChipGroup favoriteChipGroup;
    /**
     * One shimmer layout under three names. Starting or stopping it through shimmerLayout also
     * affects eventShimmer.
     */
    public final ShimmerFrameLayout d;
    public final ShimmerFrameLayout eventShimmer;
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView e;
    public final ImageView ivBack;
    /**
     * f, layAda and contentLayout are the same LinearLayout, the counterpart of the
     * t/layTidakAda/errorLayout group below.
     */
    public final LinearLayout f;
    public final LinearLayout layAda;
    public final LinearLayout contentLayout;
    public final LinearLayout g;
    public final LinearLayout layCheckIn;
    public final LinearLayout h;
    public final LinearLayout layCheckOut;
    public final LinearLayout i;
    public final LinearLayout layCurrentLoc;
    public final LinearLayout j;
    public final LinearLayout layDestination;
    public final LinearLayout layoutDestination;
    /**
     * k, layLoad and loadingLayout share one view. Hiding it under any of these names hides it for
     * all of them.
     */
    public final LinearLayout k;
    public final LinearLayout layLoad;
    public final LinearLayout loadingLayout;
    public final LinearLayout l;
    public final LinearLayout layLocation;
    public final LinearLayout m;
    public final LinearLayout layLocationAccess;
    public final LinearLayout n;
    public final LinearLayout layMoreOption;
    public final LinearLayout o;
    public final LinearLayout layPromo;
    public final LinearLayout layoutPromo;
    public final LinearLayout p;
    public final LinearLayout layRecently;
    public final LinearLayout recentSearchSection;
    public final LinearLayout q;
    public final LinearLayout layRecom;
    public final LinearLayout layoutRecommended;
    public final LinearLayout r;
    public final LinearLayout layRecom2;
    public final LinearLayout layoutRecommended2;
    public final LinearLayout s;
    public final LinearLayout layRoomGuest;
    /**
     * t, layTidakAda and errorLayout are one LinearLayout.
     */
    public final LinearLayout t;
    public final LinearLayout layTidakAda;
    public final LinearLayout errorLayout;
    /**
     * u, rvDestinationHistory and recentSearchList share one RecyclerView. Setting an adapter
     * through either long name replaces the adapter seen through the other.
     */
    public final RecyclerView u;
    public final RecyclerView rvDestinationHistory;
    public final RecyclerView recentSearchList;
    public final RecyclerView v;
    public final RecyclerView rvHotelPromo;
    public final RecyclerView rvPromo;
    public final RecyclerView w;
    public final RecyclerView rvHotelRecom;
    public final RecyclerView rvRecommended;
    public final RecyclerView x;
    public final RecyclerView rvHotelRecom2;
    public final RecyclerView rvRecommended2;
    /**
     * The tab layout has only two names: y and tabLayoutView.
     */
    public final TabLayout y;
    public final TabLayout tabLayoutView;
    /**
     * z, tvCheckIn and tvCheckInDate are one TextView. The same holds for A, tvCheckOut and
     * tvCheckOutDate.
     */
    public final TextView z;
    public final TextView tvCheckIn;
    public final TextView tvCheckInDate;
    public final TextView A;
    public final TextView tvCheckOut;
    public final TextView tvCheckOutDate;
    public final TextView B;
    public final TextView tvClear;
    public final TextView C;
    public final TextView tvDestination;
    /**
     * D, tvDestinationId and tvDestinationCoordinate are the same TextView. Writing a coordinate
     * through tvDestinationCoordinate therefore overwrites the id read back through
     * tvDestinationId.
     */
    public final TextView D;
    public final TextView tvDestinationId;
    public final TextView tvDestinationCoordinate;
    public final TextView E;
    public final TextView tvDestinationType;
    /**
     * F, tvLat and tvLatitude share one TextView, and the G/tvLng/tvLongitude group below shares
     * another.
     */
    public final TextView F;
    public final TextView tvLat;
    public final TextView tvLatitude;
    public final TextView G;
    public final TextView tvLng;
    public final TextView tvLongitude;
    public final TextView H;
    public final TextView tvRoomGuest;
    public final TextView I;
    public final TextView tvSeeAllRecom1;
    public final TextView J;
    public final TextView tvSeeAllRecom2;
    /**
     * K, tvSlug and tvDestinationSlug are one TextView, the last of the one-letter aliases.
     */
    public final TextView K;
    public final TextView tvSlug;
    public final TextView tvDestinationSlug;

    /**
     * Parameters come in long runs of the same type: 15 LinearLayouts and 12 TextViews in a row.
     * Swapping two neighbours in a run still compiles, and it silently binds every alias of both
     * views to the wrong widget. The caller's argument order must match this list exactly.
     */
    public AccommodationBinding(CoordinatorLayout rootLayout,
            Button btnSearch,
            ChipGroup cgRecom1,
            ChipGroup cgRecom2,
            ShimmerFrameLayout eventShimmer,
            ImageView ivBack,
            LinearLayout layAda,
            LinearLayout layCheckIn,
            LinearLayout layCheckOut,
            LinearLayout layCurrentLoc,
            LinearLayout layDestination,
            LinearLayout layLoad,
            LinearLayout layLocation,
            LinearLayout layLocationAccess,
            LinearLayout layMoreOption,
            LinearLayout layPromo,
            LinearLayout layRecently,
            LinearLayout layRecom,
            LinearLayout layRecom2,
            LinearLayout layRoomGuest,
            LinearLayout layTidakAda,
            RecyclerView rvDestinationHistory,
            RecyclerView rvHotelPromo,
            RecyclerView rvHotelRecom,
            RecyclerView rvHotelRecom2,
            TabLayout tabLayoutView,
            TextView tvCheckIn,
            TextView tvCheckOut,
            TextView tvClear,
            TextView tvDestination,
            TextView tvDestinationId,
            TextView tvDestinationType,
            TextView tvLat,
            TextView tvLng,
            TextView tvRoomGuest,
            TextView tvSeeAllRecom1,
            TextView tvSeeAllRecom2,
            TextView tvSlug) {
        // Every later assignment writes the same parameter into two to four fields, so the aliases
        // start out identical. Because they are final, they stay that way for the binding's
        // lifetime.
        this.rootLayout = rootLayout;
        this.a = btnSearch;
        this.btnSearch = btnSearch;
        this.b = cgRecom1;
        this.cgRecom1 = cgRecom1;
        // The recommended and history aliases both take cgRecom1, so they are one group from this
        // point on.
        this.chipGroupRecommended = cgRecom1;
        this.historyChipGroup = cgRecom1;
        this.c = cgRecom2;
        this.cgRecom2 = cgRecom2;
        this.chipGroupRecommended2 = cgRecom2;
        this.favoriteChipGroup = cgRecom2;
        this.d = eventShimmer;
        this.eventShimmer = eventShimmer;
        this.shimmerLayout = eventShimmer;
        this.e = ivBack;
        this.ivBack = ivBack;
        this.f = layAda;
        this.layAda = layAda;
        this.contentLayout = layAda;
        this.g = layCheckIn;
        this.layCheckIn = layCheckIn;
        this.h = layCheckOut;
        this.layCheckOut = layCheckOut;
        this.i = layCurrentLoc;
        this.layCurrentLoc = layCurrentLoc;
        this.j = layDestination;
        this.layDestination = layDestination;
        this.layoutDestination = layDestination;
        this.k = layLoad;
        this.layLoad = layLoad;
        this.loadingLayout = layLoad;
        this.l = layLocation;
        this.layLocation = layLocation;
        this.m = layLocationAccess;
        this.layLocationAccess = layLocationAccess;
        this.n = layMoreOption;
        this.layMoreOption = layMoreOption;
        this.o = layPromo;
        this.layPromo = layPromo;
        this.layoutPromo = layPromo;
        this.p = layRecently;
        this.layRecently = layRecently;
        this.recentSearchSection = layRecently;
        this.q = layRecom;
        this.layRecom = layRecom;
        this.layoutRecommended = layRecom;
        this.r = layRecom2;
        this.layRecom2 = layRecom2;
        this.layoutRecommended2 = layRecom2;
        this.s = layRoomGuest;
        this.layRoomGuest = layRoomGuest;
        this.t = layTidakAda;
        this.layTidakAda = layTidakAda;
        this.errorLayout = layTidakAda;
        this.u = rvDestinationHistory;
        this.rvDestinationHistory = rvDestinationHistory;
        this.recentSearchList = rvDestinationHistory;
        this.v = rvHotelPromo;
        this.rvHotelPromo = rvHotelPromo;
        this.rvPromo = rvHotelPromo;
        this.w = rvHotelRecom;
        this.rvHotelRecom = rvHotelRecom;
        this.rvRecommended = rvHotelRecom;
        this.x = rvHotelRecom2;
        this.rvHotelRecom2 = rvHotelRecom2;
        this.rvRecommended2 = rvHotelRecom2;
        this.y = tabLayoutView;
        this.tabLayoutView = tabLayoutView;
        this.z = tvCheckIn;
        this.tvCheckIn = tvCheckIn;
        this.tvCheckInDate = tvCheckIn;
        this.A = tvCheckOut;
        this.tvCheckOut = tvCheckOut;
        this.tvCheckOutDate = tvCheckOut;
        this.B = tvClear;
        this.tvClear = tvClear;
        this.C = tvDestination;
        this.tvDestination = tvDestination;
        this.D = tvDestinationId;
        this.tvDestinationId = tvDestinationId;
        // The coordinate alias takes the id parameter rather than a separate view, which is why
        // the id and coordinate names share their text.
        this.tvDestinationCoordinate = tvDestinationId;
        this.E = tvDestinationType;
        this.tvDestinationType = tvDestinationType;
        this.F = tvLat;
        this.tvLat = tvLat;
        this.tvLatitude = tvLat;
        this.G = tvLng;
        this.tvLng = tvLng;
        this.tvLongitude = tvLng;
        this.H = tvRoomGuest;
        this.tvRoomGuest = tvRoomGuest;
        this.I = tvSeeAllRecom1;
        this.tvSeeAllRecom1 = tvSeeAllRecom1;
        this.J = tvSeeAllRecom2;
        this.tvSeeAllRecom2 = tvSeeAllRecom2;
        this.K = tvSlug;
        this.tvSlug = tvSlug;
        this.tvDestinationSlug = tvSlug;
    }

    /**
     * The return type is declared as View rather than CoordinatorLayout, so callers that need
     * layout-specific methods must cast the result or read rootLayout directly.
     */
    public View getRoot() {
        return rootLayout;
    }
}
