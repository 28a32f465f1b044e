/*
 * Row holder for MultiViewAdapter that keeps the adapter and its SevenViewBinding for binding row
 * data; VIEW_TYPE is fixed at 0 in the static block.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.SevenViewBinding;

public final class PerformerEventViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter owner;
    public final SevenViewBinding binding;

    public PerformerEventViewHolder(MultiViewAdapter owner, SevenViewBinding binding) {
        super(binding.a());
        this.owner = owner;
        this.binding = binding;
    }

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }
}
