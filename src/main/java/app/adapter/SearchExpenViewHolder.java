/*
 * Row holder that resolves its nine child views from the item view once, in the constructor, so
 * binding a row reuses them instead of searching the view tree each time.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

public final class SearchExpenViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvTitle;
    public final TextView tvLocation;
    public final TextView tvPriceNormal;
    public final TextView tvPriceFinal;
    public final TextView tvMerchantName;
    public final ImageView ivBanner;
    public final ImageView ivMerchant;
    public final LinearLayout layContent;
    public final LinearLayout layMerchant;

    public SearchExpenViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks an ID, and that field then stays null; a
        // view found under an ID must be of the declared widget type or the cast throws
        // ClassCastException.
        this.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        this.tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
        this.tvPriceNormal = (TextView) itemView.findViewById(R.id.tv_price_normal);
        this.tvPriceFinal = (TextView) itemView.findViewById(R.id.tv_price_final);
        this.tvMerchantName = (TextView) itemView.findViewById(R.id.tv_name_merchant);
        this.ivBanner = (ImageView) itemView.findViewById(R.id.iv_banner);
        this.ivMerchant = (ImageView) itemView.findViewById(R.id.iv_merchant);
        // Both containers must be LinearLayouts in the inflated layout for these casts to succeed.
        this.layContent = (LinearLayout) itemView.findViewById(R.id.lay_content);
        this.layMerchant = (LinearLayout) itemView.findViewById(R.id.lay_merchant);
    }
}
