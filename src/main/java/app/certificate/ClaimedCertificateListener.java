/*
 * Handles the pull-to-refresh, scroll, Volley reply and Volley error callbacks for a
 * ClaimedCertificateFragment, keeping no state of its own. It works on the fragment's currentPage,
 * totalPages, certificates and binding. Refresh resets currentPage to 1 and calls
 * loadCertificates, and reaching the bottom loads the next page or shows the end text. A reply is
 * parsed into ModelCertificate items set on a new adapter, and an error shows a lost-connection
 * screen. A currentPage of 1 selects the full-screen layouts, other values only the footer
 * spinner; parse failures and empty results call the fragment's showNoData.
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

public final class ClaimedCertificateListener implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, Response.Listener<String>, Response.ErrorListener {
    public final ClaimedCertificateFragment fragment;

    /**
     * Back to page 1 so the next reply clears the old items; the end text is hidden again.
     */
    @Override
    public final void onRefresh() {
        ClaimedCertificateFragment claimedCertificateFragment = this.fragment;
        claimedCertificateFragment.binding.tvEndPage.setVisibility(View.GONE);
        this.fragment.currentPage = 1;
        this.fragment.loadCertificates();
    }

    // Loads the next page once the scroll view reaches its bottom
    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Counts as the bottom only when scrollY exactly equals content height minus viewport
        // height, and no page is loading (its spinner hidden).
        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() && this.fragment.binding.skvLoadPage.getVisibility() != View.VISIBLE) {
            // currentPage is the next page to fetch: with pages = 2, after page 2 loads
            // currentPage is 3, so the end text shows and no request is sent.
            if (this.fragment.currentPage <= this.fragment.totalPages) {
                this.fragment.loadCertificates();
            } else {
                this.fragment.binding.tvEndPage.setVisibility(View.VISIBLE);
                this.fragment.binding.skvLoadPage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed first page replaces the list with the no-connection message, its image and a reload
     * button, and stops the refresh indicator. A failed later page keeps the loaded items and only
     * hides the footer spinner; currentPage is unchanged, so a later scroll to the bottom calls
     * loadCertificates again.
     */
    @Override
    public final void onErrorResponse(VolleyError vollError) {
        if (this.fragment.currentPage == 1) {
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

    public ClaimedCertificateListener(ClaimedCertificateFragment claimedCertificateFragment) {
        this.fragment = claimedCertificateFragment;
    }

    /**
     * Shows content for page 1 or hides the footer spinner, then parses; success false, no data
     * key, a missing item field or a non-numeric page or pages value all end in showNoData.
     */
    @Override
    public final void onResponse(String response) {
        if (this.fragment.currentPage == 1) {
            this.fragment.binding.layLoad.setVisibility(View.GONE);
            this.fragment.binding.layContent.setVisibility(View.VISIBLE);
            this.fragment.binding.layEmpty.setVisibility(View.VISIBLE);
            // Cleared only on page 1, so refresh replaces the list and later pages append.
            this.fragment.certificates.clear();
            this.fragment.binding.swpReload.setRefreshing(false);
        } else {
            this.fragment.binding.skvLoadPage.setVisibility(View.INVISIBLE);
        }
        try {
            JSONObject jSONObject = new JSONObject(response);
            boolean bool = jSONObject.getBoolean("success");
            Integer.parseInt(jSONObject.getString("page"));
            // Set before success is checked, so even a failed reply updates totalPages; the page
            // value above is parsed but not kept, and non-numeric input still throws into the
            // catch.
            this.fragment.totalPages = Integer.parseInt(jSONObject.getString("pages"));
            if (bool) {
                if (jSONObject.has("data")) {
                    JSONArray array = jSONObject.getJSONArray("data");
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
                    // Uses the total list size: with 6 items already loaded, an empty later page
                    // still builds an adapter and advances currentPage.
                    int itemCount = this.fragment.certificates.size();
                    if (itemCount > 0) {
                        // Each reply that leaves the list non-empty sets a new adapter over the
                        // whole list.
                        CertificateAdapter multiViewAdapter2 = new CertificateAdapter(this.fragment.requireContext(), (ArrayList) this.fragment.certificates, 1);
                        this.fragment.binding.rvList.setAdapter(multiViewAdapter2);
                        this.fragment.currentPage++;
                    } else {
                        this.fragment.showNoData();
                    }
                } else {
                    this.fragment.showNoData();
                }
            } else {
                this.fragment.showNoData();
            }
        } catch (JSONException | NumberFormatException jse) {
            this.fragment.showNoData();
        }
    }
}
