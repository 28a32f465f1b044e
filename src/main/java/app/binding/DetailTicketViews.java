/*
 * Ties the views of activity_detail_ticket_expen to typed fields. inflate inflates the layout and
 * hands the root to bind. bind runs c_2.i once per required id in a fixed order and casts each
 * result. Only when all thirty-eight results are non-null does it call the private constructor,
 * which copies them into final fields. The first null result ends the lookup and becomes a
 * NullPointerException naming that id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import id.obtalor.android.app.R;

/**
 * Views of R.layout.activity_detail_ticket_expen, looked up the way a generated view binding does.
 */
public final class DetailTicketViews {

    /**
     * rootView and root are two names for the one root view; both are set from the same
     * constructor argument, so they cannot differ.
     */
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout root;

    /**
     * Each of the following fields matches one lookup in bind and one constructor argument, in the
     * same order, so adding a view means changing all three places together.
     */
    public final ImageView ivArrowFirst;
    public final ImageView ivArrowSecond;
    public final ImageView ivCopy;
    public final ImageView ivError;
    public final ImageView ivImage;
    public final ImageView ivMaps;
    public final LinearLayout layBottom;
    public final LinearLayout layContent;
    public final LinearLayout layError;
    public final LinearLayout layExpandFirst;
    public final LinearLayout layExpandSecond;
    public final LinearLayout layExpen;
    public final LinearLayout layHeader;
    public final LinearLayout layLoading;
    public final LinearLayout layMaps;
    public final LinearLayout layPassport;
    public final LinearLayout layQrCode;
    public final LinearLayout layRedeem;
    public final LinearLayout layReservation;
    public final LinearLayout layTnc;
    public final RecyclerView rvTicket;
    public final TextView tvErrorMessage;
    public final TextView tvErrorTitle;
    public final TextView tvGuestEmail;
    public final TextView tvGuestName;
    public final TextView tvGuestPassport;
    public final TextView tvGuestPhone;
    public final TextView tvLocation;
    public final TextView tvLocationDetail;
    /**
     * Declared with its own type, so callers reach its own methods without a cast.
     */
    public final ExpandableTextView tvLocationGuide;
    public final TextView tvOpenDay;
    public final TextView tvOrderId;
    public final TextView tvOrderIdValue;
    public final TextView tvPaymentDetail;
    public final TextView tvReadMore;
    public final TextView tvTicketTitle;
    public final TextView tvTitle;
    public final TextView tvValidPeriod;

    /**
     * Private, so instances come only from bind, and every argument has therefore passed its null
     * check.
     */
    private DetailTicketViews(CoordinatorLayout rootView, ImageView ivArrowFirst, ImageView ivArrowSecond, ImageView ivCopy, ImageView ivError, ImageView ivImage, ImageView ivMaps, LinearLayout layBottom, LinearLayout layContent, LinearLayout layError, LinearLayout layExpandFirst, LinearLayout layExpandSecond, LinearLayout layExpen, LinearLayout layHeader, LinearLayout layLoading, LinearLayout layMaps, LinearLayout layPassport, LinearLayout layQrCode, LinearLayout layRedeem, LinearLayout layReservation, LinearLayout layTnc, RecyclerView rvTicket, TextView tvErrorMessage, TextView tvErrorTitle, TextView tvGuestEmail, TextView tvGuestName, TextView tvGuestPassport, TextView tvGuestPhone, TextView tvLocation, TextView tvLocationDetail, ExpandableTextView tvLocationGuide, TextView tvOpenDay, TextView tvOrderId, TextView tvOrderIdValue, TextView tvPaymentDetail, TextView tvReadMore, TextView tvTicketTitle, TextView tvTitle, TextView tvValidPeriod) {
        this.rootView = rootView;
        this.root = rootView;
        this.ivArrowFirst = ivArrowFirst;
        this.ivArrowSecond = ivArrowSecond;
        this.ivCopy = ivCopy;
        this.ivError = ivError;
        this.ivImage = ivImage;
        this.ivMaps = ivMaps;
        this.layBottom = layBottom;
        this.layContent = layContent;
        this.layError = layError;
        this.layExpandFirst = layExpandFirst;
        this.layExpandSecond = layExpandSecond;
        this.layExpen = layExpen;
        this.layHeader = layHeader;
        this.layLoading = layLoading;
        this.layMaps = layMaps;
        this.layPassport = layPassport;
        this.layQrCode = layQrCode;
        this.layRedeem = layRedeem;
        this.layReservation = layReservation;
        this.layTnc = layTnc;
        this.rvTicket = rvTicket;
        this.tvErrorMessage = tvErrorMessage;
        this.tvErrorTitle = tvErrorTitle;
        this.tvGuestEmail = tvGuestEmail;
        this.tvGuestName = tvGuestName;
        this.tvGuestPassport = tvGuestPassport;
        this.tvGuestPhone = tvGuestPhone;
        this.tvLocation = tvLocation;
        this.tvLocationDetail = tvLocationDetail;
        this.tvLocationGuide = tvLocationGuide;
        this.tvOpenDay = tvOpenDay;
        this.tvOrderId = tvOrderId;
        this.tvOrderIdValue = tvOrderIdValue;
        this.tvPaymentDetail = tvPaymentDetail;
        this.tvReadMore = tvReadMore;
        this.tvTicketTitle = tvTicketTitle;
        this.tvTitle = tvTitle;
        this.tvValidPeriod = tvValidPeriod;
    }

    /**
     * Returns rootView, the CoordinatorLayout that bind received.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching, so the inflated root
     * gets no layout params from a parent.
     */
    public static DetailTicketViews inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, since the view is then added with
     * parent.addView and a null parent throws there.
     */
    public static DetailTicketViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the layout's root take layout
        // params from parent without being added yet; the add happens below, and only when asked.
        View root = inflater.inflate(R.layout.activity_detail_ticket_expen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached, so the result describes the freshly
        // inflated tree either way.
        return bind(root);
    }

    /**
     * The root must be a CoordinatorLayout, since the final cast here throws ClassCastException
     * otherwise, and every id below must give a non-null result of the matching view type.
     */
    public static DetailTicketViews bind(View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup failed.
        int id;
        // Every null check breaks out of this block to the error path after it, so reaching the
        // return inside means every lookup succeeded.
        missingId:
        {
            // Each step records the id first and looks it up second, so the id is already correct
            // for the error message if the lookup yields null.
            id = R.id.iv_arrow_first;
            // The cast comes before the null check; casting null is allowed, so a missing view
            // reaches the check, while a view of the wrong type throws ClassCastException at once.
            ImageView ivArrowFirst = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            // A null here stops the lookup at the first missing view, so for a layout lacking both
            // iv_copy and tv_title, only iv_copy is reported.
            if (ivArrowFirst == null) {
                break missingId;
            }
            id = R.id.iv_arrow_second;
            ImageView ivArrowSecond = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivArrowSecond == null) {
                break missingId;
            }
            id = R.id.iv_copy;
            ImageView ivCopy = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivCopy == null) {
                break missingId;
            }
            id = R.id.iv_error;
            ImageView ivError = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivError == null) {
                break missingId;
            }
            id = R.id.iv_image;
            ImageView ivImage = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.iv_maps;
            ImageView ivMaps = (ImageView) com.bumptech.glide.c_2.i(id, rootView);
            if (ivMaps == null) {
                break missingId;
            }
            // The fourteen LinearLayout ids follow, from lay_bottom to lay_tnc, each required just
            // like the image views before them.
            id = R.id.lay_bottom;
            LinearLayout layBottom = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layBottom == null) {
                break missingId;
            }
            id = R.id.lay_content;
            LinearLayout layContent = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layContent == null) {
                break missingId;
            }
            id = R.id.lay_error;
            LinearLayout layError = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layError == null) {
                break missingId;
            }
            id = R.id.lay_expand_first;
            LinearLayout layExpandFirst = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layExpandFirst == null) {
                break missingId;
            }
            id = R.id.lay_expand_second;
            LinearLayout layExpandSecond = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layExpandSecond == null) {
                break missingId;
            }
            id = R.id.lay_expen;
            LinearLayout layExpen = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layExpen == null) {
                break missingId;
            }
            id = R.id.lay_header;
            LinearLayout layHeader = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layHeader == null) {
                break missingId;
            }
            id = R.id.lay_loading;
            LinearLayout layLoading = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layLoading == null) {
                break missingId;
            }
            id = R.id.lay_maps;
            LinearLayout layMaps = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layMaps == null) {
                break missingId;
            }
            id = R.id.lay_passport;
            LinearLayout layPassport = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layPassport == null) {
                break missingId;
            }
            id = R.id.lay_qr_code;
            LinearLayout layQrCode = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layQrCode == null) {
                break missingId;
            }
            id = R.id.lay_redeem;
            LinearLayout layRedeem = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layRedeem == null) {
                break missingId;
            }
            id = R.id.lay_reservation;
            LinearLayout layReservation = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layReservation == null) {
                break missingId;
            }
            id = R.id.lay_tnc;
            LinearLayout layTnc = (LinearLayout) com.bumptech.glide.c_2.i(id, rootView);
            if (layTnc == null) {
                break missingId;
            }
            // rv_ticket must be a RecyclerView; no adapter or layout manager is set on it here, so
            // that is left to whoever holds the binding.
            id = R.id.rv_ticket;
            RecyclerView rvTicket = (RecyclerView) com.bumptech.glide.c_2.i(id, rootView);
            if (rvTicket == null) {
                break missingId;
            }
            // The seventeen text ids from tv_error_message to tv_valid_period follow, all
            // required.
            id = R.id.tv_error_message;
            TextView tvErrorMessage = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvErrorMessage == null) {
                break missingId;
            }
            id = R.id.tv_error_title;
            TextView tvErrorTitle = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvErrorTitle == null) {
                break missingId;
            }
            id = R.id.tv_guest_email;
            TextView tvGuestEmail = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvGuestEmail == null) {
                break missingId;
            }
            id = R.id.tv_guest_name;
            TextView tvGuestName = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvGuestName == null) {
                break missingId;
            }
            id = R.id.tv_guest_passport;
            TextView tvGuestPassport = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvGuestPassport == null) {
                break missingId;
            }
            id = R.id.tv_guest_phone;
            TextView tvGuestPhone = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvGuestPhone == null) {
                break missingId;
            }
            id = R.id.tv_location;
            TextView tvLocation = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvLocation == null) {
                break missingId;
            }
            id = R.id.tv_location_detail;
            TextView tvLocationDetail = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvLocationDetail == null) {
                break missingId;
            }
            // This is the only lookup cast to ExpandableTextView, so a layout declaring
            // tv_location_guide as a plain TextView fails the cast here.
            id = R.id.tv_location_guide;
            ExpandableTextView tvLocationGuide = (ExpandableTextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvLocationGuide == null) {
                break missingId;
            }
            id = R.id.tv_open_day;
            TextView tvOpenDay = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvOpenDay == null) {
                break missingId;
            }
            id = R.id.tv_order_id;
            TextView tvOrderId = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvOrderId == null) {
                break missingId;
            }
            id = R.id.tv_order_id_value;
            TextView tvOrderIdValue = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvOrderIdValue == null) {
                break missingId;
            }
            id = R.id.tv_payment_detail;
            TextView tvPaymentDetail = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvPaymentDetail == null) {
                break missingId;
            }
            id = R.id.tv_read_more;
            TextView tvReadMore = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvReadMore == null) {
                break missingId;
            }
            id = R.id.tv_ticket_title;
            TextView tvTicketTitle = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvTicketTitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            // tv_valid_period is the last lookup, and a failure at any earlier step never reaches
            // it.
            id = R.id.tv_valid_period;
            TextView tvValidPeriod = (TextView) com.bumptech.glide.c_2.i(id, rootView);
            if (tvValidPeriod == null) {
                break missingId;
            }
            // All thirty-eight views are non-null at this point; rootView is cast here rather than
            // checked, so a root of another type fails only after every lookup has succeeded.
            return new DetailTicketViews((CoordinatorLayout) rootView, ivArrowFirst, ivArrowSecond, ivCopy, ivError, ivImage, ivMaps, layBottom, layContent, layError, layExpandFirst, layExpandSecond, layExpen, layHeader, layLoading, layMaps, layPassport, layQrCode, layRedeem, layReservation, layTnc, rvTicket, tvErrorMessage, tvErrorTitle, tvGuestEmail, tvGuestName, tvGuestPassport, tvGuestPhone, tvLocation, tvLocationDetail, tvLocationGuide, tvOpenDay, tvOrderId, tvOrderIdValue, tvPaymentDetail, tvReadMore, tvTicketTitle, tvTitle, tvValidPeriod);
        }
        // Reached only through a break. getResourceName turns the stored int back into the
        // resource's full name, so the message names the view instead of a bare number; for an id
        // the root's resources do not know, this call itself throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate see a runtime failure
        // with no throws clause to declare or catch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
