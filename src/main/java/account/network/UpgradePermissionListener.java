/*
 * Receives Dexter's multi-permission results for the upgrade screen and, once all are granted,
 * starts either camera capture or the image chooser on the UpgradeAccountObtalorPlus activity,
 * depending on kind. For the camera path it first creates the target file and its provider URI,
 * stores both on the activity, and starts the capture with request code 200; the gallery path uses
 * request code 43. When any permission is permanently denied, the activity's permission dialog is
 * shown.
 */
package account.network;

import android.content.Intent;
import android.os.Environment;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.obtalor.android.app.ui.GenericFileProvider;
import id.obtalor.android.app.ui.account.UpgradeAccountObtalorPlus;

import java.io.File;
import java.util.List;

public final class UpgradePermissionListener implements MultiplePermissionsListener {
    public final int kind;
    public final UpgradeAccountObtalorPlus activity;

    public UpgradePermissionListener(UpgradeAccountObtalorPlus upgradeAccountObtalorPlus, int kind) {
        this.kind = kind;
        this.activity = upgradeAccountObtalorPlus;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.kind) {
            case 0:
                permissionToken.continuePermissionRequest();
                break;
            default:
                permissionToken.continuePermissionRequest();
                break;
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int i = this.kind;
        UpgradeAccountObtalorPlus upgradeAccountObtalorPlus = this.activity;
        switch (i) {
            case 0:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The file name uses the current time in milliseconds, so a time of 123 gives
                    // "file123.jpg", placed in the external storage root.
                    File file = new File(Environment.getExternalStorageDirectory(), "file".concat(String.valueOf(System.currentTimeMillis() + ".jpg")));
                    upgradeAccountObtalorPlus.cameraFile = file;
                    upgradeAccountObtalorPlus.photoUri = GenericFileProvider.getFileUri(upgradeAccountObtalorPlus, file);
                    intent.putExtra("return-data", true);
                    // The "output" extra tells the camera app where to write the full image,
                    // through the provider URI rather than a raw file path.
                    intent.putExtra("output", upgradeAccountObtalorPlus.photoUri);
                    upgradeAccountObtalorPlus.startActivityForResult(intent, 200);
                }
                // Checked separately from the grant test, so a permanent denial shows the dialog
                // even when the capture branch was skipped.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    UpgradeAccountObtalorPlus.showPermissionDialog(upgradeAccountObtalorPlus);
                    break;
                }
                break;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent pickIntent = new Intent();
                    pickIntent.setType("image/*");
                    pickIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png", "image/jpg"});
                    pickIntent.setAction("android.intent.action.GET_CONTENT");
                    upgradeAccountObtalorPlus.startActivityForResult(Intent.createChooser(pickIntent, "Select image"), 43);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    UpgradeAccountObtalorPlus.showPermissionDialog(upgradeAccountObtalorPlus);
                    break;
                }
                break;
        }
    }
}
