/*
 * Toggles a room description between expanded and collapsed and swaps the label beside it, reading
 * the current state before toggle() so the label names what the next tap will do.
 */
package app.hotel.listeners;

import android.view.View;

import at.blogc.android.views.ExpandableTextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.DetailRoomHotel;

public final class ExpandableToggleListener implements View.OnClickListener {
    public final DetailRoomHotel detail;

    public ExpandableToggleListener(DetailRoomHotel detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.views.authorText.setText(detail.getString(detail.views.descriptionView.isExpanded() ? R.string.see_more : R.string.see_less));
        detail.views.descriptionView.toggle();
    }
}
