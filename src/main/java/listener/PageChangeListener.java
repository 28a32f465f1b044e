package listener;

import androidx.viewpager.widget.ViewPager;

import id.obtalor.android.app.ui.accommodation.DetailRoomHotel;

/** The room photo carousel of DetailRoomHotel: mode 1 shows "page/count" under it. */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final DetailRoomHotel detail;
    public final int mode;

    public PageChangeListener(DetailRoomHotel detail, int mode) {
        this.detail = detail;
        this.mode = mode;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (mode == 1) {
            detail.views.pageIndicatorText.setText((position + 1) + "/" + detail.imageUrls.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
