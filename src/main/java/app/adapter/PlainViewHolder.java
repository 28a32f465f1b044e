package app.adapter;

import androidx.recyclerview.widget.l1_2;

import app.binding.RowTextBinding;

/**
 * Holder that keeps no fields; only the root view is retained.
 */
public final class PlainViewHolder
        extends l1_2 {
    public PlainViewHolder(RowTextBinding binding) {
        super(binding.layoutRoot);
    }
}
