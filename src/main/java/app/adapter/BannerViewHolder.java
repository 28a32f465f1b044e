/*
 * Caches a banner row's title text, page-counter text and carousel views, found once by id when
 * the holder is built, so that bind code can reach them without searching again.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synnapps.carouselview.CarouselView;

import id.obtalor.android.app.R;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final CarouselView carousel;
    public final TextView pageCounter;
    public final TextView title;

    public BannerViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.tv_title);
        this.pageCounter = (TextView) view.findViewById(R.id.tv_banner_page);
        this.carousel = (CarouselView) view.findViewById(R.id.carousel_banner);
    }
}
