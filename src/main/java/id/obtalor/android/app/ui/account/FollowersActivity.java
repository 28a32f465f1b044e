package id.obtalor.android.app.ui.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import account.network.TabPagerAdapter;

import id.obtalor.android.app.R;

/**
 * Whom the user follows: the updates from them and the list of them, as two tabs
 * (TabPagerAdapter type 0: FollowersUpdateFragment, FollowingFragment).
 */
public class FollowersActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 0));
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
