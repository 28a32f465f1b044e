package order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MyOrderFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;

import org.junit.Before;

import start.AppTest;

/** From the app's start to the My Order tab; the seed gives user 1 four unpaid orders (rows: expen 9002, event 9001, hotel 9003, streaming 9004). */
public abstract class FromMain extends AppTest {
    protected MainActivity main;

    @Before
    public void freshServer() throws Exception {
        server.reset();
    }

    /** Starts the app and taps a bottom tab. */
    protected MainActivity openTab(int navId) {
        main = startApp();
        tap(main.findViewById(navId));
        return main;
    }

    /** The My Order tab of the seed's first user, logged in, once its rows show. */
    protected MyOrderFragment myOrders() {
        logIn();
        MyOrderFragment tab = (MyOrderFragment) openTab(R.id.nav_myorder).activeFragment;
        assertTrue(waitFor(() -> tab.orders.size() == 4));
        return tab;
    }

    /** Taps a row of the My Order list and opens the screen it leads to. */
    protected <T extends Activity> T openRow(int position, Class<T> screen) {
        tap(row(myOrders().binding.rvOrder, position));
        return follow(main, screen);
    }

    /** A list's row once its screen is laid out. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays out the screen of a view as tap() does. */
    static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }
}
