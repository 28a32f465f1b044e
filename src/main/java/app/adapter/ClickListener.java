package app.adapter;

import androidx.recyclerview.widget.l1_2;

import app.binding.ItemInfoBinding;

/**
 * Keeps an ItemInfoBinding and its MultiItemAdapter, and passes rootLayout to the superclass
 * constructor.
 */
public final class ClickListener extends l1_2 {
    public final ItemInfoBinding binding;
    public final MultiItemAdapter adapter;

    public ClickListener(MultiItemAdapter multiItemAdapter, ItemInfoBinding itemInfoBinding) {
        super(itemInfoBinding.rootLayout);
        this.adapter = multiItemAdapter;
        this.binding = itemInfoBinding;
    }
}
