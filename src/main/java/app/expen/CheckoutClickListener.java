/*
 * Handles clicks for several buttons on the checkout screen, and the integer passed to the
 * constructor picks what each click does. It reads and changes CheckoutExpen's public state
 * directly: contacts, guests, binding and two dialogs. Action 3 is the step to payment. It needs
 * all five fields of the first contact and all five checked fields of the first guest to be
 * non-empty. It then passes them, with the voucher id and selected date, to PaymentMethodExpen as
 * intent extras. Otherwise it reopens the incomplete form.
 */
package app.expen;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.model.ModelContactExpen;
import id.obtalor.android.app.ui.expen.CheckoutExpen;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;

import java.util.ArrayList;

public final class CheckoutClickListener implements View.OnClickListener {
    /**
     * Action codes: 0 opens the contact form, 1 the guest form, 2 and 6 resubmit the first
     * contact, 3 validates and goes to payment, 4 goes back, 5 and 7 dismiss dialog, and any other
     * value dismisses secondDialog.
     */
    public final int action;
    public final CheckoutExpen activity;

    public CheckoutClickListener(CheckoutExpen checkoutExpen, int i) {
        this.action = i;
        this.activity = checkoutExpen;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // Opens the form with argument 0, whereas a failed validation in action 3 opens it
                // with 1.
                this.activity.showContactForm(0);
                return;
            case 1:
                this.activity.showGuestForm(0);
                return;
            case 2:
                CheckoutExpen checkoutExpen = this.activity;
                // Resubmits the first stored contact's values with an empty final argument;
                // contacts must hold at least one element or get(0) throws.
                checkoutExpen.submitContact(checkoutExpen.contacts.get(0).getTitle(),
                        checkoutExpen.contacts.get(0).getFirst_name(),
                        checkoutExpen.contacts.get(0).getLast_name(),
                        checkoutExpen.contacts.get(0).getEmail(),
                        checkoutExpen.contacts.get(0).getPhone(), "");
                return;
            case 3: {
                // Validates contact and guest data before going to payment
                CheckoutExpen checkoutExpen1 = this.activity;
                // Both forms are reset to the plain form background before the fields are checked.
                checkoutExpen1.binding.contactLayout.setBackgroundResource(R.drawable.form_background);
                checkoutExpen1.binding.guestLayout.setBackgroundResource(R.drawable.form_background);
                ArrayList contacts = checkoutExpen1.contacts;
                // Only contacts.get(0) is checked; each getter must return a non-null string, and
                // one empty field sends the user back to the contact form.
                if (!((ModelContactExpen) contacts.get(0)).getTitle().isEmpty()
                        && !((ModelContactExpen) contacts.get(0)).getFirst_name().isEmpty()
                        && !((ModelContactExpen) contacts.get(0)).getLast_name().isEmpty()
                        && !((ModelContactExpen) contacts.get(0)).getEmail().isEmpty()
                        && !((ModelContactExpen) contacts.get(0)).getPhone().isEmpty()) {
                    ArrayList guests = checkoutExpen1.guests;
                    Boolean allEmpty;
                    // The labelled block sets allEmpty. It is true when guests is null or empty,
                    // or when every element is null or has an empty toString(). The first element
                    // with text sets it false and breaks out. Example: [null, a guest whose
                    // toString() is ""] gives true, while a list holding one filled guest gives
                    // false.
                    check: {
                        if (guests != null && !guests.isEmpty()) {
                            for (Object guest : guests) {
                                if (guest == null || guest.toString().isEmpty()) {
                                    continue;
                                }
                                allEmpty = Boolean.FALSE;
                                break check;
                            }
                        }
                        allEmpty = Boolean.TRUE;
                    }
                    // Having no guest data at all opens the guest form with 1, the same result as
                    // an incomplete first guest below.
                    if (allEmpty) {
                        checkoutExpen1.showGuestForm(1);
                    } else if (!((ModelContact) guests.get(0)).getTitle().isEmpty()
                            && !((ModelContact) guests.get(0)).getFirst_name().isEmpty()
                            && !((ModelContact) guests.get(0)).getLast_name().isEmpty()
                            && !((ModelContact) guests.get(0)).getEmail().isEmpty()
                            && !((ModelContact) guests.get(0)).getPhone().isEmpty()) {
                        // Extras carry the first contact and first guest; the passport or ID
                        // number is passed along without being checked for emptiness.
                        Intent intent = new Intent(checkoutExpen1.getApplicationContext(), PaymentMethodExpen.class);
                        intent.putExtra("id_voucher", checkoutExpen1.voucherId);
                        intent.putExtra("selected_date", checkoutExpen1.selectedDate);
                        intent.putExtra("contact_title", ((ModelContactExpen) contacts.get(0)).getTitle());
                        intent.putExtra("contact_first_name", ((ModelContactExpen) contacts.get(0)).getFirst_name());
                        intent.putExtra("contact_last_name", ((ModelContactExpen) contacts.get(0)).getLast_name());
                        intent.putExtra("contact_email", ((ModelContactExpen) contacts.get(0)).getEmail());
                        intent.putExtra("contact_phone", ((ModelContactExpen) contacts.get(0)).getPhone());
                        intent.putExtra("guest_title", ((ModelContact) guests.get(0)).getTitle());
                        intent.putExtra("guest_first_name", ((ModelContact) guests.get(0)).getFirst_name());
                        intent.putExtra("guest_last_name", ((ModelContact) guests.get(0)).getLast_name());
                        intent.putExtra("guest_email", ((ModelContact) guests.get(0)).getEmail());
                        intent.putExtra("guest_phone", ((ModelContact) guests.get(0)).getPhone());
                        intent.putExtra("guest_passport_idnumber", ((ModelContact) guests.get(0)).getPassport_idnumber());
                        checkoutExpen1.startActivity(intent);
                    } else {
                        checkoutExpen1.showGuestForm(1);
                    }
                } else {
                    checkoutExpen1.showContactForm(1);
                }
                return;
            }
            case 4:
                // Back button: delegates to the activity's normal back handling.
                this.activity.onBackPressed();
                return;
            case 5:
                CheckoutExpen checkoutExpen2 = this.activity;
                // Actions 5 and 7 both close the activity's main dialog.
                checkoutExpen2.dialog.dismiss();
                return;
            case 6:
                CheckoutExpen checkoutExpen3 = this.activity;
                checkoutExpen3.submitContact(checkoutExpen3.contacts.get(0).getTitle(),
                        checkoutExpen3.contacts.get(0).getFirst_name(),
                        checkoutExpen3.contacts.get(0).getLast_name(),
                        checkoutExpen3.contacts.get(0).getEmail(),
                        checkoutExpen3.contacts.get(0).getPhone(), "");
                return;
            case 7:
                CheckoutExpen checkoutExpen4 = this.activity;
                checkoutExpen4.dialog.dismiss();
                return;
            default:
                CheckoutExpen checkoutExpen5 = this.activity;
                // Any action code not listed above closes the second dialog.
                checkoutExpen5.secondDialog.dismiss();
                return;
        }
    }
}
