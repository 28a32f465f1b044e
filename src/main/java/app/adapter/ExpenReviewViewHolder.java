/*
 * Wraps a ReviewItemBinding as a RecyclerView row, using its headerLayout as the item view and
 * keeping the binding and ExpenReviewAdapter for bind code.
 */
package app.adapter;

import app.binding.ReviewItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpenReviewViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final ReviewItemBinding binding;
    public final ExpenReviewAdapter adapter;

    public ExpenReviewViewHolder(ExpenReviewAdapter reviewAdapter4, ReviewItemBinding reviewItemBinding) {
        super(reviewItemBinding.headerLayout);
        this.adapter = reviewAdapter4;
        this.binding = reviewItemBinding;
    }
}
