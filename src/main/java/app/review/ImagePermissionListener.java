/*
 * Runs after Dexter checks the review screen's permissions and, when they are all granted,
 * launches either the camera or an image chooser from the WriteReviewEvent screen. A mode of 0
 * points the camera at a new file whose URI is first stored in event.photoUri. Any other mode
 * opens a chooser limited to JPEG and PNG images. Rationale prompts never stop the request. A
 * permanently denied permission shows the screen's settings dialog.
 */
package app.review;

import android.content.Intent;
import android.os.Environment;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.obtalor.android.app.ui.GenericFileProvider;
import id.obtalor.android.app.ui.review.WriteReviewEvent;

import java.io.File;
import java.util.List;

public final class ImagePermissionListener implements MultiplePermissionsListener
{
    // 0 opens the camera, any other value opens the image picker
    public final int mode;
    public final WriteReviewEvent event;

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, final PermissionToken permissionToken) {
        switch (mode) {
            default: {
                // The switch has only a default branch, so every mode tells Dexter to go on and
                // ask the system again without showing any rationale.
                permissionToken.continuePermissionRequest();
            }
        }
    }

    @Override
    public final void onPermissionsChecked(final MultiplePermissionsReport multiplePermissionsReport) {
        switch (mode) {
            default: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    final Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[] { "image/jpeg", "image/png", "image/jpg" });
                    intent.setAction("android.intent.action.GET_CONTENT");
                    // The chooser's result comes back to the screen under request code 43, apart
                    // from the camera's 200, so the two launches can be told apart.
                    event.startActivityForResult(Intent.createChooser(intent, "Select image"), 43);
                }
                // This is checked separately from the grant, so a permanent denial always leads to
                // the settings dialog, where the user can turn the permission back on.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    WriteReviewEvent.showSettingsDialog(event);
                    break;
                }
                break;
            }
            case 0:{
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    final Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The name is "file" plus the current time in milliseconds plus ".jpg", placed
                    // in external storage. The URI is kept on the event because the camera writes
                    // the photo to this output URI instead of returning it.
                    event.photoUri = GenericFileProvider.getFileUri(event, new File(Environment.getExternalStorageDirectory(), "file" + (System.currentTimeMillis() + ".jpg")));
                    intent2.putExtra("return-data", true);
                    intent2.putExtra("output", event.photoUri);
                    event.startActivityForResult(intent2, 200);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    WriteReviewEvent.showSettingsDialog(event);
                    break;
                }
                break;
            }
        }
    }

    public ImagePermissionListener(final WriteReviewEvent event, final int n) {
        this.mode = n;
        this.event = event;
    }
}
