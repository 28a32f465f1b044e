/*
 * Handles the home screen's network replies, pull-to-refresh, hotel region chips and banner
 * carousel for one HomeFragment, writing into that fragment's lists, preference editor and view
 * binding. The kind code given at construction picks the branch in onResponse and onErrorResponse.
 * Code 0 stores the user profile, 2 and 3 drive the flight views, 4 and 5 the blog views, and 6
 * and 7 the banners and popular events; other codes fall to the hotel branch. The chip, refresh,
 * carousel image and carousel click callbacks ignore kind, and onResponse creates the kind 10, 11
 * and 12 instances for them after filling the lists they read.
 */
package app.home;

import app.adapter.EventAdapter;
import app.adapter.HomeContentAdapter;
import app.adapter.HotelAdapter;
import app.adapter.CertificateAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelBannerHome;
import id.obtalor.android.app.model.ModelBlog;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class HomeResponseHandler implements
        Response.Listener,
        SwipeRefreshLayout.OnRefreshListener,
        Response.ErrorListener,
        ChipGroup.OnCheckedChangeListener,
        ImageListener,
        ImageClickListener {
    // Selects which home section request or listener this instance serves
    public final int kind;
    /**
     * Owner of every list, editor and view touched here. All callbacks of one instance act on this
     * single fragment.
     */
    public final HomeFragment fragment;

    /**
     * kind matters only in onResponse and onErrorResponse. For the chip, refresh and carousel
     * callbacks any value behaves the same.
     */
    public HomeResponseHandler(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    /**
     * Receives the id of the newly checked chip, or -1 when none is checked. The hotel branch of
     * onResponse gives each chip its position in blogItems as its id, so the id doubles as the
     * list index, and changing how chip ids are set breaks this lookup. Clearing the selection
     * leaves the current filter in place.
     */
    @Override // ChipGroup.OnCheckedChangeListener
    public final void onCheckedChanged(ChipGroup group, int i) {
        final HomeFragment homeFragment = this.fragment;
        if (i != -1) {
            ModelChipGroup modelChipGroup = (ModelChipGroup) homeFragment.blogItems.get(i);
            // callback is the hotel adapter that the hotel branch assigns only when hotels
            // arrived, so this check keeps the filter from running with no hotels loaded. The
            // filter text is the chip's slug in lowercase.
            if (homeFragment.flightItems.size() > 0) {
                homeFragment.callback.getFilter().filter(modelChipGroup.getSlug().toLowerCase());
            }
        } else {
            int i2 = HomeFragment.DEFAULT_POSITION;
            homeFragment.getClass();
        }
    }

    /**
     * Reissues four section loads on the fragment for a pull-to-refresh. Nothing here stops the
     * spinner; the kind 6 and 7 branches below call setRefreshing(false) when their reply or error
     * arrives.
     */
    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int i = HomeFragment.DEFAULT_POSITION;
        HomeFragment homeFragment = this.fragment;
        homeFragment.loadRecommended();
        homeFragment.loadEventsByCategory(homeFragment.defaultCategory);
        homeFragment.loadExpenses();
        homeFragment.loadBlog();
    }

    /**
     * Carousel tap on page i. streamingItems is filled in the same loop and order as
     * attractionItems, so page i's image and banner data line up. A promotion banner opens
     * CynovoDetail with its id_ref under id_cynovo. A link banner opens the browser when ClassLib
     * accepts the URL and shows a link_not_found error toast otherwise. Type matching is
     * case-sensitive, and any other type does nothing.
     */
    @Override // com.synnapps.carouselview.ImageClickListener
    public final void onClick(int i) {
        final HomeFragment homeFragment = this.fragment;
        ArrayList arrayList = homeFragment.streamingItems;
        if (((ModelBannerHome) arrayList.get(i)).getType().equals("promotion")) {
            Intent intent = new Intent(homeFragment.getContext(), (Class<?>) CynovoDetail.class);
            intent.putExtra("id_cynovo", ((ModelBannerHome) arrayList.get(i)).getId_ref());
            homeFragment.startActivity(intent);
        } else if (((ModelBannerHome) arrayList.get(i)).getType().equals("link")) {
            final String link = ((ModelBannerHome) arrayList.get(i)).getLink();
            if (ClassLib.IsValidUrl(link)) {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, and the cast expects the host to be an AppCompatActivity.
                ClassLib.openBrowser((AppCompatActivity) homeFragment.requireActivity(), link);
            } else {
                ClassLib.ToastShow(homeFragment.requireContext(), homeFragment.getString(R.string.link_not_found), "error");
            }
        }
    }

    /**
     * Network failure of a section request. For the flight, blog and hotel views the section stays
     * visible, its content is hidden and its retry view is shown with the shimmer stopped. A
     * failed or empty payload in onResponse hides the whole section instead.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            // Failure counterpart of kind 2, using the same flight views.
            case 3:
                homeFragment.binding.flightSection.setVisibility(View.VISIBLE);
                homeFragment.binding.flightContent.setVisibility(View.GONE);
                homeFragment.binding.flightRetry.setVisibility(View.VISIBLE);
                homeFragment.binding.flightRetry.stopShimmer();
                return;
            // Failure counterpart of kind 4, using the same blog views.
            case 5:
                homeFragment.binding.blogSection.setVisibility(View.VISIBLE);
                homeFragment.binding.blogContent.setVisibility(View.GONE);
                homeFragment.binding.blogRetry.setVisibility(View.VISIBLE);
                homeFragment.binding.blogRetry.stopShimmer();
                return;
            // Failure counterpart of kind 6. It stops the loading shimmer and the refresh spinner
            // but leaves eventLoading visible, then shows a connection_lost toast.
            case 7:
                int i2 = HomeFragment.DEFAULT_POSITION;
                homeFragment.binding.eventLoading.stopShimmer();
                homeFragment.binding.swipeRefresh.setRefreshing(false);
                ClassLib.ToastShow(homeFragment.getContext(), homeFragment.getString(R.string.connection_lost), "error");
                return;
            // Every kind other than 3, 5 and 7 treats the failure as the hotel request's, matching
            // the hotel default of onResponse.
            default:
                homeFragment.binding.hotelSection.setVisibility(View.VISIBLE);
                homeFragment.binding.hotelContent.setVisibility(View.GONE);
                homeFragment.binding.hotelRetry.setVisibility(View.VISIBLE);
                homeFragment.binding.hotelRetry.stopShimmer();
                return;
        }
    }

    /**
     * Each reply is the raw String of a StringRequest and is cast back before parsing with
     * org.json. A reply counts only when its success flag is true. getBoolean throws JSONException
     * when success is missing or cannot be read as a boolean, and that lands in the branch's
     * catch.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            // User profile reply: each element of data is copied into preferences and applied. All
            // profile keys are read before the first put, so an element missing any key throws
            // before anything of it is written, while earlier elements stay applied. With several
            // elements the last one's values win. A false success, a missing data array and any
            // JSON error all return silently.
            case 0:
                String str3 = (String) obj;
                int i2 = HomeFragment.DEFAULT_POSITION;
                homeFragment.getClass();
                try {
                    JSONObject jSONObject = new JSONObject(str3);
                    boolean z = jSONObject.getBoolean("success");
                    if (z) {
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            int i3 = 0;
                            while (i3 < jSONArray.length()) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                                String string = jSONObject2.getString("id_user");
                                String string2 = jSONObject2.getString("email");
                                String string3 = jSONObject2.getString("first_name");
                                String string4 = jSONObject2.getString("last_name");
                                String string5 = jSONObject2.getString("password");
                                String string6 = jSONObject2.getString("phone");
                                String string7 = jSONObject2.getString("role");
                                String string8 = jSONObject2.getString("type");
                                String string9 = jSONObject2.getString("company");
                                String string10 = jSONObject2.getString("job_title");
                                String string11 = jSONObject2.getString("title");
                                String string12 = jSONObject2.getString("gender");
                                String string13 = jSONObject2.getString("date_of_birth");
                                String string14 = jSONObject2.getString("about_yourself");
                                String string15 = jSONObject2.getString("share_material");
                                String string16 = jSONObject2.getString("verified_phone");
                                String string17 = jSONObject2.getString("verified_email");
                                String string18 = jSONObject2.getString("link_linkedin");
                                String string19 = jSONObject2.getString("link_ig");
                                String string20 = jSONObject2.getString("link_twitter");
                                String string21 = jSONObject2.getString("img_user_profile");
                                String string22 = jSONObject2.getString("point");
                                jSONObject2.getString("api_key_user");
                                homeFragment.prefsEditor.putString(Config.KEY_ID_USER, string);
                                homeFragment.prefsEditor.putString(Config.KEY_EMAIL, string2);
                                homeFragment.prefsEditor.putString("first_name", string3);
                                homeFragment.prefsEditor.putString("last_name", string4);
                                // Only whether the password text is non-empty is stored, as a
                                // boolean. getString renders a JSON null as the text "null", so a
                                // null password still counts as present.
                                homeFragment.prefsEditor.putBoolean(Config.KEY_HAS_PASSWORD, !string5.isEmpty());
                                homeFragment.prefsEditor.putString(Config.KEY_PHONE, string6);
                                homeFragment.prefsEditor.putString("role", string7);
                                homeFragment.prefsEditor.putString("type", string8);
                                // The same type value goes under both "type" and KEY_USER_TYPE, so
                                // the two keys agree after every profile load.
                                homeFragment.prefsEditor.putString(Config.KEY_USER_TYPE, string8);
                                // Some stored names differ from the JSON names: img_user_profile
                                // is saved as photo_profile, and point, below, as points.
                                homeFragment.prefsEditor.putString("photo_profile", string21);
                                homeFragment.prefsEditor.putString("company", string9);
                                homeFragment.prefsEditor.putString("job_title", string10);
                                homeFragment.prefsEditor.putString("title", string11);
                                homeFragment.prefsEditor.putString("gender", string12);
                                homeFragment.prefsEditor.putString("date_of_birth", string13);
                                homeFragment.prefsEditor.putString("about_yourself", string14);
                                homeFragment.prefsEditor.putString("share_material", string15);
                                homeFragment.prefsEditor.putString("verified_phone", string16);
                                homeFragment.prefsEditor.putString("verified_email", string17);
                                homeFragment.prefsEditor.putString("link_linkedin", string18);
                                homeFragment.prefsEditor.putString("link_ig", string19);
                                homeFragment.prefsEditor.putString("link_twitter", string20);
                                homeFragment.prefsEditor.putString("points", string22);
                                // apply writes the batch in the background and returns at once. It
                                // runs once per element, inside the loop.
                                homeFragment.prefsEditor.apply();
                                // A JSON null update_app reads as the string "null" and is
                                // skipped. A missing update_app key throws here, after this
                                // element's profile has already been applied.
                                if (!jSONObject2.getString("update_app").equals("null")) {
                                    JSONObject jSONObject3 = jSONObject2.getJSONObject("update_app");
                                    jSONObject3.getString("version_code");
                                    jSONObject3.getString("version_name");
                                    jSONObject3.getString("platform");
                                    jSONObject3.getString("status_update");
                                    jSONObject3.getString("mandatory");
                                    jSONObject3.getString("date_server");
                                }
                                i3++;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (JSONException unused) {
                    return;
                }
            // Flight views reply, parsed into ModelPopulerExpen entries in carItems with regency
            // title-cased by ClassLib.ucWords. carItems is cleared before parsing, so a failed or
            // empty reply leaves no earlier items behind. A false success, a missing data array,
            // an empty array and any JSON error each hide all three flight views with no retry,
            // unlike a network error in kind 3.
            case 2:
                String str11 = (String) obj;
                homeFragment.carItems.clear();
                try {
                    JSONObject jSONObject4 = new JSONObject(str11);
                    if (jSONObject4.getBoolean("success")) {
                        if (jSONObject4.has("data")) {
                            JSONArray jSONArray2 = jSONObject4.getJSONArray("data");
                            for (int i5 = 0; i5 < jSONArray2.length(); i5++) {
                                JSONObject jSONObject5 = jSONArray2.getJSONObject(i5);
                                ModelPopulerExpen modelPopulerExpen = new ModelPopulerExpen();
                                modelPopulerExpen.setId(jSONObject5.getString("id"));
                                modelPopulerExpen.setTitle(jSONObject5.getString("title"));
                                modelPopulerExpen.setRegency(ClassLib.ucWords(jSONObject5.getString("regency")));
                                modelPopulerExpen.setPrice(jSONObject5.getString("price"));
                                modelPopulerExpen.setDiscount(jSONObject5.getString("discount"));
                                modelPopulerExpen.setRating(jSONObject5.getString("rating"));
                                modelPopulerExpen.setTotal_review(jSONObject5.getString("total_review"));
                                modelPopulerExpen.setDistance(jSONObject5.getString("distance"));
                                modelPopulerExpen.setImg(jSONObject5.getString("img"));
                                homeFragment.carItems.add(modelPopulerExpen);
                            }
                            // Non-empty: show the section and its content, hide retry, and bind a
                            // new HomeContentAdapter with flag 0 over carItems, replacing any
                            // adapter set before.
                            if (homeFragment.carItems.size() > 0) {
                                homeFragment.binding.flightSection.setVisibility(View.VISIBLE);
                                homeFragment.binding.flightContent.setVisibility(View.VISIBLE);
                                homeFragment.binding.flightRetry.setVisibility(View.GONE);
                                final HomeContentAdapter homeContentAdapter = new HomeContentAdapter(homeFragment.getContext(), homeFragment.carItems, 0);
                                homeFragment.binding.flightList.setAdapter(homeContentAdapter);
                                return;
                            }
                            homeFragment.binding.flightSection.setVisibility(View.GONE);
                            homeFragment.binding.flightContent.setVisibility(View.GONE);
                            homeFragment.binding.flightRetry.setVisibility(View.GONE);
                            return;
                        }
                        homeFragment.binding.flightSection.setVisibility(View.GONE);
                        homeFragment.binding.flightContent.setVisibility(View.GONE);
                        homeFragment.binding.flightRetry.setVisibility(View.GONE);
                        return;
                    }
                    homeFragment.binding.flightSection.setVisibility(View.GONE);
                    homeFragment.binding.flightContent.setVisibility(View.GONE);
                    homeFragment.binding.flightRetry.setVisibility(View.GONE);
                    return;
                } catch (JSONException e) {
                    homeFragment.binding.flightSection.setVisibility(View.GONE);
                    homeFragment.binding.flightContent.setVisibility(View.GONE);
                    homeFragment.binding.flightRetry.setVisibility(View.GONE);
                    return;
                }
            // Blog reply: article fields become ModelBlog entries in hotelItems, bound to blogList
            // through a CertificateAdapter with flag 0. As in the flight branch, every failure or
            // empty result hides all three blog views without a retry.
            case 4:
                String str12 = (String) obj;
                homeFragment.hotelItems.clear();
                try {
                    JSONObject jSONObject6 = new JSONObject(str12);
                    if (jSONObject6.getBoolean("success")) {
                        if (jSONObject6.has("data")) {
                            JSONArray jSONArray3 = jSONObject6.getJSONArray("data");
                            for (int i6 = 0; i6 < jSONArray3.length(); i6++) {
                                JSONObject jSONObject7 = jSONArray3.getJSONObject(i6);
                                ModelBlog modelBlog = new ModelBlog();
                                modelBlog.setTitle(jSONObject7.getString("article_title"));
                                modelBlog.setContent(jSONObject7.getString("article_content"));
                                modelBlog.setImg(jSONObject7.getString("img"));
                                modelBlog.setLink(jSONObject7.getString("link"));
                                modelBlog.setCreated_at(jSONObject7.getString("created_at"));
                                homeFragment.hotelItems.add(modelBlog);
                            }
                            if (homeFragment.hotelItems.size() > 0) {
                                homeFragment.binding.blogSection.setVisibility(View.VISIBLE);
                                homeFragment.binding.blogContent.setVisibility(View.VISIBLE);
                                homeFragment.binding.blogRetry.setVisibility(View.GONE);
                                final CertificateAdapter multiViewAdapter2 = new CertificateAdapter(homeFragment.getContext(), homeFragment.hotelItems, 0);
                                homeFragment.binding.blogList.setAdapter(multiViewAdapter2);
                                return;
                            }
                            homeFragment.binding.blogSection.setVisibility(View.GONE);
                            homeFragment.binding.blogContent.setVisibility(View.GONE);
                            homeFragment.binding.blogRetry.setVisibility(View.GONE);
                            return;
                        }
                        homeFragment.binding.blogSection.setVisibility(View.GONE);
                        homeFragment.binding.blogContent.setVisibility(View.GONE);
                        homeFragment.binding.blogRetry.setVisibility(View.GONE);
                        return;
                    }
                    homeFragment.binding.blogSection.setVisibility(View.GONE);
                    homeFragment.binding.blogContent.setVisibility(View.GONE);
                    homeFragment.binding.blogRetry.setVisibility(View.GONE);
                    return;
                } catch (JSONException unused2) {
                    homeFragment.binding.blogSection.setVisibility(View.GONE);
                    homeFragment.binding.blogContent.setVisibility(View.GONE);
                    homeFragment.binding.blogRetry.setVisibility(View.GONE);
                    return;
                }
            // Banner and popular event reply. A false success stops the shimmer and spinner and
            // toasts data_not_found but leaves eventLoading shown. On success, loading is swapped
            // for content and the spinner stopped before data is parsed, so a JSON error later in
            // the parse leaves the content visible and adds the same toast.
            case 6:
                String str14 = (String) obj;
                homeFragment.getClass();
                try {
                    JSONObject jSONObject12 = new JSONObject(str14);
                    if (!jSONObject12.getBoolean("success")) {
                        homeFragment.binding.eventLoading.stopShimmer();
                        homeFragment.binding.swipeRefresh.setRefreshing(false);
                        ClassLib.ToastShow(homeFragment.getContext(), homeFragment.getString(R.string.data_not_found), "error");
                        return;
                    }
                    homeFragment.binding.eventLoading.stopShimmer();
                    homeFragment.binding.eventLoading.setVisibility(View.GONE);
                    homeFragment.binding.eventContent.setVisibility(View.VISIBLE);
                    homeFragment.binding.swipeRefresh.setRefreshing(false);
                    if (jSONObject12.has("data")) {
                        JSONArray jSONArray7 = jSONObject12.getJSONArray("data");
                        // Each data element may carry banner_home, popular_event or both. Each
                        // occurrence clears and refills its lists, so when several elements carry
                        // the same key the last one wins.
                        for (int i12 = 0; i12 < jSONArray7.length(); i12++) {
                            JSONObject jSONObject13 = jSONArray7.getJSONObject(i12);
                            if (jSONObject13.has("banner_home")) {
                                JSONArray jSONArray8 = jSONObject13.getJSONArray("banner_home");
                                // Both lists are cleared and then grow by one entry per banner in
                                // the same loop. Index i in one matches index i in the other:
                                // attractionItems holds the image URL that setImageForPosition
                                // loads, and streamingItems the full banner that onClick reads.
                                homeFragment.streamingItems.clear();
                                homeFragment.attractionItems.clear();
                                for (int i13 = 0; i13 < jSONArray8.length(); i13++) {
                                    JSONObject jSONObject14 = jSONArray8.getJSONObject(i13);
                                    homeFragment.attractionItems.add(jSONObject14.getString("img"));
                                    ModelBannerHome modelBannerHome2 = new ModelBannerHome();
                                    modelBannerHome2.setId(jSONObject14.getString("id"));
                                    modelBannerHome2.setName(jSONObject14.getString("name"));
                                    modelBannerHome2.setType(jSONObject14.getString("type"));
                                    modelBannerHome2.setLink(jSONObject14.getString("link"));
                                    modelBannerHome2.setPromotion_code(jSONObject14.getString("promotion_code"));
                                    modelBannerHome2.setId_ref(jSONObject14.getString("id_ref"));
                                    modelBannerHome2.setImg(jSONObject14.getString("img"));
                                    homeFragment.streamingItems.add(modelBannerHome2);
                                }
                                // The carousel is reconfigured only when at least one banner
                                // arrived. The page count equals the number of image URLs.
                                // Example: three banners give pages 0 to 2, and page 1 loads
                                // attractionItems.get(1) and opens streamingItems.get(1) on tap.
                                if (homeFragment.attractionItems.size() > 0) {
                                    final HomeResponseHandler homeResponseHandler3 = new HomeResponseHandler(homeFragment, 11);
                                    homeFragment.binding.carousel.setImageListener(homeResponseHandler3);
                                    homeFragment.binding.carousel.setPageCount(homeFragment.attractionItems.size());
                                    final HomeResponseHandler homeResponseHandler4 = new HomeResponseHandler(homeFragment, 12);
                                    homeFragment.binding.carousel.setImageClickListener(homeResponseHandler4);
                                }
                            }
                            // Popular events fill eventItems and are bound to eventList through an
                            // EventAdapter with flag 1. An empty array shows the data_not_found
                            // toast instead.
                            if (jSONObject13.has("popular_event")) {
                                JSONArray jSONArray9 = jSONObject13.getJSONArray("popular_event");
                                homeFragment.eventItems.clear();
                                for (int i14 = 0; i14 < jSONArray9.length(); i14++) {
                                    JSONObject jSONObject15 = jSONArray9.getJSONObject(i14);
                                    ModelPopulerEvent modelPopulerEvent2 = new ModelPopulerEvent();
                                    modelPopulerEvent2.setId_event(jSONObject15.getString("id_event"));
                                    modelPopulerEvent2.setTitle(jSONObject15.getString("title"));
                                    modelPopulerEvent2.setType_event(jSONObject15.getString("type_event"));
                                    modelPopulerEvent2.setDate_event(jSONObject15.getString("date_event"));
                                    modelPopulerEvent2.setTime_start(jSONObject15.getString("time_start"));
                                    modelPopulerEvent2.setTime_end(jSONObject15.getString("time_end"));
                                    modelPopulerEvent2.setCurrency(jSONObject15.getString("currency"));
                                    modelPopulerEvent2.setPrice(jSONObject15.getString("price"));
                                    modelPopulerEvent2.setImg(jSONObject15.getString("img"));
                                    homeFragment.eventItems.add(modelPopulerEvent2);
                                }
                                if (homeFragment.eventItems.size() > 0) {
                                    final EventAdapter eventAdapter2 = new EventAdapter(homeFragment.getContext(), homeFragment.eventItems, 1);
                                    homeFragment.binding.eventList.setAdapter(eventAdapter2);
                                } else {
                                    ClassLib.ToastShow(homeFragment.getContext(), homeFragment.getString(R.string.data_not_found), "error");
                                }
                            }
                        }
                    }
                    return;
                } catch (JSONException unused4) {
                    homeFragment.binding.eventLoading.stopShimmer();
                    homeFragment.binding.swipeRefresh.setRefreshing(false);
                    ClassLib.ToastShow(homeFragment.getContext(), homeFragment.getString(R.string.data_not_found), "error");
                    return;
                }
            // Hotel reply. It clears the hotel list, the chip models and the chip views, then
            // builds one ModelHotel per element and adds a chip under the rule noted below. A
            // regency that comes back after a different one gets a second chip. Example: regencies
            // A, A, B, A give chip 0 for A, chip 1 for B and chip 2 for A.
            default:
                String str15 = (String) obj;
                homeFragment.flightItems.clear();
                homeFragment.blogItems.clear();
                homeFragment.binding.chipGroup.removeAllViews();
                try {
                    JSONObject jSONObject16 = new JSONObject(str15);
                    if (jSONObject16.getBoolean("success")) {
                        if (jSONObject16.has("data")) {
                            JSONArray jSONArray10 = jSONObject16.getJSONArray("data");
                            int i15 = 0;
                            // i15 counts the chips created and becomes each chip's id and its
                            // index in blogItems. str16 holds the regency of the last chip added.
                            String str16 = "";
                            for (int i16 = 0; i16 < jSONArray10.length(); i16++) {
                                JSONObject jSONObject17 = jSONArray10.getJSONObject(i16);
                                ModelHotel modelHotel = new ModelHotel();
                                modelHotel.setId(jSONObject17.getString("id"));
                                modelHotel.setHotel_name(jSONObject17.getString("hotel_name"));
                                modelHotel.setRegency(ClassLib.ucWords(jSONObject17.getString("regency")));
                                modelHotel.setRegency_slug(jSONObject17.getString("regency_slug"));
                                modelHotel.setHotel_star(jSONObject17.getString("hotel_star"));
                                modelHotel.setPrice(jSONObject17.getString("price"));
                                modelHotel.setDiscount(jSONObject17.getString("discount"));
                                modelHotel.setSaved(jSONObject17.getString("saved"));
                                modelHotel.setRating(jSONObject17.getString("rating"));
                                modelHotel.setTotal_review(jSONObject17.getString("total_review"));
                                modelHotel.setImg(jSONObject17.getString("img"));
                                homeFragment.flightItems.add(modelHotel);
                                String regency = modelHotel.getRegency();
                                // One chip per run of hotels sharing a regency
                                if (!str16.equals(regency)) {
                                    ModelChipGroup modelChipGroup = new ModelChipGroup();
                                    modelChipGroup.setId(i15);
                                    modelChipGroup.set_id(jSONObject17.getString("regency_slug"));
                                    modelChipGroup.setName(ClassLib.ucWords(jSONObject17.getString("regency")));
                                    modelChipGroup.setSlug(jSONObject17.getString("regency_slug"));
                                    homeFragment.blogItems.add(modelChipGroup);
                                    Chip chip = new Chip(homeFragment.requireActivity(), null, R.attr.CustomChipChoiceStyle2);
                                    chip.setText(((ModelChipGroup) homeFragment.blogItems.get(i15)).getName());
                                    chip.setText(((ModelChipGroup) homeFragment.blogItems.get(i15)).getName());
                                    chip.setId(((ModelChipGroup) homeFragment.blogItems.get(i15)).getId());
                                    // Only a chip created for the first hotel starts checked, so
                                    // at most one chip is selected after parsing.
                                    if (i16 == 0) {
                                        chip.setChecked(true);
                                    } else {
                                        chip.setChecked(false);
                                    }
                                    homeFragment.binding.chipGroup.addView(chip);
                                    i15++;
                                    str16 = regency;
                                }
                            }
                            // A new kind 10 handler replaces the chip listener once all chips
                            // exist. onCheckedChanged never reads kind.
                            final HomeResponseHandler homeResponseHandler5 = new HomeResponseHandler(homeFragment, 10);
                            homeFragment.binding.chipGroup.setOnCheckedChangeListener(homeResponseHandler5);
                            // With hotels loaded, callback becomes a new HotelAdapter over
                            // flightItems, which chip changes filter later. The list is narrowed
                            // at once to the first hotel's regency in lowercase. Filter.filter
                            // does its work off the calling thread, so the visible list changes
                            // after this returns.
                            if (homeFragment.flightItems.size() > 0) {
                                homeFragment.binding.hotelSection.setVisibility(View.VISIBLE);
                                homeFragment.binding.hotelContent.setVisibility(View.VISIBLE);
                                homeFragment.binding.hotelRetry.setVisibility(View.GONE);
                                homeFragment.callback = new HotelAdapter(homeFragment.getContext(), homeFragment.flightItems);
                                homeFragment.binding.hotelList.setAdapter(homeFragment.callback);
                                homeFragment.callback.getFilter().filter(((ModelHotel) homeFragment.flightItems.get(0)).getRegency().toLowerCase());
                                return;
                            }
                            homeFragment.binding.hotelSection.setVisibility(View.GONE);
                            homeFragment.binding.hotelContent.setVisibility(View.GONE);
                            homeFragment.binding.hotelRetry.setVisibility(View.GONE);
                            return;
                        }
                        homeFragment.binding.hotelSection.setVisibility(View.GONE);
                        homeFragment.binding.hotelContent.setVisibility(View.GONE);
                        homeFragment.binding.hotelRetry.setVisibility(View.GONE);
                        return;
                    }
                    homeFragment.binding.hotelSection.setVisibility(View.GONE);
                    homeFragment.binding.hotelContent.setVisibility(View.GONE);
                    homeFragment.binding.hotelRetry.setVisibility(View.GONE);
                    return;
                } catch (JSONException unused5) {
                    homeFragment.binding.hotelSection.setVisibility(View.GONE);
                    homeFragment.binding.hotelContent.setVisibility(View.GONE);
                    homeFragment.binding.hotelRetry.setVisibility(View.GONE);
                    return;
                }
        }
    }

    /**
     * Carousel page loader: draws attractionItems.get(i) into the page's ImageView through Glide.
     * FIT_XY stretches the image to the view, and dontTransform stops Glide from applying its own
     * scaling, so the view's scale type governs. The placeholder colour shows while loading and on
     * error. requireActivity throws if the fragment is detached when a page is built.
     */
    @Override // com.synnapps.carouselview.ImageListener
    public final void setImageForPosition(int i, ImageView imageView) {
        int i2 = HomeFragment.DEFAULT_POSITION;
        HomeFragment homeFragment = this.fragment;
        homeFragment.getClass();
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FragmentActivity activity = homeFragment.requireActivity();
        Glide.with(activity).load((String) homeFragment.attractionItems.get(i))
                .apply(RequestOptions.placeholderOf(R.color.placeholder_bg).error(R.color.placeholder_bg).dontTransform()).into(imageView);
    }
}
