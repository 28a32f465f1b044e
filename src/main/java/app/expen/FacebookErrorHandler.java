/*
 * Facebook callback that does nothing on success or cancel. On an error it logs the exception's
 * message and stack trace under the "FacebookErrorHandler" tag.
 */
package app.expen;

import android.util.Log;

import com.facebook.FacebookException;

import com.facebook.FacebookCallback;

public final class FacebookErrorHandler implements FacebookCallback {
    public final int errorCode;

    public FacebookErrorHandler(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException e) {
        Log.e("FacebookErrorHandler", "Facebook login error: " + e.getMessage(), e);
    }
}
