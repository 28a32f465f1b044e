// Stand-in for calendarview2's date-selected listener under the obfuscated name CallbackDispatcher
// implements (method a = the picked day). CalendarView2 takes it as a DateSelectListener.
package s9;

import com.ptrstovka.calendarview2.CalendarDay;

public interface q extends DateSelectListener {
    void a(CalendarDay day);

    @Override
    default void onDateSelected(CalendarDay day) {
        a(day);
    }
}
