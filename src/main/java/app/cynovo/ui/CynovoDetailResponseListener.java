/*
 * Fills the detail screen from the server's reply and switches its layouts between content and
 * error states. A Volley failure shows the retry view. A reply that reports no success, has no
 * data, or fails to parse shows the empty state through the CynovoDetail instance. Entry fields
 * are written straight into the screen's binding views: some as plain text, some through
 * ClassLib's HTML helper, and the banner through Glide.
 */
package app.cynovo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CynovoDetailResponseListener implements Response.Listener<String>, Response.ErrorListener {

    public final CynovoDetail cynovoDetail;

    public CynovoDetailResponseListener(CynovoDetail cynovoDetail) {
        this.cynovoDetail = cynovoDetail;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        this.cynovoDetail.binding.contentLayout.setVisibility(View.GONE);
        this.cynovoDetail.binding.mainLayout.setVisibility(View.VISIBLE);
        this.cynovoDetail.binding.loadingLayout.setVisibility(View.GONE);
        ((ImageView) this.cynovoDetail.binding.headerImage).setVisibility(View.GONE);
        ((Button) this.cynovoDetail.binding.retryButton).setVisibility(View.VISIBLE);
        ((ImageView) this.cynovoDetail.binding.errorImage).setVisibility(View.VISIBLE);
        this.cynovoDetail.binding.errorTitle.setText(R.string.no_internet_connection);
        ((TextView) this.cynovoDetail.binding.errorMessage).setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String str2) {
        String str = str2;
        // The layouts are switched before parsing, so this happens even when the reply later leads
        // to the empty state.
        this.cynovoDetail.binding.loadingLayout.setVisibility(View.GONE);
        this.cynovoDetail.binding.contentLayout.setVisibility(View.VISIBLE);
        this.cynovoDetail.binding.mainLayout.setVisibility(View.VISIBLE);
        this.cynovoDetail.binding.contentLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getBoolean("success")) {
                if (jsonObject.has("data")) {
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    // Each element writes to the same views, so with several entries the last one
                    // is what stays on screen. An empty array fills nothing and still returns
                    // without the empty state.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataOBJ = dataArray.getJSONObject(i);
                        // Values that are read and dropped still make getString throw a
                        // JSONException when the key is missing, which sends the whole reply to
                        // the empty state.
                        dataOBJ.getString("id");
                        String title = dataOBJ.getString("title");
                        String desc = dataOBJ.getString("description");
                        String promo_code = dataOBJ.getString("promo_code");
                        String tnc = dataOBJ.getString("tnc");
                        dataOBJ.getString("start_period");
                        String end_period = dataOBJ.getString("end_period");
                        dataOBJ.getString("type");
                        String platform = dataOBJ.getString("platform");
                        String img = dataOBJ.getString("img");
                        // Keeps the first 10 characters.
                        String finalDate = end_period.substring(0, Math.min(10, end_period.length()));
                        this.cynovoDetail.binding.toolbarTitle.setText(title);
                        ((TextView) this.cynovoDetail.binding.titleText).setText(title);
                        // An empty description hides its view, but the HTML helper below is still
                        // called with the empty text.
                        if (desc.equals("")) {
                            this.cynovoDetail.binding.descriptionText.setVisibility(View.GONE);
                        } else {
                            this.cynovoDetail.binding.descriptionText.setVisibility(View.VISIBLE);
                        }

                        ClassLib.setTextViewHTML(this.cynovoDetail, this.cynovoDetail.binding.descriptionText, desc);

                        ((TextView) this.cynovoDetail.binding.promoCodeText).setText(promo_code);
                        ((TextView) this.cynovoDetail.binding.platformText).setText(platform);
                        ClassLib.setTextViewHTML(this.cynovoDetail, (TextView) this.cynovoDetail.binding.termsText, tnc);
                        this.cynovoDetail.binding.availableUntilText.setText(this.cynovoDetail.getString(R.string.available_until) + " " + ClassLib.format_date2(finalDate));

                        // RequestOptions shows the colorBG resource while the image loads and
                        // again if the load fails.
                        Glide.with(this.cynovoDetail.getApplicationContext()).load(img).apply(new RequestOptions().placeholder(R.color.colorBG).error(R.color.colorBG)).into(this.cynovoDetail.binding.bannerImage);
                    }
                    return;
                }
                this.cynovoDetail.showEmptyState();
                return;
            }
            this.cynovoDetail.showEmptyState();
        } catch (JSONException e2) {
            this.cynovoDetail.showEmptyState();
        }
    }
}
