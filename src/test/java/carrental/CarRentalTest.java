/*
 * Robolectric tests cover the car rental search, starting at MainCarRental. The static helpers are
 * shared with CarBookingTest: text() reads a view in a list row, and searchBali() picks the first
 * destination and waits for its three results. pickers() opens a number-picker sheet and reads its
 * values, and choose() sets the values on the sheet opened last and saves them. Together they
 * check the search request's parameters, the vendor filter, sorting, the results screen's change
 * sheet, and that chosen times and day counts carry over. The server is reset before every test.
 */
package carrental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;

import streaming.Rows;

/**
 * Car rental from its search screen: no screen of the app opens MainCarRental (Home sends car
 * rentals to "coming soon"), so the tests start there and go on by taps.
 */
@RunWith(RobolectricTestRunner.class)
public class CarRentalTest extends AppTest {
    /**
     * Resets the shared server before each test, so request parameters and data from one test do
     * not carry into the next.
     */
    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    /**
     * Finds the view with this id inside the row at this position and returns its text; the view
     * must be a TextView, or the cast fails.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) Rows.row(list, position).findViewById(id)).getText().toString();
    }

    /** Picks Bali in the destination dialog and searches. */
    static FindCarRental searchBali(MainCarRental main) {
        tap(main.binding.tvDestination);
        // secondaryList stays null until the destination dialog has been built, so the null check
        // comes first and the row count is read only once the list exists; two destinations are
        // offered.
        assertTrue(waitFor(() -> main.secondaryList != null && Rows.count(main.secondaryList) == 2));
        Rows.tapRow(main.secondaryList, 0);
        assertEquals("Bali", main.binding.tvDestination.getText().toString());
        tap(main.binding.btnSearch);
        FindCarRental find = follow(main, FindCarRental.class);
        // The search results load asynchronously; for Bali there are three.
        assertTrue(waitFor(() -> Rows.count(find.binding.carRentalsList) == 3));
        return find;
    }

    @Test
    public void aPickedDestinationIsSearchedWithItsTypeAndSlug() {
        MainCarRental main = Robolectric.buildActivity(MainCarRental.class).setup().get();
        // Before a destination is picked, the slug field is empty.
        assertEquals("", main.binding.slugText.getText().toString());
        tap(main.binding.tvDestination);
        assertTrue(waitFor(() -> main.secondaryList != null && Rows.count(main.secondaryList) == 2));
        // The first destination row's texts are captured here and checked at the end of the test,
        // after the search.
        String name = text(main.secondaryList, 0, R.id.tv_title);
        String description = text(main.secondaryList, 0, R.id.tv_description);
        Rows.tapRow(main.secondaryList, 0);
        assertEquals("Bali", main.binding.tvDestination.getText().toString());
        assertEquals("city", main.binding.tvDestinationType.getText().toString());
        // Picking a destination sets three fields: the shown name, its type ("city") and a
        // lower-case slug ("bali").
        assertEquals("bali", main.binding.slugText.getText().toString());
        tap(main.binding.btnSearch);
        FindCarRental find = follow(main, FindCarRental.class);
        assertTrue(waitFor(() -> Rows.count(find.binding.carRentalsList) == 3));
        // The search request sends the destination's type as "type" and its shown name as "q".
        assertEquals("city", server.lastParams("car_rental_search").get("type"));
        assertEquals("Bali", server.lastParams("car_rental_search").get("q"));
        assertEquals("Toyota Avanza", text(find.binding.carRentalsList, 0, R.id.tv_title));
        // The destination row shows its name and description (ItemSummaryBinding).
        assertEquals("Bali", name);
        assertEquals("Denpasar and the airport", description);
    }

    @Test
    public void theVendorFilterGivesThatVendorsCars() {
        FindCarRental find = searchBali(Robolectric.buildActivity(MainCarRental.class).setup().get());
        // The vendor options arrive asynchronously with the results; the filter is opened only
        // once all three are present.
        assertTrue(waitFor(() -> find.vendorOptions.size() == 3));
        tap(find.binding.filterLayout);
        RecyclerView vendors = find.vendorRecycler;
        // Vendor row 2 is Kuta Cars. Applying that filter leaves one car and sends that vendor's
        // id, 53, with the search.
        assertEquals("Kuta Cars", text(vendors, 2, R.id.tv_name));
        Rows.tapRow(vendors, 2);
        tap(find.filterDialog.findViewById(R.id.btn_apply));
        assertTrue(waitFor(() -> Rows.count(find.binding.carRentalsList) == 1));
        assertEquals("Suzuki Ertiga", text(find.binding.carRentalsList, 0, R.id.tv_title));
        assertEquals("53", server.lastParams("car_rental_search").get("vendor"));
    }

    @Test
    public void lowestPriceFirstListsTheCarsByThePriceTheyShow() {
        FindCarRental find = searchBali(Robolectric.buildActivity(MainCarRental.class).setup().get());
        tap(find.binding.sortLayout);
        // In the sort sheet's list, row 1 is the lowest-price option, as the "sort" value awaited
        // below confirms.
        Rows.tapRow(find.optionSheet.findViewById(R.id.rv_title), 1);
        // The list is reloaded asynchronously, so the wait needs three things at once: the request
        // with the new sort, three rows, and Honda Brio at the top.
        assertTrue(waitFor(() -> "lowest_price".equals(server.lastParams("car_rental_search").get("sort"))
                && Rows.count(find.binding.carRentalsList) == 3 && "Honda Brio".equals(text(find.binding.carRentalsList, 0, R.id.tv_title))));
        // Prices ascend: 250,000, then two cars at 300,000 each. These are the prices the rows
        // show, not the cars' prices before discount.
        assertEquals("Rp 250,000", text(find.binding.carRentalsList, 0, R.id.tv_price));
        assertEquals("Rp 300,000", text(find.binding.carRentalsList, 1, R.id.tv_price));
        assertEquals("Rp 300,000", text(find.binding.carRentalsList, 2, R.id.tv_price));
    }

    @Test
    public void theResultsChangeSheetTakesAnotherDestination() {
        FindCarRental find = searchBali(Robolectric.buildActivity(MainCarRental.class).setup().get());
        // The change text opens the option sheet; its destination label starts with the current
        // search's destination.
        tap(find.binding.changeText);
        assertEquals("Bali", find.unusedLabel.getText().toString());
        // The sheet's destination id and slug fields stay hidden, and its end time starts empty.
        assertFalse(find.optionSheet.findViewById(R.id.tv_destination_id).isShown());
        assertFalse(find.optionSheet.findViewById(R.id.tv_slug).isShown());
        assertEquals("", ((TextView) find.optionSheet.findViewById(R.id.tv_end_time)).getText().toString());
        tap(find.unusedLabel);
        // Tapping the label loads the destination choices into sortRecycler; there are two.
        assertTrue(waitFor(() -> Rows.count(find.sortRecycler) == 2));
        String other = text(find.sortRecycler, 1, R.id.tv_title);
        Rows.tapRow(find.sortRecycler, 1);
        assertEquals(other, find.unusedLabel.getText().toString());
        // Picking another destination only updates the label: the sheet stays open until its close
        // icon is tapped.
        assertTrue(find.optionSheet.isShowing());
        tap(find.optionSheet.findViewById(R.id.iv_close));
        assertFalse(find.optionSheet.isShowing());
    }

    @Test
    public void theChangeSheetsSearchReloadsTheListWithTheChosenDestinationAndDays() {
        FindCarRental find = searchBali(Robolectric.buildActivity(MainCarRental.class).setup().get());
        tap(find.binding.changeText);
        tap(find.unusedLabel);
        assertTrue(waitFor(() -> Rows.count(find.sortRecycler) == 2));
        Rows.tapRow(find.sortRecycler, 1);
        assertEquals("Yogyakarta", find.unusedLabel.getText().toString());
        // The return value is not needed here; the call is made to open the duration sheet behind
        // captionText so that choose() can set it.
        pickers(find.captionText, R.id.np_duration);
        // The duration picker's value is one less than the day count, so value 2 searches 3 days
        // (and 4 means 5 days in the test below).
        choose(new int[] {R.id.np_duration}, 2); // 3 days
        tap(find.optionSheet.findViewById(R.id.btn_search));
        assertFalse(find.optionSheet.isShowing());
        assertTrue(waitFor(() -> Rows.count(find.binding.carRentalsList) == 1));
        assertEquals("Toyota Innova", text(find.binding.carRentalsList, 0, R.id.tv_title));
        assertEquals("Yogyakarta", server.lastParams("car_rental_search").get("q"));
        // The heading shows the rent-a-car text followed by the new destination, and the subtitle
        // includes the chosen number of days.
        assertEquals(find.getString(R.string.rent_car_in) + " Yogyakarta", find.binding.headText.getText().toString());
        assertTrue(find.binding.subtitleText.getText().toString().contains(" 3 " + find.getString(R.string.day)));
    }

    /** Opens the sheet behind the label and reads its pickers. */
    static List<Integer> pickers(View label, int... ids) {
        tap(label);
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<Integer> values = new ArrayList<>();
        for (int id : ids) {
            values.add(((NumberPicker) sheet.findViewById(id)).getValue());
        }
        return values;
    }

    /** Turns the pickers of the sheet just opened to the values given and saves. */
    static void choose(int[] ids, int... values) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 0; i < ids.length; i++) {
            ((NumberPicker) sheet.findViewById(ids[i])).setValue(values[i]);
        }
        tap(sheet.findViewById(R.id.btn_save));
    }

    @Test
    public void theTimeAndDurationSheetsOpenAtTheTimeAndDaysChosen() {
        // From the comments below, the minute picker counts in tens of minutes: 14 and 3 give
        // 14:30, and 9 and 1 give 09:10.
        int[] time = {R.id.np_hour, R.id.np_minute};
        int[] days = {R.id.np_duration};
        MainCarRental main = Robolectric.buildActivity(MainCarRental.class).setup().get();
        pickers(main.binding.tvPickUpTime, time);
        choose(time, 14, 3); // 14:30
        // Reopening the same sheet shows the values that were just saved, not the defaults.
        assertEquals(List.of(14, 3), pickers(main.binding.tvPickUpTime, time));
        pickers(main.binding.tvDuration, days);
        choose(days, 4); // 5 days
        assertEquals(List.of(4), pickers(main.binding.tvDuration, days));
        FindCarRental find = searchBali(main);
        tap(find.binding.changeText);
        // The results screen's change sheet opens at the time chosen on the first screen, so the
        // search carried it over.
        assertEquals(List.of(14, 3), pickers(find.noteText, time));
        choose(time, 9, 1); // 09:10
        assertEquals(List.of(9, 1), pickers(find.noteText, time));
        // Changing the time on the results screen leaves the day count chosen earlier (value 4, 5
        // days) untouched.
        assertEquals(List.of(4), pickers(find.captionText, days));
    }

    @Test
    public void searchingWithoutADestinationIsRefused() {
        // Searching with no destination chosen gives a required-location toast and starts no
        // activity.
        MainCarRental main = Robolectric.buildActivity(MainCarRental.class).setup().get();
        tap(main.binding.btnSearch);
        assertEquals(main.getString(R.string.required_rental_location), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
