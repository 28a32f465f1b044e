/*
 * Holds the views of four login-related layouts in one type, with one constructor per layout. The
 * fields view1 to view11 are typed View because each layout passes a different widget into them.
 * For example, view6 is a LinearLayout in the first two layouts, a CircleImageView in the third
 * and a LoginButton in the fourth. No field records which constructor ran, so callers must know
 * the layout they inflated before casting these fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All 22 fields are final, so each of the four constructors must assign every one of them exactly
 * once.
 */
public final class LoginScreenBinding {
  /**
   * view1 is a SpinKitView in the first three layouts and an EditText in the fourth.
   */
  public final View view1;
  public final Button button;
  /**
   * view2 is a Button, a RecyclerView, a RelativeLayout or an EditText depending on the
   * constructor, in declaration order. view3 is an EditText in the first and fourth layouts.
   */
  public final View view2;
  public final View view3;
  public final ImageView imageView1;
  public final ImageView imageView2;
  public final View view4;
  public final View view5;
  public final View view6;
  public final LinearLayout layout1;
  public final LinearLayout layout2;
  public final LinearLayout layout3;
  public final LinearLayout layout4;
  /**
   * view7 is a LinearLayout, a TextView, a RecyclerView or a FrameLayout across the four
   * constructors. view8 is a LinearLayout, a TextView, an AppBarLayout or a ProgressBar.
   */
  public final View view7;
  public final View view8;
  public final View view9;
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  /**
   * view10 is a TextView in the first three layouts and a plain View in the fourth. view11 ends up
   * as a TextInputLayout in the fourth.
   */
  public final View view10;
  public final View view11;

  /**
   * First layout: view3 is an EditText, and view5 through view9 and view11 are all LinearLayouts.
   */
  public LoginScreenBinding(CoordinatorLayout root, SpinKitView view1, Button button, Button view2,
      EditText view3, ImageView imageView1, ImageView imageView2, ImageView view4,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
      LinearLayout view9, LinearLayout view5, LinearLayout view6, LinearLayout view7,
      LinearLayout view8, LinearLayout view11, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView view10) {
    this.view1 = view1;
    this.button = button;
    this.view2 = view2;
    this.view3 = view3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.view4 = view4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.view9 = view9;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view11 = view11;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view10 = view10;
  }

  /**
   * Second layout: view2 is a RecyclerView, and view3, view7, view8, view10 and view11 are
   * TextViews. view6 is the last argument.
   */
  public LoginScreenBinding(CoordinatorLayout root, SpinKitView view1, Button button,
      ImageView imageView1, ImageView imageView2, ImageView view4, LinearLayout layout1,
      LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout view9,
      RecyclerView view2, LinearLayout view5, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView view10, TextView view3, TextView view7,
      TextView view8, TextView view11, LinearLayout view6) {
    this.view1 = view1;
    this.button = button;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.view4 = view4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.view9 = view9;
    this.view2 = view2;
    this.view5 = view5;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view10 = view10;
    this.view3 = view3;
    this.view7 = view7;
    this.view8 = view8;
    this.view11 = view11;
    this.view6 = view6;
  }

  /**
   * Third layout, rooted in a RelativeLayout. It is the only one that passes a
   * CollapsingToolbarLayout in view3, an AppBarLayout in view8 and a CircleImageView in view6.
   */
  public LoginScreenBinding(RelativeLayout root, SpinKitView view1, Button button,
      RelativeLayout view2, CollapsingToolbarLayout view3, ImageView imageView1,
      ImageView imageView2, ImageView view4, ImageView view5, CircleImageView view6,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
      RecyclerView view7, AppBarLayout view8, LinearLayout view9, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView view10,
      TextView view11) {
    this.view1 = view1;
    this.button = button;
    this.view2 = view2;
    this.view3 = view3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view10 = view10;
    this.view11 = view11;
  }

  /**
   * Fourth layout, rooted in a ScrollView: view1 to view4 are EditTexts, view5 and view9
   * TextInputEditTexts and view11 a TextInputLayout. Its progress indicator is the ProgressBar in
   * view8, not a SpinKitView.
   */
  public LoginScreenBinding(ScrollView root, Button button, EditText view3, EditText view1,
      EditText view2, EditText view4, TextInputEditText view9, TextInputEditText view5,
      LoginButton view6, FrameLayout view7, ImageView imageView1, ImageView imageView2,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
      ProgressBar view8, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextInputLayout view11, View view10) {
    this.button = button;
    this.view3 = view3;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
    this.view9 = view9;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.view8 = view8;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view11 = view11;
    this.view10 = view10;
  }
}
