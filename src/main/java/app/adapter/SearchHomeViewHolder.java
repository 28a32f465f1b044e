/*
 * Caches the banner image and the title, location, date, normal price and final price text views
 * of one home search row, so an adapter can fill them directly when binding.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.obtalor.android.app.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each view is looked up once when the row is built; findViewById gives null for any id absent
 * from the item layout.
 */
public final class SearchHomeViewHolder extends RecyclerView.ViewHolder {

    public final ImageView banner;

    public final TextView title;

    public final TextView location;

    public final TextView date;

    public final TextView priceNormal;

    public final TextView priceFinal;

    public SearchHomeViewHolder(View itemView) {
        super(itemView);
        // Each lookup is cast to the widget type it is stored as, so an id that points at a
        // different kind of view throws ClassCastException here.
        ImageView img_finish = (ImageView)itemView.findViewById(R.id.iv_banner);
        this.banner = img_finish;
        TextView titleView = (TextView)itemView.findViewById(R.id.tv_title);
        this.title = titleView;
        TextView locationView = (TextView)itemView.findViewById(R.id.tv_location);
        this.location = locationView;
        TextView dateView = (TextView)itemView.findViewById(R.id.tv_date);
        this.date = dateView;
        // The two price views use the same tv_price_normal and tv_price_final ids that
        // SearchExpenViewHolder looks up.
        TextView priceNormalView = (TextView)itemView.findViewById(R.id.tv_price_normal);
        this.priceNormal = priceNormalView;
        TextView priceFinalView = (TextView)itemView.findViewById(R.id.tv_price_final);
        this.priceFinal = priceFinalView;
    }
}
