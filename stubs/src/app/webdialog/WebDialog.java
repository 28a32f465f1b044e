package app.webdialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the Facebook SDK's web dialog (WebDialog): the dialog whose
 * WebView client is DialogWebViewClient. The SDK is an outside service that this app does not run;
 * only the members the app's code names. An error closes the dialog and reports it to the listener.
 */
public class WebDialog extends Dialog {
    public static final int DEFAULT_FLAG = 0;
    public boolean pageLoaded;
    public boolean contentShown;
    public boolean completed;
    public Dialog progressDialog;
    public View backgroundView;
    public View webView;
    public ImageView imageView;
    public CompletionListener completionListener;
    public String redirectUri;

    public WebDialog(Context context) {
        super(context);
    }

    /** The query and fragment parameters of a redirect URL. */
    public Bundle parseParameters(String url) {
        Bundle values = new Bundle();
        Uri uri = Uri.parse(url.replace('#', '?'));
        for (String name : uri.getQueryParameterNames()) {
            values.putString(name, uri.getQueryParameter(name));
        }
        return values;
    }

    /** Reports the error once to the listener and closes the dialog. */
    public void onError(Throwable error) {
        if (this.completionListener != null && !this.completed) {
            this.completed = true;
            this.completionListener.onComplete(null, error instanceof com.facebook.FacebookException ? (com.facebook.FacebookException) error : new com.facebook.FacebookException(error.getMessage()));
        }
        dismiss();
    }
}
