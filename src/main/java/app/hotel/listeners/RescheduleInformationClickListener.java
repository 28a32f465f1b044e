/*
 * Click listener for the hotel reschedule information screen. Action 0 opens the room list for
 * rescheduling with the current booking's details, and any other action closes the screen.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.accommodation.RescheduleInformationHotel;
import id.obtalor.android.app.ui.accommodation.RoomHotelListReschedule;

public final class RescheduleInformationClickListener implements View.OnClickListener {

    /**
     * Chosen once per instance, so each action needs its own listener.
     */
    public final int action;

    public final RescheduleInformationHotel reschedule;

    public RescheduleInformationClickListener(RescheduleInformationHotel reschedule, int i) {
        this.action = i;
        this.reschedule = reschedule;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                RescheduleInformationHotel infoHotel = reschedule;
                int requestCode2 = RescheduleInformationHotel.requestCode;
                // Eleven extras copy the current booking: the order and hotel ids, slug, hotel
                // name, nominal, both dates, and the room, adult, child and night counts.
                Intent intent2 = new Intent(infoHotel.getApplicationContext(), RoomHotelListReschedule.class);
                intent2.putExtra("id_order", infoHotel.idOrder);
                intent2.putExtra("id_hotel", infoHotel.idHotel);
                // Here slug comes from its own field, while HotelDetailLoadRequest sends hotelId
                // under the slug key.
                intent2.putExtra("slug", infoHotel.slug);
                intent2.putExtra("venue_name", infoHotel.hotelName);
                intent2.putExtra("nominal", infoHotel.nominal);
                intent2.putExtra("check_in_date", infoHotel.checkInDate);
                intent2.putExtra("check_out_date", infoHotel.checkOutDate);
                intent2.putExtra("room_qty", infoHotel.roomQty);
                intent2.putExtra("adult_qty", infoHotel.adultQty);
                intent2.putExtra("children_qty", infoHotel.childrenQty);
                intent2.putExtra("night", infoHotel.night);
                // This screen is not finished, so going back from the room list returns to it.
                infoHotel.startActivity(intent2);
                return;
            default:
                RescheduleInformationHotel closingHotel = reschedule;
                int requestCode = RescheduleInformationHotel.requestCode;
                // Closes the screen without setting a result.
                closingHotel.finish();
        }
    }
}
