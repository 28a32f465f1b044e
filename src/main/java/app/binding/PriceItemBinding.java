/*
 * Holds a price row's root LinearLayout, one image and three texts, and copies each into one or
 * two non-final alias fields. root and rootLayout both refer to rootView.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PriceItemBinding {
  public final LinearLayout rootView;
  public final ImageView ivBackImage;
  public final TextView tvDescProvider;
  public final TextView tvProvider;
  public final TextView tvRupiah;
  // The names the callers read, set from the constructor argument at the same place.
  public LinearLayout root;
  public LinearLayout rootLayout;
  public ImageView iconView;
  public TextView priceText;
  public TextView subtitleText;
  public TextView titleText;



  public PriceItemBinding(LinearLayout rootView, ImageView ivBackImage, TextView tvDescProvider,
      TextView tvProvider, TextView tvRupiah, int variant) {
    this.rootView = rootView;
    this.ivBackImage = ivBackImage;
    this.tvDescProvider = tvDescProvider;
    this.tvProvider = tvProvider;
    this.tvRupiah = tvRupiah;
    root = rootView;
    rootLayout = rootView;
    iconView = ivBackImage;
    // The aliases follow constructor position, not name: priceText is tvDescProvider, subtitleText
    // is tvProvider and titleText is tvRupiah.
    priceText = tvDescProvider;
    subtitleText = tvProvider;
    titleText = tvRupiah;
  }
}
