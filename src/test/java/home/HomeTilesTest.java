package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.binding.FragmentHomeBinding;
import app.home.HomeFragment;

import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.ui.cynovo.Cynovo;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.expen.MainExpen;
import id.obtalor.android.app.ui.flight.UnderConstraction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** Each Home tile opens its screen; flight, flight+hotel and car rental open the coming-soon screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest extends AppTest {
    @Test
    public void eachTileOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHomeBinding home = ((HomeFragment) main.homeFragment).binding;
        View[] tiles = {home.event, home.attraction, home.hotel, home.btnPromo, home.flight, home.flightHotel, home.carRentals};
        Class<?>[] opens = {MainEvent.class, MainExpen.class, MainAccommodation.class, Cynovo.class,
            UnderConstraction.class, UnderConstraction.class, UnderConstraction.class};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            if (tiles[i] == home.flight) {
                assertEquals("flight", next.getStringExtra("type"));
            }
        }
    }
}
