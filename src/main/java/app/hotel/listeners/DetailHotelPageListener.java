/*
 * Keeps a hotel detail pager's position indicator in step with the selected page, showing it as
 * "current/total" against the activity's facility list. Mode 0 turns the listener off, so one
 * class serves pagers that need the indicator and pagers that don't.
 */
package app.hotel.listeners;

import androidx.viewpager.widget.ViewPager;

import id.obtalor.android.app.ui.accommodation.DetailHotelLink;

final public class DetailHotelPageListener implements ViewPager.OnPageChangeListener {

    public final int mode;
    public final DetailHotelLink link;

    public DetailHotelPageListener(DetailHotelLink link, int mode) {
        this.mode = mode;
        this.link = link;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Any nonzero mode updates the indicator, with the page made one-based. For example,
        // position 2 with five facilities shows "3/5". The total is read on each selection, so it
        // follows facilityList if that list changes size.
        switch (mode) {
            case 0:
                return;
            default: {
                DetailHotelLink link = this.link;
                // layoutIndicator
                link.binding.tvIndicator.setText((position + 1) + "/" + link.facilityList.size());
                return;
            }
        }
    }
}
