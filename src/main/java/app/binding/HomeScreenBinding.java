/*
 * Holds the views of two home-style layouts under one set of field names, with one constructor per
 * layout. No field records which constructor ran. Many fields are typed View, ViewGroup or Object
 * because the two layouts pass different widgets into them. Callers must therefore know which
 * layout they inflated before casting a field to a concrete widget type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;

/**
 * All 31 fields are final, so both constructors must assign every one, and adding a field means
 * updating both.
 */
public final class HomeScreenBinding {
  /**
   * btnBack and btnSubmit are Buttons from the first constructor and LinearLayouts from the
   * second. Both accept click listeners through View either way.
   */
  public final View btnBack;
  public final View btnSubmit;
  public final ImageView iv1;
  public final ImageView iv2;
  public final ImageView iv3;
  public final ImageView iv4;
  public final ImageView ivIcon;
  public final LinearLayout layoutHeader;
  public final LinearLayout section1;
  public final LinearLayout section2;
  public final LinearLayout section3;
  public final LinearLayout section4;
  /**
   * Typed ViewGroup although both constructors pass a LinearLayout, so a cast to LinearLayout
   * works for either layout.
   */
  public final ViewGroup slideView;
  public final ViewGroup slideViewGrid;
  public final ViewGroup slideViewList;
  /**
   * status1 is declared Object, and both constructors pass a LinearLayout into it. It must be cast
   * before any View method can be called on it.
   */
  public final Object status1;
  public final TextView textView;
  public final TextView textView10;
  public final TextView textView11;
  public final TextView textView12;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  public final TextView textView5;
  /**
   * In the first layout, view through view8 are all TextViews. In the second, view and view2 are
   * LinearLayouts, view4 is a CarouselView, view5 a CardView, view6 a ShimmerFrameLayout, view7 an
   * ImageView and view8 a NestedScrollView.
   */
  public final View view;
  public final View view2;
  public final View view4;
  public final View view5;
  public final View view6;
  public final View view7;
  public final View view8;

  public HomeScreenBinding(CoordinatorLayout rootView, Button btnBack, Button btnSubmit,
      ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView ivIcon,
      LinearLayout layoutHeader, LinearLayout section1, LinearLayout section2,
      LinearLayout section3, LinearLayout section4, LinearLayout slideView,
      LinearLayout slideViewGrid, LinearLayout slideViewList, LinearLayout status1,
      TextView textView, TextView textView10, TextView textView11, TextView textView12,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView view, TextView view2, TextView view4, TextView view5, TextView view6,
      TextView view7, TextView view8) {
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivIcon = ivIcon;
    this.layoutHeader = layoutHeader;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.slideView = slideView;
    this.slideViewGrid = slideViewGrid;
    this.slideViewList = slideViewList;
    this.status1 = status1;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view = view;
    this.view2 = view2;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Parameters come in a different order from the first constructor, with btnBack and btnSubmit
   * placed late and mixed among the text views. Arguments of matching types can therefore be
   * swapped without a compile error.
   */
  public HomeScreenBinding(CoordinatorLayout rootView, TextView textView,
      LinearLayout layoutHeader, TextView textView10, CarouselView view4, CardView view5,
      ShimmerFrameLayout view6, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4,
      ImageView ivIcon, ImageView view7, LinearLayout section1, LinearLayout section2,
      LinearLayout section3, LinearLayout section4, LinearLayout slideView,
      LinearLayout slideViewGrid, LinearLayout slideViewList, LinearLayout status1,
      NestedScrollView view8, LinearLayout btnBack, TextView textView11, LinearLayout btnSubmit,
      LinearLayout view, TextView textView12, TextView textView2, LinearLayout view2,
      TextView textView3, TextView textView4, TextView textView5) {
    this.textView = textView;
    this.layoutHeader = layoutHeader;
    this.textView10 = textView10;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivIcon = ivIcon;
    this.view7 = view7;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.slideView = slideView;
    this.slideViewGrid = slideViewGrid;
    this.slideViewList = slideViewList;
    this.status1 = status1;
    this.view8 = view8;
    this.btnBack = btnBack;
    this.textView11 = textView11;
    this.btnSubmit = btnSubmit;
    this.view = view;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.view2 = view2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }
}
