// Stand-in for the date-time picker dialog builder (SingleDateAndTimePicker, seen under this renamed
// name): no registry serves the library. The app sets its fields and calls a() to show it; here a
// platform DatePickerDialog shows the date part (the app turns hours and minutes off).
package q4;

import android.app.DatePickerDialog;
import android.content.Context;

import datepicker.DateCallback;

import java.util.Calendar;
import java.util.Date;

public final class i_2 {
    private final Context context;
    /** bottom sheet, curved look (display style only) */
    public boolean b;
    public boolean f;
    /** which columns show: days h, minutes m, hours n, months o, years p, days of month q */
    public boolean h;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    /** latest date that may be picked */
    public Date k;
    /** date shown first (null: today) */
    public Date l;
    public DateCallback w;
    public String x;
    /** title and main colours */
    public int y;
    public int z;

    public i_2(Context context) {
        this.context = context;
    }

    /** Shows the picker; a picked date goes to w. */
    public void a() {
        Calendar c = Calendar.getInstance();
        if (l != null) {
            c.setTime(l);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (w != null) {
                w.onDateChosen(picked.getTime());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (k != null) {
            dialog.getDatePicker().setMaxDate(k.getTime());
        }
        if (x != null) {
            dialog.setTitle(x);
        }
        dialog.show();
    }
}
