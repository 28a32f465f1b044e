/*
 * Handles taps on the forgot-password screen. With action 0 it checks that the phone/email field
 * is filled, hides the keyboard and shows the shared progress dialog. It then queues a
 * ForgotPasswordRequest whose reply and failure both go to ForgotPasswordResponseListener, which
 * later hides that dialog. Any other action just closes the screen. The action code is fixed per
 * instance, so each button gets its own listener object.
 */
package app.auth.handlers;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ForgotPassword;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;

public final class ForgotPasswordClickListener implements View.OnClickListener
{
    public final int action;
    public final ForgotPassword activity;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final ForgotPassword activity = this.activity;
        switch (action) {
            case 0: {
                // An empty field stops here with a toast. No request is queued and the dialog is
                // never shown, so nothing needs hiding.
                if (activity.binding.inputPhoneEmail.getText().toString().equals("")) {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.required_phone_email), "error");
                }
                else {
                    // getCurrentFocus() returns null when no view has focus; the catch swallows
                    // the resulting exception so the request still goes out.
                    try {
                        ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    }
                    catch (Exception ex) {}
                    activity.progressDialog.setMessage("Processing ...");
                    // The isShowing check keeps a second tap from calling show() on a dialog that
                    // is already up, though the message is still replaced.
                    if (!activity.progressDialog.isShowing()) {
                        activity.progressDialog.show();
                    }
                    VolleySingleton.getInstance(activity.getApplicationContext()).addToRequestQueue(new ForgotPasswordRequest(activity, Config.urlForgotPassword, new ForgotPasswordResponseListener(activity), new ForgotPasswordResponseListener(activity)));
                }
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }

    public ForgotPasswordClickListener(ForgotPassword activity, final int action) {
        super();
        this.activity = activity;
        this.action = action;
    }
}
