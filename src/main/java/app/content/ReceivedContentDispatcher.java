package app.content;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

/** Hands received content to a view; answers what the view left, null when it took all. */
public final class ReceivedContentDispatcher {
    private ReceivedContentDispatcher() {
    }

    public static Object dispatch(View view, Object payload) {
        if (Build.VERSION.SDK_INT >= 31 && payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}
