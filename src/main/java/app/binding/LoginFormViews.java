/*
 * Keeps the widgets of one of two layouts in public final fields, each set once by the constructor
 * that runs. The first constructor takes two TextInputEditText inputs and a LinearLayout footer;
 * the second takes a RecyclerView, a SwipeRefreshLayout and a TextView footer. No field records
 * which constructor ran, so code must test primaryView with instanceof before casting it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

/** Holds the views of one of two layouts. */
public final class LoginFormViews {
    public final Button button;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    /**
     * Holds a TextInputEditText from the first constructor and a RecyclerView from the second.
     */
    public final View primaryView;
    /**
     * Holds a TextInputEditText from the first constructor and a SwipeRefreshLayout from the
     * second.
     */
    public final View secondaryView;
    public final TextView titleText;
    /**
     * Holds a LinearLayout from the first constructor and a TextView from the second.
     */
    public final View footerView;

    /**
     * primaryView and secondaryView share a type here, so passing them in the wrong order compiles
     * unnoticed.
     */
    public LoginFormViews(CoordinatorLayout root, Button button, TextInputEditText primaryView,
            TextInputEditText secondaryView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout footerView,
            TextView titleText, int layoutVariant) {
        this.button = button;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.footerView = footerView;
        this.titleText = titleText;
    }

    public LoginFormViews(CoordinatorLayout root, Button button, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            RecyclerView primaryView, SwipeRefreshLayout secondaryView, TextView titleText, TextView footerView) {
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.footerView = footerView;
    }
}
