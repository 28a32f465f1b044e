package z;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under its shrunk name: b = getColor, a(ctx, perm) = checkSelfPermission, field a = its lock. */
public final class f_2 {
    public static final Object a = new Object();

    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
