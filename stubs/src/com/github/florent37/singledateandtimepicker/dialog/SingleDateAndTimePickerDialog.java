// Stand-in for SingleDateAndTimePicker's dialog (com.github.florent37:singledateandtimepicker): no
// registry serves the library. The app fills a Builder and calls display(); here a platform
// DatePickerDialog shows the date part (the app turns days, hours and minutes off). Only the members
// the app calls.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePickerDialog {
    private SingleDateAndTimePickerDialog() {
    }

    /** Called with the date the user picked. */
    public interface Listener {
        void onDateSelected(Date date);
    }

    public static class Builder {
        private final Context context;
        /** Bottom sheet, curved look, colours: display style only. */
        private boolean bottomSheet;
        private boolean curved;
        private int titleTextColor;
        private int mainColor;
        /** Which wheels show. */
        private boolean displayDays = true;
        private boolean displayMinutes = true;
        private boolean displayHours = true;
        private boolean displayDaysOfMonth;
        private boolean displayMonth;
        private boolean displayYears;
        /** Latest date that may be picked. */
        private Date maxDate;
        /** Date shown first (null: today). */
        private Date defaultDate;
        private Listener listener;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bottomSheet() {
            this.bottomSheet = true;
            return this;
        }

        public Builder curved() {
            this.curved = true;
            return this;
        }

        public Builder displayDays(boolean displayDays) {
            this.displayDays = displayDays;
            return this;
        }

        public Builder displayMinutes(boolean displayMinutes) {
            this.displayMinutes = displayMinutes;
            return this;
        }

        public Builder displayHours(boolean displayHours) {
            this.displayHours = displayHours;
            return this;
        }

        public Builder displayDaysOfMonth(boolean displayDaysOfMonth) {
            this.displayDaysOfMonth = displayDaysOfMonth;
            return this;
        }

        public Builder displayMonth(boolean displayMonth) {
            this.displayMonth = displayMonth;
            return this;
        }

        public Builder displayYears(boolean displayYears) {
            this.displayYears = displayYears;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder maxDateRange(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder defaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the picker; a picked date goes to the listener. */
        public void display() {
            // The bottom-sheet, curved, colour and wheel settings are stored but never read here,
            // so whatever the app sets, a plain platform date dialog appears; the library itself
            // builds its wheels and look from them.
            Calendar c = Calendar.getInstance();
            if (defaultDate != null) {
                c.setTime(defaultDate);
            }
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, day);
                if (listener != null) {
                    listener.onDateSelected(picked.getTime());
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            if (maxDate != null) {
                dialog.getDatePicker().setMaxDate(maxDate.getTime());
            }
            if (title != null) {
                dialog.setTitle(title);
            }
            dialog.show();
        }
    }
}
