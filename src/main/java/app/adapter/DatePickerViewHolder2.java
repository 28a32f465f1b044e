package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class DatePickerViewHolder2 extends RecyclerView.ViewHolder {

    public final app.binding.SevenViewBinding binding;

    /**
     * Keeps the binding so the row can reach its child views later.
     */
    public DatePickerViewHolder2(app.binding.SevenViewBinding binding) {
        super(binding.a());
        this.binding = binding;
    }
}
