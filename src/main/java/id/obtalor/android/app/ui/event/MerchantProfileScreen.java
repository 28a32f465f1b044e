package id.obtalor.android.app.ui.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.event.request.EventPagerAdapter;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import prefs.AppPreferences;

/**
 * The merchant pages with a follow header and tabs on activity_profile_eo (ProfileEo,
 * PartnerProfileExpenNew): the user and whether they may follow, the back, retry and followers
 * buttons and the pager (EventPagerAdapter of the given type). Each keeps the ids under its own
 * names too and gives its listeners and tab titles.
 */
public abstract class MerchantProfileScreen extends MerchantScreen {
    public String merchantId = "";
    public String userId = "";
    public boolean canFollow;
    private final int pages;

    /** The header's and the pager's views that both pages' views have. */
    public static class Header extends Panel {
        public final View nameText;
        public final TextView followersText;
        public final View addressLayout;
        public final Button followButton;
        public final TabLayout tabLayout;
        public final ViewPager2 viewPager;

        protected Header(View root) {
            super(root);
            nameText = root.findViewById(R.id.tv_name);
            followersText = root.findViewById(R.id.tv_followers);
            addressLayout = root.findViewById(R.id.lay_address);
            followButton = root.findViewById(R.id.btn_follow);
            tabLayout = root.findViewById(R.id.tab_layout);
            viewPager = root.findViewById(R.id.view_pager);
        }
    }

    protected MerchantProfileScreen(int pages, int notFound) {
        super(R.layout.activity_profile_eo, notFound);
        this.pages = pages;
    }

    /** Finds the page's views and keeps the ids; token is the user's key, follow a new follow id. */
    protected abstract void keep(View root, String token, String follow);

    /** The page's listener for action 0 retry, 1 followers, 2 back. */
    protected abstract View.OnClickListener click(int action);

    /** How the tabs are titled. */
    protected abstract TabLayoutMediator.TabConfigurationStrategy tabs();

    @Override
    protected void bind(View root, String merchant) {
        merchantId = merchant;
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        canFollow = prefs.getBoolean("login_status", false);
        keep(root, prefs.getString(Config.KEY_API_KEY, ""), ClassLib.ramdon(20, "123456789", ""));

        findViewById(R.id.iv_back).setOnClickListener(click(2));
        findViewById(R.id.btn_retry).setOnClickListener(click(0));
        findViewById(R.id.tv_followers).setOnClickListener(click(1));
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new EventPagerAdapter(this, pages));
        new TabLayoutMediator(findViewById(R.id.tab_layout), pager, tabs()).attach();
    }
}
