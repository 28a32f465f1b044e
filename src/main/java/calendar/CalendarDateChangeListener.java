/*
 * Handles a day picked in a car rental date dialog: the day is converted to a full date string,
 * stored on the owning screen, shown formatted in the dialog's text view, and the save button is
 * enabled with its active background.
 */
package calendar;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;
import id.obtalor.android.app.utils.ClassLib;

import com.ptrstovka.calendarview2.OnDateSelectedListener;

/**
 * The pick-up date calendar of the car rental screens: the picked day is held by the screen (kind 5
 * FindCarRental, else MainCarRental) until save, shown in the dialog's header, and enables save.
 */
public final class CalendarDateChangeListener implements OnDateSelectedListener {
    public final AppCompatActivity screen;
    public final TextView dateView;
    public final Button button;
    public final int kind;

    public CalendarDateChangeListener(AppCompatActivity screen, TextView dateView, Button button, int kind) {
        this.screen = screen;
        this.dateView = dateView;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onDateSelected(CalendarView2 widget, CalendarDay day, boolean selected) {
        // The selected flag is not read, so a tap that deselects a day stores and shows that day
        // as well.
        String date = ClassLib.konvDateFull(day.getDate());
        // kind decides the cast: 5 needs a FindCarRental screen and any other value a
        // MainCarRental, otherwise the cast throws ClassCastException.
        if (kind == 5) {
            ((FindCarRental) screen).unusedText = date;
        } else {
            ((MainCarRental) screen).returnDate = date;
        }
        dateView.setText(ClassLib.format_date4(date));
        button.setEnabled(true);
        button.setBackground(ContextCompat.getDrawable(screen.getApplicationContext(), R.drawable.button_background));
    }
}
