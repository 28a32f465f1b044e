/*
 * Builds the POST request that sends the upgrade form. Volley asks it for headers and form
 * parameters, and both are read from the UpgradeAccountObtalorPlus activity at that moment, not at
 * construction. The headers carry the activity's token and userId under keys from Config. The
 * parameters take the upgrade code, the user id, the form fields, the chosen share answer and the
 * Base64 photo, with the birth date converted from display format to API format on the way.
 */
package account.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.callbacks.CommonUtils;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.UpgradeAccountObtalorPlus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class UpgradeAccountRequest extends StringRequest {
    public final UpgradeAccountObtalorPlus activity;

    /**
     * The same listener type is passed for both the response and the error callbacks.
     */
    public UpgradeAccountRequest(UpgradeAccountObtalorPlus upgradeAccountObtalorPlus, String url, UpgradeAccountResponseListener responseListener, UpgradeAccountResponseListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = upgradeAccountObtalorPlus;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put(Config.Keyuser(), this.activity.token);
        hashMap.put(Config.IdAut(), this.activity.userId);
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("id_upgrade", this.activity.randomCode);
        hashMap.put("id_user", this.activity.userId);
        hashMap.put("title", this.activity.binding.titleField.getText().toString());
        CommonUtils.putEditText(this.activity.binding.firstNameField, hashMap, "first_name");
        CommonUtils.putEditText(this.activity.binding.lastNameField, hashMap, "last_name");
        // Example: "05 March 1990" parses with the display pattern and is sent as "1990-03-05";
        // text that fails to parse leaves date_of_birth as an empty string instead of failing the
        // request.
        String birthDate = this.activity.binding.birthDateField.getText().toString();
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedDate = "";
        try {
            formattedDate = apiFormat.format(displayFormat.parse(birthDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        hashMap.put("date_of_birth", formattedDate);
        CommonUtils.putEditText(this.activity.binding.emailField, hashMap, "email");
        CommonUtils.putEditText(this.activity.binding.phoneField, hashMap, "phone");
        CommonUtils.putEditText(this.activity.binding.jobTitleField, hashMap, "job_title");
        CommonUtils.putEditText(this.activity.binding.companyField, hashMap, "company");
        hashMap.put("type", this.activity.binding.typeField.getText().toString());
        CommonUtils.putEditText(this.activity.binding.aboutField, hashMap, "about_yourself");
        // shareMaterial and photoBase64 are put in as they stand, so they must be set on the
        // activity before Volley reads the parameters.
        hashMap.put("share_material", this.activity.shareMaterial);
        CommonUtils.putEditText(this.activity.binding.instagramField, hashMap, "link_ig");
        CommonUtils.putEditText(this.activity.binding.linkedinField, hashMap, "link_linkedin");
        CommonUtils.putEditText(this.activity.binding.twitterField, hashMap, "link_twitter");
        hashMap.put("img_profile", this.activity.photoBase64);
        hashMap.toString();
        return hashMap;
    }
}
