package app.hotel.listeners;

import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import s9.DateRangeListener;
import s9.DateSelectListener;

import com.ptrstovka.calendarview2.CalendarDay;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.FindHotel;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

public final class FindHotelDateListener implements DateSelectListener, DateRangeListener {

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
    public void onRangeSelected(ArrayList<CalendarDay> date) {
        int value = FindHotel.DEFAULT_VALUE;
        findHotel.facilityFilter = ClassLib.konvDateFull(date.get(0).d());
        findHotel.benefitFilter = ClassLib.konvDateFull(date.get(date.size() - 1).d());
        startDateView.setText(ClassLib.format_date4(findHotel.facilityFilter));
        endDateView.setText(ClassLib.format_date4(findHotel.benefitFilter));
        applyButton.setEnabled(true);
        applyButton.setBackground(ContextCompat.getDrawable(findHotel.getApplicationContext(), R.drawable.button_background));
    }

    @Override
    public void onDateSelected(CalendarDay date) {
        int value = FindHotel.DEFAULT_VALUE;
        findHotel.facilityFilter = ClassLib.konvDateFull(date.d());
        startDateView.setText(ClassLib.format_date4(findHotel.facilityFilter));
        endDateView.setText("-");
        applyButton.setEnabled(false);
        applyButton.setBackground(ContextCompat.getDrawable(findHotel.getApplicationContext(), R.drawable.grey_background));
    }
}
