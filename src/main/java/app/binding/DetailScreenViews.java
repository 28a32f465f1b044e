/*
 * Bundles the widgets of four layouts into one object of broadly typed public final fields, with
 * variant set from 0 to 3 by whichever constructor runs. Many slots hold a different widget class
 * per variant, so variant is the key for safe downcasts. getRootLayout casts rootLayout to
 * CoordinatorLayout; this succeeds for variants 0, 1 and 3 but not for 2, whose root is a
 * ConstraintLayout. Every field is final, so an object never changes after construction.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Holds the views of one of several layouts; {@code variant} tells which constructor filled it. */
public final class DetailScreenViews {
    /**
     * The constructors appear in file order as 3, 1, 2, 0. The code tells which concrete class
     * each field below holds.
     */
    public final int variant;
    /**
     * Holds a CoordinatorLayout in variants 0, 1 and 3, and a ConstraintLayout in variant 2.
     */
    public final ViewGroup rootLayout;
    public final Button actionButton;
    /**
     * Holds a CoordinatorLayout except in variant 2, where it holds an EditText.
     */
    public final View contentView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final LinearLayout sixthLayout;
    /**
     * Holds a Button in variants 1 and 3, and a LinearLayout in 0 and 2.
     */
    public final View secondaryView;
    /**
     * Holds a TextView except in variant 2, where it holds a LinearLayout.
     */
    public final View labelView;
    /**
     * Holds a TextView except in variant 2, where it holds a ProgressBar.
     */
    public final View statusView;
    /**
     * Holds a RecyclerView in variants 0, 1 and 2 but a TextView in variant 3, so check variant
     * before treating it as a list.
     */
    public final View listView;
    /**
     * Holds a different class in each variant: RelativeLayout (0), ConstraintLayout (1),
     * RecyclerView (2), ImageView (3).
     */
    public final View headerView;
    /**
     * Holds a different class in each variant: ShimmerFrameLayout (0), ImageView (1), LinearLayout
     * (2), TextView (3).
     */
    public final View placeholderView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Builds variant 3. Its last seven parameters are all TextViews, ending with labelView,
     * statusView, placeholderView and listView. The order differs from the field declarations, and
     * a swap among them still compiles, so match arguments by name.
     */
    public DetailScreenViews(CoordinatorLayout rootLayout, Button actionButton, Button secondaryView,
            CoordinatorLayout contentView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            ImageView headerView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout, TextView firstText,
            TextView secondText, TextView thirdText, TextView labelView, TextView statusView,
            TextView placeholderView, TextView listView) {
        variant = 3;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.contentView = contentView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.headerView = headerView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.labelView = labelView;
        this.statusView = statusView;
        this.placeholderView = placeholderView;
        this.listView = listView;
    }

    /** Returns the root layout cast to a CoordinatorLayout. */
    public final CoordinatorLayout getRootLayout() {
        int variant = this.variant;
        ViewGroup rootLayout = this.rootLayout;
        // All branches cast the same way. A variant 2 object holds a ConstraintLayout here, so the
        // cast throws ClassCastException for it.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootLayout;
            case 1:
                return (CoordinatorLayout) rootLayout;
            default:
                return (CoordinatorLayout) rootLayout;
        }
    }

    /**
     * Builds variant 1: a ConstraintLayout header, an ImageView placeholder and a RecyclerView
     * list. listView sits between fifthLayout and sixthLayout in the parameter order.
     */
    public DetailScreenViews(CoordinatorLayout rootLayout, Button actionButton, Button secondaryView,
            CoordinatorLayout contentView, ConstraintLayout headerView, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView placeholderView, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, RecyclerView listView,
            LinearLayout sixthLayout, TextView firstText, TextView secondText, TextView thirdText,
            TextView labelView, TextView statusView) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.contentView = contentView;
        this.headerView = headerView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.placeholderView = placeholderView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.listView = listView;
        this.sixthLayout = sixthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.labelView = labelView;
        this.statusView = statusView;
    }

    /**
     * Builds variant 2, which puts two RecyclerViews in listView and headerView and a ProgressBar
     * in statusView. Because its root is a ConstraintLayout, getRootLayout cannot be used on the
     * result.
     */
    public DetailScreenViews(ConstraintLayout rootLayout, Button actionButton, EditText contentView,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout,
            LinearLayout sixthLayout, LinearLayout secondaryView, LinearLayout labelView, ProgressBar statusView,
            RecyclerView listView, RecyclerView headerView, LinearLayout placeholderView, TextView firstText,
            TextView secondText, TextView thirdText) {
        variant = 2;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.secondaryView = secondaryView;
        this.labelView = labelView;
        this.statusView = statusView;
        this.listView = listView;
        this.headerView = headerView;
        this.placeholderView = placeholderView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Builds variant 0: a RelativeLayout header, a ShimmerFrameLayout placeholder and a
     * RecyclerView list. firstText comes second in the parameter list, ahead of the button.
     */
    public DetailScreenViews(CoordinatorLayout rootLayout, TextView firstText, Button actionButton,
            LinearLayout firstLayout, CoordinatorLayout contentView, RelativeLayout headerView,
            ShimmerFrameLayout placeholderView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout,
            LinearLayout sixthLayout, RecyclerView listView, LinearLayout secondaryView, TextView secondText,
            TextView thirdText, TextView labelView, TextView statusView) {
        variant = 0;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.actionButton = actionButton;
        this.firstLayout = firstLayout;
        this.contentView = contentView;
        this.headerView = headerView;
        this.placeholderView = placeholderView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.listView = listView;
        this.secondaryView = secondaryView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.labelView = labelView;
        this.statusView = statusView;
    }
}
