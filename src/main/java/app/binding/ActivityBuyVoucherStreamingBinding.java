/*
 * Holds typed references to the views of the activity_buy_voucher_streaming layout for one screen.
 * inflate builds the layout with no parent and hands its root to the private constructor. The
 * constructor casts that root to LinearLayout and fills each field from c_2.i with a layout id and
 * that root. Callers then read the fields and show getRoot() as the screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_buy_voucher_streaming. */
public final class ActivityBuyVoucherStreamingBinding {
    public final LinearLayout rootView;
    public final View ivBack;
    public final ImageView ivProduct;
    public final TextView tvTitle;
    public final View loadingView;
    public final View emptyView;
    public final RecyclerView rvVoucher;
    public final TextView tvTotal;
    public final TextView btnNext;

    /**
     * Runs once per inflate. The cast throws ClassCastException if the layout's root element is
     * not a LinearLayout.
     */
    private ActivityBuyVoucherStreamingBinding(View root) {
        rootView = (LinearLayout) root;
        ivBack = c_2.i(R.id.iv_back, root);
        ivProduct = (ImageView) c_2.i(R.id.iv_product, root);
        tvTitle = (TextView) c_2.i(R.id.tv_title, root);
        loadingView = c_2.i(R.id.loading_view, root);
        emptyView = c_2.i(R.id.empty_view, root);
        rvVoucher = (RecyclerView) c_2.i(R.id.rv_voucher, root);
        tvTotal = (TextView) c_2.i(R.id.tv_total, root);
        btnNext = (TextView) c_2.i(R.id.btn_next, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBuyVoucherStreamingBinding inflate(LayoutInflater inflater) {
        return new ActivityBuyVoucherStreamingBinding(inflater.inflate(R.layout.activity_buy_voucher_streaming, null, false));
    }
}
