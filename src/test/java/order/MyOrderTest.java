/*
 * Tests the My Order tab and the order screens it opens, under Robolectric and against the stub
 * server that FromMain resets before each test. Most tests start from myOrders() or openRow().
 * These log in the seed's first user and wait for four rows, so positions follow the seed: 0
 * expen, 1 event, 2 hotel, 3 streaming. Server state is changed mid-test with
 * server.payments().markPaid and read back through server.lastParams and server.store(). Each such
 * read comes after a waitFor that lets the reply arrive. Dialogs are found with
 * ShadowDialog.getLatestDialog(), so each lookup must come right after the tap that opens its
 * dialog.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MyOrderFragment;

import com.google.android.material.chip.Chip;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;
import id.obtalor.android.app.ui.order.DetailOrderExpen2;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.order.MyorderHistory;

import java.time.Duration;

import home.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPreferences;

/** The My Order tab: its rows, chips, tabs and pages, the logged-out panel, and each order type's screen (streaming: streaming.StreamingOrderTest). */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest extends FromMain {
    @Test
    public void listsOrdersByChipAndByTab() {
        // Row 0 of the unfiltered list is the expen order, whose title is checked first.
        MyOrderFragment tab = myOrders();
        assertEquals("River Rafting Trip", text(row(tab.binding.rvOrder, 0), R.id.tv_title));
        // The chip whose view id is 4 filters by hotel, as the request's filter parameter checked
        // below shows, and the list shrinks to the one hotel order.
        tap(tab.binding.cgRecom1.findViewById(4));
        assertTrue(waitFor(() -> tab.orders.size() == 1));
        assertEquals("Seaside Inn", text(row(tab.binding.rvOrder, 0), R.id.tv_title));
        assertEquals("hotel", server.lastParams("order").get("filter"));
        // A second tap on the chip that is already checked must leave it checked, not clear the
        // filter.
        tap(tab.binding.cgRecom1.findViewById(4));
        assertTrue("the chosen chip stays chosen", ((Chip) tab.binding.cgRecom1.findViewById(4)).isChecked());

        tap(tab.binding.tvAll);
        // Both counts are awaited: the fragment's list can reach four before the adapter shown by
        // the RecyclerView has been refreshed.
        assertTrue(waitFor(() -> tab.orders.size() == 4 && tab.binding.rvOrder.getAdapter().getItemCount() == 4));
        // Row 3 is the last of the four, so this checks that the date is filled down to the end of
        // the list.
        assertFalse(text(row(tab.binding.rvOrder, 3), R.id.tv_date).isEmpty());

        tap(tab.binding.tvFlight);
        // The seed has no flight orders, so the empty panel shows its message and the page loader
        // stays hidden.
        assertTrue(waitFor(() -> tab.binding.layTidakAda.isShown()));
        assertEquals("No data found", text(tab.binding.tvHeadMessage));
        assertFalse(tab.binding.skvLoadPg.isShown());
    }

    /**
     * The second user's nine orders arrive in pages: eight first, then one more when the list is
     * scrolled to its bottom.
     */
    @Test
    public void loadsTheNextPageAtTheBottomOfTheList() {
        // a session of the seed's second user, who has nine orders
        new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME).edit()
                .putBoolean("login_status", true).putString(Config.KEY_ID_USER, "2")
                .putString(Config.KEY_API_KEY, "key-demo-0002").commit();
        // There is no logIn() here because the session is written straight into the preferences
        // above.
        MyOrderFragment tab = (MyOrderFragment) openTab(R.id.nav_myorder).activeFragment;
        // Only the first page is loaded at this point: eight of the nine orders.
        assertTrue(waitFor(() -> tab.orders.size() == 8));
        NestedScrollView scroll = tab.binding.nsMain;
        // The scroll view must be measured first: before layout getMeasuredHeight() is 0, the
        // offset below would be 0 and no next page would be asked for.
        layOut(scroll);
        // The largest scroll offset is the content height minus the viewport height. For example,
        // 3000 px of rows in a 1800 px view gives 1200, which reaches the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        assertTrue(waitFor(() -> tab.orders.size() == 9));
        // The next-page request carries page "2".
        assertEquals("2", server.lastParams("order").get("page"));
        // Position 8 is the ninth row, the only one that page 2 adds.
        assertEquals("Rafting day 1", text(row(tab.binding.rvOrder, 8), R.id.tv_title));

        // the Attraction chip's first page, then the All tab's whole list, which a swipe keeps
        tap(tab.binding.cgRecom1.findViewById(3));
        // Chip id 3 (Attraction) returns a first page of eight rows.
        assertTrue(waitFor(() -> tab.orders.size() == 8));
        tap(tab.binding.tvAll);
        // Going back to All shows all nine rows again.
        assertTrue(waitFor(() -> tab.binding.rvOrder.getAdapter().getItemCount() == 9));
        layOut(scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // Scrolling to the bottom of the complete list shows the end marker, and the count stays
        // nine, so no page is appended.
        assertTrue(waitFor(() -> tab.binding.tvEndPg.isShown()));
        assertEquals(9, tab.binding.rvOrder.getAdapter().getItemCount());
    }

    @Test
    public void loggedOutSeesLoginAndRegister() {
        // No session is written, so the tab opens logged out.
        MyOrderFragment tab = (MyOrderFragment) openTab(R.id.nav_myorder).activeFragment;
        assertTrue(tab.binding.layNotLogin.isShown());
        // The tabs are disabled while logged out, so tvAll cannot trigger a load.
        assertFalse(tab.binding.tvAll.isEnabled());
        tap(tab.getView().findViewById(R.id.btn_register));
        // The register button starts Register from the main activity.
        assertEquals(Register.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A null here means the logged-out tab never sent an order request.
        assertEquals(null, server.lastParams("order"));
    }

    @Test
    public void eventOrderShowsItsParticipantsAndMailsTheReceipt() {
        // an order waiting for its payment has no receipt to share
        DetailOrderEvent2 unpaid = openRow(1, DetailOrderEvent2.class);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(text(unpaid.binding.textEventTitle))));
        tap(unpaid.findViewById(R.id.tv_payment_detail));
        // The payment-detail dialog hides its share-receipt button while the order is unpaid.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_receipt).isShown());

        // The order is paid on the server while its screen is open. backInFront then returns to
        // the main activity, and the tab is read again from activeFragment.
        server.payments().markPaid("9001");
        Ui.backInFront(main);
        MyOrderFragment tab = (MyOrderFragment) main.activeFragment;
        // Row 1 is re-laid out on each poll until the reloaded list shows the paid status.
        assertTrue(waitFor(() -> "Paid".equals(text(row(tab.binding.rvOrder, 1), R.id.tv_status))));
        tap(row(tab.binding.rvOrder, 1));
        DetailOrderEvent2 detail = follow(main, DetailOrderEvent2.class);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(text(detail.binding.textEventTitle))));
        // The paid event's detail lists two participants.
        assertEquals(2, detail.binding.recyclerParticipant.getAdapter().getItemCount());
        assertEquals("Harbor Hall", text(detail.binding.textLocation));
        assertEquals("By Harbor Events Co", text(detail.binding.textMerchant));
        tap(detail.findViewById(R.id.tv_payment_detail));
        // Sharing the receipt opens a mail dialog, which is fetched as the latest dialog right
        // after this tap.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_receipt));
        Dialog mail = ShadowDialog.getLatestDialog();
        ((TextView) mail.findViewById(R.id.et_email)).setText("rina@mail.example");
        tap(mail.findViewById(R.id.btn_send));
        // Sending is confirmed by an outbox entry stored for the order.
        assertTrue(waitFor(() -> server.store().find("outbox", "id_order", "9001") != null));
    }

    @Test
    public void eventOrderHelpShowsObtalorsContactAndWritesAMail() {
        // Help is checked on the unpaid event order.
        DetailOrderEvent2 detail = openRow(1, DetailOrderEvent2.class);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(text(detail.binding.textEventTitle))));
        tap(detail.findViewById(R.id.lay_help));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The help sheet shows the contact number from the server.
        assertEquals("0215550100", text(sheet.findViewById(R.id.tv_nowa)));
        tap(sheet.findViewById(R.id.lay_email));
        // Tapping the e-mail row starts a mailto intent from the detail screen.
        assertEquals("mailto:help@mail.example", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void paidExpenOrderSendsItsETicket() {
        // The order is marked paid before its screen opens, so the screen loads with the e-ticket
        // button.
        server.payments().markPaid("9002");
        DetailOrderExpen2 detail = openRow(0, DetailOrderExpen2.class);
        assertTrue(waitFor(() -> "River Rafting Trip".equals(text(detail.binding.tvTitle))));
        tap(detail.findViewById(R.id.btn_send_eticket));
        Dialog mail = ShadowDialog.getLatestDialog();
        // The mail dialog is titled for the e-ticket, not for a receipt.
        assertEquals("Send E-ticket", text(mail.findViewById(R.id.tv_title)));
        ((TextView) mail.findViewById(R.id.et_email)).setText("rina@mail.example");
        tap(mail.findViewById(R.id.btn_send));
        assertTrue(waitFor(() -> server.store().find("outbox", "kind", "send_eticket") != null));
        // The stored send_eticket entry is checked for the order it belongs to.
        assertEquals("9002", server.store().find("outbox", "kind", "send_eticket").get("id_order").getAsString());
    }

    @Test
    public void hotelOrderCountsDownShowsItsQrCodeDetailAndHotel() {
        // Row 2 is the unpaid hotel order.
        DetailOrderHotel2 detail = openRow(2, DetailOrderHotel2.class);
        assertTrue(waitFor(() -> "Seaside Inn".equals(text(detail.findViewById(R.id.tv_hotel_name)))));
        // An unpaid hotel order shows a countdown of the time left to pay.
        assertTicks(detail.findViewById(R.id.tv_countdown));
        // The first room row states its capacity.
        assertEquals("2 guests per room", text(row((RecyclerView) detail.findViewById(R.id.rv_room_order), 0), R.id.tv_capacity));

        tap(detail.findViewById(R.id.tv_show_qrcode));
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        // The cast fails if the dialog holds anything other than a bitmap drawable, so the QR code
        // must be drawn as a bitmap.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        tap(detail.findViewById(R.id.tv_see_detail));
        // The price detail dialog's total contains 900.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_price_total)).contains("900"));

        tap(detail.findViewById(R.id.lay_hotel));
        // Tapping the hotel card opens DetailHotel with the hotel's id in the id_hotel extra.
        assertEquals("301", follow(detail, DetailHotel.class).getIntent().getStringExtra("id_hotel"));
    }

    @Test
    public void paidHotelOrdersRequestsCloseOnSaveWithNoneChosen() {
        // Special requests are edited on a paid hotel order.
        server.payments().markPaid("9003");
        DetailOrderHotel2 detail = openRow(2, DetailOrderHotel2.class);
        tap(detail.findViewById(R.id.tv_addrequest));
        Dialog requests = ShadowDialog.getLatestDialog();
        tap(requests.findViewById(R.id.btn_save));
        // Saving with nothing chosen sends an empty JSON array.
        assertTrue(waitFor(() -> "[]".equals(server.lastParams("update_special_request").get("special_request"))));
        // The dialog closes once the reply arrives.
        assertTrue(waitFor(() -> !requests.isShowing()));
    }

    @Test
    public void historySortsByClosestDateAndFiltersByOrderDates() {
        tap(myOrders().binding.tvHistory);
        MyorderHistory history = follow(main, MyorderHistory.class);
        // History starts with the first user's four orders.
        assertTrue(waitFor(() -> history.orders.size() == 4));
        tap(history.findViewById(R.id.iv_sort));
        tap(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_title), 1));
        // Sort row 1 sends sort "2", and the first row then shows the streaming order's title.
        assertTrue(waitFor(() -> "2".equals(server.lastParams("order").get("sort")) && history.orders.size() == 4
                && "Harbor Lights".equals(text(row(history.binding.orderRecycler, 0), R.id.tv_title))));

        tap(history.binding.filterIcon);
        // Category 5 is Flight; the seed has none, so the empty panel shows.
        pickCategory(history, 5);
        tap(history.filterDialog.findViewById(R.id.btn_apply));
        assertTrue(waitFor(() -> history.binding.noDataLayout.isShown()));
        assertEquals("No data found", text(history.binding.errorTitle));

        tap(history.binding.filterIcon);
        pickCategory(history, 4);
        // DatePicker months count from zero, so month 9 is the tenth month. The request therefore
        // carries month 10 in start_date, and month 10 below becomes 11 in end_date.
        pickDate(history.etStartDate, 2026, 9, 1);
        pickDate(history.etEndDate, 2026, 10, 30);
        tap(history.filterDialog.findViewById(R.id.btn_apply));
        // The start date is awaited along with the count so that lastParams reads the request sent
        // after Apply, not an earlier one.
        assertTrue(waitFor(() -> "2026-10-01".equals(server.lastParams("order").get("start_date")) && history.orders.size() == 1));
        assertEquals("hotel", server.lastParams("order").get("category"));
        assertEquals("2026-11-30", server.lastParams("order").get("end_date"));
        assertEquals("Seaside Inn", text(row(history.binding.orderRecycler, 0), R.id.tv_title));
        assertFalse(history.binding.noDataLayout.isShown());
    }

    /** Picks a row of the History filter's category sheet (0 All, ... 4 Hotel, 5 Flight). */
    static void pickCategory(MyorderHistory history, int position) {
        // The category field opens a sheet. Its list is read from the latest dialog, so this tap
        // must come first.
        tap(history.etCategory);
        tap(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_title), position));
    }

    /** Picks a day on the date picker a field opens. */
    static void pickDate(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate only moves the picker. The field is set once the positive button is tapped
        // and the dialog's listener runs.
        picker.updateDate(year, month, day);
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    /** A shown countdown of the hour left to pay that ticks each second. */
    public static void assertTicks(View clock) {
        // The clock must be visible, not just present in the layout.
        assertTrue(clock.isShown());
        String before = text(clock);
        // The pattern accepts 00:00:00 up to 01:59:59, which is the range of an hour left.
        assertTrue(before, before.matches("0[01]:[0-5]\\d:[0-5]\\d"));
        // Idling the main looper advances Robolectric's clock by three seconds, so the ticks
        // posted in that time run. For example, 00:59:58 becomes 00:59:55.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Any change in the text shows that the clock is ticking.
        assertFalse(before.equals(text(clock)));
    }
}
