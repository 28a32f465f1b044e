/*
 * Handles both list gestures and network replies for ExpiredCertificateFragment, keeping all
 * paging state in that fragment's fields. A swipe refresh restarts at page 1. Reaching the bottom
 * of the scroll view loads currentPage while it does not exceed totalPages. A reply is parsed into
 * ModelCertificate items that are added to the fragment's list, and currentPage then advances. An
 * error on page 1 shows the lost-connection state. Each role gets its own instance, and because
 * the instances hold only the fragment reference, they share state through it.
 */
package app.certificate;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCertificate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CertificateAdapter;

public final class ExpiredCertificateCallbacks implements Response.Listener, SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, Response.ErrorListener {
    public final ExpiredCertificateFragment fragment;

    @Override
    public final void onRefresh() {
        ExpiredCertificateFragment fragment = this.fragment;
        fragment.binding.tvEndPg.setVisibility(View.GONE);
        fragment.currentPage = 1;
        fragment.loadCertificates();
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        ExpiredCertificateFragment fragment = this.fragment;
        // Reached the bottom, no page loading (its spinner hidden): load the next page, or show the end marker when none is left.
        if (i == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && fragment.binding.skvLoadPg.getVisibility() != View.VISIBLE) {
            // After each shown page, currentPage already names the next page. With totalPages 3,
            // pages 2 and 3 load, and once currentPage reaches 4 the end marker shows.
            if (fragment.currentPage <= fragment.totalPages) {
                fragment.loadCertificates();
            } else {
                fragment.binding.tvEndPg.setVisibility(View.VISIBLE);
                fragment.binding.skvLoadPg.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ExpiredCertificateFragment fragment = this.fragment;
        // A failure on page 1 replaces the screen with the lost-connection state and reload
        // button, and stops the swipe spinner. A failure on a later page keeps the list and only
        // hides the bottom spinner. currentPage is not changed, so the next bottom scroll asks for
        // the same page again.
        if (fragment.currentPage == 1) {
            fragment.binding.layAda.setVisibility(View.GONE);
            fragment.binding.layTidakAda.setVisibility(View.VISIBLE);
            fragment.binding.layLoad.setVisibility(View.GONE);
            fragment.binding.ivEmpty.setVisibility(View.GONE);
            fragment.binding.btnReload.setVisibility(View.VISIBLE);
            fragment.binding.ivLostConnection.setVisibility(View.VISIBLE);
            fragment.binding.skvLoadPg.setVisibility(View.INVISIBLE);
            fragment.binding.tvHeadMessage.setText(R.string.no_internet_connection);
            fragment.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
            fragment.binding.swpReload.setRefreshing(false);
        } else {
            fragment.binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final void onResponse(Object o) {
        // The raw Listener interface passes an Object; StringRequest delivers the body as a
        // String.
        String response = (String) o;
        ExpiredCertificateFragment fragment = this.fragment;
        ArrayList certificates = fragment.certificates;
        // Clearing the list only for page 1 is what makes a refresh replace items while later
        // pages append.
        if (fragment.currentPage == 1) {
            fragment.binding.layLoad.setVisibility(View.GONE);
            fragment.binding.layAda.setVisibility(View.VISIBLE);
            fragment.binding.layTidakAda.setVisibility(View.VISIBLE);
            certificates.clear();
            fragment.binding.swpReload.setRefreshing(false);
        } else {
            fragment.binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");
            // The parsed value is discarded, but a non-numeric page value still throws, and the
            // catch below calls showNoData.
            Integer.parseInt(jsonObject.getString("page"));
            // Set before success is checked, so a reply reporting failure still updates
            // totalPages.
            fragment.totalPages = Integer.parseInt(jsonObject.getString("pages"));
            if (success) {
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int c = 0;

                    // Every field is read with getString, so one missing key throws JSONException.
                    // Items added before that point stay in the list, and showNoData runs.
                    for(int count = jsonArray.length(); c < count; ++c) {
                        JSONObject objCertificate = jsonArray.getJSONObject(c);
                        ModelCertificate modelCertificate = new ModelCertificate();
                        modelCertificate.setId(objCertificate.getString("id"));
                        modelCertificate.setId_event(objCertificate.getString("id_event"));
                        modelCertificate.setTitle(objCertificate.getString("title"));
                        modelCertificate.setMerchant_name(objCertificate.getString("merchant_name"));
                        modelCertificate.setType_event(objCertificate.getString("type_event"));
                        modelCertificate.setDate_event(objCertificate.getString("date_event"));
                        modelCertificate.setTime_start(objCertificate.getString("time_start"));
                        modelCertificate.setTime_end(objCertificate.getString("time_end"));
                        modelCertificate.setStatus(objCertificate.getString("status"));
                        modelCertificate.setLink_certificat(objCertificate.getString("link_certificat"));
                        modelCertificate.setLink_ppt(objCertificate.getString("link_ppt"));
                        modelCertificate.setLink_video(objCertificate.getString("link_video"));
                        modelCertificate.setAdd_linkedin(objCertificate.getString("add_linkedin"));
                        modelCertificate.setAdd_linkedin_link(objCertificate.getString("add_linkedin_link"));
                        modelCertificate.setImg(objCertificate.getString("img"));
                        certificates.add(modelCertificate);
                    }

                    // Tests the whole list, not this page alone. On page 2, an empty data array
                    // still keeps the earlier items, rebinds the adapter and advances currentPage.
                    if (certificates.size() > 0) {
                        // A new adapter is built over the full list for each page, so the
                        // RecyclerView shows all items gathered so far.
                        CertificateAdapter adapter = new CertificateAdapter(fragment.requireContext(), certificates, 1);
                        RecyclerView recyclerView = fragment.binding.rvCertificate;
                        recyclerView.setAdapter(adapter);
                        // Advances only after items are shown, so an empty or failed first page is
                        // requested again as page 1.
                        fragment.currentPage++;
                    } else {
                        fragment.showNoData();
                    }
                } else {
                    fragment.showNoData();
                }
            } else {
                fragment.showNoData();
            }

        } catch (JSONException | NumberFormatException error) {
            fragment.showNoData();
        }
    }

    public ExpiredCertificateCallbacks(ExpiredCertificateFragment f) {
        this.fragment = f;
    }
}
