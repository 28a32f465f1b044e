/*
 * A two-tab photo screen for one item. The ids and types come from the intent, and
 * EventPagerAdapter type 5 supplies the pages. TabLayoutMediator names the tabs from a two-entry
 * title array, so the adapter may give no more than two pages. The "type_tab" extra picks the tab
 * that opens first.
 */
package id.obtalor.android.app.ui.expen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.event.request.ActivityClickListener;
import app.event.request.EventPagerAdapter;

import id.obtalor.android.app.R;

/**
 * All photos of an experience, hotel or event organizer: official photos (AllPhotosFragment) and
 * customers' photos (CustomerPhotosFragment), EventPagerAdapter type 5. type says whose photos they are.
 */
public class AllPhotosExpen extends AppCompatActivity {
    public String id = "";
    public String expenId = "";
    public String type = "";
    public String typeTab = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_photos_expen);
        // String.valueOf turns a missing extra into the text "null"; expenId keeps the same id.
        id = String.valueOf(getIntent().getStringExtra("id_ref"));
        expenId = id;
        type = String.valueOf(getIntent().getStringExtra("type"));
        typeTab = String.valueOf(getIntent().getStringExtra("type_tab"));
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(4, this));
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new EventPagerAdapter(this, 5));
        final int[] titles = {R.string.ev_official_photos, R.string.ev_customer_photos};
        new TabLayoutMediator((TabLayout) findViewById(R.id.tab_layout), pager, (tab, position) -> tab.setText(titles[position])).attach();
        // "customer" opens tab 1, and any other value, "null" included, opens tab 0; false jumps
        // there without the scroll animation.
        pager.setCurrentItem(typeTab.equals("customer") ? 1 : 0, false);
    }
}
