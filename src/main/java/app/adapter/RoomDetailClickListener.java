/*
 * Opens the DetailRoomHotel screen for one room when a view is clicked. It passes the room id as
 * id_room and the fixed marker from=room, and starts the screen from the clicked view's context.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.model.ModelroomHotel;
import id.obtalor.android.app.ui.accommodation.DetailRoomHotel;

public final class RoomDetailClickListener implements View.OnClickListener {
   public final ModelroomHotel room;

   @Override
   public void onClick(View v) {
    Context context = v.getContext();
    Intent intent = new Intent(context, DetailRoomHotel.class);
    intent.putExtra("id_room", this.room.getId());
    intent.putExtra("from", "room");
    v.getContext().startActivity(intent);
   }

   public RoomDetailClickListener(ModelroomHotel room) {
      this.room = room;
   }
}
