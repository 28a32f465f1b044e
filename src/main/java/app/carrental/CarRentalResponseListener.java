/*
 * Handles network replies and list scrolling for the car-rental screen, with the kind number
 * selecting which request a response belongs to. Response kind 3 fills the paged car list and
 * records the page total; the scroll handler compares that total with currentPage to decide
 * whether to fetch more. Kinds 1 and 5 rebuild the brand and vendor option lists, kind 7 fills the
 * destination dialog's recommended list, and the default kind fills its search results. Errors
 * show the screen's no-internet state, hide the recommended block (kind 8), or switch the dialog
 * to its lost-connection message.
 */
package app.carrental;

import android.view.View;

import app.adapter.CarRentalAdapter;
import app.adapter.CarRentalDestinationAdapter;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelDestinationCarRental;
import id.obtalor.android.app.model.ModelFindCarRental;
import id.obtalor.android.app.ui.carrental.FindCarRental;

import java.util.ArrayList;

import androidx.core.widget.NestedScrollView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CarRentalResponseListener implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    /**
     * Selects the branch in onResponse and onErrorResponse; onScrollChange does not read it.
     */
    public final int kind;
    public final FindCarRental screen;

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int marker = FindCarRental.DEFAULT_SORT_INDEX;
        FindCarRental screen = this.screen;

        // bottom is the content height minus the viewport height: 3000 - 1200 = 1800. scrollY
        // equals that only when the view is scrolled all the way down.
        int bottom = scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight();

        // Load the next page once the list is scrolled to the bottom
        if (scrollY == bottom) {

            // unusedCounter holds the page total from response kind 3, and currentPage is the next
            // page to request. With 3 pages, loading page 3 makes currentPage 4, so the
            // end-of-list marker shows instead of a fetch.
            if (screen.currentPage <= screen.unusedCounter) {

                screen.fetchCars(screen.destinationType, screen.destination, screen.sortSlug, screen.transmissionFilter, screen.seatsFilter, screen.vendorFilter, screen.brandFilter);
            } else {
                screen.binding.endOfListView.setVisibility(View.VISIBLE);
                screen.binding.loadMoreSpinner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 2: {
                int marker = FindCarRental.DEFAULT_SORT_INDEX;
                // Kinds 2, 4 and 6 share the screen-wide no-internet handling.
                screen.showNoInternet();
                return;
            }
            case 4: {
                int marker = FindCarRental.DEFAULT_SORT_INDEX;
                screen.showNoInternet();
                return;
            }
            case 6: {
                int marker = FindCarRental.DEFAULT_SORT_INDEX;
                screen.showNoInternet();
                return;
            }
            case 8: {
                // Kind 8 pairs with the destination request made by click kind 7. A failure only
                // hides the recommended block and leaves the search field usable.
                screen.loadLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                // Switches the destination dialog from results to its message panel with the
                // lost-connection image. The retry button is hidden in this state.
                screen.contentLayout.setVisibility(View.GONE);
                screen.emptyStateLayout.setVisibility(View.VISIBLE);
                screen.errorLayout.setVisibility(View.GONE);
                screen.emptyStateImage.setVisibility(View.GONE);
                screen.retryButton.setVisibility(View.GONE);
                screen.errorImage.setVisibility(View.VISIBLE);
                screen.emptyStateTitle.setText(R.string.no_internet_connection);
                screen.emptyStateMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
            }
        }
    }

    public CarRentalResponseListener(FindCarRental screen, int kind) {
        // Click kind 7 creates kinds 7 and 8 for one destination request, one for the reply and
        // one for the error.
        this.kind = kind;

        this.screen = screen;

    }

    @Override
    public final void onResponse(Object response) {
        // Volley passes the body as Object, and every branch casts it to String, so the request
        // that feeds this listener must deliver strings.
        switch (this.kind) {
            case 1: {
                String marker2 = (String) response;
                int marker = FindCarRental.DEFAULT_SORT_INDEX;

                JSONArray dataArray;
                try {
                    // Unparseable JSON, success false and a missing data key all return before the
                    // list is touched, so the previous brand options remain.
                    JSONObject jsonObject = new JSONObject(marker2);

                    if (!jsonObject.getBoolean("success")) {
                        return;
                    }

                    if (!jsonObject.has("data")) {
                        return;
                    }

                    dataArray = jsonObject.getJSONArray("data");
                } catch (JSONException e) {
                    return;
                }

                try {
                    // The list is cleared only once a usable array is in hand. If an item lacks a
                    // field, the catch ends the loop and the list keeps the items parsed before
                    // it.
                    screen.brandOptions.clear();

                    for (int index = 0; index < dataArray.length(); index++) {
                        JSONObject item = dataArray.getJSONObject(index);

                        ModelCategory category = new ModelCategory();
                        category.setId(item.getString("id"));
                        // The item's type field becomes the category name; subtitle and image are
                        // left empty.
                        category.setName(item.getString("type"));
                        category.setSlug(item.getString("slug"));
                        category.setSubtitle("");
                        category.setImg("");

                        screen.brandOptions.add(category);
                    }
                } catch (JSONException e) {
                }
                return;
            }
            case 3: {
                String marker2 = (String) response;

                int page = screen.currentPage;
                ArrayList<ModelFindCarRental> list = screen.carRentals;
                // Page 1 is a fresh search: the first-load view gives way to the content, sort and
                // filter bars, and earlier results are dropped. Later pages only hide the
                // load-more spinner, and INVISIBLE keeps its space.
                if (page == 1) {
                    screen.binding.initialLoadingView.setVisibility(View.GONE);
                    screen.binding.contentLayout.setVisibility(View.VISIBLE);
                    screen.binding.sortLayout.setVisibility(View.VISIBLE);
                    screen.binding.filterLayout.setVisibility(View.VISIBLE);
                    list.clear();
                } else {
                    screen.binding.loadMoreSpinner.setVisibility(View.INVISIBLE);
                }

                try {
                    JSONObject jsonObject = new JSONObject(marker2);

                    boolean success = jsonObject.getBoolean("success");
                    // The "page" value is parsed but not kept. A non-numeric value throws
                    // NumberFormatException, which the catch below takes like a JSONException.
                    Integer.parseInt(jsonObject.getString("page"));
                    // The page total is stored before success is checked, so the scroll handler's
                    // limit updates even on a reply with success false. A missing "page" key
                    // throws before this line, which leaves the total unchanged.
                    screen.unusedCounter = Integer.parseInt(jsonObject.getString("pages"));

                    if (success) {
                        if (jsonObject.has("data")) {
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            for (int index = 0; index < dataArray.length(); index++) {
                                JSONObject item = dataArray.getJSONObject(index);

                                ModelFindCarRental model = new ModelFindCarRental();
                                model.setId(item.getString("id"));
                                model.setTitle(item.getString("title"));
                                model.setPassenger(item.getString("passenger"));
                                model.setBaggage(item.getString("baggage"));
                                model.setTransmission(item.getString("transmission"));
                                model.setPrice(item.getString("price"));
                                model.setDiscount(item.getString("discount"));
                                model.setSaved(item.getString("saved"));
                                model.setImg(item.getString("img"));

                                list.add(model);
                            }

                            // list holds every page loaded so far, so from page 2 on this check
                            // passes even when the new page added nothing. A new adapter over the
                            // whole list is set, and currentPage moves on to the next page.
                            if (list.size() > 0) {
                                CarRentalAdapter adapter = new CarRentalAdapter(screen, list);
                                RecyclerView recyclerView = screen.binding.carRentalsList;
                                recyclerView.setAdapter(adapter);
                                screen.currentPage++;
                            } else {
                                // Reached when no items have been collected. updateLoadingState
                                // also serves success false, missing data and parse errors.
                                screen.updateLoadingState();
                            }
                            return;
                        } else {
                            screen.updateLoadingState();
                            return;
                        }
                    }
                    screen.updateLoadingState();
                    return;
                } catch (JSONException | NumberFormatException e) {
                    screen.updateLoadingState();
                    return;
                }
            }
            case 5: {
                String marker2 = (String) response;
                int marker = FindCarRental.DEFAULT_SORT_INDEX;

                JSONArray dataArray;
                try {
                    JSONObject jsonObject = new JSONObject(marker2);

                    if (!jsonObject.getBoolean("success")) {
                        return;
                    }

                    if (!jsonObject.has("data")) {
                        return;
                    }

                    dataArray = jsonObject.getJSONArray("data");
                } catch (JSONException e) {
                    return;
                }

                try {
                    // Same parsing and failure handling as kind 1, but into vendorOptions.
                    screen.vendorOptions.clear();

                    for (int index = 0; index < dataArray.length(); index++) {
                        JSONObject item = dataArray.getJSONObject(index);

                        ModelCategory category = new ModelCategory();
                        category.setId(item.getString("id"));
                        category.setName(item.getString("type"));
                        category.setSlug(item.getString("slug"));
                        category.setSubtitle("");
                        category.setImg("");

                        screen.vendorOptions.add(category);
                    }
                } catch (JSONException e) {
                }
                return;
            }
            case 7: {
                String marker2 = (String) response;
                int marker = FindCarRental.DEFAULT_SORT_INDEX;

                JSONArray dataArray;
                try {
                    JSONObject jsonObject = new JSONObject(marker2);

                    if (!jsonObject.getBoolean("success")) {
                        // Every failure path in this branch hides the recommended block.
                        screen.loadLayout.setVisibility(View.GONE);
                        return;
                    }

                    if (!jsonObject.has("data")) {
                        screen.loadLayout.setVisibility(View.GONE);
                        return;
                    }

                    dataArray = jsonObject.getJSONArray("data");
                } catch (JSONException e) {

                    screen.loadLayout.setVisibility(View.GONE);
                    return;
                }

                try {
                    for (int index = 0; index < dataArray.length(); index++) {
                        JSONObject item = dataArray.getJSONObject(index);

                        ModelDestinationCarRental model = new ModelDestinationCarRental();
                        model.setId(item.getString("id"));
                        model.setTitle(item.getString("destination"));
                        model.setDescription(item.getString("description"));
                        model.setTotal_property(item.getString("total_property"));
                        model.setType(item.getString("type"));
                        model.setSlug(item.getString("slug"));

                        // Items are appended without clearing; click kind 7 empties this list just
                        // before it sends the request.
                        screen.carRentalsSelected.add(model);
                    }

                    if (screen.carRentalsSelected.size() > 0) {
                        ArrayList<ModelDestinationCarRental> list = screen.carRentalsSelected;

                        // The adapter gets the search sheet's destination label and the current
                        // filterDialog. That is the destination dialog if no other dialog replaced
                        // the field before the reply arrived.
                        CarRentalDestinationAdapter adapter = new CarRentalDestinationAdapter(screen.getApplicationContext(), list, screen.unusedLabel, screen.filterDialog);
                        screen.sortRecycler.setAdapter(adapter);

                        // The block is revealed only when at least one destination was parsed.
                        screen.loadLayout.setVisibility(View.VISIBLE);
                        return;
                    }

                    screen.loadLayout.setVisibility(View.GONE);
                    return;
                } catch (JSONException e) {

                    screen.loadLayout.setVisibility(View.GONE);
                    return;
                }
            }
            default: {
                String marker2 = (String) response;
                int marker = FindCarRental.DEFAULT_SORT_INDEX;

                JSONArray dataArray;
                try {
                    JSONObject jsonObject = new JSONObject(marker2);

                    if (!jsonObject.getBoolean("success")) {
                        screen.showEmptyState();
                        return;
                    }

                    if (!jsonObject.has("data")) {
                        screen.showEmptyState();
                        return;
                    }

                    dataArray = jsonObject.getJSONArray("data");
                } catch (JSONException e) {

                    screen.showEmptyState();
                    return;
                }

                try {
                    for (int index = 0; index < dataArray.length(); index++) {
                        JSONObject item = dataArray.getJSONObject(index);

                        ModelDestinationCarRental model = new ModelDestinationCarRental();
                        model.setId(item.getString("id"));
                        model.setSlug(item.getString("slug"));
                        model.setTitle(item.getString("destination"));
                        model.setDescription(item.getString("description"));
                        model.setTotal_property(item.getString("total_property"));
                        model.setType(item.getString("type"));

                        // Results are appended to carRentalsBackup; this branch never clears it.
                        screen.carRentalsBackup.add(model);
                    }

                    if (screen.carRentalsBackup.size() > 0) {
                        // Search results go to carRecycler with the same label and dialog that the
                        // recommended list uses.
                        CarRentalDestinationAdapter adapter = new CarRentalDestinationAdapter(screen.getApplicationContext(), screen.carRentalsBackup, screen.unusedLabel, screen.filterDialog);
                        screen.carRecycler.setAdapter(adapter);
                        return;
                    }

                    // An empty array gets the same empty state as a failed reply.
                    screen.showEmptyState();
                    return;
                } catch (JSONException e) {

                    screen.showEmptyState();
                    return;
                }
            }
        }
    }

}
