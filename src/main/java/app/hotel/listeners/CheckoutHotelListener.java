/*
 * Dispatches each click on the hotel checkout screen by an action code fixed at construction,
 * reading and writing fields of the CheckoutHotel activity such as contactList, guestList,
 * requestDialog, formDialog, pickerDialog, extraItems and the special-request values. Action 2
 * builds the special-request dialog and wires its children to further listeners, including a new
 * CheckoutHotelListener with code 9 for its back arrow. Action 4 checks the first contact and
 * first guest, reopens the matching form when a field is blank, and otherwise starts
 * PaymentMethodHotel with the booking data as intent extras. The other codes open or dismiss
 * dialogs or copy the contact into the guest form.
 */
package app.hotel.listeners;

import app.adapter.ActionClickListener;
import app.adapter.CategoryAdapter;
import app.adapter.CheckoutClickListener;
import app.callbacks.CommonUtils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCategory;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.model.ModelContactExpen;
import id.obtalor.android.app.ui.accommodation.CheckoutHotel;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;

import java.util.ArrayList;

public final class CheckoutHotelListener implements View.OnClickListener {

    /**
     * Codes 0 to 9 are named cases; any other value dismisses pickerDialog.
     */
    private final int action;
    private final CheckoutHotel checkout;

    public CheckoutHotelListener(CheckoutHotel checkout, int action) {
        this.action = action;
        this.checkout = checkout;
    }

    @Override
    public final void onClick(View v) {
        CheckoutHotel ui = this.checkout;
        switch (action) {
            case 0:
                ui.openContactDialog(0);
                break;

            case 1:
                ui.openGuestDialog(0);
                break;

            case 2:
                // The earlier request dialog is closed before the field is replaced below,
                // otherwise it would stay on screen with no reference left to dismiss it.
                if (ui.requestDialog.isShowing())
                    ui.requestDialog.dismiss();

                AlertDialog.Builder specBuilder = new AlertDialog.Builder(ui, R.style.MyDialog);
                // cDialog is the inflated root view; the child lookups below run on it rather than
                // on the dialog.
                View cDialog = CommonUtils.inflateAndBind(
                        (LayoutInflater) ui.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE),
                        R.layout.dialog_special_request_hotel,
                        null,
                        specBuilder,
                        true
                );
                ui.requestDialog = specBuilder.create();
                final TextView tv_reset = cDialog.findViewById(R.id.tv_reset);
                final TextView tv_category_value = cDialog.findViewById(R.id.tv_category_value);
                final ImageView iv_back = cDialog.findViewById(R.id.iv_back);
                final RecyclerView rv_category = cDialog.findViewById(R.id.rv_category);
                final LinearLayout lay_additional = cDialog.findViewById(R.id.lay_additional);
                final Button btn_save = cDialog.findViewById(R.id.btn_save);
                final LinearLayout lay_bed_type = cDialog.findViewById(R.id.lay_bed_type);
                final TextView tv_bed_type = cDialog.findViewById(R.id.tv_bed_type);
                final EditText tv_message = cDialog.findViewById(R.id.tv_message);

                // Code 2 reaches the default branch of CheckoutFieldPickerListener, which opens
                // the "bed" picker with tv_bed_type as its target.
                lay_bed_type.setOnClickListener(new CheckoutFieldPickerListener(ui, tv_bed_type, 2));

                // extraItems belongs to the activity and is cleared and refilled on every opening,
                // so the five fixed options do not pile up across openings.
                ArrayList<ModelCategory> list = ui.extraItems;
                list.clear();

                // Each option uses the same text for its id, name and slug.
                ModelCategory obj0 = new ModelCategory();
                obj0.setId("Non-smoking Room");
                obj0.setName("Non-smoking Room");
                obj0.setSlug("Non-smoking Room");
                list.add(obj0);

                ModelCategory obj1 = new ModelCategory();
                obj1.setId("Connection Room");
                obj1.setName("Connection Room");
                obj1.setSlug("Connection Room");
                list.add(obj1);

                ModelCategory obj2 = new ModelCategory();
                obj2.setId("Safety Locker");
                obj2.setName("Safety Locker");
                obj2.setSlug("Safety Locker");
                list.add(obj2);

                ModelCategory obj3 = new ModelCategory();
                obj3.setId("High Floor Room");
                obj3.setName("High Floor Room");
                obj3.setSlug("High Floor Room");
                list.add(obj3);

                ModelCategory obj4 = new ModelCategory();
                obj4.setId("Wheelchair Accessible");
                obj4.setName("Wheelchair Accessible");
                obj4.setSlug("Wheelchair Accessible");
                list.add(obj4);

                // The fresh views are filled from the activity's stored requestListJson,
                // requestOption and requestNote.
                tv_category_value.setText(ui.requestListJson);
                tv_bed_type.setText(ui.requestOption);
                tv_message.setText(ui.requestNote);

                // The list was just filled with five items, so here this check always takes the
                // visible branch.
                if (list.size() > 0) {
                    rv_category.setAdapter(new CategoryAdapter(ui.getApplicationContext(),list,tv_category_value ,1));
                    lay_additional.setVisibility(View.VISIBLE);
                } else {
                    lay_additional.setVisibility(View.GONE);
                }

                // Save and reset receive these views; the trailing 1 and 2 are action codes of
                // those listeners.
                btn_save.setOnClickListener(new ActionClickListener(ui,tv_bed_type,tv_message,tv_category_value,1));

                tv_reset.setOnClickListener(new CheckoutClickListener(ui,tv_category_value,rv_category,lay_additional,tv_bed_type,tv_message,2));

                // The back arrow reuses this class with code 9, which dismisses requestDialog.
                iv_back.setOnClickListener(new CheckoutHotelListener(ui,9));// back

                ui.requestDialog.show();
                break;

            // Copies the first contact's title, names, email and phone into the guest form with an
            // empty last argument; contactList needs at least one entry or get(0) throws.
            case 3:
                ArrayList<ModelContactExpen> cp = ui.contactList;
                    ui.fillGuestForm(cp.get(0).getTitle(),
                        cp.get(0).getFirst_name(),
                        cp.get(0).getLast_name(),
                        cp.get(0).getEmail(),
                        cp.get(0).getPhone(), "");
                break;

            case 4:
                // Both form sections are set back to the plain form background before the checks
                // run.
                ui.binding.layContactDetail.setBackgroundResource(R.drawable.form_background);
                ui.binding.layGuestDetail.setBackgroundResource(R.drawable.form_background);

                ArrayList<ModelContactExpen> cList = ui.contactList;

                // Check contact is filled
                if (!cList.get(0).getTitle().isEmpty()
                        && !cList.get(0).getFirst_name().isEmpty()
                        && !cList.get(0).getLast_name().isEmpty()
                        && !cList.get(0).getEmail().isEmpty()
                        && !cList.get(0).getPhone().isEmpty()) {
                    // guestList may be null; the null check below guards it before use.
                    ArrayList<ModelContact> gList = ui.guestList;
                    // The guest list counts as empty only when it has no entries
                    boolean gEmpty = true;
                    if (gList != null && !gList.isEmpty()) {
                        for (Object guest : gList) {
                            if (guest == null && guest.toString().isEmpty()) {
                                continue;
                            }
                            gEmpty = false;
                            break;
                        }
                    }
                    // Check guest is empty or not
                    if (gEmpty) {
                        // A missing guest reopens the guest form with argument 1, the same call
                        // used when a guest field is blank.
                        ui.openGuestDialog(1);
                    } else {// Check guest is filled
                        if (!gList.get(0).getTitle().isEmpty()
                                && !gList.get(0).getFirst_name().isEmpty()
                                && !gList.get(0).getLast_name().isEmpty()
                                && !gList.get(0).getEmail().isEmpty()
                                && !gList.get(0).getPhone().isEmpty()) {
                            // Contact extras come from contactList[0] and guest extras from
                            // guestList[0], plus passport, hotel id, room count, dates and
                            // specialRequestJson; the passport is passed on but not among the
                            // fields checked above.
                            ui.startActivity(new Intent(ui.getApplicationContext(), PaymentMethodHotel.class)
                                .putExtra("id_hotel", ui.idHotel)
                                .putExtra("contact_title", cList.get(0).getTitle())
                                .putExtra("contact_first_name", cList.get(0).getFirst_name())
                                .putExtra("contact_last_name", cList.get(0).getLast_name())
                                .putExtra("contact_email", cList.get(0).getEmail())
                                .putExtra("contact_phone", cList.get(0).getPhone())
                                .putExtra("guest_title", gList.get(0).getTitle())
                                .putExtra("guest_first_name", gList.get(0).getFirst_name())
                                .putExtra("guest_last_name", gList.get(0).getLast_name())
                                .putExtra("guest_email", gList.get(0).getEmail())
                                .putExtra("guest_phone", gList.get(0).getPhone())
                                .putExtra("guest_passport_idnumber", gList.get(0).getPassport_idnumber())
                                .putExtra("room_qty", ui.roomQty)
                                .putExtra("check_in_date", ui.checkInDate)
                                .putExtra("check_out_date", ui.checkOutDate)
                                .putExtra("special_request", ui.specialRequestJson));
                        } else {
                            ui.openGuestDialog(1);
                        }
                    }
                } else {
                    // Any blank contact field reopens the contact form with 1 before the guest is
                    // looked at.
                    ui.openContactDialog(1);
                }
                break;

            case 5:
                ui.onBackPressed();
                break;

            case 6:
                ui.formDialog.dismiss();
                break;

            // Same copy of the first contact into the guest form as code 3.
            case 7:
                ArrayList<ModelContactExpen> contact = ui.contactList;
                ui.fillGuestForm(contact.get(0).getTitle(),
                        contact.get(0).getFirst_name(),
                        contact.get(0).getLast_name(),
                        contact.get(0).getEmail(),
                        contact.get(0).getPhone(), "");
                break;

            case 8:
                // Same dismissal of formDialog as code 6.
                ui.formDialog.dismiss();
                break;

            case 9:
                ui.requestDialog.dismiss();
                break;

            // Every code outside 0 to 9 closes pickerDialog.
            default:
                ui.pickerDialog.dismiss();
                break;
        }

    }

}
