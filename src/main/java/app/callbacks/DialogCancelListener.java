package app.callbacks;

import android.content.DialogInterface;

/**
 * The negative button of the permission dialogs: closes the dialog; the kind only tells the
 * dialogs apart.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
