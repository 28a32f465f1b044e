package app.adapter;

import rows.RowBinding;

/**
 * Row holder for BankFollowingAdapter, rooted at the binding's root view.
 */
public final class RowViewHolder2 extends androidx.recyclerview.widget.l1_2 {
    public final BankFollowingAdapter owner;
    public final RowBinding binding;

    public RowViewHolder2(BankFollowingAdapter adapter, RowBinding b) {
        super(b.getRoot());
        this.owner = adapter;
        this.binding = b;
    }
}
