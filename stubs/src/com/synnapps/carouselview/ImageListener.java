// Stand-in for CarouselView's image callback (com.synnapps:carouselview): no registry serves it.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    /** Fills the page's ImageView for the given position. */
    void setImageForPosition(int position, ImageView imageView);
}
