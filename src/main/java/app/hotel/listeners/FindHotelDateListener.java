/*
 * Reacts to date picks in the hotel search calendar. A completed range stores its first and last
 * days on findHotel as the start and end values, fills both labels and enables the apply button. A
 * single tap stores only a start value, shows "-" for the end and greys out the button until a
 * range is picked.
 */
package app.hotel.listeners;

import android.widget.Button;
import android.widget.TextView;

import com.ptrstovka.calendarview2.OnRangeSelectedListener;
import com.ptrstovka.calendarview2.OnDateSelectedListener;
import androidx.core.content.ContextCompat;

import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.List;

public final class FindHotelDateListener implements OnDateSelectedListener, OnRangeSelectedListener {

    public final FindHotel findHotel;
    public final TextView startDateView;
    public final TextView endDateView;
    public final Button applyButton;

    public FindHotelDateListener(FindHotel findHotel, TextView textView1, TextView textView2, Button button) {
        this.findHotel = findHotel;
        this.startDateView = textView1;
        this.endDateView = textView2;
        this.applyButton = button;
    }

    @Override
    public void onRangeSelected(CalendarView2 widget, List<CalendarDay> date) {
        int value = FindHotel.DEFAULT_VALUE;
        // The list is read in order, so its first element becomes the start date and its last
        // element the end date; a one-day range gives both the same day.
        findHotel.facilityFilter = ClassLib.konvDateFull(date.get(0).getDate());
        findHotel.benefitFilter = ClassLib.konvDateFull(date.get(date.size() - 1).getDate());
        startDateView.setText(ClassLib.format_date4(findHotel.facilityFilter));
        endDateView.setText(ClassLib.format_date4(findHotel.benefitFilter));
        applyButton.setEnabled(true);
        applyButton.setBackground(ContextCompat.getDrawable(findHotel.getApplicationContext(), R.drawable.button_background));
    }

    @Override
    public void onDateSelected(CalendarView2 widget, CalendarDay date, boolean selected) {
        int value = FindHotel.DEFAULT_VALUE;
        // A single tap replaces only the start value and leaves the stored end value on findHotel
        // as it was, but the button is disabled, so that stale pair cannot be applied.
        findHotel.facilityFilter = ClassLib.konvDateFull(date.getDate());
        startDateView.setText(ClassLib.format_date4(findHotel.facilityFilter));
        endDateView.setText("-");
        applyButton.setEnabled(false);
        applyButton.setBackground(ContextCompat.getDrawable(findHotel.getApplicationContext(), R.drawable.grey_background));
    }
}
