/*
 * Subclass of ModelroomHotel that adds no members of its own.
 */
package app.adapter;

import id.obtalor.android.app.model.ModelroomHotel;

public final class RoomHotelModel extends ModelroomHotel {
}
