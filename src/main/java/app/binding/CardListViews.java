/*
 * Keeps the widgets of one of two layouts in public final fields, each set once by whichever
 * constructor runs. No field records which constructor ran, so test the concrete class of
 * contentGroup or extraView with instanceof before casting.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Holds the views of one of two layouts. */
public final class CardListViews {
    public final Button menuButton;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    /**
     * Holds a RecyclerView from the first constructor and a CardView from the second.
     */
    public final ViewGroup contentGroup;
    public final TextView titleText;
    /**
     * Holds a TextView from the first constructor and an ImageView from the second.
     */
    public final View extraView;

    /**
     * The three ImageViews and the three LinearLayouts each arrive as same-typed runs, so swapped
     * arguments within a run compile unnoticed.
     */
    public CardListViews(CoordinatorLayout root, Button menuButton, ImageView iconOne, ImageView iconTwo,
            ImageView iconThree, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            RecyclerView contentGroup, TextView titleText, TextView extraView) {
        this.menuButton = menuButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.extraView = extraView;
    }

    /**
     * Here contentGroup comes before the icons, and extraView is a fourth ImageView placed right
     * after them.
     */
    public CardListViews(CoordinatorLayout root, Button menuButton, CardView contentGroup, ImageView iconOne,
            ImageView iconTwo, ImageView iconThree, ImageView extraView, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, TextView titleText) {
        this.menuButton = menuButton;
        this.contentGroup = contentGroup;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.extraView = extraView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
    }
}
