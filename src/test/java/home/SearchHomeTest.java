package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.SearchHome;
import id.obtalor.android.app.ui.event.DetailEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** Search everything from Home: the server's matches are listed and one opens, and a search that finds nothing says so. */
@RunWith(RobolectricTestRunner.class)
public class SearchHomeTest extends AppTest {
    private static SearchHome openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) main.homeFragment).binding.tvSearch.performClick();
        return follow(main, SearchHome.class);
    }

    private static void type(SearchHome search, String words) {
        search.binding.searchInput.setText(words);
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsTheMatchingEventAndOpensIt() {
        SearchHome search = openSearch();
        type(search, "jazz");
        assertTrue(waitFor(() -> search.binding.progressBar.getVisibility() == View.GONE && !search.searchList.isEmpty()));
        assertEquals("Harbor Jazz Night", search.searchList.get(1).getTitle());
        Ui.row(search.binding.recyclerView, 1).performClick();
        DetailEvent detail = follow(search, DetailEvent.class);
        TextView title = detail.findViewById(R.id.tv_title_event);
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(title.getText().toString())));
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
