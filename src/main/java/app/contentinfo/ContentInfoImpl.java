/*
 * Wraps an InputContentInfo that a keyboard committed and passes each call straight to it; unwrap
 * returns that same platform object.
 */
package app.contentinfo;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Rich content that a keyboard committed, over the platform's InputContentInfo. */
public final class ContentInfoImpl {
    public final InputContentInfo info;

    public ContentInfoImpl(InputContentInfo info) {
        this.info = info;
    }

    public void requestPermission() {
        // Delegates to the platform, which grants this app temporary read access to the content
        // URI.
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
