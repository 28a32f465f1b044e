/*
 * Starts the DetailEvent activity for a single event when a view is clicked. The clicked view's
 * context launches it, and the event's id goes in the "id_event" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.model.ModelEvent;
import id.obtalor.android.app.ui.event.DetailEvent;

public final class EventClickListener implements View.OnClickListener {
   public final int type;
   public final ModelEvent event;

   public EventClickListener(ModelEvent event, int type) {
      this.type = type;
      this.event = event;
   }

   @Override
   public final void onClick(View v) {
      // Both branches build the same intent, so any type value passed to the constructor gives the
      // same result.
      switch (this.type) {
         case 0: {
            Intent intent = new Intent(v.getContext(), DetailEvent.class);
            intent.putExtra("id_event", this.event.getId());
            v.getContext().startActivity(intent);
            return;
         }
         default: {
            Intent intent = new Intent(v.getContext(), DetailEvent.class);
            intent.putExtra("id_event", this.event.getId());
            v.getContext().startActivity(intent);
            return;
         }
      }
   }
}
