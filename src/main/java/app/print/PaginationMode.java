/*
 * Print layout choices between continuous output and separate pages.
 */
package app.print;

public enum PaginationMode {

    CONTINUOUS,
    PAGED

}
