/*
 * Tests event browsing from Home: the events home, explore with category and price filters and a
 * sort, search, detail, refresh, login before buying, and opening an event by link. The static
 * helpers are also used by other test classes. openEvents goes from Home's tile to MainEvent. row
 * makes sure a list row has a laid-out view. shows searches a view tree for exact visible text,
 * and rowShowing combines the two to find a row by its text. openDetail chains startApp,
 * openEvents and a row tap to reach DetailEvent. Tests that replace a server route restore it in a
 * finally block.
 */
package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import home.Ui;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.BuyTicketEvent;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.ui.event.ExploreEvent;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.event.SearchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppTest;

import stub.server.Handler;
import stub.server.Reply;

/** Events from Home's popular row and tile: browse, explore with filters and a sort, search, detail (the server holds three events). */
@RunWith(RobolectricTestRunner.class)
public class EventTest extends AppTest {
    /** The events home, opened by Home's Event tile. */
    static MainEvent openEvents(MainActivity main) {
        // The wait for three upcoming rows makes sure the list holds every event before callers
        // look rows up by name.
        tap(((HomeFragment) main.homeFragment).binding.event);
        MainEvent events = follow(main, MainEvent.class);
        RecyclerView upcoming = (RecyclerView) events.binding.upcomingList;
        assertTrue(waitFor(() -> upcoming.getAdapter() != null && upcoming.getAdapter().getItemCount() == 3));
        return events;
    }

    /** A list's row, laid out on the screen's width. */
    static View row(RecyclerView list, int position) {
        // Scrolling and then draining the main looper lets the RecyclerView bind a holder for the
        // position before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        // A holder with zero height has not been laid out, which happens when the list was never
        // measured. The list is then measured and laid out at a fixed 1080 by 1920 so rows get
        // real sizes.
        if (shown != null && shown.itemView.getHeight() > 0) {
            return shown.itemView;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the view shows a text view with exactly this text. */
    static boolean shows(View view, String text) {
        // Only a visible text view whose full text equals the argument counts, so "Harbor" does
        // not match "Harbor Jazz Night".
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The search goes depth-first through the children and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The position of the list's row that shows the text, or -1. */
    static int rowShowing(RecyclerView list, String text) {
        // The adapter check in the loop condition returns -1 while a list has no adapter yet, so
        // callers can poll rowShowing inside waitFor before data arrives. Each row is fetched
        // through row, which scrolls the list as it goes.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (shows(row(list, i), text)) {
                return i;
            }
        }
        return -1;
    }

    /** From the start to the detail of the upcoming event that shows this name. */
    public static DetailEvent openDetail(String name) {
        MainActivity main = startApp();
        MainEvent events = openEvents(main);
        RecyclerView upcoming = (RecyclerView) events.binding.upcomingList;
        tap(row(upcoming, rowShowing(upcoming, name)));
        DetailEvent detail = follow(events, DetailEvent.class);
        TextView title = detail.findViewById(R.id.tv_title_event);
        // The detail is returned only after its title shows the requested name, so callers see
        // loaded data.
        assertTrue(waitFor(() -> name.equals(title.getText().toString())));
        return detail;
    }

    @Test
    public void browsesEventsByName() {
        MainActivity main = startApp();
        RecyclerView home = ((HomeFragment) main.homeFragment).binding.rvHomePopularEvent;
        // Home's popular row loads on its own, so the test waits for it before moving on.
        assertTrue(waitFor(() -> rowShowing(home, "Old Town Food Fair") >= 0));
        MainEvent events = openEvents(main);
        RecyclerView upcoming = (RecyclerView) events.binding.upcomingList;
        // Positions 0 and 2 follow the order in which the server lists its upcoming events.
        assertEquals(0, rowShowing(upcoming, "Harbor Jazz Night"));
        assertEquals(2, rowShowing(upcoming, "Online Photo Workshop"));
        RecyclerView popular = (RecyclerView) events.binding.popularList;
        assertTrue(waitFor(() -> rowShowing(popular, "Old Town Food Fair") >= 0));
    }

    @Test
    public void exploresPaidEventsOfTwoCategoriesByClosestDate() {
        MainEvent events = openEvents(startApp());
        tap(events.findViewById(R.id.tv_explore));
        ExploreEvent explore = follow(events, ExploreEvent.class);
        RecyclerView list = explore.binding.rvEvent;
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        // the three rows are longer than a small phone's page: scrolled to the end, the list says it ends there
        View page = explore.binding.nsMain;
        // The root is measured at a short 400-pixel height so the three rows overflow the page.
        // The scroll offset is the content height minus the viewport height, which is the very
        // bottom. For example, content 1500 tall in a 400 page scrolls to 1100.
        page.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.getRootView().layout(0, 0, 1080, 400);
        page.scrollTo(0, ((ViewGroup) page).getChildAt(0).getMeasuredHeight() - page.getMeasuredHeight());
        assertTrue(shows(explore.getWindow().getDecorView(), "End of list"));

        // The filter dialog builds its category list from the loaded categories, so the test waits
        // for them before opening it.
        assertTrue(waitFor(() -> !explore.categories.isEmpty()));
        tap(explore.binding.layFilter);
        RecyclerView categories = explore.filterDialog.findViewById(R.id.rv_category);
        tap(row(categories, rowShowing(categories, "Attraction")));
        tap(row(categories, rowShowing(categories, "Music")));
        tap(row(explore.rvPriceType, rowShowing(explore.rvPriceType, "Paid")));
        tap(explore.filterDialog.findViewById(R.id.btn_apply));
        // Two categories with price type Paid leave two of the three events, and both named events
        // must be among them.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && rowShowing(list, "Old Town Food Fair") >= 0));
        assertTrue(rowShowing(list, "Harbor Jazz Night") >= 0);

        tap(explore.binding.laySort);
        RecyclerView sorts = explore.sessionHelper.findViewById(R.id.rv_title);
        assertEquals("Sort", ((TextView) explore.sessionHelper.findViewById(R.id.tv_title)).getText().toString()); // the sheet's heading
        // The sort sheet row is found by the title of the fourth entry in typeSorts. The server
        // must then receive "closest_date" as the sort parameter.
        tap(row(sorts, rowShowing(sorts, explore.typeSorts.get(3).getTitle())));
        assertTrue(waitFor(() -> "closest_date".equals(server.lastParams("explore_event").get("sort"))));
        // After the sort, the jazz event leads the list while the filter still keeps two rows.
        assertTrue(waitFor(() -> rowShowing(list, "Harbor Jazz Night") == 0 && list.getAdapter().getItemCount() == 2));

        tap(explore.binding.layFilter);
        // Reset clears the chosen categories: the Music row's radio button reads unchecked, and
        // applying brings all three events back.
        tap(explore.filterDialog.findViewById(R.id.tv_reset));
        RecyclerView reset = explore.filterDialog.findViewById(R.id.rv_category);
        View music = row(reset, rowShowing(reset, "Music"));
        assertFalse(((RadioButton) music.findViewById(R.id.cb_select)).isChecked());
        tap(explore.filterDialog.findViewById(R.id.btn_apply));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
    }

    @Test
    public void exploreWithLocationAllowedButUnavailableStillListsEvents() {
        // location is allowed, but this device has no location service: the last-location task fails
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        MainEvent events = openEvents(startApp());
        tap(events.findViewById(R.id.tv_explore));
        ExploreEvent explore = follow(events, ExploreEvent.class);
        RecyclerView list = explore.binding.rvEvent;
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        assertTrue(rowShowing(list, "Harbor Jazz Night") >= 0);
        // Even though the location task fails, the explore request is still sent, with lat "0".
        assertEquals("0", server.lastParams("explore_event").get("lat"));
    }

    @Test
    public void searchFindsAnEventByItsName() {
        MainEvent events = openEvents(startApp());
        tap(events.findViewById(R.id.tv_search));
        SearchEvent search = follow(events, SearchEvent.class);
        EditText field = search.binding.etSearch;
        // Setting the text alone starts the search; no submit button is pressed.
        field.setText("jazz");
        RecyclerView results = search.binding.recyclerView;
        assertTrue(waitFor(() -> rowShowing(results, "Harbor Jazz Night") >= 0));
        // A result of -1 shows that a non-matching event is not listed.
        assertEquals(-1, rowShowing(results, "Old Town Food Fair"));
    }

    @Test
    public void searchWithoutMatchShowsNotFound() {
        MainEvent events = openEvents(startApp());
        tap(events.findViewById(R.id.tv_search));
        SearchEvent search = follow(events, SearchEvent.class);
        search.binding.etSearch.setText("no such event");
        String notFound = search.getString(R.string.data_not_found);
        assertTrue(waitFor(() -> notFound.equals(search.binding.tvErrorTitle.getText().toString()) && search.binding.tvErrorTitle.isShown()));
        // A later matching query must replace the not-found message with the result list.
        search.binding.etSearch.setText("jazz");
        assertTrue(waitFor(() -> rowShowing(search.binding.recyclerView, "Harbor Jazz Night") >= 0 && search.binding.recyclerView.isShown()));
        assertTrue(!search.binding.tvErrorTitle.isShown());
    }

    @Test
    public void detailShowsTheEventAndItsOrganizer() {
        DetailEvent detail = openDetail("Old Town Food Fair");
        View screen = detail.binding.coordinatorRoot;
        assertTrue(shows(screen, "Harbor Events Co"));
        assertTrue(shows(screen, "Offline Event"));
        assertTrue(shows(screen, detail.getString(R.string.buy_tickets)));
        // An event with no other texts keeps the fixed contact text hidden.
        assertFalse("an event without other texts shows no fixed contact text", detail.binding.grandTotalText.isShown());
        // the venue's map opens at the venue, not at 0,0
        tap(detail.binding.sectionEight);
        Intent map = shadowOf(detail).getNextStartedActivity();
        // The map intent uses a geo URI with the venue's stored coordinates, zoom 15, and a pin
        // labelled with the event name.
        assertEquals("geo:-6.2615,106.8106?z=15&q=-6.2615,106.8106(Old Town Food Fair)", map.getData().toString());
    }

    /** A pull whose reply the server refuses ends the loading: no shimmer or spinner, like and share usable again. */
    @Test
    public void refusedRefreshEndsTheLoading() throws ReflectiveOperationException {
        DetailEvent detail = openDetail("Old Town Food Fair");
        // The normal handler is kept so the finally block can put it back even when an assertion
        // fails.
        Handler answer = server.handler("detail_event");
        server.route("detail_event", (p, h) -> Reply.fail("Data not found"));
        try {
            // The layout is put into refreshing state before the pull, so the test can see the
            // refused reply turn it off.
            detail.binding.refreshLayout.setRefreshing(true);
            Ui.pull(detail.binding.refreshLayout);
            // The shimmer shows right away while the reload runs. The wait then requires both
            // shimmer and spinner to be gone.
            assertTrue(detail.binding.shimmerLayout.isShown());
            assertTrue(waitFor(() -> !detail.binding.shimmerLayout.isShown() && !detail.binding.refreshLayout.isRefreshing()));
            assertTrue(detail.binding.iconView.isEnabled() && detail.binding.arrowView.isEnabled());
        } finally {
            server.route("detail_event", answer);
        }
    }

    @Test
    public void buyingLoggedOutAsksToLogInFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS");
        DetailEvent detail = openDetail("Old Town Food Fair");
        tap(detail.binding.titleView);
        // While logged out, the buy tap starts no activity and shows a dialog instead.
        assertNull(shadowOf(detail).getNextStartedActivity());
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button of that dialog opens the login form held by the detail screen.
        tap(((androidx.appcompat.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        detail.emailInput.setText("rina@mail.example");
        detail.passwordInput.setText("secret123");
        tap(detail.loginButton);
        // After the login form closes, the same tap starts BuyTicketEvent.
        assertTrue(waitFor(() -> !detail.loginDialog.isShowing()));
        tap(detail.binding.titleView);
        assertEquals(BuyTicketEvent.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readMoreExpandsTheContactText() {
        DetailEvent detail = openDetail("Harbor Jazz Night");
        View screen = detail.binding.coordinatorRoot;
        // The Contact text arrives with the loaded detail, so the test waits for it before tapping
        // read more.
        assertTrue(waitFor(() -> shows(screen, "Contact")));
        TextView type = detail.findViewById(R.id.tv_type_event);
        TextView readMore = detail.findViewById(R.id.tv_readmore_other_text);
        tap(readMore);
        // The label switches to see-less at once. The summary view's expanded state is checked
        // through waitFor.
        assertEquals(detail.getString(R.string.see_less), readMore.getText().toString());
        assertTrue(waitFor(() -> detail.binding.summaryView.isExpanded()));
        assertTrue(type.getText().toString().startsWith("Offline Event"));
    }

    @Test
    public void eventLinkOpensTheEventTheServerHolds() {
        // The link comes from the stored event, so the test follows whatever link the server
        // holds.
        String link = server.store().find("events", "id_event", "102").get("link").getAsString();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The package manager must resolve the VIEW intent to DetailEventLink, which proves the
        // manifest handles such links.
        assertEquals(DetailEventLink.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        DetailEventLink detail = Robolectric.buildActivity(DetailEventLink.class, view).setup().get();
        assertTrue(waitFor(() -> "Old Town Food Fair".equals(detail.binding.appBarTitleText.getText().toString())));
        // The screen loads the event by the slug taken from the link, and the server records that
        // slug.
        assertEquals("old-town-food-fair", server.lastParams("detail_event_link").get("slug"));
        assertEquals("Old Town Food Fair", ((TextView) detail.findViewById(R.id.tv_title_event)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_date)).getText().toString().contains(" • "));
        TextView readMore = detail.findViewById(R.id.tv_readmore_about);
        tap(readMore);
        assertEquals(detail.getString(R.string.see_less), readMore.getText().toString());
        tap(detail.findViewById(R.id.cons_eo));
        follow(detail, ProfileEo.class);
        // The back icon finishes the link screen.
        tap(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());
    }
}
