// Stand-in for Android-Image-Cropper's CropImage entry points under the name
// UpgradeAccountObtalorPlus uses: fromUri = the crop request for an image, getCropResult = its result.
package cropper;

import android.content.Intent;
import android.net.Uri;

import crop.CardItemBinding;
import imagecrop.CropResult;

public final class ImageHelper {
    private ImageHelper() {
    }

    public static CardItemBinding fromUri(Uri uri) {
        return new CardItemBinding(uri);
    }

    public static CropResult getCropResult(Intent data) {
        return new CropResult(data);
    }
}
