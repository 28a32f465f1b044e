/*
 * Row holder for VoucherAdapter that keeps the adapter and its row binding. The item view comes
 * from the binding, and the adapter's bind code reads both fields.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    public final VoucherAdapter adapter;
    public final app.binding.SevenViewBinding binding;

    public VoucherViewHolder(VoucherAdapter voucherAdapter, app.binding.SevenViewBinding itemBinding) {
        super(itemBinding.a());
        this.adapter = voucherAdapter;
        this.binding = itemBinding;
    }
}
