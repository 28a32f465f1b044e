package z;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** ContextCompat.getDrawable under its shrunk name. */
public final class c_2 {
    public static Drawable b(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }
}
