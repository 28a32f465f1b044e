/*
 * Builds the tabbed main screen. onCreate keeps or creates the Home fragment under tag "1",
 * removes every other fragment restored into fragment_container, and hands tab switching to
 * MultiCallbackHandler 0 with this activity. The public fragment fields and *Loaded flags are the
 * shared state for that handler. MyReceiver is registered for connectivity broadcasts in onCreate
 * and unregistered in onDestroy, so the two calls must stay paired.
 */
package id.obtalor.android.app.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ActivityMainBinding;
import app.callbacks2.MultiCallbackHandler;
import app.home.HomeFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.MyReceiver;

/**
 * The main screen: the bottom navigation switches the Home, My Order, Certificate and Account tabs
 * in fragment_container through MultiCallbackHandler; each tab is added once, then shown or hidden.
 */
public class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    public FragmentManager fragmentManager;
    public Fragment homeFragment;
    public Fragment myOrderFragment;
    public Fragment certificateFragment;
    public Fragment accountFragment;
    /**
     * Starts as Home, the only fragment onCreate leaves in the container.
     */
    public Fragment activeFragment;
    /**
     * Set true in onCreate for Home; the other three flags keep their default false.
     */
    public boolean homeLoaded;
    public boolean myOrderLoaded;
    public boolean certificateLoaded;
    public boolean accountLoaded;
    private MyReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fragmentManager = getSupportFragmentManager();

        // After a recreate, the FragmentManager restores fragments on its own, so Home is looked
        // up by its tag instead of being added a second time.
        Fragment restoredHome = fragmentManager.findFragmentByTag("1");
        homeFragment = restoredHome != null ? restoredHome : new HomeFragment();
        homeLoaded = true;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Other tabs restored from an earlier instance are removed so they cannot overlap Home.
        // This instance's flags for them are still false.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != homeFragment && fragment.getId() == R.id.fragment_container) {
                transaction.remove(fragment);
            }
        }
        if (restoredHome == null) {
            // Tag "1" is what the lookup above finds on the next recreate.
            transaction.add(R.id.fragment_container, homeFragment, "1");
        } else {
            // A restored Home may have been hidden while another tab was active, so it is shown
            // explicitly.
            transaction.show(homeFragment);
        }
        transaction.commit();
        activeFragment = homeFragment;
        binding.bottomNavigation.getMenu().findItem(R.id.nav_home).setIcon(R.drawable.ic_home_a);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new MultiCallbackHandler(0, this));

        receiver = new MyReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
