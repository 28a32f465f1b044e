/*
 * Holds calendar layout settings: the resource ids for the day view, month header and month
 * footer, and the month view class name. Equality, hashing and the readable string are all built
 * from these four fields.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;

public final class ViewConfig {

    public final int dayViewRes;
    public final int monthHeaderRes;
    public final int monthFooterRes;
    public final String monthViewClass;

    /**
     * The argument order differs from the order used in toString and hashCode, because the class
     * name comes first here.
     */
    public ViewConfig(String monthViewClass, int dayViewRes, int monthHeaderRes, int monthFooterRes) {
        this.dayViewRes = dayViewRes;
        this.monthHeaderRes = monthHeaderRes;
        this.monthFooterRes = monthFooterRes;
        this.monthViewClass = monthViewClass;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewConfig(dayViewRes=");
        sb.append(this.dayViewRes);
        sb.append(", monthHeaderRes=");
        sb.append(this.monthHeaderRes);
        sb.append(", monthFooterRes=");
        sb.append(this.monthFooterRes);
        sb.append(", monthViewClass=");
        return StringUtils.appendAndToString(sb, this.monthViewClass, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewConfig) {
                ViewConfig other = (ViewConfig) obj;
                // Resource ids are compared as plain ints, and the class name through Intrinsics.areEqual.
                if (this.dayViewRes == other.dayViewRes && this.monthHeaderRes == other.monthHeaderRes
                        && this.monthFooterRes == other.monthFooterRes
                        && Intrinsics.areEqual(this.monthViewClass, other.monthViewClass)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: ids 1, 2 and 3 with a null class name give ((1*31+2)*31+3)*31 = 31806.
        int result = ((this.dayViewRes * 31 + this.monthHeaderRes) * 31 + this.monthFooterRes) * 31;
        return result + (this.monthViewClass != null ? this.monthViewClass.hashCode() : 0);
    }
}
