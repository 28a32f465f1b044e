/*
 * Turns an integer action code, fixed at construction, into a step on a FindFlight screen. Codes 0
 * and 2 rebuild the activity's shared bottomSheetHelper as a sort list or a search sheet. Code 1
 * rebuilds the full-screen filter dialog in the dialog field and writes its labels, section
 * layouts and lists into activity fields. Close and back controls in these views get new instances
 * of this listener with codes 4, 5 and 6, which dismiss through the same fields. Code 3 acts as
 * back.
 */
package flight.search;

import app.adapter.FilterAdapter;
import app.adapter.TitleSortAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.flight.FindFlight;

import java.util.ArrayList;
import java.util.Arrays;

import app.listener.DefaultClickListener;

import app.callbacks.CommonUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FindFlightClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; the values handed out inside this file are 4, 5 and 6.
     */
    public final int clickAction;

    public final FindFlight findFlight;

    public FindFlightClickListener(FindFlight findFlight, int id) {
        this.clickAction = id;
        this.findFlight = findFlight;
    }

    @Override
    public final void onClick(View view) {
        int id = this.clickAction;
        FindFlight flight = this.findFlight;
        switch (id) {
            case 0:
                // Closed before the field is replaced, because afterwards nothing here refers to
                // the old sheet; the field must already be non-null.
                flight.bottomSheetHelper.dismiss();
                flight.bottomSheetHelper = new BottomSheetDialog(flight, R.style.BottomSheetDialogTheme);
                View view2 = LayoutInflater.from(flight).inflate(R.layout.bottom_sheet_sort, null);
                flight.bottomSheetHelper.setContentView(view2);
                flight.bottomSheetHelper.setCanceledOnTouchOutside(true);
                RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.rv_title);
                ImageView imageView = (ImageView) view2.findViewById(R.id.iv_close);
                // The old list is emptied, then the field gets a fresh seven-entry list whose
                // third value is a distinct slug per entry, such as "lowest_price".
                flight.sortOptions.clear();
                flight.sortOptions = new ArrayList<>(Arrays.asList(new ModelSort[]{new ModelSort("1", "Recommended", "recommended"), new ModelSort("2", "Lowest price", "lowest_price"), new ModelSort("3", "Earliest departure", "earliest_departure"), new ModelSort("4", "Latest departure", "latest_departure"), new ModelSort("5", "Earliest arrival", "earliest_arrival"), new ModelSort("5", "Latest arrival", "latest_arrival"), new ModelSort("5", "Shortest duration", "shortest_duration")}));
                // selectedSlug is handed to the adapter together with the list, the new sheet and
                // the activity, which is passed twice.
                TitleSortAdapter titleSortAdapter = new TitleSortAdapter(flight, flight.sortOptions, flight.selectedSlug, flight.bottomSheetHelper, flight);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(titleSortAdapter);
                // Code 5 simply dismisses whatever bottomSheetHelper holds.
                imageView.setOnClickListener(new FindFlightClickListener(flight, 5));
                flight.bottomSheetHelper.show();
                return;
            case 1:
                // Needs dialog to be non-null; a showing filter dialog is closed before it is
                // replaced, and a hidden one is just dropped.
                if (flight.dialog.isShowing()) {
                    flight.dialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(flight, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View view3 = CommonUtils.inflateAndBind((LayoutInflater) flight.getSystemService("layout_inflater"), R.layout.dialog_filter_flight, null, builder, false);
                flight.dialog = builder.create();
                ImageView imageView2 = (ImageView) view3.findViewById(R.id.iv_back);
                Button button = (Button) view3.findViewById(R.id.btn_apply);
                TextView textView = (TextView) view3.findViewById(R.id.tv_reset);
                TextView textView2 = (TextView) view3.findViewById(R.id.tv_price_min);
                TextView textView3 = (TextView) view3.findViewById(R.id.tv_price_max);
                RangeSeekBar rangeSeekBar = (RangeSeekBar) view3.findViewById(R.id.sb_price);
                RangeSeekBar rangeSeekBar2 = (RangeSeekBar) view3.findViewById(R.id.sb_transit_duration);
                // These labels, layouts and lists are written into activity fields, replacing any
                // from an earlier filter dialog. The price bar, the transit duration bar and their
                // layouts stay local.
                flight.transitLabel = (TextView) view3.findViewById(R.id.tv_transit_value);
                flight.airportLabel = (TextView) view3.findViewById(R.id.tv_transit_airports_value);
                flight.airlineLabel = (TextView) view3.findViewById(R.id.tv_arilines_value);
                flight.departureTimeLabel = (TextView) view3.findViewById(R.id.tv_departure_time_value);
                flight.arrivalTimeLabel = (TextView) view3.findViewById(R.id.tv_arrival_time_value);
                flight.facilityLabel = (TextView) view3.findViewById(R.id.tv_facilities_value);
                flight.transitLayout = (LinearLayout) view3.findViewById(R.id.lay_transit);
                LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.lay_transit_duration);
                flight.airportLayout = (LinearLayout) view3.findViewById(R.id.lay_transit_airports);
                flight.airlineLayout = (LinearLayout) view3.findViewById(R.id.lay_arilines);
                flight.departureTimeLayout = (LinearLayout) view3.findViewById(R.id.lay_departure_time);
                flight.arrivalTimeLayout = (LinearLayout) view3.findViewById(R.id.lay_arrival_time);
                LinearLayout linearLayout2 = (LinearLayout) view3.findViewById(R.id.lay_price);
                flight.facilityLayout = (LinearLayout) view3.findViewById(R.id.lay_facilities);
                flight.transitRecycler = (RecyclerView) view3.findViewById(R.id.rv_transit);
                flight.airportRecycler = (RecyclerView) view3.findViewById(R.id.rv_transit_airports);
                flight.airlineRecycler = (RecyclerView) view3.findViewById(R.id.rv_arilines);
                flight.departureTimeRecycler = (RecyclerView) view3.findViewById(R.id.rv_departure_time);
                flight.arrivalTimeRecycler = (RecyclerView) view3.findViewById(R.id.rv_arrival_time);
                flight.facilityRecycler = (RecyclerView) view3.findViewById(R.id.rv_facilities);
                // The price bar spans 0 to 1,500,000 and keeps the minimum interval it already
                // had, which is read back from the bar itself.
                rangeSeekBar.setRange(0.0f, 1500000.0f, rangeSeekBar.getMinInterval());
                // All six sections follow the same rule. With one or more options, a section gets
                // a FilterAdapter over those options, its value label and the constant 2, and is
                // made visible. With an empty list, it is hidden and its list gets no adapter.
                // Each options list must be non-null for size() to work.
                if (flight.transitOptions.size() > 0) {
                    flight.transitRecycler.setAdapter(new FilterAdapter(flight.getApplicationContext(), flight.transitOptions, flight.transitLabel, 2));
                    flight.transitLayout.setVisibility(View.VISIBLE);
                } else {
                    flight.transitLayout.setVisibility(View.GONE);
                }
                if (flight.airportOptions.size() > 0) {
                    flight.airportRecycler.setAdapter(new FilterAdapter(flight.getApplicationContext(), flight.airportOptions, flight.airportLabel, 2));
                    flight.airportLayout.setVisibility(View.VISIBLE);
                } else {
                    flight.airportLayout.setVisibility(View.GONE);
                }
                if (flight.airlineOptions.size() > 0) {
                    flight.airlineRecycler.setAdapter(new FilterAdapter(flight.getApplicationContext(), flight.airlineOptions, flight.airlineLabel, 2));
                    flight.airlineLayout.setVisibility(View.VISIBLE);
                } else {
                    flight.airlineLayout.setVisibility(View.GONE);
                }
                if (flight.departureTimeOptions.size() > 0) {
                    flight.departureTimeRecycler.setAdapter(new FilterAdapter(flight.getApplicationContext(), flight.departureTimeOptions, flight.departureTimeLabel, 2));
                    flight.departureTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    flight.departureTimeLayout.setVisibility(View.GONE);
                }
                if (flight.arrivalTimeOptions.size() > 0) {
                    flight.arrivalTimeRecycler.setAdapter(new FilterAdapter(flight.getApplicationContext(), flight.arrivalTimeOptions, flight.arrivalTimeLabel, 2));
                    flight.arrivalTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    flight.arrivalTimeLayout.setVisibility(View.GONE);
                }
                if (flight.facilityOptions.size() > 0) {
                    flight.facilityRecycler.setAdapter(new FilterAdapter(flight.getApplicationContext(), flight.facilityOptions, flight.facilityLabel, 2));
                    flight.facilityLayout.setVisibility(View.VISIBLE);
                } else {
                    flight.facilityLayout.setVisibility(View.GONE);
                }
                // Apply and reset get DefaultClickListener codes 8 and 9, which are built without
                // the activity or the dialog.
                button.setOnClickListener(new DefaultClickListener(8));
                textView.setOnClickListener(new DefaultClickListener(9));
                // Code 6 has no case, so the default branch dismisses this dialog.
                imageView2.setOnClickListener(new FindFlightClickListener(flight, 6));
                flight.dialog.show();
                return;
            case 2:
                flight.bottomSheetHelper.dismiss();
                flight.bottomSheetHelper = new BottomSheetDialog(flight, R.style.BottomSheetDialogTheme);
                // Search sheet; its close icon gets code 4, which dismisses it.
                View view4 = LayoutInflater.from(flight).inflate(R.layout.bottom_sheet_search_flight, null);
                flight.bottomSheetHelper.setContentView(view4);
                flight.bottomSheetHelper.setCanceledOnTouchOutside(true);
                ((ImageView) view4.findViewById(R.id.iv_close)).setOnClickListener(new FindFlightClickListener(flight, 4));
                flight.bottomSheetHelper.show();
                return;
            case 3:
                flight.onBackPressed();
                return;
            case 4:
                // Codes 4 and 5 do the same thing; they come from the search sheet and the sort
                // sheet.
                flight.bottomSheetHelper.dismiss();
                return;
            case 5:
                flight.bottomSheetHelper.dismiss();
                return;
            default:
                // Reached for code 6 from the filter dialog's back icon and for any other unlisted
                // code; dialog must be non-null.
                flight.dialog.dismiss();
                return;
        }
    }
}
