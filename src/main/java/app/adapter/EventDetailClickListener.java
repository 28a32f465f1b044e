/*
 * Opens DetailEvent for the tapped update and passes its event id under the key id_event. The mode
 * field picks a switch branch, but mode 0 and every other value run identical code, so mode has no
 * effect on the outcome.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.model.ModelFollowersUpdate;
import id.obtalor.android.app.ui.event.DetailEvent;

public final class EventDetailClickListener implements View.OnClickListener {

    public final int mode;
    public final ModelFollowersUpdate update;

    public EventDetailClickListener(ModelFollowersUpdate update, int mode) {
        super();
        this.update = update;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ModelFollowersUpdate update = this.update;
        switch (mode) {
            case 0: {
                Intent intent = new Intent(view.getContext(), DetailEvent.class);
                intent.putExtra("id_event", update.getId_event());
                // Starts the activity through the tapped view's context.
                view.getContext().startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(view.getContext(), DetailEvent.class);
                intent.putExtra("id_event", update.getId_event());
                view.getContext().startActivity(intent);
                return;
            }
        }
    }
}
