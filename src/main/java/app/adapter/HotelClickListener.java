/*
 * Opens the DetailHotel screen for a hotel on tap, passing the hotel's id under the id_hotel
 * extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.model.ModelHotel;
import id.obtalor.android.app.ui.accommodation.DetailHotel;

public final class HotelClickListener implements View.OnClickListener {
	
	public final int type;
	public final ModelHotel hotel;
	
	@Override
	public void onClick(View v) {
		// The type only selects a branch; every branch, including the default for any type other
		// than 0 and 1, starts the same DetailHotel intent with the same extra.
		switch (this.type) {
			case 0:
				Intent intent = new Intent(v.getContext(), DetailHotel.class);
				intent.putExtra("id_hotel", this.hotel.getId());
				v.getContext().startActivity(intent);
				break;
			case 1:
				int i2 = HotelMapResultViewHolder.DEFAULT_TYPE;
				Intent intent2 = new Intent(v.getContext(), DetailHotel.class);
				intent2.putExtra("id_hotel", this.hotel.getId());
				v.getContext().startActivity(intent2);
				break;
			default:
				int i3 = HotelCardViewHolder.DEFAULT_TYPE;
				Intent intent3 = new Intent(v.getContext(), DetailHotel.class);
				intent3.putExtra("id_hotel", this.hotel.getId());
				v.getContext().startActivity(intent3);
				break;
		}
	}
	
	public HotelClickListener(ModelHotel hotel, int type) {
		this.type = type;
		this.hotel = hotel;
	}
}
