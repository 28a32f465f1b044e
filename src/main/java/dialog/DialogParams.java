package dialog;

import android.content.Context;

/** Fields a caller sets on a DialogBuilder before create(): the title is applied on create(). */
public class DialogParams {
    public final Context context;
    public CharSequence title;

    public DialogParams(Context context) {
        this.context = context;
    }
}
