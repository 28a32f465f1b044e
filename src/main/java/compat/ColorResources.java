package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** ContextCompat drawable/colour lookups under the name the callers use. */
public final class ColorResources {
    public static final Object lock = new Object();

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
