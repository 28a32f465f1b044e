/*
 * Holds the views of the payment screen, handed to the constructor already built. Every argument
 * is kept in a public final field named after its layout id, and seven are also repeated in public
 * mutable fields under the names callers read. Both totalPriceText and totalText point at
 * tvPriceTotal, and paymentIconLayout points at layChoosePayment, so writing through either name
 * changes the same view.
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
 * Views of the screen built by PaymentMethod (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class ActivityPaymentMethodBinding {

    public final CoordinatorLayout rootView;

    public final Button btnPayNow;
    public final ImageView ivBack;
    public final ImageView ivEvent;
    public final ImageView ivPaymentSelected;
    public final ImageView ivVoucher;
    public final LinearLayout layAddVoucher;
    public final LinearLayout layChoosePayment;
    /**
     * Has no alias and is reachable only under this name, as are ivEvent, tvVoucherNominal and
     * tvVoucherLabel.
     */
    public final LinearLayout layChoosePaymentDisable;
    public final LinearLayout layVoucher;
    public final RecyclerView rvOrderTicket;
    public final TextView tvAddVoucher;
    public final TextView tvChoosePayment;
    public final TextView tvCountdown;
    public final TextView tvDateEvent;
    public final TextView tvFee;
    public final TextView tvNamePaymentSelected;
    public final TextView tvPriceTotal;
    public final TextView tvTimeEvent;
    public final TextView tvTitleEvent;
    public final TextView tvTypeEvent;
    public final TextView tvVoucherLabel;
    public final TextView tvVoucherNominal;
    public final TextView tvVoucherTitle;
    /**
     * Kept only under its id name; no alias refers to it.
     */
    public final WebView webView;
    // The names the callers read, set from the constructor argument at the same place.
    public TextView countdownText;
    public TextView feeText;
    /**
     * Holds layChoosePayment itself; ivPaymentSelected has no alias.
     */
    public LinearLayout paymentIconLayout;
    public TextView totalPriceText;
    /**
     * The same TextView as totalPriceText, so text set through one shows through the other.
     */
    public TextView totalText;
    public LinearLayout voucherLayout;
    public TextView voucherTitleText;



    /**
     * Stores the arguments as given, with no null checks or copies. The order matters because most
     * parameters share a type, so swapping two TextViews such as tvFee and tvPriceTotal still
     * compiles.
     */
    public ActivityPaymentMethodBinding(CoordinatorLayout rootView, Button btnPayNow, ImageView ivBack, ImageView ivEvent, ImageView ivPaymentSelected, ImageView ivVoucher, LinearLayout layAddVoucher, LinearLayout layChoosePayment, LinearLayout layChoosePaymentDisable, LinearLayout layVoucher, RecyclerView rvOrderTicket, TextView tvAddVoucher, TextView tvChoosePayment, TextView tvCountdown, TextView tvDateEvent, TextView tvFee, TextView tvNamePaymentSelected, TextView tvPriceTotal, TextView tvTimeEvent, TextView tvTitleEvent, TextView tvTypeEvent, TextView tvVoucherLabel, TextView tvVoucherNominal, TextView tvVoucherTitle, WebView webView) {
        this.rootView = rootView;
        this.btnPayNow = btnPayNow;
        this.ivBack = ivBack;
        this.ivEvent = ivEvent;
        this.ivPaymentSelected = ivPaymentSelected;
        this.ivVoucher = ivVoucher;
        this.layAddVoucher = layAddVoucher;
        this.layChoosePayment = layChoosePayment;
        this.layChoosePaymentDisable = layChoosePaymentDisable;
        this.layVoucher = layVoucher;
        this.rvOrderTicket = rvOrderTicket;
        this.tvAddVoucher = tvAddVoucher;
        this.tvChoosePayment = tvChoosePayment;
        this.tvCountdown = tvCountdown;
        this.tvDateEvent = tvDateEvent;
        this.tvFee = tvFee;
        this.tvNamePaymentSelected = tvNamePaymentSelected;
        this.tvPriceTotal = tvPriceTotal;
        this.tvTimeEvent = tvTimeEvent;
        this.tvTitleEvent = tvTitleEvent;
        this.tvTypeEvent = tvTypeEvent;
        this.tvVoucherLabel = tvVoucherLabel;
        this.tvVoucherNominal = tvVoucherNominal;
        this.tvVoucherTitle = tvVoucherTitle;
        this.webView = webView;
        // The aliases take arguments already stored above, so each starts on the same object as
        // its id-named field. They can later be reassigned without affecting the final fields.
        countdownText = tvCountdown;
        feeText = tvFee;
        paymentIconLayout = layChoosePayment;
        totalPriceText = tvPriceTotal;
        totalText = tvPriceTotal;
        voucherLayout = layVoucher;
        voucherTitleText = tvVoucherTitle;
    }

    /**
     * Returns the final rootView, the first constructor argument.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
