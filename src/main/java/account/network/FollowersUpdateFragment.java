/*
 * Shows a vertical list of updates from followed accounts, loaded when the view is created.
 * onCreateView inflates the layout and checks that every required child view exists. It then
 * builds the binding, reads the user id from preferences and queues a GET for page 1 on the shared
 * Volley queue. FollowersUpdateListener fills the followers list and switches between the loading,
 * list and message panels through the binding. showNoData is the empty-state path it falls back
 * to.
 */
package account.network;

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

import app.binding.ListFragmentBinding;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;

import network.VolleySingleton;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import java.util.ArrayList;

import prefs.AppPreferences;

public class FollowersUpdateFragment extends Fragment {
    /**
     * Set in onCreateView before the request is queued, so the listener always finds it
     * initialised when a response arrives.
     */
    public ListFragmentBinding binding;
    public String userId;
    /**
     * Raw list of ModelFollowersUpdate items shared with the listener, which clears it, refills it
     * for each response and hands it to the adapter.
     */
    public final ArrayList followers = new ArrayList();
    public AppPreferences preferences;

    /**
     * Hides the list and the loader and shows the message panel. It uses the empty-data image
     * rather than the lost-connection image and keeps the reload button hidden.
     */
    public final void showNoData() {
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
        View inflate = layoutInflater.inflate(R.layout.fragment_followers_update, viewGroup, false);
        // i always holds the id being checked, so the exception at the end names the first
        // required view that came back null.
        int i = R.id.avi_load;
        // The spinner view is checked for presence but is not passed into the binding.
        if (((SpinKitView) c_2.i(R.id.avi_load, inflate)) != null) {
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
                                    i = R.id.rv_activity;
                                    RecyclerView recyclerView = (RecyclerView) c_2.i(i, inflate);
                                    if (recyclerView != null) {
                                        i = R.id.tv_head_message;
                                        TextView textView = (TextView) c_2.i(i, inflate);
                                        if (textView != null) {
                                            i = R.id.tv_message;
                                            TextView textView2 = (TextView) c_2.i(i, inflate);
                                            if (textView2 != null) {
                                                LinearLayout linearLayout4 = (LinearLayout) inflate;
                                                this.binding = new ListFragmentBinding(linearLayout4, button, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, recyclerView, textView, textView2, 1);
                                                AppPreferences appPreferences = new AppPreferences(getContext(), Config.PREF_NAME);
                                                this.preferences = appPreferences;
                                                // If no user id is stored this is an empty string,
                                                // which still goes into the URL as a bare id_user=.
                                                this.userId = appPreferences.getString(Config.KEY_ID_USER, "");
                                                this.preferences.getString(Config.KEY_TOKEN, "");
                                                this.binding.rvActivity.setHasFixedSize(true);
                                                this.binding.rvActivity.setNestedScrollingEnabled(false);
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                this.binding.rvActivity.setLayoutManager(linearLayoutManager);
                                                // Starts in the loading state, with only the loader
                                                // visible until a callback switches the panels.
                                                this.binding.layLoad.setVisibility(View.VISIBLE);
                                                this.binding.layAda.setVisibility(View.GONE);
                                                this.binding.layTidakAda.setVisibility(View.GONE);
                                                this.binding.rvActivity.setVisibility(View.GONE);
                                                // Only the first page is requested. Example: with
                                                // userId "42" the URL ends in ?page=1&id_user=42.
                                                String str = Config.URL_FOLLOWERS_UPDATE + "?page=" + ("1") + "&id_user=" + this.userId;
                                                // Two listener instances bound to this fragment, one
                                                // for the success callback and one for the error
                                                // callback.
                                                EmptyParamsRequest emptyParamsRequest = new EmptyParamsRequest(str, new FollowersUpdateListener(this), new FollowersUpdateListener(this));
                                                VolleySingleton.getInstance(requireContext()).addToRequestQueue(emptyParamsRequest);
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
        // Reached only when a lookup returned null; the message carries the full resource name of
        // id i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
