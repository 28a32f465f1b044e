package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.home.HomeFragment;

import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** The Home tab fills its popular events from the server's recommended list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTest {
    @Test
    public void homeShowsThePopularEventsFromTheServer() throws Exception {
        server.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.homeFragment;
        int expected = server.store().list("events").size();
        assertTrue(waitFor(() -> home.eventItems.size() == expected));
        assertEquals(server.store().list("events").get(0).get("title").getAsString(),
                ((ModelPopulerEvent) home.eventItems.get(0)).getTitle());
    }
}
