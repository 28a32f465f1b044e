package app.adapter;

import app.binding.ReviewItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final ReviewItemBinding binding;
    public final ReviewAdapter4 adapter;

    public FilterHolder(ReviewAdapter4 reviewAdapter4, ReviewItemBinding reviewItemBinding) {
        super(reviewItemBinding.headerLayout);
        this.adapter = reviewAdapter4;
        this.binding = reviewItemBinding;
    }
}
