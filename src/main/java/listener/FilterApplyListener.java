package listener;

import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.ui.event.ExploreEvent;

/**
 * The explore filter sheet's Apply (mode 1, ExploreEvent): takes the chosen event type, price type,
 * time and category, and loads the first page with them.
 */
public final class FilterApplyListener implements View.OnClickListener {
    public final ExploreEvent screen;
    public final int mode;
    public final TextView categoryValue;

    public FilterApplyListener(ExploreEvent screen, int mode, TextView categoryValue) {
        this.screen = screen;
        this.mode = mode;
        this.categoryValue = categoryValue;
    }

    @Override
    public void onClick(View view) {
        ExploreEvent e = this.screen;
        e.eventTypeFilter = e.eventTypeValue.getText().toString();
        e.priceTypeFilter = e.priceTypeValue.getText().toString();
        e.timeFilter = e.timeValue.getText().toString();
        e.eventTypeId = e.eventTypeValueId.getText().toString();
        e.priceTypeId = e.priceTypeValueId.getText().toString();
        e.timeId = e.timeValueId.getText().toString();
        e.categoryName = this.categoryValue.getText().toString();
        e.page = 1;
        e.loadEvents(e.eventTypeFilter, e.priceTypeFilter, e.categoryName, e.timeFilter, e.selectedSlug, e.latitudeText, e.longitudeText);
        e.filterDialog.dismiss();
    }
}
