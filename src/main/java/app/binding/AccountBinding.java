/*
 * Holds the account fragment's views under the field names its code reads, which often differ from
 * the parameter names passed in. The constructor copies each argument into one field, except
 * verifyEmailLayout, which fills two. No view is created or null-checked here. getRoot returns the
 * coordinator layout root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of fragment_account (AccountFragment), in the order AccountFragment.onCreateView passes
 * them. The menu rows are also kept under the names AccountFragment's click setup reads.
 */
public final class AccountBinding {
  public final CoordinatorLayout rootView;
  public final ConstraintLayout accountDetailLayout;
  public final Button loginButton, registerButton;
  public final CardView reload;
  /**
   * The five ImageViews are separate objects. accountDetailImage is distinct from the
   * accountDetail row and from accountDetailLayout.
   */
  public final ImageView connectionLostImage, noDataImage, accountDetailImage, profileImage, uploadPhotoImage;
  public final LinearLayout accountDetail, followers, help, ads, loadLayout, loggedInLayout, logout, certificate,
      refund, myReview, myVoucher, notLoggedInLayout, points, settings, savedEvents, noDataLayout,
      verifyEmailLayout, verifyEmail, toolbarLayout;
  /**
   * textView168 is declared among the TextViews, but its parameter sits between verifyEmailLayout
   * and toolbarLayout in the constructor.
   */
  public final TextView textView168, fullNameView, headView, initialView, pointView, roleView, seeFeature,
      upgradeAccount;

  /**
   * Many parameters are renamed on assignment: reloadCard becomes reload, adadLayout becomes
   * accountDetail, loginLayout becomes loggedInLayout and notLoginLayout becomes
   * notLoggedInLayout. Runs of same-typed LinearLayout parameters mean a swapped argument still
   * compiles but wires the wrong row.
   */
  public AccountBinding(CoordinatorLayout rootView, ConstraintLayout accountDetailLayout, Button loginButton,
      Button registerButton, CardView reloadCard, ImageView connectionLostImage, ImageView noDataImage,
      ImageView accountDetailImage, ImageView profileImage, ImageView uploadPhotoImage, LinearLayout adadLayout,
      LinearLayout followersLayout, LinearLayout helpLayout, LinearLayout obtalorPlusLayout, LinearLayout loadLayout,
      LinearLayout loginLayout, LinearLayout logoutLayout, LinearLayout myCertificateLayout,
      LinearLayout myRefundLayout, LinearLayout myReviewLayout, LinearLayout myVoucherLayout,
      LinearLayout notLoginLayout, LinearLayout pointLayout, LinearLayout settingLayout, LinearLayout savedLayout,
      LinearLayout noDataLayout, LinearLayout verifyEmailLayout, TextView textView168, LinearLayout toolbarLayout,
      TextView fullNameView, TextView headView, TextView initialView, TextView pointView, TextView roleView,
      TextView seeFeatureView, TextView upgradeAccountView) {
    this.rootView = rootView;
    this.accountDetailLayout = accountDetailLayout;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.reload = reloadCard;
    this.connectionLostImage = connectionLostImage;
    this.noDataImage = noDataImage;
    this.accountDetailImage = accountDetailImage;
    this.profileImage = profileImage;
    this.uploadPhotoImage = uploadPhotoImage;
    // accountDetail is a LinearLayout row, while accountDetailLayout above is a separate
    // ConstraintLayout.
    this.accountDetail = adadLayout;
    this.followers = followersLayout;
    this.help = helpLayout;
    this.ads = obtalorPlusLayout;
    this.loadLayout = loadLayout;
    // The logged-in and not-logged-in layouts are two distinct views.
    this.loggedInLayout = loginLayout;
    this.logout = logoutLayout;
    this.certificate = myCertificateLayout;
    this.refund = myRefundLayout;
    this.myReview = myReviewLayout;
    this.myVoucher = myVoucherLayout;
    this.notLoggedInLayout = notLoginLayout;
    this.points = pointLayout;
    this.settings = settingLayout;
    this.savedEvents = savedLayout;
    this.noDataLayout = noDataLayout;
    this.verifyEmailLayout = verifyEmailLayout;
    // verifyEmail and verifyEmailLayout are one object, so changing the visibility of either name
    // changes both.
    this.verifyEmail = verifyEmailLayout;
    this.textView168 = textView168;
    this.toolbarLayout = toolbarLayout;
    this.fullNameView = fullNameView;
    this.headView = headView;
    this.initialView = initialView;
    this.pointView = pointView;
    this.roleView = roleView;
    this.seeFeature = seeFeatureView;
    this.upgradeAccount = upgradeAccountView;
  }

  /**
   * The return type is declared as View, so a caller that needs the CoordinatorLayout can read
   * rootView directly.
   */
  public View getRoot() {
    return rootView;
  }
}
