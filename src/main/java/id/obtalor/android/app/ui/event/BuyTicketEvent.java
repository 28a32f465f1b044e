/*
 * Lists the tickets of one event for purchase. onCreate reads the event's details from the intent
 * extras, shows the title, sets up the ticket list, wires Next and back, and queues a
 * BuyTicketRequest straight away. Two BuyTicketResponseListener instances take the reply or the
 * error. The public fields hold the event data and the ticket list for those listeners.
 */
package id.obtalor.android.app.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.request.BuyTicketClickListener;
import app.event.request.BuyTicketRequest;
import app.event.request.BuyTicketResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelTicketEvent;

import java.util.ArrayList;

import network.VolleySingleton;

/**
 * Choose the tickets of an event and their counts. The ticket adapter keeps the chosen tickets in
 * the local event-ticket table (LocalDatabaseAccess type 4); Next opens BuyerInformationEvent.
 */
public class BuyTicketEvent extends AppCompatActivity {
    public Views binding;
    public final ArrayList<ModelTicketEvent> ticketList = new ArrayList<>();
    /**
     * All of these stay null when the intent has no extras, and each is null when its own key is
     * absent.
     */
    public String eventId, eventTitle, eventDate, eventTime, eventType, currency, eventImage;
    public String reminderLink, addForm, onlyBuyerFlag;

    /** The views of activity_buy_ticket_event that the listeners use. */
    public static final class Views {
        public final View headerView;
        public final TextView titleText;
        public final TextView overlayView;
        public final View rowTwo;
        public final View rowFour;
        public final View rowFive;
        public final View rowSix;

        Views(View root) {
            headerView = root.findViewById(R.id.rv_ticket);
            titleText = root.findViewById(R.id.tv_total_qty);
            overlayView = root.findViewById(R.id.btn_next);
            rowTwo = root.findViewById(R.id.lay_content);
            rowFour = root.findViewById(R.id.lay_footer);
            rowFive = root.findViewById(R.id.lay_load);
            rowSix = root.findViewById(R.id.lay_ticket);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_ticket_event);
        binding = new Views(findViewById(android.R.id.content));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventId = extras.getString("id_event");
            eventTitle = extras.getString("title_event");
            eventDate = extras.getString("date_event");
            eventTime = extras.getString("time_event");
            eventType = extras.getString("type_event");
            currency = extras.getString("currency");
            eventImage = extras.getString("img_event");
            reminderLink = extras.getString("link_reminder");
            addForm = extras.getString("add_form");
            onlyBuyerFlag = extras.getString("flag_only_bayer");
        }
        ((TextView) findViewById(R.id.tv_title_event)).setText(eventTitle);
        ((RecyclerView) binding.headerView).setLayoutManager(new LinearLayoutManager(this));

        // Next starts disabled. Next and the back arrow share BuyTicketClickListener and are told
        // apart by action code 0 and 1.
        binding.overlayView.setEnabled(false);
        binding.overlayView.setOnClickListener(new BuyTicketClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new BuyTicketClickListener(this, 1));

        // Sent once, from onCreate, after the extras are read. The request is handed the activity
        // itself, with separate success and error listener instances.
        BuyTicketRequest request = new BuyTicketRequest(this, Config.URL_TICKET_EVENT,
                new BuyTicketResponseListener(this), new BuyTicketResponseListener(this));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }
}
