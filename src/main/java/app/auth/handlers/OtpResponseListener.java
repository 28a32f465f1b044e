/*
 * Handles both outcomes of the OTP request queued from ChooseVerifLogin. A network error shows the
 * otp_request_failed toast; a response body is parsed as JSON and, when success is true and a data
 * object is present, opens VerifLoginEmail with the user's details and the OTP expiry; otherwise
 * the server's message is shown as an error toast. Each path hides the activity's progress dialog
 * first.
 */
package app.auth.handlers;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ChooseVerifLogin;
import id.obtalor.android.app.ui.auth.VerifLoginEmail;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpResponseListener implements Response.Listener, Response.ErrorListener {
    public final ChooseVerifLogin activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        ChooseVerifLogin activity = this.activity;
        activity.hideProgressDialog();
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.otp_request_failed), "error");
    }

    @Override
    public final void onResponse(Object response) {
        // The cast holds because this listener is registered on a StringRequest, which delivers
        // the body as a String.
        String otpResponse = (String) response;
        ChooseVerifLogin activity = this.activity;
        // Hiding before parsing makes the dialog close even when parsing throws; the later hide
        // calls repeat it in each branch.
        activity.hideProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(otpResponse);
            // getBoolean and getString throw JSONException when the key is missing or of the wrong
            // type, which lands in the catch below; for example {"success":true} without "message"
            // gives the generic failure toast, not server text.
            boolean success = jSONObject.getBoolean("success");
            String message = jSONObject.getString("message");

            // With success false the server's message is shown as is, so
            // {"success":false,"message":"x"} toasts "x".
            if (!success) {
                activity.hideProgressDialog();
                ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
            } else if (jSONObject.has("data")) {
                JSONObject data = jSONObject.getJSONObject("data");
                data.getString("email");
                // A missing expired_time throws into the catch branch; otherwise it travels on as
                // the "expired_time" extra.
                String expiredTime = data.getString("expired_time");
                activity.hideProgressDialog();
                // In the "order" flow this screen finishes after starting VerifLoginEmail; in
                // other flows it stays on the back stack.
                if (activity.from.equals("order")) {
                    Intent intent = new Intent(activity.getApplicationContext(), VerifLoginEmail.class);
                    intent.putExtra("no_hp_tambah", activity.noHpTambah);
                    intent.putExtra("no_hp_biasa", activity.noHpBiasa);
                    intent.putExtra("id_user", activity.idUser);
                    intent.putExtra("email", activity.email);
                    intent.putExtra("first_name", activity.firstName);
                    intent.putExtra("last_name", activity.lastName);
                    intent.putExtra("title", activity.title);
                    intent.putExtra("type", activity.type);
                    intent.putExtra("role", activity.role);
                    intent.putExtra("company", activity.company);
                    intent.putExtra("job_title", activity.jobTitle);
                    intent.putExtra("verified_phone", activity.verifiedPhone);
                    intent.putExtra("verified_email", activity.verifiedEmail);
                    intent.putExtra("photo_profile", activity.photoProfile);
                    intent.putExtra("api_key_user", activity.apiKeyUser);
                    intent.putExtra("expired_time", expiredTime);
                    intent.putExtra("from", activity.from);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity.getApplicationContext(), VerifLoginEmail.class);
                    intent.putExtra("no_hp_tambah", activity.noHpTambah);
                    intent.putExtra("no_hp_biasa", activity.noHpBiasa);
                    intent.putExtra("id_user", activity.idUser);
                    intent.putExtra("email", activity.email);
                    intent.putExtra("first_name", activity.firstName);
                    intent.putExtra("last_name", activity.lastName);
                    intent.putExtra("title", activity.title);
                    intent.putExtra("type", activity.type);
                    intent.putExtra("role", activity.role);
                    intent.putExtra("company", activity.company);
                    intent.putExtra("job_title", activity.jobTitle);
                    intent.putExtra("verified_phone", activity.verifiedPhone);
                    intent.putExtra("verified_email", activity.verifiedEmail);
                    intent.putExtra("photo_profile", activity.photoProfile);
                    intent.putExtra("api_key_user", activity.apiKeyUser);
                    intent.putExtra("expired_time", expiredTime);
                    intent.putExtra("from", activity.from);
                    activity.startActivity(intent);
                }
            } else {
                activity.hideProgressDialog();
                ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
            }
        } catch (JSONException e) {
            activity.hideProgressDialog();
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.otp_request_failed), "error");
        }
    }

    public OtpResponseListener(ChooseVerifLogin chooseVerifLogin) {
        this.activity = chooseVerifLogin;
    }
}
