// Stand-in for Android-Image-Cropper's crop screen (com.theartofdev.edmodo:android-image-cropper,
// not served): cropping is a device-side UI, so this screen hands the picked image back uncropped,
// as a successful crop result (request code 203 of the caller).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    /** Extra holding the image Uri, in the request and in the result. */
    static final String EXTRA_URI = "crop_image_uri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(EXTRA_URI);
        if (uri == null) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent());
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_URI, uri));
        }
        finish();
    }
}
