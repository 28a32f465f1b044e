/*
 * Keeps a "current/total" page counter in sync with a ViewPager. It shows the page number and the
 * size of the list that feeds that pager. The integer mode picks which activity type the host is
 * cast to and which of that activity's lists is counted. Only page selection updates the text;
 * scroll callbacks are ignored.
 */
package app.hotel.listeners;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import id.obtalor.android.app.ui.accommodation.DetailHotel;
import id.obtalor.android.app.ui.accommodation.DetailHotelLink;
import id.obtalor.android.app.ui.carrental.DetailCarRental;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.DetailExpenLink;

public final class PageCounterListener implements ViewPager.OnPageChangeListener {
    /**
     * Selects the host type. 0 means DetailHotel, 1 DetailHotelLink, 2 DetailCarRental and 3
     * DetailExpen; any other value means DetailExpenLink.
     */
    public final int pageMode;
    public final AppCompatActivity host;
    public final TextView pageCounter;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        int pageMode = this.pageMode;
        TextView pageCounter = this.pageCounter;
        AppCompatActivity host = this.host;
        switch (pageMode) {
            case 0:
                pageCounter.setText(position + 1 + "/" + ((DetailHotel) host).roomList.size());
                return;
            case 1:
                pageCounter.setText(position + 1 + "/" + ((DetailHotelLink) host).roomList.size());
                return;
            case 2:
                pageCounter.setText(position + 1 + "/" + ((DetailCarRental) host).imageUrls.size());
                return;
            case 3:
                pageCounter.setText(position + 1 + "/" + ((DetailExpen) host).bannerUrls.size());
                return;
            // Any mode other than 0 to 3 casts the host to DetailExpenLink. A host of another type
            // then throws ClassCastException.
            default:
                pageCounter.setText(position + 1 + "/" + ((DetailExpenLink) host).bannerUrls.size());
                return;
        }
    }

    /**
     * The mode must match the runtime type of the activity, because the cast happens only when a
     * page is selected.
     */
    public PageCounterListener(AppCompatActivity activity, TextView textView, int mode) {
        this.pageMode = mode;
        this.host = activity;
        this.pageCounter = textView;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
