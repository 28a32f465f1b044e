package promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

/**
 * Row of the promo list (list_promo_info): the promo's title and image.
 */
public final class PromoViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_FLAG = 0;
    public final TextView title;
    public final ImageView image;

    public PromoViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.tv_title);
        this.image = (ImageView) itemView.findViewById(R.id.iv_img);
    }
}
