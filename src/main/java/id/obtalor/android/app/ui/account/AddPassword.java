package id.obtalor.android.app.ui.account;

import android.view.View;

import account.network.AddPasswordClickListener;

import id.obtalor.android.app.R;

/**
 * Adds a password to an account made through Google or Facebook: new password and its
 * confirmation, checked and sent by AddPasswordClickListener.
 */
public class AddPassword extends PasswordScreen {
    public static final int REQUEST_ID = 0;

    public AddPassword() {
        super(R.layout.activity_add_password);
    }

    @Override
    View.OnClickListener click(int action) {
        return new AddPasswordClickListener(this, action);
    }
}
