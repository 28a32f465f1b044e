package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.EventReviewDetail;
import id.obtalor.android.app.ui.event.ExploreEvent;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.event.SearchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppTest;

/** Events: browse, explore with a sort, search, detail, a review's helpful vote (the server holds three events). */
@RunWith(RobolectricTestRunner.class)
public class EventTest extends AppTest {
    static boolean shows(Iterable<?> items, String title) {
        for (Object o : items) {
            if (o instanceof ModelPopulerEvent && title.equals(((ModelPopulerEvent) o).getTitle())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void browsesUpcomingEventsInDateOrder() {
        MainEvent main = Robolectric.buildActivity(MainEvent.class).setup().get();
        assertTrue(waitFor(() -> main.upcomingEvents.size() == 3));
        assertEquals("Harbor Jazz Night", main.upcomingEvents.get(0).getTitle());
        assertEquals("Online Photo Workshop", main.upcomingEvents.get(2).getTitle());
    }

    @Test
    public void exploresEventsByClosestDate() {
        MainEvent main = Robolectric.buildActivity(MainEvent.class).setup().get();
        main.findViewById(R.id.tv_explore).performClick();
        ExploreEvent explore = follow(main, ExploreEvent.class);
        assertTrue(waitFor(() -> explore.eventItems.size() == 3));

        explore.binding.laySort.performClick();
        explore.onPositionSelected(3);
        assertEquals("closest_date", explore.typeSorts.get(3).getSlug());
        assertTrue(waitFor(() -> "closest_date".equals(server.lastParams("explore_event").get("sort"))
                && explore.eventItems.size() == 3));
        assertEquals("Harbor Jazz Night", ((ModelPopulerEvent) explore.eventItems.get(0)).getTitle());
    }

    @Test
    public void searchFindsAnEventByItsTitle() {
        MainEvent main = Robolectric.buildActivity(MainEvent.class).setup().get();
        main.findViewById(R.id.tv_search).performClick();
        SearchEvent search = follow(main, SearchEvent.class);
        search.binding.etSearch.setText("jazz");
        assertTrue(waitFor(() -> shows(search.eventList, "Harbor Jazz Night")));
        assertTrue(!shows(search.eventList, "Old Town Food Fair"));
    }

    @Test
    public void searchWithoutMatchShowsNotFound() {
        SearchEvent search = Robolectric.buildActivity(SearchEvent.class).setup().get();
        search.binding.etSearch.setText("no such event");
        String notFound = search.getString(R.string.data_not_found);
        assertTrue(waitFor(() -> notFound.equals(search.binding.tvErrorTitle.getText().toString())));
        assertEquals(0, search.eventList.size());
    }

    @Test
    public void detailShowsTheEventTheServerHolds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailEvent.class).putExtra("id_event", "102");
        DetailEvent detail = Robolectric.buildActivity(DetailEvent.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title_event);
        assertTrue(waitFor(() -> "Old Town Food Fair".equals(title.getText().toString())));
    }

    @Test
    public void loggedInUserVotesAReviewHelpful() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventReviewDetail.class).putExtra("id_review", "701");
        EventReviewDetail review = Robolectric.buildActivity(EventReviewDetail.class, intent).setup().get();
        assertTrue(waitFor(() -> "Great music and a lovely view.".equals(review.binding.tvReview.getText().toString())));

        review.binding.btnHelpful.performClick();
        String counted = "1 " + review.getString(R.string.people_found_this_helpful);
        assertTrue(waitFor(() -> counted.equals(review.binding.tvHelpful.getText().toString())));
    }
}
