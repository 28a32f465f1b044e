// Stand-in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo:android-image-cropper,
// not served): activity(uri) = the crop request for an image, getActivityResult(data) = its result.
// Only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    /** The request code the crop result comes back under. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    /** The result code of a failed crop. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult(data);
    }

    /**
     * The crop request. o()..t() are six option setters whose constant arguments R8 removed; which
     * real setters (setGuidelines, setAspectRatio, setCropShape, ...) they are cannot be read from the
     * app, so they keep their shrunk names. They change nothing here (the image comes back uncropped).
     */
    public static final class ActivityBuilder {
        private final Uri mSource;

        private ActivityBuilder(Uri source) {
            this.mSource = source;
        }

        public void o() {
        }

        public void p() {
        }

        public void q() {
        }

        public void r() {
        }

        public void s() {
        }

        public void t() {
        }

        /** Starts the crop screen; the result comes back to the activity under request 203. */
        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class)
                    .putExtra(CropImageActivity.EXTRA_URI, mSource), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** The crop result: the image, or the error when there is none. */
    public static final class ActivityResult {
        private final Uri mUri;
        private final Exception mError;

        private ActivityResult(Intent data) {
            this.mUri = data == null ? null : (Uri) data.getParcelableExtra(CropImageActivity.EXTRA_URI);
            this.mError = mUri == null ? new IllegalStateException("No image in the crop result") : null;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }
}
