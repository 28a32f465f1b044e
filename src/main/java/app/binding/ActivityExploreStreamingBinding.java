/*
 * Holds the views of the activity_explore_streaming layout for one inflated tree. inflate builds
 * the tree with no parent, and the private constructor then fills every field once, each from
 * c_2.i with a layout id and that root. Callers read the public final fields and hand getRoot to
 * the screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_explore_streaming. */
public final class ActivityExploreStreamingBinding {
    public final LinearLayout rootView;
    public final View ivBack;
    public final View btnGenre;
    public final View btnSort;
    public final View btnFilter;
    public final NestedScrollView scrollView;
    public final View loadingView;
    public final View resultsView;
    public final View emptyView;
    public final View errorView;
    public final View btnReload;
    public final RecyclerView recyclerView;
    public final View loadMoreView;
    public final View endOfListView;

    /**
     * Only inflate calls this. Root must be a LinearLayout or the first cast throws
     * ClassCastException. The casts on scroll_view and recycler_view let a null pass through
     * unchanged, so those fields hold whatever c_2.i yields.
     */
    private ActivityExploreStreamingBinding(View root) {
        rootView = (LinearLayout) root;
        ivBack = c_2.i(R.id.iv_back, root);
        btnGenre = c_2.i(R.id.btn_genre, root);
        btnSort = c_2.i(R.id.btn_sort, root);
        btnFilter = c_2.i(R.id.btn_filter, root);
        scrollView = (NestedScrollView) c_2.i(R.id.scroll_view, root);
        loadingView = c_2.i(R.id.loading_view, root);
        resultsView = c_2.i(R.id.results_view, root);
        emptyView = c_2.i(R.id.empty_view, root);
        errorView = c_2.i(R.id.error_view, root);
        btnReload = c_2.i(R.id.btn_reload, root);
        recyclerView = (RecyclerView) c_2.i(R.id.recycler_view, root);
        loadMoreView = c_2.i(R.id.load_more_view, root);
        endOfListView = c_2.i(R.id.end_of_list_view, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityExploreStreamingBinding inflate(LayoutInflater inflater) {
        // With a null parent the tree comes back unattached, and the layout attributes on its top
        // view have no parent to be turned into layout params.
        return new ActivityExploreStreamingBinding(inflater.inflate(R.layout.activity_explore_streaming, null, false));
    }
}
