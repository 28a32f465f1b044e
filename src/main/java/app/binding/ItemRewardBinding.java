/*
 * Inflates the reward item card, checks that its banner image and three texts exist, and wraps
 * them together with the CardView root. Besides the named fields, three extra fields point at the
 * same views under the names callers read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

public final class ItemRewardBinding {

    public final ImageView bannerImage;

    public final CardView cardView;

    public final TextView dateText;

    public final TextView pointText;

    public final TextView titleText;

    // The names the callers read, set from the constructor argument at the same place.
    public TextView priceText;
    public TextView statusText;
    public CardView root;

    public ItemRewardBinding(CardView cardView, ImageView bannerImage, TextView dateText,
        TextView pointText, TextView titleText, int variant) {
        this.cardView = cardView;
        this.bannerImage = bannerImage;
        this.dateText = dateText;
        this.pointText = pointText;
        this.titleText = titleText;
        // priceText and dateText are one TextView, as are statusText and pointText, and root and
        // cardView, so text set through one name shows through the other.
        priceText = dateText;
        statusText = pointText;
        root = cardView;
    }

    public static ItemRewardBinding inflate(LayoutInflater inflater, ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_reward, parent, false);

        // Same pattern as the question item: id keeps the id of the first null lookup so the
        // thrown message can name it.
        int id;
        missingId: {
            id = R.id.iv_banner;
            ImageView bannerImage = (ImageView) c_2.i(id, root);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = (TextView) c_2.i(id, root);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView pointText = (TextView) c_2.i(id, root);
            if (pointText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) c_2.i(id, root);
            if (titleText == null) {
                break missingId;
            }

            // The layout's root must be a CardView or this cast throws ClassCastException.
            return new ItemRewardBinding((CardView) root, bannerImage, dateText, pointText,
                    titleText, 1);
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
