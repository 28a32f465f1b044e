package id.obtalor.android.app.ui.account;

import android.view.View;

import account.network.ChangePasswordClickListener;

import id.obtalor.android.app.R;

/**
 * Changes the password: current, new and confirmation (ChangePasswordClickListener checks them and
 * sends the change; the server answers code 301 for a wrong current password, 302 for no account).
 */
public class ChangePassword extends PasswordScreen {
    public ChangePassword() {
        super(R.layout.activity_change_password);
    }

    @Override
    View.OnClickListener click(int action) {
        return new ChangePasswordClickListener(this, action);
    }
}
