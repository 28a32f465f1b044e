/*
 * Handles the confirm button of a phone or email input dialog on the PhoneEmail screen. A which of
 * 0 treats the input as a phone number and only checks that it is not empty; any other value
 * treats it as an email, checking that it is not empty and that it fits a simple pattern. Input
 * that passes goes to the matching update method and the dialog is closed; on a failed check the
 * dialog stays open and a toast explains why.
 */
package account.network;

import android.view.View;
import android.widget.EditText;

import app.util.StringUtils;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.PhoneEmail;
import id.obtalor.android.app.utils.ClassLib;

public final class PhoneEmailInputClickListener implements View.OnClickListener {
    /**
     * The dialog's own text field, passed in at construction, not a field from the activity's
     * binding.
     */
    public final EditText input;
    public final PhoneEmail activity;
    public final int which;

    @Override
    public final void onClick(View view) {
        int i = this.which;
        EditText editText = this.input;
        PhoneEmail phoneEmail = this.activity;
        switch (i) {
            case 0:
                // Only "" counts as empty, so a number made of spaces passes on to updatePhone.
                if (editText.getText().toString().equals("")) {
                    ClassLib.ToastShow(phoneEmail.getApplicationContext(), phoneEmail.getString(R.string.required_phone), "error");
                    return;
                } else {
                    phoneEmail.updatePhone(editText.getText().toString());
                    // The dialog is closed only after valid input, so a rejected entry can be
                    // corrected in place.
                    phoneEmail.dialog.dismiss();
                    return;
                }
            default:
                if (editText.getText().toString().equals("")) {
                    ClassLib.ToastShow(phoneEmail.getApplicationContext(), phoneEmail.getString(R.string.required_email), "error");
                } else if (!StringUtils.matchesPattern(editText, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    ClassLib.ToastShow(phoneEmail.getApplicationContext(), phoneEmail.getString(R.string.email_format_incorrect), "error");
                } else {
                    phoneEmail.updateEmail(editText.getText().toString());
                    phoneEmail.dialog.dismiss();
                }
                return;
        }
    }

    public PhoneEmailInputClickListener(PhoneEmail phoneEmail, EditText editText, int i) {
        this.which = i;
        this.activity = phoneEmail;
        this.input = editText;
    }
}
