/*
 * Handles clicks in RescheduleInformationExpen's date-choosing flow, picked by the action code
 * fixed at construction. Code 0 builds and shows a full-screen calendar dialog, 1 opens
 * RescheduleReviewExpen with the order details and chosen date, and 2 closes the screen. Code 3 is
 * the dialog's save button and any other code is its back icon. Date changes go to a
 * CallbackDispatcher along with the dialog's save button. Case 3 then relies on
 * activity.selectedDate already holding the chosen date.
 */
package app.expen;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarMode;
import com.ptrstovka.calendarview2.CalendarView2;

import app.callbacks.CalendarDayFilter;
import app.callbacks.CommonUtils;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import app.callback2.CallbackDispatcher;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.expen.RescheduleInformationExpen;
import id.obtalor.android.app.ui.expen.RescheduleReviewExpen;
import id.obtalor.android.app.utils.ClassLib;

public final class RescheduleInformationClickListener implements View.OnClickListener {
    public final int action;
    public final RescheduleInformationExpen activity;

    public RescheduleInformationClickListener(RescheduleInformationExpen activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    final RescheduleInformationExpen activity = this.activity;
                    // activity.dialog must already hold a dialog, because isShowing is called on
                    // it without a null check. Dismissing it first prevents two dialogs stacking.
                    if (activity.dialog.isShowing()) {
                        activity.dialog.dismiss();
                    }

                    final AlertDialog.Builder dialog = new AlertDialog.Builder(
                        activity,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                    );
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The helper gets the builder. The returned view is the one searched for the
                    // calendar and buttons below.
                    View view = CommonUtils.inflateAndBind(inflater, R.layout.dialog_select_date_reschedule, null, dialog, false);

                    // The new dialog replaces activity.dialog, so cases 3 and 4 dismiss this one.
                    activity.dialog = dialog.create();

                    CalendarView2 widget = (CalendarView2) view.findViewById(R.id.calendarView);
                    Button btn_save = (Button) view.findViewById(R.id.btn_save);
                    ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);

                    // The dialog's save button starts disabled and grey. Only the dispatcher below
                    // receives it.
                    btn_save.setEnabled(false);
                    btn_save.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.grey_background));

                    widget.addDecorator(new CalendarDayFilter(6));
                    // Seven weekday labels and twelve month names are fixed here, in Indonesian,
                    // instead of coming from resources.
                    widget.setWeekDayLabels(new String[]{"Sen", "Sel", "Rab", "Kam", "Jum", "Sab", "Min"});
                    widget.setTitleMonths(new String[]{
                        "Januari", "Februari", "Maret", "April", "Mei", "Juni",
                        "Juli", "Agustus", "September", "Oktober", "November", "Desember"
                    });
                    widget.setAnimation(null);

                    // Selectable range: from the first day of the current month up to the end of 2045
                    CalendarView2.StateBuilder config = widget.state().edit();
                    config.setMinimumDate(new CalendarDay(CalendarDay.today().getYear(), CalendarDay.today().getMonth(), 1));
                    config.setMaximumDate(new CalendarDay(2045, 12, 31));
                    config.setCalendarDisplayMode(CalendarMode.MONTHS);
                    config.commit();

                    // Dispatcher code 17 receives each date change together with the dialog's save
                    // button.
                    widget.setOnDateChangedListener(new CallbackDispatcher(activity, 17, btn_save));

                    // The save button and back icon get new listener instances bound to the same
                    // activity, with codes 3 and 4.
                    btn_save.setOnClickListener(new RescheduleInformationClickListener(activity, 3));

                    iv_back.setOnClickListener(new RescheduleInformationClickListener(activity, 4));

                    activity.dialog.show();
                    return;
                }
            case 1:
                {
                    final RescheduleInformationExpen activity = this.activity;
                    Intent intent = new Intent(activity.getApplicationContext(), RescheduleReviewExpen.class);
                    // These are the extras RescheduleRequestClickListener sent to this screen,
                    // plus selected_date.
                    intent.putExtra("id_order", activity.orderId);
                    intent.putExtra("venue_name", activity.venueName);
                    intent.putExtra("voucher_name", activity.voucherName);
                    intent.putExtra("ticket_name", activity.ticketName);
                    intent.putExtra("valid_day", activity.validDay);
                    intent.putExtra("location", activity.location);
                    intent.putExtra("img_banner", activity.imgBanner);
                    intent.putExtra("date_event", activity.dateEvent);
                    intent.putExtra("selected_date", activity.selectedDate);
                    activity.startActivity(intent);
                    return;
                }
            case 2:
                {
                    final RescheduleInformationExpen activity = this.activity;
                    activity.finish();
                    return;
                }
            case 3:
                {
                    // Copies the formatted selectedDate into the screen's date text, enables the
                    // screen's own save button with its normal background, then closes the dialog.
                    final RescheduleInformationExpen activity = this.activity;
                    ((TextView)activity.binding.dateText).setText(ClassLib.format_date4(activity.selectedDate));
                    ((Button)activity.binding.saveButton).setEnabled(true);
                    ((Button)activity.binding.saveButton).setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.button_background));
                    activity.dialog.dismiss();
                    return;
                }
            default:
                {
                    // The back icon closes the dialog and leaves the screen unchanged.
                    this.activity.dialog.dismiss();
                    return;
                }
        }
    }
}
