/*
 * A partner page built on MerchantProfileScreen, with type 1 passed by its constructor. keep
 * copies the inherited merchant id, user id and follow flag into this class's own fields, along
 * with the token and follow id, and builds the tab titles. click gives the listener for each
 * action code, tabs gives the tab labeler, and fetch gives the header request. retry reloads
 * through load.
 */
package id.obtalor.android.app.ui.expen;

import android.view.View;

import com.android.volley.Request;
import com.google.android.material.tabs.TabLayoutMediator;

import app.expen.PartnerProfileExpenNewRequest;
import app.expen.PartnerFollowListener;
import app.expen.PartnerProfileClickListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.MerchantProfileScreen;

/**
 * A partner's (merchant's) page: header with follow (PartnerFollowListener 1/2 load it, 3/4 the
 * follow), and the pages attractions, reviews and gallery (EventPagerAdapter type 1).
 */
public class PartnerProfileExpenNew extends MerchantProfileScreen {
    /**
     * Built in keep, and null before that.
     */
    public Views binding;
    public String idMerchant = "";
    /**
     * Holds the same merchant id as idMerchant.
     */
    public String idislookvalue = "";
    public String id = "";
    public String token = "";
    public String sharedIdfollow = "";
    /**
     * A copy of canFollow taken when keep ran; later changes to canFollow do not reach it.
     */
    public boolean showFollow;
    /**
     * Three titles in page order: attractions, reviews, gallery.
     */
    public String[] tabTitles;

    /** The views of activity_partner_profile_expen that the listeners use. */
    public static final class Views extends Header {
        public final View actionImage;
        public final View retryButton;
        public final View errorMessage;
        public final View profileImage;
        public final View coverImage;
        public final View addressText;

        Views(View root) {
            // super fills the Header fields first from the same root.
            super(root);
            actionImage = root.findViewById(R.id.iv_empty);
            retryButton = root.findViewById(R.id.btn_retry);
            errorMessage = root.findViewById(R.id.tv_message);
            profileImage = root.findViewById(R.id.img_profile);
            coverImage = root.findViewById(R.id.img_cover);
            addressText = root.findViewById(R.id.tv_address);
        }
    }

    public PartnerProfileExpenNew() {
        super(1, R.string.ev_partner_not_found);
    }

    @Override
    protected void keep(View root, String token, String follow) {
        binding = new Views(root);
        // These copies hold the inherited fields' values at the moment keep runs.
        idMerchant = merchantId;
        idislookvalue = merchantId;
        id = userId;
        // this.token is needed because the parameter hides the field.
        this.token = token;
        showFollow = canFollow;
        sharedIdfollow = follow;
        tabTitles = new String[] {getString(R.string.ev_attractions), getString(R.string.ev_reviews), getString(R.string.ev_gallery)};
    }

    @Override
    protected View.OnClickListener click(int action) {
        // Builds a new listener on each call, keyed by the action number.
        return new PartnerProfileClickListener(this, action);
    }

    @Override
    protected TabLayoutMediator.TabConfigurationStrategy tabs() {
        return new PartnerFollowListener(this, 0);
    }

    @Override
    protected Request<?> fetch() {
        // Builds a new request on each call, with listeners 1 and 2 given this activity.
        return new PartnerProfileExpenNewRequest(this, Config.URL_PARTNER_PROFILE,
                new PartnerFollowListener(this, 1), new PartnerFollowListener(this, 2));
    }

    /** Loads the partner header (again). */
    public void retry() {
        // Calls the inherited load, so a retry runs the same path as the first open.
        load();
    }
}
