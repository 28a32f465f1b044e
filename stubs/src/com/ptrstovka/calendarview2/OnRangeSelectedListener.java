// Stand-in for calendarview2's range-selected listener (the calendar library no registry serves):
// CalendarView2 calls it with every day of the picked range, first to last.
package com.ptrstovka.calendarview2;

import java.util.List;

public interface OnRangeSelectedListener {
    void onRangeSelected(CalendarView2 widget, List<CalendarDay> dates);
}
