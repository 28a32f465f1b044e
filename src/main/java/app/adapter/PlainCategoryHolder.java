package app.adapter;

import u1.OrderItemBinding;

/**
 * Holds an order row's binding together with the adapter that created it.
 */
public final class PlainCategoryHolder extends androidx.recyclerview.widget.l1_2 {
   public final OrderListAdapter adapter;
   public final OrderItemBinding binding;

   public PlainCategoryHolder(OrderListAdapter adapter, OrderItemBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
