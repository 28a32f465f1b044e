// Stand-in for Android-Image-Cropper's CropImage entry points under the obfuscated name
// AccountDetail uses: a(uri) = the crop request for an image, s(data) = the crop result.
package i6;

import android.content.Intent;
import android.net.Uri;

public final class b_2 {
    private b_2() {
    }

    public static v7.a_2 a(Uri uri) {
        return new v7.a_2(uri);
    }

    public static ka.h_2 s(Intent data) {
        return new ka.h_2(data);
    }
}
