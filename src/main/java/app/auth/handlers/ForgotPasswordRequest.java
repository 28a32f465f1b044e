/*
 * Builds a Volley POST request for the forgot-password screen that sends the username typed on
 * that screen as a form parameter, with an Authorization header taken from Config. The same
 * listener type is passed for both the success callback and the error callback.
 */
package app.auth.handlers;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.auth.ForgotPassword;

import java.util.HashMap;
import java.util.Map;

public final class ForgotPasswordRequest extends StringRequest {
  public final ForgotPassword forgotPassword;
  
  @Override
  public final Map<String, String> getHeaders() {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("Authorization", Config.AUTH_TOKEN);
    return hashMap;
  }
  
  /**
   * Volley reads this when it builds the POST body, so the username is taken from the input when
   * the request is sent, not when it is constructed.
   */
  @Override
  public final Map<String, String> getParams() {
    HashMap<String, String> hashMap = new HashMap<>();
    TextInputEditText textInputEditText = this.forgotPassword.binding.usernameInput;
    hashMap.put("username", textInputEditText.getText().toString());
    hashMap.toString();
    return hashMap;
  }
  
  public ForgotPasswordRequest(ForgotPassword paramForgotPassword, String paramString, ForgotPasswordResponseListener paramForgotPasswordResponseListener1, ForgotPasswordResponseListener paramForgotPasswordResponseListener2) {
    // Method code 1 is Volley's POST. The first listener receives the response string and the
    // second receives the error.
    super(1, paramString, paramForgotPasswordResponseListener1, paramForgotPasswordResponseListener2);
    this.forgotPassword = paramForgotPassword;
  }
}
