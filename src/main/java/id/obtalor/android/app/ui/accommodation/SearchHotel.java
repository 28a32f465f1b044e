/*
 * Sets up the hotel search screen and connects its text field to a SearchTextWatcher tagged with
 * SEARCH_KIND. The Views holder, the destination list and categoryId are public so that code
 * outside the activity can fill and toggle them. The activity itself only builds the screen and
 * switches to the no-result panel.
 */
package id.obtalor.android.app.ui.accommodation;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDestinationHotel;
import search.SearchTextWatcher;

import java.util.ArrayList;

/**
 * Search-as-you-type of hotel destinations: typing waits 800 ms then TaskRunner 0 asks the server
 * (searchHotelUrl ?q=) and SearchHotelResponseListener lists the cities and hotels found.
 */
public class SearchHotel extends AppCompatActivity {
    /** HandlerPostTask's kind for this screen's search. */
    public static final int SEARCH_KIND = 6;

    /**
     * Assigned in onCreate and null until then, so any listener that touches it must run after the
     * activity is created.
     */
    public Views binding;
    public final ArrayList<ModelDestinationHotel> destinationList = new ArrayList<>();
    /**
     * This is the same list object as destinationList, not a copy, so a change made through either
     * name shows through the other.
     */
    public final ArrayList<ModelDestinationHotel> items = destinationList;
    /**
     * Starts empty, and nothing in this class assigns it.
     */
    public String categoryId = "";

    /** The views of activity_search_hotel that the listeners use. */
    public static final class Views {
        /**
         * resultView is lay_result and contentLayout is lay_content; showEmptyState hides
         * resultView and leaves contentLayout as it is.
         */
        public final View contentLayout, errorLayout, noResultLayout, filterLayout, searchLayout, resultView, loadingView;
        public final ProgressBar progressBar;
        public final ImageView errorImage;
        public final TextView errorTitle, errorMessage;
        public final RecyclerView hotelRecycler;
        public final EditText searchInput;

        Views(View root) {
            contentLayout = root.findViewById(R.id.lay_content);
            errorLayout = root.findViewById(R.id.lay_tidak_ada);
            noResultLayout = root.findViewById(R.id.lay_no_result);
            filterLayout = root.findViewById(R.id.lay_filter);
            searchLayout = root.findViewById(R.id.lay_search);
            resultView = root.findViewById(R.id.lay_result);
            progressBar = root.findViewById(R.id.progress_bar);
            // The same ProgressBar as progressBar, held under a second name typed as a plain View.
            loadingView = progressBar;
            errorImage = root.findViewById(R.id.iv_lost_connection);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            hotelRecycler = root.findViewById(R.id.rv_hotel);
            searchInput = root.findViewById(R.id.et_search);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hotel);
        // Must come after setContentView, because before it the content view holds none of these
        // ids and every lookup would return null.
        binding = new Views(findViewById(android.R.id.content));
        binding.hotelRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each edit of the field goes to the watcher, which receives this activity and kind 6.
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, SEARCH_KIND));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /** Nothing matches the text: the no-result panel. */
    public void showEmptyState() {
        // The spinner and the result list are hidden before the no-result panel is shown, so that
        // panel is the only one of the three left visible.
        binding.progressBar.setVisibility(View.GONE);
        binding.resultView.setVisibility(View.GONE);
        binding.noResultLayout.setVisibility(View.VISIBLE);
    }
}
