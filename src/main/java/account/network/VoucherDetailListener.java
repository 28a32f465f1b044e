/*
 * Fills the VoucherDetail screen from the voucher detail response. A network error shows the
 * no-internet message with a retry button. On success, each element of data sets the title, terms,
 * description and how-to-use texts, loads the voucher image with Glide, and stores the title and
 * end period on the activity. A failed flag, missing data or bad JSON calls the activity's
 * showEmptyState.
 */
package account.network;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.VoucherDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class VoucherDetailListener implements Response.Listener, Response.ErrorListener
{
    public final VoucherDetail voucherDetail;

    public VoucherDetailListener(final VoucherDetail voucherDetail) {
        this.voucherDetail = voucherDetail;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        final VoucherDetail voucherDetail = this.voucherDetail;
        // The container stays visible to hold the retry button, the no-internet image and the
        // message, while the content layout is hidden.
        voucherDetail.binding.layoutContent.setVisibility(View.GONE);
        voucherDetail.binding.layoutContainer.setVisibility(View.VISIBLE);
        voucherDetail.binding.layoutLoading.setVisibility(View.GONE);
        voucherDetail.binding.imageEmpty.setVisibility(View.GONE);
        ((Button)voucherDetail.binding.buttonRetry).setVisibility(View.VISIBLE);
        ((ImageView)voucherDetail.binding.imageNoInternet).setVisibility(View.VISIBLE);
        voucherDetail.binding.textMessageTitle.setText(R.string.no_internet_connection);
        ((TextView)voucherDetail.binding.textMessageDetail).setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public void onResponse(final Object o) {
        final String s = (String)o;
        final VoucherDetail voucherDetail = this.voucherDetail;
        // The content is shown before parsing. Failure paths below then hand over to
        // showEmptyState.
        voucherDetail.binding.layoutLoading.setVisibility(View.GONE);
        voucherDetail.binding.layoutContent.setVisibility(View.VISIBLE);
        voucherDetail.binding.layoutContainer.setVisibility(View.VISIBLE);
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getBoolean("success")) {
                // The bottom layout is shown on any success, including when data is missing and
                // the empty state follows.
                voucherDetail.binding.layoutBottom.setVisibility(View.VISIBLE);
                if (jsonObject.has("data")) {
                    final JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Every element writes the same views and activity fields, so with several
                    // items the last one is what remains. An empty array leaves the views
                    // untouched and does not call showEmptyState.
                    for (int n = 0; n < jsonArray.length(); ++n) {
                        final JSONObject jsonObject2 = jsonArray.getJSONObject(n);
                        jsonObject2.getString("id");
                        // voucherTitle and endPeriod are the parsed values kept on the activity,
                        // outside the views.
                        voucherDetail.voucherTitle = jsonObject2.getString("title");
                        final String string = jsonObject2.getString("description");
                        jsonObject2.getString("point");
                        final String string2 = jsonObject2.getString("tnc");
                        jsonObject2.getString("start_period");
                        voucherDetail.endPeriod = jsonObject2.getString("end_period");
                        jsonObject2.getString("type");
                        final String string3 = jsonObject2.getString("how_use");
                        final String string4 = jsonObject2.getString("img");
                        voucherDetail.endPeriod.substring(0, Math.min(10, voucherDetail.endPeriod.length()));
                        voucherDetail.binding.textTitle.setText((CharSequence)voucherDetail.voucherTitle);
                        ((TextView)voucherDetail.binding.textToolbarTitle).setText((CharSequence)voucherDetail.voucherTitle);
                        ((TextView)voucherDetail.binding.textTerms).setText((CharSequence)string2);
                        voucherDetail.binding.textDescription.setText((CharSequence)string);
                        ((TextView)voucherDetail.binding.textHowToUse).setText((CharSequence)string3);
                        // Glide loads from the application context. colorBG fills the view while
                        // loading and on failure, and CircleCrop cuts the image to a circle.
                        Glide.with(voucherDetail.getApplicationContext()).load(string4).apply(new RequestOptions().placeholder(R.color.colorBG).error(R.color.colorBG)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(voucherDetail.binding.imageVoucher);
                    }
                }
                else {
                    voucherDetail.showEmptyState();
                }
            }
            else {
                voucherDetail.showEmptyState();
            }
        }
        catch (JSONException ex) {
            // A missing key in any element lands here. Views already filled from earlier elements
            // keep their values.
            voucherDetail.showEmptyState();
        }
    }
}
