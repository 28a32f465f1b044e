package account.network;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import id.obtalor.android.app.R;

/**
 * tabType picks the set of tab titles. Only type 1 has three pages, and every other type has two.
 */
public final class TabPagerAdapter extends androidx.fragment.app.v0_2 {
    public final int tabType;
    public String sectionTitle;
    public final Context context;

    @Override
    public final int getCount() {
        switch (tabType) {
            case 1:
                return 3;
            default:
                return 2;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        int i = tabType;
        Context context = this.context;
        String string = null;
        switch (i) {
            // Type 0: update, following.
            case 0:
                if (position != 0) {
                    if (position == 1) {
                        return context.getString(R.string.following);
                    }
                } else {
                    return context.getString(R.string.update);
                }
                return null;
            // Type 1: active, claimed, expired.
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
            // Type 2: speaker, moderator.
            case 2:
                if (position != 0) {
                    if (position == 1) {
                        return context.getString(R.string.moderator);
                    }
                } else {
                    return context.getString(R.string.speaker);
                }
                return null;
            // Type 3: profile, events.
            case 3:
                if (position != 0) {
                    if (position == 1) {
                        return context.getString(R.string.events);
                    }
                } else {
                    return context.getString(R.string.profile);
                }
                return null;
            // Type 4 titles are literal strings, not resources, so they stay in English in every
            // locale.
            case 4:
                if (position != 0) {
                    if (position == 1) {
                        return "Moderator";
                    }
                } else {
                    return "Speaker";
                }
                return null;
            // Type 5: official photos, customer photos.
            case 5:
                if (position != 0) {
                    if (position == 1) {
                        return context.getString(R.string.customer_photos);
                    }
                } else {
                    return context.getString(R.string.official_photos);
                }
                return null;
            // Any type other than 0–5 gets the review titles: waiting for reviews, my review.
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
        // sectionTitle starts empty, so it is never null after this constructor.
        this.sectionTitle = "";
        this.context = context;
    }

    public TabPagerAdapter(Context context, FragmentManager fm, String section) {
        super(fm);
        // The section constructor always uses type 4, the Speaker and Moderator pair.
        this.tabType = 4;
        this.sectionTitle = "";
        this.context = context;
        this.sectionTitle = section;
    }
}
