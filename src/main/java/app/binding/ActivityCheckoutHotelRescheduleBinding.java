/*
 * Holds the views of the hotel reschedule checkout screen: fields for old and new check-in and
 * check-out, prices, a refund total, and contact and guest details. The views arrive through one
 * public constructor in a fixed order and are stored in final fields named after the parameters.
 * layoutContent, tvNewPrice and errorImage are then set to the same objects as layAda,
 * tvPriceNewBooking and ivLostConnection. Nothing is inflated here, so whoever builds the views
 * must call the constructor before any field is read.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of the screen built by CheckoutHotelReschedule (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class ActivityCheckoutHotelRescheduleBinding {

    public final CoordinatorLayout rootView;

    public final TextView btnContinue;
    public final Button btnReload;
    public final ImageView ivBack;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final LinearLayout layAda;
    public final LinearLayout layAddGuest;
    public final LinearLayout layContact;
    public final LinearLayout layContactAll;
    public final LinearLayout layFooter;
    public final LinearLayout layGuest;
    public final LinearLayout layLoad;
    public final LinearLayout layTidakAda;
    public final RatingBar ratingbar;
    public final TextView tvCheckIn;
    public final TextView tvCheckInNew;
    public final TextView tvCheckOut;
    public final TextView tvCheckOutNew;
    public final TextView tvEmailContact;
    public final TextView tvEmailGuest;
    public final TextView tvGuestRequired;
    public final TextView tvHeadMessage;
    public final TextView tvHotelName;
    public final TextView tvLocation;
    public final TextView tvMessage;
    public final TextView tvNameContact;
    public final TextView tvNameGuest;
    public final TextView tvPhoneContact;
    public final TextView tvPhoneGuest;
    public final TextView tvPriceNewBooking;
    public final TextView tvPriceTotal;
    public final TextView tvRefundTotal;
    public final TextView tvTicketListNew;
    public final TextView tvTicketListOld;
    public final TextView tvTotalPrice;
    // The names the callers read, set from the constructor argument at the same place.
    public LinearLayout layoutContent;
    public TextView tvNewPrice;
    public ImageView errorImage;



    /**
     * Positional: 36 views in the order of the fields above, all stored as given, with no null or
     * type check beyond the parameter types. Many neighbours are TextViews, so swapping tvCheckIn
     * and tvCheckInNew, for instance, compiles and binds each name to the other's view.
     */
    public ActivityCheckoutHotelRescheduleBinding(CoordinatorLayout rootView, TextView btnContinue, Button btnReload, ImageView ivBack, ImageView ivEmpty, ImageView ivLostConnection, LinearLayout layAda, LinearLayout layAddGuest, LinearLayout layContact, LinearLayout layContactAll, LinearLayout layFooter, LinearLayout layGuest, LinearLayout layLoad, LinearLayout layTidakAda, RatingBar ratingbar, TextView tvCheckIn, TextView tvCheckInNew, TextView tvCheckOut, TextView tvCheckOutNew, TextView tvEmailContact, TextView tvEmailGuest, TextView tvGuestRequired, TextView tvHeadMessage, TextView tvHotelName, TextView tvLocation, TextView tvMessage, TextView tvNameContact, TextView tvNameGuest, TextView tvPhoneContact, TextView tvPhoneGuest, TextView tvPriceNewBooking, TextView tvPriceTotal, TextView tvRefundTotal, TextView tvTicketListNew, TextView tvTicketListOld, TextView tvTotalPrice) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnReload = btnReload;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivLostConnection = ivLostConnection;
        this.layAda = layAda;
        this.layAddGuest = layAddGuest;
        this.layContact = layContact;
        this.layContactAll = layContactAll;
        this.layFooter = layFooter;
        this.layGuest = layGuest;
        this.layLoad = layLoad;
        this.layTidakAda = layTidakAda;
        this.ratingbar = ratingbar;
        this.tvCheckIn = tvCheckIn;
        this.tvCheckInNew = tvCheckInNew;
        this.tvCheckOut = tvCheckOut;
        this.tvCheckOutNew = tvCheckOutNew;
        this.tvEmailContact = tvEmailContact;
        this.tvEmailGuest = tvEmailGuest;
        this.tvGuestRequired = tvGuestRequired;
        this.tvHeadMessage = tvHeadMessage;
        this.tvHotelName = tvHotelName;
        this.tvLocation = tvLocation;
        this.tvMessage = tvMessage;
        this.tvNameContact = tvNameContact;
        this.tvNameGuest = tvNameGuest;
        this.tvPhoneContact = tvPhoneContact;
        this.tvPhoneGuest = tvPhoneGuest;
        this.tvPriceNewBooking = tvPriceNewBooking;
        this.tvPriceTotal = tvPriceTotal;
        this.tvRefundTotal = tvRefundTotal;
        this.tvTicketListNew = tvTicketListNew;
        this.tvTicketListOld = tvTicketListOld;
        this.tvTotalPrice = tvTotalPrice;
        // Set after all final fields, so the aliases take the arguments' values. errorImage, for
        // example, is ivLostConnection, not ivEmpty, so hiding errorImage hides the
        // lost-connection image.
        layoutContent = layAda;
        tvNewPrice = tvPriceNewBooking;
        errorImage = ivLostConnection;
    }

    /**
     * Returns the CoordinatorLayout given first to the constructor.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
