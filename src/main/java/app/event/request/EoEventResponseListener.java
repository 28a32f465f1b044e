/*
 * Turns the merchant-events reply into ModelPopulerEvent entries held in the fragment's own items
 * list, which this listener clears and refills, so the fragment and its adapter share one list. A
 * reply that parses and holds at least one event gets a new EventAdapter. Every other outcome,
 * from success being false to a single missing field, ends in the fragment's showEmptyState. A
 * transport error switches to the lost-connection screen instead.
 */
package app.event.request;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.EventAdapter;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the merchant-events response for an EoEventFragment. It either fills the fragment's items
 * and adapter or switches to the empty or no-connection layout.
 */
public final class EoEventResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final EoEventFragment fragment;

    public EoEventResponseListener(EoEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // On a network failure the content and the loader are hidden, and the footer shows the
        // lost-connection image with its two messages; the reload button stays hidden as well.
        fragment.binding.contentLayout.setVisibility(View.GONE);
        fragment.binding.footerLayout.setVisibility(View.VISIBLE);
        fragment.binding.loadLayout.setVisibility(View.GONE);
        fragment.binding.primaryImage.setVisibility(View.GONE);
        fragment.binding.reloadButton.setVisibility(View.GONE);
        fragment.binding.lostConnectionImage.setVisibility(View.VISIBLE);
        fragment.binding.titleText.setText(R.string.no_internet_connection);
        fragment.binding.subtitleText.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(String str) {
        ArrayList items = fragment.items;
        // Clearing first makes a second reply replace the list rather than append to it; entries
        // parsed before a later JSONException stay in the list while the empty state shows.
        items.clear();
        fragment.binding.eventList.setVisibility(View.VISIBLE);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("success")) {
                if (jSONObject.has("data")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        ModelPopulerEvent modelPopulerEvent = new ModelPopulerEvent();
                        // getString throws when a key is absent, so a single event lacking any of
                        // these eight fields sends the whole reply to the catch block.
                        modelPopulerEvent.setId_event(jSONObject2.getString("id_event"));
                        modelPopulerEvent.setTitle(jSONObject2.getString("title"));
                        modelPopulerEvent.setType_event(jSONObject2.getString("type_event"));
                        modelPopulerEvent.setDate_event(jSONObject2.getString("date_event"));
                        modelPopulerEvent.setTime_start(jSONObject2.getString("time_start"));
                        modelPopulerEvent.setTime_end(jSONObject2.getString("time_end"));
                        modelPopulerEvent.setPrice(jSONObject2.getString("price"));
                        modelPopulerEvent.setImg(jSONObject2.getString("img"));
                        items.add(modelPopulerEvent);
                    }
                    // An empty array, for example {"success":true,"data":[]}, reaches this check
                    // with size 0 and falls through to the empty state.
                    if (items.size() > 0) {
                        EventAdapter eventListAdapter = new EventAdapter(fragment.getContext(), items, 4);
                        fragment.binding.eventList.setAdapter(eventListAdapter);
                        return;
                    }
                    fragment.showEmptyState();
                    return;
                }
                fragment.showEmptyState();
                return;
            }
            fragment.showEmptyState();
        } catch (JSONException e) {
            fragment.showEmptyState();
        }
    }
}
