package app.auth.handlers;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.auth.VerifRegisterAuth;

import network.VolleySingleton;

// Listener untuk view ChooseVerifRegister
public final class ChooseVerifRegisterClickListener implements View.OnClickListener {
    public final ChooseVerifRegister activity;
    public final int action; // 0 = verifikasi nomor HP, 1 = minta OTP, lainnya = tutup

    public ChooseVerifRegisterClickListener(ChooseVerifRegister activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Navigate to phone verification
                Intent intent = new Intent(activity.getApplicationContext(), VerifRegisterAuth.class);
                // These extra keys are what the receiving screen gets. RegisterOtpResponseListener reuses
                // the same keys for VerifRegisterEmail.
                intent.putExtra("no_hp_tambah", activity.phoneWithPrefix);
                intent.putExtra("no_hp_biasa", activity.phoneNumber);
                intent.putExtra("first_name", activity.firstName);
                intent.putExtra("last_name", activity.lastName);
                intent.putExtra("password", activity.password);
                intent.putExtra("email", activity.email);
                intent.putExtra("api_key_user", activity.apiKeyUser);
                intent.putExtra("from", activity.from);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                // Request OTP for registration
                activity.progressDialog.setMessage("Processing ...");
                // The guard avoids calling show() on a dialog that is already visible after a
                // repeated tap. RegisterOtpResponseListener hides it on every outcome.
                if (!activity.progressDialog.isShowing()) {
                    activity.progressDialog.show();
                }

                // One listener class handles both success and error, passed as two separate
                // instances.
                RegisterOtpRequest request = new RegisterOtpRequest(activity, Config.URL_REQUEST_OTP,
                        new RegisterOtpResponseListener(activity), new RegisterOtpResponseListener(activity));
                VolleySingleton.getInstance(activity.getApplicationContext()).addToRequestQueue(request);
                break;
            }
            default: {
                // Close the screen
                activity.finish();
                break;
            }
        }
    }
}
