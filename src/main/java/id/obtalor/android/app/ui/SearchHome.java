/*
 * Runs a keyword search from the keyboard's search action. The typed text is trimmed and passed to
 * search. search resets the list and puts the views into a loading state, then queues a GET to
 * Config.URL_SEARCH_HOME with the words URL-encoded as keyword. Separate SearchHomeListener
 * instances receive the answer and the error. showNotFound sets contentLayout, resultHeader and
 * layoutMessage to the opposite visibilities from search.
 */
package id.obtalor.android.app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.callbacks.SearchHomeListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSearchHome;

import java.util.ArrayList;

import network.VolleySingleton;

/**
 * Searches events and attractions from Home. The typed words go to the server when the keyboard's
 * search key is pressed; SearchHomeListener lists the results under a header per type.
 */
public class SearchHome extends AppCompatActivity {
    /**
     * Built right after setContentView in onCreate; it is null before that.
     */
    public Views binding;
    /**
     * Cleared at the start of each search. Being final, the list object is never replaced, so a
     * held reference stays valid.
     */
    public final ArrayList<ModelSearchHome> searchList = new ArrayList<>();

    /** The views of activity_search_home that the listener uses. */
    public static final class Views {
        public final ProgressBar progressBar;
        public final LinearLayout emptyLayout, filterLayout, resultHeader, contentLayout, layoutMessage;
        public final ImageView offlineImage;
        public final TextView tvMessageTitle, tvMessageBody;
        public final RecyclerView recyclerView;
        public final EditText searchInput;

        /**
         * Looks up each id under the given root; any id missing from the layout leaves its field
         * null.
         */
        Views(View root) {
            progressBar = root.findViewById(R.id.pb_search);
            emptyLayout = root.findViewById(R.id.lay_empty);
            filterLayout = root.findViewById(R.id.lay_filter);
            resultHeader = root.findViewById(R.id.lay_result_header);
            contentLayout = root.findViewById(R.id.lay_content);
            layoutMessage = root.findViewById(R.id.lay_message);
            offlineImage = root.findViewById(R.id.iv_lost_connection);
            tvMessageTitle = root.findViewById(R.id.tv_head_message);
            tvMessageBody = root.findViewById(R.id.tv_message);
            recyclerView = root.findViewById(R.id.rv_search);
            searchInput = root.findViewById(R.id.et_search);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_home);
        // android.R.id.content is the parent of the inflated layout, so every id of
        // activity_search_home is found under it.
        binding = new Views(findViewById(android.R.id.content));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The back arrow only closes the screen and returns no result.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        binding.searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Other editor actions return false so their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // trim sends "  jazz " as "jazz", and text of only spaces becomes empty and is
                // dropped in search.
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    /** Sends the words to the server; an empty search does nothing. */
    public void search(String words) {
        // With empty words there is no request and no view change, so earlier results stay on
        // screen.
        if (words.isEmpty()) {
            return;
        }
        // Old results are cleared and the adapter detached before the new request, so stale rows
        // are not shown while loading.
        searchList.clear();
        binding.recyclerView.setAdapter(null);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Hides a message left from an earlier search.
        binding.layoutMessage.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.resultHeader.setVisibility(View.VISIBLE);
        // Uri.encode turns "jazz night" into "jazz%20night", so spaces and symbols cannot break
        // the query string.
        String url = Config.URL_SEARCH_HOME + "?keyword=" + Uri.encode(words);
        // Two separate listener instances, each built with this activity: the first takes the
        // response and the second the error.
        StringRequest request = new StringRequest(Request.Method.GET, url, new SearchHomeListener(this), new SearchHomeListener(this));
        // Volley calls a listener later on the main thread. search returns at once, with the
        // progress bar still visible.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Nothing matched the words. */
    public void showNotFound() {
        // Reverses the loading state set in search: progress, content and header are hidden and
        // the message panel is shown.
        binding.progressBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.resultHeader.setVisibility(View.GONE);
        binding.layoutMessage.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        // The lost-connection picture stays hidden because this is an empty result, not a network
        // failure.
        binding.offlineImage.setVisibility(View.GONE);
        binding.tvMessageTitle.setText(R.string.data_not_found);
        binding.tvMessageBody.setText(R.string.search_found_nothing);
    }
}
