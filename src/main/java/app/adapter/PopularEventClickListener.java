/*
 * Opens a screen for a tapped popular-event item. Modes 0, 1 and 2 all open DetailEvent with the
 * event id. Any other mode picks the screen by getType_title: "event" opens DetailEvent, "eo"
 * opens ProfileEo with the merchant id, and the third listed value opens PerformerEvent with the
 * merchant id as id_user_performer and an empty type.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.model.ModelPopulerEvent;
import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.ui.event.ProfileEo;

public final class PopularEventClickListener implements View.OnClickListener {

    public final int mode;
    public final ModelPopulerEvent event;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                Intent intent = new Intent(view.getContext(), DetailEvent.class);
                intent.putExtra("id_event", event.getId_event());
                view.getContext().startActivity(intent);
            }

            case 1 -> {
                int viewType = PopularEventViewHolder.TYPE_NONE;
                Intent intent = new Intent(view.getContext(), DetailEvent.class);
                intent.putExtra("id_event", event.getId_event());
                view.getContext().startActivity(intent);
            }

            case 2 -> {
                int viewType = PopularEventCardViewHolder.TYPE_DEFAULT;
                Intent intent = new Intent(view.getContext(), DetailEvent.class);
                intent.putExtra("id_event", event.getId_event());
                view.getContext().startActivity(intent);
            }

            default -> {
                Intent intent;
                // A type title that matches none of the three strings opens nothing; a null title
                // throws on the equals call.
                if (event.getType_title().equals("event")) {
                    intent = new Intent(view.getContext(), DetailEvent.class);
                    intent.putExtra("id_event", event.getId_event());
                    view.getContext().startActivity(intent);
                } else if (event.getType_title().equals("eo")) {
                    intent = new Intent(view.getContext(), ProfileEo.class);
                    // The merchant id travels under id_merchant here, but under id_user_performer
                    // for PerformerEvent below.
                    intent.putExtra("id_merchant", event.getId_merchant());
                    view.getContext().startActivity(intent);
                } else if (event.getType_title().equals("kreenplus")) {
                    intent = new Intent(view.getContext(), PerformerEvent.class);
                    intent.putExtra("id_user_performer", event.getId_merchant());
                    intent.putExtra("type", "");
                    view.getContext().startActivity(intent);
                }
            }
        }
    }

    public PopularEventClickListener(ModelPopulerEvent event, int mode) {
        this.mode = mode;
        this.event = event;
    }
}
