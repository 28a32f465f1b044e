/*
 * Handles clicks on the ChooseVerifLogin screen, with the action code given at construction
 * choosing the behaviour: 0 opens VerifLoginAuth with the user's details, 1 shows a progress
 * dialog and queues an OTP request whose success and error callbacks both go to
 * OtpResponseListener, and any other code closes the screen. Every value is read from the
 * activity's fields at click time, not copied when the listener is built.
 */
package app.auth.handlers;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.VerifLoginAuth;

import network.VolleySingleton;

public final class ChooseVerifLoginClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; codes other than 0 and 1 fall through to closing the
     * activity.
     */
    public final int action;
    public final ChooseVerifLogin chooseVerifLoginActivity;

    public final void onClick(View v) {
        int i = this.action;
        ChooseVerifLogin chooseVerifLogin = this.chooseVerifLoginActivity;
        switch (i) {
            case 0:
                // Only the "order" flow finishes this screen after starting VerifLoginAuth, so
                // Back from there does not return to it; in other flows it stays on the back
                // stack. If from is null, this equals call throws a NullPointerException.
                if (chooseVerifLogin.from.equals("order")) {
                    Intent intent = new Intent(chooseVerifLogin.getApplicationContext(), VerifLoginAuth.class);
                    // The started activity looks extras up by these string keys, so a key renamed
                    // on only one side stops that value arriving.
                    intent.putExtra("no_hp_tambah", chooseVerifLogin.noHpTambah);
                    intent.putExtra("no_hp_biasa", chooseVerifLogin.noHpBiasa);
                    intent.putExtra("id_user", chooseVerifLogin.idUser);
                    intent.putExtra("email", chooseVerifLogin.email);
                    intent.putExtra("first_name", chooseVerifLogin.firstName);
                    intent.putExtra("last_name", chooseVerifLogin.lastName);
                    intent.putExtra("title", chooseVerifLogin.title);
                    intent.putExtra("type", chooseVerifLogin.type);
                    intent.putExtra("role", chooseVerifLogin.role);
                    intent.putExtra("company", chooseVerifLogin.company);
                    intent.putExtra("job_title", chooseVerifLogin.jobTitle);
                    intent.putExtra("verified_phone", chooseVerifLogin.verifiedPhone);
                    intent.putExtra("verified_email", chooseVerifLogin.verifiedEmail);
                    intent.putExtra("photo_profile", chooseVerifLogin.photoProfile);
                    intent.putExtra("api_key_user", chooseVerifLogin.apiKeyUser);
                    intent.putExtra("from", chooseVerifLogin.from);
                    chooseVerifLogin.startActivity(intent);
                    chooseVerifLogin.finish();
                    return;
                }
                // Same extras as the "order" branch, but this screen is not finished.
                Intent intent2 = new Intent(chooseVerifLogin.getApplicationContext(), VerifLoginAuth.class);
                intent2.putExtra("no_hp_tambah", chooseVerifLogin.noHpTambah);
                intent2.putExtra("no_hp_biasa", chooseVerifLogin.noHpBiasa);
                intent2.putExtra("id_user", chooseVerifLogin.idUser);
                intent2.putExtra("email", chooseVerifLogin.email);
                intent2.putExtra("first_name", chooseVerifLogin.firstName);
                intent2.putExtra("last_name", chooseVerifLogin.lastName);
                intent2.putExtra("title", chooseVerifLogin.title);
                intent2.putExtra("type", chooseVerifLogin.type);
                intent2.putExtra("role", chooseVerifLogin.role);
                intent2.putExtra("company", chooseVerifLogin.company);
                intent2.putExtra("job_title", chooseVerifLogin.jobTitle);
                intent2.putExtra("verified_phone", chooseVerifLogin.verifiedPhone);
                intent2.putExtra("verified_email", chooseVerifLogin.verifiedEmail);
                intent2.putExtra("photo_profile", chooseVerifLogin.photoProfile);
                intent2.putExtra("api_key_user", chooseVerifLogin.apiKeyUser);
                intent2.putExtra("from", chooseVerifLogin.from);
                chooseVerifLogin.startActivity(intent2);
                return;
            case 1:
                chooseVerifLogin.progressDialog.setMessage("Processing ...");
                // Showing only when not already visible keeps repeated taps from calling show on
                // an open dialog; the message is updated either way.
                if (!chooseVerifLogin.progressDialog.isShowing()) {
                    chooseVerifLogin.progressDialog.show();
                }
                // Two OtpResponseListener instances serve as success and error listeners, since
                // that class implements both Volley callback interfaces; the request reads the
                // activity's email and idRequest only when Volley builds the body.
                LoginRequest loginRequest = new LoginRequest(chooseVerifLogin, Config.requestOtpUrl, new OtpResponseListener(chooseVerifLogin), new OtpResponseListener(chooseVerifLogin));
                VolleySingleton.getInstance(chooseVerifLogin.getApplicationContext()).addToRequestQueue(loginRequest);
                return;
            default:
                chooseVerifLogin.finish();
                return;
        }
    }

    public ChooseVerifLoginClickListener(ChooseVerifLogin chooseVerifLogin, int i) {
        this.action = i;
        this.chooseVerifLoginActivity = chooseVerifLogin;
    }
}
