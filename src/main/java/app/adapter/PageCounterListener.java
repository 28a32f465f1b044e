/*
 * ViewPager listener that writes a one-based page counter such as 2/5 into a label each time a
 * page is selected; the scroll callbacks are left empty.
 */
package app.adapter;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class PageCounterListener implements ViewPager.OnPageChangeListener {

    /**
     * 0 means counterView is a TextView, 1 a BannerHolder and any other value a BannerViewHolder;
     * for the last two, pages must be an ArrayList or the cast fails.
     */
    public final int kind;
    public final Object counterView;
    public final List pages;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        int currPosition = position;
        switch (kind){
            case 0:
                TextView viewCounter0 = (TextView) counterView;
                // Selecting position 0 of 4 pages shows 1/4.
                viewCounter0.setText(++currPosition + "/" + pages.size());
                return;
            case 1:
                ((BannerHolder) counterView).pageView.setText(++currPosition + "/" + ((ArrayList) pages).size());
                return;
            default:
                ((BannerViewHolder) counterView).pageCounter.setText(++currPosition + "/" + ((ArrayList) pages).size());
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public PageCounterListener(final Object counterView,
                        final List pages,
                        final int kind) {
        this.kind = kind;
        this.counterView = counterView;
        this.pages = pages;

    }
}
