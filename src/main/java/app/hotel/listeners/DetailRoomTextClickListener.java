/*
 * Handles two clicks on the room detail screen: action 0 expands or collapses the policy text and
 * flips its see more/see less label, and any other action acts as the back button.
 */
package app.hotel.listeners;

import android.view.View;

import at.blogc.android.views.ExpandableTextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.DetailRoomHotel;

public final class DetailRoomTextClickListener implements View.OnClickListener {
    public final int action;
    public final DetailRoomHotel activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailRoomHotel detailRoomHotel = this.activity;
                DetailRoomHotel.Views feedScreenViews = detailRoomHotel.views;
                // The label is chosen from the state before the toggle: an expanded view is about
                // to collapse, so it gets see more, and a collapsed one gets see less.
                feedScreenViews.authorText.setText(detailRoomHotel.getString(feedScreenViews.ratingView.isExpanded() ? R.string.see_more : R.string.see_less));
                detailRoomHotel.views.ratingView.toggle();
                return;
            default:
                DetailRoomHotel detailRoomHotel2 = this.activity;
                int i = DetailRoomHotel.REQUEST_ID;
                detailRoomHotel2.onBackPressed();
                return;
        }
    }

    public DetailRoomTextClickListener(DetailRoomHotel detailRoomHotel, int i) {
        this.action = i;
        this.activity = detailRoomHotel;
    }
}
