/*
 * Handles both outcomes of the home-content request for a MainExpen screen. A success fills the
 * activity's popularList and discoverList from the popular and discover arrays of each data
 * section, attaches HomeContentAdapter instances and records in hasPopular and hasDiscover whether
 * each list is non-empty. Those two flags are shared on the activity and decide whether the
 * content layout or the error layout ends up visible. Network errors, a false success flag and
 * JSON parse failures each stop the shimmer and show the error layout.
 */
package app.expen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;

import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.ui.expen.MainExpen;
import id.obtalor.android.app.utils.ClassLib;

import app.adapter.HomeContentAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainExpenResponseListener implements Response.Listener, Response.ErrorListener {

    public final MainExpen activity;

    public MainExpenResponseListener(MainExpen activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A failed request of any kind hides the content and shows the error layout. The shimmer
        // is stopped so it does not keep animating behind the error layout.
        MainExpen activity = this.activity;
        ((ShimmerFrameLayout) activity.binding.shimmerLayout).stopShimmer();
        activity.binding.loadingText.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.GONE);
        ((LinearLayout) activity.binding.errorLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        MainExpen activity = this.activity;
        try {
            JSONObject json = new JSONObject(str);
            if (json.getBoolean("success")) {
                ((ShimmerFrameLayout) activity.binding.shimmerLayout).stopShimmer();
                activity.binding.loadingText.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                ((LinearLayout) activity.binding.errorLayout).setVisibility(View.GONE);
                // Without a data key, the screen stays on the content layout with whatever lists
                // and adapters it already had.
                if (json.has("data")) {
                    JSONArray dataArray = json.getJSONArray("data");
                    // Each element of data is a section object that may carry popular, discover,
                    // both or neither. A list is cleared and rebuilt only when its key is present
                    // in that section.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject section = dataArray.getJSONObject(i);
                        if (section.has("popular")) {
                            JSONArray popularArray = section.getJSONArray("popular");
                            activity.popularList.clear();
                            for (int j = 0; j < popularArray.length(); j++) {
                                JSONObject item = popularArray.getJSONObject(j);
                                ModelPopulerExpen model = new ModelPopulerExpen();
                                model.setId(item.getString("id"));
                                model.setTitle(item.getString("title"));
                                // regency is passed through ClassLib.ucWords before it is stored.
                                // A missing field in any item throws JSONException and jumps to
                                // the catch, which shows the error layout.
                                model.setRegency(ClassLib.ucWords(item.getString("regency")));
                                model.setPrice(item.getString("price"));
                                model.setDiscount(item.getString("discount"));
                                model.setRating(item.getString("rating"));
                                model.setTotal_review(item.getString("total_review"));
                                model.setImg(item.getString("img"));
                                activity.popularList.add(model);
                            }
                            // hasPopular changes only when a section carries the popular key. A
                            // section without that key keeps the value set by an earlier section
                            // or an earlier response.
                            if (activity.popularList.size() > 0) {
                                activity.hasPopular = true;
                                ((RecyclerView) activity.binding.popularRecycler).setAdapter(new HomeContentAdapter(activity.getApplicationContext(), activity.popularList, 7));
                                activity.binding.popularSection.setVisibility(View.VISIBLE);
                            } else {
                                activity.hasPopular = false;
                                activity.binding.popularSection.setVisibility(View.GONE);
                            }
                        }
                        if (section.has("discover")) {
                            JSONArray discoverArray = section.getJSONArray("discover");
                            activity.discoverList.clear();
                            for (int j = 0; j < discoverArray.length(); j++) {
                                JSONObject item = discoverArray.getJSONObject(j);
                                ModelPopulerExpen model = new ModelPopulerExpen();
                                model.setId(item.getString("id"));
                                model.setTitle(item.getString("title"));
                                model.setRegency(ClassLib.ucWords(item.getString("regency")));
                                model.setPrice(item.getString("price"));
                                model.setDiscount(item.getString("discount"));
                                model.setRating(item.getString("rating"));
                                model.setTotal_review(item.getString("total_review"));
                                model.setImg(item.getString("img"));
                                activity.discoverList.add(model);
                            }
                            if (activity.discoverList.size() > 0) {
                                activity.hasDiscover = true;
                                ((RecyclerView) activity.binding.discoverRecycler).setAdapter(new HomeContentAdapter(activity.getApplicationContext(), activity.discoverList, 0));
                                ((LinearLayout) activity.binding.discoverHeader).setVisibility(View.VISIBLE);
                            } else {
                                activity.hasDiscover = false;
                                ((LinearLayout) activity.binding.discoverHeader).setVisibility(View.GONE);
                            }
                        }

                        // This check runs after every section, using flags that may come from
                        // earlier sections. With sections [{popular:[a]}, {discover:[b]}], the
                        // first pass shows the error layout if hasDiscover is still false, and the
                        // second pass sees both flags true and shows the content; only the last
                        // section's check decides the final screen.
                        if (activity.hasPopular && activity.hasDiscover) {
                            ((ShimmerFrameLayout) activity.binding.shimmerLayout).stopShimmer();
                            activity.binding.loadingText.setVisibility(View.GONE);
                            activity.binding.contentLayout.setVisibility(View.VISIBLE);
                            ((LinearLayout) activity.binding.errorLayout).setVisibility(View.GONE);
                        } else {
                            ((ShimmerFrameLayout) activity.binding.shimmerLayout).stopShimmer();
                            // If either list is empty or was never filled, all content is hidden,
                            // even when the other list has items.
                            activity.binding.loadingText.setVisibility(View.GONE);
                            activity.binding.contentLayout.setVisibility(View.GONE);
                            ((LinearLayout) activity.binding.errorLayout).setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                ((ShimmerFrameLayout) activity.binding.shimmerLayout).stopShimmer();
                activity.binding.loadingText.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.GONE);
                ((LinearLayout) activity.binding.errorLayout).setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            ((ShimmerFrameLayout) activity.binding.shimmerLayout).stopShimmer();
            activity.binding.loadingText.setVisibility(View.GONE);
            activity.binding.contentLayout.setVisibility(View.GONE);
            ((LinearLayout) activity.binding.errorLayout).setVisibility(View.VISIBLE);
        }
    }
}
