package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FormBinding2;

/**
 * Row holder for MultiItemAdapter. The binding's rootView must be a LinearLayout, or the cast
 * throws.
 */
public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final FormBinding2 binding;
    public final MultiItemAdapter adapter;
    public static final int DEFAULT_VIEW_TYPE = 0;

    public LinearViewHolder(MultiItemAdapter adapter, FormBinding2 binding) {
        super((LinearLayout) binding.headerLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
