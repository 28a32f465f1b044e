package streaming;

import static start.AppTest.tap;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** A row of a list as the screen lays it out, to tap it; a page scrolled by the user to its end. */
public final class Rows {
    private Rows() {
    }

    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays out the screen (or dialog) that shows the view, tall enough for every row. */
    public static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** Taps the row of the list. */
    public static void tapRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** The number of rows the list shows. */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lets a request the screen may have sent come back (for checking that none was sent). */
    public static void settle() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Scrolls the page to its end, as a finger does (the page lays out 800 px high). */
    public static void scrollToEnd(NestedScrollView page) {
        View root = page.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 800);
        page.scrollTo(0, ((ViewGroup) page).getChildAt(0).getMeasuredHeight() - page.getMeasuredHeight());
    }
}
