/*
 * Supplies the pages of a ViewPager2 for several profile and photo screens. One int given at
 * construction chooses both how many pages there are and which fragment each position gets.
 * ViewPager2 asks getItemCount first and then calls createFragment only for positions below that
 * count, so the two switches must agree type by type.
 */
package app.event.request;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.expen.AllPhotosFragment;
import app.expen.CustomerPhotosFragment;
import app.expen.GalleryExpenFragment;
import app.expen.PartnerExpenFragment;
import app.expen.ExpenReviewFragment;

public final class EventPagerAdapter extends FragmentStateAdapter {
    public final int integer;

    public EventPagerAdapter(FragmentActivity host, int type) {
        super(host);
        this.integer = type;
    }

    // Number of pages for the given adapter type
    @Override
    public int getItemCount() {
        int type = this.integer;
        // Type 0 gives 4 pages, types 1 to 3 give 3, and every other type, including 4 and 5,
        // gives 2.
        if (type != 0) {
            switch (type) {
                case 1:
                case 2:
                case 3:
                    return 3;
                default:
                    return 2;
            }
        }
        return 4;
    }

    // Type 0 is the organizer profile (ProfileEo), types 1 to 3 the partner profile
    // (PartnerProfileExpenNew), type 5 the official and customer photos (AllPhotosExpen), any other
    // type the older organizer profile (EoProfileEvent).
    @Override
    public Fragment createFragment(int position) {
        switch (this.integer) {
            case 0:
                // With 4 pages, position 3 reaches the default and yields ReviewFragment.
                switch (position) {
                    case 0:
                        return new ProfileEoFragment();
                    case 1:
                        return new EventListFragment();
                    case 2:
                        return new GalleryFragment();
                    default:
                        return new ReviewFragment();
                }
            case 1:
            case 2:
            case 3:
                // With 3 pages, position 2 falls to the default and yields GalleryExpenFragment.
                switch (position) {
                    case 0:
                        return new PartnerExpenFragment();
                    case 1:
                        return new ExpenReviewFragment();
                    default:
                        return new GalleryExpenFragment();
                }
            case 5:
                return position == 0 ? new AllPhotosFragment() : new CustomerPhotosFragment();
            default:
                // Type 4 and any other unlisted type land here with 2 pages: position 0 gives
                // ProfileFragment and position 1 gives EoEventFragment.
                return position == 0 ? new ProfileFragment() : new EoEventFragment();
        }
    }
}
