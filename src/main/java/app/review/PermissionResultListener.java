/*
 * Acts on the Dexter permission result for WriteReviewHotel in one of two ways chosen by mode: 0
 * opens the camera to write a new JPEG file, and any other value opens a chooser for JPEG or PNG
 * images. The started activity returns to the hotel screen under request code 200 for the camera
 * or 43 for the picker. In either mode a permanently denied permission leads to the settings
 * dialog, and rationale prompts are skipped by continuing the request.
 */
package app.review;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.obtalor.android.app.ui.GenericFileProvider;
import id.obtalor.android.app.ui.review.WriteReviewHotel;

import java.io.File;
import java.util.List;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final int mode;
    public final WriteReviewHotel hotel;

    public PermissionResultListener(WriteReviewHotel hotel, int mode) {
        this.mode = mode;
        this.hotel = hotel;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        switch (mode) {
            default:
                // The grant check and the permanent-denial check are independent; when some
                // permission is denied but none permanently, neither fires and nothing happens.
                if (report.areAllPermissionsGranted()) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    hotel.startActivityForResult(Intent.createChooser(intent, "Select image"), 43);
                }

                if (report.isAnyPermissionPermanentlyDenied()) {
                    WriteReviewHotel.showSettingsDialog(hotel);
                }
                break;
            case 0:
                if (report.areAllPermissionsGranted()) {
                    Intent intentFull = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The photo URI is stored on the activity before launch, pointing at a file in
                    // the external storage root named from the current time in milliseconds, e.g.
                    // 12345 gives file12345.jpg.
                    hotel.photoUri = GenericFileProvider.getFileUri(hotel, new File(Environment.getExternalStorageDirectory(), "file".concat(String.valueOf(System.currentTimeMillis() + ".jpg"))));
                    intentFull.putExtra("return-data", true);
                    intentFull.putExtra(MediaStore.EXTRA_OUTPUT, hotel.photoUri);
                    hotel.startActivityForResult(intentFull, 200);
                }

                if (report.isAnyPermissionPermanentlyDenied()) {
                    WriteReviewHotel.showSettingsDialog(hotel);
                }
                break;
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Both branches continue the request, so Dexter goes on to the system prompt without any
        // rationale being shown.
        switch (mode) {
            default:
                token.continuePermissionRequest();
                break;
            case 0:
                token.continuePermissionRequest();
                break;
        }
    }
}
