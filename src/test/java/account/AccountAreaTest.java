package account;

import android.app.Activity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import id.obtalor.android.app.Conn.Config;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import start.AppTest;

/** The account tests start from a fresh server with the seeded user (id 1) logged in. */
abstract class AccountAreaTest extends AppTest {
    @Before
    public void seededUserLoggedIn() throws Exception {
        server.reset();
        PrefsEditor editor = new PrefsEditor(session());
        editor.putBoolean("login_status", true);
        editor.putString(Config.KEY_ID_USER, "1");
        editor.putString(Config.KEY_API_KEY, "key-demo-0001");
        editor.putString(Config.KEY_PASSWORD, "secret123");
        editor.commit();
    }

    static AppPreferences session() {
        return new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME);
    }

    static String password() {
        return server.users().byId("1").get("password").getAsString();
    }

    static boolean finishes(Activity activity) {
        return waitFor(activity::isFinishing);
    }
}
