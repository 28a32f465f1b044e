/*
 * Dispatches clicks on the car-rental search screen and its pop-ups, with the action code given at
 * construction choosing the branch. Branches work through fields of the MainCarRental activity.
 * The driver radios save to its preferences editor, codes 6 and 7 build dialogs into presenter,
 * and codes 8 and 9 build bottom sheets into helper. Code 10 records the search in the local
 * recent-search table before opening FindCarRental. The dialog and sheet builders attach new
 * instances of this class with other codes to their close and save buttons, so those codes only
 * make sense after the builder has run. Code 6 also binds the activity's list and empty-state
 * views, then queues a destination request answered through CarRentalDestinationListener.
 */
package app.carrental;

import app.adapter.ClickHandler;
import app.adapter.RentalPickerListener;
import app.adapter.MultiClickListener;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarMode;
import com.ptrstovka.calendarview2.CalendarView2;

import calendar.CalendarDateChangeListener;
import app.callbacks.CalendarDayFilter;
import app.callbacks.CommonUtils;
import app.service.LocalDatabaseAccess;
import app.util.StringUtils;
import app.hotel.listeners.DestinationSearchWatcher;
import network.VolleySingleton;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;

public final class MainCarRentalClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; codes 0 to 14 have their own branch, and any other value, such as 15
    * on the pickup-time sheet's close icon, only dismisses helper.
    */
   public final int action;
   
   /**
    * The activity whose fields, dialogs and preferences every branch reads or changes.
    */
   public final MainCarRental rental;
   
   @Override
   public final void onClick(View view) {
      final MainCarRental mainCarRental = this.rental;
      // Only code 0 uses this flag.
      boolean checked = false;
      // the action code picks which view of the car rental screen was clicked
      switch (this.action) {
         case 14: {
            // Back arrow of the destination search dialog built by code 6.
            mainCarRental.presenter.dismiss();
            return;
         }
         case 13: {
            // Close icon of the date dialog built by code 7.
            mainCarRental.presenter.dismiss();
            return;
         }
         case 12: {
            // Save button of the date dialog: stores the activity's returnDate under the
            // pickup-date key, applies it asynchronously, shows it formatted on the main screen,
            // then closes the dialog.
            mainCarRental.editor.putString("pickup_date_carrental", mainCarRental.returnDate);
            mainCarRental.editor.apply();
            mainCarRental.binding.tvPickUpDate.setText((CharSequence)ClassLib.format_date4(mainCarRental.returnDate));
            mainCarRental.presenter.dismiss();
            return;
         }
         case 11: {
            // Close icon of the duration sheet built by code 9.
            mainCarRental.helper.dismiss();
            return;
         }
         case 10: {
            // Search button: reloads every search input from preferences, each defaulting to an
            // empty string when never saved.
            mainCarRental.destination = mainCarRental.preferences.getString("destination_carrental", "");
            mainCarRental.destinationType = mainCarRental.preferences.getString("destination_type_carrental", "");
            mainCarRental.pickupDate = mainCarRental.preferences.getString("pickup_date_carrental", "");
            mainCarRental.pickupHour = mainCarRental.preferences.getString("pickup_hour_carrental", "");
            mainCarRental.pickupMinute = mainCarRental.preferences.getString("pickup_minute_carrental", "");
            mainCarRental.driverOption = mainCarRental.preferences.getString("set_driver_carrental", "");
            mainCarRental.duration = mainCarRental.preferences.getString("duration_carrental", "");
            // A stored destination type is required; without one the search stops with an error
            // toast asking for the rental location.
            if (!mainCarRental.destinationType.equals("") && !mainCarRental.destinationType.isEmpty()) {
               // The count is read and the cursor closed before any write, so no cursor stays open
               // across the update or insert.
               final Cursor recentCursor = mainCarRental.historyManager.queryRecentlySearchedByTitle(mainCarRental.destination);
               final boolean alreadySearched = recentCursor.getCount() > 0;
               recentCursor.close();
               // A destination already in recent searches is updated in place by title with a
               // fresh created_at, so it is not stored twice; type and slug come from the binding
               // text views rather than preferences.
               if (alreadySearched) {
                  final LocalDatabaseAccess historyManager = mainCarRental.historyManager;
                  final String destination = mainCarRental.destination;
                  final String driverOption = mainCarRental.driverOption;
                  final String type = mainCarRental.binding.destinationTypeText.getText().toString();
                  final String pickupDate = mainCarRental.pickupDate;
                  final String slug = mainCarRental.binding.slugText.getText().toString();
                  final String pickupHour = mainCarRental.pickupHour;
                  final String pickupMinute = mainCarRental.pickupMinute;
                  // created_at uses the yyyy-MM-dd HH:mm:ss pattern, the same one used on insert.
                  final String current_date = ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss");
                  final ContentValues contentValues = new ContentValues();
                  contentValues.put("set_driver", driverOption);
                  contentValues.put("type", type);
                  contentValues.put("pickup_date", pickupDate);
                  contentValues.put("slug", slug);
                  contentValues.put("pickup_hour", pickupHour);
                  contentValues.put("pickup_minute", pickupMinute);
                  contentValues.put("created_at", current_date);
                  historyManager.database.update("recently_searched_carrental_table", contentValues, "title = ?", new String[] { destination });
               }
               else {
                  // A new destination gets its own row with a generated id, the same fields and
                  // the current time.
                  mainCarRental.historyManager.insertHotelRoomOrRecentCarRental(ClassLib.ramdon(13, "159632478", ""), mainCarRental.destination, mainCarRental.driverOption, mainCarRental.binding.destinationTypeText.getText().toString(), mainCarRental.pickupDate, mainCarRental.binding.slugText.getText().toString(), mainCarRental.pickupHour, mainCarRental.pickupMinute, ClassLib.get_current_date("yyyy-MM-dd HH:mm:ss"));
               }
               final Context applicationContext = mainCarRental.getApplicationContext();
               // Destination, type and slug are taken from the screen's text views, while duration
               // and driver option come from the values just read from preferences.
               final Intent intent = new Intent(applicationContext, (Class)FindCarRental.class);
               intent.putExtra("destination", mainCarRental.binding.destinationText.getText().toString());
               intent.putExtra("destinationType", mainCarRental.binding.destinationTypeText.getText().toString());
               intent.putExtra("slug", mainCarRental.binding.slugText.getText().toString());
               intent.putExtra("duration", mainCarRental.duration);
               intent.putExtra("set_driver", mainCarRental.driverOption);
               mainCarRental.startActivity(intent);
            }
            else {
               ClassLib.ToastShow(mainCarRental.getApplicationContext(), mainCarRental.getString(id.obtalor.android.app.R.string.required_rental_location), "error");
            }
            return;
         }
         case 9: {
            // Any open sheet is dismissed before helper is replaced, since the field is
            // overwritten with a new duration sheet that outside touches cannot cancel.
            mainCarRental.helper.dismiss();
            mainCarRental.helper = new BottomSheetDialog(mainCarRental, R.style.BottomSheetDialogTheme);
            final View durationSheet = LayoutInflater.from((Context)mainCarRental).inflate(id.obtalor.android.app.R.layout.bottom_sheet_duration, (ViewGroup)null);
            mainCarRental.helper.setContentView(durationSheet);
            mainCarRental.helper.setCanceledOnTouchOutside(false);
            mainCarRental.pickupDate = mainCarRental.preferences.getString("pickup_date_carrental", "");
            final View closeView = durationSheet.findViewById(R.id.iv_close);
            // Picker indices map onto durationDays, so with four entries the picker runs from 0 to
            // 3 and shows those strings.
            final String[] durations = mainCarRental.durationDays;
            final View durationView = durationSheet.findViewById(id.obtalor.android.app.R.id.np_duration);
            final View saveView = durationSheet.findViewById(id.obtalor.android.app.R.id.btn_save);
             ((NumberPicker)durationView).setMinValue(0);
            ((NumberPicker)durationView).setMaxValue(durations.length - 1);
             ((NumberPicker)durationView).setDisplayedValues(durations);
            ((NumberPicker)durationView).setWrapSelectorWheel(false);
            // The picker starts at the duration shown on the screen.
            for (int k = 0; k < durations.length; ++k) {
                // The loop does not stop at a match, so a duplicate entry leaves the last one
                // selected; with no match the picker stays at 0.
                if (durations[k].equals(mainCarRental.duration)) {
                    ((NumberPicker)durationView).setValue(k);
                }
            }
            ((NumberPicker)durationView).setOnValueChangedListener(new RentalPickerListener(4));
             ((Button)saveView).setOnClickListener(new MultiClickListener(mainCarRental, 26, (NumberPicker)durationView));
             ((ImageView)closeView).setOnClickListener(new MainCarRentalClickListener(mainCarRental, 11));
            mainCarRental.helper.show();
            return;
         }
         case 8: {
            // Same pattern as the duration sheet: the old sheet is dismissed and helper is
            // replaced by a pickup-time sheet with hour and minute pickers.
            mainCarRental.helper.dismiss();
            mainCarRental.helper = new BottomSheetDialog(mainCarRental, R.style.BottomSheetDialogTheme);
            final View pickupTimeSheet = LayoutInflater.from((Context)mainCarRental).inflate(id.obtalor.android.app.R.layout.bottom_sheet_pickup_time, (ViewGroup)null);
            mainCarRental.helper.setContentView(pickupTimeSheet);
            mainCarRental.helper.setCanceledOnTouchOutside(false);
            final View closeView = pickupTimeSheet.findViewById(R.id.iv_close);
            final View hourView = pickupTimeSheet.findViewById(R.id.np_hour);
            final View minuteView = pickupTimeSheet.findViewById(R.id.np_minute);
            final View saveView = pickupTimeSheet.findViewById(R.id.btn_save);
            final String[] hours = mainCarRental.hours;
             ((NumberPicker)hourView).setMinValue(0);
            ((NumberPicker)hourView).setMaxValue(hours.length - 1);
             ((NumberPicker)hourView).setDisplayedValues(hours);
             ((NumberPicker)hourView).setWrapSelectorWheel(false);
            for (int l = 0; l < hours.length; ++l) {
                // The hour picker starts at the stored pickup hour, or at 0 when the stored text
                // matches no entry.
                if (hours[l].equals(mainCarRental.preferences.getString("pickup_hour_carrental", ""))) {
                    ((NumberPicker)hourView).setValue(l);
                }
            }
            final String[] minutes = mainCarRental.minutes;
            ((NumberPicker)hourView).setOnValueChangedListener(new RentalPickerListener(5));
             ((NumberPicker)minuteView).setMinValue(0);
            ((NumberPicker)minuteView).setMaxValue(minutes.length - 1);
           ((NumberPicker)minuteView).setDisplayedValues(minutes);
            ((NumberPicker)minuteView).setWrapSelectorWheel(false);
            // The picker starts at the stored pickup minute.
            for (int n = 0; n < minutes.length; ++n) {
                // An unmatched or missing stored minute leaves the picker at 0; the last match
                // wins if entries repeat.
                if (minutes[n].equals(mainCarRental.preferences.getString("pickup_minute_carrental", ""))) {
                    ((NumberPicker)minuteView).setValue(n);
                }
            }
             ((NumberPicker)minuteView).setOnValueChangedListener(new RentalPickerListener(6));
 			((Button)saveView).setOnClickListener(new ClickHandler(mainCarRental, (NumberPicker)hourView, (NumberPicker)minuteView, 12));
            ((ImageView)closeView).setOnClickListener(new MainCarRentalClickListener(mainCarRental, 15));
            // The close icon was given code 15, which falls to the default branch and dismisses
            // this sheet; the save button gets both pickers through ClickHandler.
            mainCarRental.helper.show();
            return;
         }
         case 7: {
            // The old presenter is dismissed first because the field is about to point at the new
            // date dialog, and the old one could no longer be closed through it.
            if (mainCarRental.presenter.isShowing()) {
                mainCarRental.presenter.dismiss();
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainCarRental, id.obtalor.android.app.R.style.MyDialog);
            final View dateDialogView = CommonUtils.inflateAndBind((LayoutInflater)mainCarRental.getSystemService("layout_inflater"), id.obtalor.android.app.R.layout.dialog_select_date_car_rental, null, builder, true);
            mainCarRental.presenter = builder.create();
            final TextView textView = (TextView)dateDialogView.findViewById(id.obtalor.android.app.R.id.tv_pick_up_date);
            final CalendarView2 calendarView = (CalendarView2)dateDialogView.findViewById(id.obtalor.android.app.R.id.calendarView);
            final Button button = (Button)dateDialogView.findViewById(id.obtalor.android.app.R.id.btn_save);
            final ImageView imageView = (ImageView)dateDialogView.findViewById(R.id.iv_close);
            // Save starts disabled with a grey background; the button and date text are handed to
            // CalendarDateChangeListener below.
            button.setEnabled(false);
            button.setBackground(ContextCompat.getDrawable(mainCarRental.getApplicationContext(), id.obtalor.android.app.R.drawable.grey_background));
            // The header shows the stored pickup date, formatted by ClassLib.format_date4.
            textView.setText((CharSequence)ClassLib.format_date4(mainCarRental.preferences.getString("pickup_date_carrental", "")));
            calendarView.addDecorator(new CalendarDayFilter((Object) null));
            calendarView.setWeekDayLabels(mainCarRental.getResources().getStringArray(id.obtalor.android.app.R.array.day));
            calendarView.setTitleMonths(mainCarRental.getResources().getStringArray(id.obtalor.android.app.R.array.month));
            calendarView.setSelectionMode(1);
            final CalendarView2.StateBuilder stateBuilder = calendarView.state().edit();
            stateBuilder.setFirstDayOfWeek(1);
            // The earliest selectable day is the first of the current month, so earlier days in
            // this month stay in range; the latest day is fixed in code.
            final int year = CalendarDay.today().getYear();
            final int month = CalendarDay.today().getMonth();
            stateBuilder.setMinimumDate(new CalendarDay(year, month, 1));
            stateBuilder.setMaximumDate(new CalendarDay(2045, 12, 31));
            stateBuilder.setCalendarDisplayMode(CalendarMode.MONTHS);
            stateBuilder.commit();
            calendarView.setOnDateChangedListener(new CalendarDateChangeListener(mainCarRental, textView, button, 6));
            // Save and close reuse this class with codes 12 and 13.
            button.setOnClickListener(new MainCarRentalClickListener(mainCarRental, 12));
            imageView.setOnClickListener(new MainCarRentalClickListener(mainCarRental, 13));
            mainCarRental.presenter.show();
            return;
         }
         case 6: {
            final View destinationText = mainCarRental.binding.destinationText;
            if (mainCarRental.presenter.isShowing()) {
                mainCarRental.presenter.dismiss();
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainCarRental, id.obtalor.android.app.R.style.MyDialog);
            final View searchDialogView = CommonUtils.inflateAndBind((LayoutInflater)mainCarRental.getSystemService("layout_inflater"), id.obtalor.android.app.R.layout.dialog_search_destination_car_rental, null, builder, true);
            // The presenter field now holds the search dialog, which code 14 dismisses and the
            // list adapters receive.
            mainCarRental.presenter = builder.create();
            final LinearLayout layRecommended = (LinearLayout)searchDialogView.findViewById(R.id.lay_recommended);
            final LinearLayout laySearch = (LinearLayout)searchDialogView.findViewById(R.id.lay_search);
            // These activity fields are rebound to views of this dialog before the request is
            // queued, because CarRentalDestinationListener reads them when the reply or error
            // arrives.
            mainCarRental.historyLayout = (LinearLayout)searchDialogView.findViewById(R.id.lay_destination_recom);
            mainCarRental.secondaryList = (RecyclerView)searchDialogView.findViewById(R.id.rv_recom);
            mainCarRental.destinationHistoryList = (RecyclerView)searchDialogView.findViewById(R.id.rv_search);
            mainCarRental.searchInput = (EditText)searchDialogView.findViewById(R.id.et_search);
            final View backView = (ImageView)searchDialogView.findViewById(R.id.iv_back);
            mainCarRental.contentLayout = (LinearLayout)searchDialogView.findViewById(R.id.lay_ada);
            mainCarRental.emptyLayout = (LinearLayout)searchDialogView.findViewById(R.id.lay_tidak_ada);
            mainCarRental.driverOptionLayout = (LinearLayout)searchDialogView.findViewById(R.id.lay_load);
            mainCarRental.emptyImage = (ImageView)searchDialogView.findViewById(R.id.iv_empty);
            mainCarRental.actionButton = (Button)searchDialogView.findViewById(R.id.btn_reload);
            mainCarRental.optionImage = (ImageView)searchDialogView.findViewById(R.id.iv_lost_connection);
            mainCarRental.emptyTitle = (TextView)searchDialogView.findViewById(R.id.tv_head_message);
            mainCarRental.emptyMessage = (TextView)searchDialogView.findViewById(R.id.tv_message);
            mainCarRental.secondaryList.setHasFixedSize(true);
            mainCarRental.secondaryList.setNestedScrollingEnabled(false);
            mainCarRental.getApplicationContext();
            final LinearLayoutManager recommendedLayoutManager = new LinearLayoutManager(mainCarRental.secondaryList.getContext(), LinearLayoutManager.VERTICAL, false);
            recommendedLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mainCarRental.secondaryList.setLayoutManager(recommendedLayoutManager);
            // The recommended section starts hidden and is shown only when the mode 0 reply holds
            // at least one item.
            mainCarRental.historyLayout.setVisibility(View.GONE);
            // Cleared because the response listener appends to pendingItems.
            mainCarRental.pendingItems.clear();
            // Only the first page of destinations is asked for.
            final String url = StringUtils.appendAndToString(new StringBuilder(), Config.URL_CARRENTAL_DESTINATION, "?page=1");
            // Mode 0 fills secondaryList on success; the error listener uses mode 1, so a failed
            // request only hides the recommended section.
            final CarRentalDestinationListener responseListener = new CarRentalDestinationListener(mainCarRental, 0);
            final CarRentalDestinationListener errorListener = new CarRentalDestinationListener(mainCarRental, 1);
            final CarRentalDestinationRequest request = new CarRentalDestinationRequest(url, responseListener, errorListener);
            // Queued on the shared Volley queue; the reply arrives later, after this dialog is
            // already shown.
            VolleySingleton.getInstance(mainCarRental.getApplicationContext()).addToRequestQueue(request);
            mainCarRental.destinationHistoryList.setHasFixedSize(true);
            mainCarRental.destinationHistoryList.setNestedScrollingEnabled(false);
            mainCarRental.getApplicationContext();
            final LinearLayoutManager searchLayoutManager = new LinearLayoutManager(mainCarRental.destinationHistoryList.getContext(), LinearLayoutManager.VERTICAL, false);
            searchLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mainCarRental.destinationHistoryList.setLayoutManager(searchLayoutManager);
            // Typing in the search box goes to DestinationSearchWatcher along with both layouts.
            mainCarRental.searchInput.addTextChangedListener(new DestinationSearchWatcher(mainCarRental, layRecommended, laySearch, 2));
            mainCarRental.secondaryList.requestFocus();
            ((ImageView)backView).setOnClickListener(new MainCarRentalClickListener(mainCarRental, 14));
            mainCarRental.presenter.show();
            return;
         }
         case 5: {
            // Clearing recent searches updates the screen only when clearNamedTable returns a
            // positive count; otherwise the list is left as it is.
            if (mainCarRental.historyManager.clearNamedTable() > 0) {
                mainCarRental.binding.rvDestinationHistory.removeAllViewsInLayout();
                mainCarRental.binding.layRecently.setVisibility(View.GONE);
            }
            return;
         }
         case 4: {
             // Checking the radio first means the test below always passes, so a click here always
             // selects without-driver, unchecks the other radio and saves the choice.
             mainCarRental.binding.withoutDriverRadio.setChecked(true);
            if (mainCarRental.binding.withoutDriverRadio.isChecked()) {
                mainCarRental.driverOption = "without_driver";
                mainCarRental.binding.withDriverRadio.setChecked(false);
                mainCarRental.editor.putString("set_driver_carrental", mainCarRental.driverOption);
                mainCarRental.editor.apply();
            }
            return;
         }
         case 3: {
             // Mirror of code 4 for the with-driver option.
             mainCarRental.binding.withDriverRadio.setChecked(true);
            if (mainCarRental.binding.withDriverRadio.isChecked()) {
                mainCarRental.driverOption = "with_driver";
                mainCarRental.binding.withoutDriverRadio.setChecked(false);
                mainCarRental.editor.putString("set_driver_carrental", mainCarRental.driverOption);
                mainCarRental.editor.apply();
            }
            return;
         }
         case 2: {
            // Acts only when the without-driver radio is already checked; the other radio is
            // unchecked by hand and the choice saved.
            if (mainCarRental.binding.withoutDriverRadio.isChecked()) {
                mainCarRental.driverOption = "without_driver";
                mainCarRental.binding.withDriverRadio.setChecked(false);
                mainCarRental.editor.putString("set_driver_carrental", mainCarRental.driverOption);
                mainCarRental.editor.apply();
            }
            return;
         }
         case 1: {
            // Back button delegates to the activity's own back handling.
            mainCarRental.onBackPressed();
            return;
         }
         case 0: {
            final RadioButton radioButton = mainCarRental.binding.withDriverRadio;
            // Mirror of code 2 for the with-driver radio, routed through the checked flag.
            if (radioButton.isChecked()) {
                checked = true;
            }
            if (checked) {
                mainCarRental.driverOption = "with_driver";
                mainCarRental.binding.withoutDriverRadio.setChecked(false);
                mainCarRental.editor.putString("set_driver_carrental", mainCarRental.driverOption);
                mainCarRental.editor.apply();
            }
            return;
         }
         default: {
            // Codes not listed, 15 among them, close the bottom sheet in helper.
            mainCarRental.helper.dismiss();
            return;
         }
      }
   }
   
   public MainCarRentalClickListener(final MainCarRental rental, final int action) {
      this.action = action;
      this.rental = rental;
   }
}
