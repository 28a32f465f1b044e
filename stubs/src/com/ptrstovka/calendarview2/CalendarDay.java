// Stand-in for calendarview2's CalendarDay (com.ptrstovka:calendarview2): no registry serves the
// library. One day of the calendar (month counted from 0, as java.util.Calendar does); only the
// members the app's code names, under the names it uses.
package com.ptrstovka.calendarview2;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {
    /** The year. */
    public final int n;
    /** The month, 0 = January. */
    public final int o;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.n = year;
        this.o = month;
        this.day = day;
    }

    /** The day of the given calendar; null for null. */
    public static CalendarDay a(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The day of the given date; null for null. */
    public static CalendarDay b(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return a(calendar);
    }

    /** Today. */
    public static CalendarDay g() {
        return a(Calendar.getInstance());
    }

    /** The day as a Date at midnight (out-of-range months and days roll over, as Calendar does). */
    public Date d() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(this.n, this.o, this.day);
        return calendar.getTime();
    }

    /** True when this day comes after the other. */
    public boolean e(CalendarDay other) {
        return key() > other.key();
    }

    /** True when this day comes before the other. */
    public boolean f(CalendarDay other) {
        return key() < other.key();
    }

    private long key() {
        return ((long) this.n * 12 + this.o) * 32 + this.day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).n == this.n && ((CalendarDay) o).o == this.o && ((CalendarDay) o).day == this.day;
    }

    @Override
    public int hashCode() {
        return (int) key();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + this.n + "-" + (this.o + 1) + "-" + this.day + "}";
    }
}
