package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.binding.FragmentHomeBinding;
import app.home.HomeFragment;

import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.ui.cynovo.Cynovo;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.MainExpen;
import id.obtalor.android.app.ui.flight.UnderConstraction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** Each Home tile, menu entry and item opens its screen; flight, flight+hotel and car rental open the coming-soon screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest extends AppTest {
    @Test
    public void eachTileAndItemOpensItsScreen() throws Exception {
        server.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment fragment = (HomeFragment) main.homeFragment;
        FragmentHomeBinding home = fragment.binding;
        View[] tiles = {home.event, home.attraction, home.hotel, home.btnPromo, home.flight, home.flightHotel, home.carRentals};
        Class<?>[] opens = {MainEvent.class, MainExpen.class, MainAccommodation.class, Cynovo.class,
            UnderConstraction.class, UnderConstraction.class, UnderConstraction.class};
        String[] types = {null, null, null, null, "flight", "flightHotel", null};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
            if (opens[i] == UnderConstraction.class) {
                assertEquals(types[i] == null ? "" : types[i], Robolectric.buildActivity(UnderConstraction.class, next).setup().get().type);
            }
        }

        Ui.row(home.rvMenuHome, 0).performClick();
        assertEquals(MainEvent.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waitFor(() -> !fragment.carItems.isEmpty() && !fragment.flightItems.isEmpty()));
        Ui.row(home.rvExpen, 0).performClick();
        Intent expen = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailExpen.class.getName(), expen.getComponent().getClassName());
        assertEquals(((ModelPopulerExpen) fragment.carItems.get(0)).getId(), expen.getStringExtra("id_expen"));
        Ui.row(home.rvHotel, 0).performClick();
        Intent hotel = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailHotel.class.getName(), hotel.getComponent().getClassName());
        assertEquals(((ModelHotel) fragment.flightItems.get(0)).getId(), hotel.getStringExtra("id_hotel"));
    }
}
