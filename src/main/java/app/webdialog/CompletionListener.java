/*
 * Callback for a dialog's result values; DialogWebViewClient passes a null error on success.
 */
package app.webdialog;

import android.os.Bundle;

import com.facebook.FacebookException;

public interface CompletionListener {
    void onComplete(Bundle values, FacebookException error);
}
