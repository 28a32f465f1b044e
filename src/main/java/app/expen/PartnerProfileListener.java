/*
 * Handles the partner profile reply for a PartnerProfileExpen screen, acting as both success and
 * error listener. A failure shows the no-connection layout with retry. A success parses a "data"
 * array of partner rows. Each row sets the name, location and round profile image, then its
 * "expen" entries are turned into ModelPopulerExpen items, appended to the activity's attractions
 * list and shown through a HomeContentAdapter. A false flag, a missing "data" key or a JSON error
 * calls showEmptyState.
 */
package app.expen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.ui.expen.PartnerProfileExpen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.HomeContentAdapter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public final class PartnerProfileListener implements Response.Listener, Response.ErrorListener {
    public final PartnerProfileExpen activity;

    public PartnerProfileListener(PartnerProfileExpen activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every failure is reported as a lost connection without inspecting the error. The action
        // image is hidden and retry is shown.
        activity.binding.contentLayout.setVisibility(View.GONE);
        activity.binding.errorLayout.setVisibility(View.VISIBLE);
        activity.binding.loadingLayout.setVisibility(View.GONE);
        ((ImageView) activity.binding.actionImage).setVisibility(View.GONE);
        activity.binding.retryButton.setVisibility(View.VISIBLE);
        ((ImageView) activity.binding.errorImage).setVisibility(View.VISIBLE);
        activity.binding.errorTitle.setText(R.string.no_internet_connection);
        ((TextView) activity.binding.errorMessage).setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String)response;
        // States are switched before parsing, so a parse failure ends on showEmptyState rather
        // than the loader.
        activity.binding.loadingLayout.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.binding.errorLayout.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(s);
            Boolean status = json.getBoolean("success");
            if (status) {
                if (json.has("data")) {
                    JSONArray values = json.getJSONArray("data");
                    // Every row writes to the same header views, so with several rows the last
                    // one's name, location and image remain.
                    for(int j = 0; j < values.length(); j++) {
                        JSONObject row = values.getJSONObject(j);
                        String name = row.getString("name");
                        // email, phone and description are not displayed, but a row missing any of
                        // them still throws and empties the screen.
                        String email = row.getString("email");
                        String phone = row.getString("phone");
                        // The "location" key feeds the address variable and the location text.
                        String address = row.getString("location");
                        String img = row.getString("img");
                        String desc = row.getString("description");

                        activity.binding.nameText.setText(name);
                        activity.binding.locationText.setText(address);

                        Glide.with(activity.getApplicationContext())
                                .load(img)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.placeholder_obtalor)
                                        .error(R.drawable.placeholder_obtalor))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into((CircleImageView) activity.binding.profileImage);

                        // A partner without an "expen" list keeps the current content
                        if (row.has("expen")) {
                            JSONArray expen = row.getJSONArray("expen");
                            for (int k = 0; k < expen.length(); k++) {
                                JSONObject ex = expen.getJSONObject(k);
                                String id = ex.getString("id");
                                // The "title" key goes to setTitle and "regency" to setRegency;
                                // the local variable names do not match those keys.
                                String type = ex.getString("title");
                                String title2 = ex.getString("regency");
                                String price = ex.getString("price");
                                String discount = ex.getString("discount");
                                String img2 = ex.getString("img");

                                ModelPopulerExpen expenModel = new ModelPopulerExpen();
                                expenModel.setId(id);
                                expenModel.setTitle(type);
                                expenModel.setRegency(title2);
                                expenModel.setPrice(price);
                                expenModel.setDiscount(discount);
                                expenModel.setImg(img2);
                                // Items are appended and the list is not cleared in this listener,
                                // so clearing it before a repeat request is up to the activity.
                                activity.attractions.add(expenModel);
                            }
                            // The size check is cumulative across rows. For example, three items
                            // give a new adapter and the text "3 Attraction", while a row with an
                            // empty "expen" array and nothing collected yet calls showEmptyState.
                            if (activity.attractions.size() > 0) {
                                HomeContentAdapter adapter = new HomeContentAdapter(activity.getApplicationContext(), activity.attractions, 1);
                                ((RecyclerView) activity.binding.attractionRecycler).setAdapter(adapter);
                                activity.binding.attractionCountText.setText(activity.attractions.size() + " Attraction");
                            }
                            else activity.showEmptyState();
                        }
                    }
                }
                else activity.showEmptyState();
            }
            else activity.showEmptyState();
        }
        catch (JSONException e) {activity.showEmptyState();}
    }
}
