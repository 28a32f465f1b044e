/*
 * Print choices covering all months, only the first, or none.
 */
package app.print;

public enum MonthPrintOption {

    ALL_MONTHS,
    FIRST_MONTH,
    NONE

}
