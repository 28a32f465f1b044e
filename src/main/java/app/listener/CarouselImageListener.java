/*
 * Each page the carousel asks for is loaded through Glide, which fetches the URL asynchronously
 * into the given ImageView.
 */
package app.listener;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.synnapps.carouselview.ImageListener;

import java.util.List;

import id.obtalor.android.app.R;

/**
 * Fills a carousel page of an adapter's row with the image URL at that position of images.
 */
public final class CarouselImageListener implements ImageListener {
    public final RecyclerView.Adapter adapter;
    public final List images;
    public final int kind;

    public CarouselImageListener(RecyclerView.Adapter adapter, List images, int kind) {
        this.adapter = adapter;
        this.images = images;
        this.kind = kind;
    }

    @Override
    public void setImageForPosition(int position, ImageView imageView) {
        // CENTER_CROP makes a picture of any aspect ratio cover the whole page.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // images must hold a String for every page index, or the get or the cast throws. The
        // outline colour shows while loading and after a failure.
        Glide.with(imageView.getContext()).load((String) this.images.get(position))
                .apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }
}
