/*
 * View holder for a MultiItemAdapter row, using the titleLayout of its ItemQuestionBinding as the
 * item view and keeping adapter and binding.
 */
package app.adapter;

import app.binding.ItemQuestionBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class GuestAgeViewHolder extends RecyclerView.ViewHolder {
    public final MultiItemAdapter owner;
    public final ItemQuestionBinding binding;

    public GuestAgeViewHolder(MultiItemAdapter adapter, ItemQuestionBinding b) {
        super(b.titleLayout);
        this.owner = adapter;
        this.binding = b;
    }
}
