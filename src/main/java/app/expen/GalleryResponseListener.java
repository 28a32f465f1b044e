/*
 * Handles the Volley result of a paged photo-gallery request for GalleryExpenFragment, reading and
 * writing the fragment's page, lastPage, items and binding. A successful reply is parsed into
 * ModelPhotos that are appended to items. A new adapter is then set over the whole list and page
 * advances. A false success flag, a missing data array, a non-numeric page count, a parse error or
 * an empty list all end in showEmptyState.
 */
package app.expen;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.adapter.HomeContentAdapter;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPhotos;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GalleryResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final GalleryExpenFragment fragment;


    public GalleryResponseListener(GalleryExpenFragment galleryExpenFragment) {
        this.fragment = galleryExpenFragment;
    }

    @Override
    public final void onResponse(String response) {

        // On page one, items is cleared before parsing, so a reload replaces the list instead of
        // appending to it.
        if (fragment.page == 1) {

            fragment.binding.loadLayout.setVisibility(View.GONE);
            fragment.binding.adLayout.setVisibility(View.VISIBLE);
            fragment.binding.noDataLayout.setVisibility(View.GONE);

            fragment.items.clear();

        } else {

            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);

        }
        try {

            JSONObject jsonObj = new JSONObject(response);

            boolean success = jsonObj.getBoolean("success");
            // "page" and "pages" arrive as strings and must parse as integers. Otherwise the
            // exception reaches the catch block and shows the empty state before success is even
            // checked.
            int page = Integer.parseInt(jsonObj.getString("page"));
            fragment.lastPage = Integer.parseInt(jsonObj.getString("pages"));

            if (success) {

                if (jsonObj.has("data")) {

                    JSONArray data = jsonObj.getJSONArray("data");

                    // Every entry needs id, title and img. If one key is missing, a JSONException
                    // ends the loop, but the entries already appended stay in items.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        ModelPhotos md = new ModelPhotos();
                        md.setId(obj.getString("id"));
                        md.setTitle(obj.getString("title"));
                        md.setImg(obj.getString("img"));
                        fragment.items.add(md);
                    }

                    // The size counts every page loaded so far. A new HomeContentAdapter over the
                    // full list replaces the old one, and page++ happens only on this path, so the
                    // next request asks for the following page.
                    if (fragment.items.size() > 0) {

                        HomeContentAdapter adapter = new HomeContentAdapter(fragment.getContext(), fragment.items, 4);
                        fragment.binding.expenseList.setAdapter(adapter);
                        fragment.page++;
                    } else {

                        fragment.showEmptyState();

                    }

                } else {

                    fragment.showEmptyState();

                }

            } else {

                fragment.showEmptyState();

            }

        } catch (JSONException | NumberFormatException e) {
            fragment.showEmptyState();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        // On a network error for page one the lost-connection panel is shown. On later pages only
        // the footer spinner stops, and the photos already loaded stay.
        if (fragment.page == 1) {

            fragment.binding.adLayout.setVisibility(View.GONE);
            fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
            fragment.binding.loadLayout.setVisibility(View.GONE);
            fragment.binding.emptyImage.setVisibility(View.GONE);
            fragment.binding.reloadButton.setVisibility(View.GONE);
            fragment.binding.lostConnectionImage.setVisibility(View.VISIBLE);

            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
            fragment.binding.headMessageText.setText(R.string.no_internet_connection);
            fragment.binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);

        } else {

            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);

        }
    }
}
