package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one review row, rooted at a LinearLayout. The binding does no lookup of its
 * own. Each field is exactly the reference passed to the constructor, so a null argument stays
 * null in the field.
 */
public final class ReviewItemBinding {
  public final LinearLayout rootView;
  public final ImageView ivBackMerchEvent;
  public final ImageView ivCircle;
  public final CircleImageView ivPromoPlaceImage;
  public final LinearLayout layoutRupiah;
  public final RatingBar ratingBar;
  public final TextView tvDescPromoPlace;
  public final TextView tvHit10;
  public final TextView tvItem;
  public final TextView tvPlacement;
  public final TextView tvPromoLabel;
  public final TextView tvViewer;

  public ReviewItemBinding(LinearLayout rootView, ImageView ivBackMerchEvent, ImageView ivCircle,
      CircleImageView ivPromoPlaceImage, LinearLayout layoutRupiah, RatingBar ratingBar,
      TextView tvDescPromoPlace, TextView tvHit10, TextView tvItem, TextView tvPlacement,
      TextView tvPromoLabel, TextView tvViewer, int variant) {
    this.rootView = rootView;
    this.ivBackMerchEvent = ivBackMerchEvent;
    this.ivCircle = ivCircle;
    this.ivPromoPlaceImage = ivPromoPlaceImage;
    this.layoutRupiah = layoutRupiah;
    this.ratingBar = ratingBar;
    this.tvDescPromoPlace = tvDescPromoPlace;
    this.tvHit10 = tvHit10;
    this.tvItem = tvItem;
    this.tvPlacement = tvPlacement;
    this.tvPromoLabel = tvPromoLabel;
    this.tvViewer = tvViewer;
  }
}
