/*
 * Bundles the widgets of four different layouts into one object whose public final fields use
 * broad types (View, ViewGroup, LinearLayout), so each layout's own widget class fits the same
 * slot. Each constructor takes one layout's widgets in its own parameter order and sets variant to
 * a fixed code from 0 to 3. Code that reads a field can check variant to learn which concrete
 * class it holds before downcasting. getRootLayout only reads rootLayout and casts it, which
 * succeeds only when the constructor that ran was given a CoordinatorLayout root.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Holds the views of one of several layouts; {@code variant} tells which constructor filled it. */
public final class AuthScreenViews {
    /**
     * The code does not follow file order: the constructors appear as 0, 1, 3, 2. Every other
     * field's concrete class depends on this code.
     */
    public final int variant;
    /**
     * Holds a CoordinatorLayout in variants 0, 1 and 3, and a ScrollView in variant 2.
     */
    public final ViewGroup rootLayout;
    /**
     * Holds a Button in variants 0, 2 and 3 but a TabLayout in variant 1, so check variant before
     * casting to Button.
     */
    public final View actionView;
    /**
     * Holds a CoordinatorLayout except in variant 2, where it holds an EditText.
     */
    public final View contentView;
    /**
     * Holds a SpinKitView except in variant 2, where it holds a TextInputEditText.
     */
    public final View progressView;
    /**
     * Holds a different class in each variant: TextView (0), CardView (1), LoginButton (2),
     * NestedScrollView (3).
     */
    public final View extraView;
    /**
     * Holds a plain LinearLayout in variants 0, 1 and 3; variant 2 stores a TextInputLayout, which
     * the LinearLayout type accepts as a subclass.
     */
    public final LinearLayout fifthLayout;
    /**
     * Holds a LinearLayout in variants 0 and 1, a FrameLayout in 2 and a SpinKitView in 3.
     */
    public final View overlayView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    /**
     * Holds a LinearLayout in variants 0 and 1, a TextInputLayout in 2 and a SwipeRefreshLayout in
     * 3.
     */
    public final ViewGroup containerGroup;
    /**
     * Holds an ImageView except in variant 2, where it holds a ProgressBar.
     */
    public final View indicatorView;
    /**
     * Holds a RecyclerView in variants 0 and 3, a ViewPager2 in 1 and a Spinner in 2. For example,
     * casting this field to RecyclerView on a variant 1 object throws ClassCastException.
     */
    public final ViewGroup listGroup;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Builds variant 0. The parameter order differs from the field order, and several parameters
     * share a type, such as the five LinearLayouts from secondLayout to overlayView. A swapped
     * argument therefore still compiles and silently lands in the wrong field, so match arguments
     * by name.
     */
    public AuthScreenViews(CoordinatorLayout rootLayout, SpinKitView progressView, TextView firstText,
            Button actionView, LinearLayout firstLayout, CoordinatorLayout contentView, ImageView firstImage,
            ImageView secondImage, ImageView indicatorView, LinearLayout secondLayout, LinearLayout thirdLayout,
            LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout overlayView, RecyclerView listGroup,
            LinearLayout containerGroup, TextView secondText, TextView thirdText, TextView extraView) {
        // Like every final field, this must be assigned in every constructor; the compiler rejects
        // a constructor that leaves one unset.
        variant = 0;
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.firstText = firstText;
        this.actionView = actionView;
        this.firstLayout = firstLayout;
        this.contentView = contentView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.indicatorView = indicatorView;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.overlayView = overlayView;
        this.listGroup = listGroup;
        this.containerGroup = containerGroup;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.extraView = extraView;
    }

    /** Returns the root layout cast to a CoordinatorLayout. */
    public final CoordinatorLayout getRootLayout() {
        int variant = this.variant;
        ViewGroup rootLayout = this.rootLayout;
        // Every branch performs the same cast, so the result never depends on variant. A variant 2
        // object holds a ScrollView root, so the cast throws ClassCastException; call this only on
        // variants 0, 1 and 3.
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
     * Builds variant 1, which puts a TabLayout in actionView, a ViewPager2 in listGroup and a
     * CardView in extraView.
     */
    public AuthScreenViews(CoordinatorLayout rootLayout, SpinKitView progressView, LinearLayout firstLayout,
            TextView firstText, CoordinatorLayout contentView, CardView extraView, ImageView firstImage,
            ImageView secondImage, ImageView indicatorView, LinearLayout secondLayout, LinearLayout thirdLayout,
            LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout overlayView, TabLayout actionView,
            LinearLayout containerGroup, TextView secondText, TextView thirdText, ViewPager2 listGroup) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.contentView = contentView;
        this.extraView = extraView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.indicatorView = indicatorView;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.overlayView = overlayView;
        this.actionView = actionView;
        this.containerGroup = containerGroup;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.listGroup = listGroup;
    }

    /**
     * Builds variant 3, which puts a SwipeRefreshLayout in containerGroup and a second SpinKitView
     * in overlayView alongside progressView.
     */
    public AuthScreenViews(CoordinatorLayout rootLayout, SpinKitView progressView, Button actionView,
            CoordinatorLayout contentView, ImageView firstImage, ImageView secondImage, ImageView indicatorView,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
            NestedScrollView extraView, RecyclerView listGroup, SpinKitView overlayView,
            SwipeRefreshLayout containerGroup, LinearLayout fifthLayout, TextView firstText, TextView secondText,
            TextView thirdText) {
        variant = 3;
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.actionView = actionView;
        this.contentView = contentView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.indicatorView = indicatorView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.extraView = extraView;
        this.listGroup = listGroup;
        this.overlayView = overlayView;
        this.containerGroup = containerGroup;
        this.fifthLayout = fifthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Builds variant 2, the only variant whose root is not a CoordinatorLayout. It fills several
     * slots with form widgets, such as the EditText in contentView and the TextInputEditText in
     * progressView. Its code is 2 even though it is the last constructor in the file.
     */
    public AuthScreenViews(ScrollView rootLayout, Button actionView, EditText contentView,
            TextInputEditText progressView, LoginButton extraView, TextInputLayout fifthLayout,
            FrameLayout overlayView, ImageView firstImage, ImageView secondImage, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
            TextInputLayout containerGroup, ProgressBar indicatorView, Spinner listGroup, TextView firstText,
            TextView secondText, TextView thirdText) {
        variant = 2;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.contentView = contentView;
        this.progressView = progressView;
        this.extraView = extraView;
        this.fifthLayout = fifthLayout;
        this.overlayView = overlayView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.containerGroup = containerGroup;
        this.indicatorView = indicatorView;
        this.listGroup = listGroup;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
