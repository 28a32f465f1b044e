package app.ui;

import com.synnapps.carouselview.ImageClickListener;

/**
 * Carousel image tap of an adapter's row (kind and the adapter are all the caller captures): the
 * caller hands it no image list or screen to open, so a tap does nothing.
 */
public final class ImageClickHandler implements ImageClickListener {
    public final int kind;
    public final Object target;

    public ImageClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(int position) {
    }
}
