package app.callbacks2;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat.finishAffinity under the name the callers use. */
public final class ActivityHelper {
    public static void finishTask(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }
}
