package carrental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CarRentalAdapter;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFindCarRental;
import id.obtalor.android.app.ui.carrental.CheckoutCarRental;
import id.obtalor.android.app.ui.carrental.DetailCarRental;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;
import id.obtalor.android.app.ui.carrental.PaymentMethodCarRental;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

import start.AppTest;

import streaming.Rows;

/** Car rental from its search screen (Home sends car rentals to "coming soon"): search, results, a car's detail and checkout. */
@RunWith(RobolectricTestRunner.class)
public class CarRentalTest extends AppTest {
    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    static FindCarRental search(MainCarRental main) {
        main.binding.tvDestination.performClick();
        assertTrue(waitFor(() -> main.pendingItems.size() == 2));
        Rows.row(main.secondaryList, 0).performClick();
        assertEquals("Bali", main.binding.tvDestination.getText().toString());
        main.binding.layWithoutDriver.performClick();

        main.binding.tvPickUpTime.performClick();
        ((NumberPicker) main.helper.findViewById(R.id.np_hour)).setValue(9);
        ((NumberPicker) main.helper.findViewById(R.id.np_minute)).setValue(0);
        main.helper.findViewById(R.id.btn_save).performClick();
        main.binding.tvDuration.performClick();
        ((NumberPicker) main.helper.findViewById(R.id.np_duration)).setValue(1);
        main.helper.findViewById(R.id.btn_save).performClick();

        main.binding.btnSearch.performClick();
        FindCarRental find = follow(main, FindCarRental.class);
        assertTrue(waitFor(() -> find.carRentals.size() == 2));
        return find;
    }

    static String title(FindCarRental find, int i) {
        return ((ModelFindCarRental) find.carRentals.get(i)).getTitle();
    }

    @Test
    public void searchesWithoutDriverAndKeepsTheSearch() {
        ActivityController<MainCarRental> controller = Robolectric.buildActivity(MainCarRental.class).setup();
        MainCarRental main = controller.get();
        main.binding.btnSearch.performClick();
        assertEquals(main.getString(R.string.required_rental_location), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        FindCarRental find = search(main);
        assertEquals("Bali", server.lastParams("car_rental_search").get("q"));
        assertEquals("Toyota Avanza", title(find, 0));
        assertEquals("Honda Brio", title(find, 1));
        assertTrue(find.binding.subtitleText.getText().toString().endsWith("2 " + main.getString(R.string.day) + " • without driver"));
        assertEquals("09", new AppPreferences(RuntimeEnvironment.getApplication(), Config.prefName).getString("pickup_hour_carrental", ""));

        controller.pause().resume();
        assertEquals(1, ((RecyclerView) main.binding.rvDestinationHistory).getAdapter().getItemCount());
    }

    @Test
    public void sortsAndFiltersTheResults() {
        FindCarRental find = search(Robolectric.buildActivity(MainCarRental.class).setup().get());
        find.binding.sortLayout.performClick();
        Rows.row(find.optionSheet.findViewById(R.id.rv_title), 1).performClick();
        assertTrue(waitFor(() -> find.carRentals.size() == 2 && "Honda Brio".equals(title(find, 0))));
        assertEquals("lowest_price", server.lastParams("car_rental_search").get("sort"));

        find.binding.filterLayout.performClick();
        Rows.row(find.transmissionRecycler, 0).performClick();
        find.filterDialog.findViewById(R.id.btn_apply).performClick();
        assertTrue(waitFor(() -> find.carRentals.size() == 1));
        assertEquals("Honda Brio", title(find, 0));
        assertEquals("automatic", server.lastParams("car_rental_search").get("transmission"));
    }

    @Test
    public void booksACarWithItsDriver() {
        logIn();
        new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME).edit().putString("first_name", "Rina")
                .putString("last_name", "Putri").putString(Config.KEY_EMAIL, "rina@mail.example").putString(Config.KEY_PHONE, "081234567890").commit();
        FindCarRental find = search(Robolectric.buildActivity(MainCarRental.class).setup().get());
        Rows.row(find.binding.carRentalsList, 0).performClick();
        CarRentalAdapter results = (CarRentalAdapter) find.binding.carRentalsList.getAdapter();
        assertTrue(waitFor(() -> results.recyclerView.getAdapter() != null && results.recyclerView.getAdapter().getItemCount() == 1));
        Rows.row(results.recyclerView, 0).performClick();

        DetailCarRental detail = follow(find, DetailCarRental.class);
        assertTrue(waitFor(() -> "Toyota Avanza".equals(detail.binding.tvTitle.getText().toString())));
        assertEquals("Island Wheels", detail.binding.tvVendorName.getText().toString());
        assertEquals("401", server.lastParams("car_rental_detail").get("id_car"));
        detail.binding.btnBook.performClick();

        CheckoutCarRental checkout = follow(detail, CheckoutCarRental.class);
        checkout.binding.btnContinue.performClick();
        assertEquals(checkout.getString(R.string.required_driver), ShadowToast.getTextOfLatestToast());
        checkout.binding.btnUseContact.performClick();
        assertEquals("Rina Putri", checkout.binding.tvNameGuest.getText().toString());
        checkout.binding.btnContinue.performClick();
        follow(checkout, PaymentMethodCarRental.class);
    }
}
