/*
 * Row holder for a rating item binding; it uses the binding's root as the item view and keeps the
 * MultiTypeAdapter that created it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RatingItemBinding;

public final class ItemBindingHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final RatingItemBinding binding;
	public static final int DEFAULT_VALUE = 0;

    public ItemBindingHolder(MultiTypeAdapter owner, RatingItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
