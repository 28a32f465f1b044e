/*
 * Handles the responses of the streaming home screen's requests, turning JSON bodies into model
 * lists on MainStreaming and switching its loading, content and failure views. The requestType
 * given at construction picks the payload: 0 parses banners plus latest and recommended products,
 * and any other value parses the popular list. The same instance serves as success and error
 * listener, so both callbacks switch on the same code. Lists and flags live on the activity, so
 * each response replaces what earlier ones stored, and BannerClickListener later reads the banner
 * lists filled here.
 */
package app.merchant.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeContentAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;

import id.obtalor.android.app.model.ModelBannerHome;
import id.obtalor.android.app.model.ModelPopulerStreaming;
import id.obtalor.android.app.ui.streaming.MainStreaming;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley delivers both callbacks on the main thread, which is why they can change views directly.
 */
public final class StreamingResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * 0 selects the home payload; any other value, not only 1, selects the popular payload.
     */
    public final int requestType;
    public final MainStreaming activity;

    public StreamingResponseListener(MainStreaming mainStreaming, int i) {
        this.requestType = i;
        this.activity = mainStreaming;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int requestType = this.requestType;
        MainStreaming mainStreaming = this.activity;
        // 0: home sections (banner, latest, recommended), otherwise the popular list
        switch (requestType) {
            case 0:
                // StringRequest delivers the body as a String, so the cast holds for the requests
                // in this package.
                String body = (String) obj;
                int state = MainStreaming.screenState;
                try {
                    JSONObject response = new JSONObject(body);
                    // getBoolean throws if "success" is absent or not boolean-like, which lands in
                    // the catch below and shows the failure layout.
                    if (!response.getBoolean("success")) {
                        mainStreaming.binding.shimmerMain.stopShimmer();
                        mainStreaming.binding.layoutLoading.setVisibility(View.GONE);
                        mainStreaming.binding.contentView.setVisibility(View.GONE);
                        mainStreaming.binding.layoutFailed.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Content is shown as soon as success is true, before any section is parsed;
                    // if "data" is missing it stays visible with whatever lists were bound before.
                    mainStreaming.binding.shimmerMain.stopShimmer();
                    mainStreaming.binding.layoutLoading.setVisibility(View.GONE);
                    mainStreaming.binding.contentView.setVisibility(View.VISIBLE);
                    mainStreaming.binding.layoutFailed.setVisibility(View.GONE);
                    if (response.has("data")) {
                        JSONArray data = response.getJSONArray("data");
                        // Each entry of data is one section object; a section may carry several of
                        // the banner, latest_product and recom_product keys, and each key present
                        // rebuilds its list from scratch.
                        for (int index = 0; index < data.length(); index++) {
                            JSONObject section = data.getJSONObject(index);
                            if (section.has("banner")) {
                                JSONArray banners = section.getJSONArray("banner");
                                // Both banner lists are cleared and then appended in the same
                                // loop, keeping image i and model i aligned for the carousel
                                // listener.
                                mainStreaming.bannerList.clear();
                                mainStreaming.bannerImages.clear();
                                for (int bannerIndex = 0; bannerIndex < banners.length(); bannerIndex++) {
                                    JSONObject bannerJson = banners.getJSONObject(bannerIndex);
                                    mainStreaming.bannerImages.add(bannerJson.getString("img"));
                                    ModelBannerHome modelBannerHome = new ModelBannerHome();
                                    // getString throws for any missing field, so one incomplete
                                    // banner aborts the whole response into the failure layout,
                                    // leaving the banners parsed before it in the lists.
                                    modelBannerHome.setId(bannerJson.getString("id"));
                                    modelBannerHome.setName(bannerJson.getString("name"));
                                    modelBannerHome.setType(bannerJson.getString("type"));
                                    modelBannerHome.setLink(bannerJson.getString("link"));
                                    modelBannerHome.setPromotion_code(bannerJson.getString("promotion_code"));
                                    modelBannerHome.setId_ref(bannerJson.getString("id_ref"));
                                    modelBannerHome.setImg(bannerJson.getString("img"));
                                    mainStreaming.bannerList.add(modelBannerHome);
                                }
                                if (mainStreaming.bannerImages.size() > 0) {
                                    mainStreaming.binding.bannerContainer.setVisibility(View.VISIBLE);
                                    CarouselView carouselView = mainStreaming.binding.carouselBanner;
                                    // One listener fills images and a second handles taps; both
                                    // hold only the activity and read the same lists, so using
                                    // separate instances makes no difference.
                                    carouselView.setImageListener(new BannerClickListener(mainStreaming));
                                    CarouselView bannerCarousel = mainStreaming.binding.carouselBanner;
                                    // The page count equals bannerImages.size(), keeping every
                                    // position the carousel asks for inside both lists.
                                    bannerCarousel.setPageCount(mainStreaming.bannerImages.size());
                                    mainStreaming.binding.carouselBanner.setImageClickListener(new BannerClickListener(mainStreaming));
                                } else {
                                    // An empty banner array hides the container instead of showing
                                    // a carousel with no pages.
                                    mainStreaming.binding.bannerContainer.setVisibility(View.GONE);
                                }
                            }
                            if (section.has("latest_product")) {
                                JSONArray latestProducts = section.getJSONArray("latest_product");
                                mainStreaming.latestList.clear();
                                for (int latestIndex = 0; latestIndex < latestProducts.length(); latestIndex++) {
                                    JSONObject latestJson = latestProducts.getJSONObject(latestIndex);
                                    ModelPopulerStreaming modelPopulerStreaming = new ModelPopulerStreaming();
                                    modelPopulerStreaming.setId(latestJson.getString("id"));
                                    modelPopulerStreaming.setTitle(latestJson.getString("title"));
                                    modelPopulerStreaming.setPrice(latestJson.getString("price"));
                                    modelPopulerStreaming.setSlug(latestJson.getString("slug"));
                                    modelPopulerStreaming.setLink(latestJson.getString("link"));
                                    modelPopulerStreaming.setImg(latestJson.getString("img"));
                                    mainStreaming.latestList.add(modelPopulerStreaming);
                                }
                                if (mainStreaming.latestList.size() > 0) {
                                    // hasLatest is written only when a section holds
                                    // latest_product, so it keeps its earlier value across
                                    // sections and responses that lack the key.
                                    mainStreaming.hasLatest = true;
                                    // A new adapter is attached on every response instead of
                                    // updating the one already bound.
                                    HomeContentAdapter homeContentAdapter = new HomeContentAdapter(mainStreaming.getApplicationContext(), mainStreaming.latestList, 8);
                                    mainStreaming.binding.rvLatest.setAdapter(homeContentAdapter);
                                    mainStreaming.binding.layoutLatest.setVisibility(View.VISIBLE);
                                } else {
                                    mainStreaming.hasLatest = false;
                                    mainStreaming.binding.layoutLatest.setVisibility(View.GONE);
                                }
                            }
                            if (section.has("recom_product")) {
                                JSONArray recommendedProducts = section.getJSONArray("recom_product");
                                // Recommended products are parsed exactly like latest ones, into a
                                // separate list with its own flag and layout.
                                mainStreaming.recommendedList.clear();
                                for (int recommendedIndex = 0; recommendedIndex < recommendedProducts.length(); recommendedIndex++) {
                                    JSONObject recommendedJson = recommendedProducts.getJSONObject(recommendedIndex);
                                    ModelPopulerStreaming recommendedItem = new ModelPopulerStreaming();
                                    recommendedItem.setId(recommendedJson.getString("id"));
                                    recommendedItem.setTitle(recommendedJson.getString("title"));
                                    recommendedItem.setPrice(recommendedJson.getString("price"));
                                    recommendedItem.setSlug(recommendedJson.getString("slug"));
                                    recommendedItem.setLink(recommendedJson.getString("link"));
                                    recommendedItem.setImg(recommendedJson.getString("img"));
                                    mainStreaming.recommendedList.add(recommendedItem);
                                }
                                if (mainStreaming.recommendedList.size() > 0) {
                                    mainStreaming.hasRecommended = true;
                                    HomeContentAdapter recommendedAdapter = new HomeContentAdapter(mainStreaming.getApplicationContext(), mainStreaming.recommendedList, 8);
                                    mainStreaming.binding.rvRecommended.setAdapter(recommendedAdapter);
                                    mainStreaming.binding.layoutRecommended.setVisibility(View.VISIBLE);
                                } else {
                                    mainStreaming.hasRecommended = false;
                                    mainStreaming.binding.layoutRecommended.setVisibility(View.GONE);
                                }
                            }
                            // This check runs after every section, not once after the loop, so the
                            // last section decides the final layout. Example: data
                            // [{latest_product: 2 items}, {recom_product: 3 items}] sets hasLatest
                            // true after the first section and, if hasRecommended was false
                            // before, shows the failure layout; the second section then sets
                            // hasRecommended true and switches to content. An empty recom_product
                            // shows the failure layout even though the latest items are bound.
                            if (mainStreaming.hasLatest && mainStreaming.hasRecommended) {
                                mainStreaming.binding.shimmerMain.stopShimmer();
                                mainStreaming.binding.layoutLoading.setVisibility(View.GONE);
                                mainStreaming.binding.contentView.setVisibility(View.VISIBLE);
                                mainStreaming.binding.layoutFailed.setVisibility(View.GONE);
                            } else {
                                mainStreaming.binding.shimmerMain.stopShimmer();
                                mainStreaming.binding.layoutLoading.setVisibility(View.GONE);
                                mainStreaming.binding.contentView.setVisibility(View.GONE);
                                mainStreaming.binding.layoutFailed.setVisibility(View.VISIBLE);
                            }
                        }
                        return;
                    }
                    return;
                } catch (JSONException exception) {
                    mainStreaming.binding.shimmerMain.stopShimmer();
                    mainStreaming.binding.layoutLoading.setVisibility(View.GONE);
                    mainStreaming.binding.contentView.setVisibility(View.GONE);
                    mainStreaming.binding.layoutFailed.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                // Popular responses only show or hide the popular section; the main loading,
                // content and failure views are left as they are.
                String popularBody = (String) obj;
                // Cleared before parsing, so an unsuccessful response leaves the list empty, and
                // an exception midway leaves only the items parsed before it.
                mainStreaming.popularList.clear();
                try {
                    JSONObject response = new JSONObject(popularBody);
                    if (response.getBoolean("success")) {
                        if (response.has("data")) {
                            JSONArray popularData = response.getJSONArray("data");
                            for (int popularIndex = 0; popularIndex < popularData.length(); popularIndex++) {
                                JSONObject popularJson = popularData.getJSONObject(popularIndex);
                                ModelPopulerStreaming popularItem = new ModelPopulerStreaming();
                                popularItem.setId(popularJson.getString("id"));
                                popularItem.setTitle(popularJson.getString("title"));
                                popularItem.setPrice(popularJson.getString("price"));
                                popularItem.setSlug(popularJson.getString("slug"));
                                popularItem.setLink(popularJson.getString("link"));
                                popularItem.setImg(popularJson.getString("img"));
                                mainStreaming.popularList.add(popularItem);
                            }
                            // The popular shimmer is hidden in every outcome; only a non-empty
                            // list makes the title and container visible and attaches a new
                            // adapter.
                            if (mainStreaming.popularList.size() > 0) {
                                mainStreaming.binding.popularTitle.setVisibility(View.VISIBLE);
                                mainStreaming.binding.popularContainer.setVisibility(View.VISIBLE);
                                mainStreaming.binding.shimmerPopular.setVisibility(View.GONE);
                                HomeContentAdapter popularAdapter = new HomeContentAdapter(mainStreaming.getApplicationContext(), mainStreaming.popularList, 8);
                                mainStreaming.binding.rvPopular.setAdapter(popularAdapter);
                                return;
                            }
                            mainStreaming.binding.popularTitle.setVisibility(View.GONE);
                            mainStreaming.binding.popularContainer.setVisibility(View.GONE);
                            mainStreaming.binding.shimmerPopular.setVisibility(View.GONE);
                            return;
                        }
                        // Missing data, success false and a parse error all end in the same hidden
                        // state as an empty array.
                        mainStreaming.binding.popularTitle.setVisibility(View.GONE);
                        mainStreaming.binding.popularContainer.setVisibility(View.GONE);
                        mainStreaming.binding.shimmerPopular.setVisibility(View.GONE);
                        return;
                    }
                    mainStreaming.binding.popularTitle.setVisibility(View.GONE);
                    mainStreaming.binding.popularContainer.setVisibility(View.GONE);
                    mainStreaming.binding.shimmerPopular.setVisibility(View.GONE);
                    return;
                } catch (JSONException exception) {
                    mainStreaming.binding.popularTitle.setVisibility(View.GONE);
                    mainStreaming.binding.popularContainer.setVisibility(View.GONE);
                    mainStreaming.binding.shimmerPopular.setVisibility(View.GONE);
                    return;
                }
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // Volley calls this for network failures, timeouts and error status codes, with the same
        // requestType routing as onResponse.
        int requestType = this.requestType;
        MainStreaming mainStreaming = this.activity;
        // 0: home sections, otherwise the popular list
        switch (requestType) {
            case 0:
                // Same failure layout as an unsuccessful home response, so every cause of failure
                // leads to one screen.
                mainStreaming.binding.shimmerMain.stopShimmer();
                mainStreaming.binding.layoutLoading.setVisibility(View.GONE);
                mainStreaming.binding.contentView.setVisibility(View.GONE);
                mainStreaming.binding.layoutFailed.setVisibility(View.VISIBLE);
                return;
            default:
                mainStreaming.binding.popularTitle.setVisibility(View.GONE);
                mainStreaming.binding.popularContainer.setVisibility(View.GONE);
                mainStreaming.binding.shimmerPopular.setVisibility(View.GONE);
                // Unlike the popular branch of onResponse, this path also stops the popular
                // shimmer animation after hiding it.
                mainStreaming.binding.shimmerPopular.stopShimmer();
                return;
        }
    }
}
