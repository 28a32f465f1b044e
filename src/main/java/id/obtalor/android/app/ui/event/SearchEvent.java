/*
 * Search screen for events whose results come in as the user types. onCreate sets a vertical list
 * and the back listener, then attaches a SearchTextWatcher with this activity and the number 10.
 * No request goes out until the text changes. The watcher and listeners work through the public
 * views, fields and eventList, and showEmpty replaces the list with a no-match panel.
 */
package id.obtalor.android.app.ui.event;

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
 * Search events as the user types: search.SearchTextWatcher runs TaskRunner kind 3, which clears
 * {@code items} and sends the query; SearchEventResponseListener fills {@code eventList}.
 */
public class SearchEvent extends AppCompatActivity {
    public Views binding;
    /**
     * A raw list, so it accepts any element type; its contents come from the listeners.
     */
    public final ArrayList eventList = new ArrayList<>();
    /** The same list as eventList: TaskRunner clears it before each new query. */
    public final ArrayList items = eventList;
    /**
     * Typed as Object, so any code that keeps a request here must cast it back.
     */
    public Object request;
    public String categoryId = "";

    /** The views of activity_search_event that the listeners use. */
    public static final class Views {
        public final View loading;
        public final View loadingView;
        public final View layoutResult;
        public final View resultView;
        public final View layoutError;
        public final View layoutEmpty;
        public final View imgEmpty;
        public final View imgNoConnection;
        public final View btnEmptyAction;
        public final TextView tvErrorTitle;
        public final TextView tvErrorMessage;
        public final RecyclerView recyclerView;
        public final EditText etSearch;

        Views(View root) {
            loading = root.findViewById(R.id.lay_load);
            // loadingView and resultView are second names for lay_load and lay_result, so changing
            // one changes the other.
            loadingView = loading;
            layoutResult = root.findViewById(R.id.lay_result);
            resultView = layoutResult;
            layoutError = root.findViewById(R.id.lay_error);
            layoutEmpty = root.findViewById(R.id.lay_empty);
            imgEmpty = root.findViewById(R.id.iv_empty);
            imgNoConnection = root.findViewById(R.id.iv_lost_connection);
            // This is the retry button, named for its place on the empty panel.
            btnEmptyAction = root.findViewById(R.id.btn_retry);
            tvErrorTitle = root.findViewById(R.id.tv_head_message);
            tvErrorMessage = root.findViewById(R.id.tv_message);
            recyclerView = root.findViewById(R.id.rv_event);
            etSearch = root.findViewById(R.id.et_search);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_event);
        binding = new Views(findViewById(android.R.id.content));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(3, this));
        // The watcher fires on each text change; the 10 is passed on as is.
        binding.etSearch.addTextChangedListener(new SearchTextWatcher(this, 10));
    }

    /** No result: the empty panel in place of the list. */
    public void showEmpty() {
        // Hides loading and results, shows both the error and empty layouts with the empty image,
        // and hides the button, leaving a new query as the way on.
        binding.loading.setVisibility(View.GONE);
        binding.layoutResult.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.imgEmpty.setVisibility(View.VISIBLE);
        binding.imgNoConnection.setVisibility(View.GONE);
        binding.btnEmptyAction.setVisibility(View.GONE);
        binding.tvErrorTitle.setText(R.string.data_not_found);
        binding.tvErrorMessage.setText(R.string.ev_no_event_matches);
    }
}
