/*
 * Bundles the widgets of six layouts into one object whose public final fields use a supertype
 * wide enough for each layout's widget, with variant set from 0 to 5 by the constructor that ran.
 * Most slots hold a different class per variant, so variant must be checked before any downcast.
 * getRootLayout casts rootView and works only for variants 0, 1 and 4. The variant 5 constructor
 * also fills a second group of mutable public fields with aliases of its arguments; the other
 * constructors leave those fields null.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import at.blogc.android.views.ExpandableTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

/** Holds the views of one of several layouts; {@code variant} tells which constructor filled it. */
public final class FeedScreenViews {
    /**
     * The constructors appear in file order as 5, 4, 2, 1, 3, 0. The code fixes the concrete class
     * of every slot below.
     */
    public final int variant;
    /**
     * Holds a LinearLayout in every variant; in variant 5 it is the first parameter and mainLayout
     * refers to it.
     */
    public final LinearLayout firstLayout;
    /**
     * Holds a CoordinatorLayout in variants 0, 1 and 4, a ConstraintLayout in 2, a RelativeLayout
     * in 3 and a SpinKitView in 5.
     */
    public final View rootView;
    public final Button actionButton;
    /**
     * Holds an ExpandableTextView in variants 0 and 5, a LinearLayout in 1, a RatingBar in 2, an
     * ImageView in 3 and a TextView in 4.
     */
    public final View infoView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    /**
     * Holds a LinearLayout except in variant 3, where it holds a CircleImageView.
     */
    public final View sideView;
    /**
     * Holds a LinearLayout except in variant 3, where it holds a TabLayout.
     */
    public final ViewGroup groupView;
    /**
     * Holds a LinearLayout in variants 0, 1 and 5, a TextView in 2 and 4, and an AppBarLayout in
     * 3.
     */
    public final View sectionView;
    /**
     * Holds a CoordinatorLayout in variants 0, 1 and 4, a SpinKitView in 2 and 3, and a
     * LinearLayout in 5.
     */
    public final View contentView;
    /**
     * Holds a CarouselView (0), a RelativeLayout (1 and 3), an ImageButton (2), a SpinKitView (4)
     * or a LinearLayout (5).
     */
    public final View headerView;
    /**
     * Holds a different class in each variant: CardView (0), RecyclerView (1), ImageView (2),
     * CollapsingToolbarLayout (3), Button (4), LinearLayout (5).
     */
    public final View detailView;
    /**
     * Holds a ShimmerFrameLayout (0 and 1), an ImageView (2), a ConstraintLayout (3), a TextView
     * (4) or a LinearLayout (5).
     */
    public final View placeholderView;
    /**
     * Holds an ExpandableTextView (0), a TextView (1, 2 and 4), an ImageView (3) or a LinearLayout
     * (5).
     */
    public final View extraView;
    /**
     * Holds an ImageView in variants 0 to 4 and a LinearLayout in variant 5.
     */
    public final View iconView;
    /**
     * Holds a RecyclerView (0, 1 and 2), a TextView (3 and 4) or a LinearLayout (5).
     */
    public final View listView;
    /**
     * Holds a ScrollView (0), a plain View (1), a TextView (2 and 4), a ViewPager2 (3) or a
     * LinearLayout (5).
     */
    public final View bottomView;
    /**
     * Declared as LinearLayout. Variants 0 to 4 pass an AppBarLayout, a LinearLayout subclass in
     * the Material library, and variant 5 passes a plain LinearLayout.
     */
    public final LinearLayout appBar;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    // The names the callers read, set from the constructor argument at the same place.
    public LinearLayout aboutLayout;
    /**
     * Like every field in this block, this is non-final and stays null unless the variant 5
     * constructor ran, so reading it on any other variant yields null.
     */
    public LinearLayout contactLayout;
    public LinearLayout contentLayout;
    public TextView emailText;
    public ImageView emptyView;
    public LinearLayout fbBackground;
    public LinearLayout fbButton;
    public LinearLayout igBackground;
    public LinearLayout igButton;
    public LinearLayout linkedinBackground;
    public LinearLayout linkedinButton;
    public LinearLayout mainLayout;
    public LinearLayout twitterBackground;
    public LinearLayout twitterButton;
    public LinearLayout youtubeBackground;
    public LinearLayout youtubeButton;
    /**
     * errorIcon, errorMessage and errorTitle refer to the same objects as secondImage, secondText
     * and firstText.
     */
    public ImageView errorIcon;
    public TextView errorMessage;
    public TextView errorTitle;
    /**
     * Reassigning one of these fields changes only that name; the final field it was copied from
     * keeps its reference.
     */
    public LinearLayout loadingLayout;

    /**
     * Builds variant 5. The sixteen parameters from secondLayout through appBar are all
     * LinearLayouts, followed by six TextViews. A misplaced argument in either run compiles
     * silently, so keep the declared order exactly.
     */
    public FeedScreenViews(LinearLayout firstLayout, SpinKitView rootView, Button actionButton,
            ExpandableTextView infoView, ImageView firstImage, ImageView secondImage, LinearLayout secondLayout,
            LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sideView,
            LinearLayout groupView, LinearLayout sectionView, LinearLayout contentView, LinearLayout headerView,
            LinearLayout detailView, LinearLayout placeholderView, LinearLayout extraView, LinearLayout iconView,
            LinearLayout listView, LinearLayout bottomView, LinearLayout appBar, TextView titleText,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        variant = 5;
        this.firstLayout = firstLayout;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.infoView = infoView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sideView = sideView;
        this.groupView = groupView;
        this.sectionView = sectionView;
        this.contentView = contentView;
        this.headerView = headerView;
        this.detailView = detailView;
        this.placeholderView = placeholderView;
        this.extraView = extraView;
        this.iconView = iconView;
        this.listView = listView;
        this.bottomView = bottomView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        // The aliases copy parameters rather than the final fields, so they can come after the
        // final assignments without changing the result.
        aboutLayout = secondLayout;
        contactLayout = fifthLayout;
        contentLayout = thirdLayout;
        emailText = titleText;
        emptyView = firstImage;
        // fbBackground and fbButton receive the same sideView argument. The ig, linkedin, twitter
        // and youtube pairs likewise share sectionView, headerView, iconView and bottomView, so
        // both names in a pair point to one object.
        fbBackground = sideView;
        fbButton = sideView;
        igBackground = sectionView;
        igButton = sectionView;
        linkedinBackground = headerView;
        linkedinButton = headerView;
        mainLayout = firstLayout;
        twitterBackground = iconView;
        twitterButton = iconView;
        youtubeBackground = bottomView;
        youtubeButton = bottomView;
        errorIcon = secondImage;
        errorMessage = secondText;
        errorTitle = firstText;
        loadingLayout = placeholderView;
    }

    /** Returns the root view cast to a CoordinatorLayout. */
    public final CoordinatorLayout getRootLayout() {
        int variant = this.variant;
        View rootView = this.rootView;
        // Every branch does the same cast. Only variants 0, 1 and 4 store a CoordinatorLayout in
        // rootView; for variant 2 (ConstraintLayout), 3 (RelativeLayout) and 5 (SpinKitView) the
        // cast throws ClassCastException.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return (CoordinatorLayout) rootView;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    /**
     * Builds variant 4. A second SpinKitView arrives as headerView and a Button as detailView.
     * Twelve TextViews in a row close the list, from titleText to bottomView, so their order must
     * match the names exactly.
     */
    public FeedScreenViews(CoordinatorLayout rootView, SpinKitView headerView, Button actionButton,
            LinearLayout firstLayout, Button detailView, CoordinatorLayout contentView, ImageView firstImage,
            ImageView secondImage, ImageView iconView, LinearLayout secondLayout, LinearLayout thirdLayout,
            LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sideView, AppBarLayout appBar,
            LinearLayout groupView, TextView titleText, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText, TextView fifthText, TextView placeholderView, TextView infoView, TextView extraView,
            TextView sectionView, TextView listView, TextView bottomView) {
        variant = 4;
        this.rootView = rootView;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.firstLayout = firstLayout;
        this.detailView = detailView;
        this.contentView = contentView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.iconView = iconView;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sideView = sideView;
        this.appBar = appBar;
        this.groupView = groupView;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.placeholderView = placeholderView;
        this.infoView = infoView;
        this.extraView = extraView;
        this.sectionView = sectionView;
        this.listView = listView;
        this.bottomView = bottomView;
    }

    /**
     * Builds variant 2, rooted in a ConstraintLayout. It is the only variant with a RatingBar
     * (infoView) and an ImageButton (headerView).
     */
    public FeedScreenViews(ConstraintLayout rootView, SpinKitView contentView, Button actionButton,
            TextView titleText, ImageView firstImage, ImageView secondImage, ImageButton headerView,
            ImageView iconView, ImageView detailView, ImageView placeholderView, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout,
            LinearLayout sideView, RatingBar infoView, RecyclerView listView, AppBarLayout appBar,
            LinearLayout groupView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView extraView, TextView sectionView, TextView bottomView) {
        variant = 2;
        this.rootView = rootView;
        this.contentView = contentView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.headerView = headerView;
        this.iconView = iconView;
        this.detailView = detailView;
        this.placeholderView = placeholderView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sideView = sideView;
        this.infoView = infoView;
        this.listView = listView;
        this.appBar = appBar;
        this.groupView = groupView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.extraView = extraView;
        this.sectionView = sectionView;
        this.bottomView = bottomView;
    }

    /**
     * Builds variant 1, which puts RecyclerViews in listView and detailView and a plain View in
     * bottomView. titleText and firstText are interleaved with non-TextView parameters, unlike the
     * other constructors.
     */
    public FeedScreenViews(CoordinatorLayout rootView, Button actionButton, CoordinatorLayout contentView,
            RelativeLayout headerView, ShimmerFrameLayout placeholderView, ImageView firstImage,
            ImageView secondImage, ImageView iconView, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sideView,
            LinearLayout groupView, RecyclerView listView, RecyclerView detailView, TextView titleText,
            AppBarLayout appBar, LinearLayout sectionView, TextView firstText, LinearLayout infoView,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView extraView,
            View bottomView) {
        variant = 1;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.headerView = headerView;
        this.placeholderView = placeholderView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.iconView = iconView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sideView = sideView;
        this.groupView = groupView;
        this.listView = listView;
        this.detailView = detailView;
        this.titleText = titleText;
        this.appBar = appBar;
        this.sectionView = sectionView;
        this.firstText = firstText;
        this.infoView = infoView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.extraView = extraView;
        this.bottomView = bottomView;
    }

    /**
     * Builds variant 3, rooted in a RelativeLayout. It holds two AppBarLayouts, one in appBar and
     * one in sectionView, and a TabLayout in groupView.
     */
    public FeedScreenViews(RelativeLayout rootView, AppBarLayout appBar, SpinKitView contentView,
            TextView titleText, Button actionButton, RelativeLayout headerView, CollapsingToolbarLayout detailView,
            ConstraintLayout placeholderView, ImageView firstImage, ImageView secondImage, ImageView iconView,
            ImageView infoView, ImageView extraView, CircleImageView sideView, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, TabLayout groupView,
            AppBarLayout sectionView, LinearLayout fifthLayout, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText, TextView listView, ViewPager2 bottomView) {
        variant = 3;
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentView = contentView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.detailView = detailView;
        this.placeholderView = placeholderView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.iconView = iconView;
        this.infoView = infoView;
        this.extraView = extraView;
        this.sideView = sideView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.groupView = groupView;
        this.sectionView = sectionView;
        this.fifthLayout = fifthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.listView = listView;
        this.bottomView = bottomView;
    }

    /**
     * Builds variant 0, which puts ExpandableTextViews in both infoView and extraView and a
     * ScrollView in bottomView.
     */
    public FeedScreenViews(CoordinatorLayout rootView, Button actionButton, CarouselView headerView,
            CoordinatorLayout contentView, CardView detailView, ShimmerFrameLayout placeholderView,
            ExpandableTextView infoView, ExpandableTextView extraView, ImageView firstImage, ImageView secondImage,
            ImageView iconView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sideView, LinearLayout groupView,
            RecyclerView listView, ScrollView bottomView, AppBarLayout appBar, LinearLayout sectionView,
            TextView titleText, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText) {
        variant = 0;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.contentView = contentView;
        this.detailView = detailView;
        this.placeholderView = placeholderView;
        this.infoView = infoView;
        this.extraView = extraView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.iconView = iconView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sideView = sideView;
        this.groupView = groupView;
        this.listView = listView;
        this.bottomView = bottomView;
        this.appBar = appBar;
        this.sectionView = sectionView;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
