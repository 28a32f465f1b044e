package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.l1_2;

import expandbinding.ExpandBinding;

public final class CardViewHolder5 extends l1_2 {
    public static final int TYPE_DEFAULT = 0;

    public final HomeContentAdapter adapter;
    public final ExpandBinding binding;

    /**
     * The binding root is cast to CardView, so the root must be a CardView, or construction throws
     * ClassCastException.
     */
    public CardViewHolder5(HomeContentAdapter homeContentAdapter, ExpandBinding expandBinding) {
        super((CardView) expandBinding.root);
        this.adapter = homeContentAdapter;
        this.binding = expandBinding;
    }

}
