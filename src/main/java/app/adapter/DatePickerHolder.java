package app.adapter;

public final class DatePickerHolder extends androidx.recyclerview.widget.l1_2 {
    public static final int TYPE_DEFAULT = 0;
    public final com.google.android.material.datepicker.c_2 binding;
    public final ActionCallback adapter;

    public DatePickerHolder(com.google.android.material.datepicker.c_2 itemBinding, ActionCallback actionCallback) {
        super(itemBinding.b());
        this.binding = itemBinding;
        this.adapter = actionCallback;
    }
}
