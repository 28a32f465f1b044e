/*
 * Holds the widgets of form screens whose layouts differ, through five constructors that each
 * record their identity in kind (3, 1, 2, 0 and 4 in the order they appear). Nine of the final
 * fields are typed as View because the constructors store different widget classes in them; for
 * example, tertiaryView gets a RecyclerView, an EditText, a Button, a TextInputEditText or a
 * TabLayout. The mutable fields below the finals are extra names for the same views. Only the kind
 * 3 and kind 4 constructors fill any of them, so an alias the chosen constructor skips stays null.
 * getRootView casts coordinatorLayout back to CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding {
  @NonNull public final Button actionButton;

  @NonNull public final ImageView photoView;

  /**
   * An ImageView for every kind except 1, where a TextView is stored.
   */
  @NonNull public final View photoTwo;

  @NonNull public final LinearLayout formLayout;

  @NonNull public final LinearLayout buttonLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final LinearLayout sectionLayout;

  /**
   * Receives a RecyclerView (kind 3), EditText (kind 1), Button (kind 2) or CardView (kinds 0 and
   * 4).
   */
  @NonNull public final View secondaryView;

  @NonNull public final View tertiaryView;

  /**
   * Receives a SpinKitView (kind 3), EditText (kind 1), RecyclerView (kind 2), TextInputEditText
   * (kind 0) or TextView (kind 4).
   */
  @NonNull public final View fourthView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * A ProgressBar for kind 1, a TextInputEditText for kind 0 and a TextView for the other kinds.
   */
  @NonNull public final View fifthView;

  /**
   * A TextView for kinds 3 and 1, an ImageView for kinds 2 and 0, and the ViewPager for kind 4.
   */
  @NonNull public final View photoThree;

  /**
   * An AppBarLayout for every kind but 3, where a TextView is passed in this slot.
   */
  @NonNull public final View appBar;

  @NonNull public final LinearLayout headerLayout;

  /**
   * An EditText for kind 1; the other kinds store a SpinKitView here.
   */
  @NonNull public final View progressView;

  @NonNull public final LinearLayout bottomLayout;

  /**
   * Declared as View so the kind 3 constructor can accept any view here, while getRootView relies
   * on it being a CoordinatorLayout.
   */
  @NonNull public final View coordinatorLayout;

  /**
   * Set once by each constructor to a value from 0 to 4 and read within this class only by
   * getRootView.
   */
  public final int kind;

  // The names the callers read, set from the constructor argument at the same place.
  public TextView btnSeeAllOfficial;
  public ImageView emptyImage;
  public LinearLayout guestLayout;
  public TextView headMessageText;
  public TextView loginButton;
  public ImageView lostConnectionImage;
  public TextView messageText;
  public LinearLayout officialLayout;
  public Button registerButton;
  public Button reloadButton;
  public TextView seeAllGuestText;
  public TextView seeAllOfficialText;
  public ViewPager viewPager;
  /**
   * Both kind 3 and kind 4 fill contentLayout, layContent, layLoading, loadLayout and
   * messageLayout, but from different fields. For example, layLoading is footerLayout for kind 3
   * and buttonLayout for kind 4.
   */
  public LinearLayout contentLayout;
  public LinearLayout layContent;
  public LinearLayout layLoading;
  public LinearLayout loadLayout;
  public LinearLayout messageLayout;
  public SpinKitView pageLoader;
  public LinearLayout loggedInContainer;
  public ViewPager loggedInPanel;
  public TabLayout loggedInSection;
  public LinearLayout notLoggedInLayout;
  public TextView obtalorPlusCertificate;
  public TabLayout tabLayout;

  /**
   * Unlike the other four constructors, this one takes headerLayout first and the root as a plain
   * View. getRootView later casts that View to CoordinatorLayout, so the argument must be one.
   */
  public FormBinding(@NonNull LinearLayout headerLayout, @NonNull SpinKitView progressView,
      @NonNull Button actionButton, @NonNull ImageView photoView, @NonNull ImageView photoTwo,
      @NonNull LinearLayout formLayout, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout sectionLayout,
      @NonNull LinearLayout bottomLayout, @NonNull View coordinatorLayout,
      @NonNull RecyclerView secondaryView, @NonNull RecyclerView tertiaryView,
      @NonNull SpinKitView fourthView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView fifthView,
      @NonNull TextView photoThree, @NonNull TextView appBar) {
    this.kind = 3;
    this.headerLayout = headerLayout;
    this.progressView = progressView;
    this.actionButton = actionButton;
    this.photoView = photoView;
    this.photoTwo = photoTwo;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.bottomLayout = bottomLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.fourthView = fourthView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fifthView = fifthView;
    this.photoThree = photoThree;
    this.appBar = appBar;
    // btnSeeAllOfficial and seeAllOfficialText both point at the appBar argument, and
    // contentLayout and layContent both point at formLayout. A change made through one name
    // therefore shows through the other.
    btnSeeAllOfficial = appBar;
    emptyImage = photoView;
    guestLayout = buttonLayout;
    headMessageText = subtitleText;
    lostConnectionImage = photoTwo;
    messageText = fifthView;
    officialLayout = sectionLayout;
    reloadButton = actionButton;
    seeAllGuestText = photoThree;
    seeAllOfficialText = appBar;
    contentLayout = formLayout;
    layContent = formLayout;
    layLoading = footerLayout;
    loadLayout = footerLayout;
    messageLayout = bottomLayout;
    pageLoader = fourthView;
  }

  // Every layout variant returns its root view the same way.
  @NonNull
  public CoordinatorLayout getRootView() {
    int kind = this.kind;
    View coordinatorLayout = this.coordinatorLayout;
    // Each branch performs the same cast. It succeeds for kinds 0, 1, 2 and 4, whose constructors
    // require a CoordinatorLayout. For kind 3 it succeeds only if the View passed in is one;
    // otherwise a ClassCastException is thrown here.
    switch (kind) {
      case 0:
      return (CoordinatorLayout) coordinatorLayout;
      case 1:
      return (CoordinatorLayout) coordinatorLayout;
      case 2:
      return (CoordinatorLayout) coordinatorLayout;
      default:
      return (CoordinatorLayout) coordinatorLayout;
    }
  }

  /**
   * Kind 1: four of the View fields hold EditText instances, fifthView holds a ProgressBar and
   * photoTwo a TextView. No alias field is assigned, so every alias reads null.
   */
  public FormBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull Button actionButton,
      @NonNull EditText progressView, @NonNull EditText secondaryView,
      @NonNull EditText tertiaryView, @NonNull EditText fourthView, @NonNull ImageView photoView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout formLayout,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout sectionLayout, @NonNull ProgressBar fifthView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView photoTwo,
      @NonNull TextView photoThree) {
    this.kind = 1;
    this.coordinatorLayout = coordinatorLayout;
    this.actionButton = actionButton;
    this.progressView = progressView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.fourthView = fourthView;
    this.photoView = photoView;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.fifthView = fifthView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
  }

  /**
   * Kind 2: secondaryView and tertiaryView hold Buttons and fourthView a RecyclerView. Like kinds
   * 0 and 1, it leaves every alias field null.
   */
  public FormBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SpinKitView progressView, @NonNull Button actionButton,
      @NonNull Button secondaryView, @NonNull Button tertiaryView, @NonNull ImageView photoView,
      @NonNull ImageView photoTwo, @NonNull ImageView photoThree,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout formLayout,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout sectionLayout, @NonNull RecyclerView fourthView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView fifthView) {
    this.kind = 2;
    this.coordinatorLayout = coordinatorLayout;
    this.progressView = progressView;
    this.actionButton = actionButton;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.photoView = photoView;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.fourthView = fourthView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fifthView = fifthView;
  }

  /**
   * Kind 0: three TextInputEditText arguments land in tertiaryView, fourthView and fifthView, and
   * secondaryView holds a CardView. No aliases are set.
   */
  public FormBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SpinKitView progressView, @NonNull Button actionButton,
      @NonNull CardView secondaryView, @NonNull TextInputEditText tertiaryView,
      @NonNull TextInputEditText fourthView, @NonNull TextInputEditText fifthView,
      @NonNull ImageView photoView, @NonNull ImageView photoTwo, @NonNull ImageView photoThree,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout formLayout,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout sectionLayout, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bottomLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.kind = 0;
    this.coordinatorLayout = coordinatorLayout;
    this.progressView = progressView;
    this.actionButton = actionButton;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
    this.photoView = photoView;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Kind 4: titleText comes third in the parameter list, and photoThree receives the ViewPager
   * that the aliases viewPager and loggedInPanel then share.
   */
  public FormBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SpinKitView progressView, @NonNull TextView titleText,
      @NonNull Button actionButton, @NonNull CardView secondaryView,
      @NonNull ImageView photoView, @NonNull ImageView photoTwo,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout formLayout,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout sectionLayout, @NonNull TabLayout tertiaryView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomLayout,
      @NonNull TextView subtitleText, @NonNull TextView fourthView, @NonNull TextView fifthView,
      @NonNull ViewPager photoThree) {
    this.kind = 4;
    this.coordinatorLayout = coordinatorLayout;
    this.progressView = progressView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.secondaryView = secondaryView;
    this.photoView = photoView;
    this.photoTwo = photoTwo;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.tertiaryView = tertiaryView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.subtitleText = subtitleText;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
    this.photoThree = photoThree;
    // loginButton is a TextView and registerButton the Button. tabLayout and loggedInSection both
    // point at the TabLayout held in tertiaryView, and contentLayout, layContent and
    // loggedInContainer all point at headerLayout.
    loginButton = titleText;
    registerButton = actionButton;
    viewPager = photoThree;
    contentLayout = headerLayout;
    layContent = headerLayout;
    layLoading = buttonLayout;
    loadLayout = buttonLayout;
    messageLayout = sectionLayout;
    loggedInContainer = headerLayout;
    loggedInPanel = photoThree;
    loggedInSection = tertiaryView;
    notLoggedInLayout = footerLayout;
    obtalorPlusCertificate = subtitleText;
    tabLayout = tertiaryView;
  }
}
