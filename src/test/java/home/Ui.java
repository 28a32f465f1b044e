package home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.obtalor.android.app.R;

import java.lang.reflect.Field;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import id.obtalor.android.app.ui.MainActivity;

import start.AppTest;

/** What a finger and an eye do on a screen: open a tab, find a list's row, read the texts shown. */
public final class Ui {
    private Ui() {
    }

    /** Taps the bottom navigation entry of a tab. */
    public static void tab(MainActivity main, int menuId) {
        AppTest.tap(main.findViewById(menuId));
    }

    public static void account(MainActivity main) {
        tab(main, R.id.nav_account);
    }

    /** Row n of a list once the server's rows are in, scrolled to as a finger does; the screen is laid out taller when it is below the fold. */
    public static View row(View list, int n) {
        RecyclerView rv = (RecyclerView) list;
        long end = System.currentTimeMillis() + 30000;
        while (!(rv.getAdapter() != null && rv.getAdapter().getItemCount() > n) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (rv.findViewHolderForAdapterPosition(n) == null && rv.getWidth() > 0) {
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        }
        if (rv.findViewHolderForAdapterPosition(n) == null) {
            View root = rv.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
        return rv.findViewHolderForAdapterPosition(n).itemView;
    }

    /** Every text shown in the view and its children, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static String texts(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return texts(screen.getWindow().getDecorView());
    }

    /** The text of a TextView of a dialog. */
    public static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The text of a TextView of the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Scrolls a page to its end, as a finger does to see the next page of a list. */
    public static void scrollToEnd(View page) {
        shadowOf(Looper.getMainLooper()).idle();
        page.scrollTo(0, ((NestedScrollView) page).getChildAt(0).getMeasuredHeight() - page.getHeight());
    }

    /** The listener a pull calls once its spinner animation ends (Robolectric draws nothing, so runs no view animation). */
    public static void pull(View swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * The screen opened over this one has closed: the activity, stopped meanwhile, comes back in front as Android runs
     * it (Robolectric leaves the one that started another resumed).
     */
    public static void backInFront(Activity screen) {
        try {
            Field controller = ShadowActivity.class.getDeclaredField("controller");
            controller.setAccessible(true);
            ((ActivityController<?>) controller.get(shadowOf(screen))).pause().stop().saveInstanceState(new android.os.Bundle()).restart().resume();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
