/*
 * Holds thirteen views of a screen with a text field, three images, a list and two labels, each as
 * a final field set once from the same-named constructor argument. It has no alias fields and
 * looks nothing up.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBinding {
  @NonNull public final Button actionButton;

  @NonNull public final EditText searchField;

  @NonNull public final ImageView backImage;

  @NonNull public final ImageView clearImage;

  @NonNull public final ImageView filterImage;

  @NonNull public final LinearLayout headerLayout;

  @NonNull public final LinearLayout formLayout;

  @NonNull public final LinearLayout buttonLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final LinearLayout sectionLayout;

  @NonNull public final RecyclerView listView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * Arguments bind by position. backImage, clearImage and filterImage are all ImageViews and the
   * five layouts are all LinearLayouts, so the compiler cannot catch two of them passed in swapped
   * order.
   */
  public SearchBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull EditText searchField, @NonNull ImageView backImage, @NonNull ImageView clearImage,
      @NonNull ImageView filterImage, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout formLayout, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout sectionLayout,
      @NonNull RecyclerView listView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, int variant) {
    this.actionButton = actionButton;
    this.searchField = searchField;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.filterImage = filterImage;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
