package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the two layouts and three texts of a summary item. There is no inflate method here, so the
 * caller supplies every view, and the three TextViews must keep this order.
 */
public final class ItemSummaryBinding {
    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView valueText;
    // The names the callers read: root is the row (first argument), subtitleText the fourth argument
    // (the hours of an opening-hours row, the name of a car rental destination); bodyLayout, which
    // the opening-hours row shows only for today, is the second argument (lay_today).
    public LinearLayout root;
    public TextView subtitleText;



    public ItemSummaryBinding(@NonNull LinearLayout bodyLayout, @NonNull LinearLayout headerLayout,
        @NonNull TextView titleText, @NonNull TextView totalText, @NonNull TextView valueText, int i) {
        this.bodyLayout = headerLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.totalText = totalText;
        this.valueText = valueText;
        root = bodyLayout;
        subtitleText = totalText;
    }
}
