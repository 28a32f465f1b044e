/*
 * Shows a merchant's gallery in a fragment and loads it page by page from a paged HTTP endpoint.
 * onCreateView builds the binding from the inflated layout, starts the first load with the
 * merchant id from the hosting PartnerProfileExpenNew activity, and attaches GalleryPageListener
 * to the list. Each load builds a URL from page and perPage and queues a ParamsGetRequest whose
 * success and error listeners are both GalleryResponseListener instances given this fragment. On
 * page 1 the full loading and empty layouts are switched; on later pages only the small paging
 * spinner changes.
 */
package app.expen;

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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding.OfficialPhotosBinding;
import network.VolleySingleton;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import androidx.fragment.app.Fragment;

public class GalleryExpenFragment extends Fragment 
{
    public OfficialPhotosBinding binding;
    /**
     * Holds items across pages; it starts empty and, being final, is never replaced.
     */
    public final ArrayList items;
    public int lastPage;
    /**
     * One-based page number sent as the page parameter; the value 1 marks the first load, which
     * decides which layouts change.
     */
    public int page;
    /**
     * Page size sent as per_page, fixed at 6, so page 3 requests the third block of six items.
     */
    public final int perPage;

    public GalleryExpenFragment() 
    {
        this.items = new ArrayList();
        this.page = 1;
        this.perPage = 6;
    }

    /**
     * Only on the first page is the content swapped for the no-data layout with its messages; on a
     * later page the loaded items stay and only the paging spinner is hidden.
     */
    public final void showEmptyState() 
    {
        if (this.page == 1) 
        {
            this.binding.adLayout.setVisibility(View.GONE);
            this.binding.noDataLayout.setVisibility(View.VISIBLE);
            this.binding.loadLayout.setVisibility(View.GONE);
            this.binding.emptyImage.setVisibility(View.VISIBLE);
            this.binding.reloadButton.setVisibility(View.GONE);
            this.binding.lostConnectionImage.setVisibility(View.GONE);
            this.binding.loadProgress.setVisibility(View.INVISIBLE);
            this.binding.headMessageText.setText(R.string.no_data_found);
            this.binding.messageText.setText(R.string.no_data_can_be_displayed_yet);
            return;
        }
        this.binding.loadProgress.setVisibility(View.GONE);
    }

    /**
     * Switches to the loading state for the current page and then queues the request; page is not
     * changed here, so the caller must advance it before loading the next page.
     */
    public final void loadGallery(String merchantId) 
    {
        String loadFile = null;
        if (this.page == 1) 
        {
            this.binding.loadLayout.setVisibility(View.VISIBLE);
            this.binding.adLayout.setVisibility(View.GONE);
            this.binding.noDataLayout.setVisibility(View.GONE);
            this.binding.loadProgress.setVisibility(View.INVISIBLE);
        } else 
        {
            this.binding.loadProgress.setVisibility(View.VISIBLE);
        }
        // With page 2 and merchant 42 the URL becomes
        // URL_GALLERY_EXPEN?page=2&per_page=6&id_merchant=42 before it passes through
        // ClassLib.urlValid; merchantId is appended as is.
        StringBuilder stringBuilder = new StringBuilder(Config.URL_GALLERY_EXPEN);
        stringBuilder.append("?page=");
        stringBuilder.append(this.page);
        stringBuilder.append("&per_page=");
        stringBuilder.append(this.perPage);
        stringBuilder.append("&id_merchant=");
        stringBuilder.append(merchantId);
        loadFile = ClassLib.urlValid(stringBuilder.toString());
        ParamsGetRequest galleryRequest = new ParamsGetRequest(loadFile, new GalleryResponseListener(this), new GalleryResponseListener(this));
        // requireActivity throws when the fragment is not attached, so this must run while it is
        // attached.
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(galleryRequest);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View inflate = inflater.inflate(R.layout.fragment_gallery_expen, container, false);
        // i always holds the id being looked up, so when a lookup gives null the error below names
        // that id.
        int i = R.id.avi_load;

        // Each required view must be found; the first null result skips to the throw at the end.
        // The first SpinKitView is only checked and not kept.
        if ((SpinKitView) c_2.i(i, inflate) != null) {
            i = R.id.btn_reload;
            Button button = (Button) c_2.i(i, inflate);
            if (button != null) {
                i = R.id.iv_empty;
                ImageView imageView = (ImageView) c_2.i(i, inflate);
                if (imageView != null) {
                    i = R.id.iv_lost_connection;
                    ImageView imageView2 = (ImageView) c_2.i(i, inflate);
                    if (imageView2 != null) {
                        i = R.id.lay_ada;
                        LinearLayout linearLayout = (LinearLayout) c_2.i(i, inflate);
                        if (linearLayout != null) {
                            i = R.id.lay_load;
                            LinearLayout linearLayout2 = (LinearLayout) c_2.i(i, inflate);
                            if (linearLayout2 != null) {
                                i = R.id.lay_tidak_ada;
                                LinearLayout linearLayout3 = (LinearLayout) c_2.i(i, inflate);
                                if (linearLayout3 != null) {
                                    i = R.id.ns_main;
                                    NestedScrollView nestedScrollView = (NestedScrollView) c_2.i(i, inflate);
                                    if (nestedScrollView != null) {
                                        i = R.id.rv_gallery;
                                        RecyclerView recyclerView = (RecyclerView) c_2.i(i, inflate);
                                        if (recyclerView != null) {
                                            i = R.id.skv_load_pg;
                                            SpinKitView spinKitView = (SpinKitView) c_2.i(i, inflate);
                                            if (spinKitView != null) {
                                                i = R.id.tv_end_pg;
                                                TextView textView = (TextView) c_2.i(i, inflate);
                                                if (textView != null) {
                                                    i = R.id.tv_head_message;
                                                    TextView textView2 = (TextView) c_2.i(i, inflate);
                                                    if (textView2 != null) {
                                                        i = R.id.tv_message;
                                                        TextView textView3 = (TextView) c_2.i(i, inflate);
                                                        if (textView3 != null) {
                                                            this.binding = new OfficialPhotosBinding((LinearLayout) inflate, button, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, nestedScrollView, recyclerView, spinKitView, textView, textView2, textView3, 1);
                                                            new ProgressDialog(requireContext()).setCancelable(false);
                                                            this.binding.endText.setVisibility(View.GONE);
                                                            // The cast means the fragment works only inside
                                                            // PartnerProfileExpenNew; any other host activity
                                                            // causes a ClassCastException.
                                                            loadGallery(((PartnerProfileExpenNew) 
                                                                    requireActivity())
                                                                    .merchantId);
                                                            // The scroll listener is attached after the first
                                                            // load is queued and receives this fragment.
                                                            this.binding.expenseList.addOnScrollListener(new GalleryPageListener(this));
                                                            return this.binding.rootLayout;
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
        // getResourceName gives the full package:type/name form of the failing id held in i.
        String name = inflate.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
