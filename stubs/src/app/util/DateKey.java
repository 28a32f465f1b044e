package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for a calendar library's day key (the name the app's library copy compares dates with; no
 * served library has it): a date reduced to its year, month and day, ordered by them.
 */
public final class DateKey implements Comparable<DateKey> {
    public final int day;

    private DateKey(int day) {
        this.day = day;
    }

    public static DateKey of(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new DateKey(c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public int compareTo(DateKey other) {
        return Integer.compare(this.day, other.day);
    }
}
