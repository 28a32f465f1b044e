/*
 * Row holder for FilterAdapter built on an ItemQuestionBinding. The binding's rootView becomes the
 * item view, and the adapter reference lets row code reach the adapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemQuestionBinding;

public final class NestedViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter parent;
    public final ItemQuestionBinding binding;

    public NestedViewHolder(FilterAdapter filterAdapter, ItemQuestionBinding itemQuestionBinding) {
        super(itemQuestionBinding.rootView);
        this.parent = filterAdapter;
        this.binding = itemQuestionBinding;
    }
}
