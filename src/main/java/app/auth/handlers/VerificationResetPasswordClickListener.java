/*
 * Handles clicks on the password reset verification screen, choosing by action between requesting
 * an OTP, verifying it, or finishing the screen. Both network actions show the screen's progress
 * dialog and queue a Volley request on the VolleySingleton queue, and
 * VerificationResetPasswordListener steps handle the reply.
 */
package app.auth.handlers;

import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.VerificationResetPassword;

import network.VolleySingleton;

/**
 * <ul>
 * <li>0: requests an OTP code</li>
 * <li>1: verifies the entered OTP code</li>
 * <li>other: closes the screen</li>
 * </ul>
 */
public final class VerificationResetPasswordClickListener implements View.OnClickListener {

    public final int action;
    public final VerificationResetPassword screen;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: { // request OTP
                screen.progressDialog.setMessage("Processing ...");
                // show is skipped when the dialog is already visible, so repeated taps reuse it
                // while a request is pending.
                if (!screen.progressDialog.isShowing()) {
                    screen.progressDialog.show();
                }

                // Steps 2 and 3 handle the OTP request's response and error.
                final OtpRequest request = new OtpRequest(
                    screen,
                    Config.URL_REQUEST_OTP,
                    new VerificationResetPasswordListener(screen, 2),
                    new VerificationResetPasswordListener(screen, 3)
                );
                VolleySingleton.getInstance(screen.getApplicationContext()).addToRequestQueue(request);

                break;
            }
            case 1: { // verify OTP
                screen.progressDialog.setMessage("Processing ...");
                if (!screen.progressDialog.isShowing()) {
                    screen.progressDialog.show();
                }
                // Verification uses steps 0 and 1 for response and error.
                final ResetPasswordOtpVerifyRequest request =
                    new ResetPasswordOtpVerifyRequest(
                        screen,
                        Config.URL_VERIFY_OTP,
                        new VerificationResetPasswordListener(screen, 0),
                        new VerificationResetPasswordListener(screen, 1)
                    );
                VolleySingleton.getInstance(screen.getApplicationContext()).addToRequestQueue(request);
                break;
            }
            default: { // back button
                // Any action other than 0 or 1 closes the screen without sending a request.
                screen.finish();
                break;
            }
        }
    }

    public VerificationResetPasswordClickListener(VerificationResetPassword screen, int action) {
        this.action = action;
        this.screen = screen;
    }
}
