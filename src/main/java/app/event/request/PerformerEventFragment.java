/*
 * Lists a performer's events one page at a time. onCreateView restores type and performer id from
 * the arguments, binds the views, starts the first page through loadEvents and then attaches a
 * scroll listener. Each loadEvents call builds a GET URL from page, perPage, performerId and type,
 * and queues it with PerformerEventListResponseHandler instances holding this fragment for both
 * the reply and the error. A third instance serves as the scroll listener. The page, items and
 * binding fields are public state those handlers can reach, and showNoData reads page to tell an
 * empty first page from the end of the list.
 */
package app.event.request;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding.OfficialPhotosBinding;
import app.util.StringUtils;
import id.obtalor.android.app.Conn.Config;
import network.VolleySingleton;

import java.util.ArrayList;

public class PerformerEventFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Sent as the type query value; it stays empty unless the two-argument constructor or the
     * arguments set it.
     */
    public String type;
    /**
     * Null under the no-argument constructor until onCreateView reads the arguments.
     */
    public String performerId;
    /**
     * Null until onCreateView succeeds; loadEvents and showNoData both dereference it, so neither
     * may run earlier.
     */
    public OfficialPhotosBinding binding;
    public int pageCount;
    /**
     * Final, so the list object is never replaced and anything holding it sees the same list for
     * the fragment's whole life.
     */
    public final ArrayList items;
    /**
     * Starts at 1; loadEvents and showNoData branch on whether it is 1, and the value goes into
     * the query.
     */
    public int page;
    /**
     * Fixed page size of 6.
     */
    public final int perPage;

    /**
     * The no-argument constructor leaves performerId null and type empty, while the two-argument
     * one sets both and keeps them in the arguments, where a fragment that the system recreates
     * finds them.
     */
    public PerformerEventFragment() {
        this.items = new ArrayList();
        this.type = "";
        this.page = 1;
        this.perPage = 6;
    }

    public PerformerEventFragment(String str, String str2) {
        this.items = new ArrayList();
        this.type = "";
        this.page = 1;
        this.perPage = 6;
        // type is first set to empty and then overwritten here, so a null str leaves type null,
        // not empty.
        this.type = str;
        this.performerId = str2;
        Bundle args = new Bundle();
        args.putString("type", str);
        args.putString("id_user_performer", str2);
        setArguments(args);
    }

    /**
     * On page 1 the whole content is swapped for the "no data" message. On later pages the items
     * already shown stay, the bottom loader is hidden and the end-of-list text appears. The values 8, 0 and 4 are View.GONE,
     * View.VISIBLE and View.INVISIBLE.
     */
    public final void showNoData() {
        if (this.page == 1) {
            this.binding.contentLayout.setVisibility(View.GONE);
            this.binding.noDataLayout.setVisibility(View.VISIBLE);
            this.binding.loadLayout.setVisibility(View.GONE);
            this.binding.emptyImage.setVisibility(View.VISIBLE);
            this.binding.reloadButton.setVisibility(View.GONE);
            this.binding.lostConnectionImage.setVisibility(View.GONE);
            this.binding.loadProgress.setVisibility(View.INVISIBLE);
            this.binding.headMessageText.setText(id.obtalor.android.app.R.string.no_data_found);
            this.binding.messageText.setText(id.obtalor.android.app.R.string.no_data_can_be_displayed_yet);
            return;
        }
        this.binding.loadProgress.setVisibility(View.GONE);
        this.binding.endText.setVisibility(View.VISIBLE);
    }

    // Requests the current page of the performer's events.
    public final void loadEvents() {
        // Page 1 takes over the screen with the full loader and hides the content and no-data
        // views; a later page keeps the listed items and only shows the small loader at the
        // bottom.
        if (this.page == 1) {
            this.binding.loadLayout.setVisibility(View.VISIBLE);
            this.binding.contentLayout.setVisibility(View.GONE);
            this.binding.noDataLayout.setVisibility(View.GONE);
            this.binding.loadProgress.setVisibility(View.INVISIBLE);
        } else {
            this.binding.loadProgress.setVisibility(View.VISIBLE);
        }
        // For page 2 and performer P7 the URL reads Config.urlPerformerEvent followed by
        // ?page=2&per_page=6&id_user_performer=P7&type=, with the type value attached by
        // StringUtils.appendAndToString.
        StringBuilder sb = new StringBuilder();
        sb.append(Config.urlPerformerEvent);
        sb.append("?page=");
        sb.append(this.page);
        sb.append("&per_page=");
        sb.append(this.perPage);
        sb.append("&id_user_performer=");
        sb.append(this.performerId);
        sb.append("&type=");
        String url = StringUtils.appendAndToString(sb, this.type);
        // Method code 0 in PlainStringRequest makes this a GET; separate handler instances take
        // the reply and the error, and both point back at this fragment.
        PlainStringRequest plainStringRequest = new PlainStringRequest(url, new PerformerEventListResponseHandler(this), new PerformerEventListResponseHandler(this));
        VolleySingleton.getInstance(getContext()).addToRequestQueue(plainStringRequest);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(id.obtalor.android.app.R.layout.fragment_performer_event, viewGroup, false);
        // Bundle.getString returns null for a missing key, so arguments that lack one of these
        // keys set that field to null.
        if (getArguments() != null) {
            this.type = getArguments().getString("type");
            this.performerId = getArguments().getString("id_user_performer");
        }
        // i always names the view being checked, so the throw at the end reports the first view
        // that is missing.
        int i = id.obtalor.android.app.R.id.avi_load;
        // The loader view must exist, but it is not passed to the binding.
        if ((SpinKitView) c_2.i(id.obtalor.android.app.R.id.avi_load, inflate) != null) {
            i = id.obtalor.android.app.R.id.btn_reload;
            Button button = (Button) c_2.i(id.obtalor.android.app.R.id.btn_reload, inflate);
            if (button != null) {
                i = id.obtalor.android.app.R.id.iv_empty;
                ImageView imageView = (ImageView) c_2.i(id.obtalor.android.app.R.id.iv_empty, inflate);
                if (imageView != null) {
                    i = id.obtalor.android.app.R.id.iv_lost_connection;
                    ImageView imageView2 = (ImageView) c_2.i(id.obtalor.android.app.R.id.iv_lost_connection, inflate);
                    if (imageView2 != null) {
                        i = id.obtalor.android.app.R.id.lay_ada;
                        LinearLayout linearLayout = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_ada, inflate);
                        if (linearLayout != null) {
                            i = id.obtalor.android.app.R.id.lay_load;
                            LinearLayout linearLayout2 = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_load, inflate);
                            if (linearLayout2 != null) {
                                i = id.obtalor.android.app.R.id.lay_tidak_ada;
                                LinearLayout linearLayout3 = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_tidak_ada, inflate);
                                if (linearLayout3 != null) {
                                    i = id.obtalor.android.app.R.id.ns_main;
                                    NestedScrollView nestedScrollView = (NestedScrollView) c_2.i(id.obtalor.android.app.R.id.ns_main, inflate);
                                    if (nestedScrollView != null) {
                                        i = id.obtalor.android.app.R.id.rv_event;
                                        RecyclerView recyclerView = (RecyclerView) c_2.i(id.obtalor.android.app.R.id.rv_event, inflate);
                                        if (recyclerView != null) {
                                            i = id.obtalor.android.app.R.id.skv_load_pg;
                                            SpinKitView spinKitView2 = (SpinKitView) c_2.i(id.obtalor.android.app.R.id.skv_load_pg, inflate);
                                            if (spinKitView2 != null) {
                                                i = id.obtalor.android.app.R.id.tv_end_pg;
                                                TextView textView = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_end_pg, inflate);
                                                if (textView != null) {
                                                    i = id.obtalor.android.app.R.id.tv_head_message;
                                                    TextView textView2 = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_head_message, inflate);
                                                    if (textView2 != null) {
                                                        i = id.obtalor.android.app.R.id.tv_message;
                                                        TextView textView3 = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_message, inflate);
                                                        if (textView3 != null) {
                                                            // The root view is cast to LinearLayout, so the
                                                            // layout's top-level element must be one.
                                                            this.binding = new OfficialPhotosBinding((LinearLayout) inflate, button, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, nestedScrollView, recyclerView, spinKitView2, textView, textView2, textView3, 3);
                                                            ProgressDialog progressDialog = new ProgressDialog(requireContext());
                                                            progressDialog.setCancelable(false);
                                                            // setHasFixedSize tells the RecyclerView that
                                                            // changes to its items won't change its own size,
                                                            // which lets it skip a relayout.
                                                            this.binding.eventList.setHasFixedSize(true);
                                                            requireContext();
                                                            LinearLayoutManager manager = new LinearLayoutManager(this.binding.eventList.getContext(), LinearLayoutManager.VERTICAL, false);
                                                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                                                            this.binding.eventList.setLayoutManager(manager);
                                                            // The end-of-list text starts hidden; only
                                                            // showNoData on a later page makes it visible.
                                                            this.binding.endText.setVisibility(View.GONE);
                                                            // The first page is requested here, before the
                                                            // scroll listener is attached, so the initial load
                                                            // does not depend on any scrolling.
                                                            loadEvents();
                                                            // A third PerformerEventListResponseHandler
                                                            // instance, separate from the two on the request,
                                                            // watches the scroll view.
                                                            this.binding.mainScroll.setOnScrollChangeListener(new PerformerEventListResponseHandler(this));
                                                            return this.binding.rootView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above finds null; the message names the view by its resource
        // name, for example …:id/tv_message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
