/*
 * Acts on the result of the write-review screen's camera or gallery permission request, with the
 * mode choosing which. When every permission is granted, it starts either the camera, writing to a
 * new file whose uri is kept on the screen, or an image picker. Each of these uses its own request
 * code for the activity's result handler. A permanent denial is passed to
 * WriteReview.onPermissionPermanentlyDenied.
 */
package app.review;

import android.content.Intent;
import android.os.Environment;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.obtalor.android.app.ui.GenericFileProvider;
import id.obtalor.android.app.ui.review.WriteReview;

import java.io.File;
import java.util.List;

public final class WriteReviewPermissionListener implements MultiplePermissionsListener {
    // 0: camera capture, otherwise: gallery pick.
    public final int mode;
    public final WriteReview review;

    public WriteReviewPermissionListener(WriteReview review, int i) {
        this.mode = i;
        this.review = review;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int i = this.mode;
        WriteReview review = this.review;
        switch (i) {
            case 0:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The file sits in external storage and is named file plus the current
                    // milliseconds, for example file123.jpg. imageUri is stored on the screen so
                    // the result handler can find the photo that the camera writes to the output
                    // extra.
                    review.imageUri = GenericFileProvider.getFileUri(review, new File(Environment.getExternalStorageDirectory(), "file" + String.valueOf(System.currentTimeMillis() + ".jpg")));
                    intent.putExtra("return-data", true);
                    intent.putExtra("output", review.imageUri);
                    review.startActivityForResult(intent, 200);
                }
                // The denial check runs separately after the grant check. When everything is
                // granted, it finds nothing permanently denied.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    WriteReview.onPermissionPermanentlyDenied(review);
                    return;
                }
                return;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent2 = new Intent();
                    intent2.setType("image/*");
                    intent2.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png", "image/jpg"});
                    intent2.setAction("android.intent.action.GET_CONTENT");
                    review.startActivityForResult(Intent.createChooser(intent2, "Select image"), 43);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    WriteReview.onPermissionPermanentlyDenied(review);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Both modes continue the request straight away, so no rationale is shown before the
        // system prompt.
        switch (this.mode) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }
}
