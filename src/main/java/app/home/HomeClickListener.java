/*
 * Routes taps on the home screen's entry points to their screens. Each listener is bound to one
 * HomeFragment and one action code, and onClick turns that code into an explicit Intent started
 * from the fragment, so one class serves every button with a different code. Codes 0 to 9 each map
 * to a fixed activity. Codes 1 and 9 open UnderConstraction with a "type" extra of "flightHotel"
 * or "flight", and any other code opens it with no extra.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import id.obtalor.android.app.ui.SearchHome;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.event.SavedEvent;
import id.obtalor.android.app.ui.expen.MainExpen;
import id.obtalor.android.app.ui.flight.UnderConstraction;
import id.obtalor.android.app.ui.cynovo.Cynovo;
import id.obtalor.android.app.xd.MainXdActivity;

public final class HomeClickListener implements View.OnClickListener {
    // Selects which screen a click opens
    public final int action;
    /**
     * Host fragment. Its context builds each Intent and its startActivity launches it, so a click
     * expects the fragment to be attached.
     */
    public final HomeFragment fragment;

    /**
     * Both fields are final, so each button needs its own instance carrying its own code.
     */
    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    /**
     * Reads the code once and launches the matching screen. Every branch returns right after
     * startActivity, so no case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Held as Fragment and cast back to HomeFragment in each case. The cast cannot fail
        // because the field is declared as HomeFragment.
        Fragment host = this.fragment;
        switch (i) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) host;
                homeFragment.getClass();
                homeFragment.startActivity(new Intent(homeFragment.getContext(), (Class<?>) Login.class));
                return;
            // Codes 1 and 9 both open UnderConstraction and differ only in the string passed under
            // "type".
            case 1:
                HomeFragment homeFragment2 = (HomeFragment) host;
                homeFragment2.getClass();
                Intent intent = new Intent(homeFragment2.getContext(), (Class<?>) UnderConstraction.class);
                intent.putExtra("type", "flightHotel");
                homeFragment2.startActivity(intent);
                return;
            case 2:
                HomeFragment homeFragment3 = (HomeFragment) host;
                homeFragment3.getClass();
                homeFragment3.startActivity(new Intent(homeFragment3.getContext(), (Class<?>) MainXdActivity.class));
                return;
            case 3:
                HomeFragment homeFragment4 = (HomeFragment) host;
                homeFragment4.getClass();
                homeFragment4.startActivity(new Intent(homeFragment4.getContext(), (Class<?>) SavedEvent.class));
                return;
            case 4:
                HomeFragment homeFragment5 = (HomeFragment) host;
                homeFragment5.getClass();
                homeFragment5.startActivity(new Intent(homeFragment5.getContext(), (Class<?>) MainEvent.class));
                return;
            case 5:
                HomeFragment homeFragment6 = (HomeFragment) host;
                homeFragment6.getClass();
                homeFragment6.startActivity(new Intent(homeFragment6.getContext(), (Class<?>) SearchHome.class));
                return;
            case 6:
                HomeFragment homeFragment7 = (HomeFragment) host;
                homeFragment7.getClass();
                homeFragment7.startActivity(new Intent(homeFragment7.getContext(), (Class<?>) Cynovo.class));
                return;
            case 7:
                HomeFragment homeFragment8 = (HomeFragment) host;
                homeFragment8.getClass();
                homeFragment8.startActivity(new Intent(homeFragment8.getContext(), (Class<?>) MainExpen.class));
                return;
            case 8:
                HomeFragment homeFragment9 = (HomeFragment) host;
                homeFragment9.getClass();
                homeFragment9.startActivity(new Intent(homeFragment9.getContext(), (Class<?>) MainAccommodation.class));
                return;
            case 9:
                HomeFragment homeFragment10 = (HomeFragment) host;
                homeFragment10.getClass();
                Intent intent2 = new Intent(homeFragment10.getContext(), (Class<?>) UnderConstraction.class);
                intent2.putExtra("type", "flight");
                homeFragment10.startActivity(intent2);
                return;
            // Any code outside 0 to 9, negatives included, lands here and opens UnderConstraction
            // with no "type" extra at all.
            default:
                HomeFragment homeFragment11 = (HomeFragment) host;
                homeFragment11.getClass();
                homeFragment11.startActivity(new Intent(homeFragment11.getContext(), (Class<?>) UnderConstraction.class));
                return;
        }
    }
}
