/*
 * Holds references to the views of a hotel payment screen so callers use fields instead of looking
 * views up. The constructor stores every argument in a final field of the same name and then
 * copies five of them into non-final names that callers read. Nothing here creates, finds or
 * checks a view; a null argument stays null under both of its names. getRoot returns the
 * coordinator root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the screen built by PaymentMethodHotel (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class HotelPaymentBinding {

    /**
     * The root of the screen, returned by getRoot and also copied into rootLayout.
     */
    public final CoordinatorLayout rootView;

    public final LinearLayout baseCardview;
    public final Button btnPayNow;
    public final Button btnReload;
    public final ImageView ivBack;
    public final ImageView ivBanner;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final ImageView ivPaymentSelected;
    public final LinearLayout layAda;
    public final LinearLayout layAddVoucher;
    public final LinearLayout layChoosePayment;
    public final LinearLayout layFooter;
    public final LinearLayout layHiddenView;
    public final LinearLayout layLoad;
    public final LinearLayout layTidakAda;
    public final LinearLayout layTotalPrice;
    public final RecyclerView rvOrderTicket;
    public final NestedScrollView scrollView;
    public final TextView tvCheckIn;
    public final TextView tvCheckOut;
    public final TextView tvChoosePayment;
    public final TextView tvCountdown;
    public final TextView tvEmailGuest;
    public final TextView tvFee;
    public final TextView tvHeadMessage;
    public final TextView tvMessage;
    public final TextView tvNameGuest;
    public final TextView tvNamePaymentSelected;
    public final TextView tvPhoneGuest;
    public final TextView tvPriceTotal;
    public final TextView tvRoomInfo;
    public final TextView tvShowDetail;
    public final TextView tvShowLess;
    public final TextView tvTitleHotel;
    /**
     * The only WebView argument; it has no second name.
     */
    public final WebView webView;
    // The names the callers read, set from the constructor argument at the same place.
    public TextView countdownText;
    public TextView feeText;
    /**
     * Holds layAda, the same view as the final field.
     */
    public LinearLayout layoutContent;
    public CoordinatorLayout rootLayout;
    /**
     * Typed TextView because it holds tvShowDetail; tvShowLess has no second name.
     */
    public TextView showDetailButton;



    /**
     * Arguments are matched by position, and many share a type (sixteen TextViews, eight
     * LinearLayouts, five ImageViews, two Buttons), so swapping two of the same type compiles but
     * binds the wrong view.
     */
    public HotelPaymentBinding(CoordinatorLayout rootView, LinearLayout baseCardview, Button btnPayNow, Button btnReload, ImageView ivBack, ImageView ivBanner, ImageView ivEmpty, ImageView ivLostConnection, ImageView ivPaymentSelected, LinearLayout layAda, LinearLayout layAddVoucher, LinearLayout layChoosePayment, LinearLayout layFooter, LinearLayout layHiddenView, LinearLayout layLoad, LinearLayout layTidakAda, LinearLayout layTotalPrice, RecyclerView rvOrderTicket, NestedScrollView scrollView, TextView tvCheckIn, TextView tvCheckOut, TextView tvChoosePayment, TextView tvCountdown, TextView tvEmailGuest, TextView tvFee, TextView tvHeadMessage, TextView tvMessage, TextView tvNameGuest, TextView tvNamePaymentSelected, TextView tvPhoneGuest, TextView tvPriceTotal, TextView tvRoomInfo, TextView tvShowDetail, TextView tvShowLess, TextView tvTitleHotel, WebView webView) {
        this.rootView = rootView;
        this.baseCardview = baseCardview;
        this.btnPayNow = btnPayNow;
        this.btnReload = btnReload;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.ivEmpty = ivEmpty;
        this.ivLostConnection = ivLostConnection;
        this.ivPaymentSelected = ivPaymentSelected;
        this.layAda = layAda;
        this.layAddVoucher = layAddVoucher;
        this.layChoosePayment = layChoosePayment;
        this.layFooter = layFooter;
        this.layHiddenView = layHiddenView;
        this.layLoad = layLoad;
        this.layTidakAda = layTidakAda;
        this.layTotalPrice = layTotalPrice;
        this.rvOrderTicket = rvOrderTicket;
        this.scrollView = scrollView;
        this.tvCheckIn = tvCheckIn;
        this.tvCheckOut = tvCheckOut;
        this.tvChoosePayment = tvChoosePayment;
        this.tvCountdown = tvCountdown;
        this.tvEmailGuest = tvEmailGuest;
        this.tvFee = tvFee;
        this.tvHeadMessage = tvHeadMessage;
        this.tvMessage = tvMessage;
        this.tvNameGuest = tvNameGuest;
        this.tvNamePaymentSelected = tvNamePaymentSelected;
        this.tvPhoneGuest = tvPhoneGuest;
        this.tvPriceTotal = tvPriceTotal;
        this.tvRoomInfo = tvRoomInfo;
        this.tvShowDetail = tvShowDetail;
        this.tvShowLess = tvShowLess;
        this.tvTitleHotel = tvTitleHotel;
        this.webView = webView;
        // Each extra name is set from the constructor argument, so it starts as the same object as
        // its final field.
        countdownText = tvCountdown;
        feeText = tvFee;
        layoutContent = layAda;
        rootLayout = rootView;
        showDetailButton = tvShowDetail;
    }

    /**
     * Returns the final rootView, so it is unaffected if rootLayout is reassigned.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
