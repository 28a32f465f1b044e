// Stand-in for calendarview2's day decorator (obfuscated name CalendarDayFilter extends): every day
// for which a(day) is true is shown disabled and cannot be picked.
package s9;

import com.ptrstovka.calendarview2.CalendarDay;

public abstract class l_2 {
    /** True when the decorator applies to (disables) this day. */
    public abstract boolean a(CalendarDay day);
}
