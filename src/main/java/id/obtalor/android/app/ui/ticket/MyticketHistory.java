/*
 * Lists the user's tickets. onCreate sends one GET for up to 100 orders with status 1, and
 * showTickets turns the JSON data array into ModelMyOrder rows for TicketHistoryAdapter. showEmpty
 * covers network errors, a false success flag, an empty list and bad JSON alike.
 */
package id.obtalor.android.app.ui.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.adapter.TicketHistoryAdapter;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyOrder;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The user's tickets (paid orders), each row drawn by TicketHistoryAdapter. */
public class MyticketHistory extends AppCompatActivity {
    public static final int INIT_FLAG = 0;

    public final ArrayList<ModelMyOrder> tickets = new ArrayList<>();
    public RecyclerView recyclerView;
    public View loadingLayout;
    public View emptyLayout;
    public TextView messageText;
    public String idUser = "";
    public String userKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myticket_history);
        recyclerView = findViewById(R.id.rv_ticket);
        loadingLayout = findViewById(R.id.lay_load);
        emptyLayout = findViewById(R.id.lay_tidak_ada);
        messageText = findViewById(R.id.tv_message);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        idUser = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        // Only the first page is asked for, so orders past 100 are not shown; idUser "15" gives
        // "&id_user=15&status=1", and an empty id leaves id_user blank.
        String url = Config.ORDER_URL + "?page=1&per_page=100&id_user=" + idUser + "&status=1";
        // Every Volley error, of any kind, ends in the no-connection message.
        VolleySingleton.getInstance(this).addToRequestQueue(new StringRequest(Request.Method.GET, url,
                this::showTickets, error -> showEmpty(getString(R.string.no_internet_connection))) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put(Config.Keyuser(), userKey);
                headers.put(Config.IdAut(), idUser);
                return headers;
            }
        });
    }

    void showTickets(String response) {
        // Hidden first so every outcome below leaves the loader gone.
        loadingLayout.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            // A false success flag yields an empty array and so the empty panel; a missing success
            // or data key throws and lands in the catch.
            JSONArray data = json.getBoolean("success") ? json.getJSONArray("data") : new JSONArray();
            // Cleared so a repeated parse does not add the same orders twice.
            tickets.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                ModelMyOrder order = new ModelMyOrder();
                // getString throws when any key is missing from any item, so one incomplete item
                // sends the whole response to the catch and no rows are shown.
                order.setId(item.getString("id"));
                order.setTitle(item.getString("title"));
                order.setDate_order(item.getString("date_order"));
                order.setDate_event(item.getString("date_event"));
                order.setTotal_ticket(item.getString("total_ticket"));
                order.setType_order(item.getString("type_order"));
                order.setStatus(item.getString("status"));
                order.setCheck_in_date(item.getString("check_in_date"));
                order.setCheck_out_date(item.getString("check_out_date"));
                order.setImg(item.getString("img"));
                tickets.add(order);
            }
            if (tickets.isEmpty()) {
                showEmpty(getString(R.string.no_data_can_be_displayed_yet));
            } else {
                emptyLayout.setVisibility(View.GONE);
                // A new adapter is attached on each parse that yields rows.
                recyclerView.setAdapter(new TicketHistoryAdapter(this, tickets));
            }
        } catch (JSONException e) {
            showEmpty(getString(R.string.no_data_can_be_displayed_yet));
        }
    }

    /**
     * Shared by the network error and every parse outcome without rows; only the message differs.
     */
    void showEmpty(String message) {
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        messageText.setText(message);
    }
}
