/*
 * Keeps the check-in and check-out labels, the dates stored on RoomHotelList and the submit button
 * in step with a range calendar. A single day tap starts a new stay: it sets check-in, resets
 * check-out to "-" and disables the button with a grey background. A completed range sets both
 * ends and enables the button again.
 */
package app.hotel.listeners;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.RoomHotelList;
import id.obtalor.android.app.utils.ClassLib;

import java.util.List;

import com.ptrstovka.calendarview2.OnDateSelectedListener;
import com.ptrstovka.calendarview2.OnRangeSelectedListener;

public final class RoomDateSelectionListener implements OnDateSelectedListener, OnRangeSelectedListener {
    public final RoomHotelList activity;
    public final Button submitButton;
    public final TextView checkInView;
    public final TextView checkOutView;

    @Override
    public final void onDateSelected(CalendarView2 widget, CalendarDay calendarDay, boolean selected) {
        // Runs the same whether the day was selected or deselected, because the flag is not read.
        RoomHotelList roomHotelList = this.activity;
        int i = RoomHotelList.REQUEST_CODE;
        roomHotelList.getClass();
        // The converted date is stored on the activity and formatted for display in one step.
        // selectedCheckOut keeps its old value even though the label shows "-".
        String formattedCheckIn = ClassLib.format_date4(roomHotelList.selectedCheckIn = ClassLib.konvDateFull(calendarDay.getDate()));
        this.checkInView.setText(formattedCheckIn);
        this.checkOutView.setText("-");
        this.submitButton.setEnabled(false);
        Context applicationContext = roomHotelList.getApplicationContext();
        this.submitButton.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.grey_background));
    }

    @Override
    public final void onRangeSelected(CalendarView2 widget, List<CalendarDay> arrayList) {
        RoomHotelList roomHotelList = this.activity;
        int i = RoomHotelList.REQUEST_CODE;
        roomHotelList.getClass();
        // The list is taken as ordered: its first day is check-in and its last is check-out, so
        // days 10, 11, 12 give check-in 10 and check-out 12. An empty list would make get(0)
        // throw.
        roomHotelList.selectedCheckIn = ClassLib.konvDateFull(arrayList.get(0).getDate());
        roomHotelList.selectedCheckOut = ClassLib.konvDateFull(arrayList.get(arrayList.size() - 1).getDate());
        String formattedCheckIn = ClassLib.format_date4(roomHotelList.selectedCheckIn);
        this.checkInView.setText(formattedCheckIn);
        String formattedCheckOut = ClassLib.format_date4(roomHotelList.selectedCheckOut);
        this.checkOutView.setText(formattedCheckOut);
        this.submitButton.setEnabled(true);
        Context applicationContext = roomHotelList.getApplicationContext();
        this.submitButton.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_background));
    }

    /**
     * The two text views are check-in and then check-out, and the button is the one both callbacks
     * toggle.
     */
    public RoomDateSelectionListener(RoomHotelList roomHotelList, TextView textView, TextView textView2, Button button) {
        this.activity = roomHotelList;
        this.checkInView = textView;
        this.checkOutView = textView2;
        this.submitButton = button;
    }
}
