/*
 * Handles the reply to the forget-password request and sends the user to the next screen. The body
 * is parsed as JSON with "success" and "message". On success with a "data" object, a type of
 * "email" opens VerificationResetPassword and "phone" opens VerifForgetPasswordAuth. Both get the
 * username typed on this screen, not the one in the reply. A false success or a success without
 * data shows the server message. Transport errors and malformed JSON show the generic reset-failed
 * string, and every path hides the progress dialog first.
 */
package app.auth.handlers;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ForgetPassword;
import id.obtalor.android.app.ui.auth.VerifForgetPasswordAuth;
import id.obtalor.android.app.ui.auth.VerificationResetPassword;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgetPasswordResponseListener implements Response.Listener, Response.ErrorListener {
    public final ForgetPassword activity;

    public ForgetPasswordResponseListener(ForgetPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ForgetPassword activity = this.activity;
        activity.hideProgressDialog();
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.request_reset_pass_failed), "error");
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on the request delivering its body as a String, which the StringRequest
        // subclasses used with this listener do.
        String rawResponse = (String) response;
        ForgetPassword activity = this.activity;
        activity.hideProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(rawResponse);
            boolean success = jsonObject.getBoolean("success");
            String message = jsonObject.getString("message");

            if (success) {
                if (jsonObject.has("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The returned value is discarded, but the key must still exist. getString
                    // throws JSONException when it is missing, and that ends in the generic
                    // failure toast.
                    data.getString("username");
                    String resetType = data.getString("type");
                    activity.hideProgressDialog();

                    if (resetType.equals("email")) {
                        Intent intent = new Intent(activity, VerificationResetPassword.class);
                        intent.putExtra("username", activity.binding.usernameInput.getText().toString());
                        activity.startActivity(intent);
                        return;
                    }

                    if (resetType.equals("phone")) {
                        Intent intent = new Intent(activity, VerifForgetPasswordAuth.class);
                        intent.putExtra("username", activity.binding.usernameInput.getText().toString());
                        activity.startActivity(intent);
                        return;
                    }

                    // Any type other than "email" or "phone" leaves the user on this screen with
                    // no message.
                    return;
                }
                // Reached when success is true but the reply carries no "data" object.
                activity.hideProgressDialog();
                ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
                return;
            }
            activity.hideProgressDialog();
            ClassLib.ToastShow(activity.getApplicationContext(), message, "error");
            return;
        } catch (JSONException e) {
            activity.hideProgressDialog();
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.request_reset_pass_failed), "error");
        }
    }
}
