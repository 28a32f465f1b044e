/*
 * Sets up a vertical list and queues one EventListRequest on the shared Volley queue. A single
 * EventListListener, built with this activity, serves as both the response and the error listener.
 * eventList starts empty and is public for that listener's use.
 */
package id.obtalor.android.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.EventListListener;
import app.callbacks.EventListRequest;

import id.obtalor.android.app.R;

import java.util.ArrayList;

import network.VolleySingleton;

import promo.PromoModel;

/** The older main screen: the list of events the server holds. */
public class MainActivity2 extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Starts empty, and nothing in this class adds to it or sets an adapter.
     */
    public ArrayList<PromoModel> eventList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        EventListListener listener = new EventListListener(this);
        // The same listener object is passed twice, once for the response and once for the error.
        VolleySingleton.getInstance(this).addToRequestQueue(new EventListRequest(listener, listener));
    }
}
