/*
 * Handles clicks on the hotel reschedule checkout screen. The action number passed to the
 * constructor picks what a click does. Actions 0 and 1 open the contact or guest dialog, 2 and 6
 * copy the first contact into the guest fields, and 4 closes the screen. Actions 5 and 7 dismiss
 * the bottom sheet, and any other value dismisses the title sheet. Action 3 checks the contact and
 * guest data and then asks the user to confirm before payment. All data it reads or changes lives
 * on the activity; the listener keeps only the activity and the action.
 */
package app.hotel.listeners;

import app.adapter.AlertDialogDismissListener;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelContact;
import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;

import java.util.ArrayList;

public final class CheckoutClickListener implements View.OnClickListener {
  public CheckoutClickListener(final CheckoutHotelReschedule activity, final int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.action) {
      case 0 -> {
        final CheckoutHotelReschedule activity = this.activity;
        final int requestCode = CheckoutHotelReschedule.DEFAULT_VALUE;
        // Passes mode 0 here, while case 3 passes mode 1 when the contact check fails; the
        // activity decides what each mode shows.
        activity.showContactDialog(0);
      }
      case 1 -> {
        final CheckoutHotelReschedule activity = this.activity;
        final int requestCode = CheckoutHotelReschedule.DEFAULT_VALUE;
        activity.showGuestDialog(0);
      }
      // Copies the first expense contact into the guest fields, with an empty string as the last
      // argument. It throws IndexOutOfBoundsException if expenseContacts is empty, so that list
      // must hold an entry before this click.
      case 2 -> this.activity.setGuestContact(this.activity.expenseContacts.get(0).getTitle(), this.activity.expenseContacts.get(0).getFirst_name(), this.activity.expenseContacts.get(0).getLast_name(), this.activity.expenseContacts.get(0).getEmail(), this.activity.expenseContacts.get(0).getPhone(), "");
      case 3 -> {
        // Both forms get the plain form background before any check runs, whatever the outcome of
        // the checks.
        this.activity.binding.layContact.setBackgroundResource(R.drawable.form_background);
        this.activity.binding.layGuest.setBackgroundResource(R.drawable.form_background);
        // All five fields of the first expense contact must be non-empty, or the contact dialog
        // opens in mode 1. A null field throws NullPointerException here instead.
        if (!this.activity.expenseContacts.get(0).getTitle().isEmpty() && !this.activity.expenseContacts.get(0).getFirst_name().isEmpty() && !this.activity.expenseContacts.get(0).getLast_name().isEmpty() && !this.activity.expenseContacts.get(0).getEmail().isEmpty() && !this.activity.expenseContacts.get(0).getPhone().isEmpty()) {
          // The guest list counts as empty when it has no non-blank entry
          final ArrayList<ModelContact> guests = this.activity.guestContacts;
          boolean noGuests = true;
          if (guests != null && !guests.isEmpty()) {
            for (final ModelContact guest : guests) {
              // A null entry, or one whose toString is empty, is skipped. The first other entry
              // ends the search.
              if (guest == null || guest.toString().isEmpty()) {
                continue;
              }
              noGuests = false;
              break;
            }
          }
          // With no usable guest, the guest dialog opens in mode 1 and nothing further runs.
          if (noGuests) {
            this.activity.showGuestDialog(1);
            return;
          }
          // Only the first guest is checked, with the same five-field rule as the contact.
          if (!this.activity.guestContacts.get(0).getTitle().isEmpty() && !this.activity.guestContacts.get(0).getFirst_name().isEmpty() && !this.activity.guestContacts.get(0).getLast_name().isEmpty() && !this.activity.guestContacts.get(0).getEmail().isEmpty() && !this.activity.guestContacts.get(0).getPhone().isEmpty()) {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
            final View inflate = this.activity.getLayoutInflater().inflate(R.layout.confirm_booking_event_dialog, null);
            dialogBuilder.setView(inflate);
            // Not cancelable, so back presses and outside touches leave it open; only the two
            // buttons wired below act on it.
            dialogBuilder.setCancelable(false);
            final AlertDialog appDialog = dialogBuilder.create();
            final TextView textView = inflate.findViewById(R.id.tv_title);
            final TextView textView2 = inflate.findViewById(R.id.tv_subtitle);
            final Button button = inflate.findViewById(R.id.btn_continue_dialog);
            final TextView textView3 = inflate.findViewById(R.id.btn_cancel_dialog);
            textView.setText(R.string.continue_to_payment);
            textView2.setText(R.string.you_will_not_be_able_to_change_your_booking_details_once_you_proceed_to_payment_do_you_want_to_continue);
            // Both listeners receive the dialog. Continue goes through
            // CheckoutRescheduleClickListener with action 0.
            textView3.setOnClickListener(new AlertDialogDismissListener(appDialog, 1));
            button.setOnClickListener(new CheckoutRescheduleClickListener(this.activity, appDialog, 0));
            appDialog.show();
            return;
          }
          // Reached when a usable guest exists but the first guest has a blank field.
          this.activity.showGuestDialog(1);
        }
        else {
          this.activity.showContactDialog(1);
        }
      }
      case 4 -> {
        final CheckoutHotelReschedule activity = this.activity;
        final int requestCode = CheckoutHotelReschedule.DEFAULT_VALUE;
        activity.finish();
      }
      case 5 -> this.activity.bottomSheet.dismiss();
      case 6 -> this.activity.setGuestContact(this.activity.expenseContacts.get(0).getTitle(), this.activity.expenseContacts.get(0).getFirst_name(), this.activity.expenseContacts.get(0).getLast_name(), this.activity.expenseContacts.get(0).getEmail(), this.activity.expenseContacts.get(0).getPhone(), "");
      case 7 -> this.activity.bottomSheet.dismiss();
      // Any action below 0 or above 7 lands here.
      default -> this.activity.titleSheet.dismiss();
    }
  }

  /**
   * Fixed at construction; it selects the branch that onClick runs.
   */
  public final int action;
  public final CheckoutHotelReschedule activity;
}
