/*
 * Lets the user edit the phone and email kept in the session prefs through a bottom-sheet dialog,
 * and queues the server requests behind each edit. PhoneEmailClickListener codes route row taps to
 * showPhoneDialog or showEmailDialog. The sheet's save button hands its text to
 * PhoneEmailInputClickListener, and the update and save methods queue Volley requests whose
 * listeners receive this activity. User id, key, otp mode and verified flags sit in public fields
 * refreshed in onResume. One progress dialog serves all four request methods: showProgress opens
 * it, and hideProgress or hideLoading closes it.
 */
package id.obtalor.android.app.ui.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import account.network.ContactInputWatcher;
import account.network.EmailUpdateRequest;
import account.network.EmailVerifyRequest;
import account.network.PhoneEmailClickListener;
import account.network.PhoneEmailInputClickListener;
import account.network.PhoneEmailResponseHandler;
import account.network.PhoneEmailResponseListener;
import account.network.PhoneUpdateRequest;
import account.network.VerifyRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

import network.VolleySingleton;
import prefs.AppPreferences;

/**
 * The account's phone number and email: each can be changed in a dialog (checked by the server
 * first) and verified. A new phone goes to VerificationAuth when the app verifies phones by code
 * ("otp" setting "1"), otherwise it is saved at once; a new email is saved and a verification
 * mail is asked for.
 */
public class PhoneEmail extends AppCompatActivity {
    public static final int status = 0;

    /**
     * Built from the content root in onCreate. showPhoneDialog and showEmailDialog read its two
     * fields to prefill the sheet, and saveEmail writes the accepted address back.
     */
    public Views binding;
    /**
     * Replaced by a new sheet on every showInputDialog call. The sheet made in onCreate exists so
     * the first dismiss there has an object to act on.
     */
    public BottomSheetDialog dialog;
    public ProgressDialog progressDialog;
    public String idUser = "";
    public String keyUser = "";
    /**
     * The field text when the last input sheet opened. Both show methods overwrite it, so it
     * belongs to whichever sheet opened most recently.
     */
    public String currentValue = "";
    public String phonePrefix = "+62";
    public String verificationMode = "0";
    /**
     * Each holds the raw pref value. onResume compares it with "1", and any other value, empty
     * included, leaves the matching verify button visible.
     */
    public String verifiedPhone = "";
    public String verifiedEmail = "";

    /** The views of activity_phone_email that the listeners use. */
    public static final class Views {
        public final EditText edtPhone, edtEmail;

        Views(View root) {
            edtPhone = root.findViewById(R.id.edt_phone);
            edtEmail = root.findViewById(R.id.edt_email);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_email);
        binding = new Views(findViewById(android.R.id.content));
        // This one non-cancelable dialog is reused by every request, so the back key cannot
        // dismiss it while a request is pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        dialog = new BottomSheetDialog(this);
        // Each row and button gets its own code: 0 is the phone row, 1 the email row, 4 and 5 the
        // verify buttons, 6 back. Code 7 goes to the sheet's close icon in showInputDialog.
        findViewById(R.id.lay_phone).setOnClickListener(new PhoneEmailClickListener(this, 0));
        findViewById(R.id.lay_email).setOnClickListener(new PhoneEmailClickListener(this, 1));
        findViewById(R.id.btn_verify_phone).setOnClickListener(new PhoneEmailClickListener(this, 4));
        findViewById(R.id.btn_verify_email).setOnClickListener(new PhoneEmailClickListener(this, 5));
        findViewById(R.id.iv_back).setOnClickListener(new PhoneEmailClickListener(this, 6));
    }

    /** The fields are filled where the screen resumes, so a number verified meanwhile shows. */
    @Override
    protected void onResume() {
        super.onResume();
        // idUser and keyUser are also set only here, so they stay empty until the first onResume
        // has run. Missing keys give "" and a missing "otp" gives "0".
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        idUser = prefs.getString(Config.KEY_ID_USER, "");
        keyUser = prefs.getString(Config.KEY_API_KEY, "");
        verificationMode = prefs.getString("otp", "0");
        verifiedPhone = prefs.getString("verified_phone", "");
        verifiedEmail = prefs.getString("verified_email", "");
        binding.edtPhone.setText(prefs.getString(Config.KEY_PHONE, ""));
        binding.edtEmail.setText(prefs.getString(Config.KEY_EMAIL, ""));
        // Only a flag of exactly "1" hides the button. The check repeats on each resume, so a flag
        // that changes later shows or hides it again.
        findViewById(R.id.btn_verify_phone).setVisibility(verifiedPhone.equals("1") ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_verify_email).setVisibility(verifiedEmail.equals("1") ? View.GONE : View.VISIBLE);
    }

    public void showPhoneDialog() {
        currentValue = binding.edtPhone.getText().toString();
        // Mode 0 tells ContactInputWatcher and PhoneEmailInputClickListener that the sheet edits
        // the phone; showEmailDialog passes 1.
        showInputDialog(R.string.change_phone_number, currentValue, InputType.TYPE_CLASS_PHONE, 0);
    }

    public void showEmailDialog() {
        currentValue = binding.edtEmail.getText().toString();
        showInputDialog(R.string.change_email, currentValue, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT, 1);
    }

    private void showInputDialog(int title, String value, int inputType, int mode) {
        // Dismissing before replacing keeps at most one input sheet on screen when a row is tapped
        // twice.
        dialog.dismiss();
        dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_phone_email, null);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        EditText input = view.findViewById(R.id.et_input);
        Button save = view.findViewById(R.id.btn_save);
        input.setInputType(inputType);
        // The watcher is attached before setText, so it is called for the prefilled value as well
        // as for later typing.
        input.addTextChangedListener(new ContactInputWatcher(this, save, mode));
        input.setText(value);
        // The save listener is given this sheet's EditText, so it reads what was typed in the
        // sheet rather than the screen field.
        save.setOnClickListener(new PhoneEmailInputClickListener(this, input, mode));
        view.findViewById(R.id.iv_close).setOnClickListener(new PhoneEmailClickListener(this, 7));
        dialog.show();
    }

    private void showProgress() {
        // The message is reset on each call, and show is skipped when the dialog is already
        // visible, so back-to-back requests reuse one dialog instead of stacking.
        progressDialog.setMessage("Process ...");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Asks the server whether the number can be used. */
    public void updatePhone(String phone) {
        showProgress();
        // The handler is given the typed number along with mode 0, so it still has the number when
        // the reply arrives; the listener gets only the mode.
        PhoneUpdateRequest request = new PhoneUpdateRequest(this, Config.URL_PHONE_UPDATE, new PhoneEmailResponseHandler(this, phone, 0), new PhoneEmailResponseListener(this, 0), phone);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Asks the server whether the email can be used. */
    public void updateEmail(String email) {
        showProgress();
        // Same shape as updatePhone, with mode 1 marking the email path.
        EmailUpdateRequest request = new EmailUpdateRequest(this, Config.URL_EMAIL_UPDATE, new PhoneEmailResponseHandler(this, email, 1), new PhoneEmailResponseListener(this, 1), email);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Saves the accepted number on the account; the screen closes when done. */
    public void savePhone(String phone) {
        showProgress();
        // A fresh ClassLib.ramdon value goes with each save. Listener code 4 is specific to this
        // call, while code 3 is also passed by saveEmail.
        VerifyRequest request = new VerifyRequest(this, Config.URL_VERIFY_CODE, new PhoneEmailResponseListener(this, 4), new PhoneEmailResponseListener(this, 3), ClassLib.ramdon(20, "1234567890", ""), phone);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /** Saves the accepted email and asks for its verification mail. */
    public void saveEmail(String email) {
        showProgress();
        // The field is updated before the request is queued, so the screen already shows the new
        // address while the verification mail is requested.
        binding.edtEmail.setText(email);
        EmailVerifyRequest request = new EmailVerifyRequest(this, Config.URL_EMAIL_VERIFY, new PhoneEmailResponseListener(this, 2), new PhoneEmailResponseListener(this, 3), ClassLib.ramdon(20, "1234567890", ""), email);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    public void hideProgress() {
        // Guarded so a call with no dialog showing does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideLoading() {
        // Same effect as hideProgress, under the name hideLoading.
        hideProgress();
    }
}
