/*
 * Receives Volley results for the gallery fragment's two photo lists: type 0 fills the guest list,
 * and any other type fills the paged official list. Each branch parses the data array into
 * ModelPhotos items, appends them to the fragment's list and, when the list is non-empty, sets a
 * new HomeContentAdapter on that list's RecyclerView; otherwise it calls showNoData. Errors of
 * either type show the no-connection state.
 */
package app.event.request;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import app.adapter.HomeContentAdapter;

import id.obtalor.android.app.model.ModelPhotos;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhotosResponseListener implements Response.Listener, Response.ErrorListener {

    public final int type;

    public final GalleryFragment photosFragment;

    public PhotosResponseListener(GalleryFragment photosFragment, int type) {
        this.type = type;
        this.photosFragment = photosFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        int type = this.type;
        GalleryFragment photosFragment = this.photosFragment;
        // The same call runs for every type, so the error path does not depend on which list was
        // loading.
        switch (type) {
            case 1:
                photosFragment.showNoConnection();
                return;
            default:
                photosFragment.showNoConnection();
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int type = this.type;
        GalleryFragment photosFragment = this.photosFragment;
        switch (type) {
            case 0:
                String userResponse = (String) obj;
                // guestLoaded is set on arrival, before parsing, so it is true even when the
                // response ends in showNoData.
                photosFragment.guestLoaded = true;
                try {
                    JSONObject result = new JSONObject(userResponse);
                    if (!result.getBoolean("success")) {
                        photosFragment.showNoData();
                        return;
                    }
                    // These layouts are shown only after success is true, so a failed reply leaves
                    // them in their previous state.
                    photosFragment.binding.footerLayout.setVisibility(View.GONE);
                    photosFragment.binding.formLayout.setVisibility(View.VISIBLE);
                    photosFragment.binding.bottomLayout.setVisibility(View.VISIBLE);
                    photosFragment.binding.buttonLayout.setVisibility(View.VISIBLE);
                    if (!result.has("data")) {
                        photosFragment.showNoData();
                        return;
                    }
                    JSONArray data = result.getJSONArray("data");
                    for (int index = 0; index < data.length(); index++) {
                        JSONObject item = data.getJSONObject(index);
                        ModelPhotos modelPhotos = new ModelPhotos();
                        modelPhotos.setId(item.getString("id"));
                        modelPhotos.setTitle(item.getString("title"));
                        modelPhotos.setImg(item.getString("img"));
                        // Items are appended; guestItems is not cleared in this branch, so the
                        // size check below counts any entries already in the list.
                        photosFragment.guestItems.add(modelPhotos);
                    }
                    ArrayList userItems = photosFragment.guestItems;
                    if (userItems.size() <= 0) {
                        photosFragment.showNoData();
                        return;
                    }
                    // A new adapter is built on every successful response and set on the tertiary
                    // RecyclerView; both lists pass 4 as the adapter's third argument.
                    HomeContentAdapter userAdapter = new HomeContentAdapter(photosFragment.requireContext(), userItems, 4);
                    ((RecyclerView) photosFragment.binding.tertiaryView).setAdapter(userAdapter);
                    photosFragment.binding.buttonLayout.setVisibility(View.VISIBLE);
                    return;
                } catch (JSONException e) {
                    photosFragment.showNoData();
                    return;
                }
            default:
                ArrayList officialItems = photosFragment.officialItems;
                String officialResponse = (String) obj;
                // Page 1 marks a fresh load: it flags officialLoaded, shows the layouts and clears
                // the list. Later pages keep the list and hide the load-more spinner with
                // INVISIBLE, which keeps its space in the layout.
                if (photosFragment.page == 1) {
                    photosFragment.officialLoaded = true;
                    photosFragment.binding.footerLayout.setVisibility(View.GONE);
                    photosFragment.binding.formLayout.setVisibility(View.VISIBLE);
                    photosFragment.binding.bottomLayout.setVisibility(View.VISIBLE);
                    officialItems.clear();
                } else {
                    ((SpinKitView) photosFragment.binding.fourthView).setVisibility(View.INVISIBLE);
                }
                try {
                    JSONObject officialResult = new JSONObject(officialResponse);
                    // success is read before page and pages, so a missing success key fails first,
                    // and a missing key among the three ends in showNoData.
                    boolean success = officialResult.getBoolean("success");
                    // page and pages must be numeric strings; their values are not used. A
                    // non-numeric one ends in the no-data state, as a JSONException does.
                    Integer.parseInt(officialResult.getString("page"));
                    Integer.parseInt(officialResult.getString("pages"));
                    if (success) {
                        if (officialResult.has("data")) {
                            JSONArray officialData = officialResult.getJSONArray("data");
                            for (int index = 0; index < officialData.length(); index++) {
                                JSONObject item = officialData.getJSONObject(index);
                                ModelPhotos modelPhotos = new ModelPhotos();
                                modelPhotos.setId(item.getString("id"));
                                modelPhotos.setTitle(item.getString("title"));
                                modelPhotos.setImg(item.getString("img"));
                                // Each page's items are added after those already held, so page 2
                                // with three items on a list of ten gives thirteen.
                                officialItems.add(modelPhotos);
                            }
                            if (officialItems.size() > 0) {
                                // The whole accumulated list is handed to a fresh adapter on every
                                // page, and the section and see-all button are revealed.
                                HomeContentAdapter officialAdapter = new HomeContentAdapter(photosFragment.requireContext(), officialItems, 4);
                                ((RecyclerView) photosFragment.binding.secondaryView).setAdapter(officialAdapter);
                                photosFragment.binding.sectionLayout.setVisibility(View.VISIBLE);
                                photosFragment.binding.btnSeeAllOfficial.setVisibility(View.VISIBLE);
                            } else {
                                // showNoData is reached only when the accumulated list is empty,
                                // so a later page with no items still resets the adapter with the
                                // earlier ones.
                                photosFragment.showNoData();
                            }
                        } else {
                            photosFragment.showNoData();
                        }
                    } else {
                        photosFragment.showNoData();
                    }
                    return;
                } catch (JSONException | NumberFormatException e) {
                    photosFragment.showNoData();
                    return;
                }
        }
    }
}
