/*
 * Builds a three-page ViewPager2 over the flight, price and policy fragments, ties its tabs to the
 * pager through a TabLayoutMediator, and wires the continue and back buttons to one listener
 * class.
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

import flight.search.DetailFlightClickListener;
import flight.search.FlightFragment;
import flight.search.FlightPoliciesFragment;
import flight.search.FlightPriceFragment;

import id.obtalor.android.app.R;

/** A flight's detail: flight, price and policy tabs; the button goes on to checkout. */
public class DetailFlight extends AppCompatActivity {
    public String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_flight);
        // tabTitles must be filled before the adapter is set, because getItemCount reads its
        // length; adding or removing a title changes the number of pages.
        tabTitles = new String[] {getString(R.string.flight), getString(R.string.price), getString(R.string.policies)};
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives the flight page and 1 the price page; every other position, so
                // 2 here, falls through to the policies page.
                return position == 0 ? new FlightFragment() : position == 1 ? new FlightPriceFragment() : new FlightPoliciesFragment();
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        });
        // The handler goes in as the mediator's tab configuration strategy, which is called once
        // per tab. attach() must come after setAdapter, since the mediator needs the pager's
        // adapter when it attaches.
        new TabLayoutMediator((TabLayout) findViewById(R.id.tab_layout), viewPager, new MultiCallbackHandler(25, this)).attach();
        // Both buttons use the same listener class, told apart by the code 0 or 1.
        findViewById(R.id.btn_continue).setOnClickListener(new DetailFlightClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new DetailFlightClickListener(this, 1));
    }
}
