/*
 * Pairs a text label with a date that must not be null. Two instances are equal when their labels
 * match and DateKey.of of both dates compares as zero, while toString gives only the label.
 */
package app.schedule;

import java.util.Date;
import app.util.DateKey;

/**
 * a date which holds also some more text information
 */
public final class LabeledDate {

    public final String label;
    public final Date date;

    public LabeledDate(String label, Date date) {
        super();
        this.label = label;
        this.date = date;

        // The check runs after both fields are assigned, yet a null date still makes construction
        // fail; a null label is accepted.
        if (date == null) {
            throw new IllegalArgumentException("null value provided. label=["
                    + label + "], date=[" + date + "]");
        }
    }

    @Override
    public boolean equals(Object o) {

        boolean result;
        if (o instanceof LabeledDate) {
            LabeledDate other = (LabeledDate) o;
            String otherLabel = other.label;
            // Objects.equals lets two null labels count as equal.
            result = java.util.Objects.equals(this.label, otherLabel)
                    && DateKey.of(this.date)
                            .compareTo(DateKey.of(other.date)) == 0;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public String toString() {
        return this.label;
    }

}
