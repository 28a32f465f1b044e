package order;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MyOrderFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import start.AppTest;

/** Starts at MainActivity on a fresh server; the seed gives user 1 four unpaid orders (rows: expen 9002, event 9001, hotel 9003, streaming 9004). */
public abstract class FromMain extends AppTest {
    protected MainActivity main;

    @Before
    public void freshServer() throws Exception {
        server.reset();
    }

    protected MainActivity openTab(int navId) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(navId);
        waitFor(() -> true);
        return main;
    }

    protected MyOrderFragment myOrders() {
        logIn();
        MyOrderFragment tab = (MyOrderFragment) openTab(R.id.nav_myorder).activeFragment;
        assertTrue(waitFor(() -> tab.orders.size() == 4));
        return tab;
    }

    /** Opens the screen that a row of the My Order list leads to. */
    protected <T extends android.app.Activity> T openRow(int position, Class<T> screen) {
        clickRow(myOrders().binding.rvOrder, position);
        return follow(main, screen);
    }

    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
