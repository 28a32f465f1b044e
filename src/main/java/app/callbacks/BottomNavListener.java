package app.callbacks;

import android.view.MenuItem;

import app.callback2.ColorOptions;
import app.home.AccountFragment;
import app.home.CertificateFragment;
import app.home.HomeFragment;
import app.home.MyOrderFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainBottomNav;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Each tab's fragment is created and passed to f only once, guarded by its loaded flag. Every
 * selection then runs a second transaction and records that fragment as active.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainBottomNav bottomNav;

    public BottomNavListener(MainBottomNav bottomNav) {

        this.bottomNav = bottomNav;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
               // Only the first selection of this tab creates the fragment. Later selections reuse
               // the stored instance.
               if (!bottomNav.homeLoaded) {
                    bottomNav.homeLoaded = true;
                    bottomNav.homeFragment = new HomeFragment();
                    FragmentTransaction home = ColorOptions.newTransaction(bottomNav.fragmentManager,bottomNav.fragmentManager);
                    home.f(R.id.fragment_container, bottomNav.homeFragment, "1", 1);
                    home.d(false);
                }
                // Runs on every selection, including the first, after the add transaction above
                // has been committed.
                FragmentTransaction home = ColorOptions.newTransaction(bottomNav.fragmentManager,bottomNav.fragmentManager);
                home.h(bottomNav.activeFragment);
                home.k(bottomNav.homeFragment);
                home.d(false);
                // activeFragment must be updated last, because the next selection passes it to h.
                bottomNav.activeFragment = bottomNav.homeFragment;
                break;
            case R.id.nav_myorder:
                if (!bottomNav.myOrderLoaded) {
                    bottomNav.myOrderLoaded = true;
                    bottomNav.myOrderFragment = new MyOrderFragment();
                    FragmentTransaction myorder = ColorOptions.newTransaction(bottomNav.fragmentManager,bottomNav.fragmentManager);
                    myorder.f(R.id.fragment_container, bottomNav.myOrderFragment, "3", 1);
                    myorder.d(false);
                }
                FragmentTransaction myorder = ColorOptions.newTransaction(bottomNav.fragmentManager,bottomNav.fragmentManager);
                myorder.h(bottomNav.activeFragment);
                myorder.k(bottomNav.myOrderFragment);
                myorder.d(false);
                bottomNav.activeFragment = bottomNav.myOrderFragment;
                break;

            case R.id.nav_certificate:
                if (!bottomNav.certificateLoaded) {
                    bottomNav.certificateLoaded = true;
                    bottomNav.certificateFragment = new CertificateFragment();
                    FragmentTransaction cert = ColorOptions.newTransaction(bottomNav.fragmentManager,bottomNav.fragmentManager);
                    // Uses tag "3", the same tag as the order tab.
                    cert.f(R.id.fragment_container, bottomNav.certificateFragment, "3", 1);
                    cert.d(false);
                }
                FragmentTransaction cert = ColorOptions.newTransaction(bottomNav.fragmentManager,bottomNav.fragmentManager);
                cert.h(bottomNav.activeFragment);
                cert.k(bottomNav.certificateFragment);
                cert.d(false);
                bottomNav.activeFragment = bottomNav.certificateFragment;
                break;

            case R.id.nav_account:
                if (!bottomNav.accountLoaded) {
                    bottomNav.accountLoaded = true;
                    bottomNav.accountFragment = new AccountFragment();
                    FragmentTransaction inbox = ColorOptions.newTransaction(bottomNav.fragmentManager,bottomNav.fragmentManager);
                    inbox.f(R.id.fragment_container, bottomNav.accountFragment, "4", 1);
                    inbox.d(false);
                }
                FragmentTransaction inbox = ColorOptions.newTransaction(bottomNav.fragmentManager,bottomNav.fragmentManager);
                inbox.h(bottomNav.activeFragment);
                inbox.k(bottomNav.accountFragment);
                inbox.d(false);
                bottomNav.activeFragment = bottomNav.accountFragment;
                break;
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }
}
