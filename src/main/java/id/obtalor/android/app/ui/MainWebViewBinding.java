package id.obtalor.android.app.ui;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import id.obtalor.android.app.R;

/** Views of the developer web-view screens (activity_main_web_view): the page, its progress and its error panel. */
public final class MainWebViewBinding {
    public final View root;
    public final WebView webView;
    public final View progressView;
    public final View errorView;

    public MainWebViewBinding(Activity activity) {
        root = activity.getLayoutInflater().inflate(R.layout.activity_main_web_view, null, false);
        webView = root.findViewById(R.id.web_view);
        progressView = root.findViewById(R.id.pb_load);
        errorView = root.findViewById(R.id.lay_error);
    }
}
