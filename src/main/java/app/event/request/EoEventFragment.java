/*
 * Shows one merchant's events in a fragment. onCreateView inflates the layout, checks ten required
 * view ids and wraps the views in a ListFragmentBinding. It then sets up a vertical RecyclerView,
 * reads the merchant id from the hosting EoProfileEvent and queues a MerchantRequest to the
 * merchant events URL. The call is asynchronous, so the view is returned with the list hidden,
 * before any data arrives. Two EoEventResponseListener instances built on this fragment take the
 * success and error callbacks. showEmptyState switches the screen to the no-data panel.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.binding.ListFragmentBinding;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.EoProfileEvent;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.util.ArrayList;

public class EoEventFragment extends Fragment {
    /**
     * Set only in onCreateView, so showEmptyState and any other use of it must come after the view
     * has been created, or they dereference null.
     */
    public ListFragmentBinding binding;
    public AppPreferences session;
    public final ArrayList items = new ArrayList();

    /**
     * Shows the no-data panel: hides the content, loading and reload views and the lost-connection
     * image, then fills the heading and message from string resources.
     */
    public final void showEmptyState() {
        this.binding.layAda.setVisibility(View.GONE);
        this.binding.layTidakAda.setVisibility(View.VISIBLE);
        this.binding.layLoad.setVisibility(View.GONE);
        this.binding.ivEmpty.setVisibility(View.VISIBLE);
        this.binding.btnReload.setVisibility(View.GONE);
        this.binding.ivLostConnection.setVisibility(View.GONE);
        this.binding.tvHeadMessage.setText(R.string.no_data_found);
        this.binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_eo_event, viewGroup, false);
        // i11 always holds the id being checked, so the exception at the end names the first
        // missing view. For example, if iv_empty is absent, i11 is R.id.iv_empty when the checks
        // stop.
        int i11 = R.id.avi_load;
        // The spinner is only checked for presence; it is not kept in the binding.
        if ((SpinKitView) com.bumptech.glide.c_2.i(R.id.avi_load, inflate) != null) {
            i11 = R.id.btn_reload;
            Button button = (Button) com.bumptech.glide.c_2.i(R.id.btn_reload, inflate);
            if (button != null) {
                i11 = R.id.iv_empty;
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_empty, inflate);
                if (imageView != null) {
                    i11 = R.id.iv_lost_connection;
                    ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_lost_connection, inflate);
                    if (imageView2 != null) {
                        i11 = R.id.lay_ada;
                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_ada, inflate);
                        if (linearLayout != null) {
                            i11 = R.id.lay_load;
                            LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_load, inflate);
                            if (linearLayout2 != null) {
                                i11 = R.id.lay_tidak_ada;
                                LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.c_2.i(R.id.lay_tidak_ada, inflate);
                                if (linearLayout3 != null) {
                                    i11 = R.id.rv_event;
                                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.i(R.id.rv_event, inflate);
                                    if (recyclerView != null) {
                                        i11 = R.id.tv_head_message;
                                        TextView textView = (TextView) com.bumptech.glide.c_2.i(R.id.tv_head_message, inflate);
                                        if (textView != null) {
                                            i11 = R.id.tv_message;
                                            TextView textView2 = (TextView) com.bumptech.glide.c_2.i(R.id.tv_message, inflate);
                                            if (textView2 != null) {
                                                this.binding = new ListFragmentBinding((LinearLayout) inflate, button, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, recyclerView, textView, textView2, 0);
                                                new ProgressDialog(getActivity()).setCancelable(false);
                                                this.session = new AppPreferences(getActivity(), Config.SESSION_NAME);
                                                this.session.getString(Config.KEY_USER_ID, "");
                                                this.session.getString(Config.KEY_USER_TOKEN, "");
                                                this.binding.rvEvent.setHasFixedSize(true);
                                                getActivity();
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.binding.rvEvent.getContext(), LinearLayoutManager.VERTICAL, false);
                                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                this.binding.rvEvent.setLayoutManager(linearLayoutManager);
                                                // requireActivity throws if the fragment is
                                                // detached, and the cast throws if the host is not
                                                // an EoProfileEvent, so this fragment only works
                                                // inside that activity.
                                                String str = ((EoProfileEvent) requireActivity()).merchantId;
                                                // The list stays hidden here; nothing in this method
                                                // shows it again, so showing results is left to
                                                // whoever handles the response.
                                                this.binding.rvEvent.setVisibility(View.GONE);
                                                // The same listener class is passed twice as
                                                // separate instances, one as the response listener
                                                // and one as the error listener. The merchant id
                                                // goes last.
                                                MerchantRequest merchantRequest = new MerchantRequest(Config.URL_MERCHANT_EVENTS, new EoEventResponseListener(this), new EoEventResponseListener(this), str);
                                                // Queued on the shared VolleySingleton queue; the
                                                // request completes later, off this call.
                                                VolleySingleton.getInstance(getActivity()).addToRequestQueue(merchantRequest);
                                                return this.binding.root;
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
        // Reached when any of the checks above found null; getResourceName turns the stored id
        // into a readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i11);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
