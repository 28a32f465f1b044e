package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import common.ActionCallback;

public final class DatePickerHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final app.binding.SevenViewBinding binding;
    public final ActionCallback adapter;

    public DatePickerHolder(app.binding.SevenViewBinding itemBinding, ActionCallback actionCallback) {
        super(itemBinding.b());
        this.binding = itemBinding;
        this.adapter = actionCallback;
    }
}
