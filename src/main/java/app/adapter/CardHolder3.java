package app.adapter;

import androidx.cardview.widget.CardView;

public final class CardHolder3 extends androidx.recyclerview.widget.l1_2 {
    public static final int TYPE_DEFAULT = 0;
    public final androidx.fragment.app.f_2 binding;

    public CardHolder3(androidx.fragment.app.f_2 itemBinding) {
        super((CardView) itemBinding.o);
        this.binding = itemBinding;
    }
}
