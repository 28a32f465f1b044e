/*
 * Enables or greys out a submit button as the user types a phone number or e-mail address on the
 * PhoneEmail screen. Only afterTextChanged does any work. It reads the typed text, the activity's
 * currentValue and its verified flags, then sets the button's enabled state and its background
 * drawable together so the two always match. The button is enabled only when the input is well
 * formed and is not the same as an already verified stored value.
 */
package account.network;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.PhoneEmail;
import id.obtalor.android.app.utils.ClassLib;

public final class ContactInputWatcher implements TextWatcher {
    /**
     * Selects the check: 0 validates a phone number, and any other value validates an e-mail
     * address.
     */
    public final int mode;
    /**
     * Supplies currentValue, verifiedPhone, verifiedEmail and the application context for
     * drawables, all read again on every keystroke.
     */
    public final PhoneEmail activity;
    public final Button button;

    public ContactInputWatcher(PhoneEmail activity, Button button, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
        View button = this.button;
        PhoneEmail activity = this.activity;

        // Mode 0 checks a phone number, any other mode an e-mail address
        switch (mode) {
            case 0:
                // A trimmed length under 10 disables the button, and the length test also covers
                // the empty case. Example: "  0812345  " trims to 7 characters and is rejected,
                // while "0812345678" has 10 and passes. The later equality check uses the
                // untrimmed text.
                if (editable.toString().trim().isEmpty() || editable.toString().trim().length() < 10) {
                    button.setEnabled(false);
                    Context applicationContext = activity.getApplicationContext();
                    button.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.grey_background));
                } else {
                    // Typing back the stored phone number while verifiedPhone is "1" disables the
                    // button, since there is nothing new to submit. A stored number that is not
                    // yet verified stays submittable.
                    if (editable.toString().equals(activity.currentValue) && activity.verifiedPhone.equals("1")) {
                        button.setEnabled(false);
                        Context applicationContext2 = activity.getApplicationContext();
                        button.setBackground(ContextCompat.getDrawable(applicationContext2, R.drawable.grey_background));
                    } else {
                        button.setEnabled(true);
                        Context applicationContext3 = activity.getApplicationContext();
                        button.setBackground(ContextCompat.getDrawable(applicationContext3, R.drawable.button_background));
                    }
                }
                break;
            default:
                // Validity is decided by ClassLib.isEmailValid on the untrimmed text. A valid
                // address then follows the same stored-and-verified rule as a phone number.
                if (ClassLib.isEmailValid(editable.toString())) {
                    if (editable.toString().equals(activity.currentValue) && activity.verifiedEmail.equals("1")) {
                        button.setEnabled(false);
                        Context applicationContext4 = activity.getApplicationContext();
                        button.setBackground(ContextCompat.getDrawable(applicationContext4, R.drawable.grey_background));
                    } else {
                        button.setEnabled(true);
                        Context applicationContext5 = activity.getApplicationContext();
                        button.setBackground(ContextCompat.getDrawable(applicationContext5, R.drawable.button_background));
                    }
                } else {
                    button.setEnabled(false);
                    Context applicationContext6 = activity.getApplicationContext();
                    button.setBackground(ContextCompat.getDrawable(applicationContext6, R.drawable.grey_background));
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
