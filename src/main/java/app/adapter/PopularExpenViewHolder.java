/*
 * Card row holder for HomeContentAdapter that wraps a TenViewBinding; its root is cast to
 * CardView, so a root of any other view class throws ClassCastException.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TenViewBinding;

public final class PopularExpenViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;

    public final HomeContentAdapter adapter;
    public final TenViewBinding binding;

    public PopularExpenViewHolder(HomeContentAdapter homeContentAdapter, TenViewBinding expandBinding) {
        super((CardView) expandBinding.root);
        this.adapter = homeContentAdapter;
        this.binding = expandBinding;
    }

}
