/*
 * Pager adapter that builds a two- or three-tab screen for one of several page sets picked by
 * tabType: followers, certificates, performer roles, an organiser profile, photos and, by default,
 * reviews. getCount, getItem and getPageTitle all branch on the same tabType and must agree on how
 * many pages each set has and in what order. The String constructor fixes tabType to 4 and keeps a
 * section title that the performer pages receive.
 */
package account.network;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.certificate.ActiveCertificateFragment;
import app.certificate.ClaimedCertificateFragment;
import app.certificate.ExpiredCertificateFragment;
import app.event.request.EventListFragment;
import app.event.request.PerformerEventFragment;
import app.event.request.ProfileEoFragment;
import app.expen.AllPhotosFragment;
import app.expen.CustomerPhotosFragment;
import app.review.MyReviewFragment;
import app.review.WaitingReviewFragment;

import id.obtalor.android.app.R;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final int tabType;
    public String sectionTitle;
    public final Context context;

    @Override
    public final int getCount() {
        // Only the certificate set (type 1) has three pages; every other type, including unknown
        // values, has two.
        switch (tabType) {
            case 1:
                return 3;
            default:
                return 2;
        }
    }

    /**
     * The page of each tab, in the order of getPageTitle: one fragment per title of the type.
     */
    @Override
    public final Fragment getItem(int position) {
        switch (tabType) {
            case 0:
                return position == 0 ? new FollowersUpdateFragment() : new FollowingFragment();
            case 1:
                // Certificate fragments receive their position, and any position past 1 yields the
                // expired page.
                if (position == 0) {
                    return new ActiveCertificateFragment(position);
                }
                return position == 1 ? new ClaimedCertificateFragment(position) : new ExpiredCertificateFragment(position);
            case 2:
            case 4:
                // Types 2 and 4 share these fragments and differ only in titles: position 0 gives
                // the speaker role and any other position the moderator role. With the int
                // constructor sectionTitle stays "", so type 2 pages receive an empty section.
                return new PerformerEventFragment(position == 0 ? "speaker" : "moderator", sectionTitle);
            case 3:
                return position == 0 ? new ProfileEoFragment() : new EventListFragment();
            case 5:
                return position == 0 ? new AllPhotosFragment() : new CustomerPhotosFragment();
            // Any tabType outside 0 to 5 falls back to the review pages.
            default:
                return position == 0 ? new WaitingReviewFragment() : new MyReviewFragment();
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        int i = tabType;
        Context context = this.context;
        String string = null;
        // Each branch returns a title for the positions its set has and null for any other; for
        // example, type 0 at position 2 returns null.
        switch (i) {
            case 0:
                if (position != 0) {
                    if (position == 1) {
                        return context.getString(R.string.following);
                    }
                } else {
                    return context.getString(R.string.update);
                }
                return null;
            case 1:
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            return context.getString(R.string.expired);
                        }
                    } else {
                        return context.getString(R.string.claimed);
                    }
                } else {
                    return context.getString(R.string.active);
                }
                return null;
            case 2:
                if (position != 0) {
                    if (position == 1) {
                        return context.getString(R.string.moderator);
                    }
                } else {
                    return context.getString(R.string.speaker);
                }
                return null;
            case 3:
                if (position != 0) {
                    if (position == 1) {
                        return context.getString(R.string.events);
                    }
                } else {
                    return context.getString(R.string.profile);
                }
                return null;
            case 4:
                if (position != 0) {
                    if (position == 1) {
                        // Type 4 returns literal titles rather than string resources, so they stay
                        // the same in every locale.
                        return "Moderator";
                    }
                } else {
                    return "Speaker";
                }
                return null;
            case 5:
                if (position != 0) {
                    if (position == 1) {
                        return context.getString(R.string.customer_photos);
                    }
                } else {
                    return context.getString(R.string.official_photos);
                }
                return null;
            default:
                if (position != 0) {
                    if (position == 1) {
                        string = context.getString(R.string.my_review);
                        return string;
                    }
                } else {
                    string = context.getString(R.string.waiting_for_reviews);
                    return string;
                }
                return null;
        }
    }

    public TabPagerAdapter(Context context, FragmentManager fm, int tabType) {
        super(fm);
        this.tabType = tabType;
        // Starts empty; only the String constructor gives it a value.
        this.sectionTitle = "";
        this.context = context;
    }

    public TabPagerAdapter(Context context, FragmentManager fm, String section) {
        super(fm);
        // Section screens always use type 4. Example: section "Music" at position 1 gives
        // PerformerEventFragment("moderator", "Music"), titled "Moderator".
        this.tabType = 4;
        this.sectionTitle = "";
        this.context = context;
        this.sectionTitle = section;
    }
}
