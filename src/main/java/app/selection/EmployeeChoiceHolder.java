package app.selection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowImageTextBinding;

/** Row of the single-choice employee list (item_employee): the name and the check shown on the chosen row. */
public final class EmployeeChoiceHolder extends RecyclerView.ViewHolder {
    public final View checkIcon;
    public final TextView nameText;
    public final EmployeeChoiceAdapter adapter;

    public EmployeeChoiceHolder(RowImageTextBinding binding, EmployeeChoiceAdapter adapter) {
        super(binding.layoutRoot);
        this.checkIcon = binding.imageView;
        this.nameText = binding.textView;
        this.adapter = adapter;
    }
}
