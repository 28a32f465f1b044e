/*
 * Handles the reply to RegisterOtpRequest. It hides the progress dialog first and then parses the
 * JSON body. When success is true and a data object carries email and expired_time, it opens
 * VerifRegisterEmail with the registration details from ChooseVerifRegister plus that expiry. A
 * false success or a success without data shows the server message. Transport errors and malformed
 * JSON show the generic OTP-failure string.
 */
package app.auth.handlers;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ChooseVerifRegister;
import id.obtalor.android.app.ui.auth.VerifRegisterEmail;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterOtpResponseListener implements Response.Listener, Response.ErrorListener {
    public final ChooseVerifRegister activity;

    public RegisterOtpResponseListener(ChooseVerifRegister activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ChooseVerifRegister activity = this.activity;
        activity.hideProgressDialog();
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.otp_request_failed), "error");
    }

    @Override
    public void onResponse(Object response) {
        String rawResponse = (String) response;
        ChooseVerifRegister activity = this.activity;
        activity.hideProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(rawResponse);
            boolean success = jsonObject.getBoolean("success");
            String message = jsonObject.getString("message");

            if (success) {
                if (jsonObject.has("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The value is discarded, but the key is required. Without it getString throws
                    // and the OTP-failure toast is shown instead of moving on.
                    data.getString("email");
                    String expiredTime = data.getString("expired_time");
                    activity.hideProgressDialog();
                    Intent intent = new Intent(activity.getApplicationContext(), VerifRegisterEmail.class);
                    intent.putExtra("no_hp_tambah", activity.phoneWithPrefix);
                    intent.putExtra("no_hp_biasa", activity.phoneNumber);
                    intent.putExtra("first_name", activity.firstName);
                    intent.putExtra("last_name", activity.lastName);
                    intent.putExtra("password", activity.password);
                    intent.putExtra("email", activity.email);
                    intent.putExtra("api_key_user", activity.apiKeyUser);
                    // The expiry is passed on as the raw string from the reply, without being
                    // parsed here.
                    intent.putExtra("expired_time", expiredTime);
                    intent.putExtra("from", activity.from);
                    // This activity is not finished, so Back from the email verification screen
                    // returns to the choice screen.
                    activity.startActivity(intent);
                    return;
                }
                // Reached when success is true but no "data" object is present.
                activity.hideProgressDialog();
                ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                return;
            }
            activity.hideProgressDialog();
            ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
            return;
        } catch (JSONException e) {
            activity.hideProgressDialog();
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.otp_request_failed), "error");
        }
    }
}
