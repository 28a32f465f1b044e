/*
 * Holds the views of the PaymentMethodExpen screen, passed to the constructor already built. Each
 * argument is kept in a final field named after its layout id, and twelve aliases repeat some of
 * them under the names callers read. layTidakAda backs three of those names at once, emptyLayout,
 * errorLayout and retryLayout, so the empty, error and retry states all show and hide one view.
 * errorTitleView and errorMessageView are tvHeadMessage and tvMessage.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the screen built by PaymentMethodExpen (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class ActivityPaymentMethodExpenBinding {

    public final CoordinatorLayout rootView;

    public final Button btnPayNow;
    /**
     * Also exposed as retryButton.
     */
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
    public final LinearLayout layLoad;
    /**
     * The single view behind emptyLayout, errorLayout and retryLayout; changing its visibility
     * through any one of those names changes it for all three.
     */
    public final LinearLayout layTidakAda;
    public final RecyclerView rvOrderTicket;
    public final TextView tvChoosePayment;
    public final TextView tvCountdown;
    public final TextView tvFee;
    public final TextView tvHeadMessage;
    public final TextView tvIsrefund;
    public final TextView tvIsreservation;
    public final TextView tvIsvalidDateVisit;
    public final TextView tvMessage;
    public final TextView tvNamePaymentSelected;
    public final TextView tvPriceTotal;
    public final TextView tvSelectedDate;
    public final TextView tvTicketType;
    /**
     * Has no alias. Like tvIsrefund, tvIsreservation, tvIsvalidDateVisit, tvTicketType,
     * tvTitleVoucher, tvPriceTotal and webView, it is reachable only by its id name.
     */
    public final TextView tvTitleExpen;
    public final TextView tvTitleVoucher;
    public final WebView webView;
    // The names the callers read, set from the constructor argument at the same place.
    public LinearLayout contentLayout;
    public TextView countdownText;
    public LinearLayout emptyLayout;
    public TextView feeText;
    public TextView selectedPaymentName;
    public TextView dateView;
    /**
     * The same object as emptyLayout and retryLayout.
     */
    public LinearLayout errorLayout;
    public TextView errorMessageView;
    public TextView errorTitleView;
    public LinearLayout loadingLayout;
    public Button retryButton;
    public LinearLayout retryLayout;




    /**
     * Keeps each argument as given, with no null check. The many same-typed parameters must arrive
     * in this order, since a swap would compile and bind a field to the wrong view.
     */
    public ActivityPaymentMethodExpenBinding(CoordinatorLayout rootView, Button btnPayNow, Button btnReload, ImageView ivBack, ImageView ivBanner, ImageView ivEmpty, ImageView ivLostConnection, ImageView ivPaymentSelected, LinearLayout layAda, LinearLayout layAddVoucher, LinearLayout layChoosePayment, LinearLayout layFooter, LinearLayout layLoad, LinearLayout layTidakAda, RecyclerView rvOrderTicket, TextView tvChoosePayment, TextView tvCountdown, TextView tvFee, TextView tvHeadMessage, TextView tvIsrefund, TextView tvIsreservation, TextView tvIsvalidDateVisit, TextView tvMessage, TextView tvNamePaymentSelected, TextView tvPriceTotal, TextView tvSelectedDate, TextView tvTicketType, TextView tvTitleExpen, TextView tvTitleVoucher, WebView webView) {
        this.rootView = rootView;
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
        this.layLoad = layLoad;
        this.layTidakAda = layTidakAda;
        this.rvOrderTicket = rvOrderTicket;
        this.tvChoosePayment = tvChoosePayment;
        this.tvCountdown = tvCountdown;
        this.tvFee = tvFee;
        this.tvHeadMessage = tvHeadMessage;
        this.tvIsrefund = tvIsrefund;
        this.tvIsreservation = tvIsreservation;
        this.tvIsvalidDateVisit = tvIsvalidDateVisit;
        this.tvMessage = tvMessage;
        this.tvNamePaymentSelected = tvNamePaymentSelected;
        this.tvPriceTotal = tvPriceTotal;
        this.tvSelectedDate = tvSelectedDate;
        this.tvTicketType = tvTicketType;
        this.tvTitleExpen = tvTitleExpen;
        this.tvTitleVoucher = tvTitleVoucher;
        this.webView = webView;
        // Each alias takes an argument already stored above, so both names start on one object.
        // The aliases are not final, so reassigning one later splits it from its id-named field
        // and from the other aliases of that view.
        contentLayout = layAda;
        countdownText = tvCountdown;
        emptyLayout = layTidakAda;
        feeText = tvFee;
        selectedPaymentName = tvNamePaymentSelected;
        dateView = tvSelectedDate;
        errorLayout = layTidakAda;
        errorMessageView = tvMessage;
        errorTitleView = tvHeadMessage;
        loadingLayout = layLoad;
        retryButton = btnReload;
        retryLayout = layTidakAda;
    }

    /**
     * Returns the final rootView, unaffected by any reassignment of an alias.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
