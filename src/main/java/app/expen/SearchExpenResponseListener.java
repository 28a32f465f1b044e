/*
 * Turns a search reply into rows of SearchExpen's expenList. Each result becomes a
 * ModelPopulerExpen, and a PopularExpenseItem header goes before each run of results that share a
 * type_title. A new MultiTypeAdapter over the list then replaces the old one. A false success
 * flag, a missing data array, an empty list or a parse error all call showNoData, and a network
 * error shows the lost-connection panel.
 */
package app.expen;

import android.view.View;

import app.adapter.PopularExpenseItem;
import app.adapters.MultiTypeAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.ui.expen.SearchExpen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchExpenResponseListener implements Response.Listener<String>, Response.ErrorListener {

    public final SearchExpen activity;

    @Override
    public final void onResponse(String response) {
        // lastType starts as "", so the first result gets a header whenever its type_title is not
        // empty.
        String lastType = "";
        // The loading panel is hidden before parsing, so it goes away for every outcome.
        activity.binding.loadLayout.setVisibility(View.GONE);
        try {
            JSONObject jsonObj = new JSONObject(response);
            boolean success = jsonObj.getBoolean("success");

            if (success) {
                if (jsonObj.has("data")) {
                    JSONArray data = jsonObj.getJSONArray("data");
                    // Each result needs all ten keys. If one is missing, a JSONException leads to
                    // showNoData, and the rows added before it stay in expenList.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        ModelPopulerExpen md = new ModelPopulerExpen();
                        md.setId(obj.getString("id"));
                        md.setTitle(obj.getString("title"));
                        md.setRegency(obj.getString("regency"));
                        md.setPrice(obj.getString("price"));
                        md.setDiscount(obj.getString("discount"));
                        md.setType_title(obj.getString("type_title"));
                        md.setId_merchant(obj.getString("id_merchant"));
                        md.setMerchant_name(obj.getString("merchant_name"));
                        md.setMerchant_img(obj.getString("merchant_img"));
                        md.setImg(obj.getString("img"));

                        String TypeProduk = md.getType_title();

                        PopularExpenseItem popularExpenseItem = new PopularExpenseItem();

                        // Insert a section header whenever the product type changes
                        if (!lastType.equals(TypeProduk)) {

                            String str = "expen";

                            // Only the exact type "expen" picks the attractions header, and any
                            // other type picks the partner header. For example, types expen,
                            // expen, partner give the rows: attractions header, item, item,
                            // partner header, item.
                            if (TypeProduk.equals(str)) {
                                popularExpenseItem.setType_title(activity.getString(R.string.recommended_attractions));
                            } else {
                                popularExpenseItem.setType_title(activity.getString(R.string.recommended_partner));
                            }

                            // The header is added before the item that triggered it, so each
                            // header sits at the top of its run.
                            activity.expenList.add(popularExpenseItem);

                            lastType = TypeProduk;
                        }
                        // Rows are appended, so anything already in expenList stays ahead of the
                        // new results.
                        activity.expenList.add(md);
                    }

                    // The count covers the whole list, including headers and any earlier entries.
                    if (activity.expenList.size() > 0) {
                        MultiTypeAdapter adapter = new MultiTypeAdapter(activity.getApplicationContext(), activity.expenList, 3);
                        activity.binding.resultList.setAdapter(adapter);
                        // A search after one that found nothing takes the list back from the no-data panel.
                        activity.binding.noDataLayout.setVisibility(View.GONE);
                        activity.binding.contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.showNoData();
                    }

                } else {
                    activity.showNoData();
                }
            } else {
                activity.showNoData();
            }
        } catch (JSONException e) {
            activity.showNoData();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        // A network error hides the loading, data and content layouts and shows the no-data panel
        // with the lost-connection image and texts. The reload button stays hidden.
        activity.binding.loadLayout.setVisibility(View.GONE);
        activity.binding.dataLayout.setVisibility(View.GONE);
        activity.binding.noDataLayout.setVisibility(View.VISIBLE);
        activity.binding.contentLayout.setVisibility(View.GONE);
        activity.binding.emptyImage.setVisibility(View.GONE);
        activity.binding.reloadButton.setVisibility(View.GONE);
        activity.binding.lostConnectionImage.setVisibility(View.VISIBLE);

        activity.binding.headMessageText.setText(R.string.no_internet_connection);
        activity.binding.messageText.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    public SearchExpenResponseListener(SearchExpen searchExpen) {
        this.activity = searchExpen;
    }
}
