package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of several layouts of a root and nine views. state records which constructor was used, 0 to 4. Only
 * imageFirst and textFirst keep the same view type in every state. The rest are typed View or
 * ViewGroup because each state passes a different kind of view under the same name.
 */
public final class NineViewBinding {

    /**
     * Written once by the chosen constructor. Nothing in this class reads it.
     */
    public final int state;

    public final View headerLayout;

    public final ImageView imageFirst;

    public final View textThird;

    /**
     * Always a ViewGroup: a CardView, LinearLayout, CoordinatorLayout or ConstraintLayout
     * depending on state.
     */
    public final ViewGroup containerLayout;

    public final View formRoot;

    public final TextView textFirst;

    public final View imageThird;

    public final View imageSecond;

    public final View textSecond;

    public final View toolbar;

    /**
     * State 3. containerLayout is a CardView and headerLayout a LinearLayout, and imageThird and
     * toolbar are both TextViews.
     */
    public NineViewBinding(CardView containerLayout, ImageView imageFirst, LinearLayout headerLayout,
        LinearLayout formRoot, LinearLayout imageSecond, LinearLayout textSecond,
        LinearLayout textThird, TextView textFirst, TextView imageThird, TextView toolbar) {
        this.state = 3;
        this.containerLayout = containerLayout;
        this.imageFirst = imageFirst;
        this.headerLayout = headerLayout;
        this.formRoot = formRoot;
        this.imageSecond = imageSecond;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFirst = textFirst;
        this.imageThird = imageThird;
        this.toolbar = toolbar;
    }

    /**
     * State 2. It starts like state 4 with a LinearLayout and an ImageView. The third parameter, a
     * LinearLayout here and an ImageView in state 4, decides which constructor is picked. formRoot
     * is a RatingBar. The adapter writes the title to imageSecond (tv_tittle_my_order) and the review
     * to textThird (tv_review).
     */
    public NineViewBinding(LinearLayout headerLayout, ImageView imageFirst, LinearLayout containerLayout,
        RatingBar formRoot, TextView textFirst, TextView textSecond, TextView textThird,
        TextView imageSecond, TextView imageThird, View toolbar) {
        this.state = 2;
        this.headerLayout = headerLayout;
        this.imageFirst = imageFirst;
        this.containerLayout = containerLayout;
        this.formRoot = formRoot;
        this.textFirst = textFirst;
        this.imageSecond = imageSecond;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.imageThird = imageThird;
        this.toolbar = toolbar;
    }

    /**
     * State 4 (item_wait_review). imageSecond and imageThird are ImageViews, and toolbar is a plain View.
     */
    public NineViewBinding(LinearLayout headerLayout, ImageView imageFirst, ImageView imageSecond,
        LinearLayout containerLayout, LinearLayout formRoot, TextView textFirst,
        ImageView imageThird, TextView textSecond, TextView textThird, View toolbar) {
        this.state = 4;
        this.headerLayout = headerLayout;
        this.imageFirst = imageFirst;
        this.textThird = textThird;
        this.containerLayout = containerLayout;
        this.formRoot = formRoot;
        this.textFirst = textFirst;
        this.imageThird = imageThird;
        this.imageSecond = imageSecond;
        this.textSecond = textSecond;
        this.toolbar = toolbar;
    }

    /**
     * State 0. formRoot and containerLayout are both CoordinatorLayouts, and toolbar is an
     * androidx Toolbar.
     */
    public NineViewBinding(CoordinatorLayout containerLayout, AppBarLayout imageSecond, CollapsingToolbarLayout textSecond,
        ImageView imageFirst, ImageView textThird, ImageView imageThird,
        CoordinatorLayout formRoot, Toolbar toolbar, LinearLayout headerLayout, TextView textFirst) {
        this.state = 0;
        this.containerLayout = containerLayout;
        this.imageSecond = imageSecond;
        this.textSecond = textSecond;
        this.imageFirst = imageFirst;
        this.textThird = textThird;
        this.imageThird = imageThird;
        this.formRoot = formRoot;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.textFirst = textFirst;
    }

    /**
     * State 1. The names do not match the view types here: formRoot is a Button, imageSecond a
     * TextInputEditText, textSecond a TextInputLayout, and headerLayout a TextView.
     */
    public NineViewBinding(ConstraintLayout containerLayout, Button formRoot, TextInputEditText imageSecond, ImageView imageFirst,
        ImageView textThird, TextInputLayout textSecond, TextView textFirst, TextView imageThird, TextView toolbar,
        TextView headerLayout) {
        this.state = 1;
        this.containerLayout = containerLayout;
        this.formRoot = formRoot;
        this.imageSecond = imageSecond;
        this.imageFirst = imageFirst;
        this.textThird = textThird;
        this.textSecond = textSecond;
        this.textFirst = textFirst;
        this.imageThird = imageThird;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
    }
}
