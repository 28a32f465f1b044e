package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardHolder3 extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final app.binding.f_2 binding;

    public CardHolder3(app.binding.f_2 itemBinding) {
        super((CardView) itemBinding.o);
        this.binding = itemBinding;
    }
}
