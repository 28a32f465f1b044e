package flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import flight.search.FlightPriceFragment;
import flight.search.MultiCityFragment;
import flight.search.OneWayFragment;
import flight.search.RoundTripFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.flight.CheckoutFlight;
import id.obtalor.android.app.ui.flight.DetailFlight;
import id.obtalor.android.app.ui.flight.FindFlight;
import id.obtalor.android.app.ui.flight.MainFlight;
import id.obtalor.android.app.ui.flight.PaymentMethodFlight;
import id.obtalor.android.app.ui.order.DetailOrderFlight;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

import streaming.Rows;

/** Flights from their search screen (Home sends flights to "coming soon"); no result row opens the detail, so it is opened directly. */
@RunWith(RobolectricTestRunner.class)
public class FlightTest extends AppTest {
    static <T extends Fragment> T tab(FragmentActivity screen, int index, Class<T> type) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void searchesOneWayRoundTripAndMultiCity() {
        MainFlight main = Robolectric.buildActivity(MainFlight.class).setup().get();
        OneWayFragment oneWay = tab(main, 0, OneWayFragment.class);
        ((TextView) oneWay.binding.f).performClick();
        Rows.row(oneWay.recomRecycler, 1).performClick();
        assertEquals("Bali Denpasar", ((TextView) oneWay.binding.f).getText().toString());
        ((TextView) oneWay.binding.i).performClick();
        Rows.row(oneWay.bottomSheetDialog.findViewById(R.id.rv_title), 2).performClick();
        assertEquals("Business", ((TextView) oneWay.binding.i).getText().toString());
        ((TextView) oneWay.binding.c).performClick();
        assertEquals(6, follow(main, FindFlight.class).flights.size());

        ((TextView) tab(main, 1, RoundTripFragment.class).binding.firstView).performClick();
        follow(main, FindFlight.class);
        ((TextView) tab(main, 2, MultiCityFragment.class).binding.firstView).performClick();
        FindFlight multi = follow(main, FindFlight.class);
        multi.binding.layout6.performClick();
        Rows.row(multi.bottomSheetHelper.findViewById(R.id.rv_title), 1).performClick();
        assertEquals("lowest_price", multi.selectedSlug);
    }

    @Test
    public void checksOutWithBaggageAndPays() {
        DetailFlight detail = Robolectric.buildActivity(DetailFlight.class).setup().get();
        assertEquals("Price", ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());
        assertNotNull(tab(detail, 1, FlightPriceFragment.class).getView());
        detail.findViewById(R.id.btn_continue).performClick();

        CheckoutFlight checkout = follow(detail, CheckoutFlight.class);
        checkout.findViewById(R.id.lay_baggage).performClick();
        checkout.addonsDialog.findViewById(R.id.cons_bag).performClick();
        Rows.row(checkout.bottomSheetDialog.findViewById(R.id.rv_title), 1).performClick();
        assertEquals("25 kg (+Rp 115.000)", checkout.mode);
        checkout.findViewById(R.id.btn_continue).performClick();

        PaymentMethodFlight pay = follow(checkout, PaymentMethodFlight.class);
        pay.findViewById(R.id.lay_detail).performClick();
        assertTrue(pay.bottomSheetDialog.isShowing());
    }

    @Test
    public void theOrderButtonOpensTheFlightOrder() {
        MainFlight main = Robolectric.buildActivity(MainFlight.class).setup().get();
        main.findViewById(R.id.iv_order).performClick();
        DetailOrderFlight order = follow(main, DetailOrderFlight.class);
        order.findViewById(R.id.tv_payment_detail).performClick();
        assertTrue(order.bottomSheet.isShowing());
    }
}
