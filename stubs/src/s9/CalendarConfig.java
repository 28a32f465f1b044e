// Stand-in for calendarview2's state editor under the name MainAccommodation uses (same fields
// a/b/d/e and a() as s9.i_2).
package s9;

import com.ptrstovka.calendarview2.CalendarView2;

public class CalendarConfig extends i_2 {
    public CalendarConfig(CalendarView2 view) {
        super(view);
    }
}
