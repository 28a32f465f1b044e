/*
 * Drives the paged certificate list of CertificateListFragment: one class serves as
 * pull-to-refresh listener, scroll listener, and Volley success and error listener. Each of these
 * roles reads and writes the fragment's currentPage, totalPages, certificates and view binding. A
 * refresh resets currentPage to 1 and reloads, and reaching the bottom asks for the next page
 * while the server's page count allows. Each response either rebuilds the list (page 1) or appends
 * to it. An instance holds nothing but the fragment reference, so separate instances in different
 * roles behave alike.
 */
package app.certificate;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CertificateAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCertificate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.core.widget.NestedScrollView;

public final class CertificateListCallbacks implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    public final CertificateListFragment fragment;

    public CertificateListCallbacks(CertificateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        CertificateListFragment f = fragment;
        f.binding.tvEndPg.setVisibility(View.GONE);
        // Page 1 sends both the request and its response down the first-page path, so the response
        // clears the old items instead of appending to them.
        f.currentPage = 1;
        f.loadCertificates();
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is where scrollY equals content height minus viewport height; for 2400 and
        // 1800 that is exactly 600, and a scroll position that does not hit that exact value
        // starts no load.
        CertificateListFragment f = fragment;
        // At the bottom, no page loading (its spinner hidden): load the next page or show the end marker
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && f.binding.skvLoadPg.getVisibility() != View.VISIBLE) {
            // currentPage is the next page to fetch. With totalPages 3, pages 1 to 3 load; once
            // page 3 succeeds currentPage is 4, and the end marker shows instead of a fourth
            // request.
            if (f.currentPage <= f.totalPages) {
                f.loadCertificates();
            } else {
                f.binding.tvEndPg.setVisibility(View.VISIBLE);
                f.binding.skvLoadPg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CertificateListFragment f = fragment;
        // A failure on page 1 replaces the whole list with the no-connection screen. On later
        // pages the loaded items stay and the bottom spinner is hidden.
        if (f.currentPage == 1) {
            f.binding.layAda.setVisibility(View.GONE);
            f.binding.layTidakAda.setVisibility(View.VISIBLE);
            f.binding.layLoad.setVisibility(View.GONE);
            f.binding.ivEmpty.setVisibility(View.GONE);
            f.binding.btnReload.setVisibility(View.GONE);
            f.binding.ivLostConnection.setVisibility(View.VISIBLE);
            f.binding.skvLoadPg.setVisibility(View.INVISIBLE);
            f.binding.tvHeadMessage.setText(R.string.no_internet_connection);
            f.binding.tvMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
            f.binding.swpReload.setRefreshing(false);
        } else {
            f.binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onResponse(Object response) {
        String raw = (String) response;
        CertificateListFragment f = fragment;
        int i;
        // The first-page path clears earlier items before parsing, so a failed or empty first page
        // leaves the list empty behind the empty-state screen.
        if (f.currentPage == 1) {
            f.binding.layLoad.setVisibility(View.GONE);
            f.binding.layAda.setVisibility(View.VISIBLE);
            f.binding.layTidakAda.setVisibility(View.VISIBLE);
            f.certificates.clear();
            f.binding.swpReload.setRefreshing(false);
        } else {
            f.binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }

        try {
            JSONObject rootJson = new JSONObject(raw);
            boolean success = rootJson.getBoolean("success");
            // A non-numeric page or pages value throws NumberFormatException, which is caught
            // below and shows the empty state.
            Integer.parseInt(rootJson.getString("page"));
            // totalPages is overwritten by each parsed response, so the scroll listener compares
            // against the most recent count.
            f.totalPages = Integer.parseInt(rootJson.getString("pages"));

            if (success) {
                if (rootJson.has("data")) {
                    JSONArray dataArray = rootJson.getJSONArray("data");
                    // Every field is read with getString, which throws JSONException when a key is
                    // absent. One incomplete item therefore sends the whole page to the empty
                    // state, while items added before it stay in the list.
                    for (i = 0; i < dataArray.length(); i++) {
                        JSONObject json = dataArray.getJSONObject(i);
                        ModelCertificate room = new ModelCertificate();
                        room.setId(json.getString("id"));
                        room.setId_event(json.getString("id_event"));
                        room.setTitle(json.getString("title"));
                        room.setMerchant_name(json.getString("merchant_name"));
                        room.setType_event(json.getString("type_event"));
                        room.setDate_event(json.getString("date_event"));
                        room.setTime_start(json.getString("time_start"));
                        room.setTime_end(json.getString("time_end"));
                        room.setStatus(json.getString("status"));
                        room.setLink_certificat(json.getString("link_certificat"));
                        room.setLink_ppt(json.getString("link_ppt"));
                        room.setLink_video(json.getString("link_video"));
                        room.setAdd_linkedin(json.getString("add_linkedin"));
                        room.setAdd_linkedin_link(json.getString("add_linkedin_link"));
                        room.setImg(json.getString("img"));
                        f.certificates.add(room);
                    }
                    // The size also counts items from earlier pages, so an empty later page still
                    // installs the adapter and advances currentPage; only an empty first page
                    // reaches the empty state here.
                    if (f.certificates.size() > 0) {
                        CertificateAdapter adapter = new CertificateAdapter(f.requireContext(), f.certificates, 1);
                        f.binding.rvCertificate.setAdapter(adapter);
                        // currentPage advances only after a page leaves the list non-empty, so a
                        // page that failed is requested again on the next bottom scroll.
                        f.currentPage++;
                    } else {
                        f.showEmptyState();
                    }
                } else {
                    f.showEmptyState();
                }
            } else {
                f.showEmptyState();
            }
        } catch (JSONException | NumberFormatException e) {
            f.showEmptyState();
        }
    }
}
