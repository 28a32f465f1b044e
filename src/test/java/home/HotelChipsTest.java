/*
 * Drives Home's hotel section through the app that AppTest starts. The test waits for the regency
 * chips and taps the second chip twice. It then builds the expected hotel names from the stub
 * server's store, taking every hotel whose regency matches the chip's text. Last, it checks that
 * the hotel list shows exactly those hotels. Because the names come from the store itself, the
 * check follows whatever hotels the server holds rather than a fixed list.
 */
package home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** Home's hotel section: tapping another regency's chip shows that regency's hotels from the server; tapping it again keeps it chosen. */
@RunWith(RobolectricTestRunner.class)
public class HotelChipsTest extends AppTest {
    @Test
    public void regencyChipShowsItsHotels() throws Exception {
        HomeFragment home = (HomeFragment) startApp().homeFragment;
        ChipGroup chips = home.binding.cgRecom1;
        // The chips come from a server reply, so the test waits for a second chip to exist before
        // it reads child 1.
        assertTrue(waitFor(() -> chips.getChildCount() > 1));
        Chip second = (Chip) chips.getChildAt(1);
        assertFalse(second.isChecked());
        tap(second);

        assertTrue(second.isChecked());
        assertFalse(((Chip) chips.getChildAt(0)).isChecked());
        // Tapping the chosen chip again keeps it chosen.
        tap(second);
        assertTrue(second.isChecked());
        String regency = second.getText().toString();
        List<String> expected = new ArrayList<>();
        for (JsonObject hotel : server.store().list("hotels")) {
            // The chip's text is compared with each hotel's regency ignoring case.
            if (hotel.get("regency").getAsString().equalsIgnoreCase(regency)) {
                expected.add(hotel.get("hotel_name").getAsString());
            }
        }
        RecyclerView hotels = home.binding.rvHotel;
        // The list is read only once it holds exactly as many rows as names expected, so rows left
        // from an earlier reply are not read.
        assertTrue(waitFor(() -> hotels.getAdapter().getItemCount() == expected.size()));
        for (int n = 0; n < expected.size(); n++) {
            String card = Ui.texts(Ui.row(hotels, n));
            // Each card's text must contain a name still expected, and removeIf then drops that
            // name. A name shown on two cards therefore fails on its second card. The card's text
            // is the failure message.
            assertTrue(card, expected.removeIf(card::contains));
        }
    }
}
