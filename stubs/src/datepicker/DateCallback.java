// Stand-in for the date-time picker's listener (SingleDateAndTimePicker, seen under this renamed
// name): no registry serves the library. Called with the date the user picked.
package datepicker;

import java.util.Date;

public interface DateCallback {
    void onDateChosen(Date date);
}
