/*
 * Tests the flight screens, starting MainFlight directly and moving by taps from the search forms
 * through results, detail, checkout and payment. tab() lets the pager settle, selects a tab, lays
 * the pager out and returns the first fragment of the wanted type. results() checks the fixed list
 * of six results. The streaming.Rows helper measures, reads and taps list rows. In checkout, the
 * fields addonsDialog and bottomSheetDialog are read again after each open, and lists inside them
 * are looked up fresh each time.
 */
package flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.adapter.CertificateAdapter;

import flight.search.FlightPoliciesFragment;
import flight.search.MultiCityFragment;
import flight.search.OneWayFragment;
import flight.search.RoundTripFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.flight.CheckoutFlight;
import id.obtalor.android.app.ui.flight.DetailFlight;
import id.obtalor.android.app.ui.flight.FindFlight;
import id.obtalor.android.app.ui.flight.MainFlight;
import id.obtalor.android.app.ui.flight.PaymentMethodFlight;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

import streaming.Rows;

/**
 * Flights from their search screen: no screen of the app opens MainFlight (Home sends flights to
 * "coming soon"), so the tests start there and go on by taps; the flight screens are a mock with
 * fixed results and no requests, so no server keeps anything.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTest extends AppTest {
    /** The search form of the tab at position, once the user has tapped that tab. */
    static <T extends Fragment> T tab(MainFlight main, int position, Class<T> type) {
        // Idling the looper for a second lets the pager's posted setup run. Position 0 is already
        // selected, so only the other positions need a tab tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (position > 0) {
            tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).view);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The pager is laid out so its pages have views before the fragments are searched.
        Rows.layOut(main.findViewById(R.id.view_pager));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // When no fragment of the type is attached, the test fails with the type's name.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * The cast fails if the id belongs to a view that is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static FindFlight results(MainFlight main) {
        FindFlight find = follow(main, FindFlight.class);
        RecyclerView results = find.binding.recyclerView;
        // The mock results always hold six rows in the same order, and the first row's title is
        // checked to confirm that order.
        assertEquals(6, Rows.count(results));
        assertEquals("Lion Air", text(Rows.row(results, 0), R.id.tv_title));
        return find;
    }

    @Test
    public void aRoundTripIsSearched() {
        MainFlight main = Robolectric.buildActivity(MainFlight.class).setup().get();
        RoundTripFragment roundTrip = tab(main, 1, RoundTripFragment.class);
        // On the round-trip form, firstView is the control that starts the search, and the results
        // follow from MainFlight.
        tap(roundTrip.binding.firstView);
        results(main);
    }

    @Test
    public void aMultiCityTripIsSearched() {
        MainFlight main = Robolectric.buildActivity(MainFlight.class).setup().get();
        MultiCityFragment multiCity = tab(main, 2, MultiCityFragment.class);
        tap(multiCity.binding.firstView);
        results(main);
    }

    @Test
    public void aFlightIsOrderedUpToPayment() {
        MainFlight main = Robolectric.buildActivity(MainFlight.class).setup().get();
        OneWayFragment oneWay = tab(main, 0, OneWayFragment.class);
        // Tapping field e opens the city search dialog. Row 1 of its recommendations fills the
        // field and closes the dialog.
        tap((TextView) oneWay.binding.e);
        Rows.tapRow(oneWay.recomRecycler, 1);
        assertEquals("Bali Denpasar", ((TextView) oneWay.binding.e).getText().toString());
        assertFalse(oneWay.searchDialog.isShowing());
        // Field c starts the search.
        tap((TextView) oneWay.binding.c);
        FindFlight find = results(main);
        Rows.tapRow(find.binding.recyclerView, 0);
        DetailFlight detail = follow(find, DetailFlight.class);
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        assertEquals("Price", tabs.getTabAt(1).getText().toString());
        tap(tabs.getTabAt(2).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rows.layOut(detail.findViewById(R.id.view_pager));
        // The loop keeps the last FlightPoliciesFragment attached. The refund link is then tapped
        // inside that fragment's view.
        FlightPoliciesFragment policies = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            policies = f instanceof FlightPoliciesFragment ? (FlightPoliciesFragment) f : policies;
        }
        tap(policies.getView().findViewById(R.id.tv_detail_refund));
        assertTrue(policies.refundDialog.isShowing());
        tap(policies.refundDialog.findViewById(R.id.iv_close));
        assertFalse(policies.refundDialog.isShowing());
        tap(detail.findViewById(R.id.btn_continue));
        CheckoutFlight checkout = follow(detail, CheckoutFlight.class);

        // The passenger's row opens that passenger's sheet.
        RecyclerView passengers = checkout.findViewById(R.id.rv_passenger);
        assertEquals("Passenger 1 : Adult", text(Rows.row(passengers, 0), R.id.tv_title));
        Rows.tapRow(passengers, 0);
        // The passenger sheet is the dialog held by the list's CertificateAdapter, opened by the
        // row tap.
        Dialog passenger = (Dialog) ((CertificateAdapter) passengers.getAdapter()).dialog;
        assertEquals("Passenger 1", ((TextView) passenger.findViewById(R.id.tv_title)).getText().toString());
        tap(passenger.findViewById(R.id.iv_close));
        assertFalse(passenger.isShowing());

        tap(checkout.findViewById(R.id.lay_contact));
        assertTrue(checkout.bottomSheetDialog.isShowing());
        tap(checkout.bottomSheetDialog.findViewById(R.id.iv_close));

        // Baggage: the add-ons dialog, its baggage row, then 25 kg, which shows chosen when the row opens again.
        tap(checkout.findViewById(R.id.lay_baggage));
        Dialog addons = checkout.addonsDialog;
        tap(addons.findViewById(R.id.cons_bag));
        RecyclerView bags = checkout.bottomSheetDialog.findViewById(R.id.rv_title);
        // Row 1 of the baggage options is 25 kg. Tapping it closes the sheet.
        assertEquals("25 kg (+Rp 115.000)", text(Rows.row(bags, 1), R.id.tv_title));
        Rows.tapRow(bags, 1);
        assertFalse(checkout.bottomSheetDialog.isShowing());
        tap(addons.findViewById(R.id.cons_bag));
        // After reopening, only row 1 may be checked, which shows the choice was kept and nothing
        // else was selected.
        RecyclerView bagsAgain = checkout.bottomSheetDialog.findViewById(R.id.rv_title);
        assertTrue(((RadioButton) Rows.row(bagsAgain, 1).findViewById(R.id.cb_select)).isChecked());
        assertFalse(((RadioButton) Rows.row(bagsAgain, 0).findViewById(R.id.cb_select)).isChecked());
        tap(checkout.bottomSheetDialog.findViewById(R.id.iv_close));
        tap(addons.findViewById(R.id.iv_back));
        assertFalse(addons.isShowing());

        // The price sheet's continue button closes it, and the checkout's continue button then
        // leads to the payment screen.
        tap(checkout.findViewById(R.id.lay_total_price));
        assertTrue(checkout.bottomSheetDialog.isShowing());
        tap(checkout.bottomSheetDialog.findViewById(R.id.btn_continue));
        tap(checkout.findViewById(R.id.btn_continue));
        PaymentMethodFlight payment = follow(checkout, PaymentMethodFlight.class);
        tap(payment.findViewById(R.id.lay_detail));
        assertTrue(payment.bottomSheetDialog.isShowing());
    }

    @Test
    public void aMealIsPickedAndShowsChosenWithTheBaggageKept() {
        MainFlight main = Robolectric.buildActivity(MainFlight.class).setup().get();
        OneWayFragment oneWay = tab(main, 0, OneWayFragment.class);
        tap((TextView) oneWay.binding.e);
        Rows.tapRow(oneWay.recomRecycler, 1);
        tap((TextView) oneWay.binding.c);
        FindFlight find = results(main);
        Rows.tapRow(find.binding.recyclerView, 0);
        DetailFlight detail = follow(find, DetailFlight.class);
        tap(detail.findViewById(R.id.btn_continue));
        CheckoutFlight checkout = follow(detail, CheckoutFlight.class);
        tap(checkout.findViewById(R.id.lay_baggage));
        tap(checkout.addonsDialog.findViewById(R.id.cons_bag));
        // Baggage row 1 is chosen first so the end of the test can show that picking a meal keeps
        // it.
        Rows.tapRow(checkout.bottomSheetDialog.findViewById(R.id.rv_title), 1);
        tap(checkout.addonsDialog.findViewById(R.id.iv_back));

        // Meals: the meals dialog, its row, then the second meal, which shows chosen when the row opens again.
        tap(checkout.findViewById(R.id.lay_meals));
        Dialog meals = checkout.addonsDialog;
        tap(meals.findViewById(R.id.cons_meals));
        RecyclerView options = checkout.bottomSheetDialog.findViewById(R.id.rv_title);
        // The meal sheet lists three options. Row 1's title carries the meal's price.
        assertEquals(3, Rows.count(options));
        assertEquals("Nasi Goreng (+Rp 45.000)", text(Rows.row(options, 1), R.id.tv_title));
        Rows.tapRow(options, 1);
        assertFalse(checkout.bottomSheetDialog.isShowing());
        tap(meals.findViewById(R.id.cons_meals));
        RecyclerView optionsAgain = checkout.bottomSheetDialog.findViewById(R.id.rv_title);
        assertTrue(((RadioButton) Rows.row(optionsAgain, 1).findViewById(R.id.cb_select)).isChecked());
        assertFalse(((RadioButton) Rows.row(optionsAgain, 0).findViewById(R.id.cb_select)).isChecked());
        tap(checkout.bottomSheetDialog.findViewById(R.id.iv_close));
        tap(meals.findViewById(R.id.iv_back));

        // The meal leaves the baggage chosen before.
        tap(checkout.findViewById(R.id.lay_baggage));
        tap(checkout.addonsDialog.findViewById(R.id.cons_bag));
        RecyclerView bags = checkout.bottomSheetDialog.findViewById(R.id.rv_title);
        // Baggage row 1 still reads checked after the meal was picked.
        assertTrue(((RadioButton) Rows.row(bags, 1).findViewById(R.id.cb_select)).isChecked());
    }
}
