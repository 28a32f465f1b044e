// Stand-in for CarouselView's click callback (com.synnapps:carouselview): no registry serves it.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
