package toast;

import android.content.Context;
import android.widget.Toast;

/** Message toasts of ClassLib: type 0 info, 1 success, 2 warning, 3 error (shown as a plain Toast). */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Toast create(int type, Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
