// Stand-in for Android-Image-Cropper's crop request builder (obfuscated name AccountDetail uses):
// the six option setters set crop options that change nothing here (the image comes back uncropped);
// x(activity) starts the crop screen for request 203.
package v7;

import android.app.Activity;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;

public class a_2 {
    protected final Uri uri;

    public a_2(Uri uri) {
        this.uri = uri;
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
    public void x(Activity activity) {
        CropImageActivity.start(activity, uri);
    }
}
