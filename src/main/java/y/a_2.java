package y;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat.finishAffinity under its shrunk name. */
public final class a_2 {
    public static void a(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }
}
