package hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.adapter.RoomViewHolder2;
import app.home.HomeFragment;
import app.home.MyOrderFragment;

import com.google.gson.JsonObject;
import com.jaygoo.widget.RangeSeekBar;
import com.ptrstovka.calendarview2.CalendarView2;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.accommodation.CheckoutHotel;
import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.ui.accommodation.DetailRoomHotel;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.ui.accommodation.MapFindHotel;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.ui.accommodation.RefundBankHotel;
import id.obtalor.android.app.ui.accommodation.RefundBankHotelReschedule;
import id.obtalor.android.app.ui.accommodation.RefundInformationHotel;
import id.obtalor.android.app.ui.accommodation.RefundRequestHotel;
import id.obtalor.android.app.ui.accommodation.RefundReviewRescheduleHotel;
import id.obtalor.android.app.ui.accommodation.RefundTncHotel;
import id.obtalor.android.app.ui.accommodation.RescheduleInformationHotel;
import id.obtalor.android.app.ui.accommodation.RescheduleRequestHotel;
import id.obtalor.android.app.ui.accommodation.RescheduleTncHotel;
import id.obtalor.android.app.ui.accommodation.ReviewHotelList;
import id.obtalor.android.app.ui.accommodation.RoomHotelList;
import id.obtalor.android.app.ui.accommodation.RoomHotelListReschedule;
import id.obtalor.android.app.ui.order.DetailOrderHotel2;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

import start.AppTest;

/** Hotels from the Home tile: destination, results, detail, rooms, checkout, payment, refund, reschedule. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        server.reset();
    }

    static MainAccommodation openHotels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) main.homeFragment).binding.hotel.performClick();
        return follow(main, MainAccommodation.class);
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    static void clickRow(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static FindHotel searchCity(MainAccommodation hotels, String typed) {
        hotels.binding.layDestination.performClick();
        hotels.searchInput.setText(typed);
        assertTrue(waitFor(() -> hotels.searchRecycler.getAdapter() != null && hotels.searchRecycler.getAdapter().getItemCount() > 0));
        clickRow(hotels.searchRecycler, 0);
        hotels.binding.btnSearch.performClick();
        return follow(hotels, FindHotel.class);
    }

    @Test
    public void picksATypedDestinationAndFindsItsHotels() {
        MainAccommodation hotels = openHotels();
        hotels.binding.layRoomGuest.performClick();
        Dialog guests = hotels.sessionHelper;
        guests.findViewById(R.id.btn_plus_room).performClick();
        guests.findViewById(R.id.btn_plus_adult).performClick();
        guests.findViewById(R.id.btn_plus_children).performClick();
        guests.findViewById(R.id.btn_save).performClick();
        hotels.binding.layCheckIn.performClick();
        CalendarView2 calendar = hotels.loadingDialog.findViewById(R.id.calendarView);
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        for (LocalDate day : new LocalDate[] {first, first.plusDays(2)}) {
            ArrayList<View> cells = new ArrayList<>();
            calendar.findViewsWithText(cells, day.toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            cells.get(0).performClick();
        }
        hotels.loadingDialog.findViewById(R.id.btn_save).performClick();
        FindHotel found = searchCity(hotels, "north");
        assertEquals("northbay", hotels.binding.tvDestination.getText().toString());
        assertTrue(waitFor(() -> found.selectedBenefits.size() == 2));
        assertEquals("Seaside Inn", ((ModelHotel) found.selectedBenefits.get(0)).getHotel_name());
        Map<String, String> asked = server.lastParams("hotel_search");
        assertEquals("2", asked.get("room"));
        assertEquals("2", asked.get("adult"));
        assertEquals("1", asked.get("child"));
        assertEquals(first.toString(), asked.get("checkin"));
        assertEquals(first.plusDays(2).toString(), asked.get("checkout"));
    }

    @Test
    public void searchWithoutDestinationIsRefused() {
        MainAccommodation hotels = openHotels();
        hotels.binding.btnSearch.performClick();
        assertNull(shadowOf(hotels).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void browsesResultsByTypeSortAndPrice() {
        FindHotel found = searchCity(openHotels(), "north");
        assertTrue(waitFor(() -> found.selectedBenefits.size() == 2 && found.binding.chipGroup.getChildCount() == 3));
        found.binding.chipGroup.getChildAt(2).performClick();
        assertTrue(waitFor(() -> "villa".equals(server.lastParams("hotel_search").get("filter")) && found.selectedBenefits.size() == 1));
        assertEquals("Harbor Villa", ((ModelHotel) found.selectedBenefits.get(0)).getHotel_name());

        found.binding.chipGroup.getChildAt(0).performClick();
        assertTrue(waitFor(() -> "".equals(server.lastParams("hotel_search").get("filter")) && found.selectedBenefits.size() == 2));
        found.binding.laySort.performClick();
        clickRow(found.errorHelper.findViewById(R.id.rv_title), 2);
        assertTrue(waitFor(() -> "Harbor Villa".equals(((ModelHotel) found.selectedBenefits.get(0)).getHotel_name())));
        assertEquals("highest_price", server.lastParams("hotel_search").get("sort"));

        found.binding.layFilter.performClick();
        ((RangeSeekBar) found.dialog.findViewById(R.id.seekBarPrice)).setProgress(0, 500000);
        found.dialog.findViewById(R.id.btn_apply).performClick();
        assertTrue(waitFor(() -> "500000".equals(server.lastParams("hotel_search").get("maxPrice")) && found.selectedBenefits.size() == 1));
        assertEquals("Seaside Inn", ((ModelHotel) found.selectedBenefits.get(0)).getHotel_name());
    }

    @Test
    public void scrollingToTheEndOfTheResultsAddsTheNextPage() {
        for (int i = 0; i < 5; i++) {
            JsonObject copy = server.store().list("hotels").get(0).deepCopy();
            copy.addProperty("id", "39" + i);
            server.store().add("hotels", copy);
        }
        FindHotel found = searchCity(openHotels(), "north");
        assertTrue(waitFor(() -> found.selectedBenefits.size() == 6));
        NestedScrollView scroll = found.binding.nsMain;
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - 1);
        assertTrue(waitFor(() -> found.selectedBenefits.size() == 7));
        assertEquals("2", server.lastParams("hotel_search").get("page"));
    }

    @Test
    public void opensTheResultsOnAMap() {
        FindHotel found = searchCity(openHotels(), "north");
        assertTrue(waitFor(() -> found.selectedBenefits.size() == 2));
        found.binding.layMap.performClick();
        MapFindHotel map = follow(found, MapFindHotel.class);
        assertNotNull(map.views.mapView);
        assertEquals("northbay", new AppPreferences(map, Config.PREF_NAME).getString("destination_hotel", ""));
    }

    static DetailHotel openDetail() {
        FindHotel found = searchCity(openHotels(), "north");
        assertTrue(waitFor(() -> found.selectedBenefits.size() == 2));
        clickRow(found.binding.hotelRecycler, 0);
        DetailHotel detail = follow(found, DetailHotel.class);
        assertTrue(waitFor(() -> "Seaside Inn".equals(detail.hotelViews.hotelNameText.getText().toString())));
        return detail;
    }

    @Test
    public void detailShowsTheHotelAndLikeAsksToLogInFirst() {
        DetailHotel detail = openDetail();
        assertEquals(1, detail.facilityList.size());
        detail.hotelViews.photoTwo.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.store().list("hotel_likes").isEmpty());

        logIn();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        detail.hotelViews.photoTwo.performClick();
        assertTrue(waitFor(() -> server.store().filter("hotel_likes", "id_user", "1").size() == 1));
    }

    @Test
    public void aHotelLinkOpensItsDetail() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/hotel/seaside-inn"));
        DetailHotelLink detail = Robolectric.buildActivity(DetailHotelLink.class, link).setup().get();
        assertTrue(waitFor(() -> "Seaside Inn".equals(detail.binding.hotelNameText.getText().toString())));
    }

    @Test
    public void readsTheReviewsSortedAndFilteredByStars() {
        DetailHotel detail = openDetail();
        detail.hotelViews.allReviewButton.performClick();
        ReviewHotelList list = follow(detail, ReviewHotelList.class);
        assertTrue(waitFor(() -> list.reviews.size() == 3));
        assertEquals("Breakfast was cold.", ((ModelReview) list.reviews.get(0)).getReview());

        list.findViewById(R.id.tv_sort).performClick();
        clickRow(list.sortDialog.findViewById(R.id.rv_title), 0);
        assertTrue(waitFor(() -> "Close to the beach.".equals(((ModelReview) list.reviews.get(0)).getReview())));
        assertEquals("most_helpful", server.lastParams("hotel_reviews").get("sort"));

        list.findViewById(R.id.tv_filter).performClick();
        clickRow(list.rvRating, 0);
        list.filterDialog.findViewById(R.id.btn_apply).performClick();
        assertTrue(waitFor(() -> "5".equals(server.lastParams("hotel_reviews").get("rating")) && list.reviews.size() == 1));
        assertEquals("Quiet rooms and a kind staff.", ((ModelReview) list.reviews.get(0)).getReview());
    }

    static RoomHotelList openRooms() {
        DetailHotel detail = openDetail();
        detail.hotelViews.subtitleView.performClick();
        RoomHotelList rooms = follow(detail, RoomHotelList.class);
        assertTrue(waitFor(() -> rooms.rooms.size() == 4));
        layOut(rooms.binding.rvRoom);
        return rooms;
    }

    @Test
    public void choosesARoomAfterSeeingItsDetail() {
        RoomHotelList rooms = openRooms();
        RecyclerView.ViewHolder row = rooms.binding.rvRoom.findViewHolderForAdapterPosition(3);
        ((RoomViewHolder2) row).seeDetail.performClick();
        DetailRoomHotel room = follow(rooms, DetailRoomHotel.class);
        assertTrue(waitFor(() -> "Family Suite".equals(((TextView) room.findViewById(R.id.tv_room_name)).getText().toString())));

        ((RoomViewHolder2) row).selectButton.performClick();
        rooms.binding.btnBook.performClick();
        CheckoutHotel checkout = follow(rooms, CheckoutHotel.class);
        assertTrue(waitFor(() -> "Seaside Inn".equals(checkout.binding.hotelNameText.getText().toString())));
        assertEquals("1 " + checkout.getString(R.string.room), checkout.binding.tvRoom.getText().toString());
    }

    static void fillContact(Dialog contact) {
        ((TextView) contact.findViewById(R.id.tv_title)).setText("Ms");
        ((TextView) contact.findViewById(R.id.et_first_name)).setText("Rina");
        ((TextView) contact.findViewById(R.id.et_last_name)).setText("Putri");
        ((TextView) contact.findViewById(R.id.et_email)).setText("rina@mail.example");
        ((TextView) contact.findViewById(R.id.et_phone)).setText("081234567890");
        contact.findViewById(R.id.btn_save).performClick();
    }

    static PaymentMethodHotel checkOut() {
        logIn();
        RoomHotelList rooms = openRooms();
        ((RoomViewHolder2) rooms.binding.rvRoom.findViewHolderForAdapterPosition(3)).selectButton.performClick();
        rooms.binding.btnBook.performClick();
        CheckoutHotel checkout = follow(rooms, CheckoutHotel.class);
        checkout.binding.layContactDetail.performClick();
        fillContact(ShadowDialog.getLatestDialog());
        checkout.binding.layGuestDetail.performClick();
        Dialog guest = ShadowDialog.getLatestDialog();
        guest.findViewById(R.id.tv_same_as_contact).performClick();
        guest.findViewById(R.id.btn_save).performClick();
        checkout.findViewById(R.id.btn_continue).performClick();
        return follow(checkout, PaymentMethodHotel.class);
    }

    static void choose(PaymentMethodHotel pay, int row) {
        pay.binding.layChoosePayment.performClick();
        assertTrue(waitFor(() -> pay.rvMethodPayment.getAdapter() != null && pay.rvMethodPayment.getAdapter().getItemCount() == 8));
        layOut(pay.rvMethodPayment);
        pay.rvMethodPayment.findViewHolderForAdapterPosition(row).itemView.performClick();
        pay.binding.btnPayNow.performClick();
    }

    @Test
    public void checksOutAndGetsAVirtualAccountForTheStoredOrder() {
        PaymentMethodHotel pay = checkOut();
        choose(pay, 1);
        assertTrue(waitFor(() -> server.store().filter("orders", "id_hotel", "301").size() == 2));
        JsonObject order = server.store().filter("orders", "id_hotel", "301").get(1);
        assertEquals("900000", order.get("total_amount").getAsString());
        assertEquals("Rina Putri", order.get("guest_fullname").getAsString());
        assertTrue(waitFor(() -> order.get("va_number").getAsString().equals(pay.paymentCode)));
        assertTrue(pay.currentDialog.isShowing());
        assertEquals("0", server.payments().status(order.get("id_order").getAsString()));
    }

    @Test
    public void paysByEWalletAndSeesThePaymentOnceTheGatewayHasIt() {
        PaymentMethodHotel pay = checkOut();
        choose(pay, 5);
        ((TextView) pay.currentDialog.findViewById(R.id.et_ovo_phone)).setText("081234567890");
        pay.currentDialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> server.store().filter("orders", "id_hotel", "301").size() == 2 && pay.timerRunning));
        String id = server.store().filter("orders", "id_hotel", "301").get(1).get("id_order").getAsString();
        assertEquals("0", server.payments().status(id));
        server.payments().markPaid(id);
        assertTrue(waitFor(() -> "1".equals(pay.paymentStatus)));
    }

    @Test
    public void paysByQrCodeAndTheOrderStaysUnpaid() {
        PaymentMethodHotel pay = checkOut();
        choose(pay, 3);
        assertTrue(waitFor(() -> pay.qrString != null && pay.currentDialog.isShowing()));
        String id = server.store().filter("orders", "id_hotel", "301").get(1).get("id_order").getAsString();
        assertEquals("PAY-" + id, pay.qrString);
        assertEquals("QRIS", ((TextView) pay.currentDialog.findViewById(R.id.tv_code_payment)).getText().toString());
        pay.currentDialog.findViewById(R.id.tv_copy).performClick();
        assertNotNull(((ImageView) pay.bottomSheet.findViewById(R.id.iv_qrcode)).getDrawable());
        assertEquals("0", server.payments().status(id));
    }

    static ManageBookingHotel manageBooking() {
        server.payments().markPaid("9003");
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_myorder);
        MyOrderFragment tab = (MyOrderFragment) main.activeFragment;
        assertTrue(waitFor(() -> tab.orders.size() == 4));
        clickRow(tab.binding.rvOrder, 2);
        DetailOrderHotel2 order = follow(main, DetailOrderHotel2.class);
        TextView manage = order.findViewById(R.id.tv_manage_booking);
        assertTrue(waitFor(() -> manage.hasOnClickListeners()));
        manage.performClick();
        ManageBookingHotel booking = follow(order, ManageBookingHotel.class);
        assertTrue(waitFor(() -> "9003".equals(booking.orderId)));
        return booking;
    }

    @Test
    public void requestsARefundOfAPaidBookingToABankAccount() {
        ManageBookingHotel booking = manageBooking();
        booking.findViewById(R.id.btn_refund).performClick();
        RefundRequestHotel request = follow(booking, RefundRequestHotel.class);
        assertTrue(waitFor(() -> "900000".equals(request.nominalRefund)));
        request.findViewById(R.id.btn_next).performClick();
        RefundTncHotel terms = follow(request, RefundTncHotel.class);
        terms.findViewById(R.id.lay_agree).performClick();
        terms.findViewById(R.id.btn_next).performClick();
        RefundInformationHotel information = follow(terms, RefundInformationHotel.class);
        information.findViewById(R.id.lay_reason).performClick();
        clickRow(information.reasonRecycler, 3);
        information.submitButton.performClick();
        information.binding.actionButton.performClick();
        RefundBankHotel bank = follow(information, RefundBankHotel.class);
        bank.findViewById(R.id.lay_bank).performClick();
        assertTrue(waitFor(() -> bank.rvBank.getAdapter() != null && bank.rvBank.getAdapter().getItemCount() == 4));
        clickRow(bank.rvBank, 1);
        bank.binding.etAccountNumber.setText("1234567890");
        bank.binding.etAccountName.setText("Rina Putri");
        bank.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        assertTrue(waitFor(() -> server.store().find("refunds", "id_order", "9003") != null));
        JsonObject refund = server.store().find("refunds", "id_order", "9003");
        assertEquals("BNI", refund.get("bank_code").getAsString());
        assertEquals(information.getString(R.string.personal_reason), refund.get("reason").getAsString());
    }

    @Test
    public void reschedulesAPaidBookingToACheaperRoomWithTheDifferenceRefunded() {
        ManageBookingHotel booking = manageBooking();
        booking.findViewById(R.id.btn_reschedule).performClick();
        RescheduleRequestHotel request = follow(booking, RescheduleRequestHotel.class);
        assertTrue(waitFor(() -> "900000".equals(request.nominal)));
        request.binding.btnReschedule.performClick();
        RescheduleTncHotel terms = follow(request, RescheduleTncHotel.class);
        terms.findViewById(R.id.lay_agree).performClick();
        terms.findViewById(R.id.btn_next).performClick();
        RescheduleInformationHotel information = follow(terms, RescheduleInformationHotel.class);
        assertTrue(waitFor(() -> "301".equals(information.idHotel)));
        information.findViewById(R.id.btn_next).performClick();
        RoomHotelListReschedule rooms = follow(information, RoomHotelListReschedule.class);
        assertTrue(waitFor(() -> rooms.binding.listView.getAdapter() != null && rooms.binding.listView.getAdapter().getItemCount() == 4));
        layOut(rooms.binding.listView);
        rooms.binding.listView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).performClick();
        rooms.findViewById(R.id.btn_book).performClick();
        CheckoutHotelReschedule checkout = follow(rooms, CheckoutHotelReschedule.class);
        checkout.binding.layContact.performClick();
        fillContact(ShadowDialog.getLatestDialog());
        checkout.binding.layAddGuest.performClick();
        checkout.binding.btnContinue.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_dialog).performClick();
        assertEquals("450000", checkout.refundAmount);
        RefundBankHotelReschedule bank = follow(checkout, RefundBankHotelReschedule.class);
        bank.findViewById(R.id.lay_bank).performClick();
        assertTrue(waitFor(() -> bank.rvBank.getAdapter() != null && bank.rvBank.getAdapter().getItemCount() == 4));
        clickRow(bank.rvBank, 1);
        bank.binding.etAccountNumber.setText("1234567890");
        bank.binding.etAccountName.setText("Rina Putri");
        bank.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        RefundReviewRescheduleHotel review = follow(bank, RefundReviewRescheduleHotel.class);
        review.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_dialog).performClick();
        assertTrue(waitFor(() -> server.store().find("orders", "id_order", "9003").has("reschedule_status")));
        assertEquals("BNI", server.lastParams("reschedule_hotel").get("bank_code"));
    }
}
