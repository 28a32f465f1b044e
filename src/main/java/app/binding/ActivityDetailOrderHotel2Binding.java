/*
 * Holds the views of the hotel order detail screen: status, order and itinerary ids, a countdown,
 * the hotel and its room list, stay dates, contact and guest, requests, a map and a pay button. It
 * also keeps a swipe-to-reload container and load, empty and lost-connection states. All 51 views
 * come through one public constructor by position and are stored in final fields of the same
 * names. Eight non-final fields then take the same objects under other names, so each of those
 * views can be reached by two names.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the screen built by DetailOrderHotel2 (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class ActivityDetailOrderHotel2Binding {

    public final CoordinatorLayout rootView;

    /**
     * btnPayNow and btnReload are the only Button-typed fields. btnOrderId and btnHotelInfo below
     * are a TextView and a LinearLayout despite their prefix.
     */
    public final Button btnPayNow;
    public final Button btnReload;
    public final ImageView ivBack;
    public final ImageView ivBanner;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final ImageView ivMaps;
    public final LinearLayout layAda;
    public final LinearLayout layAdditionalInformation;
    public final LinearLayout layCancelationPolicy;
    public final LinearLayout layCheckInInstruction;
    public final LinearLayout layContactObtalor;
    public final LinearLayout layCountdown;
    public final LinearLayout layFooter;
    public final LinearLayout layHotel;
    public final LinearLayout layHtgThere;
    public final LinearLayout layImportantInfo;
    public final LinearLayout layLoad;
    public final LinearLayout layManageBooking;
    public final LinearLayout layTidakAda;
    public final RatingBar ratingbar;
    public final RecyclerView rvRoomOrder;
    /**
     * The binding only stores this container and sets no listener or refreshing state on it.
     */
    public final SwipeRefreshLayout swpReload;
    public final TextView tvAddrequest;
    public final TextView tvCall;
    public final TextView tvCheckIn;
    public final TextView tvCheckOut;
    public final TextView tvContactEmail;
    public final TextView tvContactFullname;
    public final TextView tvContactPhone;
    public final TextView tvCountdown;
    public final TextView tvGuestName;
    public final TextView tvHead;
    public final TextView tvHeadMessage;
    public final TextView tvHotelName;
    public final TextView tvHtgThere;
    public final TextView tvIdItinerary;
    public final TextView tvIdOrder;
    public final TextView tvListRequest;
    public final TextView tvLocation;
    public final TextView tvLocationMaps;
    public final TextView tvManageBooking;
    public final TextView tvMessage;
    public final TextView tvNightTotal;
    public final TextView tvRoomTotal;
    public final TextView tvSeeDetail;
    public final TextView tvShowQrcode;
    public final TextView tvStatus;
    public final TextView tvTotalPayment;
    public final TextView tvViewMap;
    // The names the callers read, set from the constructor argument at the same place.
    public TextView btnOrderId;
    public LinearLayout btnHotelInfo;
    public LinearLayout layoutContent;
    public LinearLayout layoutCountdown;
    public TextView requestListText;
    public TextView tvNight;
    public TextView tvOrderId;
    public TextView tvOrderIdLabel;



    /**
     * Takes 51 views in the order of the final fields, and nothing is null-checked. Many
     * neighbours share TextView or LinearLayout, so a swap such as tvCheckIn with tvCheckOut
     * compiles and leaves each name on the other's view.
     */
    public ActivityDetailOrderHotel2Binding(CoordinatorLayout rootView, Button btnPayNow, Button btnReload, ImageView ivBack, ImageView ivBanner, ImageView ivEmpty, ImageView ivLostConnection, ImageView ivMaps, LinearLayout layAda, LinearLayout layAdditionalInformation, LinearLayout layCancelationPolicy, LinearLayout layCheckInInstruction, LinearLayout layContactObtalor, LinearLayout layCountdown, LinearLayout layFooter, LinearLayout layHotel, LinearLayout layHtgThere, LinearLayout layImportantInfo, LinearLayout layLoad, LinearLayout layManageBooking, LinearLayout layTidakAda, RatingBar ratingbar, RecyclerView rvRoomOrder, SwipeRefreshLayout swpReload, TextView tvAddrequest, TextView tvCall, TextView tvCheckIn, TextView tvCheckOut, TextView tvContactEmail, TextView tvContactFullname, TextView tvContactPhone, TextView tvCountdown, TextView tvGuestName, TextView tvHead, TextView tvHeadMessage, TextView tvHotelName, TextView tvHtgThere, TextView tvIdItinerary, TextView tvIdOrder, TextView tvListRequest, TextView tvLocation, TextView tvLocationMaps, TextView tvManageBooking, TextView tvMessage, TextView tvNightTotal, TextView tvRoomTotal, TextView tvSeeDetail, TextView tvShowQrcode, TextView tvStatus, TextView tvTotalPayment, TextView tvViewMap) {
        this.rootView = rootView;
        this.btnPayNow = btnPayNow;
        this.btnReload = btnReload;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.ivEmpty = ivEmpty;
        this.ivLostConnection = ivLostConnection;
        this.ivMaps = ivMaps;
        this.layAda = layAda;
        this.layAdditionalInformation = layAdditionalInformation;
        this.layCancelationPolicy = layCancelationPolicy;
        this.layCheckInInstruction = layCheckInInstruction;
        this.layContactObtalor = layContactObtalor;
        this.layCountdown = layCountdown;
        this.layFooter = layFooter;
        this.layHotel = layHotel;
        this.layHtgThere = layHtgThere;
        this.layImportantInfo = layImportantInfo;
        this.layLoad = layLoad;
        this.layManageBooking = layManageBooking;
        this.layTidakAda = layTidakAda;
        this.ratingbar = ratingbar;
        this.rvRoomOrder = rvRoomOrder;
        this.swpReload = swpReload;
        this.tvAddrequest = tvAddrequest;
        this.tvCall = tvCall;
        this.tvCheckIn = tvCheckIn;
        this.tvCheckOut = tvCheckOut;
        this.tvContactEmail = tvContactEmail;
        this.tvContactFullname = tvContactFullname;
        this.tvContactPhone = tvContactPhone;
        this.tvCountdown = tvCountdown;
        this.tvGuestName = tvGuestName;
        this.tvHead = tvHead;
        this.tvHeadMessage = tvHeadMessage;
        this.tvHotelName = tvHotelName;
        this.tvHtgThere = tvHtgThere;
        this.tvIdItinerary = tvIdItinerary;
        this.tvIdOrder = tvIdOrder;
        this.tvListRequest = tvListRequest;
        this.tvLocation = tvLocation;
        this.tvLocationMaps = tvLocationMaps;
        this.tvManageBooking = tvManageBooking;
        this.tvMessage = tvMessage;
        this.tvNightTotal = tvNightTotal;
        this.tvRoomTotal = tvRoomTotal;
        this.tvSeeDetail = tvSeeDetail;
        this.tvShowQrcode = tvShowQrcode;
        this.tvStatus = tvStatus;
        this.tvTotalPayment = tvTotalPayment;
        this.tvViewMap = tvViewMap;
        // the QR of the order opens from "Show qrcode"; the hotel's card opens the hotel
        btnOrderId = tvShowQrcode;
        // btnHotelInfo is the layHotel container itself, so a listener set through either name
        // lands on the same LinearLayout.
        btnHotelInfo = layHotel;
        // layoutContent is layAda and tvNight is tvNightTotal. Showing, hiding or writing through
        // an alias changes the very view named by its final field.
        layoutContent = layAda;
        layoutCountdown = layCountdown;
        requestListText = tvListRequest;
        tvNight = tvNightTotal;
        // tvOrderId is the tvIdOrder view, while tvOrderIdLabel is the tvIdItinerary view rather
        // than a label for tvIdOrder.
        tvOrderId = tvIdOrder;
        tvOrderIdLabel = tvIdItinerary;
    }

    /**
     * Returns the CoordinatorLayout passed first to the constructor.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
