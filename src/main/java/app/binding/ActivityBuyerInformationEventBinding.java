/*
 * Holds the views of the buyer information screen for an event booking, passed in ready-made
 * through one public constructor rather than inflated here. The constructor stores each argument
 * in the final field of the same name. It then points emailInput, nameInput and phoneInput at the
 * same objects as tvEmailUserBooking, tvNameUserBooking and tvPhoneUserBooking, so each pair is
 * two names for one view. Callers read fields only after construction and use getRoot() as the
 * screen's content.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the screen built by BuyerInformationEvent (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class ActivityBuyerInformationEventBinding {

    /**
     * Top of the view tree, and the object getRoot() hands out. The constructor stores it as
     * given, with no null check.
     */
    public final CoordinatorLayout rootView;

    public final TextView btnContinue;
    public final Button btnReload;
    public final LinearLayout btnShare;
    public final ImageView ivBack;
    public final ImageView ivBanner;
    public final ImageView ivEditContact;
    public final ImageView ivEmpty;
    public final ImageView ivLostConnection;
    public final LinearLayout layAda;
    public final LinearLayout layAdad;
    public final LinearLayout layAddParticipantBookingEvent;
    public final LinearLayout layContact;
    public final LinearLayout layFooter;
    public final LinearLayout layLoad;
    public final LinearLayout layTidakAda;
    public final RecyclerView rvParticipantBuyInformation;
    public final TextView tvBookingTotalPrice;
    public final TextView tvBookingTypeEvent;
    public final TextView tvDateBookingEvent;
    public final TextView tvEmailUserBooking;
    public final TextView tvHead;
    public final TextView tvHeadMessage;
    public final TextView tvMessage;
    public final TextView tvNameUserBooking;
    public final TextView tvPhoneUserBooking;
    public final TextView tvTicket;
    public final TextView tvTitleTicketEventBooking;
    // The names the callers read, set from the constructor argument at the same place.
    public TextView emailInput;
    public TextView nameInput;
    public TextView phoneInput;


    /**
     * Arguments are matched by position, so the caller must pass all 28 views in exactly this
     * order. Two neighbours of the same type, such as tvHead and tvHeadMessage, still compile if
     * swapped, and each name then holds the other's view. Nulls are stored as given.
     */
    public ActivityBuyerInformationEventBinding(CoordinatorLayout rootView, TextView btnContinue, Button btnReload, LinearLayout btnShare, ImageView ivBack, ImageView ivBanner, ImageView ivEditContact, ImageView ivEmpty, ImageView ivLostConnection, LinearLayout layAda, LinearLayout layAdad, LinearLayout layAddParticipantBookingEvent, LinearLayout layContact, LinearLayout layFooter, LinearLayout layLoad, LinearLayout layTidakAda, RecyclerView rvParticipantBuyInformation, TextView tvBookingTotalPrice, TextView tvBookingTypeEvent, TextView tvDateBookingEvent, TextView tvEmailUserBooking, TextView tvHead, TextView tvHeadMessage, TextView tvMessage, TextView tvNameUserBooking, TextView tvPhoneUserBooking, TextView tvTicket, TextView tvTitleTicketEventBooking) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnReload = btnReload;
        this.btnShare = btnShare;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.ivEditContact = ivEditContact;
        this.ivEmpty = ivEmpty;
        this.ivLostConnection = ivLostConnection;
        this.layAda = layAda;
        this.layAdad = layAdad;
        this.layAddParticipantBookingEvent = layAddParticipantBookingEvent;
        this.layContact = layContact;
        this.layFooter = layFooter;
        this.layLoad = layLoad;
        this.layTidakAda = layTidakAda;
        this.rvParticipantBuyInformation = rvParticipantBuyInformation;
        this.tvBookingTotalPrice = tvBookingTotalPrice;
        this.tvBookingTypeEvent = tvBookingTypeEvent;
        this.tvDateBookingEvent = tvDateBookingEvent;
        this.tvEmailUserBooking = tvEmailUserBooking;
        this.tvHead = tvHead;
        this.tvHeadMessage = tvHeadMessage;
        this.tvMessage = tvMessage;
        this.tvNameUserBooking = tvNameUserBooking;
        this.tvPhoneUserBooking = tvPhoneUserBooking;
        this.tvTicket = tvTicket;
        this.tvTitleTicketEventBooking = tvTitleTicketEventBooking;
        // Set last, from the arguments, so each alias starts out as the same object as its final
        // twin. For example, nameInput.setText changes the text shown by tvNameUserBooking.
        emailInput = tvEmailUserBooking;
        nameInput = tvNameUserBooking;
        phoneInput = tvPhoneUserBooking;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
