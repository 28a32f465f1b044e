/*
 * Loads customer photos page by page into a CustomerPhotosFragment. The fragment's page counter is
 * shared state. Page 1 clears the list and drives the full-screen loading, content and error
 * layouts, while later pages only hide the load-more progress. Each reply stores the server's
 * "pages" value in totalPages. The page advances only after the collected list is non-empty and
 * the adapter is rebuilt. A false flag, a missing "data" key, a non-numeric page field or a JSON
 * error calls showEmptyState.
 */
package app.expen;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPhotos;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CertificateAdapter;

public final class PhotoGalleryListener implements Response.Listener, Response.ErrorListener {
    public final CustomerPhotosFragment gallery;

    public PhotoGalleryListener(CustomerPhotosFragment fragment) {
        gallery = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only a first-page failure replaces the screen with the error state. Later pages keep the
        // photos already shown and just hide load-more.
        if (gallery.page == 1) {
            // The retry button and empty image are hidden, while the lost-connection image and
            // messages are shown.
            gallery.binding.contentLayout.setVisibility(View.GONE);
            gallery.binding.noDataLayout.setVisibility(View.VISIBLE);
            gallery.binding.loadLayout.setVisibility(View.GONE);
            gallery.binding.emptyImage.setVisibility(View.GONE);
            gallery.binding.reloadButton.setVisibility(View.GONE);
            gallery.binding.lostConnectionImage.setVisibility(View.VISIBLE);
            gallery.binding.loadProgress.setVisibility(View.INVISIBLE);
            gallery.binding.headMessageText.setText(R.string.no_internet_connection);
            gallery.binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
        }
        else gallery.binding.loadProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String)response;
        if (gallery.page == 1) {
            gallery.binding.loadLayout.setVisibility(View.GONE);
            gallery.binding.contentLayout.setVisibility(View.VISIBLE);
            gallery.binding.noDataLayout.setVisibility(View.GONE);
            // Clearing on page 1 lets a reload from the start replace the list instead of
            // appending duplicates.
            gallery.photos.clear();
        }
        else gallery.binding.loadProgress.setVisibility(View.INVISIBLE);
        try {
            JSONObject json = new JSONObject(s);
            Boolean status = json.getBoolean("success");
            // The parsed page is discarded; the parse only makes a non-numeric "page" throw into
            // the catch.
            Integer.parseInt(json.getString("page"));
            // Set before the success check, so even a reply with "success" false updates
            // totalPages.
            gallery.totalPages = Integer.parseInt(json.getString("pages"));
            if (status) {
                if (json.has("data")) {
                    JSONArray values = json.getJSONArray("data");
                    for(int j = 0; j < values.length(); j++) {
                        JSONObject row = values.getJSONObject(j);
                        String id = row.getString("id");
                        String img = row.getString("img");

                        ModelPhotos photos1 = new ModelPhotos();
                        photos1.setId(id);
                        photos1.setImg(img);
                        gallery.photos.add(photos1);
                    }
                    // The check is on the whole accumulated list. For example, if page 2 returns
                    // no rows while 10 photos are held, the adapter is still rebuilt and page
                    // moves to 3. Only an empty list overall reaches showEmptyState.
                    if (gallery.photos.size() > 0) {
                        // A new adapter is built over the full list for every page, not notified
                        // of the appended rows.
                        CertificateAdapter adapter = new CertificateAdapter(gallery.requireActivity(), gallery.photos, 11);
                        gallery.binding.expenseList.setAdapter(adapter);
                        // Advancing here means the next request asks for the page after the one
                        // just shown; a failed or empty page leaves the counter unchanged.
                        gallery.page += 1;
                    }
                    else gallery.showEmptyState();
                }
                else gallery.showEmptyState();
            }
            else gallery.showEmptyState();
        }
        catch (JSONException | NumberFormatException e) {gallery.showEmptyState();}
    }
}
