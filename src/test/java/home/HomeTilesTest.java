/*
 * Taps each Home tile in turn and checks which activity it starts, pairing the tiles array with
 * the opens array by index, then taps the first menu row, the first experience card and the first
 * hotel card. The hotel path goes on into DetailHotel and RoomHotelList to check the default
 * search dates and the room count in the filter sheet.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.binding.FragmentHomeBinding;
import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.ui.accommodation.RoomHotelList;
import id.obtalor.android.app.ui.cynovo.Cynovo;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.MainExpen;
import id.obtalor.android.app.ui.flight.UnderConstraction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.AppTest;

/** Each Home tile, the first menu entry and an experience and hotel card open their screens (the hotel's rooms for today to tomorrow, their filter's room and guest sheet at one room); flight, flight+hotel and car rental say coming soon. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest extends AppTest {
    @Test
    public void eachTileAndCardOpensItsScreen() {
        MainActivity main = startApp();
        FragmentHomeBinding home = ((HomeFragment) main.homeFragment).binding;
        // tiles and opens must keep the same length and order; the last three tiles all lead to
        // UnderConstraction.
        View[] tiles = {home.event, home.attraction, home.hotel, home.btnPromo, home.flight, home.flightHotel, home.carRentals};
        Class<?>[] opens = {MainEvent.class, MainExpen.class, MainAccommodation.class, Cynovo.class,
            UnderConstraction.class, UnderConstraction.class, UnderConstraction.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // activity its own tap started.
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tap(Ui.row(home.rvMenuHome, 0));
        follow(main, MainEvent.class);
        tap(Ui.row(home.rvExpen, 0));
        Intent expen = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailExpen.class.getName(), expen.getComponent().getClassName());
        // The first experience card passes the id of the first stored experience as the extra
        // id_expen.
        assertEquals(server.store().list("experiences").get(0).get("id").getAsString(), expen.getStringExtra("id_expen"));
        tap(Ui.row(home.rvHotel, 0));
        DetailHotel hotel = follow(main, DetailHotel.class);
        // The id_hotel extra must match the id of the first item the Home fragment holds for its
        // hotel list.
        assertEquals(((ModelHotel) ((HomeFragment) main.homeFragment).flightItems.get(0)).getId(), hotel.getIntent().getStringExtra("id_hotel"));
        // no hotel search ran before: its rooms are for today to tomorrow, and their filter's sheet has one room
        tap(hotel.findViewById(R.id.btn_see_room));
        RoomHotelList rooms = follow(hotel, RoomHotelList.class);
        // The search info must begin with today's date in the pattern "dd MMM yy - " and the US
        // locale.
        assertTrue(Ui.text(rooms, R.id.tv_search_info).startsWith(new SimpleDateFormat("dd MMM yy - ", Locale.US).format(new Date())));
        tap(rooms.binding.layFilter);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lay_room_guyst));
        // With no earlier hotel search, the room count in the sheet reads "1".
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edt_count_room)).getText().toString());
    }
}
