/*
 * Bundles a LinearLayout, a ProgressBar and a WebView in final fields filled once by the
 * constructor, so callers reach the web view and its progress bar by field.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class WebBinding {

    public final LinearLayout layoutRoot;

    public final ProgressBar progressBar;

    public final WebView webView;

    public WebBinding(RelativeLayout rootLayout, LinearLayout layoutRoot, ProgressBar progressBar,
        WebView webView, int variant) {
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
