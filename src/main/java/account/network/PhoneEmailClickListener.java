/*
 * Routes clicks on the PhoneEmail screen to one of its actions, chosen by the which code fixed at
 * construction. Codes 0 and 2 open the phone dialog and 1 and 3 the email dialog. Codes 4 and 5
 * submit the inline phone or email field, 6 goes back, and 7 or any other value dismisses the
 * activity's current dialog.
 */
package account.network;

import android.view.View;

import id.obtalor.android.app.ui.account.PhoneEmail;

public final class PhoneEmailClickListener implements View.OnClickListener {
    public final PhoneEmail activity;
    public final int which;

    @Override
    public final void onClick(View view) {
        int i = this.which;
        PhoneEmail phoneEmail = this.activity;
        switch (i) {
            case 0:
                phoneEmail.showPhoneDialog();
                return;
            case 1:
                phoneEmail.showEmailDialog();
                return;
            case 2:
                phoneEmail.showPhoneDialog();
                return;
            case 3:
                phoneEmail.showEmailDialog();
                return;
            case 4:
                // Submits the inline phone field's text as typed, straight to updatePhone.
                phoneEmail.updatePhone(phoneEmail.binding.edtPhone.getText().toString());
                return;
            case 5:
                // Submits the inline email field's text as typed, straight to updateEmail.
                phoneEmail.updateEmail(phoneEmail.binding.edtEmail.getText().toString());
                return;
            case 6:
                phoneEmail.onBackPressed();
                return;
            case 7:
                // Dismisses whichever dialog the activity holds in its dialog field at the time of
                // the click.
                phoneEmail.dialog.dismiss();
                return;
            default:
                phoneEmail.dialog.dismiss();
                return;
        }
    }

    public PhoneEmailClickListener(PhoneEmail phoneEmail, int i) {
        this.which = i;
        this.activity = phoneEmail;
    }
}
