package app.employee;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowImageTextBinding;

/**
 * Row of an employee list (item_employee): the check image and the name; binding is the same row
 * binding under the name the row's click reads.
 */
public final class EmployeeHolder extends RecyclerView.ViewHolder {
    public final RowImageTextBinding rowImageTextBinding;
    public final RowImageTextBinding binding;

    public EmployeeHolder(RowImageTextBinding rowImageTextBinding) {
        super(rowImageTextBinding.layoutRoot);
        this.rowImageTextBinding = rowImageTextBinding;
        this.binding = rowImageTextBinding;
    }
}
