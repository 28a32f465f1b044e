package carrental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelFindCarRental;
import id.obtalor.android.app.ui.carrental.FindCarRental;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import start.AppTest;

/** Car rental results: the cars the server finds for the destination searched on MainCarRental. */
@RunWith(RobolectricTestRunner.class)
public class CarRentalTest extends AppTest {
    @Test
    public void listsTheCarsOfTheDestination() throws Exception {
        server.reset();
        PrefsEditor editor = new PrefsEditor(new AppPreferences(RuntimeEnvironment.getApplication(), Config.prefName));
        editor.putString("destination_carrental", "Bali");
        editor.putString("pickup_date_carrental", "2026-12-20");
        editor.putString("pickup_hour_carrental", "09");
        editor.putString("pickup_minute_carrental", "00");
        editor.putString("duration_carrental", "2");
        editor.commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindCarRental.class)
                .putExtra("destination", "Bali").putExtra("destinationType", "city").putExtra("set_driver", "without_driver");
        FindCarRental screen = Robolectric.buildActivity(FindCarRental.class, intent).setup().get();
        assertTrue(waitFor(() -> screen.carRentals.size() == 2));
        assertEquals("Bali", server.lastParams("car_rental_search").get("q"));
        assertEquals("Toyota Avanza", ((ModelFindCarRental) screen.carRentals.get(0)).getTitle());
        assertEquals("Honda Brio", ((ModelFindCarRental) screen.carRentals.get(1)).getTitle());
    }
}
