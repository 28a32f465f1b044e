/*
 * Binds one CalendarDay to a day cell view. The first bind wraps dateView in a DayViewContainer.
 * Each bind then tags the view with the date's hash and either shows the day-of-month number in a
 * colour chosen by the day type or hides the cell when the day is null. dateView must be assigned
 * before the first bind, or an uninitialized-property exception is thrown.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import container.ViewContainer;
import holder.DayViewContainer;
import j$.time.LocalDate;
import model.CalendarDay;
import kotlin.jvm.internal.Intrinsics;

public final class DayCellBinder {
    public final DayConfig config;
    /**
     * Assigned from outside and read only once, when the first bind creates viewContainer.
     */
    public View dateView;
    public CalendarDay day;
    public DayViewContainer viewContainer;

    public DayCellBinder(DayConfig config2) {
        config = config2;
    }

    public final void bind(CalendarDay day2) {
        day = day2;
        // The container is built lazily and kept for later binds, so changing dateView after the
        // first bind has no effect.
        if (viewContainer == null) {
            View view = dateView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dateView");
                throw null;
            }
            viewContainer = new DayViewContainer(view);
        }
        LocalDate localDate = day2 != null ? day2.date : null;
        // A null day gives tag 0; the tag is only rewritten when it differs from the one already
        // on the view.
        int hashCode = localDate != null ? localDate.hashCode() : 0;
        ViewContainer container = viewContainer;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
            throw null;
        }
        if (!Intrinsics.areEqual(((View) container.view).getTag(), hashCode)) {
            ViewContainer tagContainer = viewContainer;
            if (tagContainer != null) {
                ((View) tagContainer.view).setTag(Integer.valueOf(hashCode));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                throw null;
            }
        }
        if (day2 != null) {
            ViewContainer shownContainer = viewContainer;
            if (shownContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                throw null;
            }
            // Visibility is only set when it differs from the target, 0 being visible and 8 gone,
            // which avoids redundant setter calls.
            if (((View) shownContainer.view).getVisibility() != 0) {
                ViewContainer visibleContainer = viewContainer;
                if (visibleContainer != null) {
                    ((View) visibleContainer.view).setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                    throw null;
                }
            }
            DayViewContainer dayViewContainer = viewContainer;
            if (dayViewContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                throw null;
            }
            String value = String.valueOf(day2.date.getDayOfMonth());
            dayViewContainer.dayText.setText(value);
            TextView textView = dayViewContainer.dayText;
            // Type 2 gets the first colour constant and every other type gets the second.
            textView.setTextColor(day2.type == 2 ? -16777216 : -7829368);
        } else {
            ViewContainer hiddenContainer = viewContainer;
            if (hiddenContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                throw null;
            }
            if (((View) hiddenContainer.view).getVisibility() != 8) {
                ViewContainer goneContainer = viewContainer;
                if (goneContainer != null) {
                    ((View) goneContainer.view).setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                    throw null;
                }
            }
        }
    }
}
