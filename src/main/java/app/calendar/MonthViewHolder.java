/*
 * Holds one month item for a RecyclerView: the week list passed in, plus the header and footer
 * views found in itemView by the adapter's monthHeaderRes and monthFooterRes, either of which
 * stays null if its id isn't in the layout.
 */
package app.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MonthViewHolder extends RecyclerView.ViewHolder {
    public final List days;
    public final View monthHeaderView;
    public final View monthFooterView;

    public MonthViewHolder(MonthAdapter adapter, ViewGroup itemView, ArrayList weekList) {
        super(itemView);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.days = weekList;
        this.monthHeaderView = itemView.findViewById(adapter.monthHeaderRes);
        this.monthFooterView = itemView.findViewById(adapter.monthFooterRes);
    }
}
