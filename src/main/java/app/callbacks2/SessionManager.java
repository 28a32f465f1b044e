package app.callbacks2;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat.finishAffinity under the names the callers use (each is called right after startActivity or on leaving). */
public final class SessionManager {
    public static void finishAffinity(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void finishAll(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void finishTask(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void clear(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void clearSession(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void closeActivity(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void saveSession(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void startSession(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }
}
