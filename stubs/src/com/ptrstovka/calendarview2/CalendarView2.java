// Stand-in for calendarview2's CalendarView2 (com.ptrstovka:calendarview2; no registry serves it):
// a month grid of day cells with a title and previous/next buttons, single or range selection,
// minimum/maximum dates, decorators that disable days, and the date and range listeners. Only the
// members the app's code calls.
package com.ptrstovka.calendarview2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarView2 extends LinearLayout {

    private final State state = new State();
    private final TextView title;
    private final GridLayout weekDays;
    private final GridLayout days;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final ArrayList<CalendarDay> selected = new ArrayList<>();

    private String[] weekDayLabels;
    private String[] titleMonths = new DateFormatSymbols(Locale.ENGLISH).getMonths();
    private int selectionMode = 1;
    private CalendarMode displayMode = CalendarMode.MONTHS;
    private int firstDayOfWeek = Calendar.MONDAY;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private int shownYear;
    private int shownMonth;
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;

    public CalendarView2(Context context) {
        this(context, null);
    }

    public CalendarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> showMonth(shownYear, shownMonth - 1));
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(shownYear, shownMonth + 1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(previous, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekDays = new GridLayout(context);
        weekDays.setColumnCount(7);
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        days = new GridLayout(context);
        days.setColumnCount(7);
        addView(days, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        CalendarDay today = CalendarDay.today();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        redraw();
    }

    /** The seven weekday labels, in the order the columns show them (first column = first day of week). */
    public void setWeekDayLabels(String[] labels) {
        weekDayLabels = labels;
        redraw();
    }

    /** The twelve month names for the title, January first. */
    public void setTitleMonths(String[] months) {
        titleMonths = months;
        redraw();
    }

    /** 0 = no selection, 1 = one day, 3 = a range of days. Changing the mode clears the selection. */
    public void setSelectionMode(int mode) {
        selectionMode = mode;
        selected.clear();
        redraw();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    /** Adds a decorator: the days it applies to are disabled. */
    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        redraw();
    }

    /** Selects every day from first to last (either order); a null end selects nothing. */
    public void selectRange(CalendarDay first, CalendarDay last) {
        if (first == null || last == null) {
            return;
        }
        selected.clear();
        selected.addAll(daysBetween(first.isAfter(last) ? last : first, first.isAfter(last) ? first : last));
        redraw();
    }

    /** The calendar's state; edit() starts a change of it. */
    public State state() {
        return state;
    }

    /** Applies an edited state and keeps the shown month within the bounds. */
    private void applyState(CalendarMode mode, int firstDay, CalendarDay minimum, CalendarDay maximum) {
        // The mode is stored but never read by redraw, so WEEKS still shows a whole month, unlike
        // the library, which shows a single week row in that mode.
        displayMode = mode;
        firstDayOfWeek = firstDay >= Calendar.SUNDAY && firstDay <= Calendar.SATURDAY ? firstDay : Calendar.MONDAY;
        minimumDate = minimum;
        maximumDate = maximum;
        showMonth(shownYear, shownMonth);
    }

    private void showMonth(int year, int month) {
        int index = year * 12 + month;
        if (minimumDate != null) {
            index = Math.max(index, minimumDate.getYear() * 12 + minimumDate.getMonth());
        }
        if (maximumDate != null) {
            index = Math.min(index, maximumDate.getYear() * 12 + maximumDate.getMonth());
        }
        shownYear = Math.floorDiv(index, 12);
        shownMonth = Math.floorMod(index, 12);
        redraw();
    }

    private boolean isSelectable(CalendarDay day) {
        if (minimumDate != null && day.isBefore(minimumDate) || maximumDate != null && day.isAfter(maximumDate)) {
            return false;
        }
        // Only shouldDecorate is called and a match simply disables the day; this stub never calls
        // the decorator's decorate method, whereas the library applies whatever that method sets
        // on the day view, which need not be disabling.
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                return false;
            }
        }
        return true;
    }

    private void onDayClicked(CalendarDay day) {
        if (selectionMode == 0 || !isSelectable(day)) {
            return;
        }
        if (selectionMode == 3 && selected.size() == 1 && !selected.get(0).equals(day)) {
            CalendarDay start = selected.get(0);
            selectRange(start, day);
            if (rangeListener != null) {
                rangeListener.onRangeSelected(this, new ArrayList<>(selected));
            }
            return;
        }
        // Mode 2, multiple selection in the library, reaches this step too and so acts like single
        // selection here.
        selected.clear();
        selected.add(day);
        redraw();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    private static List<CalendarDay> daysBetween(CalendarDay first, CalendarDay last) {
        List<CalendarDay> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(first.getDate());
        CalendarDay day = CalendarDay.from(calendar);
        CalendarDay end = CalendarDay.from(last.getDate());
        while (!day.isAfter(end)) {
            list.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            day = CalendarDay.from(calendar);
        }
        return list;
    }

    private void redraw() {
        if (titleMonths != null && titleMonths.length > shownMonth) {
            title.setText(titleMonths[shownMonth] + " " + shownYear);
        }
        weekDays.removeAllViews();
        for (int column = 0; column < 7; column++) {
            TextView label = cell();
            if (weekDayLabels != null && weekDayLabels.length > column) {
                // Labels are taken by column, so label 0 heads the first-day-of-week column; the
                // library's array formatter takes its seven labels Sunday first whatever the first
                // day of the week.
                label.setText(weekDayLabels[column]);
            }
            weekDays.addView(label, cellParams());
        }
        // Only the shown month's days are drawn, after blank cells; the library's month grid can
        // also show days of the neighbouring months.
        days.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(shownYear, shownMonth, 1);
        int blanks = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        for (int i = 0; i < blanks; i++) {
            days.addView(cell(), cellParams());
        }
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int dayOfMonth = 1; dayOfMonth <= length; dayOfMonth++) {
            CalendarDay day = new CalendarDay(shownYear, shownMonth, dayOfMonth);
            TextView cell = cell();
            cell.setText(String.valueOf(dayOfMonth));
            cell.setContentDescription(String.format(Locale.US, "%04d-%02d-%02d", shownYear, shownMonth + 1, dayOfMonth));
            boolean enabled = isSelectable(day);
            cell.setEnabled(enabled);
            cell.setAlpha(enabled ? 1f : 0.3f);
            if (selected.contains(day)) {
                cell.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
                cell.setTextColor(Color.WHITE);
            }
            cell.setOnClickListener(v -> onDayClicked(day));
            days.addView(cell, cellParams());
        }
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.BLACK);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        return cell;
    }

    private static GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }

    /** The calendar's state. */
    public final class State {
        /** An editor of the state, holding its current values; commit() applies them. */
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    /** Sets display mode, first day of the week and minimum/maximum date; commit() applies them. */
    public final class StateBuilder {
        private CalendarMode calendarMode = displayMode;
        /** As java.util.Calendar numbers the days (1 = Sunday). */
        private int firstDayOfWeek = CalendarView2.this.firstDayOfWeek;
        /** Earliest day that can be shown and picked (null = no limit). */
        private CalendarDay minimumDate = CalendarView2.this.minimumDate;
        /** Latest day that can be shown and picked (null = no limit). */
        private CalendarDay maximumDate = CalendarView2.this.maximumDate;

        private StateBuilder() {
        }

        /** This calendar draws a month grid in either mode. */
        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            this.calendarMode = mode;
            return this;
        }

        public StateBuilder setFirstDayOfWeek(int day) {
            this.firstDayOfWeek = day;
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay calendar) {
            this.minimumDate = calendar;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay calendar) {
            this.maximumDate = calendar;
            return this;
        }

        public void commit() {
            applyState(calendarMode, firstDayOfWeek, minimumDate, maximumDate);
        }
    }
}
