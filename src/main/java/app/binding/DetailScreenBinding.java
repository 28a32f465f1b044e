/*
 * Holds the views of four different detail layouts in one object, so a detail screen can keep a
 * single binding type whichever layout was inflated. Each constructor matches one layout, records
 * that layout's number in variant and stores its views in shared fields. Many of these fields are
 * declared as plain View because the same field holds a different widget in each layout. Callers
 * read variant or getRoot, then cast fields to the type their layout supplied. A cast to another
 * layout's type fails at run time with a ClassCastException.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Every field is final, so Java requires each of the four constructors to assign all of them
 * exactly once. A new field must therefore be added to every constructor.
 */
public final class DetailScreenBinding {
  // Tells which of the layouts sharing this class the instance was built from.
  public final int variant;
  /**
   * Typed ViewGroup so that both ConstraintLayout and CoordinatorLayout roots fit; getRoot returns
   * it.
   */
  public final ViewGroup root;
  public final TextView textView1;
  public final Button button;
  public final LinearLayout layout1;
  public final TextView textView2;
  /**
   * view1 is a RelativeLayout in variants 3 and 1, a Button in variant 0 and an ImageView in
   * variant 2, so check variant before casting it.
   */
  public final View view1;
  public final ImageView imageView1;
  public final ImageView imageView2;
  public final ImageView imageView3;
  /**
   * view2 is an ImageView in variants 3, 0 and 2 but a LinearLayoutCompat in variant 1.
   */
  public final View view2;
  public final LinearLayout layout2;
  public final LinearLayout layout3;
  public final LinearLayout layout4;
  public final LinearLayout layout5;
  public final LinearLayout layout6;
  public final LinearLayout layout7;
  /**
   * view3 is a NestedScrollView in variant 3, a Button in variant 0, an ImageView in variant 2 and
   * a HorizontalScrollView in variant 1.
   */
  public final View view3;
  public final RecyclerView recyclerView;
  /**
   * view4 is a SpinKitView in variant 3, a LinearLayout in variants 0 and 2, and a
   * NestedScrollView in variant 1.
   */
  public final View view4;
  public final LinearLayout layout8;
  public final TextView textView3;
  public final TextView textView4;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;
  public final TextView textView8;
  public final TextView textView9;
  /**
   * view5 is a TextView in every variant except 2, where it is a RatingBar.
   */
  public final View view5;
  /**
   * view6 and view7 are TextViews in variant 3 and LinearLayouts in variants 0 and 2. In variant
   * 1, view6 is the SpinKitView and view7 a TextView.
   */
  public final View view6;
  public final View view7;
  /**
   * view8 is a TextView in variants 3 and 1, a WebView in variant 0 and a LinearLayout in variant
   * 2.
   */
  public final View view8;

  /**
   * Builds variant 3. It is the only constructor whose root is a ConstraintLayout rather than a
   * CoordinatorLayout.
   */
  public DetailScreenBinding(ConstraintLayout root, TextView textView1, Button button,
      LinearLayout layout1, TextView textView2, RelativeLayout view1, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView view2, LinearLayout layout2,
      LinearLayout layout3, LinearLayout layout4, LinearLayout layout5, LinearLayout layout6,
      LinearLayout layout7, NestedScrollView view3, RecyclerView recyclerView, SpinKitView view4,
      LinearLayout layout8, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView view5, TextView view6, TextView view7, TextView view8) {
    variant = 3;
    this.root = root;
    this.textView1 = textView1;
    this.button = button;
    this.layout1 = layout1;
    this.textView2 = textView2;
    this.view1 = view1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.view2 = view2;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.view3 = view3;
    this.recyclerView = recyclerView;
    this.view4 = view4;
    this.layout8 = layout8;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Returns the root as the ViewGroup it was passed in as: a CoordinatorLayout for variants 0, 1
   * and 2, a ConstraintLayout for variant 3. Any variant other than 0 or 1 falls to the default
   * branch.
   */
  public final ViewGroup getRoot() {
    int variant = this.variant;
    ViewGroup root = this.root;
    switch (variant) {
      case 0:
        // These casts only narrow the static type inside the switch. The method still returns
        // ViewGroup, so a caller that needs a CoordinatorLayout must cast the result again.
        return (CoordinatorLayout) root;
      case 1:
        return (CoordinatorLayout) root;
      default:
        return root;
    }
  }

  /**
   * Builds variant 0. Parameter order differs between constructors: textView1 is the fourth
   * argument here but the second in the variant 3 constructor. Arguments of matching types can
   * therefore be swapped without a compile error.
   */
  public DetailScreenBinding(CoordinatorLayout root, Button button, Button view1,
      TextView textView1, Button view3, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView view2, LinearLayout layout1, LinearLayout layout2,
      LinearLayout layout3, LinearLayout layout4, LinearLayout layout5, LinearLayout layout6,
      LinearLayout layout7, LinearLayout layout8, LinearLayout view4, LinearLayout view6,
      RecyclerView recyclerView, LinearLayout view7, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView view5, WebView view8) {
    variant = 0;
    this.root = root;
    this.button = button;
    this.view1 = view1;
    this.textView1 = textView1;
    this.view3 = view3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.view2 = view2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.view4 = view4;
    this.view6 = view6;
    this.recyclerView = recyclerView;
    this.view7 = view7;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view5 = view5;
    this.view8 = view8;
  }

  /**
   * Builds variant 2, in which view1, view2 and view3 are all ImageViews and view5 is a RatingBar.
   * Here textView9 is the last argument, after view8.
   */
  public DetailScreenBinding(CoordinatorLayout root, Button button, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView view2, ImageView view1,
      ImageView view3, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
      LinearLayout layout4, LinearLayout layout5, LinearLayout layout6, LinearLayout layout7,
      LinearLayout layout8, LinearLayout view4, LinearLayout view6, RatingBar view5,
      RecyclerView recyclerView, LinearLayout view7, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, LinearLayout view8, TextView textView9) {
    variant = 2;
    this.root = root;
    this.button = button;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.view2 = view2;
    this.view1 = view1;
    this.view3 = view3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.view4 = view4;
    this.view6 = view6;
    this.view5 = view5;
    this.recyclerView = recyclerView;
    this.view7 = view7;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view8 = view8;
    this.textView9 = textView9;
  }

  /**
   * Builds variant 1, the only one that passes a HorizontalScrollView and a LinearLayoutCompat.
   * Its scroll container goes into view4 and its SpinKitView into view6.
   */
  public DetailScreenBinding(CoordinatorLayout root, Button button, RelativeLayout view1,
      HorizontalScrollView view3, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
      LinearLayout layout4, LinearLayout layout5, LinearLayout layout6, LinearLayout layout7,
      LinearLayoutCompat view2, NestedScrollView view4, RecyclerView recyclerView,
      SpinKitView view6, LinearLayout layout8, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, TextView view5,
      TextView view7, TextView view8) {
    variant = 1;
    this.root = root;
    this.button = button;
    this.view1 = view1;
    this.view3 = view3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.view2 = view2;
    this.view4 = view4;
    this.recyclerView = recyclerView;
    this.view6 = view6;
    this.layout8 = layout8;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view5 = view5;
    this.view7 = view7;
    this.view8 = view8;
  }
}
