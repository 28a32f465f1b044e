package home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.home.HomeFragment;

import com.google.gson.JsonObject;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelHotel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

import stub.server.Reply;

/** The Home tab shows its experience, hotel and blog cards from the server, a pull to refresh shows a new post, and a failed one stops its spinner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTest {
    @Test
    public void homeShowsEachSectionAndRefreshes() throws Exception {
        HomeFragment home = (HomeFragment) startApp().homeFragment;
        assertTrue(waitFor(() -> Ui.texts(home.binding.rvExpen).contains("River Rafting Trip")));
        assertTrue(waitFor(() -> !home.flightItems.isEmpty()));
        String hotel = Ui.texts(Ui.row(home.binding.rvHotel, 0));
        assertTrue(hotel.contains(((ModelHotel) home.flightItems.get(0)).getHotel_name()));
        assertFalse(hotel, hotel.contains("Regency") || hotel.contains("Original price"));
        assertTrue(waitFor(() -> Ui.texts(home.binding.rvBlog).contains("Five walks in the old town")));
        assertFalse(home.getView().findViewById(R.id.avi_load).isShown()); // all has come: no spinner

        JsonObject post = server.store().list("blog").get(0).deepCopy();
        post.addProperty("article_title", "Night market guide");
        server.store().add("blog", post);
        Ui.pull(home.binding.swpReload);
        assertTrue(waitFor(() -> Ui.texts(Ui.row(home.binding.rvBlog, 2)).contains("Night market guide")));

        // a pull whose recommendations fail stops its spinner (a finger's pull shows it before the listener runs)
        server.route("recommended", (p, h) -> Reply.fail("Data not found"));
        home.binding.swpReload.setRefreshing(true);
        Ui.pull(home.binding.swpReload);
        assertTrue(waitFor(() -> !home.binding.swpReload.isRefreshing()));
    }
}
