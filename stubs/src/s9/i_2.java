// Stand-in for calendarview2's state editor (obfuscated name; CalendarView2.M.b() hands it out):
// set the fields, then a() applies them to the calendar.
package s9;

import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;

public class i_2 {
    /** Display mode (1 = month grid, the one this calendar draws). */
    public int a;
    /** First day of the week, as java.util.Calendar numbers it (1 = Sunday). */
    public int b;
    /** Earliest day that can be shown and picked (null = no limit). */
    public CalendarDay d;
    /** Latest day that can be shown and picked (null = no limit). */
    public CalendarDay e;

    private final CalendarView2 view;

    public i_2(CalendarView2 view) {
        this.view = view;
        this.a = view.getDisplayMode();
        this.b = view.getFirstDayOfWeek();
        this.d = view.getMinimumDate();
        this.e = view.getMaximumDate();
    }

    /** Applies the fields to the calendar. */
    public void a() {
        view.applyState(a, b, d, e);
    }
}
