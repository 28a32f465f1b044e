package flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import flight.search.OneWayFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.flight.CheckoutFlight;
import id.obtalor.android.app.ui.flight.DetailFlight;
import id.obtalor.android.app.ui.flight.FindFlight;
import id.obtalor.android.app.ui.flight.MainFlight;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

import streaming.Rows;

/**
 * Flights from their search screen: no screen of the app opens MainFlight (Home sends flights to
 * "coming soon"), so the test starts there and goes on by taps; the flight screens are a mock with
 * fixed results and no requests.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTest extends AppTest {
    @Test
    public void aSearchResultOpensTheFlightsDetail() {
        MainFlight main = Robolectric.buildActivity(MainFlight.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rows.layOut(main.findViewById(R.id.view_pager));
        OneWayFragment oneWay = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OneWayFragment) {
                oneWay = (OneWayFragment) f;
            }
        }
        tap((TextView) oneWay.binding.c);
        FindFlight find = follow(main, FindFlight.class);
        RecyclerView results = find.binding.recyclerView;
        assertEquals(6, Rows.count(results));
        assertEquals("Lion Air", ((TextView) Rows.row(results, 0).findViewById(R.id.tv_title)).getText().toString());

        Rows.tapRow(results, 0);
        DetailFlight detail = follow(find, DetailFlight.class);
        assertEquals("Price", ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());
        tap(detail.findViewById(R.id.btn_continue));
        follow(detail, CheckoutFlight.class);
    }
}
