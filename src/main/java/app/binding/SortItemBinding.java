package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Views of a sort-option row: a radio button and its title. variant is 0 for the left-hand list and
 * 1 for the right-hand one; both use the same views.
 */
public final class SortItemBinding {

    public final int variant;

    public final LinearLayout rootLayout;

    public final RadioButton checkBox;

    public final TextView titleText;

    public SortItemBinding(LinearLayout rootLayout, RadioButton checkBox, TextView titleText, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
