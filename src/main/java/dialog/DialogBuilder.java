package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AlertDialog.Builder under the name the screens use; build() and p() are create(). */
public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        super(context);
        params = new DialogParams(context);
    }

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        params = new DialogParams(context);
    }

    @Override
    public AlertDialog create() {
        if (params.title != null) {
            setTitle(params.title);
        }
        return super.create();
    }

    public AlertDialog build() {
        return create();
    }

    public AlertDialog p() {
        return create();
    }
}
