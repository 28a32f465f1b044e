/*
 * Handles the search reply for SearchEvent. On success it turns each result row into a
 * ModelPopulerEvent, inserts a header item wherever type_title changes from the previous row, and
 * hands the mixed list to a MultiTypeAdapter. On failure it shows the no-connection panel. Results
 * are appended to event.eventList as it stands.
 */
package app.event.request;

import android.view.View;

import app.adapter.PopularEventItem;

import app.adapters.MultiTypeAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.ui.event.SearchEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchEventResponseListener implements Response.Listener,Response.ErrorListener{
    public final SearchEvent event;

    public SearchEventResponseListener(SearchEvent event){
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        // A failed request hides the results and the empty panel and shows the error layout with
        // the no-internet texts and image.
        event.binding.loading.setVisibility(View.GONE);
        event.binding.layoutResult.setVisibility(View.GONE);
        event.binding.layoutError.setVisibility(View.VISIBLE);
        event.binding.layoutEmpty.setVisibility(View.GONE);
        event.binding.imgEmpty.setVisibility(View.GONE);
        event.binding.btnEmptyAction.setVisibility(View.GONE);
        event.binding.imgNoConnection.setVisibility(View.VISIBLE);
        event.binding.tvErrorTitle.setText(R.string.no_internet_connection);
        event.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public void onResponse(Object object){
        String response = (String)object;
        // x indexes the data array, and before_type_event below remembers the previous row's
        // type_title so headers appear only at changes.
        int x = 0;

        event.binding.loading.setVisibility(View.GONE);

        try {
            JSONObject jobj = new JSONObject(response);
            String before_type_event = "";
            Boolean success = jobj.getBoolean("success");

            // A false success and a missing data key both show the empty state and leave eventList
            // and the adapter as they were.
            if (!success) {
                event.showEmpty();
                return;
            }

            if (!jobj.has("data")) {
                event.showEmpty();
                return;
            }

            JSONArray jsonArray = jobj.getJSONArray("data");

            // Rows are walked in server order and grouping relies on that order, so rows of one
            // type separated by another type get a second header.
            while (true) {
                if (x >= jsonArray.length()) break;
                JSONObject jsonObject = jsonArray.getJSONObject(x);

                String id_event = jsonObject.getString("id_event");
                String title = jsonObject.getString("title");
                String type_event = jsonObject.getString("type_event");
                String date_event = jsonObject.getString("date_event");
                String time_start = jsonObject.getString("time_start");
                String time_end = jsonObject.getString("time_end");
                String currency = jsonObject.getString("currency");
                String price = jsonObject.getString("price");
                String id_merchant = jsonObject.getString("id_merchant");
                String merchant_name = jsonObject.getString("merchant_name");
                String merchant_img = jsonObject.getString("merchant_img");
                String img = jsonObject.getString("img");
                String type_title = jsonObject.getString("type_title");

                ModelPopulerEvent md = new ModelPopulerEvent();
                md.setId_event(id_event);
                md.setTitle(title);
                md.setType_event(type_event);
                md.setDate_event(date_event);
                md.setTime_start(time_start);
                md.setTime_end(time_end);
                md.setCurrency(currency);
                md.setPrice(price);
                md.setType_title(type_title);
                md.setId_merchant(id_merchant);
                md.setMerchant_name(merchant_name);
                md.setMerchant_img(merchant_img);
                md.setImg(img);
                type_title = md.getType_title();

                // section header inserted whenever the type changes
                ModelPopulerEvent modelPopulerEvent = new PopularEventItem();

                // Rows typed event, event, eo, event give header, item, item, header, item,
                // header, item; a header goes before the first row (unless its type_title is
                // empty) and at each change.
                if (!before_type_event.equals(type_title)) {
                    // Only event, eo and kreenplus get a display title; any other new type still
                    // adds a header item, with no title set here.
                    if (type_title.equals("event")) {
                        modelPopulerEvent.setType_title("Event");
                    } else if (type_title.equals("eo")) {
                        modelPopulerEvent.setType_title("Event Organizer");
                    } else if (type_title.equals("kreenplus")) {
                        modelPopulerEvent.setType_title("ObtalorPlus");
                    }
                    event.eventList.add(modelPopulerEvent);
                }
                event.eventList.add(md);
                x++;
                before_type_event = type_title;
            }

            // The size counts headers too, and because items are appended, earlier contents make
            // this branch run even when the search returned no rows.
            if (event.eventList.size() > 0) {
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(event.getApplicationContext(),
                        event.eventList, 2);
                event.binding.recyclerView.setAdapter(multiTypeAdapter);
                // A search after one that found nothing takes the list back from the no-data panel.
                event.binding.layoutError.setVisibility(View.GONE);
                event.binding.layoutResult.setVisibility(View.VISIBLE);
            } else {
                // Reached only when data was an empty array and eventList was already empty.
                event.showEmpty();
            }

        } catch (JSONException e) {
            // A missing key in any row stops the loop; rows already appended stay in eventList,
            // but no adapter is set for them.
            event.showEmpty();
        }
    }
}
