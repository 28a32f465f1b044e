// Stand-in for calendarview2's range-selected listener (the calendar library no registry serves):
// CalendarView2 calls it with every day of the picked range, first to last.
package s9;

import com.ptrstovka.calendarview2.CalendarDay;

import java.util.ArrayList;

public interface DateRangeListener {
    void onRangeSelected(ArrayList<CalendarDay> days);
}
