/*
 * Shows popular and upcoming events of one type. onCreate reads the type, sets a horizontal
 * popular list and a vertical upcoming list, wires the header controls, builds the bottom-sheet
 * dialog once, then calls loadEvents. loadEvents shows the loader, starts the shimmer, hides the
 * content and empty panels, and queues an EventsByTypeRequest carrying typeEvent. Two
 * EventsResponseListener instances take the reply or the error. The public lists, flags and views
 * are there for them.
 */
package id.obtalor.android.app.ui.event;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.event.request.EventsByTypeRequest;
import app.event.request.EventsResponseListener;
import app.event.request.MainEventClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerEvent;

import java.util.ArrayList;

import network.VolleySingleton;

/**
 * Events home: popular and upcoming events of one type, with search, explore and the organizer
 * dialog. EventsResponseListener fills the lists; MainEventClickListener handles the controls.
 */
public class MainEvent extends AppCompatActivity {
    public Views binding;
    public BottomSheetDialog dialog;
    public final ArrayList<ModelPopulerEvent> popularEvents = new ArrayList<>();
    public final ArrayList<ModelPopulerEvent> upcomingEvents = new ArrayList<>();
    /**
     * Both start false and are not reset by loadEvents.
     */
    public boolean popularLoaded;
    public boolean upcomingLoaded;
    /** Sent as type_event; "" asks for every type. */
    public String typeEvent = "";

    /** The views of activity_main_event that the listeners use. */
    public static final class Views {
        public final View shimmerLayout;
        public final View loadingLayout;
        public final View contentLayout;
        public final View emptyLayout;
        public final View popularHeader;
        public final View popularList;
        public final View upcomingContainer;
        public final View upcomingList;

        Views(View root) {
            shimmerLayout = root.findViewById(R.id.shimmer_layout);
            loadingLayout = root.findViewById(R.id.lay_loading);
            contentLayout = root.findViewById(R.id.lay_content);
            emptyLayout = root.findViewById(R.id.lay_empty);
            popularHeader = root.findViewById(R.id.lay_popular);
            popularList = root.findViewById(R.id.rv_popular_event);
            upcomingContainer = root.findViewById(R.id.lay_upcoming);
            upcomingList = root.findViewById(R.id.rv_upcoming_event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_event);
        binding = new Views(findViewById(android.R.id.content));
        // A present extra replaces the default even when its value is null. So typeEvent is sure
        // to be non-null only when the extra is absent, in which case it stays "".
        if (getIntent().hasExtra("type_event")) {
            typeEvent = getIntent().getStringExtra("type_event");
        }
        ((RecyclerView) binding.popularList).setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ((RecyclerView) binding.upcomingList).setLayoutManager(new LinearLayoutManager(this));

        // Every control shares MainEventClickListener, told apart by action code. Back is 5,
        // search 0 and explore 1; the two create controls are 2 and 3, and in the dialog visit is
        // 4 and close is 6.
        findViewById(R.id.iv_back).setOnClickListener(new MainEventClickListener(this, 5));
        findViewById(R.id.tv_search).setOnClickListener(new MainEventClickListener(this, 0));
        findViewById(R.id.tv_explore).setOnClickListener(new MainEventClickListener(this, 1));
        findViewById(R.id.btn_create_event).setOnClickListener(new MainEventClickListener(this, 2));
        findViewById(R.id.tv_create_event).setOnClickListener(new MainEventClickListener(this, 3));

        dialog = new BottomSheetDialog(this);
        // Inflated with no parent, because the dialog gives the sheet its parent in
        // setContentView.
        View sheet = getLayoutInflater().inflate(R.layout.dialog_create_event, null, false);
        sheet.findViewById(R.id.btn_visit).setOnClickListener(new MainEventClickListener(this, 4));
        sheet.findViewById(R.id.iv_close).setOnClickListener(new MainEventClickListener(this, 6));
        dialog.setContentView(sheet);

        loadEvents();
    }

    public void loadEvents() {
        // The loader is shown and the shimmer started on every call, including a repeat load.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
        binding.contentLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        // Each call builds a new request with the current typeEvent and a fresh pair of listeners.
        EventsByTypeRequest request = new EventsByTypeRequest(Config.URL_EVENT_BY_TYPE,
                new EventsResponseListener(this), new EventsResponseListener(this), typeEvent);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Shows the dialog built in onCreate, so the same sheet and its listeners are reused each
     * time.
     */
    public void showDialog() {
        dialog.show();
    }
}
