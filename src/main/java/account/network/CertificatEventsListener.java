/*
 * Handles both callbacks of the certificate request and fills the certificate screen held in the
 * field. On a network error it swaps the content for the no-internet layout. On a reply it parses
 * the JSON, reveals the content area and writes each element of data into the screen's views and
 * button listeners. Schedule entries are appended to the screen's shared dateList, and
 * showDateList runs when the list does not hold exactly one entry. A false success flag, a missing
 * data key or malformed JSON each lead to showError.
 */
package account.network;

import app.adapter.ClickHandler;
import app.adapter.MultiClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDate;
import id.obtalor.android.app.ui.account.ObtalorPlusCertificat;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

// Class to handle response from server
public final class CertificatEventsListener implements Response.Listener<String>, Response.ErrorListener {
    /**
     * The screen whose binding and dateList both callbacks write to; it is set once by the
     * constructor.
     */
    public final ObtalorPlusCertificat certificate;

    public CertificatEventsListener(ObtalorPlusCertificat certificate) {
        this.certificate = certificate;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Runs when Volley reports a failure such as no connection or a timeout: content and empty
        // layouts are hidden and the no-internet layout is shown.
        ObtalorPlusCertificat certificate = this.certificate;
        certificate.binding.layoutContent.setVisibility(View.GONE);
        ((LinearLayout) certificate.binding.layoutNoInternet).setVisibility(View.VISIBLE);
        ((LinearLayout) certificate.binding.layoutEmpty).setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(String str) {
        ObtalorPlusCertificat certificate = this.certificate;
        try {
            JSONObject obj = new JSONObject(str);
            // getBoolean throws JSONException when success is absent, so that case also ends in
            // showError through the catch.
            if (!obj.getBoolean("success")) {
                certificate.showError();
                return;
            }
            ((ShimmerFrameLayout) certificate.binding.shimmerLayout).stopShimmer();
            ((ShimmerFrameLayout) certificate.binding.shimmerLayout).setVisibility(View.GONE);
            // The layouts are switched before data is checked, so the showError path just below
            // runs with the content already made visible.
            certificate.binding.layoutContent.setVisibility(View.VISIBLE);
            ((LinearLayout) certificate.binding.layoutEmpty).setVisibility(View.GONE);
            certificate.binding.layoutFooter.setVisibility(View.VISIBLE);
            if (!obj.has("data")) {
                certificate.showError();
                return;
            }
            JSONArray data = obj.getJSONArray("data");
            // Every element writes to the same single set of views, so with several elements the
            // last one's values stay on screen; an empty array leaves the views as they were laid
            // out.
            for (int i = 0; i < data.length(); i++) {
                JSONObject js = data.getJSONObject(i);
                // These discarded reads still require the keys to exist: a missing one throws and
                // ends parsing in showError.
                js.getString("id");
                js.getString("id_event");
                String title = js.getString("title");
                String typeEvent = js.getString("type_event");
                js.getString("date_event");
                js.getString("time_start");
                js.getString("time_end");
                String price = js.getString("price");
                String merchantName = js.getString("merchant_name");
                String locationMap = js.getString("location_map");
                String linkCertificat = js.getString("link_certificat");
                String pptUrl = js.getString("ppt_url");
                String videoUrl = js.getString("video_url");
                js.getString("type");
                String img = js.getString("img");
                ((TextView) certificate.binding.tvTitle).setText(title);
                certificate.binding.tvToolbarTitle.setText(title);
                // konv_str_int turns the price text into a number; any positive amount is shown
                // with the Rp prefix and formatted, while zero or less shows FREE.
                String priceText = ClassLib.konv_str_int(price) > 0 ? "Rp " + ClassLib.currencyFormat(price) : "FREE";
                certificate.binding.tvPrice.setText(priceText);
                Glide.with(certificate.getApplicationContext()).load(img)
                        .apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) certificate.binding.ivEvent);
                certificate.binding.tvMerchant.setText(merchantName);
                // Only the exact lowercase value online selects the online icon and background;
                // any other value, including Online, is styled as offline and shows location_map
                // as the location.
                if (typeEvent.equals("online")) {
                    certificate.binding.tvLocation.setText("online Event");
                    ((ImageView) certificate.binding.ivEventType).setImageResource(R.drawable.ic_event);
                    ((LinearLayout) certificate.binding.layoutEventType)
                            .setBackground(certificate.getApplicationContext().getResources()
                            .getDrawable(R.drawable.button_online_background));
                } else {
                    certificate.binding.tvLocation.setText(locationMap);
                    ((ImageView) certificate.binding.ivEventType).setImageResource(R.drawable.ic_event_offline);
                    ((LinearLayout) certificate.binding.layoutEventType)
                            .setBackground(certificate.getApplicationContext().getResources()
                            .getDrawable(R.drawable.button_offline_background));
                }
                ((Button) certificate.binding.btnCertificate).setOnClickListener(new MultiClickListener(certificate, 19, linkCertificat));
                // Both buttons get fresh listeners for each element, so the links of the last
                // element are the ones used; the numbers 19 and 8 pass through unchanged to those
                // listener classes.
                certificate.binding.btnMaterial.setOnClickListener(new ClickHandler(certificate, pptUrl, videoUrl, 8));
                // The date array is optional; without it dateList and layoutDate are left
                // untouched.
                if (js.has("date")) {
                    JSONArray dates = js.getJSONArray("date");
                    // dateList belongs to the screen, and this loop only appends to it, so
                    // anything already in it stays in it.
                    ArrayList dateList = certificate.dateList;
                    for (int j = 0; j < dates.length(); j++) {
                        JSONObject jsDate = dates.getJSONObject(j);
                        ModelDate date = new ModelDate();
                        String dateEvent = jsDate.getString("date_event");
                        // tvDate is overwritten for each entry, so it ends up showing the
                        // formatted last date of the array.
                        certificate.binding.tvDate.setText(ClassLib.format_date2(dateEvent));
                        date.setId(jsDate.getString("id"));
                        date.setDate(jsDate.getString("date_event"));
                        date.setTime_start(jsDate.getString("time_start"));
                        date.setTime_end(jsDate.getString("time_end"));
                        dateList.add(date);
                    }
                    // The size counts the whole shared list: with exactly one entry the date row
                    // is hidden; with two or more, or with none, the row is shown and showDateList
                    // is called.
                    if (dateList.size() == 1) {
                        ((LinearLayout) certificate.binding.layoutDate).setVisibility(View.GONE);
                    } else {
                        ((LinearLayout) certificate.binding.layoutDate).setVisibility(View.VISIBLE);
                        certificate.showDateList();
                    }
                }
            }
        } catch (JSONException e) {
            // Catches any missing key or wrong type in the reply, including inside the date
            // entries.
            certificate.showError();
        }
    }
}
