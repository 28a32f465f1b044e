// Stand-in for calendarview2's day decorator (the calendar library no registry serves): every day
// for which shouldDecorate(day) is true is shown disabled and cannot be picked. The library's
// decorate(DayViewFacade) is left out: the app's one decorator (CalendarDayFilter) has none left.
package com.ptrstovka.calendarview2;

public interface DayViewDecorator {
    /** True when the decorator applies to (disables) this day. */
    boolean shouldDecorate(CalendarDay day);
}
