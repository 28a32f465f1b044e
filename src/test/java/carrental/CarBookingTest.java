/*
 * Robolectric tests drive a car booking by taps, from the search results to the payment screen,
 * against the shared server of AppTest. checkout() chains the steps: it searches Bali through
 * CarRentalTest.searchBali, opens the first result's list of cars, and opens and closes the
 * pick-up dialog on the detail screen. It then books, returning the checkout screen and handing
 * the detail screen back through a one-slot array. The server is reset before each test. The
 * driver test logs in before walking the flow; the refusal test walks it without logging in.
 */
package carrental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CarRentalAdapter;

import id.obtalor.android.app.R;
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
import org.robolectric.shadows.ShadowToast;

import start.AppTest;

import streaming.Rows;

/**
 * Booking a car from the car rental search: a result's vendors, a vendor's car, its detail, the
 * pick-up/drop-off dialog, the checkout's contact and driver, on to payment (PaymentMethodCarRental, a first-commit screen that
 * shows only its layout, is where the job ends).
 */
@RunWith(RobolectricTestRunner.class)
public class CarBookingTest extends AppTest {
    /**
     * Runs before every test, so each one starts from the server's reset state and not from
     * records or data left by another test.
     */
    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    /** From the search to the checkout of Island Wheels' Toyota Avanza. */
    static CheckoutCarRental checkout(DetailCarRental[] detailOut) {
        FindCarRental find = CarRentalTest.searchBali(Robolectric.buildActivity(MainCarRental.class).setup().get());
        // Tapping the first search result fills that row's own nested list of cars, which the
        // adapter exposes as results.recyclerView.
        Rows.tapRow(find.binding.carRentalsList, 0);
        CarRentalAdapter results = (CarRentalAdapter) find.binding.carRentalsList.getAdapter();
        RecyclerView cars = results.recyclerView;
        // The nested list is filled asynchronously, so this polls until it holds exactly the one
        // car that the first result offers.
        assertTrue(waitFor(() -> Rows.count(cars) == 1));
        assertEquals("Toyota Avanza", CarRentalTest.text(cars, 0, R.id.tv_title));
        assertEquals("the price less its discount, as the detail shows it", "Rp 300,000", CarRentalTest.text(cars, 0, R.id.tv_price));
        // The request for the cars was made with the model id of the first result, 41.
        assertEquals("41", server.lastParams("car_rental_cars").get("id_model"));
        Rows.tapRow(cars, 0);
        DetailCarRental detail = follow(find, DetailCarRental.class);
        detailOut[0] = detail;
        // The Book button shows only once the detail has loaded, so waiting for it keeps the
        // dialog and Book taps from acting on an empty screen.
        assertTrue(waitFor(() -> detail.binding.btnBook.isShown()));
        // The pick-up dialog is opened and then closed with its back icon without choosing
        // anything, which checks that leaving it does not block booking.
        tap(detail.binding.btnPickup);
        assertTrue(detail.dialog.isShowing());
        tap(detail.dialog.findViewById(R.id.iv_back));
        assertFalse(detail.dialog.isShowing());
        tap(detail.binding.btnBook);
        return follow(detail, CheckoutCarRental.class);
    }

    @Test
    public void aCarIsBookedWithItsDriverUpToPayment() {
        logIn();
        DetailCarRental[] detail = new DetailCarRental[1];
        CheckoutCarRental checkout = checkout(detail);
        // These values come from the detail screen that checkout() stored in slot 0; "1/2" is the
        // image pager showing the first of two images.
        assertEquals("Toyota Avanza", detail[0].binding.tvTitle.getText().toString());
        assertEquals("Island Wheels", detail[0].binding.tvVendorName.getText().toString());
        assertEquals("Rp 300,000", detail[0].binding.tvPrice.getText().toString());
        assertEquals("1/2", detail[0].binding.tvImagePage.getText().toString());
        assertEquals("401", server.lastParams("car_rental_detail").get("id_car"));
        // id_user 1 is the user signed in by logIn() at the start of this test.
        assertEquals("1", server.lastParams("car_rental_detail").get("id_user"));

        // The contact row opens a bottom sheet, and its title selector opens a second sheet
        // listing titles, in which row 1 is "Mrs.".
        tap(checkout.binding.layContact);
        Dialog sheet = checkout.bottomSheetDialog;
        tap(sheet.findViewById(R.id.lay_select_title));
        RecyclerView titles = checkout.titleSheet.findViewById(R.id.rv_title);
        Rows.tapRow(titles, 1);
        assertEquals("Mrs.", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) sheet.findViewById(R.id.et_first_name)).setText("Sari");
        ((EditText) sheet.findViewById(R.id.et_last_name)).setText("Dewi");
        ((EditText) sheet.findViewById(R.id.et_email)).setText("sari@example.com");
        ((EditText) sheet.findViewById(R.id.et_phone)).setText("08123456789");
        // Saving closes the sheet and shows the contact as first name and last name joined by a
        // space.
        tap(sheet.findViewById(R.id.btn_save));
        assertFalse(sheet.isShowing());
        assertEquals("Sari Dewi", checkout.binding.tvNameContact.getText().toString());

        // "Use contact" copies the saved contact into the driver (guest) fields, which hides the
        // notice that a driver is required.
        tap(checkout.binding.btnUseContact);
        assertEquals("Sari Dewi", checkout.binding.tvNameGuest.getText().toString());
        assertEquals("08123456789", checkout.binding.tvPhoneGuest.getText().toString());
        assertFalse(checkout.binding.tvGuestRequired.isShown());
        tap(checkout.binding.btnContinue);
        follow(checkout, PaymentMethodCarRental.class);
    }

    /**
     * Without a driver, the required notice shows and Continue only raises a toast: no activity is
     * started, so the flow stays on the checkout screen.
     */
    @Test
    public void continuingWithoutADriverIsRefused() {
        CheckoutCarRental checkout = checkout(new DetailCarRental[1]);
        assertTrue(checkout.binding.tvGuestRequired.isShown());
        tap(checkout.binding.btnContinue);
        assertEquals(checkout.getString(R.string.required_driver), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }
}
