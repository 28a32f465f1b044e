package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.home.HomeFragment;

import com.google.gson.JsonObject;

import id.obtalor.android.app.model.ModelBlog;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** The Home tab fills its sections from the server, and a pull to refresh shows what changed there. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTest {
    @Test
    public void homeShowsEachSectionAndRefreshes() throws Exception {
        server.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.homeFragment;
        assertTrue(waitFor(() -> home.eventItems.size() == server.store().list("events").size()
                && home.carItems.size() == server.store().list("experiences").size()
                && home.flightItems.size() == server.store().list("hotels").size()
                && home.hotelItems.size() == server.store().list("blog").size()));
        assertEquals(server.store().list("banners").size(), home.streamingItems.size());
        assertEquals(6, home.binding.rvMenuHome.getAdapter().getItemCount());
        assertEquals(server.store().list("events").get(0).get("title").getAsString(),
                ((ModelPopulerEvent) home.eventItems.get(0)).getTitle());

        JsonObject post = server.store().list("blog").get(0).deepCopy();
        post.addProperty("article_title", "Night market guide");
        server.store().add("blog", post);
        Ui.pull(home.binding.swpReload);
        assertTrue(waitFor(() -> home.hotelItems.size() == 3));
        assertEquals("Night market guide", ((ModelBlog) home.hotelItems.get(2)).getTitle());
    }
}
