/*
 * Holds a banner row's title text, page text and carousel, looked up once by id from the row view
 * so that binding code can reach them without calling findViewById again.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synnapps.carouselview.CarouselView;

import id.obtalor.android.app.R;

public final class BannerHolder extends RecyclerView.ViewHolder {
	public final TextView titleView;
	public final TextView pageView;
	public final CarouselView carousel;

	public BannerHolder(View view) {
		super(view);
		titleView = view.findViewById(R.id.tv_title);
		pageView = view.findViewById(R.id.tv_banner_page);
		carousel = view.findViewById(R.id.carousel_banner);
	}
}
