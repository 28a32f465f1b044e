package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.ui.event.ExploreEvent;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.event.SearchEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppTest;

/** Events from Home's tile: browse, explore with a filter and a sort, search, detail (the server holds three events). */
@RunWith(RobolectricTestRunner.class)
public class EventTest extends AppTest {
    static MainEvent openEvents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) main.homeFragment).binding.event.performClick();
        return follow(main, MainEvent.class);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static DetailEvent openDetail(int position) {
        MainEvent events = openEvents();
        assertTrue(waitFor(() -> events.upcomingEvents.size() == 3));
        row((RecyclerView) events.binding.upcomingList, position).performClick();
        DetailEvent detail = follow(events, DetailEvent.class);
        String title = events.upcomingEvents.get(position).getTitle();
        assertTrue(waitFor(() -> title.equals(detail.binding.taxText.getText().toString())));
        return detail;
    }

    static int indexOf(List<?> items, String title) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ModelPopulerEvent && title.equals(((ModelPopulerEvent) items.get(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void browsesUpcomingEventsInDateOrder() {
        MainEvent main = openEvents();
        assertTrue(waitFor(() -> main.upcomingEvents.size() == 3));
        assertEquals("Harbor Jazz Night", main.upcomingEvents.get(0).getTitle());
        assertEquals("Online Photo Workshop", main.upcomingEvents.get(2).getTitle());
        assertEquals(View.VISIBLE, main.binding.upcomingContainer.getVisibility());
    }

    @Test
    public void exploresPaidEventsByClosestDate() {
        MainEvent main = openEvents();
        main.findViewById(R.id.tv_explore).performClick();
        ExploreEvent explore = follow(main, ExploreEvent.class);
        assertTrue(waitFor(() -> explore.eventItems.size() == 3));

        explore.binding.layFilter.performClick();
        row(explore.rvPriceType, 2).performClick();
        assertEquals("paid", explore.priceTypeValue.getText().toString());
        explore.filterDialog.findViewById(R.id.btn_apply).performClick();
        assertTrue(waitFor(() -> "paid".equals(server.lastParams("explore_event").get("type_price")) && explore.eventItems.size() == 2));

        explore.binding.laySort.performClick();
        row(explore.sessionHelper.findViewById(R.id.rv_title), 3).performClick();
        assertEquals("closest_date", explore.typeSorts.get(3).getSlug());
        assertTrue(waitFor(() -> "closest_date".equals(server.lastParams("explore_event").get("sort"))));
        assertTrue(waitFor(() -> explore.eventItems.size() == 2));
        assertEquals("paid", server.lastParams("explore_event").get("type_price"));
        assertEquals("Harbor Jazz Night", ((ModelPopulerEvent) explore.eventItems.get(0)).getTitle());
    }

    @Test
    public void searchFindsAnEventByItsTitle() {
        MainEvent main = openEvents();
        main.findViewById(R.id.tv_search).performClick();
        SearchEvent search = follow(main, SearchEvent.class);
        search.binding.etSearch.setText("jazz");
        assertTrue(waitFor(() -> indexOf(search.eventList, "Harbor Jazz Night") >= 0));
        assertEquals(-1, indexOf(search.eventList, "Old Town Food Fair"));
    }

    @Test
    public void searchWithoutMatchShowsNotFound() {
        MainEvent main = openEvents();
        main.findViewById(R.id.tv_search).performClick();
        SearchEvent search = follow(main, SearchEvent.class);
        search.binding.etSearch.setText("no such event");
        String notFound = search.getString(R.string.data_not_found);
        assertTrue(waitFor(() -> notFound.equals(search.binding.tvErrorTitle.getText().toString())));
        assertEquals(0, search.eventList.size());
    }

    @Test
    public void popularEventOnHomeOpensItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.homeFragment;
        assertTrue(waitFor(() -> indexOf(home.eventItems, "Old Town Food Fair") >= 0));
        row(home.binding.rvHomePopularEvent, indexOf(home.eventItems, "Old Town Food Fair")).performClick();
        DetailEvent detail = follow(main, DetailEvent.class);
        TextView title = detail.findViewById(R.id.tv_title_event);
        assertTrue(waitFor(() -> "Old Town Food Fair".equals(title.getText().toString())));
        assertEquals("Harbor Events Co", detail.binding.ratingText.getText().toString());
    }

    @Test
    public void eventLinkOpensTheEventTheServerHolds() {
        String link = server.store().find("events", "id_event", "102").get("link").getAsString();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(DetailEventLink.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        DetailEventLink detail = Robolectric.buildActivity(DetailEventLink.class, view).setup().get();
        assertTrue(waitFor(() -> "Old Town Food Fair".equals(detail.binding.appBarTitleText.getText().toString())));
        assertEquals("old-town-food-fair", server.lastParams("detail_event_link").get("slug"));
    }
}
