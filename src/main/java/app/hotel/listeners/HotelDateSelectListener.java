/*
 * Keeps the accommodation screen's stay dates, their two labels and the search button in step with
 * the calendar. Picking one day starts a new stay with no check-out shown and disables the button.
 * Finishing a range stores both ends and enables the button. Both dates are stored on
 * MainAccommodation as strings converted by ClassLib.
 */
package app.hotel.listeners;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.MainAccommodation;
import id.obtalor.android.app.utils.ClassLib;

import java.util.List;

import com.ptrstovka.calendarview2.OnRangeSelectedListener;
import com.ptrstovka.calendarview2.OnDateSelectedListener;

public final class HotelDateSelectListener implements OnDateSelectedListener, OnRangeSelectedListener {

	public final MainAccommodation accommodation;

	public final TextView checkInView;

	public final TextView checkOutView;

	public final Button button;

	/**
	 * The selected flag is ignored, so deselecting a day also restarts the stay from that day.
	 */
	@Override
	public final void onDateSelected(final CalendarView2 widget, final CalendarDay day, final boolean selected) {
		int defaultIndex = MainAccommodation.DEFAULT_INDEX;
		// Only the check-out label is cleared here; checkOutDate keeps whatever the previous range
		// set.
		accommodation.checkInDate = ClassLib.konvDateFull(day.getDate());
		checkInView.setText(ClassLib.format_date4(accommodation.checkInDate));
		checkOutView.setText("-");
		// a single day is no range yet, so the button stays disabled
		button.setEnabled(false);
		Context applicationContext = accommodation.getApplicationContext();
		button.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.grey_background));
	}

	@Override
	public final void onRangeSelected(final CalendarView2 widget, final List<CalendarDay> days) {
		int defaultIndex = MainAccommodation.DEFAULT_INDEX;
		// The first list entry is taken as check-in and the last as check-out. An empty list
		// throws IndexOutOfBoundsException.
		accommodation.checkInDate = ClassLib.konvDateFull(days.get(0).getDate());
		accommodation.checkOutDate = ClassLib.konvDateFull(days.get(days.size() - 1).getDate());
		checkInView.setText(ClassLib.format_date4(accommodation.checkInDate));
		checkOutView.setText(ClassLib.format_date4(accommodation.checkOutDate));
		button.setEnabled(true);
		Context applicationContext = accommodation.getApplicationContext();
		// Swapping the grey background for the normal one shows the button as usable again.
		button.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_background));
	}

	public HotelDateSelectListener(final MainAccommodation accommodation, final TextView checkInView, final TextView checkOutView, final Button button) {
		this.accommodation = accommodation;
		this.checkInView = checkInView;
		this.checkOutView = checkOutView;
		this.button = button;
	}
}
