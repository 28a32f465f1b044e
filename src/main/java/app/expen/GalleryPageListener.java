package app.expen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;

/**
 * Pages the partner gallery: when the list can scroll no further down, the next page is loaded
 * (once, until its reply moves page on) while pages remain; after the last page the end text shows.
 */
public final class GalleryPageListener extends RecyclerView.OnScrollListener {
    public final GalleryExpenFragment fragment;
    private int requestedPage;

    public GalleryPageListener(GalleryExpenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || recyclerView.canScrollVertically(1)) {
            return;
        }
        if (fragment.page <= fragment.lastPage) {
            if (requestedPage != fragment.page) {
                requestedPage = fragment.page;
                fragment.loadGallery(((PartnerProfileExpenNew) fragment.requireActivity()).merchantId);
            }
        } else {
            fragment.binding.endText.setVisibility(View.VISIBLE);
            fragment.binding.loadProgress.setVisibility(View.GONE);
        }
    }
}
