package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of a result screen. All fields have concrete types and are set once by the single
 * constructor.
 */
public final class ResultBinding {
  @NonNull public final Button actionButton;

  @NonNull public final ImageView primaryImage;

  @NonNull public final ImageView secondaryImage;

  @NonNull public final ImageView tertiaryImage;

  @NonNull public final LinearLayout headerLayout;

  @NonNull public final LinearLayout formLayout;

  @NonNull public final LinearLayout buttonLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final LinearLayout sectionLayout;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final RecyclerView listView;

  @NonNull public final SpinKitView progressView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView messageText;

  @NonNull public final TextView footerText;

  /**
   * Parameter order follows the field declarations, so a new view has to be inserted at the same
   * position in both. Four TextView parameters end the list, and swapping any two compiles
   * silently.
   */
  public ResultBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull ImageView tertiaryImage, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout formLayout, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout sectionLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView listView,
      @NonNull SpinKitView progressView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView messageText,
      @NonNull TextView footerText, int variant) {
    this.actionButton = actionButton;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.scrollView = scrollView;
    this.listView = listView;
    this.progressView = progressView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }
}
