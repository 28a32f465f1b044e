/*
 * Turns one integer action code, fixed when the listener is built, into a UI step on a
 * CheckoutFlight screen. Several codes build a new bottom sheet or full-screen dialog and store it
 * in the activity's bottomSheetDialog or addonsDialog field. They then attach new instances of
 * this same listener, with other codes, to that dialog's views. Those later codes close the dialog
 * through the same shared field, so they act on whichever dialog was stored last. Codes with no
 * case of their own, such as 18, fall through to the default branch and dismiss the bottom sheet.
 */
package flight.search;

import app.adapter.TitleSortAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSort;
import id.obtalor.android.app.ui.flight.CheckoutFlight;
import id.obtalor.android.app.ui.flight.PaymentMethodFlight;

import java.util.ArrayList;
import java.util.Arrays;

import app.callbacks.CommonUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CheckoutFlightClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; the codes this file hands out itself are 7 to 15 and
     * 18.
     */
    public final int clickAction;

    public final CheckoutFlight checkoutFlight;

    public CheckoutFlightClickListener(CheckoutFlight checkoutFlight, int id) {
        this.clickAction = id;
        this.checkoutFlight = checkoutFlight;
    }

    @Override
    public final void onClick(View view) {
        int id = this.clickAction;
        CheckoutFlight flight = this.checkoutFlight;
        switch (id) {
            case 0:
                // The old sheet is dismissed before the field is overwritten, because once it is
                // replaced nothing here refers to it any more. The call is unconditional, so the
                // field must already hold a dialog.
                flight.bottomSheetDialog.dismiss();
                flight.bottomSheetDialog = new BottomSheetDialog(flight, R.style.BottomSheetDialogTheme);
                View view6 = LayoutInflater.from(flight).inflate(R.layout.dialog_summary_flight, null);
                flight.bottomSheetDialog.setContentView(view6);
                flight.bottomSheetDialog.setCanceledOnTouchOutside(true);
                LinearLayout linearLayout = (LinearLayout) view6.findViewById(R.id.lay_total_price);
                TextView textView5 = (TextView) view6.findViewById(R.id.btn_continue);
                // Both targets only close this sheet: codes 11 and 12 each dismiss whatever
                // bottomSheetDialog holds at the time of the tap.
                linearLayout.setOnClickListener(new CheckoutFlightClickListener(flight, 11));
                textView5.setOnClickListener(new CheckoutFlightClickListener(flight, 12));
                flight.bottomSheetDialog.show();
                return;
            case 1:
                flight.bottomSheetDialog.dismiss();
                flight.bottomSheetDialog = new BottomSheetDialog(flight, R.style.BottomSheetDialogTheme);
                // Contact sheet; its close icon gets code 13, which dismisses it through the
                // shared field.
                View view4 = LayoutInflater.from(flight).inflate(R.layout.bottom_sheet_contact_flight, null);
                flight.bottomSheetDialog.setContentView(view4);
                flight.bottomSheetDialog.setCanceledOnTouchOutside(true);
                ((ImageView) view4.findViewById(R.id.iv_close)).setOnClickListener(new CheckoutFlightClickListener(flight, 13));
                flight.bottomSheetDialog.show();
                return;
            case 2:
                // The isShowing check needs addonsDialog to be non-null already; a hidden dialog
                // is left alone and simply replaced below.
                if (flight.addonsDialog.isShowing()) {
                    flight.addonsDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(flight, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                // The builder is passed along with the inflater, and create() runs only after this
                // call, so anything the call sets on the builder is part of the created dialog.
                View view2 = CommonUtils.inflateAndBind((LayoutInflater) flight.getSystemService("layout_inflater"), R.layout.dialog_addons_flight, null, builder, false);
                flight.addonsDialog = builder.create();
                ImageView imageView = (ImageView) view2.findViewById(R.id.iv_back);
                ConstraintLayout constraintLayout = (ConstraintLayout) view2.findViewById(R.id.cons_bag);
                TextView textView = (TextView) view2.findViewById(R.id.btn_submit);
                // The bag row (code 14) opens the baggage choice sheet over this dialog, and the
                // back icon (code 15) dismisses this add-ons dialog.
                constraintLayout.setOnClickListener(new CheckoutFlightClickListener(flight, 14));
                imageView.setOnClickListener(new CheckoutFlightClickListener(flight, 15));
                flight.addonsDialog.show();
                return;
            case 3:
                if (flight.addonsDialog.isShowing()) {
                    flight.addonsDialog.dismiss();
                }
                AlertDialog.Builder builder3 = new AlertDialog.Builder(flight, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View view8 = CommonUtils.inflateAndBind((LayoutInflater) flight.getSystemService("layout_inflater"), R.layout.dialog_meals_flight, null, builder3, false);
                flight.addonsDialog = builder3.create();
                ImageView imageView5 = (ImageView) view8.findViewById(R.id.iv_back);
                ConstraintLayout constraintLayout3 = (ConstraintLayout) view8.findViewById(R.id.cons_meals);
                TextView textView6 = (TextView) view8.findViewById(R.id.btn_submit);
                // Code 9 calls showMealOptions on the activity, and code 10 dismisses this dialog.
                constraintLayout3.setOnClickListener(new CheckoutFlightClickListener(flight, 9));
                imageView5.setOnClickListener(new CheckoutFlightClickListener(flight, 10));
                flight.addonsDialog.show();
                return;
            case 4:
                if (flight.addonsDialog.isShowing()) {
                    flight.addonsDialog.dismiss();
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(flight, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View view3 = CommonUtils.inflateAndBind((LayoutInflater) flight.getSystemService("layout_inflater"), R.layout.dialog_covid_flight, null, builder2, false);
                flight.addonsDialog = builder2.create();
                ImageView imageView2 = (ImageView) view3.findViewById(R.id.iv_back);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view3.findViewById(R.id.cons_meals);
                TextView textView2 = (TextView) view3.findViewById(R.id.btn_submit);
                // Looks up the same row id as the meals dialog; code 7 also calls showMealOptions,
                // and code 8 dismisses.
                constraintLayout2.setOnClickListener(new CheckoutFlightClickListener(flight, 7));
                imageView2.setOnClickListener(new CheckoutFlightClickListener(flight, 8));
                flight.addonsDialog.show();
                return;
            case 5:
                // The Intent is built from the application context; nothing here closes the
                // checkout screen or its open dialogs first.
                flight.startActivity(new Intent(flight.getApplicationContext(), PaymentMethodFlight.class));
                return;
            case 6:
                flight.onBackPressed();
                return;
            case 7:
                // Codes 7 and 9 run the same action; they come from the dialogs built in cases 4
                // and 3.
                flight.showMealOptions();
                return;
            case 8:
                flight.addonsDialog.dismiss();
                return;
            case 9:
                flight.showMealOptions();
                return;
            case 10:
                flight.addonsDialog.dismiss();
                return;
            case 11:
                // Codes 11 to 13 come from the summary and contact sheets, and each closes
                // whatever bottomSheetDialog currently holds.
                flight.bottomSheetDialog.dismiss();
                return;
            case 12:
                flight.bottomSheetDialog.dismiss();
                return;
            case 13:
                flight.bottomSheetDialog.dismiss();
                return;
            case 14:
                flight.bottomSheetDialog.dismiss();
                // Replaces whatever sheet is stored, including one from case 0 or 1, with the
                // baggage list sheet; the add-ons dialog behind it is not touched.
                flight.bottomSheetDialog = new BottomSheetDialog(flight, R.style.BottomSheetDialogTheme);
                View view5 = LayoutInflater.from(flight).inflate(R.layout.bottom_sheet_sort, null);
                flight.bottomSheetDialog.setContentView(view5);
                flight.bottomSheetDialog.setCanceledOnTouchOutside(true);
                RecyclerView recyclerView = (RecyclerView) view5.findViewById(R.id.rv_title);
                TextView textView4 = (TextView) view5.findViewById(R.id.tv_title);
                ImageView imageView4 = (ImageView) view5.findViewById(R.id.iv_close);
                textView4.setText(flight.getString(R.string.baggage));
                // The old list object is emptied before the field points at a new one, so any
                // other holder of the old list sees it empty. The new list has five entries, ids
                // "1" to "5", and each entry's title and value strings are identical, for example
                // "25 kg (+Rp 115.000)".
                flight.sortItems.clear();
                flight.sortItems = new ArrayList<>(Arrays.asList(new ModelSort[]{new ModelSort("1", "20 kg (+Rp 0)", "20 kg (+Rp 0)"), new ModelSort("2", "25 kg (+Rp 115.000)", "25 kg (+Rp 115.000)"), new ModelSort("3", "30 kg (+Rp 220.000)", "30 kg (+Rp 220.000)"), new ModelSort("4", "40 kg (+Rp 430.000)", "40 kg (+Rp 430.000)"), new ModelSort("5", "50 kg (+Rp 640.000)", "50 kg (+Rp 640.000)")}));
                // The adapter receives the new list, the activity's current mode value, the sheet
                // just created, and the activity itself twice.
                TitleSortAdapter titleSortAdapter = new TitleSortAdapter(flight, flight.sortItems, flight.mode, flight.bottomSheetDialog, flight);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(titleSortAdapter);
                // Code 18 has no case of its own, so it reaches the default branch and dismisses
                // this sheet.
                imageView4.setOnClickListener(new CheckoutFlightClickListener(flight, 18));
                flight.bottomSheetDialog.show();
                return;
            case 15:
                flight.addonsDialog.dismiss();
                return;
            case 16:
                // Codes 16 and 17 close contactDialog, a field separate from the contact bottom
                // sheet built in case 1; neither code is handed out in this file.
                flight.contactDialog.dismiss();
                return;
            case 17:
                flight.contactDialog.dismiss();
                return;
            default:
                // Reached for code 18 and for any other code without a case.
                flight.bottomSheetDialog.dismiss();
                return;
        }
    }
}
