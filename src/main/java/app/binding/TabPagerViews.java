/*
 * Keeps one layout's logo image, TabLayout and ViewPager in final fields set by the constructor;
 * nothing here connects the tabs to the pager.
 */
package app.binding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Holds the views of a tab and pager layout. */
public final class TabPagerViews {
    public final ImageView logoImage;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabPagerViews(CoordinatorLayout root, ImageView logoImage, TabLayout tabLayout, ViewPager viewPager,
            int layoutVariant) {
        this.logoImage = logoImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
