/*
 * Exposes postMessage to JavaScript in a WebView. The string is broadcast under the ACTION_KEY
 * action with the extra message_key, and then the activity finishes, so a single message closes
 * the screen.
 */
package galnoren.glue;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.galnoren.GalnorenActivity;

public final class WebMessageBridge {
    public final GalnorenActivity activity;

    public WebMessageBridge(GalnorenActivity galnorenActivity) {
        this.activity = galnorenActivity;
    }

    @JavascriptInterface
    public void postMessage(String str) {
        GalnorenActivity galnorenActivity = this.activity;
        Intent intent = new Intent();
        intent.setAction("ACTION_KEY");
        intent.putExtra("message_key", str);
        galnorenActivity.sendBroadcast(intent);
        galnorenActivity.finish();
    }
}
