/*
 * Shows a streaming seller's profile. onCreate reads the seller id from the intent and copies it
 * to idFollow, then reads the login state, user id and key from preferences. It sets up a two-page
 * ViewPager2 linked to the tab layout, wires the reload, back and action buttons to
 * ProfileActionListener codes 0 to 2, and calls loadData. loadData shows the loader and queues
 * MerchantDetailRequest, whose success and error go to ProfileResponseCallback modes 1 and 2.
 * showNoData is the empty state those callbacks can show.
 */
package id.obtalor.android.app.ui.streaming;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.binding.ActivityProfileMerchantStreamingBinding;
import app.merchant.profile.InfoStreamingFragment;
import app.merchant.profile.MerchantDetailRequest;
import app.merchant.profile.MovieStreamingFragment;
import app.merchant.profile.ProfileActionListener;
import app.merchant.profile.ProfileResponseCallback;

import com.google.android.material.tabs.TabLayoutMediator;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

import network.VolleySingleton;

import prefs.AppPreferences;

/** A streaming seller's profile: header, follow button, and its info and movies tabs. */
public class ProfileMerchantStreaming extends AppCompatActivity {
    public ActivityProfileMerchantStreamingBinding binding;
    public String idMerchant = "";
    public String idUser = "";
    public String authToken = "";
    /** The seller, as the follow request names what is followed. */
    public String idFollow = "";
    public boolean isLogin;
    public String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileMerchantStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only a non-null extra replaces the empty default, so a missing id leaves idMerchant as
        // "".
        if (getIntent().getStringExtra("id_merchant") != null) {
            idMerchant = getIntent().getStringExtra("id_merchant");
        }
        // Copied after the id is read, so it is also "" when no id was passed.
        idFollow = idMerchant;
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        isLogin = prefs.getBoolean("login_status", false);
        idUser = prefs.getString(Config.KEY_ID_USER, "");
        authToken = prefs.getString(Config.KEY_API_KEY, "");
        // The page count comes from this array's length, so these two titles mean two pages.
        tabTitles = new String[] {getString(R.string.info), getString(R.string.movies)};
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any position other than 0 gets the movies fragment.
                return position == 0 ? new InfoStreamingFragment() : new MovieStreamingFragment();
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        });
        // attach links the tabs to the pages; ProfileResponseCallback mode 0 is the strategy that
        // configures each tab.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new ProfileResponseCallback(this, 0)).attach();
        binding.btnReload.setOnClickListener(new ProfileActionListener(this, 0));
        binding.ivBack.setOnClickListener(new ProfileActionListener(this, 1));
        binding.btnAction.setOnClickListener(new ProfileActionListener(this, 2));
        loadData();
    }

    public void loadData() {
        binding.layLoader.setVisibility(View.VISIBLE);
        binding.layContent.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.GONE);
        // Success goes to ProfileResponseCallback mode 1 and errors to mode 2.
        VolleySingleton.getInstance(this).addToRequestQueue(new MerchantDetailRequest(this, Config.URL_PROFILE_MERCHANT,
                new ProfileResponseCallback(this, 1), new ProfileResponseCallback(this, 2)));
    }

    public void showNoData() {
        binding.layLoader.setVisibility(View.GONE);
        binding.layContent.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.VISIBLE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        binding.ivLostConnection.setVisibility(View.GONE);
        // Reload and the lost-connection image are hidden, so this state offers no retry.
        binding.btnReload.setVisibility(View.GONE);
        binding.tvHeadMessage.setText(R.string.data_not_found);
    }
}
