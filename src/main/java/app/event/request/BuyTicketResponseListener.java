/*
 * Turns the ticket-list reply for an event into the rows of BuyTicketEvent's ticket RecyclerView.
 * It shows a toast when the request fails, when the server reports no success, or when the reply
 * can't be parsed. One class serves as both the Volley listener and the error listener. Both paths
 * read and write the BuyTicketEvent it holds: its binding rows, ticketList and strings.
 */
package app.event.request;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.MultiViewAdapter;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelTicketEvent;
import id.obtalor.android.app.ui.event.BuyTicketEvent;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for the tickets of an event.
 * On success, fills the ticket list of BuyTicketEvent and sets a
 * MultiViewAdapter (type 2) on the ticket RecyclerView.
 */
public final class BuyTicketResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * Screen whose binding, ticketList and resources both callbacks use; it is set once in the
     * constructor.
     */
    public final BuyTicketEvent buyTicketEvent;

    public BuyTicketResponseListener(BuyTicketEvent buyTicketEvent) {
        this.buyTicketEvent = buyTicketEvent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On a network failure only a connection-lost toast is shown; the rows and the ticket list
        // stay as they were.
        Context context = buyTicketEvent.getApplicationContext();
        ClassLib.ToastShow(context, buyTicketEvent.getString(R.string.connection_lost), "error");
    }

    @Override
    public void onResponse(Object o) {
        // StringRequest delivers the body as a String, so the cast holds for replies from
        // BuyTicketRequest.
        String response = (String) o;
        View headerView;
        MultiViewAdapter multiViewAdapter;
        // These row changes run before parsing, so they apply even when success is false or the
        // JSON is bad; rowFour becomes visible only on success.
        buyTicketEvent.binding.rowFive.setVisibility(View.GONE);
        buyTicketEvent.binding.rowTwo.setVisibility(View.VISIBLE);
        buyTicketEvent.binding.rowSix.setVisibility(View.VISIBLE);
        try {
            JSONObject successObj = new JSONObject(response);
            Context context;
            // A missing or non-boolean success key throws JSONException and ends in the catch,
            // which shows the same data-not-found toast as success false.
            if (!successObj.getBoolean("success")) {
                context = buyTicketEvent.getApplicationContext();
                ClassLib.ToastShow(context, buyTicketEvent.getString(R.string.data_not_found), "error");
                return;
            }
            buyTicketEvent.binding.rowFour.setVisibility(View.VISIBLE);
            // Without a data key the reply shows nothing further: no adapter and no toast.
            if (successObj.has("data")) {
                JSONArray jsonArray = successObj.getJSONArray("data");
                // Each item must carry all fifteen string keys. A missing one throws and lands in
                // the catch, but models added before it stay in ticketList.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    ModelTicketEvent model = new ModelTicketEvent();
                    model.setId_event(item.getString("id_event"));
                    model.setId_ticket(item.getString("id_ticket"));
                    model.setName_ticket(item.getString("name_ticket"));
                    model.setDescription(item.getString("description"));
                    model.setCurrency(item.getString("currency"));
                    model.setPrice(item.getString("price"));
                    model.setType(item.getString("type"));
                    model.setSale_date_start(item.getString("sale_date_start"));
                    model.setSale_time_start(item.getString("sale_time_start"));
                    model.setSale_date_end(item.getString("sale_date_end"));
                    model.setSale_time_end(item.getString("sale_time_end"));
                    model.setMin_qty(item.getString("min_qty"));
                    model.setMax_qty(item.getString("max_qty"));
                    model.setStock(item.getString("stock"));
                    model.setAvailable(item.getString("available"));
                    // Models are appended to whatever ticketList already holds; the list is not
                    // cleared here.
                    buyTicketEvent.ticketList.add(model);
                }
                // This checks the whole list, not just this reply, so an empty data array with a
                // non-empty list still builds the adapter.
                if (buyTicketEvent.ticketList.size() > 0) {
                    context = buyTicketEvent.getApplicationContext();
                    BuyTicketEvent.Views detailScreenViews = buyTicketEvent.binding;
                    TextView textView = detailScreenViews.titleText;
                    multiViewAdapter = new MultiViewAdapter(context, buyTicketEvent.ticketList,
                            textView, detailScreenViews.overlayView, 2);
                    // headerView is cast to RecyclerView, so that binding view must be one.
                    headerView = buyTicketEvent.binding.headerView;
                    ((RecyclerView) headerView).setAdapter(multiViewAdapter);
                    return;
                }
                // Reached when data was present but ticketList is still empty, e.g. when data is
                // [] on a first load.
                context = buyTicketEvent.getApplicationContext();
                ClassLib.ToastShow(context, buyTicketEvent.getString(R.string.data_not_found), "error");
            }
        } catch (JSONException e) {
            Context context = buyTicketEvent.getApplicationContext();
            ClassLib.ToastShow(context, buyTicketEvent.getString(R.string.data_not_found), "error");
        }
    }
}
