/*
 * Row holder for AnswerListAdapter that keeps the adapter and a FilterItemBinding, using the
 * binding's root as the item view; VIEW_TYPE is fixed at 0.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.FilterItemBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public final AnswerListAdapter owner;
    public final FilterItemBinding binding;

    public TextViewHolder(AnswerListAdapter owner, FilterItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }
}
