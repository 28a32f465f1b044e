/*
 * Handles the Volley result of a car-rental list request for a CarRentalAdapter screen, driving
 * its paging and its list, loading and empty views. A successful response is parsed as JSON; its
 * data entries become ModelVendorCarRental objects appended to selectedItems, a new
 * MultiTypeAdapter over the whole accumulated list replaces the RecyclerView's adapter, and page
 * advances. Page 1 is handled specially in both paths: a response clears earlier items and shows
 * the list, while an error swaps in the no-connection empty state. Unsuccessful or unparsable
 * responses fall back to showEmpty.
 */
package app.adapter;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelVendorCarRental;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RentalResponseListener implements Response.Listener, Response.ErrorListener {
    public final CarRentalAdapter screen;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        CarRentalAdapter carRentalAdapter = this.screen;
        // Errors on later pages change nothing, so the rows already shown stay visible.
        if (carRentalAdapter.page == 1) {
            carRentalAdapter.listLayout.setVisibility(View.GONE);
            carRentalAdapter.emptyLayout.setVisibility(View.VISIBLE);
            carRentalAdapter.loadingLayout.setVisibility(View.GONE);
            carRentalAdapter.emptyImage.setVisibility(View.GONE);
            carRentalAdapter.errorImage.setVisibility(View.VISIBLE);
            carRentalAdapter.emptyTitle.setText(R.string.no_internet_connection);
            carRentalAdapter.emptyMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        ModelVendorCarRental modelVendorCarRental;
        String str = (String) response;
        CarRentalAdapter carRentalAdapter = this.screen;
        // Clearing on page 1 keeps a reload from stacking new rows on top of old ones; later pages
        // append instead.
        if (carRentalAdapter.page == 1) {
            carRentalAdapter.loadingLayout.setVisibility(View.GONE);
            carRentalAdapter.listLayout.setVisibility(View.VISIBLE);
            carRentalAdapter.emptyLayout.setVisibility(View.GONE);
            carRentalAdapter.selectedItems.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            boolean success = jsonObject.getBoolean("success");
            Integer.parseInt(jsonObject.getString("page"));
            // The server's pages value lands in emptyFooter; a non-numeric value throws
            // NumberFormatException and the catch shows the empty state.
            carRentalAdapter.emptyFooter = Integer.parseInt(jsonObject.getString("pages"));
            if (success) {
                if (jsonObject.has("data")) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    // Each entry needs all seven string keys; a missing one throws JSONException,
                    // which sends the whole response to showEmpty even though earlier entries from
                    // this loop are already in selectedItems.
                    for (int index = 0; index < data.length(); index++) {
                        JSONObject item = data.getJSONObject(index);
                        ArrayList arrayList = carRentalAdapter.selectedItems;
                        modelVendorCarRental = new ModelVendorCarRental();
                        modelVendorCarRental.setId(item.getString("id"));
                        modelVendorCarRental.setId_vendor(item.getString("id_vendor"));
                        modelVendorCarRental.setTitle(item.getString("title"));
                        modelVendorCarRental.setPrice(item.getString("price"));
                        modelVendorCarRental.setDiscount(item.getString("discount"));
                        modelVendorCarRental.setSaved(item.getString("saved"));
                        modelVendorCarRental.setImg(item.getString("img"));
                        arrayList.add(modelVendorCarRental);
                    }
                    // The check is on the accumulated list, not this response: on page 2 with 10
                    // earlier items and an empty data array, size is 10, the adapter is rebuilt
                    // and page becomes 3.
                    if (carRentalAdapter.selectedItems.size() > 0) {
                        carRentalAdapter.recyclerView.setAdapter(new MultiTypeAdapter(carRentalAdapter.context, carRentalAdapter.selectedItems, 3));
                        carRentalAdapter.page++;
                    } else {
                        carRentalAdapter.showEmpty();
                    }
                } else {
                    carRentalAdapter.showEmpty();
                }
            } else {
                carRentalAdapter.showEmpty();
            }
        } catch (JSONException | NumberFormatException unused) {
            carRentalAdapter.showEmpty();
        }
    }

    public RentalResponseListener(CarRentalAdapter carRentalAdapter) {
        this.screen = carRentalAdapter;
    }
}
