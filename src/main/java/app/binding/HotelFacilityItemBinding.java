/*
 * Binds a hotel facility row: a LinearLayout root with a ConstraintLayout card, a logo ImageView
 * and a name TextView. inflate inflates the row unattached and checks the three children in order.
 * It throws a NullPointerException naming the first missing child. Each constructor also fills
 * non-final alias fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;

public final class HotelFacilityItemBinding {
  public final LinearLayout rootView;
  public final ConstraintLayout cardView7;
  public final ImageView ivLogo;
  public final TextView tvName;
  // The names the callers read, set from the constructor argument at the same place.
  public ConstraintLayout cardLayout;
  public TextView nameText;
  public View rootLayout;
  public ImageView imageView;



  public HotelFacilityItemBinding(LinearLayout rootView, ConstraintLayout cardView7,
      ImageView ivLogo, TextView tvName, int variant) {
    this.rootView = rootView;
    this.cardView7 = cardView7;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    cardLayout = cardView7;
    nameText = tvName;
    rootLayout = rootView;
    imageView = ivLogo;
  }

  public static HotelFacilityItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_facility_hotel, parent, false);
    // Tracks the view being looked up so a missing one can be reported by name.
    int id = R.id.cardView7;
    ConstraintLayout cardView7 = (ConstraintLayout) com.bumptech.glide.c_2.i(R.id.cardView7, root);
    if (cardView7 != null) {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_logo, root);
      if (ivLogo != null) {
        id = R.id.tv_name;
        TextView tvName = (TextView) com.bumptech.glide.c_2.i(R.id.tv_name, root);
        if (tvName != null) {
          // For example, if iv_logo is missing, id was just set to R.id.iv_logo, so the exception
          // message ends with that resource's full name. The root cast throws ClassCastException
          // if the layout's top view is not a LinearLayout.
          return new HotelFacilityItemBinding((LinearLayout) root, cardView7, ivLogo, tvName, 0);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public HotelFacilityItemBinding(ConstraintLayout cardView7, ImageView ivLogo,
      LinearLayout rootView, TextView tvName) {
    this.cardView7 = cardView7;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
    this.tvName = tvName;
    cardLayout = cardView7;
    nameText = tvName;
    // Here rootLayout gets the card, while the five-argument constructor gives it rootView. What
    // rootLayout refers to therefore depends on which constructor built the binding.
    rootLayout = cardView7;
    imageView = ivLogo;
  }
}
