package app.adapter;

import app.binding.CardItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {

    public final MultiViewAdapter2 adapter;

    public final CardItemBinding binding;

    public ItemViewHolder2(MultiViewAdapter2 adapter, CardItemBinding binding) {
        // The row root is the binding's cardView, so that view must not already have a parent.
        super(binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
