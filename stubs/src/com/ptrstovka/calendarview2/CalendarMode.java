// Stand-in for calendarview2's CalendarMode (the calendar library no registry serves): the display
// mode a state edit sets. The app's shrunk code passed it as the number 1, R8's form (ordinal + 1)
// of MONTHS; this stand-in draws a month grid either way.
package com.ptrstovka.calendarview2;

public enum CalendarMode {
    MONTHS,
    WEEKS
}
