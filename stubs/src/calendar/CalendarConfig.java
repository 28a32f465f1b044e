// Stand-in for calendarview2's state editor under the name FindHotel and the reschedule dialog use:
// the same editor as s9.i_2, with named fields that commit() applies.
package calendar;

import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;

public final class CalendarConfig extends s9.CalendarConfig {
    public int firstDayOfWeek;
    public CalendarDay minimumDate;
    public CalendarDay maximumDate;
    public int calendarMode;

    public CalendarConfig(CalendarView2 view) {
        super(view);
        this.firstDayOfWeek = this.b;
        this.minimumDate = this.d;
        this.maximumDate = this.e;
        this.calendarMode = this.a;
    }

    /** Applies the named fields to the calendar. */
    public void commit() {
        this.b = this.firstDayOfWeek;
        this.d = this.minimumDate;
        this.e = this.maximumDate;
        this.a = this.calendarMode;
        a();
    }
}
