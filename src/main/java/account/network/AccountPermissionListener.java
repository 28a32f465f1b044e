/*
 * Requests runtime permissions through Dexter and, once they are granted, starts either a camera
 * capture or a gallery image pick from AccountDetail. The int passed at construction picks the
 * path: 0 takes a photo, any other value picks an image. Both paths end in startActivityForResult
 * on the same activity, so results come back there with request code 200 for the camera and 43 for
 * the gallery. A permanent denial on either path opens AccountDetail.showPermissionDialog instead.
 */
package account.network;

import android.content.Intent;
import android.os.Environment;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.obtalor.android.app.ui.GenericFileProvider;
import id.obtalor.android.app.ui.account.AccountDetail;

import java.io.File;
import java.util.List;

public final class AccountPermissionListener implements MultiplePermissionsListener
{
    /**
     * 0 selects the camera path and any other value selects the gallery path, in both callbacks.
     */
    public final int mode;
    public final AccountDetail detail;

    public AccountPermissionListener(final AccountDetail accountDetail, final int mode) {
        this.mode = mode;
        this.detail = accountDetail;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(final List list, final PermissionToken permissionToken) {
        // Both branches do the same thing, so the system prompt is asked again without a custom
        // rationale whatever the mode.
        switch (this.mode) {
            default: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 0: {
                permissionToken.continuePermissionRequest();
                return;
            }
        }
    }

    @Override
    public void onPermissionsChecked(final MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.mode) {
            default: {
                // pick an image from the gallery
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    final Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[] { "image/jpeg", "image/png", "image/jpg" });
                    intent.setAction("android.intent.action.GET_CONTENT");
                    // Request code 43 is how the activity's result callback tells this gallery
                    // result apart from the camera result, which uses 200.
                    this.detail.startActivityForResult(Intent.createChooser(intent, (CharSequence)"Select image"), 43);
                }
                // This is tested apart from the grant check. A request where one permission is
                // permanently denied is never all granted, so in that case only the dialog
                // appears.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    AccountDetail.showPermissionDialog(this.detail);
                }
                return;
            }
            case 0: {
                // take a photo with the camera
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    final AccountDetail detail = this.detail;
                    final Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The file name carries the current time in milliseconds, e.g.
                    // file123456789.jpg. It is stored on the activity together with its Uri so the
                    // photo can be found once the capture result returns.
                    detail.photoFile = new File(Environment.getExternalStorageDirectory(), "file" + String.valueOf(System.currentTimeMillis()) + ".jpg");
                    detail.photoUri = GenericFileProvider.getFileUri(detail, detail.photoFile);
                    intent2.putExtra("return-data", true);
                    // The output extra holds the Uri from GenericFileProvider.getFileUri, so the
                    // camera writes its image to photoFile rather than returning it only in the
                    // result.
                    intent2.putExtra("output", detail.photoUri);
                    detail.startActivityForResult(intent2, 200);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    AccountDetail.showPermissionDialog(this.detail);
                }
                return;
            }
        }
    }
}
