/*
 * Handles the Volley reply for the event list in MainActivity2. When the reply has success true,
 * activity.eventList is replaced with one PromoModel per entry of data, holding its title and img.
 * A new MultiTypeAdapter of type 1 is then set on the activity's recyclerView. A network error, a
 * false success flag, an empty list or a JSON parse failure each end in a short toast instead.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.VolleyError;

import app.adapters.MultiTypeAdapter;

import id.obtalor.android.app.ui.MainActivity2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import promo.PromoModel;

public final class EventListListener implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {

    public final MainActivity2 activity;

    public EventListListener(MainActivity2 activity) {

        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity, "Jaringan Bermasalah", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            if (obj.getBoolean("success")) {
                JSONArray activityArray = obj.getJSONArray("data");

                // now looping through all the elements of the json array
                activity.eventList.clear();
                for (int i = 0; i < activityArray.length(); i++) {
                    // getting the json object of the particular index inside the array
                    JSONObject activityObject = activityArray.getJSONObject(i);
                    PromoModel promoModel = new PromoModel();
                    String event_id = activityObject.getString("id_event");
                    promoModel.itemDestinationName = activityObject.getString("title");
                    promoModel.itemDestinationImage = activityObject.getString("img");

                    // adding the item to the event list
                    activity.eventList.add(promoModel);
                }

                // creating adapter object and setting it to recyclerview
                if (activity.eventList.size() > 0) {
                    // A fresh adapter is created on each reply over the same list instance.
                    MultiTypeAdapter adapter = new MultiTypeAdapter(activity, activity.eventList, 1);
                    activity.recyclerView.setAdapter(adapter);

                } else {
                    Toast.makeText(activity, "Data tidak ditemukan!!", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(activity, "Data tidak ditemukan!!", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(activity, "Data tidak ditemukan!!", Toast.LENGTH_SHORT).show();
        }
    }
}
