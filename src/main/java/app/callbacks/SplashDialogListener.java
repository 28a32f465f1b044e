/*
 * Handles the buttons of the splash screen's dialogs, with kind choosing the action. Kind 0 opens
 * this app's store listing, kind 2 calls retry on the splash screen, and every other kind finishes
 * it.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import id.obtalor.android.app.ui.SplashScreen;

public final class SplashDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SplashScreen activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                final String packageName = this.activity.getPackageName();
                // The market: URI needs an app that handles it; if none is installed,
                // startActivity throws ActivityNotFoundException and the https page for the same
                // package is opened instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + packageName));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + packageName));
                    activity.startActivity(intent);
                }
                return;
            case 1:
                activity.finish();
                return;
            case 2:
                activity.retry();
                return;
            case 3:
                activity.finish();
                return;
            // Kinds 1, 3 and any other value, such as the 4 used by SplashResponseListener, all
            // close the splash screen.
            default:
                activity.finish();
                return;
        }
    }

    public SplashDialogListener(final SplashScreen activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
