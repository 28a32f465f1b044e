// Stand-in for Android-Image-Cropper's activity result under the name UpgradeAccountObtalorPlus
// uses: uri = the image, error = the error when there is none.
package imagecrop;

import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;

public final class CropResult {
    public final Uri uri;
    public final Exception error;

    public CropResult(Intent data) {
        this.uri = CropImageActivity.resultUri(data);
        this.error = CropImageActivity.resultError(data);
    }
}
