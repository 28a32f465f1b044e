/*
 * Decides which calendar days get a decoration, using a rule picked by an int kind set at
 * construction. Kinds 0 to 5 mark every day before today. Kind 6 marks days before today, plus
 * later days missing from RescheduleInformationExpen.allowedDates. Any other kind applies
 * SelectVoucherExpen's static dateType, allowedDates, startDate and endDate the same way,
 * optionally limited to a range. Those static fields are read on each shouldDecorate call, so they
 * must be filled before the calendar is drawn.
 */
package app.callbacks;

import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.DayViewDecorator;

import id.obtalor.android.app.ui.expen.RescheduleInformationExpen;
import id.obtalor.android.app.ui.expen.SelectVoucherExpen;
import id.obtalor.android.app.utils.ClassLib;

import java.util.Objects;

public final class CalendarDayFilter implements DayViewDecorator {

    /**
     * Selects the branch in shouldDecorate; kinds outside 0 to 6 fall through to the voucher rule.
     */
    public int kind;

    public CalendarDayFilter() {
        kind = 0;
    }

    /**
     * These overloads store nothing from their argument; only the argument's declared type sets
     * kind. Overloads are resolved at compile time, so an argument whose static type is Object
     * gets kind 1 even if its runtime class is one of the other types.
     */
    public CalendarDayFilter(Object obj) {
        this();
        kind = 1;
    }

    public CalendarDayFilter(DatePickerListener obj) {
        this();
        kind = 4;
    }

    public CalendarDayFilter(DateSelectionHandler obj) {
        this();
        kind = 3;
    }

    public CalendarDayFilter(CalendarSelectionListener obj) {
        this();
        kind = 5;
    }

    public CalendarDayFilter(CommonUtils obj) {
        this();
        kind = 2;
    }

    public CalendarDayFilter(RescheduleDateListener obj) {
        this();
        kind = 6;
    }

    public CalendarDayFilter(PasswordChangeListener obj) {
        this();
        kind = 7;
    }

    /**
     * Sets kind directly, so callers can pick any branch without a typed argument, for example 7
     * for the voucher rule.
     */
    public CalendarDayFilter(int obj) {
        kind = obj;
    }

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        // Today is not before itself, so in kinds 0 to 5 today and later days return false and
        // only past days are decorated.
        switch (kind) {
            case 0: {
                CalendarDay calendarDay = CalendarDay.today();
                Objects.toString(day.getDate());
                return day.isBefore(calendarDay);

            }

            case 1: {
                CalendarDay calendarDay = CalendarDay.today();
                Objects.toString(day.getDate());
                return day.isBefore(calendarDay);


            }
            case 2: {
                CalendarDay calendarDay = CalendarDay.today();
                Objects.toString(day.getDate());
                return day.isBefore(calendarDay);


            }
            case 3: {
                CalendarDay calendarDay = CalendarDay.today();
                Objects.toString(day.getDate());
                return day.isBefore(calendarDay);

            }

            case 4: {
                CalendarDay calendarDay = CalendarDay.today();
                Objects.toString(day.getDate());
                return day.isBefore(calendarDay);


            }


            case 5: {
                CalendarDay calendarDay = CalendarDay.today();
                Objects.toString(day.getDate());
                return day.isBefore(calendarDay);

            }
            // Returns false when the formatted day matches an entry of
            // RescheduleInformationExpen.allowedDates, ignoring case. If day.isBefore(calendarDay) is
            // true or the array is empty, no entry is checked and the result is true.
            case 6: {
                CalendarDay calendarDay = CalendarDay.today();
                Objects.toString(day.getDate());

                for (int xy = 0; xy < RescheduleInformationExpen.allowedDates.length && !day.isBefore(calendarDay); xy++) {
                    String strDate = new SelectVoucherExpen().formatDate(day.getDate());
                    strDate.toLowerCase();
                    RescheduleInformationExpen.allowedDates[xy].toLowerCase();
                    if (strDate.toLowerCase().equals(RescheduleInformationExpen.allowedDates[xy].toLowerCase())) {
                        return false;
                    }
                }
                return true;

            }


            // Past days skip the loop and return true. For later days, all_date returns false when
            // a case-insensitive match with the formatted day exists in allowedDates. range_date
            // first returns true for days outside startDate to endDate, parsed as yyyy-MM-dd, and
            // checks allowedDates only for days inside. Any other dateType, or an empty
            // allowedDates, returns true.
            default:
                CalendarDay calendarDay = CalendarDay.today();
                Objects.toString(day.getDate());

                for (int xy = 0; xy < SelectVoucherExpen.allowedDates.length && !day.isBefore(calendarDay); xy++) {
                    if (SelectVoucherExpen.dateType.equals("all_date")) {
                        String strDate = new SelectVoucherExpen().formatDate(day.getDate());
                        strDate.toLowerCase();
                        SelectVoucherExpen.allowedDates[xy].toLowerCase();
                        calendarDay.toString();
                        if (strDate.toLowerCase().equals(SelectVoucherExpen.allowedDates[xy].toLowerCase())) {
                            return false;
                        }


                    } else if (SelectVoucherExpen.dateType.equals("range_date")) {
                        CalendarDay DateCalleft = CalendarDay.from(ClassLib.converStrDate(SelectVoucherExpen.startDate, "yyyy-MM-dd"));
                        CalendarDay DateCalright = CalendarDay.from(ClassLib.converStrDate(SelectVoucherExpen.endDate, "yyyy-MM-dd"));
                        // A bound that yields null leaves that side open. A day equal to a bound
                        // counts as inside, since neither isAfter nor isBefore holds for it.
                        boolean state = (DateCalleft != null && DateCalleft.isAfter(day)) || (DateCalright != null && DateCalright.isBefore(day));
                        // outside the allowed range
                        if (state) {
                            break;
                        }

                        String strDate = new SelectVoucherExpen().formatDate(day.getDate());
                        strDate.toLowerCase();
                        SelectVoucherExpen.allowedDates[xy].toLowerCase();
                        calendarDay.toString();
                        if (strDate.toLowerCase().equals(SelectVoucherExpen.allowedDates[xy].toLowerCase())) {
                            return false;
                        }

                    } else break;
                }
                return true;
        }
    }
}

// The owners R8 named in the kind-choosing constructors above; nothing else refers to them and the
// constructors keep nothing, so they carry no members.
interface DatePickerListener {}
interface DateSelectionHandler {}
interface CalendarSelectionListener {}
interface RescheduleDateListener {}
interface PasswordChangeListener {}
