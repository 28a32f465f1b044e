/*
 * Row holder for AnswerAdapter: it wraps a FilterItemBinding, hands the binding's root to
 * RecyclerView as the item view, and keeps the binding and the owning adapter. viewType is a
 * constant 0.
 */
package app.adapter;

import app.binding.FilterItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AnswerOptionViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final FilterItemBinding binding;
    public final AnswerAdapter owner;

    public AnswerOptionViewHolder(AnswerAdapter owner, FilterItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
