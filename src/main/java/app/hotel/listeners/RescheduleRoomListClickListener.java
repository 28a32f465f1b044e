/*
 * Handles the buttons of RoomHotelListReschedule. Action 0 starts CheckoutHotelReschedule with the
 * booking's details as extras, and any other action closes the screen. The action is fixed at
 * construction, so each instance serves one button.
 */
package app.hotel.listeners;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;
import id.obtalor.android.app.ui.accommodation.RoomHotelListReschedule;

public final class RescheduleRoomListClickListener implements View.OnClickListener {

    public final int action;
    public final RoomHotelListReschedule activity;

    public RescheduleRoomListClickListener(RoomHotelListReschedule activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // These keys match the ones RescheduleInformationClickListener puts into the room
                // list, so the same booking values pass on to the checkout under unchanged names.
                // Renaming a key changes what the checkout finds under it.
                Intent i = new Intent(activity.getApplicationContext(), CheckoutHotelReschedule.class);
                i.putExtra("id_order", activity.orderId);
                i.putExtra("id_hotel", activity.hotelId);
                i.putExtra("slug", activity.slug);
                i.putExtra("venue_name", activity.venueName);
                i.putExtra("nominal", activity.nominal);
                i.putExtra("check_in_date", activity.checkInDate);
                i.putExtra("check_out_date", activity.checkOutDate);
                i.putExtra("room_qty", activity.roomQty);
                i.putExtra("adult_qty", activity.adultQty);
                i.putExtra("children_qty", activity.childrenQty);
                i.putExtra("night", activity.night);
                // Started without a request for a result, so the room list stays underneath the
                // checkout.
                activity.startActivity(i);
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
