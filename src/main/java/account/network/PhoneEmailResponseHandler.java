/*
 * Handles the server's reply to a phone or email update from the PhoneEmail screen, chosen by
 * which: 0 for phone, any other value for email. On success, a phone number is either saved
 * directly or passed on to VerificationAuth, depending on the activity's verificationMode, while
 * an email is saved. Failures show the server's message. Every path hides the progress indicator;
 * the class implements only Response.Listener, so transport errors go to whichever error listener
 * the request was given.
 */
package account.network;

import android.content.Intent;

import com.android.volley.Response;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.PhoneEmail;
import id.obtalor.android.app.ui.auth.VerificationAuth;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneEmailResponseHandler implements Response.Listener {
    public final PhoneEmail activity;
    /**
     * The submitted phone number or email, kept so it can be saved or forwarded once the server
     * accepts it.
     */
    public final String input;
    public final int which;

    @Override
    public final void onResponse(Object obj) {
        int i = this.which;
        String str = this.input;
        PhoneEmail phoneEmail = this.activity;
        switch (i) {
            case 0:
                String phoneResponse = (String) obj;
                try {
                    JSONObject json = new JSONObject(phoneResponse);
                    boolean success = json.getBoolean("success");
                    String message = json.getString("message");
                    if (success) {
                        // verificationMode "0" saves the number at once, "1" opens
                        // VerificationAuth, and any other value shows a connection-lost toast and
                        // saves nothing.
                        if (phoneEmail.verificationMode.equals("0")) {
                            phoneEmail.savePhone(str);
                        } else if (phoneEmail.verificationMode.equals("1")) {
                            // VerificationAuth gets both forms: phonePrefix joined with the input
                            // under no_hp_tambah, and the input as typed under no_hp_biasa.
                            String fullNumber = phoneEmail.phonePrefix + str;
                            Intent intent = new Intent(phoneEmail.getApplicationContext(), VerificationAuth.class);
                            intent.putExtra("no_hp_tambah", fullNumber);
                            intent.putExtra("no_hp_biasa", str);
                            phoneEmail.startActivity(intent);
                        } else {
                            ClassLib.ToastShow(phoneEmail.getApplicationContext(), phoneEmail.getString(R.string.connecting_server_lost), "error");
                        }
                        // Progress is hidden on each success branch, including when the
                        // verification screen is started.
                        phoneEmail.hideProgress();
                        return;
                    }
                    phoneEmail.hideProgress();
                    ClassLib.ToastShow(phoneEmail.getApplicationContext(), message, "error");
                    return;
                } catch (JSONException e) {
                    ClassLib.ToastShow(phoneEmail.getApplicationContext(), e.getMessage(), "error");
                    phoneEmail.hideProgress();
                    return;
                }
            default:
                String emailResponse = (String) obj;
                try {
                    JSONObject json = new JSONObject(emailResponse);
                    boolean success = json.getBoolean("success");
                    // The message key is read before success is checked, so a reply without it
                    // throws and is handled as a parse error even when success is true.
                    String message = json.getString("message");
                    if (success) {
                        phoneEmail.saveEmail(str);
                        phoneEmail.hideProgress();
                        return;
                    }
                    phoneEmail.hideProgress();
                    ClassLib.ToastShow(phoneEmail.getApplicationContext(), message, "error");
                    return;
                } catch (JSONException e) {
                    // Here a parse error shows the data-not-found string, while the phone branch
                    // shows the parser's message.
                    ClassLib.ToastShow(phoneEmail.getApplicationContext(), phoneEmail.getString(R.string.data_not_found), "error");
                    phoneEmail.hideProgress();
                    return;
                }
        }
    }

    public PhoneEmailResponseHandler(PhoneEmail phoneEmail, String str, int i) {
        this.which = i;
        this.activity = phoneEmail;
        this.input = str;
    }
}
