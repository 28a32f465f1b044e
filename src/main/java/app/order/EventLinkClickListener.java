/*
 * Handles taps on the event rows of an order screen. Action 0 opens the event's detail screen, and
 * every other action opens an info bottom sheet on the activity with its own title string.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.order.DetailOrderEvent2;

public final class EventLinkClickListener implements View.OnClickListener {
    // 0 opens the event, other values show an info sheet with the given text.
    public final int action;
    public final DetailOrderEvent2 activity;
    /**
     * Used as the event id, passed as "id_event", when action is 0, but as the sheet's body text
     * for every other action.
     */
    public final String eventId;

    public EventLinkClickListener(DetailOrderEvent2 detailOrderEvent2, String str, int i) {
        this.action = i;
        this.activity = detailOrderEvent2;
        this.eventId = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        String str = this.eventId;
        DetailOrderEvent2 detailOrderEvent2 = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(detailOrderEvent2.getApplicationContext(), DetailEvent.class);
                intent.putExtra("id_event", str);
                detailOrderEvent2.startActivity(intent);
                return;
            case 1:
                detailOrderEvent2.showInfoBottomSheet(detailOrderEvent2.getString(R.string.how_to_join), str);
                return;
            case 2:
                detailOrderEvent2.showInfoBottomSheet(detailOrderEvent2.getString(R.string.how_to_get_certificate), str);
                return;
            case 3:
                detailOrderEvent2.showInfoBottomSheet(detailOrderEvent2.getString(R.string.terms_and_conditions), str);
                return;
            // Any action outside 0 to 3, negative values included, lands here and shows the event
            // rules title.
            default:
                detailOrderEvent2.showInfoBottomSheet(detailOrderEvent2.getString(R.string.event_rules), str);
                return;
        }
    }
}
