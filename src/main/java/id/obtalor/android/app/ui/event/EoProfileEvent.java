/*
 * Shows an organizer's profile, with an avatar and name above two tabbed pages supplied by
 * EventPagerAdapter type 4. The pages are titled from a two-entry array by position. merchantId
 * comes from the "id_merchant" extra. profileImage and nameText are public fields set in onCreate.
 */
package id.obtalor.android.app.ui.event;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapter.ClickDispatcher;
import app.event.request.EventPagerAdapter;

import id.obtalor.android.app.R;

/**
 * The older organizer page: avatar and name over two pages, the profile (ProfileFragment, whose
 * ProfileFragmentResponseListener fills the avatar and name) and the organizer's events (EoEventFragment).
 */
public class EoProfileEvent extends AppCompatActivity {
    public String merchantId = "";
    public ImageView profileImage;
    public TextView nameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eo_profile_event);
        // String.valueOf on a missing extra gives the text "null", not a null reference.
        merchantId = String.valueOf(getIntent().getStringExtra("id_merchant"));
        profileImage = findViewById(R.id.img_profile);
        nameText = findViewById(R.id.tv_name);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(29, this));
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new EventPagerAdapter(this, 4));
        final int[] titles = {R.string.ev_profile, R.string.ev_events};
        // titles has two entries, so a tab at position two or beyond would throw
        // ArrayIndexOutOfBoundsException.
        new TabLayoutMediator((TabLayout) findViewById(R.id.tab_layout), pager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
