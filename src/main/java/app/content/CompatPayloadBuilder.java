/*
 * Collects received content before API 31 in plain public fields instead of a platform object,
 * with the link and extras settable after construction.
 */
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** The payload before API 31: the clip with its source, link and extras. */
public final class CompatPayloadBuilder implements PayloadBuilder {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public CompatPayloadBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        // Returns this object itself, so ReceivedContentDispatcher hands such a payload back
        // unchanged, since it is not a ContentInfo.
        return this;
    }
}
