/*
 * Holds final references to the widgets of a detail screen. One of two constructors fills them
 * from views that are already found, storing each argument in the field of the same name. The two
 * constructors list their parameters in different orders. They also put different widget classes
 * into five of the fields, which is why those fields are typed as plain View. Code that reads
 * actionButton, contentView, mediaView, bodyView or ratingBar must know which constructor built
 * the object before casting, because the class keeps no record of it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ptrstovka.calendarview2.CalendarView2;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DetailBinding {
  /**
   * Holds a Button from the first constructor and a SpinKitView from the second, so View is the
   * only type both fit.
   */
  @NonNull public final View actionButton;

  @NonNull public final TextView titleText;

  @NonNull public final LinearLayout firstSection;

  /**
   * An ImageView from the first constructor, a CalendarView2 from the second.
   */
  @NonNull public final View contentView;

  @NonNull public final ImageView primaryImage;

  @NonNull public final ImageView secondaryImage;

  @NonNull public final ImageView tertiaryImage;

  @NonNull public final LinearLayout secondSection;

  @NonNull public final LinearLayout thirdSection;

  @NonNull public final LinearLayout fourthSection;

  @NonNull public final LinearLayout fifthSection;

  /**
   * A CircleImageView from the first constructor, a RecyclerView from the second.
   */
  @NonNull public final View mediaView;

  /**
   * A CircleImageView from the first constructor, a ScrollView from the second.
   */
  @NonNull public final View bodyView;

  /**
   * Despite the name, this holds a LinearLayout when the second constructor is used, so a cast to
   * RatingBar succeeds only for objects built by the first.
   */
  @NonNull public final View ratingBar;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView labelOne;

  @NonNull public final TextView labelTwo;

  @NonNull public final TextView labelThree;

  @NonNull public final TextView labelFour;

  @NonNull public final TextView labelFive;

  @NonNull public final TextView labelSix;

  @NonNull public final TextView labelSeven;

  @NonNull public final TextView labelEight;

  /**
   * The parameters start with the button and the three images and end with the eight labels and an
   * int. Arguments bind by position, so the compiler cannot catch two ImageView or two TextView
   * arguments passed in swapped order; the views would silently land in each other's fields.
   */
  public DetailBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull ImageView tertiaryImage, @NonNull ImageView contentView,
      @NonNull CircleImageView mediaView, @NonNull CircleImageView bodyView,
      @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection,
      @NonNull LinearLayout thirdSection, @NonNull LinearLayout fourthSection,
      @NonNull LinearLayout fifthSection, @NonNull RatingBar ratingBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, int variant) {
    this.actionButton = actionButton;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.contentView = contentView;
    this.mediaView = mediaView;
    this.bodyView = bodyView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
  }

  /**
   * Overload resolution picks this constructor when the second argument is a SpinKitView rather
   * than a Button. Here titleText comes third, right after the spinner, and ratingBar receives a
   * LinearLayout.
   */
  public DetailBinding(@NonNull CoordinatorLayout rootView, @NonNull SpinKitView actionButton,
      @NonNull TextView titleText, @NonNull LinearLayout firstSection,
      @NonNull CalendarView2 contentView, @NonNull ImageView primaryImage,
      @NonNull ImageView secondaryImage, @NonNull ImageView tertiaryImage,
      @NonNull LinearLayout secondSection, @NonNull LinearLayout thirdSection,
      @NonNull LinearLayout fourthSection, @NonNull LinearLayout fifthSection,
      @NonNull RecyclerView mediaView, @NonNull ScrollView bodyView,
      @NonNull LinearLayout ratingBar, @NonNull TextView subtitleText, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight) {
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.firstSection = firstSection;
    this.contentView = contentView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.mediaView = mediaView;
    this.bodyView = bodyView;
    this.ratingBar = ratingBar;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
  }
}
