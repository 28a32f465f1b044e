/*
 * Holds a review row's views: a root LinearLayout, three images, a rating layout, a RatingBar and
 * six texts. The constructor stores them in final fields, then copies them into thirteen non-final
 * alias fields, several of which share one view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReviewItemBinding {
  public final LinearLayout rootView;
  public final ImageView ivBackMerchEvent;
  public final ImageView ivCircle;
  public final CircleImageView ivPromoPlaceImage;
  public final LinearLayout layoutRupiah;
  /**
   * The RatingBar has no alias, so this field is the only way to reach it.
   */
  public final RatingBar ratingBar;
  public final TextView tvDescPromoPlace;
  public final TextView tvHit10;
  public final TextView tvItem;
  public final TextView tvPlacement;
  public final TextView tvPromoLabel;
  public final TextView tvViewer;
  // The names the callers read, set from the constructor argument at the same place.
  public ImageView avatarImage;
  public ImageView bannerImage;
  public ImageView iconImage;
  public ImageView voteButton;
  public CircleImageView profileImage;
  public LinearLayout ratingLayout;
  public LinearLayout headerLayout;
  public TextView nameText;
  public TextView dateText;
  public TextView contentText;
  public TextView likesText;
  public TextView commentsText;
  public TextView shareText;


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
    // avatarImage and bannerImage are the same ImageView, as are iconImage and voteButton. An
    // image set through one of a pair shows under the other.
    avatarImage = ivBackMerchEvent;
    bannerImage = ivBackMerchEvent;
    iconImage = ivCircle;
    voteButton = ivCircle;
    profileImage = ivPromoPlaceImage;
    ratingLayout = layoutRupiah;
    // headerLayout is the row's root, not layoutRupiah, which is aliased as ratingLayout.
    headerLayout = rootView;
    nameText = tvDescPromoPlace;
    dateText = tvHit10;
    contentText = tvItem;
    likesText = tvPlacement;
    commentsText = tvPromoLabel;
    shareText = tvViewer;
  }
}
