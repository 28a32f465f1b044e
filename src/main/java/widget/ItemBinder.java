package widget;

/** Binds the row at a position of a list to its holder. */
public interface ItemBinder {
    void onBind(ItemViewHolder holder, int position);
}
