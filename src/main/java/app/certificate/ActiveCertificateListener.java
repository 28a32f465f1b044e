/*
 * Receives every callback for an ActiveCertificateFragment: pull-to-refresh, scroll changes of its
 * scroll view, and the Volley reply or error for each page request. It holds no state of its own
 * and reads and writes the fragment's page, totalPages, certificates and binding. onRefresh and
 * onScrollChange call loadCertificates. onResponse parses the JSON reply into ModelCertificate
 * items, refreshes the adapter and advances page, and onErrorResponse shows the lost-connection
 * screen. In these handlers a page of 1 drives the full-screen layouts and any other page only the
 * footer spinner.
 */
package app.certificate;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.ybq.android.spinkit.SpinKitView;

import app.adapter.CertificateAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.core.widget.NestedScrollView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCertificate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveCertificateListener implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, Response.Listener<String>, Response.ErrorListener {
    public final ActiveCertificateFragment fragment;

    /**
     * Resetting page to 1 makes loadCertificates show the full-screen loader and makes the reply
     * clear the old items before adding new ones.
     */
    @Override
    public final void onRefresh() {
        ActiveCertificateFragment activeCertificateFragment = this.fragment;
        activeCertificateFragment.binding.tvEndPage.setVisibility(View.GONE);
        this.fragment.page = 1;
        this.fragment.loadCertificates();
    }

    // Loads the next page once the scroll view reaches its bottom
    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only when scrollY exactly equals content height minus viewport height, which is
        // the bottom, and no page is loading (its spinner hidden).
        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() && this.fragment.binding.skvLoadPage.getVisibility() != View.VISIBLE) {
            // page already points past the last loaded page: with pages = 3, loading page 3 moves
            // page to 4, and 4 <= 3 fails, so the end text shows instead of another request.
            if (this.fragment.page <= this.fragment.totalPages) {
                this.fragment.loadCertificates();
            } else {
                this.fragment.binding.tvEndPage.setVisibility(View.VISIBLE);
                this.fragment.binding.skvLoadPage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError vollError) {
        // A failed first page swaps the list for the lost-connection screen with a reload button.
        // Later pages keep the loaded items and hide the footer spinner.
        if (this.fragment.page == 1) {
            this.fragment.binding.layContent.setVisibility(View.GONE);
            this.fragment.binding.layEmpty.setVisibility(View.VISIBLE);
            this.fragment.binding.layLoad.setVisibility(View.GONE);
            this.fragment.binding.ivEmpty.setVisibility(View.GONE);
            this.fragment.binding.btnReload.setVisibility(View.VISIBLE);
            this.fragment.binding.ivLostConnection.setVisibility(View.VISIBLE);
            this.fragment.binding.skvLoadPage.setVisibility(View.INVISIBLE);
            this.fragment.binding.tvHeadMessage.setText(R.string.no_internet_connection);
            this.fragment.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
            this.fragment.binding.swpReload.setRefreshing(false);
        } else {
            this.fragment.binding.skvLoadPage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps only the fragment; the fragment creates a fresh instance for each listener role.
     */
    public ActiveCertificateListener(ActiveCertificateFragment activeCertificateFragment) {
        this.fragment = activeCertificateFragment;
    }

    /**
     * Prepares the layouts, then parses the reply. Each failure path, including success false, no
     * data key, a missing item field or a non-numeric page or pages value, ends in showEmptyState.
     */
    @Override
    public final void onResponse(String response) {
        if (this.fragment.page == 1) {
            this.fragment.binding.layLoad.setVisibility(View.GONE);
            this.fragment.binding.layContent.setVisibility(View.VISIBLE);
            this.fragment.binding.layEmpty.setVisibility(View.VISIBLE);
            // Cleared only for page 1, so a refresh replaces the list while later pages append to
            // it.
            this.fragment.certificates.clear();
            this.fragment.binding.swpReload.setRefreshing(false);
        } else {
            this.fragment.binding.skvLoadPage.setVisibility(View.INVISIBLE);
        }
        try {
            JSONObject jSONObject = new JSONObject(response);
            boolean bool = jSONObject.getBoolean("success");
            // The parsed value is not kept, but a non-numeric "page" still throws
            // NumberFormatException into the catch.
            Integer.parseInt(jSONObject.getString("page"));
            // Stored before success is checked, so a reply with success false still updates
            // totalPages.
            this.fragment.totalPages = Integer.parseInt(jSONObject.getString("pages"));
            if (bool) {
                if (jSONObject.has("data")) {
                    JSONArray array = jSONObject.getJSONArray("data");
                    // Each getString throws JSONException on a missing key; items already added
                    // from this page stay in the list, but the adapter is not replaced and page
                    // does not advance.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        ModelCertificate certificate = new ModelCertificate();
                        certificate.setId(jsonObj.getString("id"));
                        certificate.setId_event(jsonObj.getString("id_event"));
                        certificate.setTitle(jsonObj.getString("title"));
                        certificate.setMerchant_name(jsonObj.getString("merchant_name"));
                        certificate.setType_event(jsonObj.getString("type_event"));
                        certificate.setDate_event(jsonObj.getString("date_event"));
                        certificate.setTime_start(jsonObj.getString("time_start"));
                        certificate.setTime_end(jsonObj.getString("time_end"));
                        certificate.setStatus(jsonObj.getString("status"));
                        certificate.setLink_certificat(jsonObj.getString("link_certificat"));
                        certificate.setLink_ppt(jsonObj.getString("link_ppt"));
                        certificate.setLink_video(jsonObj.getString("link_video"));
                        certificate.setAdd_linkedin(jsonObj.getString("add_linkedin"));
                        certificate.setAdd_linkedin_link(jsonObj.getString("add_linkedin_link"));
                        certificate.setImg(jsonObj.getString("img"));
                        this.fragment.certificates.add(certificate);
                    }
                    // Counts the whole accumulated list, not this page: with 6 items already
                    // shown, an empty page-2 reply still takes the first branch and moves page to
                    // 3.
                    int itemCount = this.fragment.certificates.size();
                    if (itemCount > 0) {
                        // A new adapter over the full list is set on every page that leaves the
                        // list non-empty.
                        CertificateAdapter multiViewAdapter2 = new CertificateAdapter(this.fragment.requireContext(), this.fragment.certificates, 1);
                        this.fragment.binding.rvList.setAdapter(multiViewAdapter2);
                        this.fragment.page++;
                    } else {
                        this.fragment.showEmptyState();
                    }
                } else {
                    this.fragment.showEmptyState();
                }
            } else {
                this.fragment.showEmptyState();
            }
        } catch (JSONException | NumberFormatException jse) {
            this.fragment.showEmptyState();
        }
    }
}
