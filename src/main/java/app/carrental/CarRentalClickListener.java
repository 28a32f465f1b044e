/*
 * Turns taps on the car-rental search screen into dialogs, bottom sheets and searches, with the
 * action chosen by the kind number fixed at construction. Each dialog-building kind first
 * dismisses the dialog or sheet held in the matching screen field (optionSheet, selectionSheet or
 * filterDialog), then stores the new one in that field, so each field holds only the latest one.
 * Controls inside those dialogs get new listeners of this class or of helper classes, and those
 * listeners later read the same fields to close them. Choices made in the dialogs are kept in the
 * screen's preferences, and kind 17 reads them back to run the search.
 */
package app.carrental;

import app.adapter.ClickHandler;
import app.adapter.MultiClickListener;
import app.adapter.RentalPickerListener;
import app.adapter.TitleSortAdapter;
import calendar.CalendarDateChangeListener;
import app.callbacks.CalendarDayFilter;
import app.callbacks.CommonUtils;
import network.VolleySingleton;
import app.util.StringUtils;
import app.hotel.listeners.DestinationSearchWatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarMode;
import com.ptrstovka.calendarview2.CalendarView2;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;

/**
 * kind selects what a tap does. The dialog-building kinds wire their own controls to further kinds
 * of this class: 6 and 11 close sessionHelperB, 14 and 15 close sessionHelperA, 17 searches with
 * the search sheet's choices, and 5, 13 and any other value close filterDialog.
 */
public final class CarRentalClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. The switch has no case for 16, which is what the destination dialog's
     * back icon uses, so 16 falls to the default branch.
     */
    public final int kind;
    /**
     * The activity whose fields every branch reads and replaces; every dialog and sheet here is
     * built with it as context.
     */
    public final FindCarRental screen;

    @Override
    public final void onClick(View view) {
        // Loop counter for the minute picker in kind 9 and the day picker in kind 10. Each call
        // runs one branch, so it starts at 0 for whichever branch uses it.
        int i = 0;
        switch (kind) {
            case 0: {
                FindCarRental screen = this.screen;
                // The old sheet is dismissed before the field is overwritten; otherwise it would
                // stay on screen with no reference left to close it.
                screen.optionSheet.dismiss();
                screen.optionSheet = new BottomSheetDialog(screen, R.style.BottomSheetDialogTheme);
                View inflatedView = LayoutInflater.from(screen).inflate(R.layout.bottom_sheet_search_car_rental, null);
                screen.optionSheet.setContentView(inflatedView);
                screen.optionSheet.setCanceledOnTouchOutside(true);
                ImageView iVClose = (ImageView) inflatedView.findViewById(R.id.iv_close);
                // These labels are stored on the screen rather than kept local because other code
                // writes to them later: kind 12 updates detailText, and response kind 7 hands
                // unusedLabel to its adapter.
                screen.unusedLabel = (TextView) inflatedView.findViewById(R.id.tv_destination);
                screen.infoText = (TextView) inflatedView.findViewById(R.id.tv_destination_type);

                TextView footerView = (TextView) inflatedView.findViewById(R.id.tv_destination_id);

                TextView slugView = (TextView) inflatedView.findViewById(R.id.tv_slug);

                screen.detailText = (TextView) inflatedView.findViewById(R.id.tv_pick_up_date);
                screen.noteText = (TextView) inflatedView.findViewById(R.id.tv_pick_up_time);
                screen.captionText = (TextView) inflatedView.findViewById(R.id.tv_duration);
                screen.headerTitle = (TextView) inflatedView.findViewById(R.id.tv_end_date);
                screen.headerSubtitle = (TextView) inflatedView.findViewById(R.id.tv_end_time);
                Button btnSearch = (Button) inflatedView.findViewById(R.id.btn_search);
                // The labels are filled from the screen's fields, not from preferences, so picks
                // saved in the sub-dialogs appear here only after kind 17 copies them into those
                // fields.
                screen.detailText.setText(ClassLib.format_date4(screen.pickupDate));

                screen.infoText.setText(screen.destinationType);
                screen.unusedLabel.setText(screen.destination);

                StringBuilder sbl = new StringBuilder();
                sbl.append(screen.duration).append(" ").append(screen.getString(R.string.day));

                screen.captionText.setText(sbl.toString());
                StringUtils.appendAndSetText(new StringBuilder().append(screen.pickupHour).append(":"), screen.pickupMinute, screen.noteText);

                // Destination, date, time and duration labels open kinds 7, 8, 9 and 10; the close
                // icon uses 11 and the search button 17.
                CarRentalClickListener clk = new CarRentalClickListener(screen, 7);
                screen.unusedLabel.setOnClickListener(clk);

                CarRentalClickListener clk2 = new CarRentalClickListener(screen, 8);
                screen.detailText.setOnClickListener(clk2);

                CarRentalClickListener clk3 = new CarRentalClickListener(screen, 9);
                screen.noteText.setOnClickListener(clk3);

                CarRentalClickListener clk4 = new CarRentalClickListener(screen, 10);
                screen.captionText.setOnClickListener(clk4);

                CarRentalClickListener clk5 = new CarRentalClickListener(screen, 11);
                iVClose.setOnClickListener(clk5);
                btnSearch.setOnClickListener(new CarRentalClickListener(screen, 17));
                // The sheet is shown only after every listener above is attached.
                screen.optionSheet.show();
                return;
            }
            case 1: {
                FindCarRental screen2 = this.screen;
                // This reuses the same optionSheet field as kind 0, so opening the sort sheet
                // closes an open search sheet.
                screen2.optionSheet.dismiss();
                screen2.optionSheet = new BottomSheetDialog(screen2, R.style.BottomSheetDialogTheme);
                View inflatedView2 = LayoutInflater.from(screen2).inflate(R.layout.bottom_sheet_sort, null);
                screen2.optionSheet.setContentView(inflatedView2);

                screen2.optionSheet.setCanceledOnTouchOutside(true);
                RecyclerView rVTitle = (RecyclerView) inflatedView2.findViewById(R.id.rv_title);
                TextView tVTitle = (TextView) inflatedView2.findViewById(R.id.tv_title);
                ImageView iVClose2 = (ImageView) inflatedView2.findViewById(R.id.iv_close);


                // clear() empties the old list object before the field is pointed at a new one, so
                // any holder of the old list sees it empty.
                screen2.sortOptions.clear();
                ModelSort[] modelSortArr = new ModelSort[4];
                // Each option carries an id, a localized label and a sort slug. The ids 1, 2, 4
                // and 5 are used as they stand.
                modelSortArr[0] = new ModelSort("1", screen2.getString(R.string.recommended), "popularity");
                modelSortArr[1] = new ModelSort("2", screen2.getString(R.string.lowest_price), "lowest_price");
                modelSortArr[2] = new ModelSort("4", screen2.getString(R.string.customer_rating_high_to_low), "highest_rating");
                modelSortArr[3] = new ModelSort("5", screen2.getString(R.string.number_of_reviews_more_to_less), "highest_reviews");
                List<ModelSort> asList = Arrays.asList(modelSortArr);
                ArrayList<ModelSort> arrayList = new ArrayList<>(asList);
                screen2.sortOptions = arrayList;

                String sortSlug = screen2.sortSlug;
                BottomSheetDialog bottomSheetDialog = screen2.optionSheet;
                // The adapter receives the current sortSlug, the screen and the sheet just stored
                // in optionSheet, so kind 6 on the close icon dismisses this same instance.
                TitleSortAdapter titleSortAdapter = new TitleSortAdapter(screen2, arrayList, sortSlug, bottomSheetDialog, screen2);
                rVTitle.setLayoutManager(new LinearLayoutManager(rVTitle.getContext(), LinearLayoutManager.VERTICAL, false));
                rVTitle.setAdapter(titleSortAdapter);
                CarRentalClickListener clk6 = new CarRentalClickListener(screen2, 6);

                iVClose2.setOnClickListener(clk6);
                screen2.optionSheet.show();
                return;
            }
            case 2: {
                FindCarRental screen3 = this.screen;
                // Kinds 2 and 3 behave identically, which lets two controls open the filter
                // dialog.
                screen3.showFilterDialog();
                return;
            }
            case 3: {
                FindCarRental screen = this.screen;
                screen.showFilterDialog();
                return;
            }
            case 4:
                FindCarRental screen4 = this.screen;
                screen4.onBackPressed();
                return;
            case 5: {
                // This closes whichever dialog filterDialog holds at tap time, because kinds 7 and
                // 8 reuse that field for the destination and date dialogs.
                this.screen.filterDialog.dismiss();
                return;
            }
            case 6: {
                this.screen.optionSheet.dismiss();
                return;
            }
            case 7: {
                FindCarRental screen5 = this.screen;
                // filterDialog is shared by several dialogs, so an open one is closed before the
                // field is replaced; otherwise it would stay on screen with nothing referencing
                // it.
                if (screen5.filterDialog.isShowing()) {
                    screen5.filterDialog.dismiss();
                }
                AlertDialog.Builder build = new AlertDialog.Builder(screen5, R.style.MyDialog);
                View dialogV = CommonUtils.inflateAndBind((LayoutInflater) screen5.getSystemService("layout_inflater"),
                        R.layout.dialog_search_destination_car_rental, null, build, true);

                // The field is assigned before the request below is queued, so a response handler
                // that passes screen.filterDialog to its adapter gets this dialog.
                screen5.filterDialog = build.create();
                LinearLayout layBestSeller = (LinearLayout) dialogV.findViewById(R.id.lay_recommended);
                LinearLayout layFind = (LinearLayout) dialogV.findViewById(R.id.lay_search);
                // These views are stored on the screen because CarRentalResponseListener kinds 7
                // and 8 and its default kind show, hide and fill them when the network replies.
                screen5.loadLayout = (LinearLayout) dialogV.findViewById(R.id.lay_destination_recom);
                screen5.sortRecycler = (RecyclerView) dialogV.findViewById(R.id.rv_recom);
                screen5.carRecycler = (RecyclerView) dialogV.findViewById(R.id.rv_search);
                screen5.searchField = (EditText) dialogV.findViewById(R.id.et_search);

                ImageView iVClose3 = (ImageView) dialogV.findViewById(R.id.iv_back);
                screen5.contentLayout = (LinearLayout) dialogV.findViewById(R.id.lay_ada);
                screen5.emptyStateLayout = (LinearLayout) dialogV.findViewById(R.id.lay_tidak_ada);
                screen5.errorLayout = (LinearLayout) dialogV.findViewById(R.id.lay_load);
                screen5.emptyStateImage = (ImageView) dialogV.findViewById(R.id.iv_empty);
                screen5.retryButton = (Button) dialogV.findViewById(R.id.btn_reload);
                screen5.errorImage = (ImageView) dialogV.findViewById(R.id.iv_lost_connection);

                screen5.emptyStateTitle = (TextView) dialogV.findViewById(R.id.tv_head_message);
                screen5.emptyStateMessage = (TextView) dialogV.findViewById(R.id.tv_message);
                screen5.sortRecycler.setHasFixedSize(true);

                screen5.sortRecycler.setNestedScrollingEnabled(false);
                screen5.getApplicationContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(screen5.sortRecycler.getContext(), LinearLayoutManager.VERTICAL, false);

                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                screen5.sortRecycler.setLayoutManager(linearLayoutManager);
                // The recommended block stays hidden until response kind 7 parses at least one
                // destination.
                screen5.loadLayout.setVisibility(View.GONE);
                // The list is cleared before the request because response kind 7 appends to it
                // without clearing.
                screen5.carRentalsSelected.clear();

                // This asks for page 1 of destinations. Success goes to response kind 7; failure
                // goes to kind 8, which only hides the recommended block.
                String url = StringUtils.appendAndToString(new StringBuilder(), Config.URL_DESTINATION_CAR_RENTAL, "?page=1");
                CarRentalResponseListener sk2 = new CarRentalResponseListener(screen5, 7);

                CarRentalResponseListener errorListener = new CarRentalResponseListener(screen5, 8);
                CarRentalStringRequest stringRequest = new CarRentalStringRequest(url, sk2, errorListener);

                VolleySingleton.getInstance(screen5.getApplicationContext()).addToRequestQueue(stringRequest);
                screen5.carRecycler.setHasFixedSize(true);

                screen5.carRecycler.setNestedScrollingEnabled(false);
                screen5.getApplicationContext();
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(screen5.carRecycler.getContext(), LinearLayoutManager.VERTICAL, false);

                linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                screen5.carRecycler.setLayoutManager(linearLayoutManager2);
                EditText editText = screen5.searchField;

                editText.addTextChangedListener(new DestinationSearchWatcher(screen5, layBestSeller, layFind, 1));

                screen5.sortRecycler.requestFocus();
                // Kind 16 has no case of its own and falls to the default branch, which dismisses
                // filterDialog and so closes this dialog.
                CarRentalClickListener clk2 = new CarRentalClickListener(screen5, 16);

                iVClose3.setOnClickListener(clk2);

                screen5.filterDialog.show();
                return;
            }
            case 8: {
                FindCarRental screen6 = this.screen;

                if (screen6.filterDialog.isShowing()) {
                    screen6.filterDialog.dismiss();

                }
                AlertDialog.Builder build2 = new AlertDialog.Builder(screen6, R.style.MyDialog);
                View dialogV2 = CommonUtils.inflateAndBind((LayoutInflater) screen6.getSystemService("layout_inflater"),
                        R.layout.dialog_select_date_car_rental, null, build2, true);

                screen6.filterDialog = build2.create();
                TextView tVDate = (TextView) dialogV2.findViewById(R.id.tv_pick_up_date);
                CalendarView2 calendarView2 = (CalendarView2) dialogV2.findViewById(R.id.calendarView);
                Button button = (Button) dialogV2.findViewById(R.id.btn_save);
                ImageView iVClose4 = (ImageView) dialogV2.findViewById(R.id.iv_close);

                // Save starts disabled with a grey background. The date-change listener below
                // receives both the button and the date label.
                button.setEnabled(false);
                button.setBackground(ContextCompat.getDrawable(screen6.getApplicationContext(), R.drawable.grey_background));
                // Shows the pickup date last saved under the same preferences key that kind 12
                // writes and kind 17 reads.
                tVDate.setText(ClassLib.format_date4(screen6.preferences.getString("pickup_date_carrental", "")));

                calendarView2.addDecorator(new CalendarDayFilter((Object) null));

                calendarView2.setWeekDayLabels(screen6.getResources().getStringArray(R.array.day));

                calendarView2.setTitleMonths(screen6.getResources().getStringArray(R.array.month));

                calendarView2.setSelectionMode(1);

                // Selectable range: first day of the current month up to the end of 2045
                CalendarView2.StateBuilder calendarState = calendarView2.state().edit();
                calendarState.setFirstDayOfWeek(1);
                calendarState.setMinimumDate(new CalendarDay(CalendarDay.today().getYear(), CalendarDay.today().getMonth(), 1));
                calendarState.setMaximumDate(new CalendarDay(2045, 12, 31));
                calendarState.setCalendarDisplayMode(CalendarMode.MONTHS);

                calendarState.commit();

                // The listener gets the date label and save button; kind 5 is that class's own
                // selector, not this class's.
                calendarView2.setOnDateChangedListener(new CalendarDateChangeListener(screen6, tVDate, button, 5));

                CarRentalClickListener clk = new CarRentalClickListener(screen6, 12);
                // Save uses kind 12, which writes screen.unusedText into preferences. Close uses
                // kind 13, which only dismisses.
                button.setOnClickListener(clk);

                CarRentalClickListener clk2 = new CarRentalClickListener(screen6, 13);
                iVClose4.setOnClickListener(clk2);

                screen6.filterDialog.show();
                return;
            }
            case 9: {
                FindCarRental screen7 = this.screen;
                // selectionSheet is shared by the time sheet and the duration sheet, so the old
                // sheet is dismissed before the field is replaced.
                screen7.selectionSheet.dismiss();
                screen7.selectionSheet = new BottomSheetDialog(screen7, R.style.BottomSheetDialogTheme);
                View inflatedView3 = LayoutInflater.from(screen7).inflate(R.layout.bottom_sheet_pickup_time, null);
                screen7.selectionSheet.setContentView(inflatedView3);

                // Unlike the search and sort sheets, an outside touch does not cancel this sheet;
                // it is closed through its own controls.
                screen7.selectionSheet.setCanceledOnTouchOutside(false);
                TextView tVTitle2 = (TextView) inflatedView3.findViewById(R.id.tv_title);
                ImageView iVClose5 = (ImageView) inflatedView3.findViewById(R.id.iv_close);

                NumberPicker npHour = (NumberPicker) inflatedView3.findViewById(R.id.np_hour);
                NumberPicker npMinute = (NumberPicker) inflatedView3.findViewById(R.id.np_minute);

                Button button2 = (Button) inflatedView3.findViewById(R.id.btn_save);
                npHour.setMinValue(0);

                // The picker indexes 0 to length-1 over hourOptions, and setDisplayedValues shows
                // the strings in place of the numbers. For example, 24 options give values 0 to
                // 23.
                npHour.setMaxValue((screen7.hourOptions.length - 1));
                npHour.setDisplayedValues(screen7.hourOptions);
                npHour.setWrapSelectorWheel(false);
                // Selects the index whose label equals the stored hour. There is no break, so with
                // duplicate labels the last match wins; with no match the picker keeps its
                // starting value.
                for (int h = 0; h < screen7.hourOptions.length; h++) {
                    if (screen7.hourOptions[h].equals(screen7.preferences.getString("pickup_hour_carrental", ""))) {
                        npHour.setValue(h);
                    }
                }

                npHour.setOnValueChangedListener(new RentalPickerListener(1));
                npMinute.setMinValue(0);
                npMinute.setMaxValue((screen7.minuteOptions.length - 1));
                npMinute.setDisplayedValues(screen7.minuteOptions);
                npMinute.setWrapSelectorWheel(false);
                // Same matching as the hour loop, written as a while over the shared counter i.
                while (i < screen7.minuteOptions.length) {

                    int i5 = i + 1;
                    if (screen7.minuteOptions[i].equals(screen7.preferences.getString("pickup_minute_carrental", ""))) {
                        npMinute.setValue(i);
                    }
                    i = i5;
                }

                npMinute.setOnValueChangedListener(new RentalPickerListener(2));
                // Save hands both pickers to ClickHandler kind 11; the chosen values are not read
                // or stored in this branch.
                ClickHandler clk7 = new ClickHandler(screen7, npHour, npMinute, 11);
                button2.setOnClickListener(clk7);

                CarRentalClickListener clk8 = new CarRentalClickListener(screen7, 14);
                iVClose5.setOnClickListener(clk8);
                screen7.selectionSheet.show();
                return;
            }
            case 10: {
                FindCarRental screen8 = this.screen;
                screen8.selectionSheet.dismiss();
                screen8.selectionSheet = new BottomSheetDialog(screen8, R.style.BottomSheetDialogTheme);
                View inflatedView4 = LayoutInflater.from(screen8).inflate(R.layout.bottom_sheet_duration, null);
                screen8.selectionSheet.setContentView(inflatedView4);
                screen8.selectionSheet.setCanceledOnTouchOutside(false);
                // pickupDate is refreshed from preferences when this sheet opens, so it reflects a
                // date saved by kind 12 even before a search runs.
                screen8.pickupDate = screen8.preferences.getString("pickup_date_carrental", "");

                TextView tVTitle3 = (TextView) inflatedView4.findViewById(R.id.tv_title);
                ImageView iVClose6 = (ImageView) inflatedView4.findViewById(R.id.iv_close);
                NumberPicker npDuration = (NumberPicker) inflatedView4.findViewById(R.id.np_duration);
                Button button3 = (Button) inflatedView4.findViewById(R.id.btn_save);
                npDuration.setMinValue(0);

                npDuration.setMaxValue((screen8.dayOptions.length - 1));

                npDuration.setDisplayedValues(screen8.dayOptions);
                npDuration.setWrapSelectorWheel(false);
                while (i < screen8.dayOptions.length) {
                    int i6 = i + 1;

                    // duration holds a String, so String.valueOf returns it unchanged and the
                    // match is an exact text compare: "3" matches the option "3" but not "03".
                    if (screen8.dayOptions[i].equals(String.valueOf(screen8.duration))) {
                        npDuration.setValue(i);
                    }
                    i = i6;
                }

                npDuration.setOnValueChangedListener(new RentalPickerListener(3));
                // Save hands the duration picker to MultiClickListener kind 25.
                MultiClickListener clk9 = new MultiClickListener(screen8, 25, npDuration);
                button3.setOnClickListener(clk9);
                CarRentalClickListener clk10 = new CarRentalClickListener(screen8, 15);
                iVClose6.setOnClickListener(clk10);

                screen8.selectionSheet.show();
                return;
            }
            case 11:
                // Closes the search sheet from its close icon; this is the same field kind 6
                // dismisses.
                this.screen.optionSheet.dismiss();
                return;
            case 12:
                FindCarRental screen9 = this.screen;

                // Saves the date string the screen holds in unusedText under the key the date
                // dialog and kind 17 read back. apply() writes to disk asynchronously, but later
                // reads through the same SharedPreferences see the new value at once.
                screen9.prefsEditor.putString("pickup_date_carrental", screen9.unusedText);

                screen9.prefsEditor.apply();
                // The search sheet's date label is updated directly, because kind 0 fills it only
                // when the sheet is built.
                screen9.detailText.setText(ClassLib.format_date4(screen9.unusedText));

                screen9.filterDialog.dismiss();
                return;
            case 13:
                this.screen.filterDialog.dismiss();
                return;
            case 14:
                this.screen.selectionSheet.dismiss();
                return;
            case 15:
                FindCarRental fC2 = this.screen;

                fC2.selectionSheet.dismiss();
                return;
            case 17: {
                FindCarRental screen10 = this.screen;
                // The sheet's dialogs store their choices in preferences, so the search reads them
                // back, shows them in the header and reloads the list from page 1.
                screen10.destination = screen10.preferences.getString("destination_carrental", "");
                screen10.destinationType = screen10.preferences.getString("destination_type_carrental", "");
                screen10.pickupDate = screen10.preferences.getString("pickup_date_carrental", "");
                screen10.pickupHour = screen10.preferences.getString("pickup_hour_carrental", "");
                screen10.pickupMinute = screen10.preferences.getString("pickup_minute_carrental", "");
                screen10.duration = screen10.preferences.getString("duration_carrental", "");
                // The header reads the localized phrase followed by the destination.
                screen10.binding.headText.setText(screen10.getString(R.string.rent_car_in) + " " + screen10.destination);
                // The subtitle joins date, duration and driver option with bullets. Underscores in
                // setDriver become spaces, so "with_driver" displays as "with driver".
                screen10.binding.subtitleText.setText(ClassLib.format_date4(screen10.pickupDate) + " • " + screen10.duration + " " + screen10.getString(R.string.day) + " • " + screen10.setDriver.replace('_', ' '));
                // Resetting to page 1 makes response kind 3 clear old results and reveal the
                // content layouts instead of appending.
                screen10.currentPage = 1;
                // The filters already on the screen are passed along, so sort, transmission,
                // seats, vendor and brand choices carry into the new search.
                screen10.fetchCars(screen10.destinationType, screen10.destination, screen10.sortSlug, screen10.transmissionFilter, screen10.seatsFilter, screen10.vendorFilter, screen10.brandFilter);
                screen10.optionSheet.dismiss();
                return;
            }
            default:
                // Covers kind 16 and any other value not listed above.
                this.screen.filterDialog.dismiss();
                return;
        }
    }

    /**
     * The kind is not range-checked; any unlisted value behaves as the default branch.
     */
    public CarRentalClickListener(FindCarRental findCarRental, int i) {
        this.kind = i;

        this.screen = findCarRental;
    }
}
