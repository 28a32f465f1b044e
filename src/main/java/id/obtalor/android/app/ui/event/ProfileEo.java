/*
 * Builds the header and tabs of an event organizer's page on top of MerchantProfileScreen. The
 * constructor hands the base the number 0 and the not-found message. keep stores the views, token
 * and follow id, and click turns an action code into a ProfileClickListener. tabs names the four
 * pages, and fetch builds the request whose ProfileResponseListener codes 1 and 2 handle the
 * answer. reload only calls the base load.
 */
package id.obtalor.android.app.ui.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.material.tabs.TabLayoutMediator;

import app.event.request.ProfileClickListener;
import app.event.request.ProfileParamsRequest;
import app.event.request.ProfileResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

/**
 * An event organizer's page: header with follow, and the pages profile, events, gallery and reviews
 * (EventPagerAdapter type 0). ProfileResponseListener 1 fills the header.
 */
public class ProfileEo extends MerchantProfileScreen {
    public Views binding;
    public String idRef = "";
    public String authToken = "";
    public String lookupId = "";
    public String followId = "";
    /**
     * Starts as an empty array, never null.
     */
    public Object[] items = new Object[0];

    /** The views of activity_profile_eo that the listeners use. */
    public static final class Views extends Header {
        public final View emptyImage;
        public final View actionLayout;
        public final TextView errorMessage;
        public final View avatarImage;
        public final ImageView coverImage;
        public final View playButton;
        public final TextView addressText;

        Views(View root) {
            super(root);
            emptyImage = root.findViewById(R.id.iv_empty);
            actionLayout = root.findViewById(R.id.btn_retry);
            errorMessage = root.findViewById(R.id.tv_message);
            avatarImage = root.findViewById(R.id.img_profile);
            coverImage = root.findViewById(R.id.img_cover);
            playButton = root.findViewById(R.id.img_play_video);
            addressText = root.findViewById(R.id.tv_address);
        }
    }

    public ProfileEo() {
        super(0, R.string.ev_organizer_not_found);
    }

    @Override
    protected void keep(View root, String token, String follow) {
        binding = new Views(root);
        // idRef and lookupId both copy merchantId as it is at this call, so merchantId must be set
        // before keep runs or they keep its earlier value.
        idRef = merchantId;
        lookupId = merchantId;
        authToken = token;
        followId = follow;
    }

    @Override
    protected View.OnClickListener click(int action) {
        return new ProfileClickListener(this, action);
    }

    @Override
    protected TabLayoutMediator.TabConfigurationStrategy tabs() {
        // There is one title per position, so the pager may have at most four pages; position 4
        // would index past the array and throw.
        final int[] titles = {R.string.ev_profile, R.string.ev_events, R.string.ev_gallery, R.string.ev_reviews};
        return (tab, position) -> tab.setText(titles[position]);
    }

    @Override
    protected Request<?> fetch() {
        // A new request is built on every call, so each load and reload sends a fresh one.
        return new ProfileParamsRequest(this, Config.URL_PROFILE_MERCHANT,
                new ProfileResponseListener(this, 1), new ProfileResponseListener(this, 2));
    }

    /** Loads the organizer header again. */
    public void reload() {
        load();
    }
}
