/*
 * Searches experiences as the user types. onCreate reads an optional category id and gives the
 * result list a vertical layout manager. It sends back to ActivityClickListener index 8 and
 * attaches a SearchTextWatcher with kind 12 to the search box, so each text change starts the
 * work. showNoData swaps the screen to the not-found state. The listeners reach the result list,
 * the views and categoryId through this activity's public fields.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.request.ActivityClickListener;

import id.obtalor.android.app.R;

import java.util.ArrayList;

import search.SearchTextWatcher;

/**
 * Search experiences as the user types: search.SearchTextWatcher runs TaskRunner kind 4, which
 * clears {@code items} and sends the query; SearchExpenResponseListener fills {@code expenList}.
 */
public class SearchExpen extends AppCompatActivity {
    public Views binding;
    /**
     * The list is a raw ArrayList, so any element type compiles, and readers must cast what they
     * take out.
     */
    public final ArrayList expenList = new ArrayList<>();
    /** The same list as expenList: TaskRunner clears it before each new query. */
    public final ArrayList items = expenList;
    /** Sent as id_category; "" searches every category. */
    public String categoryId = "";

    /** The views of activity_search_expen that the listeners use. */
    public static final class Views {
        public final View loadLayout;
        public final View loadingView;
        public final View dataLayout;
        public final View resultView;
        public final View contentLayout;
        public final View noDataLayout;
        public final View emptyImage;
        public final View lostConnectionImage;
        public final View reloadButton;
        public final TextView headMessageText;
        public final TextView messageText;
        public final RecyclerView resultList;
        public final EditText searchInput;

        /**
         * Every view comes from the content root. A missing id leaves its field null.
         */
        Views(View root) {
            loadLayout = root.findViewById(R.id.lay_load);
            // This is the same view object, so hiding loadLayout also hides loadingView.
            loadingView = loadLayout;
            dataLayout = root.findViewById(R.id.lay_result);
            // resultView and dataLayout are one view under two names.
            resultView = dataLayout;
            contentLayout = root.findViewById(R.id.lay_ada);
            noDataLayout = root.findViewById(R.id.lay_tidak_ada);
            emptyImage = root.findViewById(R.id.iv_empty);
            lostConnectionImage = root.findViewById(R.id.iv_lost_connection);
            reloadButton = root.findViewById(R.id.btn_retry);
            headMessageText = root.findViewById(R.id.tv_head_message);
            messageText = root.findViewById(R.id.tv_message);
            resultList = root.findViewById(R.id.rv_expen);
            searchInput = root.findViewById(R.id.et_search);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_expen);
        binding = new Views(findViewById(android.R.id.content));
        // An extra that is present but holds null sets categoryId to null, not "".
        if (getIntent().hasExtra("id_category")) {
            categoryId = getIntent().getStringExtra("id_category");
        }
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        // The argument order here is index first, then activity, unlike the other listeners in
        // this package.
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(8, this));
        // The watcher is called on every edit, so each typed character can start a new search.
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 12));
    }

    /** Nothing matches the text. */
    public void showNoData() {
        // Hiding loadLayout also hides loadingView. The lay_result view is not touched here.
        binding.loadLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
        binding.emptyImage.setVisibility(View.VISIBLE);
        binding.lostConnectionImage.setVisibility(View.GONE);
        // A no-match result hides retry, so only a new edit to the search text changes the screen
        // again.
        binding.reloadButton.setVisibility(View.GONE);
        binding.headMessageText.setText(R.string.data_not_found);
        binding.messageText.setText(R.string.ev_no_expen_matches);
    }
}
