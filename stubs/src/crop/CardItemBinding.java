// Stand-in for Android-Image-Cropper's crop request builder under the name UpgradeAccountObtalorPlus
// uses: the option setters change nothing here (the image comes back uncropped); start(activity)
// starts the crop screen for request 203.
package crop;

import android.app.Activity;
import android.net.Uri;

public final class CardItemBinding extends v7.a_2 {
    public CardItemBinding(Uri uri) {
        super(uri);
    }

    public void clearFilters() {
    }

    public void setQuality() {
    }

    public void setFormat() {
    }

    public void setFlip() {
    }

    public void setSize() {
    }

    public void setEnabled() {
    }

    public void start(Activity activity) {
        x(activity);
    }
}
