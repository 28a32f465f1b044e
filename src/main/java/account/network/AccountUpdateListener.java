/*
 * Handles the callbacks of the account edit screen: the date picker, Dexter permission errors, and
 * the Volley update request. A picked date is rewritten into the date-of-birth text, which
 * AccountUpdateRequest later parses back. A successful update response copies the user's profile
 * fields from the JSON into app preferences, toasts success, hides the progress dialog and closes
 * AccountDetail. A failed or unreadable response hides progress and toasts a message while leaving
 * the screen open.
 */
package account.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.AccountDetail;
import id.obtalor.android.app.utils.ClassLib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

public final class AccountUpdateListener implements Response.Listener, Response.ErrorListener, SingleDateAndTimePickerDialog.Listener, PermissionRequestErrorListener
{
    /**
     * Only onError reads mode.
     */
    public final int mode;
    public final AccountDetail detail;

    public AccountUpdateListener(final AccountDetail accountDetail, final int mode) {
        this.mode = mode;
        this.detail = accountDetail;
    }

    @Override
    public void onDateSelected(final Date date) {
        final int requestId = AccountDetail.REQUEST_ID;
        final AccountDetail detail = this.detail;
        date.toString();
        // Date.toString() always writes English day and month names
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        // The output uses the device locale. On an English device, "Tue Mar 05 00:00:00 +0000
        // 1990" becomes "05 March 1990", and AccountUpdateRequest.getParams reads that text back
        // with the same pattern and locale.
        final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        try {
            // The text is formatted and set in one statement. On a ParseException the field keeps
            // its previous text, and only the stack trace is printed.
            detail.binding.textDateOfBirth.setText((CharSequence)simpleDateFormat2.format(simpleDateFormat.parse(date.toString())));
        }
        catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(final DexterError dexterError) {
        switch (this.mode) {
            case 3: {
                final int requestId = AccountDetail.REQUEST_ID;
                final Context detail = this.detail;
                // The toast uses the application context with the "error" style argument, the same
                // call the default branch makes.
                ClassLib.ToastShow(detail.getApplicationContext(), detail.getString(R.string.error_occurred), "error");
                break;
            }
            default: {
                final int requestId = AccountDetail.REQUEST_ID;
                final Context detail2 = this.detail;
                ClassLib.ToastShow(detail2.getApplicationContext(), detail2.getString(R.string.error_occurred), "error");
            }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        final int requestId = AccountDetail.REQUEST_ID;
        final AccountDetail detail = this.detail;
        // Progress is hidden here so the dialog does not stay up after a network failure. The
        // activity is not finished, so the edits stay on screen.
        ClassLib.ToastShow(detail.getApplicationContext(), detail.getString(R.string.connection_lost), "error");
        detail.hideProgress();
    }

    @Override
    public void onResponse(final Object o) {
        final String s = (String)o;
        final int requestId = AccountDetail.REQUEST_ID;
        final AccountDetail detail = this.detail;
        try {
            // A missing success or message key throws JSONException. The catch below then toasts
            // the exception text and hides progress.
            final JSONObject jsonObject = new JSONObject(s);
            final boolean boolean1 = jsonObject.getBoolean("success");
            final String string = jsonObject.getString("message");
            if (boolean1) {
                // A success response without data still closes the screen, but nothing is written
                // to preferences.
                if (jsonObject.has("data")) {
                    final JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int n = 0;
                    while (true) {
                        // Each element writes the same preference keys. With several elements the
                        // last one wins, and one success toast appears per element.
                        while (n < jsonArray.length()) {
                            final JSONObject jsonObject2 = jsonArray.getJSONObject(n);
                            final String string2 = jsonObject2.getString("title");
                            final String string3 = jsonObject2.getString("first_name");
                            final String string4 = jsonObject2.getString("last_name");
                            final String string5 = jsonObject2.getString("type");
                            final String string6 = jsonObject2.getString("company");
                            final String string7 = jsonObject2.getString("job_title");
                            final String string8 = jsonObject2.getString("phone");
                            final String string9 = jsonObject2.getString("gender");
                            final String string10 = jsonObject2.getString("date_of_birth");
                            final String string11 = jsonObject2.getString("about_yourself");
                            final String string12 = jsonObject2.getString("share_material");
                            final String string13 = jsonObject2.getString("link_linkedin");
                            final String string14 = jsonObject2.getString("link_ig");
                            final String string15 = jsonObject2.getString("link_twitter");
                            final String string16 = jsonObject2.getString("img_user_profile");
                            final AppPreferences appPreferences = new AppPreferences((Context)detail, Config.PREFS_NAME);
                            final PrefsEditor prefsEditor = new PrefsEditor(appPreferences);
                            prefsEditor.putString("first_name", string3);
                            prefsEditor.putString("last_name", string4);
                            prefsEditor.putString("title", string2);
                            prefsEditor.putString("type", string5);
                            // The type value is stored twice, under "type" and under
                            // Config.KEY_USER_TYPE.
                            prefsEditor.putString(Config.KEY_USER_TYPE, string5);
                            prefsEditor.putString("company", string6);
                            prefsEditor.putString("job_title", string7);
                            // The server's img_user_profile value is stored under photo_profile
                            // rather than under its JSON name.
                            prefsEditor.putString("photo_profile", string16);
                            prefsEditor.putString(Config.KEY_PHONE, string8);
                            prefsEditor.putString("gender", string9);
                            prefsEditor.putString("date_of_birth", string10);
                            prefsEditor.putString("about_yourself", string11);
                            prefsEditor.putString("share_material", string12);
                            prefsEditor.putString("link_linkedin", string13);
                            prefsEditor.putString("link_ig", string14);
                            prefsEditor.putString("link_twitter", string15);
                            prefsEditor.commit();
                            ClassLib.ToastShow(detail.getApplicationContext(), detail.getString(R.string.account_update_successfully), "success");
                            ++n;
                            continue;
                        }
                        // This runs once the array is used up, including for an empty array, so
                        // the screen closes only after every element has been saved.
                        detail.hideProgress();
                        detail.finish();
                        break;
                    }
                }
                else {
                    detail.hideProgress();
                    detail.finish();
                }
            }
            else {
                detail.hideProgress();
                // On success false, the server's own message is shown as the error toast and the
                // activity stays open.
                ClassLib.ToastShow(detail.getApplicationContext(), string, "error");
            }
        }
        catch (JSONException ex) {
            ClassLib.ToastShow(detail.getApplicationContext(), ex.getMessage(), "error");
            detail.hideProgress();
        }
    }
}
