package widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A one-line list row: shows its item as text. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Object item) {
        ((TextView) itemView).setText(String.valueOf(item));
    }
}
