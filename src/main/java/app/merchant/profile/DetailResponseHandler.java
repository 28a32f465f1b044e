/*
 * Drives the product detail screen's data. Pull-to-refresh calls loadDetail, and the JSON reply
 * from DetailRequest is written into the screen's views. A network failure shows a connection_lost
 * toast. Parsing also stores productTitle and imageUrl on the screen, which DetailClickListener
 * and DetailLinkClickListener read later. It wires the genre, provider and share links with
 * DetailLinkClickListener codes 0, 1 and 2.
 */
package app.merchant.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.streaming.DetailStreaming;
import id.obtalor.android.app.utils.ClassLib;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DetailResponseHandler implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener {
    public final DetailStreaming detailScreen;

    public DetailResponseHandler(DetailStreaming detailScreen) {
        this.detailScreen = detailScreen;
    }

    @Override
    public void onRefresh() {
        // Refresh defers to the screen. The swipe spinner is stopped only in onResponse's success
        // branch, not on the error or failure paths.
        detailScreen.loadDetail();
    }

    @Override
    public void onResponse(Object obj) {
        // The cast holds because the requests built with this listener are StringRequests, which
        // deliver the body as a String.
        String response = (String) obj;
        DetailStreaming detailScreen = this.detailScreen;
        int i = DetailStreaming.requestCode;
        detailScreen.getClass();
        try
        {
            JSONObject jsonObject;
            JSONArray arrayData;
            JSONObject objectData;
            String id;
            String title;
            String description;
            String age_category;
            String duration;
            String cast;
            String director;
            String writer;
            String production_company;
            String release;
            String release_date;
            String trailer;
            String tnc;
            String slug;
            String link;
            String price;
            String banner;
            String img;

            jsonObject = new JSONObject(response);

            // A missing or non-boolean "success" throws JSONException and ends in the
            // data_not_found toast, with the shimmer still showing.
            boolean success = jsonObject.getBoolean("success");
            // The screen switches to its loaded state before "data" is checked. A successful reply
            // without "data" therefore shows the main layout, enables both buttons and also shows
            // the toast.
            if(success) {
                detailScreen.binding.shimmerLayout.stopShimmer();
                detailScreen.binding.shimmerLayout.setVisibility(View.GONE);

                detailScreen.binding.mainLayout.setVisibility(View.VISIBLE);
                detailScreen.binding.errorLayout.setVisibility(View.GONE);
                detailScreen.binding.bottomLayout.setVisibility(View.VISIBLE);
                detailScreen.binding.swipeRefresh.setRefreshing(false);
                detailScreen.binding.buyButton.setEnabled(true);
                detailScreen.binding.shareButton.setEnabled(true);

                if(jsonObject.has("data"))
                {
                    arrayData = jsonObject.getJSONArray("data");

                    // Each entry writes the same views and screen fields, so with several entries
                    // the last one wins. With an empty array the layout is shown but nothing is
                    // filled in.
                    for (int i1 = 0; i1 < arrayData.length(); i1++)
                    {
                        objectData = arrayData.getJSONObject(i1);
                        // Each getString throws JSONException on a missing key. That aborts the
                        // loop and shows data_not_found, while views and fields set earlier in the
                        // entry keep their new values.
                        id = objectData.getString("id");
                        title = objectData.getString("title");
                        // The title is stored on the screen right away, so the share and buy links
                        // use it even if a later key is missing.
                        detailScreen.productTitle = title;
                        description = objectData.getString("description");
                        age_category = objectData.getString("age_category");
                        duration = objectData.getString("duration");
                        cast = objectData.getString("cast");
                        director = objectData.getString("director");
                        writer = objectData.getString("writer");
                        production_company = objectData.getString("production_company");
                        release = objectData.getString("release");
                        release_date = objectData.getString("release_date");
                        trailer = objectData.getString("link_trailer");
                        tnc = objectData.getString("tnc");
                        slug = objectData.getString("slug");
                        link = objectData.getString("link");
                        price = objectData.getString("price");
                        banner = objectData.getString("banner");
                        img = objectData.getString("img");
                        detailScreen.imageUrl = img;

                        // org.json returns the text "null" for a JSON null. This check skips the
                        // genre link then, and genreText keeps its previous text and listener.
                        String gendre = objectData.getString("gendre");
                        if(!gendre.equals("null")) {
                            JSONObject objectGendre = objectData.getJSONObject("gendre");

                            // id_gendre holds the genre's display "name", which is shown.
                            // name_gendre holds its "slug", which the code 0 link receives.
                            String id_gendre = objectGendre.getString("name");
                            String name_gendre = objectGendre.getString("slug");

                            detailScreen.binding.genreText.setText(id_gendre);
                            detailScreen.binding.genreText.setOnClickListener(new DetailLinkClickListener(detailScreen, name_gendre, 0));
                        }

                        String provider = objectData.getString("provider");
                        if(!provider.equals("null")) {
                            JSONObject objectProvider = objectData.getJSONObject("provider");

                            // The provider's id goes to the code 1 link. Its image is loaded with
                            // a circle crop, and the outline colour is shown while loading and on
                            // failure.
                            String id_provider = objectProvider.getString("id");
                            String name_provider = objectProvider.getString("name");
                            String img_provider = objectProvider.getString("img");

                            Glide.with(detailScreen.getApplicationContext())
                                    .load(img_provider)
                                    .apply(new RequestOptions()
                                            .placeholder(R.color.outline)
                                            .error(R.color.outline))
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(detailScreen.binding.providerImage);
                            detailScreen.binding.providerName.setText(name_provider);
                            detailScreen.binding.providerLayout.setOnClickListener(new DetailLinkClickListener(detailScreen, id_provider, 1));
                        }

                        // The button is hidden unless the link passes IsValidUrl. The listener
                        // below is attached either way, and it re-checks the link on click.
                        if(!ClassLib.IsValidUrl(link)) {
                            detailScreen.binding.shareButton.setVisibility(View.GONE);
                        } else {
                            detailScreen.binding.shareButton.setVisibility(View.VISIBLE);
                        }

                        detailScreen.binding.shareButton.setOnClickListener(new DetailLinkClickListener(detailScreen, link, 2));

                        detailScreen.binding.titleText.setText(title);
                        detailScreen.binding.toolbarTitle.setText(title);

                        // Description and terms are rendered as HTML by ClassLib rather than set
                        // as plain text.
                        ClassLib.setTextViewHTML(detailScreen, detailScreen.binding.descriptionText, description);
                        ClassLib.setTextViewHTML(detailScreen, detailScreen.binding.termsText, tnc);
                        // For a duration of "90m" and a release of "X", this shows "90m • X • ",
                        // ending with a trailing separator.
                        detailScreen.binding.infoText.setText(duration + " • " + release + " • ");
                        detailScreen.binding.ageCategoryText.setText(age_category);
                        detailScreen.binding.releaseDateText.setText(ClassLib.format_date1(release_date));
                        detailScreen.binding.directorText.setText(director);
                        detailScreen.binding.castText.setText(cast);
                        detailScreen.binding.productionCompanyText.setText(production_company);

                        // A price above zero shows "Rp " followed by ClassLib.currencyFormat's
                        // output, while zero or a negative value shows "FREE".
                        int ToPrice = ClassLib.konv_str_int(price);
                        String PriceStr;

                        if(ToPrice > 0)
                        {
                            ClassLib.currencyFormat(ClassLib.konv_int_str(ToPrice));
                            PriceStr = "Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(ToPrice));
                        } else {
                            PriceStr = "FREE";
                        }

                        detailScreen.binding.priceText.setText(PriceStr);

                        Glide.with(detailScreen.getApplicationContext())
                                .load(banner)
                                .apply(new RequestOptions()
                                        .placeholder(R.color.outline)
                                        .error(R.color.outline))
                                .into(detailScreen.binding.bannerImage);
                        // The poster URL is the imageUrl stored from "img" in this same entry.
                        // Like the provider image, it is cropped to a circle.
                        Glide.with(detailScreen.getApplicationContext())
                                .load(detailScreen.imageUrl)
                                .apply(new RequestOptions()
                                        .placeholder(R.color.outline)
                                        .error(R.color.outline))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(detailScreen.binding.posterImage);
                    }
                } else {
                    // A success reply with no "data" key gets the same toast as a failed or
                    // unparsable reply.
                    ClassLib.ToastShow(detailScreen.getApplicationContext(), detailScreen.getString(R.string.data_not_found), "error");
                }
            } else {
                // When success is false, the shimmer, layouts and refresh spinner are left as they
                // were and only the toast appears.
                ClassLib.ToastShow(detailScreen.getApplicationContext(), detailScreen.getString(R.string.data_not_found), "error");
            }
        }
        catch (JSONException e)
        {
            ClassLib.ToastShow(detailScreen.getApplicationContext(), detailScreen.getString(R.string.data_not_found), "error");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DetailStreaming detailScreen = this.detailScreen;
        int i = DetailStreaming.requestCode;
        // A network failure only toasts. Layouts, shimmer and the refresh spinner are not changed.
        ClassLib.ToastShow(detailScreen.getApplicationContext(), detailScreen.getString(R.string.connection_lost), "error");
    }
}
