/*
 * Holds one MultiItemAdapter row, using the binding's headerLayout, cast to LinearLayout, as the
 * item view.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NineViewBinding;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final NineViewBinding binding;
    public final MultiItemAdapter adapter;
    public static final int DEFAULT_VIEW_TYPE = 0;

    public LinearViewHolder(MultiItemAdapter adapter, NineViewBinding binding) {
        super((LinearLayout) binding.headerLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
