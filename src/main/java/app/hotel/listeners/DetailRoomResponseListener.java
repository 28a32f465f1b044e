/*
 * Fills the hotel room detail screen from a Volley string response and, as an image source,
 * supplies each carousel page. onResponse checks the success flag and swaps the shimmer
 * placeholder for the content. Then, for each room object, it writes the name, description,
 * policy, images and facilities into the activity's views and lists. Image URLs collected into the
 * activity's imageUrls are read back later by setImageForPosition, through a fresh instance
 * registered on the carousel. A parse failure or a failed request ends in an error toast.
 */
package app.hotel.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFacility;
import id.obtalor.android.app.ui.accommodation.DetailRoomHotel;
import id.obtalor.android.app.utils.ClassLib;
import app.adapter.FacilityAdapter;
import listener.PageChangeListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One class plays three roles: success listener, error listener and carousel ImageListener. All of
 * them work on the same DetailRoomHotel held in hotel.
 */
public final class DetailRoomResponseListener implements Response.Listener<String>, Response.ErrorListener, ImageListener {
    public final DetailRoomHotel hotel;

    public DetailRoomResponseListener(DetailRoomHotel detailRoomHotel) {
        this.hotel = detailRoomHotel;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        int i = 0;
        int i2 = DetailRoomHotel.REQUEST_ID;
        this.hotel.getClass();
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A body with success false shows the not-found toast and leaves the shimmer and
            // layouts as they were.
            if (!jSONObject.getBoolean("success")) {
                ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.data_not_found), "error");
                return;
            }
            this.hotel.views.shimmerLayout.stopShimmer();
            this.hotel.views.shimmerLayout.setVisibility(View.GONE);
            this.hotel.views.contentLayout.setVisibility(View.VISIBLE);
            this.hotel.views.placeholderLayout.setVisibility(View.GONE);
            // The booking layout is shown first and then kept only when the activity's type is
            // "room"; for any other type it ends up hidden.
            this.hotel.views.bookingLayout.setVisibility(View.VISIBLE);
            if (this.hotel.type.equals("room")) {
                this.hotel.views.bookingLayout.setVisibility(View.VISIBLE);
            } else {
                this.hotel.views.bookingLayout.setVisibility(View.GONE);
            }
            if (jSONObject.has("data")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // Every room in data writes into the same views, so with several rooms the last
                // one parsed is what stays on screen, while images from all of them are added to
                // imageUrls.
                while (i < jSONArray.length()) {
                    try {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // The id is discarded, but getString still throws JSONException when the
                        // key is missing, which ends the loop through the inner catch.
                        jSONObject2.getString("id_room");
                        String string2 = jSONObject2.getString("room_name");
                        String string3 = jSONObject2.getString("description");
                        String string4 = jSONObject2.getString("policy");
                        this.hotel.views.roomNameText.setText(string2);
                        ClassLib.setTextViewHTML(this.hotel, this.hotel.views.descriptionText, string3);
                        // The policy text goes into ratingView, the expandable view toggled by
                        // DetailRoomTextClickListener; an empty policy hides the whole policy
                        // block.
                        ClassLib.setTextViewHTML(this.hotel, this.hotel.views.ratingView, string4);
                        if (string4.isEmpty()) {
                            this.hotel.views.policyLayout.setVisibility(View.GONE);
                        } else {
                            this.hotel.views.policyLayout.setVisibility(View.VISIBLE);
                        }
                        if (jSONObject2.has("list_img")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("list_img");
                            for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                // URLs are appended to the activity's existing list without
                                // clearing it first, so the page count below covers every URL in
                                // the list at this point.
                                this.hotel.imageUrls.add(jSONArray2.getJSONObject(i3).getString("img"));
                            }
                            if (this.hotel.imageUrls.size() > 0) {
                                // A new listener bound to the same activity serves the carousel
                                // pages and reads imageUrls at display time. With 3 URLs the
                                // carousel gets 3 pages and the indicator starts at "1/3".
                                DetailRoomResponseListener detailRoomResponseListener = new DetailRoomResponseListener(this.hotel);
                                this.hotel.views.carouselView.setImageListener(detailRoomResponseListener);
                                this.hotel.views.carouselView.setPageCount(this.hotel.imageUrls.size());
                                this.hotel.views.pageIndicatorText.setText("1/" + this.hotel.imageUrls.size());
                                this.hotel.views.carouselView.addOnPageChangeListener(new PageChangeListener(this.hotel, 1));
                            }
                        }
                        if (jSONObject2.has("facility")) {
                            // Unlike images, facilities are cleared before refilling, so each room
                            // with a facility key replaces the previous set.
                            this.hotel.facilities.clear();
                            JSONArray jSONArray3 = jSONObject2.getJSONArray("facility");
                            if (jSONArray3.length() > 0) {
                                for (int i4 = 0; i4 < jSONArray3.length(); i4++) {
                                    JSONObject jSONObject3 = jSONArray3.getJSONObject(i4);
                                    ModelFacility modelFacility2 = new ModelFacility();
                                    modelFacility2.setId(jSONObject3.getString("id"));
                                    modelFacility2.setName(jSONObject3.getString("title"));
                                    modelFacility2.setImg(jSONObject3.getString("img"));
                                    this.hotel.facilities.add(modelFacility2);
                                }
                                if (this.hotel.facilities.size() > 0) {
                                    // The adapter wraps the activity's facilities list itself; 6
                                    // and 1 are passed to FacilityAdapter as given.
                                    FacilityAdapter facilityAdapter = new FacilityAdapter(this.hotel, this.hotel.facilities, 6, 1);
                                    this.hotel.views.facilityList.setAdapter(facilityAdapter);
                                    this.hotel.views.facilityLayout.setVisibility(View.VISIBLE);
                                } else {
                                    this.hotel.views.facilityLayout.setVisibility(View.GONE);
                                }
                            } else {
                                this.hotel.views.facilityLayout.setVisibility(View.GONE);
                            }
                        }
                        i++;
                    } catch (JSONException e) {
                        ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.data_not_found), "error");
                        return;
                    }
                }
                return;
            }
            // Reached when success is true but data is absent; by then the content layout has
            // already been made visible.
            ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.data_not_found), "error");
        } catch (JSONException e2) {
            ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.data_not_found), "error");
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        int i = DetailRoomHotel.REQUEST_ID;
        // Only the toast is shown; the shimmer and the layout visibility are left unchanged.
        ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.connection_lost), "error");
    }

    @Override // com.synnapps.carouselview.ImageListener
    public final void setImageForPosition(int i, ImageView imageView) {
        int i2 = DetailRoomHotel.REQUEST_ID;
        this.hotel.getClass();
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Context applicationContext = this.hotel.getApplicationContext();
        // Position i indexes imageUrls directly, which holds because the page count was set from
        // the same list's size.
        String str = (String) this.hotel.imageUrls.get(i);
        // Glide loads into the view at its current width and height, shows the outline colour
        // while loading and on failure, and caches results on disk.
        Glide.with(applicationContext).load(str).apply(RequestOptions.placeholderOf(R.color.outline).centerCrop().error(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(imageView.getWidth(), imageView.getHeight())).into(imageView);
    }
}
