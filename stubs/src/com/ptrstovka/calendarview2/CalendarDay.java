// Stand-in for calendarview2's CalendarDay (com.ptrstovka:calendarview2): no registry serves the
// library. One day of the calendar (month counted from 0, as java.util.Calendar does); only the
// members the app's code calls.
package com.ptrstovka.calendarview2;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The year. */
    public int getYear() {
        return year;
    }

    /** The month, 0 = January. */
    public int getMonth() {
        return month;
    }

    /** The day of the given calendar; null for null. */
    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The day of the given date; null for null. */
    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    /** Today. */
    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    /** The day as a Date at midnight (out-of-range months and days roll over, as Calendar does). */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(this.year, this.month, this.day);
        return calendar.getTime();
    }

    /** True when this day comes after the other. */
    public boolean isAfter(CalendarDay other) {
        return key() > other.key();
    }

    /** True when this day comes before the other. */
    public boolean isBefore(CalendarDay other) {
        return key() < other.key();
    }

    private long key() {
        return ((long) this.year * 12 + this.month) * 32 + this.day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).year == this.year && ((CalendarDay) o).month == this.month && ((CalendarDay) o).day == this.day;
    }

    @Override
    public int hashCode() {
        return (int) key();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + this.year + "-" + (this.month + 1) + "-" + this.day + "}";
    }
}
