/*
 * Holds the widgets of three different layouts in one set of final fields, chosen by which of
 * three constructors is used. The field names fit only loosely. With the first constructor,
 * coverImage, avatarImage and badgeImage are TextViews. With the third, footerText is a TabLayout
 * and listView a CircleImageView, which is why most fields are typed as View. The first two
 * constructors also copy views into mutable alias fields, each filling its own set apart from
 * root. The third fills none, so every alias is null on objects it builds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding {
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final TextView nameText;

  @NonNull public final TextView emailText;

  @NonNull public final TextView phoneText;

  /**
   * A TextView, a SpinKitView or a RelativeLayout, depending on the constructor.
   */
  @NonNull public final View headerLayout;

  @NonNull public final View actionButton;

  @NonNull public final LinearLayout contentLayout;

  /**
   * A TextView, a LinearLayout or an AppBarLayout, depending on the constructor.
   */
  @NonNull public final View sectionLayout;

  @NonNull public final View bottomLayout;

  @NonNull public final View listView;

  @NonNull public final View toolbar;

  @NonNull public final View coverImage;

  @NonNull public final View avatarImage;

  @NonNull public final View badgeImage;

  @NonNull public final View footerText;

  /**
   * A LinearLayout from the first constructor, a TextView from the second and a ViewPager from the
   * third.
   */
  @NonNull public final View pager;
  // The names the callers read, set from the constructor argument at the same place.
  public Button btnReload;
  public TextView chooseButton;
  public TextView detailButton;
  public TextView finalPrice;
  public ImageView ivEmpty;
  public ImageView ivLostConnection;
  public LinearLayout layAda;
  public LinearLayout layLoad;
  public LinearLayout layTidakAda;
  public TextView minButton;
  public TextView plusButton;
  public LinearLayout root;
  public TextView tvHeadMessage;
  public TextView tvMessage;
  public TextView name;
  public TextView originalPrice;
  public TextView qtyText;
  public TextView unavailableText;
  public LinearLayout unavailableLabel;


  /**
   * Every argument except the root, contentLayout and pager is a TextView here. The aliases then
   * give the text views names such as minButton (phoneText), plusButton (headerLayout) and qtyText
   * (actionButton).
   */
  public ProfileBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText,
      @NonNull TextView emailText, @NonNull TextView phoneText, @NonNull TextView headerLayout,
      @NonNull TextView actionButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView sectionLayout, @NonNull TextView bottomLayout,
      @NonNull TextView listView, @NonNull TextView toolbar, @NonNull TextView coverImage,
      @NonNull TextView avatarImage, @NonNull TextView badgeImage,
      @NonNull TextView footerText, @NonNull LinearLayout pager) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.sectionLayout = sectionLayout;
    this.bottomLayout = bottomLayout;
    this.listView = listView;
    this.toolbar = toolbar;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.footerText = footerText;
    this.pager = pager;
    // root is the only alias that both of the first two constructors set, and both point it at
    // rootLayout.
    chooseButton = nameText;
    detailButton = bottomLayout;
    finalPrice = avatarImage;
    minButton = phoneText;
    plusButton = headerLayout;
    root = rootLayout;
    name = footerText;
    originalPrice = coverImage;
    qtyText = actionButton;
    unavailableText = sectionLayout;
    unavailableLabel = contentLayout;
  }

  /**
   * Each alias set here mirrors one field; for example, btnReload is actionButton and tvMessage is
   * the TextView stored in pager. The first constructor's aliases, such as qtyText, stay null.
   */
  public ProfileBinding(@NonNull LinearLayout rootLayout, @NonNull SpinKitView headerLayout,
      @NonNull Button actionButton, @NonNull ImageView coverImage,
      @NonNull ImageView avatarImage, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout sectionLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView listView, @NonNull TextView nameText, @NonNull TextView emailText,
      @NonNull TextView phoneText, @NonNull TextView toolbar, @NonNull TextView badgeImage,
      @NonNull TextView footerText, @NonNull TextView pager) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.sectionLayout = sectionLayout;
    this.bottomLayout = bottomLayout;
    this.listView = listView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.toolbar = toolbar;
    this.badgeImage = badgeImage;
    this.footerText = footerText;
    this.pager = pager;
    btnReload = actionButton;
    ivEmpty = coverImage;
    ivLostConnection = avatarImage;
    layAda = contentLayout;
    layLoad = sectionLayout;
    layTidakAda = bottomLayout;
    root = rootLayout;
    tvHeadMessage = toolbar;
    tvMessage = pager;
  }

  /**
   * Takes the root LinearLayout ninth rather than first. sectionLayout and bottomLayout both
   * receive AppBarLayout arguments, and no alias is assigned.
   */
  public ProfileBinding(@NonNull RelativeLayout headerLayout, @NonNull AppBarLayout sectionLayout,
      @NonNull CircleImageView listView, @NonNull RelativeLayout actionButton,
      @NonNull CollapsingToolbarLayout toolbar, @NonNull ImageView coverImage,
      @NonNull ImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout rootLayout, @NonNull TabLayout footerText,
      @NonNull AppBarLayout bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView phoneText,
      @NonNull ViewPager pager) {
    this.headerLayout = headerLayout;
    this.sectionLayout = sectionLayout;
    this.listView = listView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.pager = pager;
  }
}
