/*
 * Forwards the clip, source, link and extras to the platform's ContentInfo.Builder, so build
 * yields a real ContentInfo that ReceivedContentDispatcher can pass to a view's
 * performReceiveContent.
 */
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;

/** The payload as the platform's ContentInfo (API 31 and later). */
public final class PlatformPayloadBuilder implements PayloadBuilder {
    private final ContentInfo.Builder builder;

    public PlatformPayloadBuilder(ClipData clip, int source) {
        // ContentInfo exists only from API 31, so this class can be created only on such devices.
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
