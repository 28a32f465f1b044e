// Stand-in for Android-Image-Cropper's activity result (obfuscated name AccountDetail uses):
// o = the image, p = the error when there is none.
package ka;

import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;

public final class h_2 {
    public final Uri o;
    public final Throwable p;

    public h_2(Intent data) {
        this.o = CropImageActivity.resultUri(data);
        this.p = CropImageActivity.resultError(data);
    }
}
