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
    public static final String EXTRA_URI = "crop_image_uri";
    /** The request code the app reads the crop result under. */
    public static final int REQUEST_CODE = 203;
    /** The result code the app reads as a failed crop. */
    public static final int RESULT_ERROR = 204;

    /** Starts the crop of the image for a result to the given activity. */
    public static void start(Activity activity, Uri uri) {
        activity.startActivityForResult(new Intent(activity, CropImageActivity.class).putExtra(EXTRA_URI, uri), REQUEST_CODE);
    }

    /** The image of a crop result; null when there is none. */
    public static Uri resultUri(Intent data) {
        return data == null ? null : (Uri) data.getParcelableExtra(EXTRA_URI);
    }

    /** The error of a crop result that carries no image; null when it has one. */
    public static Exception resultError(Intent data) {
        return resultUri(data) == null ? new IllegalStateException("No image in the crop result") : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(EXTRA_URI);
        if (uri == null) {
            setResult(RESULT_ERROR, new Intent());
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_URI, uri));
        }
        finish();
    }
}
