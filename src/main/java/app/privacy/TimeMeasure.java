/*
 * Holds a time amount fixed at 30 in a non-null TimeUnit; equality and hashing compare that amount
 * converted to whole milliseconds, so units that convert alike are equal.
 */
package app.privacy;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimeMeasure {
    public final long value = 30;
    public final TimeUnit unit;

    public TimeMeasure(TimeUnit unit) {
        this.unit = Objects.requireNonNull(unit);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimeMeasure other = (TimeMeasure) o;
        // 30 SECONDS is 30000 ms and 30 MILLISECONDS is 30, so they differ; 30 MICROSECONDS and 30
        // NANOSECONDS both truncate to 0 and are equal.
        return TimeUnit.MILLISECONDS.convert(value, unit) == TimeUnit.MILLISECONDS.convert(other.value, other.unit);
    }

    @Override
    public final int hashCode() {
        long j = TimeUnit.MILLISECONDS.convert(value, unit);
        return ((int) (j ^ (j >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TimeMeasure{value=");
        sb.append(value);
        sb.append(", unit=");
        sb.append(unit);
        sb.append('}');
        return sb.toString();
    }
}
