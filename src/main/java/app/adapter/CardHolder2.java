package app.adapter;

import androidx.cardview.widget.CardView;

import app.cards.CardItemBinding;

/**
 * Row holder whose item view is the card view, keeping adapter and binding.
 */
public final class CardHolder2 extends androidx.recyclerview.widget.l1_2 {

    public final HomeContentAdapter adapter;

    public final CardItemBinding binding;

    public CardHolder2(HomeContentAdapter adapter, CardItemBinding binding) {
        super((CardView) binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
