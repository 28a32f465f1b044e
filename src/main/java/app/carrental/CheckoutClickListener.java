/*
 * Single click listener for the car-rental checkout screen, with its behaviour chosen by the mode
 * fixed at construction. Modes 0 and 1 replace the activity's shared bottomSheetDialog with a
 * contact or a guest form sheet. Modes 2 and 4 copy the first contact entry into the guest, 3 goes
 * back, 5 and 6 dismiss the sheet, and any other value dismisses activity.dialog. The form sheets
 * create further listeners with their own modes for close, save, title and use-contact taps, so
 * all of them cooperate through the one bottomSheetDialog field on the activity.
 */
package app.carrental;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.model.ModelContactExpen;
import id.obtalor.android.app.ui.carrental.CheckoutCarRental;

import app.hotel.listeners.CheckoutFormClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CheckoutClickListener implements View.OnClickListener {
    public final CheckoutCarRental activity;
    /**
     * Selects the branch in onClick. Values 0 to 6 have their own cases, and any other value falls
     * to the default.
     */
    public final int mode;

    public CheckoutClickListener(CheckoutCarRental activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CheckoutCarRental activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Contact form sheet, prefilled from the first contact entry
                activity.bottomSheetDialog.dismiss();
                activity.bottomSheetDialog = new BottomSheetDialog(activity);
                View parent = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_contact_expen, null);
                activity.bottomSheetDialog.setContentView(parent);
                // Tapping outside does not close the sheet, so it closes only through the close
                // icon or whatever the save listener does.
                activity.bottomSheetDialog.setCanceledOnTouchOutside(false);
                ImageView ivClose = (ImageView)parent.findViewById(R.id.iv_close);
                ConstraintLayout consTitle = (ConstraintLayout)parent.findViewById(R.id.cons_title);
                TextView tv_title = (TextView)parent.findViewById(R.id.tv_title);
                EditText et_first_name = (EditText)parent.findViewById(R.id.et_first_name);
                EditText et_last_name = (EditText)parent.findViewById(R.id.et_last_name);
                EditText et_email = (EditText)parent.findViewById(R.id.et_email);
                EditText et_phone = (EditText)parent.findViewById(R.id.et_phone);
                final Button btn_save = (Button)parent.findViewById(R.id.btn_save);
                LinearLayout lay_select_title = (LinearLayout)parent.findViewById(R.id.lay_select_title);
                et_first_name.setBackgroundResource(R.drawable.form_background);
                et_last_name.setBackgroundResource(R.drawable.form_background);
                et_email.setBackgroundResource(R.drawable.form_background);
                et_phone.setBackgroundResource(R.drawable.form_background);
                // Reads get(0) with no size check, so contactExpenList must hold at least one
                // entry or an IndexOutOfBoundsException is thrown.
                tv_title.setText(activity.contactExpenList.get(0).getTitle());
                et_first_name.setText(activity.contactExpenList.get(0).getFirst_name());
                et_last_name.setText(activity.contactExpenList.get(0).getLast_name());
                et_email.setText(activity.contactExpenList.get(0).getEmail());
                et_phone.setText(activity.contactExpenList.get(0).getPhone());
                // Pushes the prefilled values to the activity as soon as the sheet opens, so the
                // activity holds them even if the user closes the sheet without saving.
                activity.setContact(tv_title.getText().toString(), et_first_name.getText().toString(), et_last_name.getText().toString(), et_email.getText().toString(), et_phone.getText().toString());
                // The save button uses the CheckoutClickListener from app.adapter, a different
                // class with the same simple name, in its mode 4.
                btn_save.setOnClickListener(new app.adapter.CheckoutClickListener(activity, tv_title, et_first_name, et_last_name, et_email, et_phone, 4));
                lay_select_title.setOnClickListener(new TitlePickerClickListener(activity, tv_title, 1));
                // Close icon uses mode 6, which only dismisses the sheet.
                ivClose.setOnClickListener(new CheckoutClickListener(activity, 6));
                activity.bottomSheetDialog.show();
                return;
            }
            case 1: {
                // Guest form sheet, prefilled from the first guest entry if there is one
                activity.bottomSheetDialog.dismiss();
                activity.bottomSheetDialog = new BottomSheetDialog(activity);
                View parent = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_guest_expen, null);
                activity.bottomSheetDialog.setContentView(parent);
                activity.bottomSheetDialog.setCanceledOnTouchOutside(false);
                ImageView ivClose = (ImageView)parent.findViewById(R.id.iv_close);
                ConstraintLayout consTitle = (ConstraintLayout)parent.findViewById(R.id.cons_title);
                TextView tv_title = (TextView)parent.findViewById(R.id.tv_title);
                EditText et_first_name = (EditText)parent.findViewById(R.id.et_first_name);
                EditText et_last_name = (EditText)parent.findViewById(R.id.et_last_name);
                EditText et_email = (EditText)parent.findViewById(R.id.et_email);
                EditText et_phone = (EditText)parent.findViewById(R.id.et_phone);
                EditText et_passport_id_number = (EditText)parent.findViewById(R.id.et_passport_id_number);
                final Button btn_save = (Button)parent.findViewById(R.id.btn_save);
                LinearLayout lay_select_title = (LinearLayout)parent.findViewById(R.id.lay_select_title);
                // Unlike the contact sheet, this sheet checks the list first. It prefills from the
                // first entry only when one exists, and otherwise clears every field to an empty
                // string.
                if (activity.contactList.size() > 0) {
                    tv_title.setText(activity.contactList.get(0).getTitle());
                    et_first_name.setText(activity.contactList.get(0).getFirst_name());
                    et_last_name.setText(activity.contactList.get(0).getLast_name());
                    et_email.setText(activity.contactList.get(0).getEmail());
                    et_phone.setText(activity.contactList.get(0).getPhone());
                    et_passport_id_number.setText(activity.contactList.get(0).getPassport_idnumber());
                } else {
                    tv_title.setText("");
                    et_first_name.setText("");
                    et_last_name.setText("");
                    et_email.setText("");
                    et_phone.setText("");
                    et_passport_id_number.setText("");
                }
                // Saving goes through the hotel package's form listener in its mode 2, which
                // receives the passport field as well.
                btn_save.setOnClickListener(new CheckoutFormClickListener(activity, tv_title, et_first_name, et_last_name, et_email, et_phone, et_passport_id_number, 2));
                // Rebinds the activity's own use-contact button, not a view in the sheet, to mode
                // 4 each time this sheet opens.
                activity.binding.btnUseContact.setOnClickListener(new CheckoutClickListener(activity, 4));
                lay_select_title.setOnClickListener(new TitlePickerClickListener(activity, tv_title, 0));
                // Close icon uses mode 5, which dismisses the sheet just as mode 6 does.
                ivClose.setOnClickListener(new CheckoutClickListener(activity, 5));
                activity.bottomSheetDialog.show();
                return;
            }
            case 2:
                // Modes 2 and 4 run the same call: the first contactExpenList entry's title,
                // names, email and phone plus an empty sixth argument. The list must be non-empty.
                activity.setGuest(activity.contactExpenList.get(0).getTitle(), activity.contactExpenList.get(0).getFirst_name(), activity.contactExpenList.get(0).getLast_name(), activity.contactExpenList.get(0).getEmail(), activity.contactExpenList.get(0).getPhone(), "");
                return;
            case 3:
                activity.onBackPressed();
                return;
            case 4:
                activity.setGuest(activity.contactExpenList.get(0).getTitle(), activity.contactExpenList.get(0).getFirst_name(), activity.contactExpenList.get(0).getLast_name(), activity.contactExpenList.get(0).getEmail(), activity.contactExpenList.get(0).getPhone(), "");
                return;
            case 5:
                activity.bottomSheetDialog.dismiss();
                return;
            case 6:
                activity.bottomSheetDialog.dismiss();
                return;
            default:
                // Dismisses activity.dialog, not bottomSheetDialog, so any unrecognised mode
                // closes the other dialog.
                activity.dialog.dismiss();
                return;
        }
    }
}
