package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat.finishAffinity under the name the callers use. */
public final class ActivityFinisher {
    public static void finishTask(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }
}
