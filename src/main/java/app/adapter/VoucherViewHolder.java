package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Voucher row holder. The item view passed to the superclass is itemBinding.a().
 */
public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    public final VoucherAdapter adapter;
    public final app.binding.c_2 binding;

    public VoucherViewHolder(VoucherAdapter voucherAdapter, app.binding.c_2 itemBinding) {
        super(itemBinding.a());
        this.adapter = voucherAdapter;
        this.binding = itemBinding;
    }
}
