/*
 * Builds the flight search screen as a three-page ViewPager2 whose tabs are linked by a
 * TabLayoutMediator, and wires the order and back icons to one listener class.
 */
package id.obtalor.android.app.ui.flight;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks2.MultiCallbackHandler;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import flight.search.MainFlightClickListener;
import flight.search.MultiCityFragment;
import flight.search.OneWayFragment;
import flight.search.RoundTripFragment;

import id.obtalor.android.app.R;

/** Flight search: one-way, round-trip and multi-city tabs; the order button opens the flight order. */
public class MainFlight extends AppCompatActivity {
    public String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_flight);
        // The titles are set before the adapter is attached; getItemCount returns their length, so
        // the page count always equals the title count.
        tabTitles = new String[] {getString(R.string.one_way), getString(R.string.round_trip), getString(R.string.multi_city)};
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // 0 is one-way and 1 is round-trip; any other position, here 2, yields the
                // multi-city page.
                return position == 0 ? new OneWayFragment() : position == 1 ? new RoundTripFragment() : new MultiCityFragment();
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        });
        // The handler is the mediator's tab configuration strategy, called for each tab. The
        // adapter has to be set first, because attach() relies on it.
        new TabLayoutMediator((TabLayout) findViewById(R.id.tab_layout), viewPager, new MultiCallbackHandler(24, this)).attach();
        // The order and back icons share one listener class, which tells them apart by code 0 or
        // 1.
        findViewById(R.id.iv_order).setOnClickListener(new MainFlightClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new MainFlightClickListener(this, 1));
    }
}
