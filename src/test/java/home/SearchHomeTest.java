/*
 * Searches everything from Home's search field, against a stub server reset before each test. The
 * search helper starts the app, taps the field and reaches SearchHome. It types the words and
 * fires the IME search action on the input. One test expects the event among the matches, with its
 * kind on the row, and opens its detail. The other types words that match nothing and checks the
 * not-found message.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.SearchHome;
import id.obtalor.android.app.ui.event.DetailEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** Search everything from Home: the matches are listed (an event with its kind) and one opens; a search that finds nothing says so. */
@RunWith(RobolectricTestRunner.class)
public class SearchHomeTest extends AppTest {
    @Before
    public void freshServer() throws Exception {
        server.reset();
    }

    /**
     * Each call starts the app afresh. onEditorAction with IME_ACTION_SEARCH does what the
     * keyboard's search key does, sending the typed words.
     */
    private static SearchHome search(String words) {
        MainActivity main = startApp();
        tap(((HomeFragment) main.homeFragment).binding.tvSearch);
        SearchHome search = follow(main, SearchHome.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void findsTheMatchingEventAndOpensIt() {
        SearchHome search = search("jazz");
        // Results come from a server reply, so the event's title is awaited in the list's texts
        // before any row is read.
        assertTrue(waitFor(() -> Ui.texts(search.binding.recyclerView).contains("Harbor Jazz Night")));
        // an event's row shows its kind where an experience's shows its regency
        assertEquals("Offline", ((TextView) Ui.row(search.binding.recyclerView, 1).findViewById(R.id.tv_location)).getText().toString());
        // Row 1 is the row whose location line read Offline, so the row tapped is the event.
        tap(Ui.row(search.binding.recyclerView, 1));
        DetailEvent detail = follow(search, DetailEvent.class);
        // The detail loads its event by request, so its title is awaited rather than read at once.
        assertTrue(waitFor(() -> "Harbor Jazz Night".equals(Ui.text(detail, R.id.tv_title_event))));
    }

    @Test
    public void nothingFoundSaysSo() {
        SearchHome search = search("zzzqqq");
        // The message layout becomes visible only after the empty reply arrives, so it is awaited
        // before its heading is read.
        assertTrue(waitFor(() -> search.binding.layoutMessage.getVisibility() == View.VISIBLE));
        // The heading must be the app's own not-found string, read from resources so the check
        // does not depend on the wording.
        assertEquals(search.getString(R.string.data_not_found), Ui.text(search, R.id.tv_head_message));
    }
}
