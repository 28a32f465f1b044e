/*
 * Drives the hotel search screen's reactions to network results and user input, sharing all state
 * through public fields of the FindHotel activity it holds. For Volley responses the type code
 * chooses the branch: 1 and 3 fill selectedBenefits with hotels and bind them to hotelRecycler, 5
 * turns accommodation types into chips and installs a type 8 handler as the chip listener, 6 fills
 * categoryList, 9 fills pendingDetails for categoryRecycler, and any other code fills
 * pendingHotels for roomRecycler. Checking a chip and scrolling to the bottom both call loadHotels
 * with the activity's current search fields, and both ignore the type. Paging rests on page, which
 * each successful hotel bind advances, and lastSelectedIndex, the page count taken from a type 3
 * response.
 */
package app.hotel.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.adapter.HotelResultAdapter;
import app.adapter.MultiItemAdapter3;
import com.google.android.material.chip.ChipGroup;
import androidx.core.widget.NestedScrollView;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelDestinationHotel;
import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FindHotelResponseHandler implements ChipGroup.OnCheckedChangeListener, Response.Listener, Response.ErrorListener, NestedScrollView.OnScrollChangeListener {
    // Selects which FindHotel request or event this instance handles
    public final int type;
    public final FindHotel activity;

    public FindHotelResponseHandler(FindHotel activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Receives the id of the checked chip; chips built by a type 5 response carry their index in
     * selectedFacilities as their id, so get(i) finds the matching accommodation type. With -1,
     * meaning no chip is checked, nothing is reloaded and accommodationTypeText keeps its last
     * slug.
     */
    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int i) {
        FindHotel findHotel = activity;
        if (i != -1) {
            findHotel.accommodationTypeText = ((ModelChipGroup) findHotel.selectedFacilities.get(i)).getSlug();
            // Resetting page to 1 restarts the list: a type 3 response seen with page 1 clears
            // selectedBenefits before appending, instead of adding to the previous filter's
            // results.
            findHotel.page = 1;
            findHotel.loadHotels(findHotel.roomQuantity, findHotel.adultCount, findHotel.childCount, findHotel.destinationType, findHotel.checkInDate, findHotel.checkOutDate, findHotel.destination, findHotel.latitude, findHotel.longitude, findHotel.accommodationTypeText, findHotel.sortSlug);
        } else {
            int i2 = FindHotel.DEFAULT_VALUE;
            findHotel.getClass();
        }
    }

    /**
     * Acts only when scrollY, here named i, equals the content height minus the viewport height,
     * the bottom edge; for content 3000 px tall in a 1000 px view that is exactly 2000. Every
     * other position is ignored.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        int i2 = FindHotel.DEFAULT_VALUE;
        FindHotel findHotel = activity;
        findHotel.getClass();
        if (i == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // lastSelectedIndex holds the page count from the last type 3 response. With 3 pages,
            // page values 1 to 3 load more; once three binds have raised page to 4, the
            // end-of-list text replaces the load-more spinner.
            if (findHotel.page <= findHotel.lastSelectedIndex) {
                findHotel.loadHotels(findHotel.roomQuantity, findHotel.adultCount, findHotel.childCount, findHotel.destinationType, findHotel.checkInDate, findHotel.checkOutDate, findHotel.destination, findHotel.latitude, findHotel.longitude, findHotel.accommodationTypeText, findHotel.sortSlug);
                return;
            }
            findHotel.binding.endOfListText.setVisibility(View.VISIBLE);
            findHotel.binding.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Type 10 only hides contentLayout, types 2, 4 and 7 defer to showNoInternet, and any
        // other type shows the no-internet message inside the empty-state layout.
        switch (type) {
            case 10:
                this.activity.contentLayout.setVisibility(View.GONE);
                return;
            case 2:
                int i = FindHotel.DEFAULT_VALUE;
                this.activity.showNoInternet();
                return;
            case 4:
                int i2 = FindHotel.DEFAULT_VALUE;
                this.activity.showNoInternet();
                return;
            case 7:
                this.activity.showNoInternet();
                return;
            default:
                FindHotel findHotel = this.activity;
                // Hides the retry button and swaps the empty image for the error image, so the
                // empty-state layout reads as a connection error.
                findHotel.progressLayout.setVisibility(View.GONE);
                findHotel.emptyStateLayout.setVisibility(View.VISIBLE);
                findHotel.errorStateLayout.setVisibility(View.GONE);
                findHotel.emptyImage.setVisibility(View.GONE);
                findHotel.retryButton.setVisibility(View.GONE);
                findHotel.errorImage.setVisibility(View.VISIBLE);
                findHotel.emptyTitle.setText(R.string.no_internet_connection);
                findHotel.emptyMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        }

    }

    @Override
    public final void onResponse(Object response) {
        // Every branch casts the response to String, so the request behind a handler must deliver
        // a String or the cast throws ClassCastException.
        switch (type) {
            case 1: {
                FindHotel findHotel = activity;
                String response2 = (String) response;
                // The content, filter and header views are shown before parsing, so they stay
                // visible even when the result ends in the empty state.
                findHotel.binding.loadingView.setVisibility(View.GONE);
                findHotel.binding.contentView.setVisibility(View.VISIBLE);
                findHotel.binding.filterView.setVisibility(View.VISIBLE);
                findHotel.binding.headerView.setVisibility(View.VISIBLE);
                JSONArray data;
                try {
                    JSONObject jObj = new JSONObject(response2);
                    // getBoolean throws JSONException when success is missing or not a boolean;
                    // the catch below turns that into the empty state, just like a false value or
                    // a missing data key.
                    if (!jObj.getBoolean("success")) {
                        findHotel.showEmptyState();
                        return;
                    }
                    if (!jObj.has("data")) {
                        findHotel.showEmptyState();
                        return;
                    }
                    data = jObj.getJSONArray("data");
                } catch (JSONException e) {
                    findHotel.showEmptyState();
                    return;
                }

                try {
                    // The list is rebuilt from scratch; any missing field makes getString throw,
                    // leaving the entries added so far in selectedBenefits but binding no adapter
                    // and showing the empty state.
                    findHotel.selectedBenefits.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject baseJsonObj = data.getJSONObject(i);
                        ModelHotel obj = new ModelHotel();
                        obj.setId(baseJsonObj.getString("id"));
                        obj.setHotel_name(baseJsonObj.getString("hotel_name"));
                        obj.setRegency(ClassLib.ucWords(baseJsonObj.getString("regency")));
                        obj.setHotel_star(baseJsonObj.getString("hotel_star"));
                        obj.setPrice(baseJsonObj.getString("price"));
                        obj.setDiscount(baseJsonObj.getString("discount"));
                        obj.setSaved(baseJsonObj.getString("saved"));
                        obj.setRating(baseJsonObj.getString("rating"));
                        obj.setTotal_review(baseJsonObj.getString("total_review"));
                        obj.setImg(baseJsonObj.getString("img"));
                        findHotel.selectedBenefits.add(obj);
                    }
                    // A new adapter is bound over the whole list and page moves on by one, which
                    // the bottom-of-scroll check in onScrollChange compares against; an empty data
                    // array shows the empty state and leaves page unchanged.
                    if (findHotel.selectedBenefits.size() > 0) {
                        HotelResultAdapter mAdapter = new HotelResultAdapter(findHotel.getApplicationContext(), findHotel.selectedBenefits, 0);
                        findHotel.binding.hotelRecycler.setAdapter(mAdapter);
                        findHotel.page++;
                    } else {
                        findHotel.showEmptyState();
                    }
                } catch (JSONException e) {
                    findHotel.showEmptyState();
                }
                return;
            }

            case 3: {
                FindHotel findHotel = activity;
                String response4 = (String) response;
                // page 1 marks a fresh search: the main views are revealed and old results
                // cleared. Later pages keep the list and only hide the load-more spinner,
                // INVISIBLE keeping its space in the layout.
                if (findHotel.page == 1) {
                    findHotel.binding.loadingView.setVisibility(View.GONE);
                    findHotel.binding.contentView.setVisibility(View.VISIBLE);
                    findHotel.binding.filterView.setVisibility(View.VISIBLE);
                    findHotel.binding.headerView.setVisibility(View.VISIBLE);
                    findHotel.selectedBenefits.clear();
                } else {
                    findHotel.binding.loadMoreProgress.setVisibility(View.INVISIBLE);
                }
                try {
                    JSONObject jObj2 = new JSONObject(response4);
                    boolean success = jObj2.getBoolean("success");
                    // The current page value is parsed and discarded, yet a non-numeric value
                    // still throws NumberFormatException and ends in the empty state.
                    Integer.parseInt(jObj2.getString("page"));
                    // The page count is stored before success is checked, so even a response with
                    // success false updates the limit used in onScrollChange.
                    findHotel.lastSelectedIndex = Integer.parseInt(jObj2.getString("pages"));
                    if (success) {
                        if (!jObj2.has("data")) {
                            findHotel.showEmptyState();
                            return;
                        }
                        JSONArray data2 = jObj2.getJSONArray("data");
                        // Items append to the list kept from earlier pages: 10 hotels on page 1
                        // plus 10 on page 2 gives 20, all rebound through a new adapter.
                        for (int i2 = 0; i2 < data2.length(); i2++) {
                            JSONObject baseJsonObj2 = data2.getJSONObject(i2);
                            ModelHotel obj2 = new ModelHotel();
                            obj2.setId(baseJsonObj2.getString("id"));
                            obj2.setHotel_name(baseJsonObj2.getString("hotel_name"));
                            obj2.setRegency(ClassLib.ucWords(baseJsonObj2.getString("regency")));
                            obj2.setHotel_star(baseJsonObj2.getString("hotel_star"));
                            obj2.setPrice(baseJsonObj2.getString("price"));
                            obj2.setDiscount(baseJsonObj2.getString("discount"));
                            obj2.setSaved(baseJsonObj2.getString("saved"));
                            obj2.setRating(baseJsonObj2.getString("rating"));
                            obj2.setTotal_review(baseJsonObj2.getString("total_review"));
                            obj2.setImg(baseJsonObj2.getString("img"));
                            findHotel.selectedBenefits.add(obj2);
                        }
                        // On pages after the first the list already holds earlier items, so an
                        // empty data array still rebinds and advances page; only an empty first
                        // page reaches the empty state below.
                        if (findHotel.selectedBenefits.size() > 0) {
                            HotelResultAdapter adapterImage2 = new HotelResultAdapter(findHotel.getApplicationContext(), findHotel.selectedBenefits, 0);
                            findHotel.binding.hotelRecycler.setAdapter(adapterImage2);
                            findHotel.page++;
                            return;
                        }
                        findHotel.showEmptyState();
                        return;
                    }
                    // success false shows the empty state on any page, not only the first.
                    findHotel.showEmptyState();
                    return;
                } catch (JSONException | NumberFormatException e2) {
                    findHotel.showEmptyState();
                    return;
                }
            }

            case 5: {
                FindHotel findHotel = activity;
                String response5 = (String) response;
                findHotel.getClass();
                JSONArray data3;
                try {
                    JSONObject jObj3 = new JSONObject(response5);
                    // Any failure here, including unparsable JSON, returns silently and leaves the
                    // chip group as it was.
                    if (!jObj3.getBoolean("success") || !jObj3.has("data")) {
                        return;
                    }
                    data3 = jObj3.getJSONArray("data");
                } catch (JSONException e) {
                    return;
                }

                try {
                    findHotel.selectedFacilities.clear();
                    for (int i = 0; i < data3.length(); i++) {
                        JSONObject chipJsonObj = data3.getJSONObject(i);
                        ModelChipGroup group = new ModelChipGroup();
                        // The index doubles as the model id and the chip id, which is how
                        // onCheckedChanged maps a checked chip back to its slug.
                        group.setId(i);
                        group.set_id(chipJsonObj.getString("id"));
                        group.setName(chipJsonObj.getString("type"));
                        group.setSlug(chipJsonObj.getString("slug"));
                        findHotel.selectedFacilities.add(group);
                        Chip chip = new Chip(findHotel, null, R.attr.CustomChipChoiceStyle2);
                        chip.setText(((ModelChipGroup) findHotel.selectedFacilities.get(i)).getName());
                        chip.setId(((ModelChipGroup) findHotel.selectedFacilities.get(i)).getId());
                        // The first chip starts checked; the listener is attached only after the
                        // loop, so this initial check does not call loadHotels.
                        if (i == 0) {
                            chip.setChecked(true);
                        } else {
                            chip.setChecked(false);
                        }
                        findHotel.binding.chipGroup.addView(chip);
                    }
                    // A new handler of type 8 serves as the chip listener; ChipGroup calls only
                    // its onCheckedChanged, which ignores the type.
                    findHotel.binding.chipGroup.setOnCheckedChangeListener(new FindHotelResponseHandler(findHotel, 8));
                } catch (JSONException e) {
                    // Malformed entries leave the chips built so far
                    findHotel.binding.chipGroup.setOnCheckedChangeListener(new FindHotelResponseHandler(findHotel, 8));
                }
                return;
            }

            case 6: {
                FindHotel findHotel = activity;
                String response6 = (String) response;
                findHotel.getClass();
                JSONArray data4;
                try {
                    JSONObject jObj4 = new JSONObject(response6);
                    // Type 6 only fills categoryList and touches no view; a failed or unsuccessful
                    // response returns here and keeps the previous list.
                    if (!jObj4.getBoolean("success") || !jObj4.has("data")) {
                        return;
                    }
                    data4 = jObj4.getJSONArray("data");
                } catch (JSONException e) {
                    return;
                }

                try {
                    // The list is cleared only once the response has parsed with success true and
                    // a data array, so earlier failures never empty it.
                    findHotel.categoryList.clear();
                    for (int i = 0; i < data4.length(); i++) {
                        JSONObject categoryJsonObj = data4.getJSONObject(i);
                        ModelCategory category = new ModelCategory();
                        category.setId(categoryJsonObj.getString("id"));
                        category.setName(categoryJsonObj.getString("type"));
                        category.setSlug(categoryJsonObj.getString("slug"));
                        findHotel.categoryList.add(category);
                    }
                } catch (JSONException e) {
                    // Malformed entries leave the categories parsed so far
                }
                return;
            }

            case 9: {
                FindHotel findHotel = activity;
                String response9 = (String) response;
                findHotel.getClass();
                JSONArray data5;
                try {
                    JSONObject jObj5 = new JSONObject(response9);
                    // Every failure path hides contentLayout, so the destination section appears
                    // only when at least one destination is parsed and bound.
                    if (!jObj5.getBoolean("success")) {
                        findHotel.contentLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (!jObj5.has("data")) {
                        findHotel.contentLayout.setVisibility(View.GONE);
                        return;
                    }
                    data5 = jObj5.getJSONArray("data");
                } catch (JSONException e) {
                    findHotel.contentLayout.setVisibility(View.GONE);
                    return;
                }

                try {
                    // pendingDetails is not cleared here, so each type 9 response appends to what
                    // the list already holds.
                    for (int i = 0; i < data5.length(); i++) {
                        JSONObject destinationJsonObj = data5.getJSONObject(i);
                        ModelDestinationHotel destination = new ModelDestinationHotel();
                        destination.setId(destinationJsonObj.getString("id"));
                        destination.setTitle(destinationJsonObj.getString("destination"));
                        destination.setDescription(destinationJsonObj.getString("description"));
                        destination.setTotal_property(destinationJsonObj.getString("total_property"));
                        destination.setType(destinationJsonObj.getString("type"));
                        destination.setSlug(destinationJsonObj.getString("slug"));
                        findHotel.pendingDetails.add(destination);
                    }
                    if (findHotel.pendingDetails.size() > 0) {
                        // The adapter receives the header, location and date views and the dialog
                        // along with the list; contentLayout is made visible only after binding.
                        MultiItemAdapter3 destinationAdapter = new MultiItemAdapter3(findHotel.getApplicationContext(), findHotel.pendingDetails, findHotel.headerTitle, findHotel.headerSubtitle, findHotel.locationText, findHotel.dateText, findHotel.dialog);
                        findHotel.categoryRecycler.setAdapter(destinationAdapter);
                        findHotel.contentLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    findHotel.contentLayout.setVisibility(View.GONE);
                    return;
                } catch (JSONException e) {
                    findHotel.contentLayout.setVisibility(View.GONE);
                    return;
                }
            }

            // Same parsing as type 9, but into pendingHotels bound to roomRecycler, with
            // showNoData on every failure and contentLayout left untouched.
            default: {
                FindHotel findHotel = activity;
                String responseDefault = (String) response;
                findHotel.getClass();
                JSONArray data6;
                try {
                    JSONObject jObj6 = new JSONObject(responseDefault);
                    if (!jObj6.getBoolean("success")) {
                        findHotel.showNoData();
                        return;
                    }
                    if (!jObj6.has("data")) {
                        findHotel.showNoData();
                        return;
                    }
                    data6 = jObj6.getJSONArray("data");
                } catch (JSONException e) {
                    findHotel.showNoData();
                    return;
                }

                try {
                    // pendingHotels is not cleared first, so repeated responses append; a missing
                    // field stops the loop and shows no data, keeping the items added before it.
                    for (int i = 0; i < data6.length(); i++) {
                        JSONObject destinationJsonObj = data6.getJSONObject(i);
                        ModelDestinationHotel destination = new ModelDestinationHotel();
                        destination.setId(destinationJsonObj.getString("id"));
                        destination.setSlug(destinationJsonObj.getString("slug"));
                        destination.setTitle(destinationJsonObj.getString("destination"));
                        destination.setDescription(destinationJsonObj.getString("description"));
                        destination.setTotal_property(destinationJsonObj.getString("total_property"));
                        destination.setType(destinationJsonObj.getString("type"));
                        findHotel.pendingHotels.add(destination);
                    }
                    if (findHotel.pendingHotels.size() > 0) {
                        MultiItemAdapter3 destinationAdapter = new MultiItemAdapter3(findHotel.getApplicationContext(), findHotel.pendingHotels, findHotel.headerTitle, findHotel.headerSubtitle, findHotel.locationText, findHotel.dateText, findHotel.dialog);
                        findHotel.roomRecycler.setAdapter(destinationAdapter);
                        return;
                    }
                    findHotel.showNoData();
                    return;
                } catch (JSONException e) {
                    findHotel.showNoData();
                    return;
                }
            }
        }

    }
}
