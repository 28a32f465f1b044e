/*
 * Handles clicks on the login screen, with one instance per control chosen by an integer action
 * code given at construction. Codes 1 and 2 open the register and forget-password screens, 3 and 4
 * start a Google or Facebook login, and 5 closes the screen. Code 0 checks both fields before a
 * manual login, and any other code queues a phone-login request through the shared Volley queue.
 */
package app.auth.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.ForgetPassword;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.utils.ClassLib;

import app.util.StringUtils;
import network.VolleySingleton;

public final class LoginClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick. Codes 0 to 5 have their own cases, and every other value falls
   * to the default branch.
   */
  public final int action;
  
  public final Login login;
  
  @Override
  public final void onClick(View paramView) {
    Intent intent;
    int requestCode;
    switch (this.action) {
      // Dismisses the login dialog and clears the loading state before queuing the phone-login
      // request. The two LoginCallback instances, tagged 7 and 8, go in as its success and error
      // listeners.
      default:
        this.login.dialog.dismiss();
        this.login.setLoading(false);
        PhoneLoginRequest request = new PhoneLoginRequest(this.login, Config.LOGIN_URL, new LoginCallback(this.login, 7), new LoginCallback(this.login, 8));
        VolleySingleton.getInstance(this.login).addToRequestQueue(request);
        return;
      case 5:
        requestCode = Login.REQUEST_CODE;
        this.login.finish();
        return;
      case 4:
        requestCode = Login.REQUEST_CODE;
        this.login.loginWith("facebook");
        return;
      case 3:
        requestCode = Login.REQUEST_CODE;
        this.login.loginWith("google");
        return;
      case 2:
        requestCode = Login.REQUEST_CODE;
        intent = new Intent(this.login, ForgetPassword.class);
        this.login.startActivity(intent);
        return;
      // Finishing after starting Register takes Login off the back stack. Case 2 does not finish,
      // so Login stays open beneath the forget-password screen.
      case 1:
        requestCode = Login.REQUEST_CODE;
        intent = new Intent(this.login, Register.class);
        this.login.startActivity(intent);
        this.login.finish();
        return;
      // Breaks out to the field checks below instead of returning like the other cases.
      case 0:
        break;
    } 
    Login login = this.login;
    // The checks run in order and stop at the first empty field, so with both fields empty only
    // the phone/email toast appears.
    if (StringUtils.textEquals((EditText)login.binding.emailInput, "")) {
      ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.required_phone_email), "error");
      return;
    } 
    if (login.binding.passwordInput.getText().toString().equals("")) {
      ClassLib.ToastShow(login.getApplicationContext(), login.getString(R.string.required_password), "error");
      return;
    } 
    this.login.loginWith("manual");
  }
  
  public LoginClickListener(Login paramLogin, int paramInt) {
    this.action = paramInt;
    this.login = paramLogin;
  }
}
