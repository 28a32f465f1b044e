/*
 * Handles the accommodation home screen's Volley replies and chip selections, and the mode value
 * picks which branch of each callback runs. Mode 0 parses the home feed into promo, recommended
 * and recommended2 hotel lists, builds regency chips for the last two, and registers new instances
 * of this class (modes 2 and 3) as listeners on those chip groups; these later re-filter the
 * matching adapters. Mode 4 and the default response branch fill destination lists for the filter
 * and search recyclers. The parsed lists and adapters live on the activity, so the chip callbacks
 * need mode 0 to have filled historyList, favoriteList and both adapters first.
 */
package app.hotel.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.chip.Chip;

import app.adapter.MultiItemAdapter3;
import app.adapter.HotelAdapter;
import app.binding.AccommodationBinding;
import com.google.android.material.chip.ChipGroup;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelDestinationHotel;
import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each callback switches on mode on its own, so one mode value picks a branch in one callback and
 * falls into default in the others. For example, mode 3 reaches the favoriteList branch of
 * onCheckedChanged but the default branch of onResponse.
 */
final public class MainAccommodationCallback implements Response.Listener, Response.ErrorListener, ChipGroup.OnCheckedChangeListener {

    /**
     * Fixed at construction; every callback selects its branch from it.
     */
    public final int mode;
    /**
     * The screen whose views, lists and adapters each branch reads and writes.
     */
    public final MainAccommodation activity;

    public MainAccommodationCallback(MainAccommodation activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        MainAccommodation activity = this.activity;
        // Mode 1 swaps the shimmer loader for the full-screen error layout. Mode 5 only hides the
        // destination filter panel. Any other mode shows the empty layout with the no-connection
        // title and message, hides the retry button and the empty image, and shows loadingImage.
        switch (mode) {
            case 1:
                activity.binding.shimmerLayout.stopShimmer();
                activity.binding.loadingLayout.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.GONE);
                activity.binding.errorLayout.setVisibility(View.VISIBLE);
                return;
            case 5:
                activity.filterLayout.setVisibility(View.GONE);
                return;
            default:
                activity.contentLayout.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.errorLayout.setVisibility(View.GONE);
                activity.emptyImage.setVisibility(View.GONE);
                activity.retryButton.setVisibility(View.GONE);
                activity.loadingImage.setVisibility(View.VISIBLE);
                activity.emptyTitle.setText(R.string.no_internet_connection);
                activity.emptyMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                return;
        }
    }

    @Override
    public final void onResponse(Object response) {
        int mode = this.mode;
        MainAccommodation activity = this.activity;
        switch (mode) {
            // Home feed branch. A reply with success false, or any JSONException, ends on the
            // error layout. A missing field in a hotel object also throws, so the error layout can
            // replace sections that were already drawn for earlier elements.
            case 0: {
                String body = (String) response;
                try {
                    JSONObject object = new JSONObject(body);
                    if (!object.getBoolean("success")) {
                        activity.binding.shimmerLayout.stopShimmer();
                        activity.binding.loadingLayout.setVisibility(View.GONE);
                        activity.binding.contentLayout.setVisibility(View.GONE);
                        activity.binding.errorLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Content is shown before data is parsed, so a successful reply without a data
                    // key leaves the loader hidden and content visible but empty.
                    activity.binding.shimmerLayout.stopShimmer();
                    activity.binding.loadingLayout.setVisibility(View.GONE);
                    activity.binding.contentLayout.setVisibility(View.VISIBLE);
                    activity.binding.errorLayout.setVisibility(View.GONE);
                    if (!object.has("data")) {
                        return;
                    }
                    JSONArray data = object.getJSONArray("data");
                    // Each element of data may carry any of the three keys promo, recommended and
                    // recommended2, and each key that is present rebuilds its own section.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);

                        // Promo hotels replace recentList. The section becomes visible only when
                        // at least one hotel was parsed; otherwise its visibility stays as it was.
                        if (item.has("promo")) {
                            JSONArray promo = item.getJSONArray("promo");
                            ArrayList recentList = activity.recentList;
                            recentList.clear();
                            for (int j = 0; j < promo.length(); j++) {
                                JSONObject hotelObject = promo.getJSONObject(j);
                                ModelHotel hotel = new ModelHotel();
                                hotel.setId(hotelObject.getString("id"));
                                hotel.setHotel_name(hotelObject.getString("hotel_name"));
                                hotel.setRegency(ClassLib.ucWords(hotelObject.getString("regency")));
                                hotel.setHotel_star(hotelObject.getString("hotel_star"));
                                hotel.setPrice(hotelObject.getString("price"));
                                hotel.setDiscount(hotelObject.getString("discount"));
                                hotel.setSaved(hotelObject.getString("saved"));
                                hotel.setRating(hotelObject.getString("rating"));
                                hotel.setTotal_review(hotelObject.getString("total_review"));
                                hotel.setImg(hotelObject.getString("img"));
                                recentList.add(hotel);
                            }
                            if (recentList.size() > 0) {
                                HotelAdapter adapter = new HotelAdapter(activity.getApplicationContext(), recentList);
                                activity.binding.rvPromo.setAdapter(adapter);
                                activity.binding.layoutPromo.setVisibility(View.VISIBLE);
                            }
                        }

                        // Recommended hotels refill destinationList and historyList. historyList
                        // holds one ModelChipGroup per chip, at the same index as that chip's id.
                        if (item.has("recommended")) {
                            JSONArray recommended = item.getJSONArray("recommended");
                            ArrayList destinationList = activity.destinationList;
                            destinationList.clear();
                            ArrayList historyList = activity.historyList;
                            historyList.clear();
                            // one chip per run of hotels in the same regency
                            String lastRegency = "";
                            // Counts the chips added so far. It becomes both the chip's view id
                            // and the group's index in historyList, which lets onCheckedChanged
                            // map checkedId straight back to a group.
                            int chipIndex = 0;
                            for (int j = 0; j < recommended.length(); j++) {
                                JSONObject hotelObject = recommended.getJSONObject(j);
                                ModelHotel hotel = new ModelHotel();
                                hotel.setId(hotelObject.getString("id"));
                                hotel.setHotel_name(hotelObject.getString("hotel_name"));
                                hotel.setRegency(ClassLib.ucWords(hotelObject.getString("regency")));
                                hotel.setRegency_slug(hotelObject.getString("regency_slug"));
                                hotel.setHotel_star(hotelObject.getString("hotel_star"));
                                hotel.setPrice(hotelObject.getString("price"));
                                hotel.setDiscount(hotelObject.getString("discount"));
                                hotel.setSaved(hotelObject.getString("saved"));
                                hotel.setRating(hotelObject.getString("rating"));
                                hotel.setTotal_review(hotelObject.getString("total_review"));
                                hotel.setImg(hotelObject.getString("img"));
                                destinationList.add(hotel);
                                String regency = hotel.getRegency();
                                // A new chip starts only when the regency differs from the
                                // previous hotel's, so input order matters. Regencies A, A, B, A
                                // give three chips: A (id 0), B (id 1) and A (id 2), and the
                                // fourth hotel opens a second A chip.
                                if (!lastRegency.equals(regency)) {
                                    ModelChipGroup group = new ModelChipGroup();
                                    group.setId(chipIndex);
                                    group.set_id(hotelObject.getString("regency_slug"));
                                    group.setName(ClassLib.ucWords(hotelObject.getString("regency")));
                                    group.setSlug(hotelObject.getString("regency_slug"));
                                    historyList.add(group);
                                    Chip chip = new Chip(activity, null, R.attr.CustomChipChoiceStyle2);
                                    chip.setText(((ModelChipGroup) historyList.get(chipIndex)).getName());
                                    chip.setText(((ModelChipGroup) historyList.get(chipIndex)).getName());
                                    chip.setId(((ModelChipGroup) historyList.get(chipIndex)).getId());
                                    // Only a chip opened by the first hotel (j == 0) starts
                                    // checked; every later chip starts unchecked.
                                    if (j == 0) {
                                        chip.setChecked(true);
                                    } else {
                                        chip.setChecked(false);
                                    }
                                    // Chips are appended to the group. Nothing in this branch
                                    // removes chips already in it, while historyList was cleared
                                    // above.
                                    activity.binding.chipGroupRecommended.addView(chip);
                                    chipIndex++;
                                    lastRegency = regency;
                                }
                            }
                            // The listener is set after the chips are added, with mode 2, so later
                            // selections filter recentAdapter through historyList. The initial
                            // check made above does not reach it, which is why the first regency
                            // is filtered directly below.
                            activity.binding.chipGroupRecommended.setOnCheckedChangeListener(new MainAccommodationCallback(activity, 2));
                            if (destinationList.size() > 0) {
                                // The adapter is kept on the activity as recentAdapter so chip
                                // callbacks can filter it later. It is assigned only when the list
                                // is non-empty.
                                HotelAdapter adapter = activity.recentAdapter = new HotelAdapter(activity.getApplicationContext(), destinationList);
                                activity.binding.rvRecommended.setAdapter(adapter);
                                activity.binding.layoutRecommended.setVisibility(View.VISIBLE);
                                // The initial filter uses the first hotel's lower-cased regency
                                // name, while chip selections later filter by the group's
                                // lower-cased slug.
                                activity.recentAdapter.getFilter()
                                        .filter(((ModelHotel) destinationList.get(0)).getRegency().toLowerCase());
                            } else {
                                // With no recommended hotels the section is hidden, whereas an
                                // empty promo list leaves its section's visibility unchanged.
                                activity.binding.layoutRecommended.setVisibility(View.GONE);
                            }
                        }

                        // Same steps as the recommended section, but it writes promoList,
                        // favoriteList, chipGroupRecommended2 and promoAdapter, and registers mode
                        // 3 as its chip listener.
                        if (item.has("recommended2")) {
                            JSONArray recommended2 = item.getJSONArray("recommended2");
                            ArrayList promoList = activity.promoList;
                            promoList.clear();
                            ArrayList favoriteList = activity.favoriteList;
                            favoriteList.clear();
                            String lastRegency = "";
                            int chipIndex = 0;
                            for (int j = 0; j < recommended2.length(); j++) {
                                JSONObject hotelObject = recommended2.getJSONObject(j);
                                ModelHotel hotel = new ModelHotel();
                                hotel.setId(hotelObject.getString("id"));
                                hotel.setHotel_name(hotelObject.getString("hotel_name"));
                                hotel.setRegency(ClassLib.ucWords(hotelObject.getString("regency")));
                                hotel.setRegency_slug(hotelObject.getString("regency_slug"));
                                hotel.setHotel_star(hotelObject.getString("hotel_star"));
                                hotel.setPrice(hotelObject.getString("price"));
                                hotel.setDiscount(hotelObject.getString("discount"));
                                hotel.setSaved(hotelObject.getString("saved"));
                                hotel.setRating(hotelObject.getString("rating"));
                                hotel.setTotal_review(hotelObject.getString("total_review"));
                                hotel.setImg(hotelObject.getString("img"));
                                promoList.add(hotel);
                                String regency = hotel.getRegency();
                                if (!lastRegency.equals(regency)) {
                                    ModelChipGroup group = new ModelChipGroup();
                                    group.setId(chipIndex);
                                    group.set_id(hotelObject.getString("regency_slug"));
                                    group.setName(ClassLib.ucWords(hotelObject.getString("regency")));
                                    group.setSlug(hotelObject.getString("regency_slug"));
                                    favoriteList.add(group);
                                    Chip chip = new Chip(activity, null, R.attr.CustomChipChoiceStyle2);
                                    chip.setText(((ModelChipGroup) favoriteList.get(chipIndex)).getName());
                                    chip.setText(((ModelChipGroup) favoriteList.get(chipIndex)).getName());
                                    chip.setId(((ModelChipGroup) favoriteList.get(chipIndex)).getId());
                                    if (j == 0) {
                                        chip.setChecked(true);
                                    } else {
                                        chip.setChecked(false);
                                    }
                                    activity.binding.chipGroupRecommended2.addView(chip);
                                    chipIndex++;
                                    lastRegency = regency;
                                }
                            }
                            // Mode 3 falls into the default branch of onCheckedChanged, which
                            // reads favoriteList and filters promoAdapter.
                            activity.binding.chipGroupRecommended2.setOnCheckedChangeListener(new MainAccommodationCallback(activity, 3));
                            if (promoList.size() > 0) {
                                HotelAdapter adapter = activity.promoAdapter = new HotelAdapter(activity.getApplicationContext(), promoList);
                                activity.binding.rvRecommended2.setAdapter(adapter);
                                activity.binding.layoutRecommended2.setVisibility(View.VISIBLE);
                                activity.promoAdapter.getFilter()
                                        .filter(((ModelHotel) promoList.get(0)).getRegency().toLowerCase());
                            } else {
                                activity.binding.layoutRecommended2.setVisibility(View.GONE);
                            }
                        }

                        // Runs once per data element. Repeating the switch from loader to content
                        // leaves the same state each time.
                        activity.binding.shimmerLayout.stopShimmer();
                        activity.binding.loadingLayout.setVisibility(View.GONE);
                        activity.binding.contentLayout.setVisibility(View.VISIBLE);
                        activity.binding.errorLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    activity.binding.shimmerLayout.stopShimmer();
                    activity.binding.loadingLayout.setVisibility(View.GONE);
                    activity.binding.contentLayout.setVisibility(View.GONE);
                    activity.binding.errorLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Destination suggestions for the filter panel. Every failure path (success false, no
            // data key, nothing parsed, JSONException) hides filterLayout. Otherwise the panel is
            // shown with a MultiItemAdapter3 on recommendedRecycler.
            case 4: {
                String body = (String) response;
                try {
                    JSONObject object = new JSONObject(body);
                    if (!object.getBoolean("success")) {
                        activity.filterLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (!object.has("data")) {
                        activity.filterLayout.setVisibility(View.GONE);
                        return;
                    }
                    JSONArray data = object.getJSONArray("data");
                    // recommendList2 is not cleared here, so each mode 4 reply appends to what
                    // earlier replies added, and the adapter is built over the combined list.
                    ArrayList recommendList2 = activity.recommendList2;
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        ModelDestinationHotel destination = new ModelDestinationHotel();
                        destination.setId(item.getString("id"));
                        destination.setTitle(item.getString("destination"));
                        destination.setDescription(item.getString("description"));
                        destination.setTotal_property(item.getString("total_property"));
                        destination.setType(item.getString("type"));
                        destination.setSlug(item.getString("slug"));
                        recommendList2.add(destination);
                    }
                    if (recommendList2.size() > 0) {
                        AccommodationBinding binding = activity.binding;
                        // The adapter gets the binding's destination, type, id and slug views and
                        // the activity's loading dialog along with the list.
                        MultiItemAdapter3 adapter = new MultiItemAdapter3(activity.getApplicationContext(),
                                recommendList2, binding.tvDestination, binding.tvDestinationType,
                                binding.tvDestinationId, binding.tvSlug, activity.loadingDialog);
                        activity.recommendedRecycler.setAdapter(adapter);
                        activity.filterLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    activity.filterLayout.setVisibility(View.GONE);
                } catch (JSONException e) {
                    activity.filterLayout.setVisibility(View.GONE);
                }
                return;
            }
            // Search results, used by every mode other than 0 and 4. Parsing matches mode 4, but
            // into recommendList, which is also not cleared, and the adapter is bound to
            // searchRecycler. Any failure, or a list that is still empty, calls showEmptyState;
            // success returns without changing any visibility.
            default: {
                String body = (String) response;
                try {
                    JSONObject object = new JSONObject(body);
                    if (!object.getBoolean("success")) {
                        activity.showEmptyState();
                        return;
                    }
                    if (!object.has("data")) {
                        activity.showEmptyState();
                        return;
                    }
                    JSONArray data = object.getJSONArray("data");
                    ArrayList recommendList = activity.recommendList;
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        ModelDestinationHotel destination = new ModelDestinationHotel();
                        destination.setId(item.getString("id"));
                        destination.setSlug(item.getString("slug"));
                        destination.setTitle(item.getString("destination"));
                        destination.setDescription(item.getString("description"));
                        destination.setTotal_property(item.getString("total_property"));
                        destination.setType(item.getString("type"));
                        recommendList.add(destination);
                    }
                    if (recommendList.size() > 0) {
                        AccommodationBinding binding = activity.binding;
                        MultiItemAdapter3 adapter = new MultiItemAdapter3(activity.getApplicationContext(),
                                recommendList, binding.tvDestination, binding.tvDestinationType,
                                binding.tvDestinationId, binding.tvSlug, activity.loadingDialog);
                        activity.searchRecycler.setAdapter(adapter);
                        return;
                    }
                    activity.showEmptyState();
                } catch (JSONException e) {
                    activity.showEmptyState();
                }
                return;
            }
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        int mode = this.mode;
        MainAccommodation activity = this.activity;
        switch (mode) {
            // Mode 2 filters recentAdapter and any other mode filters promoAdapter, each by the
            // group's lower-cased slug. The filter runs only when the backing list is non-empty,
            // the only case in which mode 0 assigns that adapter.
            case 2:
                if (checkedId != -1) {
                    ModelChipGroup group = (ModelChipGroup) activity.historyList.get(checkedId);
                    if (activity.destinationList.size() > 0) {
                        activity.recentAdapter.getFilter().filter(group.getSlug().toLowerCase());
                    }
                }
                return;
            default:
                if (checkedId != -1) {
                    ModelChipGroup group = (ModelChipGroup) activity.favoriteList.get(checkedId);
                    if (activity.promoList.size() > 0) {
                        activity.promoAdapter.getFilter().filter(group.getSlug().toLowerCase());
                    }
                }
                return;
        }
    }
}
