/*
 * ViewPager listener for the hotel detail screen that keeps a position label in step with the
 * pager. The action code chosen at construction decides whether it does anything.
 */
package app.hotel.listeners;

import androidx.viewpager.widget.ViewPager;

import id.obtalor.android.app.ui.accommodation.DetailHotel;

public final class HotelPageChangeListener implements ViewPager.OnPageChangeListener {

    public final int action;

    public final DetailHotel hotel;

    public HotelPageChangeListener(DetailHotel hotel, int i) {
        this.action = i;
        this.hotel = hotel;
    }

    /**
     * Scroll events need no handling; only a finished page selection updates the label.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Action 0 ignores page changes. Any other value writes a 1-based position over the size
        // of facilityList, so page index 2 in a five-item list shows 3/5.
        switch (action) {
            case 0:
                return;
            default:
                DetailHotel detail = hotel;
                detail.hotelViews.pageIndicator.setText((i + 1) + "/" + detail.facilityList.size());
        }
    }
}
