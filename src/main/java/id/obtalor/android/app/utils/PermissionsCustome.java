/*
 * Requests a set of runtime permissions through Dexter for an activity. When the check finishes
 * with any permission denied permanently, a dialog offers to open this app's system details
 * settings page; a Dexter error shows a short toast. Control runs from requestStoragePermission to
 * the listener, then showSettingsDialog, then the static click handlers, and finally openSettings.
 */
package id.obtalor.android.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionsCustome {
    Activity activity;

    public PermissionsCustome(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity argument drives the Dexter request and its error toast, but the dialog and
     * settings launch use the field set in the constructor, so the two can be different
     * activities.
     */
    public void requestStoragePermission(Activity activity, String[] permissions) {
        Dexter.withActivity(activity)
            .withPermissions(permissions)
            .withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // When all are granted, or some are denied but not permanently, nothing
                    // happens and a later call asks again.
                    if (report.areAllPermissionsGranted()) {
                    } else {
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }
                }
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
                {
                    // Continues without showing any explanation, so the system prompt appears
                    // right away.
                    token.continuePermissionRequest();
                }
            })
            .withErrorListener(error -> showStoragePermissionError(activity, error))
            .onSameThread()
            .check();
    }

    /**
     * Shows the same fixed text whatever error Dexter reports.
     */
    private static void showErrorToast(Activity activity, DexterError error) {
        Toast.makeText(activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

    public static void showStoragePermissionError(Activity activity, DexterError error) {
        showErrorToast(activity, error);
    }

    private void showSettingsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // The static handlers take this instance explicitly; the positive button closes the dialog
        // and then opens settings.
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> PermissionsCustome.handleSettingsDialogClick(this, dialog, which));
        builder.setNegativeButton("Cancel", (dialog, which) -> PermissionsCustome.handleCancelDialogClick(dialog, which));
        builder.create().show();
    }

    private void cancelAndOpenSettings(DialogInterface dialog, int which) {
        // The dialog is closed before leaving, so it is not still showing when the user comes back
        // from settings.
        dialog.cancel();
        openSettings();
    }

    public static void handleSettingsDialogClick(PermissionsCustome custome, DialogInterface dialog, int which) {
        custome.cancelAndOpenSettings(dialog, which);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public static void handleCancelDialogClick(DialogInterface dialog, int which) {
        cancelDialog(dialog, which);
    }

    // navigating user to app settings
    private void openSettings() {
        // The "package" URI with this app's package name opens its details page; request code 101
        // comes back in the activity's onActivityResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

}
