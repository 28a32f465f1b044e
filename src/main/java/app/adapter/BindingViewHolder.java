/*
 * RecyclerView row holder that keeps its MultiViewAdapter and the ProfileBinding whose root view
 * becomes the row's item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final ProfileBinding binding;

    public BindingViewHolder(MultiViewAdapter adapter, ProfileBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
