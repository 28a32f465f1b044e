/*
 * Checks a checkout screen's contact form when its button is clicked, then passes the entered
 * details to the screen that owns it. The checks run in a fixed order and stop at the first
 * failure, which shows an error toast and leaves the form open. When every check passes, the six
 * field values go to the activity and the activity's dialog or bottom sheet is dismissed. The mode
 * value chooses which activity class the activity is cast to and which method and dialog field are
 * used.
 */
package app.hotel.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.accommodation.CheckoutHotel;
import id.obtalor.android.app.ui.accommodation.CheckoutHotelReschedule;
import id.obtalor.android.app.ui.carrental.CheckoutCarRental;
import id.obtalor.android.app.ui.expen.CheckoutExpen;
import id.obtalor.android.app.utils.ClassLib;

/**
 * Shared click listener that validates the contact form of a checkout screen
 * and hands the entered details to the owning activity.
 */
public final class CheckoutFormClickListener implements View.OnClickListener {

    // 0 = hotel, 1 = hotel reschedule, 2 = car rental, otherwise expen
    public final int mode;
    /**
     * Cast on every click to the class that matches mode, so an activity of another class makes
     * onClick throw ClassCastException rather than fail when the listener is built.
     */
    public final AppCompatActivity activity;
    /**
     * Read only as text here and must be non-empty, the same as the edit fields below.
     */
    public final TextView titleField;
    public final EditText firstNameField;
    public final EditText lastNameField;
    public final EditText emailField;
    public final EditText phoneField;
    /**
     * Passed on without any check, so an empty note is accepted.
     */
    public final EditText notesField;

    @Override
    public final void onClick(View v) {
        // All four branches run the same chain of checks; they differ only in the cast, the setter
        // they call and the dialog field they dismiss.
        switch (mode) {
            case 0:
                CheckoutHotel checkoutHotel = (CheckoutHotel) activity;
                // The comparison is exact with no trimming, so a title of a single space counts as
                // filled and passes this check.
                if (titleField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_title), "error");
                } else if (firstNameField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_firstname), "error");
                } else if (lastNameField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_lastname), "error");
                } else if (emailField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_email), "error");
                } else if (!emailField.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.email_format_incorrect), "error");
                } else if (phoneField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotel.getApplicationContext(), checkoutHotel.getString(R.string.required_phone), "error");
                } else {
                    // Arguments go in the order title, first name, last name, email, phone, notes,
                    // and each field's text is read again at this point.
                    checkoutHotel.setContactDetails(titleField.getText().toString(), firstNameField.getText().toString(), lastNameField.getText().toString(), emailField.getText().toString(), phoneField.getText().toString(), notesField.getText().toString());
                    // Reached only when every check has passed, so after any failed check the
                    // dialog stays open for the user to correct the form.
                    checkoutHotel.contactDialog.dismiss();
                }
                break;
            // Reschedule mode runs the same checks but calls setGuestContact and closes the
            // activity's bottomSheet.
            case 1:
                CheckoutHotelReschedule checkoutHotelReschedule = (CheckoutHotelReschedule) activity;
                if (titleField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_title), "error");
                } else if (firstNameField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_firstname), "error");
                } else if (lastNameField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_lastname), "error");
                } else if (emailField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_email), "error");
                } else if (!emailField.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.email_format_incorrect), "error");
                } else if (phoneField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutHotelReschedule.getApplicationContext(), checkoutHotelReschedule.getString(R.string.required_phone), "error");
                } else {
                    checkoutHotelReschedule.setGuestContact(titleField.getText().toString(), firstNameField.getText().toString(), lastNameField.getText().toString(), emailField.getText().toString(), phoneField.getText().toString(), notesField.getText().toString());
                    checkoutHotelReschedule.bottomSheet.dismiss();
                }
                break;
            // Car rental mode calls setContactDetails and closes the activity's bottomSheetDialog.
            case 2:
                CheckoutCarRental checkoutCarRental = (CheckoutCarRental) activity;
                if (titleField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_title), "error");
                } else if (firstNameField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_firstname), "error");
                } else if (lastNameField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_lastname), "error");
                } else if (emailField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_email), "error");
                } else if (!emailField.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.email_format_incorrect), "error");
                } else if (phoneField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutCarRental.getApplicationContext(), checkoutCarRental.getString(R.string.required_phone), "error");
                } else {
                    checkoutCarRental.setContactDetails(titleField.getText().toString(), firstNameField.getText().toString(), lastNameField.getText().toString(), emailField.getText().toString(), phoneField.getText().toString(), notesField.getText().toString());
                    checkoutCarRental.bottomSheetDialog.dismiss();
                }
                break;
            // Every mode other than 0, 1 and 2, including negative values, falls through to this
            // branch, which casts to CheckoutExpen and closes its contactDialog.
            default:
                CheckoutExpen checkoutExpen = (CheckoutExpen) activity;
                if (titleField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_title), "error");
                } else if (firstNameField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_firstname), "error");
                } else if (lastNameField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_lastname), "error");
                } else if (emailField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_email), "error");
                } else if (!emailField.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.email_format_incorrect), "error");
                } else if (phoneField.getText().toString().equals("")) {
                    ClassLib.ToastShow(checkoutExpen.getApplicationContext(), checkoutExpen.getString(R.string.required_phone), "error");
                } else {
                    checkoutExpen.setContactDetails(titleField.getText().toString(), firstNameField.getText().toString(), lastNameField.getText().toString(), emailField.getText().toString(), phoneField.getText().toString(), notesField.getText().toString());
                    checkoutExpen.contactDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Only stores the references. Neither mode nor the activity's class is checked here, so a
     * mismatch shows up only when the button is clicked.
     */
    public CheckoutFormClickListener(AppCompatActivity activity, TextView titleField, EditText firstNameField, EditText lastNameField, EditText emailField,
                                     EditText phoneField, EditText notesField, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.titleField = titleField;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.notesField = notesField;
    }
}
