/*
 * Handles clicks on the register screen, with the action code choosing what a click does: validate
 * the manual form and call register("manual"), go to Login, start Google or Facebook registration,
 * or close the screen. Manual validation checks the fields in a fixed order and stops at the first
 * failure with one toast, so register runs only once every check passes.
 */
package app.auth.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import app.util.StringUtils;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.utils.ClassLib;

import java.util.regex.Pattern;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * 0 is manual registration, 1 Login, 2 Google, 3 Facebook; any other code just finishes the
     * activity.
     */
    public final int action;
    public final Register register;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Register register = this.register;
        switch (this.action) {
            case 0: {
                Pattern specialCharPattern = Pattern.compile("[^a-z0-9 ]", 2);
                // The uppercase and digit patterns are used with find(), so one matching character
                // anywhere in the password is enough.
                Pattern uppercasePattern = Pattern.compile("[A-Z]");
                Pattern lowercasePattern = Pattern.compile("[a-z ]");
                Pattern digitPattern = Pattern.compile("[0-9]");

                if (StringUtils.textEquals((EditText) register.binding.phoneInput, "")){ // if phone empty
                    ClassLib.ToastShow(register.getApplicationContext(), register.getString(R.string.required_phone_email), "error");

                }else if (StringUtils.textEquals((EditText) register.binding.firstNameInput, "")){ //if firstname empty
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.required_firstname),"error");

                }else if (StringUtils.textEquals((EditText) register.binding.lastNameInput, "")){// lastname empty
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.required_lastname),"error");

                }else if (StringUtils.textEquals((EditText) register.binding.emailInput, "")){ // if email empty
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.required_email)
                            ,"error");

                }else if (!StringUtils.matchesPattern((EditText) register.binding.emailInput, "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) { // if email is not valid
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.email_format_incorrect)
                            ,"error");

                }else if (register.binding.passwordInput.getText().toString().equals("")){ // if password empty
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.required_password)
                            ,"error");

                }else if(!register.binding.passwordInput.getText().toString().matches("(.{8,})")){ // string length is less than 8 characters
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.password)+" "+register.getString(R.string.length_must_have_at_least_8_character)
                            ,"error");

                }else if(!digitPattern.matcher(register.binding.passwordInput.getText().toString()).find()){ // string does not contain any digits
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.password)+" "+register.getString(R.string.must_contains_one_digit_numeric)
                            ,"error");

                }else if(!uppercasePattern.matcher(register.binding.passwordInput.getText().toString()).find()){ // string does not contain any uppercase letters
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.password)+" "+register.getString(R.string.must_contains_one_uppercase_characters)
                            ,"error");

                }else if (register.binding.confirmPasswordInput.getText().toString().equals("")){ // if confir_pass empty
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.required_confir_pass)
                            ,"error");

                }else if (!register.binding.passwordInput.getText().toString().equals(register.binding.confirmPasswordInput.getText().toString())){ // if password not same with confir_pass
                    ClassLib.ToastShow(register.getApplicationContext(),register.getString(R.string.confir_pass_not_same)
                            ,"error");
                }else{

                    register.register("manual");

                }
                return;
            }
            case 1: {
                // Register is finished after Login starts, so Back from Login does not return
                // here.
                register.startActivity(new Intent(register, Login.class));
                register.finish();
                return;
            }
            case 2: {
                // Google and Facebook skip the form checks entirely.
                register.register("google");
                return;
            }
            case 3: {
                register.register("facebook");
                return;
            }
            default: {
                register.finish();
                return;
            }
        }
    }

    /**
     * Any int is accepted; codes other than 0 to 3 close the screen on click.
     */
    public RegisterClickListener(Register register, int i) {
        this.action = i;
        this.register = register;
    }
}
