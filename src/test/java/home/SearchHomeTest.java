package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.home.HomeFragment;

import id.obtalor.android.app.model.ModelSearchHome;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.SearchHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** Search everything from Home: the server's matches are listed, and a search that finds nothing says so. */
@RunWith(RobolectricTestRunner.class)
public class SearchHomeTest extends AppTest {
    private static SearchHome openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) main.homeFragment).binding.tvSearch.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchHome.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchHome.class, intent).setup().get();
    }

    private static void type(SearchHome search, String words) {
        search.binding.searchInput.setText(words);
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsTheMatchingEvent() {
        SearchHome search = openSearch();
        type(search, "jazz");
        assertTrue(waitFor(() -> search.binding.progressBar.getVisibility() == View.GONE && !search.searchList.isEmpty()));
        boolean found = false;
        for (ModelSearchHome item : search.searchList) {
            found |= "Harbor Jazz Night".equals(item.getTitle());
        }
        assertTrue(found);
    }

    @Test
    public void nothingFoundSaysSo() {
        SearchHome search = openSearch();
        type(search, "zzzqqq");
        assertTrue(waitFor(() -> search.binding.layoutMessage.getVisibility() == View.VISIBLE));
        assertTrue(search.searchList.isEmpty());
        assertEquals(View.GONE, search.binding.contentLayout.getVisibility());
    }
}
