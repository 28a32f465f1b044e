/*
 * Loads the next page of a photo grid when the grid's last position becomes visible, or shows the
 * end text once the fragment's page passes totalPages. All paging state lives in the fragment, and
 * the listener keeps only its constructor arguments. A new instance is created per fragment.
 */
package app.expen;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.ui.expen.AllPhotosExpen;

/**
 * Mode 0 casts the fragment to CustomerPhotosFragment and any other mode casts it to
 * AllPhotosFragment. The fragment passed in must match the mode or the cast throws. Both branches
 * otherwise behave the same.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final Fragment fragment;
    public final GridLayoutManager layoutManager;

    public PaginationScrollListener(Fragment fragment, GridLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    // Loads the next page once the last item of the grid is visible
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (mode) {
            case 0:
                {
                    final GridLayoutManager layoutManager = this.layoutManager;
                    int totalItemCount = layoutManager.getItemCount();
                    // findLastVisibleItemPosition gives -1 when nothing is laid out, and an empty
                    // adapter makes totalItemCount - 1 also -1. An empty grid therefore counts as
                    // scrolled to the end.
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    final CustomerPhotosFragment fragment = (CustomerPhotosFragment) this.fragment;
                    // The test is exact equality. With 12 items, a load starts only when position
                    // 11 is the last visible one.
                    if (!fragment.loading && lastVisibleItem == totalItemCount - 1) {
                        fragment.loading = true;
                        // With totalPages 3, pages 1 to 3 are requested and page 4 shows the end
                        // text instead.
                        if (fragment.page <= fragment.totalPages) {
                            fragment.loadPhotos(((AllPhotosExpen) fragment.requireActivity()).expenId);
                        } else {
                            // The progress bar is set to GONE here, not INVISIBLE, so it takes no
                            // space under the end text.
                            fragment.binding.endText.setVisibility(View.VISIBLE);
                            fragment.binding.loadProgress.setVisibility(View.GONE);
                        }
                        // loadPhotos only queues a request and returns, so the flag is already
                        // false again when this call ends.
                        fragment.loading = false;
                    }
                    return;
                }
            default:
                {
                    final GridLayoutManager layoutManager = this.layoutManager;
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    final AllPhotosFragment fragment = (AllPhotosFragment) this.fragment;
                    if (!fragment.loading && lastVisibleItem == totalItemCount - 1) {
                        fragment.loading = true;
                        if (fragment.page <= fragment.totalPages) {
                            fragment.loadPhotos(((AllPhotosExpen) fragment.requireActivity()).expenId);
                        } else {
                            fragment.binding.endText.setVisibility(View.VISIBLE);
                            fragment.binding.loadProgress.setVisibility(View.GONE);
                        }
                        fragment.loading = false;
                    }
                    return;
                }
        }
    }
}
