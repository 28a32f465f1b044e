// Stand-in for calendarview2's date-selected listener (the calendar library no registry serves):
// CalendarView2 calls it with the day the user picked.
package s9;

import com.ptrstovka.calendarview2.CalendarDay;

public interface DateSelectListener {
    void onDateSelected(CalendarDay day);
}
