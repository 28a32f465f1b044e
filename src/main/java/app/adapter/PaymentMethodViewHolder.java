/*
 * Looks up the logo, title, row container, offline label and image container of a payment method
 * row once, so that binding can reuse them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

/**
 * ViewHolder untuk RecyclerView metode pembayaran.
 */
public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final ImageView logo;
    public final TextView title;
    public final RelativeLayout itemLayout;
    /**
     * Shows the not-available text for methods that are switched off.
     */
    public final TextView offlineLabel;
    public final LinearLayout imageLayout;

    /**
     * Expects the item_metod_bayar row view; an id missing from the given view leaves its field
     * null.
     */
    public PaymentMethodViewHolder(View view) {
        super(view);
        this.logo = (ImageView) view.findViewById(R.id.img_logo);
        this.title = (TextView) view.findViewById(R.id.tv_title);
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.rel_item);
        this.offlineLabel = (TextView) view.findViewById(R.id.tv_offline);
        this.imageLayout = (LinearLayout) view.findViewById(R.id.lay_img);
    }
}
