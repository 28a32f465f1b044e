/*
 * Turns Volley destination replies into list adapters for the car-rental screen, with mode
 * choosing which list and views are touched. Mode 0 parses a JSON reply with a success flag and a
 * data array into pendingItems and shows them in secondaryList inside historyLayout. Any other
 * mode fills historyItems into destinationHistoryList and falls back to the activity's empty
 * state. On a network error, mode 1 only hides historyLayout, while other modes show a no-internet
 * message. Every view and list used is a field of the activity, so they must be bound before a
 * reply arrives, as the destination search dialog does before queuing its request.
 */
package app.carrental;

import app.adapter.CarRentalDestinationAdapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDestinationCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CarRentalDestinationListener implements Response.Listener, Response.ErrorListener {
	 /**
	  * 0 picks the recommended-list branch of onResponse; 1 picks the hide-only branch of
	  * onErrorResponse; every other value takes the default branches.
	  */
	 public final int mode;
   public final MainCarRental activity;
   
   @Override
   public final void onResponse(final Object o) {
      switch (this.mode) {
      	case 0 : {
      		  // StringRequest delivers the body as a String, so the cast on the raw Object holds.
      		  final String s = (String)o;
            final MainCarRental activity = this.activity;
            try {
                final JSONObject jsonObject = new JSONObject(s);
                // A missing success key throws JSONException, which lands in the catch and hides
                // the section just like a false flag.
                if (!jsonObject.getBoolean("success")) {
                   activity.historyLayout.setVisibility(View.GONE);
                   return;
                }
                if (jsonObject.has("data")) {
                    int i = 0;
                    final JSONArray jsonArray = jsonObject.getJSONArray("data");
                    while (i < jsonArray.length()) {
                        final JSONObject item = jsonArray.getJSONObject(i);
                        final ModelDestinationCarRental carRental = new ModelDestinationCarRental();
                        // Every item needs all six keys; a missing one throws, ends the loop and
                        // hides historyLayout, though items added before it stay in pendingItems.
                        carRental.setId(item.getString("id"));
                        carRental.setTitle(item.getString("destination"));
                        carRental.setDescription(item.getString("description"));
                        carRental.setTotal_property(item.getString("total_property"));
                        carRental.setType(item.getString("type"));
                        carRental.setSlug(item.getString("slug"));
                        // Items are appended, not replaced, so the caller clears pendingItems
                        // before each request.
                        activity.pendingItems.add(carRental);
                        ++i;
                    }
                    // Example: an empty data array adds nothing, so with a cleared list the size
                    // is 0 and the section stays hidden.
                    if (activity.pendingItems.size() > 0) {
                        final CarRentalDestinationAdapter adapter = new CarRentalDestinationAdapter(activity.getApplicationContext(), activity.pendingItems, activity.binding.destinationText, activity.presenter);
                        activity.secondaryList.setAdapter(adapter);
                        activity.historyLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        activity.historyLayout.setVisibility(View.GONE);
                    }
                }
                else {
                    activity.historyLayout.setVisibility(View.GONE);
                }
            }
            catch (JSONException ex) {
               activity.historyLayout.setVisibility(View.GONE);
            }
            return;
		   }
		   
		   // Covers every mode but 0, mode 1 included.
		   default : {
			   final String s = (String)o;
            final MainCarRental activity = this.activity;
            try {
                final JSONObject jsonObject = new JSONObject(s);
                if (!jsonObject.getBoolean("success")) {
                    activity.showEmptyState();
                    return;
                }
                if (jsonObject.has("data")) {
                    int i = 0;
                    final JSONArray jsonArray = jsonObject.getJSONArray("data");
                    while (i < jsonArray.length()) {
                        final JSONObject item = jsonArray.getJSONObject(i);
                        final ModelDestinationCarRental carRental = new ModelDestinationCarRental();
                        carRental.setId(item.getString("id"));
                        carRental.setSlug(item.getString("slug"));
                        carRental.setTitle(item.getString("destination"));
                        carRental.setDescription(item.getString("description"));
                        carRental.setTotal_property(item.getString("total_property"));
                        carRental.setType(item.getString("type"));
                        // Appended to historyItems, which nothing here clears.
                        activity.historyItems.add(carRental);
                        ++i;
                    }
                    if (activity.historyItems.size() > 0) {
                        final CarRentalDestinationAdapter adapter = new CarRentalDestinationAdapter(activity.getApplicationContext(), activity.historyItems, activity.binding.destinationText, activity.presenter);
                        activity.destinationHistoryList.setAdapter(adapter);
                    }
                    else {
                        activity.showEmptyState();
                    }
                }
                else {
                    activity.showEmptyState();
                }
            }
            catch (JSONException ex) {
                activity.showEmptyState();
            }
		   }
      }
   }
   
   @Override
   public final void onErrorResponse(final VolleyError volleyError) {
      switch (this.mode) {
      	// Errors for the recommended list only hide that section, leaving the rest of the dialog
      	// unchanged.
      	case 1 : {
      		 this.activity.historyLayout.setVisibility(View.GONE);
      		 return;
      	}
      	
      	// Other modes switch the dialog to its empty layout. They hide the content, the loading
      	// layout, the empty image and the reload button, and show the lost-connection image with a
      	// no-internet title and message.
      	default : {
      		final MainCarRental activity = this.activity;
            activity.contentLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.driverOptionLayout.setVisibility(View.GONE);
            activity.emptyImage.setVisibility(View.GONE);
            activity.actionButton.setVisibility(View.GONE);
            activity.optionImage.setVisibility(View.VISIBLE);
            activity.emptyTitle.setText(R.string.no_internet_connection);
            activity.emptyMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
      	}
      }
      
   }
   
   public CarRentalDestinationListener(final MainCarRental activity, final int mode) {
      this.mode = mode;
      this.activity = activity;
   }
}
