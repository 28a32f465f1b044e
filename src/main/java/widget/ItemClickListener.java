package widget;

/** Binds the row at a position of a list to its holder. */
public interface ItemClickListener {
    void onBind(ItemViewHolder holder, int position);
}
