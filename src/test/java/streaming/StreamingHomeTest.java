package streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerStreaming;
import id.obtalor.android.app.ui.streaming.ExplorePrefixStreaming;
import id.obtalor.android.app.ui.streaming.ExploreStreaming;
import id.obtalor.android.app.ui.streaming.MainStreaming;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** The streaming home (no screen of the app opens it: Home sends streaming to "coming soon") and its explore lists. */
@RunWith(RobolectricTestRunner.class)
public class StreamingHomeTest extends AppTest {
    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    static MainStreaming home() {
        MainStreaming home = Robolectric.buildActivity(MainStreaming.class).setup().get();
        assertTrue(waitFor(() -> !home.popularList.isEmpty() && !home.recommendedList.isEmpty()));
        return home;
    }

    static List<String> titles(List<ModelPopulerStreaming> items) {
        List<String> out = new ArrayList<>();
        for (ModelPopulerStreaming x : items) {
            out.add(x.getTitle());
        }
        return out;
    }

    static void addComedies() {
        for (int i = 1; i <= 10; i++) {
            JsonObject x = new JsonObject();
            x.addProperty("id", String.valueOf(400 + i));
            x.addProperty("title", "Comedy " + i);
            x.addProperty("price", String.valueOf(10000 + i));
            x.addProperty("slug", "comedy-" + i);
            x.addProperty("link", "");
            x.addProperty("img", "");
            x.addProperty("release_date", "2023-01-0" + (i % 9 + 1));
            JsonArray genres = new JsonArray();
            genres.add("comedy");
            x.add("genres", genres);
            server.store().add("streaming_products", x);
        }
    }

    @Test
    public void showsTheListsTheServerSorted() {
        MainStreaming home = home();
        assertEquals(View.VISIBLE, home.binding.contentView.getVisibility());
        assertEquals(3, home.bannerList.size());
        assertEquals(List.of("Noodle Street", "Harbor Lights", "River of Stones"), titles(home.latestList));
        assertEquals(List.of("Harbor Lights", "River of Stones"), titles(home.recommendedList));
        assertEquals(List.of("Noodle Street", "Harbor Lights", "River of Stones"), titles(home.popularList));
    }

    @Test
    public void exploresSortedFilteredAndPaged() {
        addComedies();
        MainStreaming home = home();
        home.binding.menuExplore.performClick();
        ExploreStreaming explore = follow(home, ExploreStreaming.class);
        assertTrue(waitFor(() -> explore.items.size() == 10 && explore.genres.size() == 3));
        Rows.scrollToEnd(explore.binding.scrollView);
        assertTrue(waitFor(() -> explore.items.size() == 13));
        assertEquals("2", server.lastParams("streaming_products").get("page"));

        explore.binding.btnSort.performClick();
        Rows.row(explore.sortDialog.findViewById(R.id.rv_title), 1).performClick();
        assertEquals("latest", explore.sortValue);
        assertTrue(waitFor(() -> explore.items.size() == 10 && "Noodle Street".equals(explore.items.get(0).getTitle())));

        explore.binding.btnFilter.performClick();
        explore.titleInput.setText("harbor");
        explore.filterDialog.findViewById(R.id.btn_apply).performClick();
        assertTrue(waitFor(() -> explore.items.size() == 1));
        assertEquals("Harbor Lights", explore.items.get(0).getTitle());
        assertEquals("latest", server.lastParams("streaming_products").get("sort"));
    }

    @Test
    public void seeAllPagesTheListOfItsPrefix() {
        addComedies();
        MainStreaming home = home();
        home.binding.seeAllPopular.performClick();
        ExplorePrefixStreaming popular = follow(home, ExplorePrefixStreaming.class);
        assertTrue(waitFor(() -> popular.items.size() == 10));
        assertEquals("Noodle Street", popular.items.get(0).getTitle());
        assertEquals("populer", server.lastParams("streaming_products").get("sort"));
        Rows.scrollToEnd(popular.binding.scrollView);
        assertTrue(waitFor(() -> popular.items.size() == 13));
        assertEquals(3, popular.page);
    }
}
