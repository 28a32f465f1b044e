/*
 * Walks the hotel flow the way a user books a room, using Robolectric against a stub server reset
 * before each test. Static helpers chain the screens: openHotels reaches the hotel landing, search
 * fills guests, dates and destination and returns the results, and openDetail and openRooms go
 * deeper. checkOut fills contact and guest details and reaches the pay page, and manageBooking
 * opens the paid order 9003 for refund or reschedule. Each test compares what the screens show
 * with what the server recorded, read through lastParams, param, the store and payments. hold
 * delays a route's replies so that a screen's loading state can be seen.
 */
package hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.accommodation.CheckoutHotel;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;
import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;
import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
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
import id.obtalor.android.app.ui.ticket.DetailTicketHotel;
import id.obtalor.android.app.ui.event.SavedEvent;
import id.obtalor.android.app.ui.ticket.ManageBookingHotel;

import com.ptrstovka.calendarview2.CalendarView2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;
import stub.server.Handler;

/** Hotels as a user books them: from the Home tile through search, results, detail, rooms, checkout, payment, refund and reschedule. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest extends AppTest {
    /**
     * The tenth of next month. pickStay pages the calendar one month ahead, and every stay these
     * tests pick, up to IN plus five days, falls within that month.
     */
    static final LocalDate IN = LocalDate.now().plusMonths(1).withDayOfMonth(10);

    @Before
    public void freshServer() throws Exception {
        server.reset();
    }

    /** The replies to the app's requests still on their way reach this test's screens, not the next test's. */
    static String text(View root, int id) {
        // Finds a TextView by id under any root and returns its text. A missing id, or a view that
        // is not a TextView, throws instead of failing an assertion.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view once the screen's reply has shown it. */
    static void tapShown(View view) {
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // this waits until a reply has revealed the whole branch.
        assertTrue(waitFor(view::isShown));
        tap(view);
    }

    /** A row of a list, laid out so that a finger can reach it. */
    static View row(RecyclerView list, int position) {
        // Waits until the adapter holds the position, then scrolls to it and lays the list out at
        // 1080 by 6000 pixels. findViewHolderForAdapterPosition returns null for a row that has
        // not been laid out, and itemView would then throw.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects one view id's text from every row, in adapter order. Each row is reached through
     * row, which lays the list out again for that position. An empty adapter gives an empty list.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    /** Picks check-in and check-out on a hotel calendar of next month. */
    static void pickStay(View dialog, LocalDate in, LocalDate out) {
        // Child 2 of the calendar's first child is tapped once to page to next month. Each day is
        // then found by a content description equal to LocalDate.toString, which has the form
        // yyyy-MM-dd. cells.get(0) throws if that day is not on the page shown, so both dates must
        // fall in that month.
        CalendarView2 calendar = dialog.findViewById(R.id.calendarView);
        tap(((ViewGroup) calendar.getChildAt(0)).getChildAt(2));
        // Check-in is tapped before check-out, so the range is picked in the order the user makes
        // it.
        for (LocalDate day : new LocalDate[] {in, out}) {
            ArrayList<View> cells = new ArrayList<>();
            calendar.findViewsWithText(cells, day.toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            tap(cells.get(0));
        }
        tap(dialog.findViewById(R.id.btn_save));
    }

    static MainAccommodation openHotels() {
        MainActivity main = startApp();
        // Enters through Home's hotel tile, as a user does, instead of starting the landing screen
        // directly.
        tap(((HomeFragment) main.homeFragment).binding.hotel);
        return follow(main, MainAccommodation.class);
    }

    /** Types part of a city, takes the first match and searches for two adults (and the children of the ages given) in one room, two nights. */
    static FindHotel search(String typed, int... childAges) {
        MainAccommodation hotels = openHotels();
        // A single plus gives the two adults that the results bar later reports.
        tap(hotels.binding.layRoomGuest);
        tap(hotels.sessionHelper.findViewById(R.id.btn_plus_adult));
        // Each child adds a row to the age list. Row i's selector opens an age dialog, which is
        // the newest dialog, and its NumberPicker takes the age before Save.
        for (int i = 0; i < childAges.length; i++) {
            tap(hotels.sessionHelper.findViewById(R.id.btn_plus_children));
            tap(row(hotels.sessionHelper.findViewById(R.id.rv_age), i).findViewById(R.id.lay_select));
            Dialog age = ShadowDialog.getLatestDialog();
            ((NumberPicker) age.findViewById(R.id.numberpicker)).setValue(childAges[i]);
            tap(age.findViewById(R.id.btn_save));
        }
        tap(hotels.sessionHelper.findViewById(R.id.btn_save));
        tap(hotels.binding.layCheckIn);
        // The calendar is reached through the loading dialog's window, and its root view is what
        // pickStay searches. IN to IN plus two days makes two nights.
        pickStay(hotels.loadingDialog.findViewById(R.id.calendarView).getRootView(), IN, IN.plusDays(2));
        tap(hotels.binding.layDestination);
        // Typing the fragment fills the suggestion list from the server, and row 0, the first
        // match, is taken as the destination.
        hotels.searchInput.setText(typed);
        tap(row(hotels.searchRecycler, 0));
        assertEquals(text(hotels.binding.layDestination, R.id.tv_destination) + "\n", home.Ui.texts(hotels.binding.layDestination)); // the city chosen, not the kind, slug and place kept for the search
        tap(hotels.binding.btnSearch);
        return follow(hotels, FindHotel.class);
    }

    static List<String> names(FindHotel found, int count) {
        // Waits for exactly count rows, so rows left from a previous reply are never read. The
        // names are then returned in list order.
        assertTrue(waitFor(() -> found.binding.rvHotel.getAdapter() != null && found.binding.rvHotel.getAdapter().getItemCount() == count));
        return texts(found.binding.rvHotel, R.id.tv_hotel_name);
    }

    @Test
    public void typesADestinationAndSearchesForTheGuestsChosen() {
        FindHotel found = search("north");
        // Both Northbay hotels are listed for the search "north".
        assertEquals(List.of("Seaside Inn", "Harbor Villa"), names(found, 2));
        // The results bar summarises one room and two adults, using the app's own words for room
        // and adult.
        assertTrue(found.binding.etSearch.getText().toString().contains("1 " + found.getString(R.string.room) + ", 2 " + found.getString(R.string.adult)));
        // The check-in is sent in ISO form on the last hotel_search request.
        assertEquals(IN.toString(), server.lastParams("hotel_search").get("checkin"));

        tap(found.binding.consSearch);
        // The search sheet's guest row opens the guest dialog, which is the newest dialog.
        tap(found.progressHelper.findViewById(R.id.lay_room_guyst));
        Dialog guests = ShadowDialog.getLatestDialog();
        tap(guests.findViewById(R.id.btn_plus_adult));
        tap(guests.findViewById(R.id.btn_save));
        tap(found.progressHelper.findViewById(R.id.btn_search));
        assertTrue(found.binding.etSearch.getText().toString().contains("3 " + found.getString(R.string.adult)));
        // One more adult makes three. The bar is rewritten at once, and the new request is awaited
        // until it carries adult=3.
        assertTrue(waitFor(() -> "3".equals(server.lastParams("hotel_search").get("adult"))));
    }

    @Test
    public void theLandingChipsShowEachCitysRecommendedHotels() {
        MainAccommodation hotels = openHotels();
        ChipGroup chips = hotels.binding.chipGroupRecommended;
        RecyclerView list = hotels.binding.rvRecommended;
        // Two chips and two recommended hotels are awaited together, so neither is read
        // half-loaded.
        assertTrue(waitFor(() -> chips.getChildCount() == 2 && list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("Green Valley", ((TextView) chips.getChildAt(1)).getText().toString());
        assertEquals(List.of("Seaside Inn", "Harbor Villa"), texts(list, R.id.tv_title));
        // Tapping chip 1 replaces the list with that city's single hotel.
        tap(chips.getChildAt(1));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(List.of("Hilltop Lodge"), texts(list, R.id.tv_title));
        tap(chips.getChildAt(1));
        tap(hotels.binding.I);
        assertEquals(List.of("Hilltop Lodge"), names(follow(hotels, FindHotel.class), 1));
    }

    @Test
    public void searchingWithoutADestinationIsRefused() {
        MainAccommodation hotels = openHotels();
        tap(hotels.binding.btnSearch);
        assertNull(shadowOf(hotels).getNextStartedActivity());
        // shownToastCount counts every toast since the test began, so exactly one means the
        // refusal raised one toast and no other toast appeared.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void typeTabsAndTheCategoryFilterReturnTheirHotels() {
        FindHotel found = search("north");
        names(found, 2);
        tap(found.binding.tvVilla);
        // The Villa tab asks hotel_by_type with filter=Villa, and only Harbor Villa comes back.
        assertTrue(waitFor(() -> "Villa".equals(server.lastParams("hotel_by_type").get("filter"))));
        assertEquals(List.of("Harbor Villa"), names(found, 1));

        tap(found.binding.tvAll);
        // All brings both hotels back before the filter sheet is used, so the next count starts
        // from two.
        names(found, 2);
        tap(found.binding.layFilter);
        RecyclerView types = found.dialog.findViewById(R.id.rv_accomodation_type);
        // Row 0 of the accommodation types is hotel. Applying it sends filter=hotel on
        // hotel_search and leaves Seaside Inn.
        tap(row(types, 0));
        tap(found.dialog.findViewById(R.id.btn_apply));
        assertTrue(waitFor(() -> "hotel".equals(server.lastParams("hotel_search").get("filter"))));
        assertEquals(List.of("Seaside Inn"), names(found, 1));
        tap(found.binding.chipGroup.getChildAt(1));
        tap(found.binding.chipGroup.getChildAt(1));
        // Tapping the same type chip twice must not clear the group's check. The id asserted, 1,
        // is the id that chip is expected to carry.
        assertEquals("the chosen type chip stays chosen", 1, found.binding.chipGroup.getCheckedChipId());
    }

    @Test
    public void aSingleChildCanBeTakenOffInTheResultsAndInTheRooms() {
        // The search carries one child aged 7.
        FindHotel found = search("north", 7);
        names(found, 2);
        tap(found.binding.consSearch);
        tap(found.progressHelper.findViewById(R.id.lay_room_guyst));
        Dialog guests = ShadowDialog.getLatestDialog();
        tap(guests.findViewById(R.id.btn_min_children));
        // Minus removes the only child, and the dialog's count reads 0.
        assertEquals("0", text(guests.getWindow().getDecorView(), R.id.edt_count_children));
        tap(guests.findViewById(R.id.iv_back));
        // Back closes the dialog and iv_close closes the sheet without a new search. The rooms
        // below are therefore opened from the search that still had the child.
        tap(found.progressHelper.findViewById(R.id.iv_close));
        RoomHotelList rooms = openRooms(openDetail(found, 0));
        tap(rooms.binding.layFilter);
        tap(rooms.searchSheet.findViewById(R.id.lay_room_guyst));
        tap(rooms.roomGuestSheet.findViewById(R.id.btn_min_children));
        tap(rooms.roomGuestSheet.findViewById(R.id.btn_save));
        tap(rooms.searchSheet.findViewById(R.id.btn_search));
        // The rooms screen's own guest sheet takes the child off too, and the rooms request then
        // sends child=0.
        assertTrue(waitFor(() -> "0".equals(param("hotel_rooms", "child"))));
    }

    @Test
    public void twoStarRatingsFindTheHotelsOfEither() {
        FindHotel found = search("north");
        names(found, 2);
        tap(found.binding.layFilter);
        RecyclerView stars = found.dialog.findViewById(R.id.rv_rating);
        // Rows 3 and 4 are the four- and five-star choices. Both are sent joined as "4, 5", and
        // only Harbor Villa, with five stars, matches either.
        tap(row(stars, 3));
        tap(row(stars, 4));
        tap(found.dialog.findViewById(R.id.btn_apply));
        assertTrue(waitFor(() -> "4, 5".equals(param("hotel_search", "starRatings"))));
        assertEquals(List.of("Harbor Villa"), names(found, 1));
    }

    /** More Northbay hotels like Seaside Inn (id, name, stars), with no reviews yet. */
    void addNorthbayHotels(String[][] more) {
        for (String[] h : more) {
            JsonObject hotel = server.store().find("hotels", "id", "301").deepCopy();
            hotel.addProperty("id", h[0]);
            hotel.addProperty("hotel_name", h[1]);
            hotel.addProperty("slug", h[1].toLowerCase().replace(' ', '-'));
            hotel.addProperty("hotel_star", h[2]);
            hotel.addProperty("total_review", "0");
            server.store().add("hotels", hotel);
        }
    }

    @Test
    public void theMapListsTheHotelsWithAMarkerEachAndItsOwnStars() {
        // three more Northbay hotels (no reviews yet), so that the map's list reuses a card for a later hotel
        String[][] more = {{"304", "Bayfront Suites", "4"}, {"305", "Dune Cabins", "2"}, {"306", "Cove House", "1"}};
        addNorthbayHotels(more);
        FindHotel found = search("north");
        names(found, 5);
        tapShown(found.binding.layMap);
        MapFindHotel map = follow(found, MapFindHotel.class);
        // One marker per hotel is awaited. Marker 1's latitude is then checked to within a
        // thousandth.
        assertTrue(waitFor(() -> map.markers.size() == 5));
        RecyclerView list = (RecyclerView) map.views.hotelRecycler;
        assertEquals(-6.21, map.markers.get(1).getPosition().latitude, 0.001);
        List<String> stars = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            View card = row(list, i);
            // Each entry joins the map card's name, its rating bar's rating and the star count of
            // the results row at the same position. A reused card keeping an earlier hotel's stars
            // would break the sequence: Bayfront Suites at position 2 must give "4.0 4".
            stars.add(text(card, R.id.tv_hotel_name) + " " + ((RatingBar) card.findViewById(R.id.ratingbar)).getRating()
                    + " " + ((RatingBar) row(found.binding.rvHotel, i).findViewById(R.id.ratingbar)).getNumStars());
        }
        assertEquals(List.of("Seaside Inn 3.0 3", "Harbor Villa 5.0 5", "Bayfront Suites 4.0 4", "Dune Cabins 2.0 2",
                "Cove House 1.0 1"), stars);
    }

    @Test
    public void aCityWithAnAmpersandInItsNameListsItsHotelsOnTheListAndTheMap() {
        JsonObject hotel = server.store().find("hotels", "id", "301").deepCopy();
        hotel.addProperty("id", "304");
        hotel.addProperty("hotel_name", "Dune Cabins");
        hotel.addProperty("slug", "dune-cabins");
        // The regency's name holds an ampersand and its slug does not. Typing "sun" must find the
        // one hotel on both the list and the map.
        hotel.addProperty("regency", "sun & sand");
        hotel.addProperty("regency_slug", "sun-sand");
        server.store().add("hotels", hotel);
        FindHotel found = search("sun");
        assertEquals(List.of("Dune Cabins"), names(found, 1));
        tapShown(found.binding.layMap);
        MapFindHotel map = follow(found, MapFindHotel.class);
        assertTrue(waitFor(() -> map.markers.size() == 1));
    }

    @Test
    public void theMapOfAStayNoHotelHasRoomsForShowsNoHotel() {
        FindHotel found = search("green");
        names(found, 1);
        tap(found.binding.consSearch);
        tap(found.progressHelper.findViewById(R.id.lay_room_guyst));
        Dialog guests = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 6; i++) { // seven rooms: Hilltop Lodge has six
            tap(guests.findViewById(R.id.btn_plus_room));
        }
        tap(guests.findViewById(R.id.btn_save));
        tap(found.progressHelper.findViewById(R.id.btn_search));
        // Waits until the request carried room=7 and the no-result layout is shown.
        assertTrue(waitFor(() -> "7".equals(param("hotel_search", "room")) && found.binding.layTidakAda.isShown()));
        tapShown(found.binding.layMap);
        MapFindHotel map = follow(found, MapFindHotel.class);
        // Lets the map's own requests finish before the emptiness is checked, so an empty map is
        // not merely one that has not loaded.
        repliesDelivered();
        RecyclerView list = (RecyclerView) map.views.hotelRecycler;
        assertTrue(map.markers.isEmpty());
        // The map's list may have no adapter at all, or an adapter with no rows; either counts as
        // showing no hotel.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void sortingAListScrolledToItsEndShowsEachHotelOnce() {
        // five more Northbay hotels, so that the results come in two pages of six
        String[][] more = {{"304", "Bayfront Suites", "4"}, {"305", "Dune Cabins", "2"}, {"306", "Cove House", "1"},
                {"307", "Reef Rooms", "1"}, {"308", "Pier Lodge", "1"}};
        addNorthbayHotels(more);
        FindHotel found = search("north");
        names(found, 6);
        View spinner = found.binding.skvLoadPg;
        View end = found.binding.tvEndPg;
        // Laying out and scrolling to the end asks for page two, and its spinner shows while that
        // page is on its way.
        scrollToEnd(found);
        assertTrue(spinner.isShown()); // the next page is on its way
        // Page two adds the seventh hotel.
        names(found, 7);
        scrollToEnd(found);
        // After the last page, the end-of-list text shows and the spinner hides.
        assertTrue(end.isShown());
        assertFalse(spinner.isShown());
        tap(found.binding.laySort);
        // Row 3 of the sort sheet is the highest-star order, sent as sort=highest_star.
        tap(row(found.errorHelper.findViewById(R.id.rv_title), 3));
        assertTrue(waitFor(() -> "highest_star".equals(param("hotel_search", "sort"))));
        // The sorted first page must hold exactly these six names in star order, so no row of the
        // unsorted order is left over.
        assertTrue(waitFor(() -> List.of("Harbor Villa", "Bayfront Suites", "Seaside Inn", "Dune Cabins", "Cove House", "Reef Rooms")
                .equals(texts(found.binding.rvHotel, R.id.tv_hotel_name))));
        scrollToEnd(found);
        // Scrolling again loads Pier Lodge as the seventh hotel. The count stays 7, with no row
        // repeated.
        assertEquals("Pier Lodge", names(found, 7).get(6));
        // Row 2 of the sorted list must open the hotel shown there, Seaside Inn, not the hotel
        // that stood at 2 before sorting.
        assertEquals("Seaside Inn", openDetail(found, 2).hotelViews.hotelNameText.getText().toString());
        assertEquals(7, found.binding.rvHotel.getAdapter().getItemCount());
    }

    /** Scrolls the results to their end, as a finger does, once the rows shown are laid out. */
    static void scrollToEnd(FindHotel found) {
        // Lays the window out at 1080 by 1920 so that the scroll's content has a measured height.
        // It then scrolls by content height minus viewport height, the furthest the page goes:
        // content 3000 tall in a 1920 view scrolls to 1080.
        NestedScrollView scroll = (NestedScrollView) found.binding.nsMain;
        View root = scroll.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    static DetailHotel openDetail(FindHotel found, int position) {
        // The row is tapped once the list has laid it out, and the next activity started from the
        // results is taken as the detail.
        tap(row(found.binding.rvHotel, position));
        DetailHotel detail = follow(found, DetailHotel.class);
        // The detail returns only once its hotel name is filled, meaning its reply has arrived.
        assertTrue(waitFor(() -> !detail.hotelViews.hotelNameText.getText().toString().isEmpty()));
        return detail;
    }

    @Test
    public void theDetailShowsTheHotelItsPhotosAndALikeIsKept() {
        logIn();
        // An event is liked first through the event tests' helper, and its like row for user 1 is
        // awaited in the store.
        tap(event.EventTest.openDetail("Old Town Food Fair").binding.iconView);
        assertTrue(waitFor(() -> server.store().filter("event_likes", "id_user", "1").size() == 1));
        int likedAt = java.time.LocalTime.now().getSecond();
        // Waits for the clock's second to change, so the hotel like falls in a later second than
        // the event like. This fixes which of the two stands first in Saved.
        assertTrue("the hotel is liked a second after the event", waitFor(() -> java.time.LocalTime.now().getSecond() != likedAt));
        FindHotel found = search("north");
        names(found, 2);
        DetailHotel detail = openDetail(found, 0);
        assertEquals("Seaside Inn", detail.hotelViews.hotelNameText.getText().toString());
        assertEquals("4.0", detail.hotelViews.ratingText.getText().toString());
        // The review count must appear with a space on either side, so 13 or 30 would not pass.
        assertTrue(detail.hotelViews.reviewCountText.getText().toString().contains(" 3 "));
        assertEquals("5 Beach Lane", text(detail.getWindow().getDecorView(), R.id.tv_location1));
        // the share button looks like a share button, not a second Like, and no stray word shows below the page
        assertEquals(detail.getString(R.string.share), detail.hotelViews.linkButton.getContentDescription().toString());
        // The share button's drawable must not be created from the heart icon.
        assertNotEquals(R.drawable.ic_heart, shadowOf(detail.hotelViews.linkButton.getDrawable()).getCreatedFromResId());
        assertFalse(home.Ui.texts(detail).contains("Pesan"));
        // The tap on photoTwo stores the hotel like for user 1.
        tapShown(detail.hotelViews.photoTwo);
        assertTrue(waitFor(() -> server.store().filter("hotel_likes", "id_user", "1").size() == 1));
        tap(detail.hotelViews.titleView);
        AllPhotosExpen photos = follow(detail, AllPhotosExpen.class);
        assertTrue(waitFor(() -> photos.findViewById(R.id.rv_expen) != null));
        RecyclerView list = photos.findViewById(R.id.rv_expen);
        // All three of the hotel's photos are listed.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        // the liked hotel in Home's Saved, by its name
        MainActivity main = startApp();
        tap(((HomeFragment) main.homeFragment).binding.ivSaved);
        SavedEvent saved = follow(main, SavedEvent.class);
        assertTrue(waitFor(() -> home.Ui.texts(saved).contains("Seaside Inn") && home.Ui.texts(saved).contains("Old Town Food Fair")));
        assertTrue("the hotel liked last stands above the event in All", home.Ui.texts(saved).indexOf("Seaside Inn") < home.Ui.texts(saved).indexOf("Old Town Food Fair"));
    }

    @Test
    public void reviewsFilteredByTwoRatingsShowBothAndAVoteCounts() {
        logIn();
        FindHotel found = search("north");
        names(found, 2);
        DetailHotel detail = openDetail(found, 0);
        tapShown(detail.hotelViews.allReviewButton);
        ReviewHotelList list = follow(detail, ReviewHotelList.class);
        RecyclerView reviews = list.binding.reviewRecycler;
        // All three reviews are awaited before filtering, so the later count of two is a real
        // drop.
        assertTrue(waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 3));
        tapShown(list.findViewById(R.id.tv_filter));
        tap(row(list.rvRating, 0));
        tap(row(list.rvRating, 1));
        tap(list.filterDialog.findViewById(R.id.btn_apply));
        // Rating rows 0 and 1 are both picked. The request's rating must contain 4, and two
        // reviews remain.
        assertTrue(waitFor(() -> param("hotel_reviews", "rating").contains("4") && reviews.getAdapter().getItemCount() == 2));
        assertEquals(List.of("Quiet rooms and a kind staff.", "Close to the beach."), texts(reviews, R.id.tv_review));
        tap(row(reviews, 0).findViewById(R.id.lay_helpful));
        // A helpful tap on the first review raises its count to five people.
        assertTrue(waitFor(() -> home.Ui.texts(row(reviews, 0)).contains("5 " + list.getString(R.string.people_found_this_helpful))));
    }

    @Test
    public void theReviewsLoadedAgainShowTheUsersVote() {
        logIn();
        DetailHotel detail = openDetail(search("north"), 0);
        tapShown(detail.hotelViews.allReviewButton);
        ReviewHotelList list = follow(detail, ReviewHotelList.class);
        RecyclerView reviews = list.binding.reviewRecycler;
        assertTrue(waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 3));
        tap(row(reviews, 0).findViewById(R.id.lay_helpful));
        String helpful = list.getString(R.string.people_found_this_helpful);
        // The vote is awaited in the first row's helpful line before that line is kept for
        // comparison.
        assertTrue(waitFor(() -> text(row(reviews, 0), R.id.tv_title_helpful).endsWith(helpful)));
        String voted = text(row(reviews, 0), R.id.tv_title_helpful);
        tapShown(list.findViewById(R.id.tv_filter));
        tap(list.filterDialog.findViewById(R.id.btn_apply));
        repliesDelivered();
        // The filter is applied unchanged, which loads the reviews again. After repliesDelivered
        // the first row must show the same helpful line, so the reload keeps the user's vote.
        assertEquals(voted, text(row(reviews, 0), R.id.tv_title_helpful));
    }

    @Test
    public void theSharedLinkOpensTheHotelsRoomsPhotosAndReviews() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.root() + "hotel/seaside-inn"));
        link.setClassName(RuntimeEnvironment.getApplication(), DetailHotelLink.class.getName());
        // The link screen is built straight from a view intent on the server's hotel link, with
        // its class set explicitly, as a shared link arrives.
        DetailHotelLink shared = Robolectric.buildActivity(DetailHotelLink.class, link).setup().get();
        assertTrue(waitFor(() -> "Seaside Inn".equals(shared.binding.hotelNameText.getText().toString())));
        tapShown(shared.binding.linkButton);
        // The share tap starts a chooser, and its EXTRA_INTENT carries the text to be shared.
        Intent share = shadowOf(shared).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out: \"Seaside Inn\" via this link " + server.root() + "hotel/seaside-inn", share.getStringExtra(Intent.EXTRA_TEXT));
        tapShown(shared.binding.subtitleView);
        // The subtitle opens the rooms for this hotel, whose name heads the rooms screen.
        RoomHotelList rooms = follow(shared, RoomHotelList.class);
        assertTrue(waitFor(() -> rooms.binding.rvRoom.getAdapter() != null && rooms.binding.rvRoom.getAdapter().getItemCount() > 1));
        assertEquals("Seaside Inn", rooms.binding.tvDestination.getText().toString());
        tap(shared.binding.titleView);
        AllPhotosExpen photos = follow(shared, AllPhotosExpen.class);
        assertTrue(waitFor(() -> photos.findViewById(R.id.rv_expen) != null));
        RecyclerView photoList = photos.findViewById(R.id.rv_expen);
        assertTrue(waitFor(() -> photoList.getAdapter() != null && photoList.getAdapter().getItemCount() == 3));
        tapShown(shared.binding.allReviewsButton);
        ReviewHotelList reviews = follow(shared, ReviewHotelList.class);
        // The photos and the reviews each count three, as on the detail reached by search.
        assertTrue(waitFor(() -> reviews.binding.reviewRecycler.getAdapter() != null && reviews.binding.reviewRecycler.getAdapter().getItemCount() == 3));
    }

    @Test
    public void aDiscountedHotelsRoomIsOfferedAtTheDiscountItsCardShows() {
        FindHotel found = search("green");
        assertEquals(List.of("Hilltop Lodge"), names(found, 1));
        // The card shows the discounted price for one night. The room row shows 1,190,000, twice
        // 595,000, matching the two nights searched.
        assertEquals("Rp 595,000", text(row(found.binding.rvHotel, 0), R.id.tv_price));
        RoomHotelList rooms = openRooms(openDetail(found, 0));
        assertEquals("Rp 1,190,000", text(roomRow(rooms, "Deluxe Twin"), R.id.tv_price_final));
    }

    /** A room with wifi but no refund shows its refund line grey beside a refundable room's green, in the rooms to book and in those a reschedule offers. */
    @Test
    public void aRoomWithWifiButNoRefundShowsItsRefundGrey() {
        for (JsonElement room : server.store().find("hotels", "id", "301").getAsJsonArray("rooms")) {
            if ("Family Suite".equals(room.getAsJsonObject().get("room_name").getAsString())) {
                // Family Suite in hotel 301 is set to refund 0 in the store before any screen
                // loads it.
                room.getAsJsonObject().addProperty("refund", "0");
            }
        }
        logIn();
        RoomHotelList rooms = openRooms(openDetail(search("north"), 0));
        refundShown(roomRow(rooms, "Family Suite"), R.color.colorTextPrimary);
        refundShown(roomRow(rooms, "Standard Double"), R.color.green);
        // The reschedule offers rooms for three to five days after IN, and the same two rooms must
        // be coloured the same way there.
        RecyclerView offered = rescheduleRooms(IN.plusDays(3), IN.plusDays(5)).binding.listView;
        refundShown(roomRow(offered, "Family Suite"), R.color.colorTextPrimary);
        refundShown(roomRow(offered, "Standard Double"), R.color.green);
    }

    /** The row's wifi line is green (every seed room has wifi) and its refund line has the colour given. */
    static void refundShown(View row, int color) {
        // The expected colour is resolved from resources in the row's own context, so its theme
        // matches.
        assertEquals(ContextCompat.getColor(row.getContext(), R.color.green), ((TextView) row.findViewById(R.id.tv_wifi)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(row.getContext(), color), ((TextView) row.findViewById(R.id.tv_refundable)).getCurrentTextColor());
    }

    static RoomHotelList openRooms(DetailHotel detail) {
        tapShown(detail.hotelViews.subtitleView);
        RoomHotelList rooms = follow(detail, RoomHotelList.class);
        assertTrue(waitFor(() -> rooms.binding.rvRoom.getAdapter() != null && rooms.binding.rvRoom.getAdapter().getItemCount() > 1));
        return rooms;
    }

    static View roomSelect(RoomHotelList rooms, String name) {
        return roomRow(rooms, name).findViewById(R.id.btn_select);
    }

    static View roomRow(RoomHotelList rooms, String name) {
        return roomRow(rooms.binding.rvRoom, name);
    }

    /**
     * Walks every row by position and returns the first whose room name matches exactly. Rows
     * without a room-name view are skipped, and no match fails with the name.
     */
    static View roomRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView title = row.findViewById(R.id.tv_room_name);
            if (title != null && title.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    static void fillContact(Dialog contact) {
        ((TextView) contact.findViewById(R.id.et_first_name)).setText("Rina");
        ((TextView) contact.findViewById(R.id.et_last_name)).setText("Putri");
        ((TextView) contact.findViewById(R.id.et_email)).setText("rina@mail.example");
        ((TextView) contact.findViewById(R.id.et_phone)).setText("081234567890");
        // Save is tapped on the dialog passed in, which must be the contact dialog just shown.
        tap(contact.findViewById(R.id.btn_save));
    }

    /** Books the rooms chosen, fills the contact and guest, and opens the pay page. */
    static PaymentMethodHotel checkOut(RoomHotelList rooms) {
        tap(rooms.binding.btnBook);
        // Book now leads to checkout, and the second checkOut finishes the steps from there.
        return checkOut(follow(rooms, CheckoutHotel.class));
    }

    static PaymentMethodHotel checkOut(CheckoutHotel checkout) {
        // The contact is filled first, because the guest dialog's "same as contact" then copies
        // it.
        tapShown(checkout.binding.layContactDetail);
        fillContact(ShadowDialog.getLatestDialog());
        tap(checkout.binding.layGuestDetail);
        Dialog guest = ShadowDialog.getLatestDialog();
        tap(guest.findViewById(R.id.tv_same_as_contact));
        tap(guest.findViewById(R.id.btn_save));
        tap(checkout.findViewById(R.id.btn_continue));
        return follow(checkout, PaymentMethodHotel.class);
    }

    static void choose(PaymentMethodHotel pay, String bank) {
        tapShown(pay.binding.layChoosePayment);
        RecyclerView methods = pay.rvMethodPayment;
        // More than three methods must be listed before scanning. The row whose title equals the
        // bank is tapped, and a bank not offered fails.
        assertTrue(waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() > 3));
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            View row = row(methods, i);
            TextView title = row.findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().equals(bank)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError(bank + " is not offered");
    }

    /** The hotel order the app made (the seed's is 9003), or null before it is stored. */
    static JsonObject lastOrder() {
        JsonObject found = null;
        for (JsonObject o : server.store().filter("orders", "type_order", "hotel")) {
            // Keeps the last hotel order, in store order, other than 9003. An order 9003 leaves
            // found unchanged and any other order replaces it, so with only 9003 stored the result
            // is null.
            found = "9003".equals(o.get("id_order").getAsString()) ? found : o;
        }
        return found;
    }

    static String param(String route, String key) {
        java.util.Map<String, String> asked = server.lastParams(route);
        // A route never asked, or a missing key, gives an empty string, so contains and startsWith
        // checks do not throw.
        return asked == null ? "" : asked.getOrDefault(key, "");
    }

    @Test
    public void twoRoomsForTwoNightsWithAChildOfSevenAreChargedAsThePayPageShows() {
        logIn();
        RoomHotelList rooms = openRooms(openDetail(search("north", 7), 0));
        tap(rooms.binding.layFilter);
        tap(rooms.searchSheet.findViewById(R.id.lay_room_guyst));
        tap(rooms.roomGuestSheet.findViewById(R.id.btn_plus_room));
        tap(rooms.roomGuestSheet.findViewById(R.id.btn_save));
        tap(rooms.searchSheet.findViewById(R.id.btn_search));
        // Waits for room=2 on the rooms request and for the list to show again.
        assertTrue(waitFor(() -> "2".equals(server.lastParams("hotel_rooms").get("room")) && rooms.binding.rvRoom.isShown()));
        tap(roomSelect(rooms, "Standard Double"));
        // One plus on Standard Double makes two of that room.
        tap(roomRow(rooms, "Standard Double").findViewById(R.id.btn_plus));
        PaymentMethodHotel pay = checkOut(rooms);
        choose(pay, "BNI Virtual Account");
        tap(pay.binding.btnPayNow);
        assertTrue(waitFor(() -> lastOrder() != null));
        JsonObject order = lastOrder();
        assertEquals("2", order.get("room_qty").getAsString());
        assertEquals("1", order.get("children_qty").getAsString());
        // The guest data sent with the payment lists the child with the age 7 as a string.
        assertTrue(param("hotel_payment_xd", "data_guest").contains("\"type\":\"children\",\"age\":\"7\""));
        assertEquals("2", order.get("night").getAsString());
        // Two rooms at 450,000 a night for two nights give 1,800,000. The child adds nothing.
        assertEquals("1800000", order.get("total_payment").getAsString());
        assertTrue(waitFor(() -> pay.currentDialog.isShowing()));
        assertEquals("BNI Virtual Account", text(pay.currentDialog.getWindow().getDecorView(), R.id.tv_payment_name));
        // The pay page's total, with a trailing ",00" and every non-digit removed, must read the
        // same 1800000.
        assertEquals("1800000", pay.binding.tvPriceTotal.getText().toString().replaceAll(",00$", "").replaceAll("[^0-9]", ""));
    }

    /** Two rooms of a kind make one line of the pay page's rooms, priced for both. */
    @Test
    public void twoRoomsOfAKindArePricedTogetherOnThePayPage() {
        logIn();
        RoomHotelList rooms = openRooms(openDetail(search("north"), 0));
        tap(roomSelect(rooms, "Standard Double"));
        tap(roomRow(rooms, "Standard Double").findViewById(R.id.btn_plus));
        PaymentMethodHotel pay = checkOut(rooms);
        assertTrue(waitFor(() -> pay.binding.rvOrderTicket.getAdapter() != null));
        // Both Standard Doubles make one line whose subtotal is 2 rooms × 2 nights × 450,000 =
        // 1,800,000.
        assertEquals("Rp 1,800,000", text(row(pay.binding.rvOrderTicket, 0), R.id.tv_sub_total));
    }

    @Test
    public void theGuestsEmailMayHaveCapitalsButNeedsADotInItsDomain() {
        logIn();
        RoomHotelList rooms = openRooms(openDetail(search("north"), 0));
        tap(roomSelect(rooms, "Standard Double"));
        tap(rooms.binding.btnBook);
        CheckoutHotel checkout = follow(rooms, CheckoutHotel.class);
        tapShown(checkout.binding.layContactDetail);
        fillContact(ShadowDialog.getLatestDialog());
        tap(checkout.binding.layGuestDetail);
        Dialog guest = ShadowDialog.getLatestDialog();
        tap(guest.findViewById(R.id.tv_same_as_contact));
        TextView email = guest.findViewById(R.id.et_email);
        email.setText("rina@mailexample");
        tap(guest.findViewById(R.id.btn_save));
        // An address without a dot after the @ keeps the dialog open and shows the format toast.
        assertTrue(guest.isShowing());
        assertEquals(checkout.getString(R.string.email_format_incorrect), ShadowToast.getTextOfLatestToast());
        email.setText("Rina@Mail.Example");
        tap(guest.findViewById(R.id.btn_save));
        assertFalse(guest.isShowing());
        // An address with capitals and a dotted domain closes the dialog and is shown exactly as
        // typed.
        assertEquals("Rina@Mail.Example", checkout.binding.tvEmailGuest.getText().toString());
    }

    /** A logged-out user, whom no screen asks to log in, books as a guest: the contact picks a title, which no profile gives. */
    @Test
    public void aGuestBooksARoom() {
        RoomHotelList rooms = openRooms(openDetail(search("north"), 0));
        tap(roomSelect(rooms, "Standard Double"));
        tap(rooms.binding.btnBook);
        CheckoutHotel checkout = follow(rooms, CheckoutHotel.class);
        tapShown(checkout.binding.layContactDetail);
        Dialog contact = ShadowDialog.getLatestDialog();
        tap(contact.findViewById(R.id.lay_select_title));
        // Row 1 of the title picker is taken before the fields are filled, since no profile
        // supplies a title.
        tap(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_title), 1));
        fillContact(contact);
        tap(checkout.binding.layGuestDetail);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_same_as_contact));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        tap(checkout.findViewById(R.id.btn_continue));
        PaymentMethodHotel pay = follow(checkout, PaymentMethodHotel.class);
        choose(pay, "BNI Virtual Account");
        tap(pay.binding.btnPayNow);
        assertTrue(waitFor(() -> pay.currentDialog != null && pay.currentDialog.isShowing()));
        // The order is stored with an empty user id.
        assertEquals("", lastOrder().get("id_user").getAsString());
    }

    @Test
    public void aNewBookingHoldsOnlyItsOwnRooms() {
        logIn();
        FindHotel found = search("north");
        names(found, 2);
        DetailHotel first = openDetail(found, 0);
        RoomHotelList firstRooms = openRooms(first);
        tap(roomSelect(firstRooms, "Family Suite"));
        firstRooms.finish();
        // A Family Suite is chosen at the first hotel, and both of its screens are then finished,
        // leaving that choice behind.
        first.finish();
        RoomHotelList rooms = openRooms(openDetail(found, 1));
        tap(roomSelect(rooms, "Pool Villa"));
        PaymentMethodHotel pay = checkOut(rooms);
        choose(pay, "BNI Virtual Account");
        tap(pay.binding.btnPayNow);
        assertTrue(waitFor(() -> lastOrder() != null));
        // The order must hold only hotel 303's Pool Villa: one payment line, and 2,400,000 for its
        // two nights.
        assertEquals("303", lastOrder().get("id_hotel").getAsString());
        assertEquals(1, lastOrder().getAsJsonArray("payment_detail").size());
        assertEquals("2400000", lastOrder().get("total_payment").getAsString());
    }

    @Test
    public void aThirdFamilySuiteWhereTwoAreLeftIsRefusedAndTwoAreBooked() {
        logIn();
        RoomHotelList rooms = openRooms(openDetail(search("north"), 0));
        tap(roomSelect(rooms, "Family Suite"));
        tap(roomRow(rooms, "Family Suite").findViewById(R.id.btn_plus));
        // Two plus taps ask for three Family Suites.
        tap(roomRow(rooms, "Family Suite").findViewById(R.id.btn_plus));
        tap(rooms.binding.btnBook);
        CheckoutHotel checkout = follow(rooms, CheckoutHotel.class);
        PaymentMethodHotel pay = checkOut(checkout);
        choose(pay, "BNI Virtual Account");
        tap(pay.binding.btnPayNow);
        // The server refuses the third suite with a toast, and no order is stored.
        assertTrue(waitFor(() -> "Family Suite: only 2 rooms left".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(lastOrder());

        tap(pay.binding.ivBack);
        tap(checkout.findViewById(R.id.iv_back));
        // Back from the pay page and the checkout to the rooms, where one minus leaves two suites.
        tap(roomRow(rooms, "Family Suite").findViewById(R.id.btn_min));
        PaymentMethodHotel again = checkOut(rooms);
        choose(again, "BNI Virtual Account");
        tap(again.binding.btnPayNow);
        assertTrue(waitFor(() -> lastOrder() != null));
        assertEquals("2", lastOrder().get("room_qty").getAsString());
        // Two suites for two nights give 3,600,000, that is 900,000 a night each.
        assertEquals("3600000", lastOrder().get("total_payment").getAsString());
    }

    static PaymentMethodHotel payPageForOneRoom() {
        logIn();
        RoomHotelList rooms = openRooms(openDetail(search("north"), 0));
        View select = roomSelect(rooms, "Standard Double");
        // Book stays disabled until a room is selected.
        assertFalse(rooms.binding.btnBook.isEnabled()); // Book now is greyed out while no room is chosen
        tap(select);
        // The hold is set before checkOut reaches the pay page, so the summary request is held
        // when it comes. The latch is counted down before returning, so callers see the page load
        // normally.
        CountDownLatch summary = hold("hotel_summary");
        PaymentMethodHotel pay = checkOut(rooms);
        assertTrue(pay.findViewById(R.id.avi_load).isShown()); // while the order loads, only its spinner
        assertFalse(pay.binding.btnPayNow.isShown());
        summary.countDown();
        return pay;
    }

    /** Holds the server's replies on the route until the latch is counted down, as a slow network does. */
    static CountDownLatch hold(String route) {
        // The route's current handler is captured first, so the wrapper calls that handler and not
        // itself. The wrapper blocks on the latch for up to 30 seconds and then answers as before.
        // If the latch is never counted down, the reply still comes after 30 seconds.
        Handler answer = server.handler(route);
        CountDownLatch slowNetwork = new CountDownLatch(1);
        server.route(route, (p, h) -> {
            slowNetwork.await(30, TimeUnit.SECONDS);
            return answer.handle(p, h);
        });
        return slowNetwork;
    }

    @Test
    public void aSpecialRequestGoesWithTheBooking() {
        logIn();
        RoomHotelList rooms = openRooms(openDetail(search("north"), 0));
        tap(roomSelect(rooms, "Standard Double"));
        tap(rooms.binding.btnBook);
        CheckoutHotel checkout = follow(rooms, CheckoutHotel.class);
        tapShown(checkout.findViewById(R.id.lay_special_request));
        View request = checkout.requestDialog.getWindow().getDecorView();
        // Category row 0 is Non-smoking Room. The typed message follows it, and both reach the
        // order as a JSON array in that order.
        tap(row(request.findViewById(R.id.rv_category), 0));
        ((TextView) request.findViewById(R.id.tv_message)).setText("Late arrival");
        tap(request.findViewById(R.id.btn_save));
        assertEquals(" \u2022 Non-smoking Room\n \u2022 Late arrival", checkout.binding.requestListText.getText().toString());
        PaymentMethodHotel pay = checkOut(checkout);
        choose(pay, "BNI Virtual Account");
        tap(pay.binding.btnPayNow);
        assertTrue(waitFor(() -> lastOrder() != null));
        assertEquals("[\"Non-smoking Room\",\"Late arrival\"]", lastOrder().get("special_request").getAsString());
    }

    @Test
    public void paysByCardThroughTheCardForm() {
        PaymentMethodHotel pay = payPageForOneRoom();
        choose(pay, "Credit card");
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.etCardNumber)).setText("4000000000001091");
        ((TextView) form.findViewById(R.id.etExpMonth)).setText("12");
        ((TextView) form.findViewById(R.id.etExpYear)).setText("2030");
        ((TextView) form.findViewById(R.id.etCvn)).setText("123");
        tap(form.findViewById(R.id.btnSubmit));
        tap(pay.binding.btnPayNow);
        // Paying tokenises the card first: the galnoren request carries a token_id starting with
        // "tok_" and type_order=hotel.
        assertTrue(waitFor(() -> param("galnoren", "token_id").startsWith("tok_")));
        assertEquals("hotel", param("galnoren", "type_order"));
        assertTrue(waitFor(() -> lastOrder() != null));
        JsonObject order = lastOrder();
        assertEquals("900000", order.get("total_payment").getAsString());
        // The order total asked for the token, 900,000, is the price of one Standard Double for
        // two nights.
        assertEquals("900000", param("sdk/card_token", "amount")); // the card is tokenised for the order's total
        // The payments stub reports status 0 for this order, as it does for the QR order, which
        // stays unpaid.
        assertEquals("0", server.payments().status(order.get("id_order").getAsString()));
        // The event order tests' helper checks that neither the card number nor the CVN is kept.
        event.EventOrderTest.noCardKept("4000000000001091", "123");
    }

    @Test
    public void paysByQrCodeAndTheOrderStaysUnpaid() {
        PaymentMethodHotel pay = payPageForOneRoom();
        assertTrue(waitFor(() -> "Seaside Inn".equals(pay.binding.tvTitleHotel.getText().toString())));
        assertFalse(pay.findViewById(R.id.avi_load).isShown()); // the page has come: no spinner, no Reload
        assertTrue(home.Ui.texts(pay).startsWith("Payment method\n")); // its bar's title
        assertFalse(pay.findViewById(R.id.btn_reload).isShown());
        choose(pay, "QRIS");
        tap(pay.binding.btnPayNow);
        // Both the QR string and the showing dialog must be present before the order's id is read.
        assertTrue(waitFor(() -> pay.qrString != null && pay.currentDialog.isShowing()));
        String id = lastOrder().get("id_order").getAsString();
        assertEquals("QRIS", text(pay.currentDialog.getWindow().getDecorView(), R.id.tv_code_payment));
        assertEquals("0", server.payments().status(id));
    }

    @Test
    public void paysByEwalletOnItsPageWithinTheHourLeft() {
        PaymentMethodHotel pay = payPageForOneRoom();
        choose(pay, "DANA");
        tap(pay.binding.btnPayNow);
        // The e-wallet page starts only after the pay reply, so the started activity is awaited
        // before it is followed.
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
        WebViewEwallet page = follow(pay, WebViewEwallet.class);
        android.webkit.WebView web = page.binding.webView;
        // onPageFinished is called by hand on the WebView's client. The countdown must then show
        // under an hour, reading "00:5" followed by more digits.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertTrue(waitFor(() -> page.binding.countdownText.getText().toString().startsWith("Complete payment in 00:5")));
        assertEquals("0", server.payments().status(lastOrder().get("id_order").getAsString()));
        // The hour runs out, which ends the page's status polling (a timer thread that would go on asking in later tests).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(61));
        // After 61 minutes of main-looper time, the countdown stops at zero.
        assertEquals("00:00:00", page.binding.countdownText.getText().toString());
    }

    static ManageBookingHotel manageBooking() {
        // Order 9003 is marked paid before login, so My orders lists it as paid.
        server.payments().markPaid("9003");
        logIn();
        MainActivity main = startApp();
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_myorder);
        app.home.MyOrderFragment tab = (app.home.MyOrderFragment) main.activeFragment;
        // Four orders are awaited, and row 2 is the one that opens 9003.
        assertTrue(waitFor(() -> tab.orders.size() == 4));
        tap(row(tab.binding.rvOrder, 2));
        DetailOrderHotel2 order = follow(main, DetailOrderHotel2.class);
        TextView manage = order.findViewById(R.id.tv_manage_booking);
        assertTrue(waitFor(manage::isShown));
        assertEquals("Order ID : 9003", text(order.getWindow().getDecorView(), R.id.tv_id_itinerary));
        assertEquals("Ten minutes on foot from Northbay harbour, along Beach Lane.", text(order.getWindow().getDecorView(), R.id.tv_htg_there));
        // what the user allows when the system asks for the phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        tap(order.findViewById(R.id.tv_call));
        // With the permission granted, the call tap starts a tel: intent with the hotel's number.
        assertEquals("tel:0361754301", shadowOf(order).getNextStartedActivity().getDataString());
        tap(order.findViewById(R.id.lay_check_in_instruction));
        assertEquals("Check-in from 14:00, check-out until 12:00.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        tap(manage);
        ManageBookingHotel booking = follow(order, ManageBookingHotel.class);
        assertTrue(waitFor(() -> "Seaside Inn".equals(booking.binding.tvHotelName.getText().toString())));
        // The booking is returned only once its hotel name has loaded, with its single room
        // listed.
        assertEquals(1, booking.roomList.size());
        return booking;
    }

    /**
     * Picks bank row 1, fills the account, submits, and checks that the confirmation dialog
     * repeats the account's name and number before continuing. banks is a Supplier because the
     * bank list exists only after lay_bank is tapped. A null next returns null and follows no
     * screen.
     */
    static <T extends Activity> T bank(Activity screen, java.util.function.Supplier<RecyclerView> banks, Class<T> next) {
        tap(screen.findViewById(R.id.lay_bank));
        tap(row(banks.get(), 1));
        ((TextView) screen.findViewById(R.id.et_account_number)).setText("1234567890");
        ((TextView) screen.findViewById(R.id.et_account_name)).setText("Rina Putri");
        tap(screen.findViewById(R.id.btn_submit));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Rina Putri", text(confirm, R.id.tv_account_name));
        assertEquals("1234567890", text(confirm, R.id.tv_account_number));
        tap(confirm.findViewById(R.id.btn_continue));
        return next == null ? null : follow(screen, next);
    }

    @Test
    public void refundsAPaidBookingToABankAccount() {
        ManageBookingHotel booking = manageBooking();
        // The booking's order id is filled by its reply, so it is awaited before Refund is tapped.
        assertTrue(waitFor(() -> "9003".equals(booking.orderId)));
        tapShown(booking.findViewById(R.id.btn_refund));
        RefundRequestHotel request = follow(booking, RefundRequestHotel.class);
        assertTrue(waitFor(() -> request.findViewById(R.id.btn_next).isShown()));
        tap(request.findViewById(R.id.btn_next));
        RefundTncHotel terms = follow(request, RefundTncHotel.class);
        tapShown(terms.findViewById(R.id.lay_agree));
        tap(terms.findViewById(R.id.btn_next));
        RefundInformationHotel information = follow(terms, RefundInformationHotel.class);
        tapShown(information.findViewById(R.id.lay_reason));
        // Reason row 3 is picked. submitButton closes the reason choice, and actionButton goes on
        // to the bank screen.
        tap(row(information.reasonRecycler, 3));
        tap(information.submitButton);
        tap(information.binding.actionButton);
        RefundBankHotel refundBank = follow(information, RefundBankHotel.class);
        bank(refundBank, () -> refundBank.rvBank, null);
        assertTrue(waitFor(() -> server.store().find("refunds", "id_order", "9003") != null));
        JsonObject refund = server.store().find("refunds", "id_order", "9003");
        assertEquals("BNI", refund.get("bank_code").getAsString());
        // Bank row 1 is stored as BNI, and the refund is the whole 900,000 paid for 9003.
        assertEquals("900000", refund.get("nominal").getAsString());
    }

    /** From Manage booking of the paid 9003 to the rooms a reschedule to the dates picked offers. */
    static RoomHotelListReschedule rescheduleRooms(LocalDate in, LocalDate out) {
        ManageBookingHotel booking = manageBooking();
        assertTrue(waitFor(() -> booking.findViewById(R.id.btn_reschedule).isShown()));
        tap(booking.findViewById(R.id.btn_reschedule));
        RescheduleRequestHotel request = follow(booking, RescheduleRequestHotel.class);
        assertTrue(waitFor(() -> request.binding.btnReschedule.isShown()));
        tap(request.binding.btnReschedule);
        RescheduleTncHotel terms = follow(request, RescheduleTncHotel.class);
        tapShown(terms.findViewById(R.id.lay_agree));
        tap(terms.findViewById(R.id.btn_next));
        RescheduleInformationHotel information = follow(terms, RescheduleInformationHotel.class);
        assertTrue(waitFor(() -> information.binding.checkInText.isShown()));
        tap(information.binding.checkInText);
        pickStay(ShadowDialog.getLatestDialog().findViewById(R.id.calendarView).getRootView(), in, out);
        tapShown(information.findViewById(R.id.btn_next));
        RoomHotelListReschedule rooms = follow(information, RoomHotelListReschedule.class);
        // The rooms request must carry the new check-in before the offered rooms are read.
        assertTrue(waitFor(() -> in.toString().equals(param("hotel_rooms", "checkin"))));
        assertTrue(waitFor(() -> rooms.binding.listView.getAdapter() != null && rooms.binding.listView.getAdapter().getItemCount() > 1));
        return rooms;
    }

    /** From Manage booking of the paid 9003 to the reschedule checkout of a Standard Double for the dates picked. */
    static CheckoutHotelReschedule rescheduleTo(LocalDate in, LocalDate out) {
        RoomHotelListReschedule rooms = rescheduleRooms(in, out);
        View select = row(rooms.binding.listView, 1).findViewById(R.id.btn_select);
        View next = rooms.findViewById(R.id.btn_book);
        assertTrue(next.isShown());
        // Book is visible but disabled until a room is selected.
        assertFalse(next.isEnabled()); // greyed out while no room is chosen
        tap(select);
        tapShown(next);
        // The reschedule order is held only after Book was tapped. This lets the checkout's
        // spinner-only state be checked before the latch releases the reply.
        CountDownLatch order = hold("hotel_reschedule_order");
        CheckoutHotelReschedule checkout = follow(rooms, CheckoutHotelReschedule.class);
        assertTrue(checkout.findViewById(R.id.avi_load).isShown()); // while the booking loads, only its spinner
        assertFalse(checkout.binding.btnContinue.isShown());
        order.countDown();
        // The old booking's room is listed as one Standard Double.
        assertTrue(waitFor(() -> " \u2022 Standard Double (x1)\n".equals(checkout.binding.tvTicketListOld.getText().toString())));
        tap(checkout.binding.layContact);
        fillContact(ShadowDialog.getLatestDialog());
        tap(checkout.binding.layAddGuest);
        return checkout;
    }

    @Test
    public void reschedulesToTheDatesPickedWithTheDifferenceRefunded() {
        CheckoutHotelReschedule checkout = rescheduleTo(IN, IN.plusDays(1));
        tap(checkout.binding.btnContinue);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_dialog));
        RefundBankHotelReschedule refundBank = follow(checkout, RefundBankHotelReschedule.class);
        // Moving two nights to one night from IN leaves 450,000 to refund out of the 900,000 paid.
        assertEquals("Rp 450,000", text(refundBank.getWindow().getDecorView(), R.id.tv_nominal));
        RefundReviewRescheduleHotel review = bank(refundBank, () -> refundBank.rvBank, RefundReviewRescheduleHotel.class);
        tap(review.findViewById(R.id.btn_submit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_dialog));
        assertTrue(waitFor(() -> server.store().find("orders", "id_order", "9003").has("reschedule_status")));
        JsonObject order = server.store().find("orders", "id_order", "9003");
        assertEquals(IN.toString(), order.get("check_in_date").getAsString());
        assertEquals("1", order.get("night").getAsString());
        long refunded = Long.parseLong(server.store().find("refunds", "id_order", "9003").get("nominal").getAsString());
        // The refund stored equals 900,000 minus the new order total, so the difference and the
        // new price agree.
        assertEquals(900000 - Long.parseLong(order.get("total_payment").getAsString()), refunded);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_view_ticket) != null));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_view_ticket));
        DetailTicketHotel ticket = follow(review, DetailTicketHotel.class);
        assertTrue(waitFor(() -> ticket.binding.tvCheckIn.isShown()));
        // Only the digits of the ticket's fields are compared, ignoring their labels.
        assertEquals("1", ticket.binding.tvNight.getText().toString().replaceAll("\\D", ""));
        assertEquals("9003", ticket.binding.tvOrderId.getText().toString().replaceAll("\\D", ""));
    }

    @Test
    public void theHelpSheetsOfTheTicketAndOfManageBookingDialAndMailTheSupport() {
        // The same two-night stay, three days later, at the same price.
        CheckoutHotelReschedule checkout = rescheduleTo(IN.plusDays(3), IN.plusDays(5));
        tap(checkout.binding.btnContinue);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_dialog));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_view_ticket) != null));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_view_ticket));
        DetailTicketHotel ticket = follow(checkout, DetailTicketHotel.class);
        // what the user allows when the system asks for the phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        // The ticket's Help sheet is checked first, and then the same sheet again from Manage
        // booking.
        helpOpensTheSupport(ticket);
        tapShown(ticket.binding.btnCall);
        assertEquals("tel:0361754301", shadowOf(ticket).getNextStartedActivity().getDataString());
        tapShown(ticket.findViewById(R.id.btn_manage_booking));
        ManageBookingHotel booking = follow(ticket, ManageBookingHotel.class);
        assertTrue(waitFor(() -> "Seaside Inn".equals(booking.binding.tvHotelName.getText().toString())));
        helpOpensTheSupport(booking);
    }

    /** The screen's Help sheet shows the support's phone and e-mail, and a tap on each opens the dialer or the mail app on it. */
    static void helpOpensTheSupport(Activity screen) {
        tapShown(screen.findViewById(R.id.lay_contact));
        // The sheet is the newest dialog.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(sheet.findViewById(R.id.tv_nowa).isShown());
        assertEquals("0215550100", text(sheet, R.id.tv_nowa));
        assertEquals("help@mail.example", text(sheet, R.id.tv_email));
        tap(sheet.findViewById(R.id.lay_wa));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // Each tap's intent is taken with getNextStartedActivity, so the dial intent is taken
        // before the mail intent.
        assertEquals(Intent.ACTION_DIAL + " tel:0215550100", dial.getAction() + " " + dial.getDataString());
        tap(sheet.findViewById(R.id.lay_email));
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " mailto:help@mail.example", mail.getAction() + " " + mail.getDataString());
    }

    @Test
    public void aRescheduleAtTheSamePriceOffersNoRefundDetail() {
        CheckoutHotelReschedule checkout = rescheduleTo(IN.plusDays(3), IN.plusDays(5));
        // The same length of stay and room at the same price gives a zero refund total.
        assertEquals("Rp 0", checkout.binding.tvRefundTotal.getText().toString());
        assertFalse(checkout.findViewById(R.id.avi_load).isShown()); // the booking has come: no spinner, no Reload
        assertFalse(checkout.findViewById(R.id.btn_reload).isShown());
        tap(checkout.binding.btnContinue);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_dialog));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_view_ticket) != null));
        View done = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(IN.plusDays(3).toString(), server.store().find("orders", "id_order", "9003").get("check_in_date").getAsString());
        assertNull(server.store().find("refunds", "id_order", "9003"));
        assertTrue(done.findViewById(R.id.btn_view_ticket).isShown());
        // No refund record is made, and the done dialog shows its ticket link but hides the
        // refund-detail link.
        assertFalse(done.findViewById(R.id.tv_view_refund_detail).isShown());
    }
}
