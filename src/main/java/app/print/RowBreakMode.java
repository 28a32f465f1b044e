/*
 * Print choices for breaking after each row, the grid, or never.
 */
package app.print;

public enum RowBreakMode {

    END_OF_ROW,
    END_OF_GRID,
    NONE

}
