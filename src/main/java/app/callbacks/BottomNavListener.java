/*
 * Switches the visible tab of MainActivity when a bottom navigation item is chosen. Each of the
 * four tabs creates its fragment only on first selection, adds it to fragment_container and sets a
 * loaded flag, so later selections reuse the same instance. Every selection then hides the
 * fragment stored in activeFragment, shows the chosen one and records it as the new
 * activeFragment. All of this state lives on MainActivity and is read and written directly: the
 * flags, fragment fields, fragmentManager and activeFragment. MainActivity must therefore set
 * fragmentManager and activeFragment before the first callback.
 */
package app.callbacks;

import android.view.MenuItem;

import app.home.AccountFragment;
import app.home.CertificateFragment;
import app.home.HomeFragment;
import app.home.MyOrderFragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * The activity whose fields are read and changed on every selection; the listener keeps no
     * state of its own.
     */
    public final MainActivity bottomNav;

    public BottomNavListener(MainActivity bottomNav) {

        this.bottomNav = bottomNav;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each case takes the same two steps: an add transaction the first time only, then a
        // hide/show transaction. The add is committed first, and committed transactions run in
        // commit order, so the new fragment exists before it is shown. An id that matches no case
        // changes nothing.
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
               if (!bottomNav.homeLoaded) {
                    bottomNav.homeLoaded = true;
                    bottomNav.homeFragment = new HomeFragment();
                    FragmentTransaction home = bottomNav.fragmentManager.beginTransaction();
                    home.add(R.id.fragment_container, bottomNav.homeFragment, "1");
                    home.commit();
                }
                FragmentTransaction home = bottomNav.fragmentManager.beginTransaction();
                home.hide(bottomNav.activeFragment);
                home.show(bottomNav.homeFragment);
                home.commit();
                // Recording the shown fragment here is what lets the next selection hide the right
                // one; without it the previous tab would stay visible next to the new one.
                bottomNav.activeFragment = bottomNav.homeFragment;
                break;
            case R.id.nav_myorder:
                if (!bottomNav.myOrderLoaded) {
                    bottomNav.myOrderLoaded = true;
                    bottomNav.myOrderFragment = new MyOrderFragment();
                    FragmentTransaction myorder = bottomNav.fragmentManager.beginTransaction();
                    myorder.add(R.id.fragment_container, bottomNav.myOrderFragment, "3");
                    myorder.commit();
                }
                FragmentTransaction myorder = bottomNav.fragmentManager.beginTransaction();
                myorder.hide(bottomNav.activeFragment);
                myorder.show(bottomNav.myOrderFragment);
                myorder.commit();
                bottomNav.activeFragment = bottomNav.myOrderFragment;
                break;

            case R.id.nav_certificate:
                if (!bottomNav.certificateLoaded) {
                    bottomNav.certificateLoaded = true;
                    bottomNav.certificateFragment = new CertificateFragment();
                    FragmentTransaction cert = bottomNav.fragmentManager.beginTransaction();
                    cert.add(R.id.fragment_container, bottomNav.certificateFragment, "3");
                    cert.commit();
                }
                FragmentTransaction cert = bottomNav.fragmentManager.beginTransaction();
                cert.hide(bottomNav.activeFragment);
                cert.show(bottomNav.certificateFragment);
                cert.commit();
                bottomNav.activeFragment = bottomNav.certificateFragment;
                break;

            case R.id.nav_account:
                if (!bottomNav.accountLoaded) {
                    bottomNav.accountLoaded = true;
                    bottomNav.accountFragment = new AccountFragment();
                    FragmentTransaction inbox = bottomNav.fragmentManager.beginTransaction();
                    inbox.add(R.id.fragment_container, bottomNav.accountFragment, "4");
                    inbox.commit();
                }
                FragmentTransaction inbox = bottomNav.fragmentManager.beginTransaction();
                inbox.hide(bottomNav.activeFragment);
                inbox.show(bottomNav.accountFragment);
                inbox.commit();
                bottomNav.activeFragment = bottomNav.accountFragment;
                break;
        }
        // Returning true for every id, including unmatched ones, tells BottomNavigationView to
        // show the tapped item as selected.
        return true;
    }
}
