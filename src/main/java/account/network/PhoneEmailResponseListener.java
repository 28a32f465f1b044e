/*
 * Receives the server replies for the PhoneEmail screen, with mode choosing how a success is
 * handled. Mode 2 and every other mode parse the same envelope and copy each profile in data into
 * the app's preferences. Mode 2 toasts the server's message and keeps the screen open. Other modes
 * toast a fixed update-succeeded text and finish the activity. hideLoading is called on each
 * success, failure and parse-error path.
 */
package account.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.PhoneEmail;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.PrefsEditor;

public final class PhoneEmailResponseListener implements Response.ErrorListener, Response.Listener {
    /**
     * Set by the creator: 2 selects the stay-open handling and any other value selects
     * save-and-finish. onErrorResponse treats every value alike.
     */
    public final int mode;
    public final PhoneEmail activity;

    public PhoneEmailResponseListener(PhoneEmail activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int mode = this.mode;
        PhoneEmail activity = this.activity;

        switch (mode) {
            case 0:
            case 1:
            case 3:
                int i = PhoneEmail.status;
                // Every mode ends the same way: a connection-lost error toast, then hideLoading.
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                activity.hideLoading();
                break;
            default:
                int i2 = PhoneEmail.status;
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
                activity.hideLoading();
                break;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int mode = this.mode;
        PhoneEmail activity = this.activity;

        switch (mode) {
            case 2:
                // The body arrives as a String, as delivered by a StringRequest.
                String str = (String) obj;
                int i = PhoneEmail.status;
                activity.getClass();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    boolean equals = jSONObject.getBoolean("success");
                    // message is read before success is checked, so a body without it throws even
                    // on failure and ends in the catch.
                    String str2 = jSONObject.getString("message");
                    if (equals) {
                        if (jSONObject.has("data")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("data");
                            // Each element writes the same preference keys, so with several
                            // entries the last one wins and a toast is shown per entry. Example: a
                            // data array with two profiles leaves the second one stored and shows
                            // two toasts.
                            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                                String string = jSONObject2.getString("title");
                                String string2 = jSONObject2.getString("email");
                                String string3 = jSONObject2.getString("first_name");
                                String string4 = jSONObject2.getString("last_name");
                                String string5 = jSONObject2.getString("phone");
                                String string6 = jSONObject2.getString("role");
                                String string7 = jSONObject2.getString("type");
                                String string8 = jSONObject2.getString("company");
                                String string9 = jSONObject2.getString("job_title");
                                String string10 = jSONObject2.getString("verified_phone");
                                String string11 = jSONObject2.getString("verified_email");
                                String string12 = jSONObject2.getString("photo_profile");
                                // A new preferences wrapper and editor are made for each entry,
                                // and all of its values are committed together.
                                AppPreferences appPreferences = new AppPreferences(activity, Config.PREF_NAME);
                                PrefsEditor prefsEditor = new PrefsEditor(appPreferences);
                                prefsEditor.putString("title", string);
                                prefsEditor.putString(Config.KEY_EMAIL, string2);
                                prefsEditor.putString("first_name", string3);
                                prefsEditor.putString("last_name", string4);
                                prefsEditor.putString(Config.KEY_PHONE, string5);
                                prefsEditor.putString("role", string6);
                                prefsEditor.putString("type", string7);
                                // type is stored twice, under "type" and under
                                // Config.KEY_USER_TYPE.
                                prefsEditor.putString(Config.KEY_USER_TYPE, string7);
                                prefsEditor.putString("company", string8);
                                prefsEditor.putString("job_title", string9);
                                prefsEditor.putString("verified_phone", string10);
                                prefsEditor.putString("verified_email", string11);
                                prefsEditor.putString("photo_profile", string12);
                                prefsEditor.commit();
                                ClassLib.ToastShow(activity.getApplicationContext(), str2, "success");
                            }
                            activity.hideLoading();
                        } else {
                            activity.hideLoading();
                            ClassLib.ToastShow(activity.getApplicationContext(), str2, "success");
                        }
                    } else {
                        activity.hideLoading();
                        ClassLib.ToastShow(activity.getApplicationContext(), str2, "error");
                    }
                    break;
                } catch (JSONException e) {
                    // Covers malformed JSON and any missing field; the toast shows the parser's
                    // exception message.
                    ClassLib.ToastShow(activity.getApplicationContext(), e.getMessage(), "error");
                    activity.hideLoading();
                    break;
                }
            default:
                String str3 = (String) obj;
                activity.getClass();
                try {
                    JSONObject jSONObject3 = new JSONObject(str3);
                    boolean equals2 = jSONObject3.getBoolean("success");
                    String str4 = jSONObject3.getString("message");
                    if (equals2) {
                        if (jSONObject3.has("data")) {
                            JSONArray jSONArray2 = jSONObject3.getJSONArray("data");
                            for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                                JSONObject jSONObject4 = jSONArray2.getJSONObject(i4);
                                String string13 = jSONObject4.getString("title");
                                String string14 = jSONObject4.getString("email");
                                String string15 = jSONObject4.getString("first_name");
                                String string16 = jSONObject4.getString("last_name");
                                String string17 = jSONObject4.getString("phone");
                                String string18 = jSONObject4.getString("role");
                                String string19 = jSONObject4.getString("type");
                                String string20 = jSONObject4.getString("company");
                                String string21 = jSONObject4.getString("job_title");
                                String string22 = jSONObject4.getString("verified_phone");
                                String string23 = jSONObject4.getString("verified_email");
                                String string24 = jSONObject4.getString("photo_profile");
                                AppPreferences appPreferences2 = new AppPreferences(activity, Config.PREF_NAME);
                                PrefsEditor prefsEditor2 = new PrefsEditor(appPreferences2);
                                prefsEditor2.putString("title", string13);
                                prefsEditor2.putString(Config.KEY_EMAIL, string14);
                                prefsEditor2.putString("first_name", string15);
                                prefsEditor2.putString("last_name", string16);
                                prefsEditor2.putString(Config.KEY_PHONE, string17);
                                prefsEditor2.putString("role", string18);
                                prefsEditor2.putString("type", string19);
                                prefsEditor2.putString(Config.KEY_USER_TYPE, string19);
                                prefsEditor2.putString("company", string20);
                                prefsEditor2.putString("job_title", string21);
                                prefsEditor2.putString("verified_phone", string22);
                                prefsEditor2.putString("verified_email", string23);
                                prefsEditor2.putString("photo_profile", string24);
                                prefsEditor2.commit();
                                // Uses a fixed string rather than the server's message, shown once
                                // per stored entry.
                                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.account_update_successfully), "success");
                            }
                            // Success in these modes closes the screen whether or not data was
                            // present.
                            activity.hideLoading();
                            activity.finish();
                        } else {
                            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.account_update_successfully), "success");
                            activity.hideLoading();
                            activity.finish();
                        }
                    } else {
                        // On failure the screen stays open and shows the server's message as an
                        // error.
                        activity.hideLoading();
                        ClassLib.ToastShow(activity.getApplicationContext(), str4, "error");
                    }
                    break;
                } catch (JSONException e2) {
                    ClassLib.ToastShow(activity.getApplicationContext(), e2.getMessage(), "error");
                    activity.hideLoading();
                    break;
                }
        }
    }
}
