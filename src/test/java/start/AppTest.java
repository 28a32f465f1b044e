package start;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.android.volley.RequestQueue;
import com.google.android.material.button.MaterialButton;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.SplashScreen;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import network.VolleySingleton;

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

    /** Lets the replies of the requests still open reach this test's screens, not the next test's. */
    @After
    public void repliesDelivered() {
        waitForReplies();
    }

    /** Runs the main looper until the app's open requests have answered (replies may come in any order). */
    static void waitForReplies() {
        try {
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            Set<?> open = (Set<?>) current.get(VolleySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue());
            waitFor(() -> {
                synchronized (open) {
                    return open.isEmpty();
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (the server answers on its own threads); a condition that
     * throws, reading what has not come yet, does not hold.
     */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return true;
                }
            } catch (RuntimeException notYet) {
                // the reply, row or screen it reads is not there yet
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

    /** Starts the app as a user does: the launcher (SplashScreen), then the MainActivity it opens. */
    public static MainActivity startApp() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue("the splash opens no screen", waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return follow(splash, MainActivity.class);
    }

    /**
     * Clicks a view as a finger does: only one that is shown, enabled and of non-zero size on its laid-out screen,
     * once the screen's replies have come and shown it, as a user waits for them.
     */
    public static void tap(View view) {
        waitForReplies();
        waitFor(() -> view.isShown() && view.isEnabled());
        String name = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is not enabled", view.isEnabled());
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            View root = view.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        boolean listened = view.performClick();
        assertTrue(name + " does nothing when tapped", listened || checkableControl(view));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A control that a tap toggles by itself (a check box, switch, chip, checkable button), listened or not. */
    private static boolean checkableControl(View view) {
        if (view instanceof MaterialButton) {
            return ((MaterialButton) view).isCheckable();
        }
        return view instanceof Checkable && !(view instanceof Button)
                || view instanceof CompoundButton;
    }

    /** The session that a login leaves in preferences, for the seed's first user. */
    protected static void logIn() {
        new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME).edit()
                .putBoolean("login_status", true).putString(Config.KEY_ID_USER, "1")
                .putString(Config.KEY_API_KEY, "key-demo-0001").commit();
    }
}
