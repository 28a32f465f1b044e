/*
 * Handles the reward responses for the RewardDetail screen, choosing the branch by a mode number.
 * Mode 0 parses the detail JSON, fills the screen's views and fields, loads the image and wires
 * the redeem button to a confirmation listener. Any other mode reads the redeem result and either
 * calls onRedeemSuccess or shows an error toast. Error callbacks show the connection error; mode 1
 * leaves the loading state alone, while every other mode also hides it.
 */
package account.network;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.RewardDetail;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class RewardDetailResponseListener implements Response.Listener, Response.ErrorListener {
    public final int type;
    public final RewardDetail detail;

    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = type;
        RewardDetail rewardDetail = detail;
        switch (i) {
            case 1: {
                rewardDetail.showConnectionError();
                return;
            }
            default: {
                rewardDetail.showConnectionError();
                rewardDetail.hideLoading();
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        int i = type;
        RewardDetail rewardDetail = detail;
        switch (i) {
            case 0: {
                String str = (String) response;
                // The loader is hidden and the content shown before parsing, so even a parse
                // failure leaves the screen out of its loading state, showing the no-data view.
                rewardDetail.binding.loadingView.setVisibility(View.GONE);
                rewardDetail.binding.contentView.setVisibility(View.VISIBLE);
                rewardDetail.binding.detailView.setVisibility(View.VISIBLE);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // A missing "success" key or a body that is not a JSON object throws
                    // JSONException and ends in showNoData.
                    if (jSONObject.getBoolean("success")) {
                        rewardDetail.binding.dataView.setVisibility(View.VISIBLE);
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            // Each array element overwrites title, point and endPeriod and resets
                            // every view, so with several elements the last one stays shown; an
                            // empty array leaves the data view visible with nothing filled in.
                            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                                // Every key read here must be present, even where the value is
                                // discarded; getString throws for a missing key, and the whole
                                // response then shows no data.
                                jSONObject2.getString("id");
                                rewardDetail.title = jSONObject2.getString("title");
                                String string = jSONObject2.getString("description");
                                rewardDetail.point = jSONObject2.getString("point");
                                String string2 = jSONObject2.getString("tnc");
                                jSONObject2.getString("start_period");
                                rewardDetail.endPeriod = jSONObject2.getString("end_period");
                                jSONObject2.getString("type");
                                String string3 = jSONObject2.getString("how_use");
                                String string4 = jSONObject2.getString("img");
                                rewardDetail.endPeriod.substring(0, Math.min(10, rewardDetail.endPeriod.length()));
                                rewardDetail.binding.titleText.setText(rewardDetail.title);
                                // The point string is formatted by ClassLib.currencyFormat and
                                // followed by " Points".
                                rewardDetail.binding.pointText.setText(ClassLib.currencyFormat(rewardDetail.point) + " Points");
                                rewardDetail.binding.rewardTitleText.setText(rewardDetail.title);
                                rewardDetail.binding.tncText.setText(string2);
                                rewardDetail.binding.descriptionText.setText(string);
                                rewardDetail.binding.howUseText.setText(string3);
                                // Loads with the application context, so the load is not tied to
                                // this activity's lifecycle; colorBG fills the view while loading
                                // and on failure, and the image is cropped to a circle.
                                com.bumptech.glide.Glide.with(rewardDetail.getApplicationContext()).load(string4)
                                        .apply(new RequestOptions().placeholder(R.color.colorBG).error(R.color.colorBG))
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(rewardDetail.binding.imageView);
                                // Mode 1 makes the button open the redeem confirmation dialog
                                // instead of finishing the screen.
                                rewardDetail.binding.redeemButton.setOnClickListener(new RedeemClickListener(rewardDetail, 1));
                            }
                        } else {
                            rewardDetail.showNoData();
                        }
                    } else {
                        rewardDetail.showNoData();
                    }
                } catch (JSONException e) {
                    rewardDetail.showNoData();
                }
                return;
            }
            default: {
                String str2 = (String) response;
                // Loading is hidden first, so every outcome below ends with it hidden.
                rewardDetail.hideLoading();
                try {
                    if (new JSONObject(str2).getBoolean("success")) {
                        rewardDetail.onRedeemSuccess();
                    } else {
                        // A false success shows the failed_redeem text; a malformed body shows the
                        // JSON exception message instead.
                        ClassLib.ToastShow(rewardDetail.getApplicationContext(), rewardDetail.getString(R.string.failed_redeem), "error");
                        rewardDetail.hideLoading();
                    }
                } catch (JSONException e2) {
                    ClassLib.ToastShow(rewardDetail.getApplicationContext(), e2.getMessage(), "error");
                    rewardDetail.hideLoading();
                }
                return;
            }
        }
    }

    public RewardDetailResponseListener(RewardDetail rewardDetail, int i) {
        this.type = i;
        this.detail = rewardDetail;
    }
}
