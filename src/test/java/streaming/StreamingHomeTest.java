/*
 * Drives the streaming home, which is built directly, and the lists it leads to: the genre menu,
 * the paged list behind "see all" and a banner. home() waits until the content is shown and the
 * popular list has rows, and every later step goes by taps and follow. Each step's result is
 * checked in the rows shown and in the parameters of the last streaming_products or cynovo_detail
 * request. addComedies adds ten products to the server's store before the screen loads, so the
 * popular list has more than one page.
 */
package streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;
import id.obtalor.android.app.ui.streaming.DetailStreaming;
import id.obtalor.android.app.ui.streaming.ExplorePrefixStreaming;
import id.obtalor.android.app.ui.streaming.ExploreStreaming;
import id.obtalor.android.app.ui.streaming.MainStreaming;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/**
 * The streaming home and its lists. No screen of the app opens MainStreaming (Home sends streaming
 * to "coming soon"), so the tests start there, as the area's first screen, and go on by taps.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamingHomeTest extends AppTest {
    /**
     * Starts each test from the seed, so products added by addComedies do not carry over into the
     * next test.
     */
    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    static MainStreaming home() {
        MainStreaming home = Robolectric.buildActivity(MainStreaming.class).setup().get();
        // Waits until the content view is shown and the popular list has at least one row, the
        // point where the home is ready to tap.
        assertTrue(waitFor(() -> home.binding.contentView.isShown() && Rows.count(home.binding.rvPopular) > 0));
        return home;
    }

    /**
     * Adds ten comedies with ids 401 to 410 and prices 10001 to 10010.
     */
    static void addComedies() {
        for (int i = 1; i <= 10; i++) {
            JsonObject x = new JsonObject();
            x.addProperty("id", String.valueOf(400 + i));
            x.addProperty("title", "Comedy " + i);
            x.addProperty("price", String.valueOf(10000 + i));
            x.addProperty("slug", "comedy-" + i);
            x.addProperty("link", "");
            x.addProperty("img", "");
            // i % 9 + 1 keeps the day a single digit: i = 1 gives 2023-01-02, i = 9 gives
            // 2023-01-01 and i = 10 gives 2023-01-02.
            x.addProperty("release_date", "2023-01-0" + (i % 9 + 1));
            JsonArray genres = new JsonArray();
            genres.add("comedy");
            x.add("genres", genres);
            server.store().add("streaming_products", x);
        }
    }

    @Test
    public void theGenreMenuOpensTheGenresProducts() {
        MainStreaming home = home();
        tap(home.binding.menuExplore);
        ExploreStreaming explore = follow(home, ExploreStreaming.class);
        // The seed has 3 products and 3 genres; emptyView must stay gone while rows are shown.
        assertTrue(waitFor(() -> Rows.count(explore.binding.recyclerView) == 3 && explore.genres.size() == 3));
        assertEquals(View.GONE, explore.binding.emptyView.getVisibility());

        tap(explore.binding.btnGenre);
        RecyclerView genres = explore.genreDialog.findViewById(R.id.rv_title);
        // Row 1 of the genre dialog is Comedy, the genre the next screen must filter by.
        assertEquals("Comedy", ((TextView) Rows.row(genres, 1).findViewById(R.id.tv_title)).getText().toString());
        Rows.tapRow(genres, 1);
        ExplorePrefixStreaming comedy = follow(explore, ExplorePrefixStreaming.class);
        assertTrue(waitFor(() -> Rows.count(comedy.binding.recyclerView) == 1));
        // Only one product matches, and the request sends the genre in lowercase under gendre.
        assertEquals("comedy", server.lastParams("streaming_products").get("gendre"));

        Rows.tapRow(comedy.binding.recyclerView, 0);
        DetailStreaming detail = follow(comedy, DetailStreaming.class);
        assertTrue(waitFor(() -> "Noodle Street".equals(detail.binding.titleText.getText().toString())));
        assertEquals("Comedy", detail.binding.genreText.getText().toString());
    }

    @Test
    public void seeAllPagesItsListUpToTheLastPage() {
        addComedies();
        MainStreaming home = home();
        tap(home.binding.seeAllPopular);
        ExplorePrefixStreaming popular = follow(home, ExplorePrefixStreaming.class);
        // With the ten comedies the list has 13 products; the first page shows 10 of them and asks
        // with sort "populer".
        assertTrue(waitFor(() -> Rows.count(popular.binding.recyclerView) == 10));
        assertEquals("populer", server.lastParams("streaming_products").get("sort"));
        assertEquals(popular.getString(R.string.most_popular), popular.binding.tvToolbarTitle.getText().toString());

        Rows.scrollToEnd(popular.binding.scrollView);
        // Scrolling to the end asks for page 2, which brings the remaining 3: 10 + 3 = 13 rows.
        assertTrue(waitFor(() -> Rows.count(popular.binding.recyclerView) == 13));
        assertEquals("2", server.lastParams("streaming_products").get("page"));
        // A second scroll at the last page must send no page 3; settle waits 500 ms so a request
        // that was sent would show in lastParams.
        Rows.scrollToEnd(popular.binding.scrollView);
        Rows.settle();
        assertEquals("2", server.lastParams("streaming_products").get("page"));
        assertEquals(13, Rows.count(popular.binding.recyclerView));
    }

    @Test
    public void aBannerOpensItsPromotion() {
        MainStreaming home = home();
        // The carousel's first child holds its banner pages; it is laid out so the first page has
        // a size to tap.
        ViewGroup pager = (ViewGroup) home.binding.carouselBanner.getChildAt(0);
        Rows.layOut(pager);
        tap(pager.getChildAt(0));
        CynovoDetail promotion = follow(home, CynovoDetail.class);
        assertTrue(waitFor(() -> "Welcome discount".equals(promotion.binding.toolbarTitle.getText().toString())));
        // The first banner leads to promotion 501, sent as id_cynovo.
        assertEquals("501", server.lastParams("cynovo_detail").get("id_cynovo"));
    }
}
