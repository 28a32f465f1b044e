// Stand-in for calendarview2's date-selected listener (the calendar library no registry serves):
// CalendarView2 calls it with the day the user picked (selected = true).
package com.ptrstovka.calendarview2;

public interface OnDateSelectedListener {
    void onDateSelected(CalendarView2 widget, CalendarDay date, boolean selected);
}
