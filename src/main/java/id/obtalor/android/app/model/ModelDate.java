/*
 * Holds one event date and its time span as strings in a mutable bean. Every field starts null
 * until its setter runs.
 */
package id.obtalor.android.app.model;

/**
 * One date of an event with its start and end time.
 */
public class ModelDate {
    private String id;
    private String date;
    /**
     * The times stay text. Nothing checks that the start comes before the end, or that either
     * matches the date's format.
     */
    private String time_start;
    private String time_end;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }
}
