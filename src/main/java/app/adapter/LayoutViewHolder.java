/*
 * Row holder for MultiItemAdapter built from a NineViewBinding. Whatever state holds, the row root
 * is headerLayout cast to LinearLayout. VIEW_TYPE is the constant 0.
 */
package app.adapter;

import android.widget.LinearLayout;

import app.binding.NineViewBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final MultiItemAdapter owner;

    public final NineViewBinding data;

    static {
        VIEW_TYPE = 0;
    }

    public LayoutViewHolder(MultiItemAdapter owner, NineViewBinding binding) {
        super(binding.state == 2 ? (LinearLayout)binding.headerLayout : (LinearLayout)binding.headerLayout);
        this.owner = owner;
        this.data = binding;
    }
}
