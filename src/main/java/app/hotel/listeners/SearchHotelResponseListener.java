/*
 * Handles the result of a hotel destination search for SearchHotel, acting as both the Volley
 * success listener and the error listener. An error hides the progress, content, filter, search
 * and no-result views and shows the error layout with no-internet texts. A response hides progress
 * and parses the JSON. If success is false, the data key is missing or parsing fails, the empty
 * state is shown. Otherwise each entry becomes a ModelDestinationHotel appended to the activity's
 * destinationList. That list then backs a new MultiItemAdapter3 on the hotel recycler, or the
 * empty state is shown if it holds nothing.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import app.adapter.MultiItemAdapter3;
import id.obtalor.android.app.model.ModelDestinationHotel;
import id.obtalor.android.app.ui.accommodation.SearchHotel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchHotelResponseListener implements Response.Listener, Response.ErrorListener {
    public final SearchHotel searchHotel;

    public SearchHotelResponseListener(SearchHotel activity) {
        this.searchHotel = activity;
    }

    public void onErrorResponse(VolleyError error) {
        searchHotel.binding.progressBar.setVisibility(View.GONE);
        searchHotel.binding.contentLayout.setVisibility(View.GONE);
        ((LinearLayout) searchHotel.binding.errorLayout).setVisibility(View.VISIBLE);
        searchHotel.binding.noResultLayout.setVisibility(View.GONE);
        searchHotel.binding.filterLayout.setVisibility(View.GONE);
        searchHotel.binding.searchLayout.setVisibility(View.GONE);
        searchHotel.binding.errorImage.setVisibility(View.VISIBLE);
        searchHotel.binding.errorTitle.setText(R.string.no_internet_connection);
        searchHotel.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    public void onResponse(Object response) {
        String body = (String) response;
        // Progress is hidden first, so every later path, including a JSON failure, leaves it gone.
        searchHotel.binding.progressBar.setVisibility(View.GONE);

        try {
            JSONObject json = new JSONObject(body);

            // A false success flag and a missing data key both end in showEmptyState before the
            // list is touched.
            if (!json.getBoolean("success")) {
                searchHotel.showEmptyState();
                return;
            }

            if (!json.has("data")) {
                searchHotel.showEmptyState();
                return;
            }

            JSONArray dataArray = json.getJSONArray("data");
            // destinationList belongs to the activity and is appended to, not cleared. A second
            // response adds to the entries of the first, and the size test below counts both.
            ArrayList<ModelDestinationHotel> dataList = searchHotel.destinationList;

            // Each field is read with getString, so an entry missing any of the five keys throws
            // JSONException. That ends the loop and shows the empty state, while the entries added
            // before it stay in destinationList.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject objData = dataArray.getJSONObject(i);
                ModelDestinationHotel dataModel = new ModelDestinationHotel();
                dataModel.setId(objData.getString("id"));
                dataModel.setTitle(objData.getString("destination"));
                dataModel.setDescription(objData.getString("description"));
                dataModel.setTotal_property(objData.getString("total_property"));
                dataModel.setType(objData.getString("type"));
                dataList.add(dataModel);
            }

            if (dataList.size() > 0) {
                // The adapter is built over the shared list with the remaining five arguments
                // null. Each successful response replaces any earlier adapter on the recycler.
                MultiItemAdapter3 dataAdapter = new MultiItemAdapter3(searchHotel.getApplicationContext(), dataList, null, null, null, null, null);
                searchHotel.binding.hotelRecycler.setAdapter(dataAdapter);
            } else {
                searchHotel.showEmptyState();
            }

        } catch (JSONException e) {
            searchHotel.showEmptyState();
        }
    }
}
