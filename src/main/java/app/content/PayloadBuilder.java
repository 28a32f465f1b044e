package app.content;

import android.net.Uri;
import android.os.Bundle;

/** Builds the payload of received content: a clip, its source, and a link and extras. */
public interface PayloadBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    Object build();
}
