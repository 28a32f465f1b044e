package app.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item view is the binding's b field cast to FrameLayout. The holder also keeps the owning
 * MultiViewAdapter2.
 */
public final class FrameItemHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter2 adapter;
    /** The binding that references the item view */
    public final i.h_2 binding;

    public FrameItemHolder(MultiViewAdapter2 adapter, i.h_2 binding) {
        super((FrameLayout) binding.b);
        this.adapter = adapter;
        this.binding = binding;
    }
}
