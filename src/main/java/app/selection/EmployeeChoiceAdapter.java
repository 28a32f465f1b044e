/*
 * Adapter that shows employee names and marks the one chosen row with a check icon.
 * onCreateViewHolder inflates item_employee into a RowImageTextBinding. onBindViewHolder sets the
 * name, shows the check only where position equals selectedPosition, and attaches a click listener
 * that holds the row's holder.
 */
package app.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowImageTextBinding;
import app.employee.EmployeeItem;
import app.event.request.ActivityClickListener;

import id.obtalor.android.app.R;

import java.util.ArrayList;

/**
 * Single-choice employee list: selectedPosition is the chosen row (-1 while none is). A tap on a
 * row goes to ActivityClickListener action 20, which moves the choice.
 */
public final class EmployeeChoiceAdapter extends RecyclerView.Adapter<EmployeeChoiceHolder> {
    public final ArrayList items;
    /**
     * Starts at -1, which matches no row, so every check icon stays hidden until a choice is made.
     */
    public int selectedPosition = -1;

    public EmployeeChoiceAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public EmployeeChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee, parent, false);
        RowImageTextBinding binding = new RowImageTextBinding((LinearLayout) row,
                (ImageView) row.findViewById(R.id.img_select), (TextView) row.findViewById(R.id.tv_name), 0);
        return new EmployeeChoiceHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(EmployeeChoiceHolder holder, int position) {
        holder.nameText.setText(((EmployeeItem) items.get(position)).name);
        // Visibility is set again on every bind, so a recycled row that was checked hides its icon
        // unless it is now the chosen one.
        holder.checkIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ActivityClickListener(20, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
