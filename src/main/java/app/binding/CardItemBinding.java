package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding {

    public final CardView cardView;

    public final ImageView imageView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * variant is accepted but not stored, so it has no effect on the binding.
     */
    public CardItemBinding(CardView cardView, ImageView imageView, TextView subtitleText,
        TextView titleText, int variant) {
        this.cardView = cardView;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /** The photo card: only the card and its image; allIds is the image. */
    public CardItemBinding(CardView cardView, int variant, ImageView imageView) {
        this.cardView = cardView;
        this.imageView = imageView;
        this.subtitleText = null;
        this.titleText = null;
        this.allIds = imageView;
    }

    /** The image of the photo card (set by the three-argument constructor). */
    public ImageView allIds;
}
