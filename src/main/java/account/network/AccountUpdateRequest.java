/*
 * Builds the POST that sends the edited profile from AccountDetail to the server. Headers and form
 * fields are read from the activity's fields and view binding when Volley asks for them, so they
 * reflect the screen at send time. The date of birth is converted from its display form to
 * yyyy-MM-dd before it is sent. AccountUpdateListener handles both the success and the error
 * callback.
 */
package account.network;

import android.widget.EditText;

import com.android.volley.toolbox.StringRequest;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.AccountDetail;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.callbacks.CommonUtils;

public final class AccountUpdateRequest extends StringRequest
{
    public final AccountDetail accountDetail;

    public AccountUpdateRequest(final AccountDetail accountDetail, final String s, final AccountUpdateListener accountUpdateListener, final AccountUpdateListener accountUpdateListener2) {
        // 1 is Volley's Request.Method.POST, so the map from getParams is form-encoded into the
        // body. The two listeners are the success and error callbacks.
        super(1, s, accountUpdateListener, accountUpdateListener2);
        this.accountDetail = accountDetail;
    }

    @Override
    public final Map getHeaders() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(Config.Keyuser(), this.accountDetail.userId);
        hashMap.put(Config.IdAut(), this.accountDetail.accessToken);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        final AccountDetail accountDetail = this.accountDetail;
        // id_user is filled from accessToken, the same field sent as the IdAut header value.
        hashMap.put("id_user", accountDetail.accessToken);
        hashMap.put("title", accountDetail.binding.inputTitle.getText().toString());
        CommonUtils.putEditText(accountDetail.binding.inputFirstName, hashMap, "first_name");
        CommonUtils.putEditText(accountDetail.binding.inputLastName, hashMap, "last_name");
        hashMap.put("type", accountDetail.binding.inputType.getText().toString());
        // This text must be in the pattern and locale onDateSelected writes. Example: "05 March
        // 1990" becomes "1990-03-05".
        final String dateText = accountDetail.binding.textDateOfBirth.getText().toString();
        // the shown date is sent as yyyy-MM-dd, or empty when it cannot be read
        final DateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        final DateFormat requestFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateOfBirth;
        try {
            dateOfBirth = requestFormat.format(displayFormat.parse(dateText));
        }
        catch (ParseException ex) {
            ex.printStackTrace();
            // A text that is not in the dd MMMM yyyy form still lets the request go out, with an
            // empty date_of_birth.
            dateOfBirth = "";
        }
        hashMap.put("date_of_birth", dateOfBirth);
        CommonUtils.putEditText(accountDetail.binding.inputCompany, hashMap, "company");
        CommonUtils.putEditText(accountDetail.binding.inputJobTitle, hashMap, "job_title");
        CommonUtils.putEditText(accountDetail.binding.inputAboutYourself, hashMap, "about_yourself");
        hashMap.put("share_material", accountDetail.shareMaterial);
        CommonUtils.putEditText(accountDetail.binding.inputLinkedin, hashMap, "link_linkedin");
        CommonUtils.putEditText(accountDetail.binding.inputInstagram, hashMap, "link_ig");
        CommonUtils.putEditText(accountDetail.binding.inputTwitter, hashMap, "link_twitter");
        // The profile picture goes in the form body under img_profile, taken from photoBase64 as
        // it is at send time.
        hashMap.put("img_profile", accountDetail.photoBase64);
        hashMap.toString();
        return hashMap;
    }
}
