/*
 * Holds a day cell's size, layout resource and view binder, with equality over all three, so two
 * configs built from the same parts compare and hash alike.
 */
package app.calendar;

import layout.Size;

import kotlin.jvm.internal.Intrinsics;

public final class DayConfig {
    public final int dayViewRes;
    public final Size size;
    public final ViewBinder viewBinder;

    public DayConfig(Size size, int dayViewRes, ViewBinder viewBinder) {
        // size must be non-null, while viewBinder may be null and then hashes as 0.
        Intrinsics.checkNotNullParameter(size, "size");
        this.size = size;
        this.dayViewRes = dayViewRes;
        this.viewBinder = viewBinder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DayConfig) {
                DayConfig other = (DayConfig) obj;
                if (Intrinsics.areEqual(size, other.size) && dayViewRes == other.dayViewRes
                        && Intrinsics.areEqual(viewBinder, other.viewBinder)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier combination: size hash 1, dayViewRes 2 and a null binder give
        // (1*31+2)*31 = 1023.
        int result = ((size != null ? size.hashCode() : 0) * 31 + dayViewRes) * 31;
        return result + (viewBinder != null ? viewBinder.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DayConfig(size=" + size + ", dayViewRes=" + dayViewRes + ", viewBinder=" + viewBinder + ")";
    }
}
