/*
 * Applies a sort choice when its row is tapped. The row's position becomes the adapter's
 * selection, every row is redrawn, and the option's id and slug are written into two views owned
 * by the adapter.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.model.ModelSort;

public final class SortClickListener implements View.OnClickListener {
    public final SortRadioButtonViewHolder holder;
    public final ModelSort sort;

    public SortClickListener(SortRadioButtonViewHolder bindingViewHolder3, ModelSort modelSort) {
        this.holder = bindingViewHolder3;
        this.sort = modelSort;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onClick(View view) {
        // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) once the row is no longer in
        // the adapter.
        this.holder.adapter.selectedPosition = this.holder.getAdapterPosition();
        this.holder.adapter.notifyDataSetChanged();
        TextView selectedIdText = this.holder.adapter.countView;
        selectedIdText.setText(this.sort.getId());
        // Concatenating with "" turns a null slug into the text "null".
        this.holder.adapter.labelView.setText("" + this.sort.getSlug());
    }
}
