package app.adapter;

import app.binding.OrderItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an order row's binding together with the adapter that created it.
 */
public final class MyOrderViewHolder extends RecyclerView.ViewHolder {
   public final OrderListAdapter adapter;
   public final OrderItemBinding binding;
   /** The countdown this row runs for a waiting-payment order, or null. */
   public PaymentCountdownTimer countdownTimer;

   public MyOrderViewHolder(OrderListAdapter adapter, OrderItemBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
