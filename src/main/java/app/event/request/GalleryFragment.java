/*
 * Builds the gallery screen for the merchant named by the host ProfileEo activity: it binds the
 * layout's views, then queues two requests, one for each gallery, each asking for the first six
 * photos. Responses go to PhotosResponseListener instances that receive this fragment. The public
 * item lists and loaded flags here are the state that showNoData and showNoConnection read. Those
 * two methods change the screen only once both flags are true and both lists are empty, because
 * the two requests run independently and may finish in either order. The see-all links get
 * AllPhotosClickListener instances that are told apart by an int.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding.FormBinding;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;

import java.util.ArrayList;

public class GalleryFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Null until onCreateView finishes, so showNoData and showNoConnection must not run before
     * then.
     */
    public FormBinding binding;
    /**
     * Fixed at 1, so both requests ask for the first page and the page-1 branches of the two show
     * methods are the ones taken.
     */
    public final int page = 1;
    /**
     * Six photos per gallery request, sent as per_page.
     */
    public final int perPage = 6;
    /**
     * Kept separate from guestItems; both lists must be empty before the empty or no-connection
     * screen can appear.
     */
    public final ArrayList officialItems = new ArrayList<>();
    public final ArrayList guestItems = new ArrayList<>();
    /**
     * Both flags start false, and the two show methods change nothing until both are true.
     */
    public boolean officialLoaded = false;
    /**
     * Paired with officialLoaded in both show methods, so a single finished request is never taken
     * as the result for the whole screen.
     */
    public boolean guestLoaded = false;

    // Shows the empty state once both galleries have loaded without any items.
    public final void showNoData() {
        // Only the first page replaces the whole screen with a message. Any later page keeps what
        // is already shown and just hides the bottom page loader.
        if (page == 1) {
            // Example: the official gallery finishes with 0 photos while the guest one is still
            // loading, so the screen stays as it is. When the guest gallery then finishes with 0
            // photos, this call swaps the form for the empty message. If the guest gallery has 3
            // photos instead, nothing changes here.
            if (officialLoaded && guestLoaded && officialItems.size() <= 0 && guestItems.size() <= 0) {
                binding.formLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.emptyImage.setVisibility(View.VISIBLE);
                binding.reloadButton.setVisibility(View.GONE);
                // The reload button stays hidden on both the empty and the no-connection screens,
                // so neither offers a retry from here.
                binding.lostConnectionImage.setVisibility(View.GONE);
                ((SpinKitView) binding.fourthView).setVisibility(View.INVISIBLE);
                binding.headMessageText.setText(id.obtalor.android.app.R.string.no_data_found);
                binding.messageText.setText(id.obtalor.android.app.R.string.no_data_can_be_displayed_yet);
            }
        } else ((SpinKitView) binding.fourthView).setVisibility(View.INVISIBLE);
    }

    // Shows the connection error once both galleries have finished without any items.
    public final void showNoConnection() {
        if (page == 1) {
            // Same all-empty rule as showNoData, so one failed gallery never hides the other
            // gallery's photos; only the image and the texts differ, with the lost-connection
            // image shown in place of the empty one.
            if (officialLoaded && guestLoaded && officialItems.size() <= 0 && guestItems.size() <= 0) {
                binding.formLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.emptyImage.setVisibility(View.GONE);
                binding.reloadButton.setVisibility(View.GONE);
                binding.lostConnectionImage.setVisibility(View.VISIBLE);
                ((SpinKitView) binding.fourthView).setVisibility(View.INVISIBLE);
                binding.headMessageText.setText(id.obtalor.android.app.R.string.no_internet_connection);
                binding.messageText.setText(id.obtalor.android.app.R.string.please_check_you_internet_connection_and_try_again);
            }
        } else ((SpinKitView) binding.fourthView).setVisibility(View.INVISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        View view = inflater.inflate(id.obtalor.android.app.R.layout.fragment_gallery_eo, viewGroup, false);
        // i always holds the id being checked, so when a check fails the throw at the end can name
        // that view.
        int i = id.obtalor.android.app.R.id.avi_load;
        // Every lookup below follows one pattern: the result is checked for null, and the next id
        // is tried only if it is present, so the first missing view in this order is the one
        // reported.
        SpinKitView avi_load = (SpinKitView) c_2.i(id.obtalor.android.app.R.id.avi_load, view);
        if (avi_load != null) {
            i = id.obtalor.android.app.R.id.btn_reload;
            Button btn_reload = (Button) c_2.i(id.obtalor.android.app.R.id.btn_reload, view);
            if (btn_reload != null) {
                i = id.obtalor.android.app.R.id.iv_empty;
                ImageView iv_empty = (ImageView) c_2.i(id.obtalor.android.app.R.id.iv_empty, view);
                if (iv_empty != null) {
                    i = id.obtalor.android.app.R.id.iv_lost_connection;
                    ImageView iv_lost_connection = (ImageView) c_2.i(id.obtalor.android.app.R.id.iv_lost_connection, view);
                    if (iv_lost_connection != null) {
                        i = id.obtalor.android.app.R.id.lay_ada;
                        LinearLayout lay_ada = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_ada, view);
                        if (lay_ada != null) {
                            i = id.obtalor.android.app.R.id.lay_guest;
                            LinearLayout lay_guest = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_guest, view);
                            if (lay_guest != null) {
                                i = id.obtalor.android.app.R.id.lay_load;
                                LinearLayout lay_load = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_load, view);
                                if (lay_load != null) {
                                    i = id.obtalor.android.app.R.id.lay_official;
                                    LinearLayout lay_official = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_official, view);
                                    if (lay_official != null) {
                                        i = id.obtalor.android.app.R.id.lay_tidak_ada;
                                        LinearLayout lay_tidak_ada = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_tidak_ada, view);
                                        if (lay_tidak_ada != null) {
                                            i = id.obtalor.android.app.R.id.line_upcoming;
                                            View line_upcoming = c_2.i(id.obtalor.android.app.R.id.line_upcoming, view);
                                            if (line_upcoming != null) {
                                                i = id.obtalor.android.app.R.id.ns_main;
                                                // The scroll view must exist, but it is not passed
                                                // on to the binding.
                                                if ((NestedScrollView) c_2.i(id.obtalor.android.app.R.id.ns_main, view) != null) {
                                                    i = id.obtalor.android.app.R.id.rv_gallery_official;
                                                    RecyclerView rv_gallery_official = (RecyclerView) c_2.i(id.obtalor.android.app.R.id.rv_gallery_official, view);
                                                    if (rv_gallery_official != null) {
                                                        i = id.obtalor.android.app.R.id.rv_gallery_user;
                                                        RecyclerView rv_gallery_user = (RecyclerView) c_2.i(id.obtalor.android.app.R.id.rv_gallery_user, view);
                                                        if (rv_gallery_user != null) {
                                                            i = id.obtalor.android.app.R.id.skv_load_pg;
                                                            SpinKitView skv_load_pg = (SpinKitView) c_2.i(id.obtalor.android.app.R.id.skv_load_pg, view);
                                                            if (skv_load_pg != null) {
                                                                i = id.obtalor.android.app.R.id.tv_end_pg;
                                                                TextView tv_end_pg = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_end_pg, view);
                                                                if (tv_end_pg != null) {
                                                                    i = id.obtalor.android.app.R.id.tv_head_message;
                                                                    TextView tv_head_message = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_head_message, view);
                                                                    if (tv_head_message != null) {
                                                                        i = id.obtalor.android.app.R.id.tv_message;
                                                                        TextView tv_message = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_message, view);
                                                                        if (tv_message != null) {
                                                                            i = id.obtalor.android.app.R.id.tv_see_all_guest;
                                                                            TextView tv_see_all_guest = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_see_all_guest, view);
                                                                            if (tv_see_all_guest != null) {
                                                                                i = id.obtalor.android.app.R.id.tv_see_all_official;
                                                                                TextView tv_see_all_official = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_see_all_official, view);
                                                                                if (tv_see_all_official != null) {
                                                                                    // The root is cast to LinearLayout, so the layout's
                                                                                    // top-level element must be one.
                                                                                    binding = new FormBinding((LinearLayout) view,
                                                                                            avi_load,
                                                                                            btn_reload,
                                                                                            iv_empty,
                                                                                            iv_lost_connection,
                                                                                            lay_ada,
                                                                                            lay_guest,
                                                                                            lay_load,
                                                                                            lay_official,
                                                                                            lay_tidak_ada,
                                                                                            line_upcoming,
                                                                                            rv_gallery_official,
                                                                                            rv_gallery_user,
                                                                                            skv_load_pg,
                                                                                            tv_end_pg,
                                                                                            tv_head_message,
                                                                                            tv_message,
                                                                                            tv_see_all_guest,
                                                                                            tv_see_all_official);
                                                                                    new ProgressDialog(requireContext()).setCancelable(false);
                                                                                    // Starting state: both gallery sections, the form
                                                                                    // and the bottom area are hidden and the footer is
                                                                                    // shown, until the responses decide what appears.
                                                                                    binding.officialLayout.setVisibility(View.GONE);
                                                                                    binding.guestLayout.setVisibility(View.GONE);
                                                                                    binding.footerLayout.setVisibility(View.VISIBLE);
                                                                                    binding.formLayout.setVisibility(View.GONE);
                                                                                    binding.bottomLayout.setVisibility(View.GONE);
                                                                                    binding.titleText.setVisibility(View.GONE);
                                                                                    // requireActivity throws if the fragment is not
                                                                                    // attached, and the cast throws ClassCastException
                                                                                    // for any host other than ProfileEo.
                                                                                    String merchantId = ((ProfileEo) requireActivity()).merchantId;
                                                                                    ((SpinKitView) binding.fourthView).setVisibility(View.INVISIBLE);
                                                                                    binding.titleText.setVisibility(View.GONE);
                                                                                    // With merchant id 42 the query becomes
                                                                                    // ?page=1&per_page=6&id_merchant=42, appended to
                                                                                    // Config.urlGalleryOfficial before ClassLib.urlValid
                                                                                    // is applied.
                                                                                    String officialUrl = ClassLib.urlValid(Config.urlGalleryOfficial + "?page=" + page
                                                                                            + "&per_page=" + perPage + "&id_merchant=" + merchantId);
                                                                                    // Each request gets two separate
                                                                                    // PhotosResponseListener instances on this fragment,
                                                                                    // told apart only by their int: 2 and 1 here, 0 and
                                                                                    // 3 for the guest request below.
                                                                                    GetDefaultParamsRequest officialRequest = new GetDefaultParamsRequest(officialUrl,
                                                                                            new PhotosResponseListener(this, 2), new PhotosResponseListener(this, 1));
                                                                                    // The shared VolleySingleton queue runs this request
                                                                                    // and the guest request independently, which is why
                                                                                    // completion is tracked for each gallery.
                                                                                    VolleySingleton.getInstance(getContext()).addToRequestQueue(officialRequest);
                                                                                    // The id is read from the activity a second time for
                                                                                    // the guest URL; both reads give the same value
                                                                                    // unless the activity changes it in between.
                                                                                    String guestMerchantId = ((ProfileEo) requireActivity()).merchantId;
                                                                                    // With page fixed at 1 the first branch runs,
                                                                                    // keeping the page loader hidden as it was set
                                                                                    // above.
                                                                                    if (page == 1) {
                                                                                        ((SpinKitView) binding.fourthView).setVisibility(View.INVISIBLE);
                                                                                        binding.titleText.setVisibility(View.GONE);
                                                                                    } else ((SpinKitView) binding.fourthView).setVisibility(View.VISIBLE);
                                                                                    String guestUrl = ClassLib.urlValid(Config.urlGalleryGuest + "?page=" + page
                                                                                            + "&per_page=" + perPage + "&id_merchant=" + guestMerchantId);
                                                                                    // Same query shape as the official URL, but built on
                                                                                    // Config.urlGalleryGuest.
                                                                                    GetDefaultParamsRequestCopy guestRequest = new GetDefaultParamsRequestCopy(guestUrl,
                                                                                            new PhotosResponseListener(this, 0), new PhotosResponseListener(this, 3));
                                                                                    VolleySingleton.getInstance(getContext()).addToRequestQueue(guestRequest);
                                                                                    // 1 marks the official see-all link and 0 marks the
                                                                                    // guest one for AllPhotosClickListener.
                                                                                    binding.seeAllOfficialText.setOnClickListener(new AllPhotosClickListener(this, 1));
                                                                                    binding.seeAllGuestText.setOnClickListener(new AllPhotosClickListener(this, 0));
                                                                                    // The binding's headerLayout is returned as the
                                                                                    // fragment's view.
                                                                                    return binding.headerLayout;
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:id/name form, so a missing btn_reload is reported as
        // …:id/btn_reload.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
