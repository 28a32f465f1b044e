package start;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import id.obtalor.android.app.Conn.Config;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

import stub.server.StubServer;

/** Tests run the app against the stand-in server on 127.0.0.1 (the seed again for each class); Config reads its address once. */
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("app.base_url", server.baseUrl());
        } else {
            server.reset();
        }
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads). */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Opens the screen that the given one started last, with its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The session that a login leaves in preferences, for the seed's first user. */
    protected static void logIn() {
        new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME).edit()
                .putBoolean("login_status", true).putString(Config.KEY_ID_USER, "1")
                .putString(Config.KEY_API_KEY, "key-demo-0001").commit();
    }
}
