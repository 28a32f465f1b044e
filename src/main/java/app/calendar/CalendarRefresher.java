/*
 * Wraps a MonthAdapter so callers can trigger its refresh through this one method.
 */
package app.calendar;

public final class CalendarRefresher {
    public final MonthAdapter adapter;

    public CalendarRefresher(MonthAdapter adapter) {
        this.adapter = adapter;
    }

    public final void refresh() {
        adapter.refresh();
    }
}
