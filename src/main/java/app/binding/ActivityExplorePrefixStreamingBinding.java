/*
 * Holds typed references to the explore streaming list layout. It covers a toolbar, a nested
 * scroll view with content and container layouts, a loading shimmer, empty and error layouts with
 * a title and message, a recycler view and a load-more progress. inflate builds the layout with no
 * parent and passes its root to the private constructor. The constructor casts the root to
 * LinearLayout and fills each field from c_2.i with a layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

/** Views of activity_explore_prefix_streaming. */
public final class ActivityExplorePrefixStreamingBinding {
    public final LinearLayout rootView;
    public final View ivBack;
    public final TextView tvToolbarTitle;
    public final NestedScrollView scrollView;
    public final View shimmerLoading;
    public final View contentLayout;
    public final View containerLayout;
    public final View emptyLayout;
    public final View errorLayout;
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final RecyclerView recyclerView;
    public final View loadMoreProgress;

    /**
     * Throws ClassCastException if scroll_view is not a NestedScrollView, recycler_view is not a
     * RecyclerView, or either error text is not a TextView.
     */
    private ActivityExplorePrefixStreamingBinding(View root) {
        rootView = (LinearLayout) root;
        ivBack = c_2.i(R.id.iv_back, root);
        tvToolbarTitle = (TextView) c_2.i(R.id.tv_toolbar_title, root);
        scrollView = (NestedScrollView) c_2.i(R.id.scroll_view, root);
        shimmerLoading = c_2.i(R.id.shimmer_loading, root);
        contentLayout = c_2.i(R.id.content_layout, root);
        containerLayout = c_2.i(R.id.container_layout, root);
        emptyLayout = c_2.i(R.id.empty_layout, root);
        errorLayout = c_2.i(R.id.error_layout, root);
        errorTitle = (TextView) c_2.i(R.id.error_title, root);
        errorMessage = (TextView) c_2.i(R.id.error_message, root);
        recyclerView = (RecyclerView) c_2.i(R.id.recycler_view, root);
        loadMoreProgress = c_2.i(R.id.load_more_progress, root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityExplorePrefixStreamingBinding inflate(LayoutInflater inflater) {
        return new ActivityExplorePrefixStreamingBinding(inflater.inflate(R.layout.activity_explore_prefix_streaming, null, false));
    }
}
