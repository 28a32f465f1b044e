/*
 * Holds the views of activity_payment_method_streaming for a tree that inflate creates with no
 * parent. The private constructor sets each field once from c_2.i with a layout id and the root.
 * Several fields have names that differ from their ids, such as layoutLoading from lay_load,
 * btnRetry from btn_reload and tvTotalPayment from tv_price_total. The last three fields repeat
 * views already looked up, so no second lookup is made for them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_payment_method_streaming. */
public final class ActivityPaymentMethodStreamingBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final LinearLayout layoutMain;
    public final LinearLayout layoutLoading;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutError;
    public final LinearLayout layoutFooter;
    public final LinearLayout layoutBottom;
    public final Button btnRetry;
    public final TextView tvErrorTitle;
    public final TextView tvErrorMessage;
    public final ImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvNoteRental;
    public final TextView tvCountdown;
    /**
     * Bound to lay_choose_payment; ivSelectedMethod and tvSelectedMethod come from the
     * selected-payment ids.
     */
    public final LinearLayout paymentMethodView;
    public final ImageView ivSelectedMethod;
    public final TextView tvSelectedMethod;
    public final LinearLayout layAddVoucher;
    public final TextView tvFee;
    public final TextView tvTotalPayment;
    public final Button btnPayNow;
    public final WebView webView;
    /** The fee line, under the names its readers use. */
    public final TextView feeText;
    /**
     * Declared TextView and set from tvFee in the constructor, so it is the same object as tvFee
     * and feeText.
     */
    public final TextView layoutSelectedMethod;
    public final TextView countdownText;

    /**
     * Only inflate calls this. Root must be a LinearLayout or the first cast throws, each later
     * cast throws ClassCastException if the view under its id has another type, and a null result
     * passes through.
     */
    private ActivityPaymentMethodStreamingBinding(View root) {
        rootView = (LinearLayout) root;
        ivBack = (ImageView) c_2.i(R.id.iv_back, root);
        layoutMain = (LinearLayout) c_2.i(R.id.lay_main, root);
        layoutLoading = (LinearLayout) c_2.i(R.id.lay_load, root);
        layoutContent = (LinearLayout) c_2.i(R.id.lay_content, root);
        layoutError = (LinearLayout) c_2.i(R.id.lay_error, root);
        layoutFooter = (LinearLayout) c_2.i(R.id.lay_footer, root);
        layoutBottom = (LinearLayout) c_2.i(R.id.lay_bottom, root);
        btnRetry = (Button) c_2.i(R.id.btn_reload, root);
        tvErrorTitle = (TextView) c_2.i(R.id.tv_head_message, root);
        tvErrorMessage = (TextView) c_2.i(R.id.tv_message, root);
        ivImage = (ImageView) c_2.i(R.id.iv_image, root);
        tvTitle = (TextView) c_2.i(R.id.tv_title, root);
        tvNoteRental = (TextView) c_2.i(R.id.tv_note_rental, root);
        tvCountdown = (TextView) c_2.i(R.id.tv_countdown, root);
        paymentMethodView = (LinearLayout) c_2.i(R.id.lay_choose_payment, root);
        ivSelectedMethod = (ImageView) c_2.i(R.id.iv_payment_selected, root);
        tvSelectedMethod = (TextView) c_2.i(R.id.tv_name_payment_selected, root);
        layAddVoucher = (LinearLayout) c_2.i(R.id.lay_add_voucher, root);
        tvFee = (TextView) c_2.i(R.id.tv_fee, root);
        tvTotalPayment = (TextView) c_2.i(R.id.tv_price_total, root);
        btnPayNow = (Button) c_2.i(R.id.btn_pay_now, root);
        webView = (WebView) c_2.i(R.id.web_view, root);
        // These must follow the assignments of tvFee and tvCountdown, because Java requires a
        // blank final field to be assigned before it is read by its simple name.
        feeText = tvFee;
        layoutSelectedMethod = tvFee;
        countdownText = tvCountdown;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPaymentMethodStreamingBinding inflate(LayoutInflater inflater) {
        // With a null parent, the top view's layout attributes are not turned into layout params
        // and the tree comes back unattached.
        return new ActivityPaymentMethodStreamingBinding(inflater.inflate(R.layout.activity_payment_method_streaming, null, false));
    }
}
