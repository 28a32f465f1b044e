/*
 * Handles each page response of a paged photo list in AllPhotosFragment, sharing the fragment's
 * page counter, totalPages and photos list. Page 1 clears the list and swaps the loading layout
 * for the content, while later pages append to the same list. After a successful parse that leaves
 * the list non-empty, the whole list is re-bound through a new CertificateAdapter and
 * fragment.page is incremented.
 */
package app.expen;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPhotos;

import app.adapter.CertificateAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhotosResponseListener implements Response.Listener, Response.ErrorListener {

    public final AllPhotosFragment fragment;

    public PhotosResponseListener(AllPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AllPhotosFragment fragment = this.fragment;
        // Only a first-page failure replaces the screen with the retry layout. Later pages just
        // hide the load-more view; scrolling to the end asks for the page again.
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

    @Override
    public final void onResponse(Object response) {
        String resp = (String) response;
        AllPhotosFragment fragment = this.fragment;
        // page is read before parsing, so each response is treated as the page the fragment is
        // currently on, not as the page field the server returns.
        int page = fragment.page;
        ArrayList list = fragment.photos;
        if (page == 1) {
            fragment.binding.loadLayout.setVisibility(View.GONE);
            fragment.binding.adLayout.setVisibility(View.VISIBLE);
            fragment.binding.noDataLayout.setVisibility(View.GONE);
            list.clear();
        } else {
            fragment.binding.loadProgress.setVisibility(View.INVISIBLE);
        }
        try {
            JSONObject obj = new JSONObject(resp);
            boolean success = obj.getBoolean("success");
            // The page value is parsed only as a check. A non-numeric page or pages string throws
            // NumberFormatException, which ends in showEmptyState just as a JSON error does.
            Integer.parseInt(obj.getString("page"));
            // totalPages is stored before success is checked, so even a response with success
            // false updates it.
            fragment.totalPages = Integer.parseInt(obj.getString("pages"));
            if (success) {
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        ModelPhotos model = new ModelPhotos();
                        model.setId(item.getString("id"));
                        model.setImg(item.getString("img"));
                        list.add(model);
                    }
                    // The size test counts the accumulated list. On page 3, an empty data array
                    // still leaves the earlier photos, re-binds them and advances the page
                    // counter.
                    if (list.size() > 0) {
                        fragment.binding.expenseList.setAdapter(new CertificateAdapter(fragment.getContext(), list, 11));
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
}
