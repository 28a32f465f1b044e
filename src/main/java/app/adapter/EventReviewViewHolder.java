/*
 * Row holder that EventReviewAdapter creates; its bind step reads item for the row views and
 * adapter for the context that colors and labels each review.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ReviewItemBinding;

public final class EventReviewViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Set to the creating adapter, whose context drives the tint and strings at bind time.
     */
    public final EventReviewAdapter adapter;
    public final ReviewItemBinding item;

    public EventReviewViewHolder(EventReviewAdapter adapter, ReviewItemBinding binding) {
        // itemView is headerLayout, so RecyclerView attaches and recycles that view.
        super(binding.headerLayout);
        this.adapter = adapter;
        this.item = binding;
    }
}
