/*
 * Pairs a week list given at construction with a LinearLayout that is assigned later.
 */
package app.calendar;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public final class MonthWeekContainer {
    public LinearLayout weekLayout;
    public final List weeks;

    public MonthWeekContainer(ArrayList weekList) {
        this.weeks = weekList;
    }
}
