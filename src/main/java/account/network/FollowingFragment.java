/*
 * Shows the accounts a user follows, filtered by one of five category tabs. onCreateView binds the
 * views, reads the logged-in user id from preferences, sets up a vertical list and loads the "all"
 * feed. Each tab tap calls loadFeed with its category and restyles the tab row so only the tapped
 * tab is highlighted. loadFeed switches the screen to its loading state, sends a FollowingRequest
 * whose results go to FollowingListener instances bound to this fragment, and cancels any request
 * still pending so only the newest category is answered.
 */
package account.network;

import android.annotation.SuppressLint;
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

import app.binding.ProfileBinding;
import app.callbacks.CommonUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import network.VolleySingleton;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import prefs.AppPreferences;

import java.util.ArrayList;

public class FollowingFragment extends Fragment implements View.OnClickListener {
    /**
     * Sent as id_user in every feed URL; it is set from preferences in onCreateView, which must
     * happen before loadFeed runs.
     */
    public String userId;
    public final ArrayList items = new ArrayList<>();
    private TextView tv_all;
    private TextView tv_kreenplus;
    private TextView tv_eo;
    private TextView tv_hotel_partner;
    private TextView tv_expen_partner;
    /**
     * In the shown methods, lay_load, lay_ada and lay_tidak_ada are switched so that one is
     * visible at a time: loadFeed shows lay_load and showEmptyState shows lay_tidak_ada.
     */
    private LinearLayout lay_load;
    private LinearLayout lay_tidak_ada;
    private LinearLayout lay_ada;
    private TextView tv_head_message;
    private TextView tv_message;
    private RecyclerView rv_following;
    public AppPreferences prefs;
    private Button btn_reload;
    private SpinKitView avi_load;
    private ImageView iv_empty;
    private ImageView iv_lost_connection;
    public ProfileBinding binding;
    /**
     * Last request put on the queue, kept so the next loadFeed can cancel it before sending a new
     * one; null until the first load.
     */
    private FollowingRequest pendingRequest;

    /**
     * Puts the screen in its no-data state: hides the list panel and the loader, shows the empty
     * image with the no-data messages, and hides the reload button and the lost-connection image.
     */
    public final void showEmptyState() {
        lay_ada.setVisibility(View.GONE);
        lay_tidak_ada.setVisibility(View.VISIBLE);
        lay_load.setVisibility(View.GONE);
        iv_empty.setVisibility(View.VISIBLE);
        btn_reload.setVisibility(View.GONE);
        iv_lost_connection.setVisibility(View.GONE);
        tv_head_message.setText(R.string.no_data_found);
        tv_message.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
     * Shows only the loading panel and hides the list until a response arrives. Example: with
     * userId "42" and type "eo" the URL is URL_FOLLOWING + "?page=1&id_user=42&type=eo"; only page
     * 1 is ever requested here.
     */
    public final void loadFeed(String type) {
        lay_load.setVisibility(View.VISIBLE);
        lay_ada.setVisibility(View.GONE);
        lay_tidak_ada.setVisibility(View.GONE);
        rv_following.setVisibility(View.GONE);
        // Two separate FollowingListener objects bound to this fragment serve as the success
        // listener and the error listener.
        FollowingRequest request = new FollowingRequest(Config.URL_FOLLOWING + "?page=1&id_user="
                                                        + userId + "&type=" + type, new FollowingListener(this),
                                                        new FollowingListener(this));
        // Volley does not deliver responses for a cancelled request, so a slow answer for the
        // previously selected tab cannot overwrite the newly selected one.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = request;
        // The shared queue needs a context, and requireContext throws if the fragment is not
        // attached.
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(request);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Each case loads its category first and then restyles all five tabs: the tapped one gets
        // the primary background and white text, and the others get the form background and the
        // secondary text colour. Tapping the selected tab again reloads it, and ids other than the
        // five tabs are ignored.
        switch (view.getId()) {
            // The type string sent to the server is the tab id minus its tv_ prefix; for example,
            // tv_expen_partner sends expen_partner.
            case R.id.tv_all:
                loadFeed("all");

                tv_all.setBackgroundResource(R.drawable.button_category_background_primary);
                // -1 is the ARGB int for opaque white.
                tv_all.setTextColor(-1);

                tv_kreenplus.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_kreenplus);

                tv_eo.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_eo);

                tv_hotel_partner.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_hotel_partner);

                tv_expen_partner.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_expen_partner);
                break;

            case R.id.tv_kreenplus:
                loadFeed("kreenplus");

                tv_all.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_all);

                tv_kreenplus.setBackgroundResource(R.drawable.button_category_background_primary);
                tv_kreenplus.setTextColor(-1);

                tv_eo.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_eo);

                tv_hotel_partner.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_hotel_partner);

                tv_expen_partner.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_expen_partner);
                break;

            case R.id.tv_eo:
                loadFeed("eo");

                tv_all.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_all);

                tv_kreenplus.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_kreenplus);

                tv_eo.setBackgroundResource(R.drawable.button_category_background_primary);
                tv_eo.setTextColor(-1);

                tv_hotel_partner.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_hotel_partner);

                tv_expen_partner.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_expen_partner);
                break;

            case R.id.tv_hotel_partner:
                loadFeed("hotel_partner");

                tv_all.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_all);

                tv_kreenplus.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_kreenplus);

                tv_eo.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_eo);

                tv_hotel_partner.setBackgroundResource(R.drawable.button_category_background_primary);
                tv_hotel_partner.setTextColor(-1);

                tv_expen_partner.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_expen_partner);
                break;

            case R.id.tv_expen_partner:
                loadFeed("expen_partner");

                tv_all.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_all);

                tv_kreenplus.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_kreenplus);

                tv_eo.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_eo);

                tv_hotel_partner.setBackgroundResource(R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, R.color.colorTextSecondary,
                                                    tv_hotel_partner);

                tv_expen_partner.setBackgroundResource(R.drawable.button_category_background_primary);
                tv_expen_partner.setTextColor(-1);
                break;
            default:
                break;
        }
    }

    // Looks up a child view and fails with the resource name when the layout lacks it.
    private static View requireView(View root, int viewId) {
        View found = com.bumptech.glide.c_2.i(viewId, root);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        return found;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view; the root is cast to the LinearLayout that ProfileBinding expects.
        View v = inflater.inflate(R.layout.fragment_following, container, false);
        // Every child lookup goes through requireView, so a layout missing any of these ids fails
        // here with the resource name rather than later with a bare null.
        avi_load = (SpinKitView) requireView(v, R.id.avi_load);
        btn_reload = (Button) requireView(v, R.id.btn_reload);
        iv_empty = (ImageView) requireView(v, R.id.iv_empty);
        iv_lost_connection = (ImageView) requireView(v, R.id.iv_lost_connection);
        lay_ada = (LinearLayout) requireView(v, R.id.lay_ada);
        lay_load = (LinearLayout) requireView(v, R.id.lay_load);
        lay_tidak_ada = (LinearLayout) requireView(v, R.id.lay_tidak_ada);
        rv_following = (RecyclerView) requireView(v, R.id.rv_following);
        tv_all = (TextView) requireView(v, R.id.tv_all);
        tv_eo = (TextView) requireView(v, R.id.tv_eo);
        tv_expen_partner = (TextView) requireView(v, R.id.tv_expen_partner);
        tv_head_message = (TextView) requireView(v, R.id.tv_head_message);
        tv_hotel_partner = (TextView) requireView(v, R.id.tv_hotel_partner);
        tv_kreenplus = (TextView) requireView(v, R.id.tv_kreenplus);
        tv_message = (TextView) requireView(v, R.id.tv_message);
        // Groups the same views into a ProfileBinding on the public field, alongside the
        // individual fields this class uses.
        binding = new ProfileBinding((LinearLayout) v, avi_load, btn_reload, iv_empty,
                iv_lost_connection, lay_ada, lay_load, lay_tidak_ada, rv_following,
                tv_all, tv_eo, tv_expen_partner, tv_head_message, tv_hotel_partner, tv_kreenplus,
                tv_message);

        prefs = new AppPreferences(getContext(), Config.PREF_NAME);
        // A missing id defaults to the empty string, and the feed request then carries an empty
        // id_user.
        userId = prefs.getString(Config.KEY_ID_USER, "");
        String userImage = prefs.getString(Config.KEY_USER_IMAGE, "");

        // A fixed size lets RecyclerView skip relayout of the list when item content changes; with
        // nested scrolling off, the list does not take part in a scrolling parent's nested scroll.
        rv_following.setHasFixedSize(true);
        rv_following.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_following.setLayoutManager(layoutManager);

        // The first load runs only after the views are bound and userId is read, because loadFeed
        // uses both; the tab listeners are attached afterwards.
        loadFeed("all");

        tv_all.setOnClickListener(this);
        tv_kreenplus.setOnClickListener(this);
        tv_eo.setOnClickListener(this);
        tv_hotel_partner.setOnClickListener(this);
        tv_expen_partner.setOnClickListener(this);

        return v;
    }
}
