package app.adapter;

public final class DatePickerViewHolder2 extends androidx.recyclerview.widget.l1_2 {

    public final com.google.android.material.datepicker.c_2 binding;

    /**
     * Keeps the binding so the row can reach its child views later.
     */
    public DatePickerViewHolder2(com.google.android.material.datepicker.c_2 binding) {
        super(binding.a());
        this.binding = binding;
    }
}
