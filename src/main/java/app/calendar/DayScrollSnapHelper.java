/*
 * Computes, as the g0_2 override b, a two-element int array for a target child view of the given
 * layout manager. Each entry is filled only when the layout manager's d() check (first entry) or
 * e() check (second entry) passes; otherwise it stays 0. A filled entry comes from a d0_2 helper
 * built with mode 0 or 1, cached in a field and rebuilt when the layout manager changes.
 */
package app.calendar;

import android.view.View;

import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.g0_2;
import androidx.recyclerview.widget.u0_2;

import kotlin.jvm.internal.Intrinsics;

public final class DayScrollSnapHelper extends g0_2 {
    public d0_2 verticalHelper;
    public d0_2 horizontalHelper;

    @Override // androidx.recyclerview.widget.g0_2
    public final int[] b(u0_2 layoutManager, View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        int[] out = new int[2];
        if (layoutManager.d()) {
            // A cached helper is rebuilt whenever its a field fails the Intrinsics.areEqual match with the
            // current layout manager, so it isn't reused with a different one.
            if (horizontalHelper == null || !Intrinsics.areEqual(horizontalHelper.a, layoutManager)) {
                horizontalHelper = new d0_2(layoutManager, 0);
            }
            d0_2 horizontal = horizontalHelper;
            if (horizontal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("horizontalHelper");
                throw null;
            }
            // Example: if d(targetView) returns 120 and h() returns 16, the first entry is 104.
            out[0] = horizontal.d(targetView) - horizontal.h();
        } else {
            out[0] = 0;
        }
        if (layoutManager.e()) {
            // Same caching rule as the first entry, with a separate field so both helpers can be
            // kept side by side.
            if (verticalHelper == null || !Intrinsics.areEqual(verticalHelper.a, layoutManager)) {
                verticalHelper = new d0_2(layoutManager, 1);
            }
            d0_2 vertical = verticalHelper;
            if (vertical == null) {
                Intrinsics.throwUninitializedPropertyAccessException("verticalHelper");
                throw null;
            }
            out[1] = vertical.d(targetView) - vertical.h();
        } else {
            out[1] = 0;
        }
        return out;
    }
}
