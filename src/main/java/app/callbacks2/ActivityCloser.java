package app.callbacks2;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat.finishAffinity under the name the callers use. */
public final class ActivityCloser {
    public static void finishAll(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }
}
