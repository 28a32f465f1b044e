/*
 * Implements the Facebook SDK login callback so that only errors have an effect: onError writes
 * the exception's message and stack trace to the Android log, while onCancel and onSuccess do
 * nothing.
 */
package app.event.request;

import android.util.Log;

import com.facebook.FacebookCallback;

import com.facebook.FacebookException;

/**
 * Facebook callback whose only work is logging the login error.
 */
public final class FacebookResultHandler implements FacebookCallback {

    public final int mode;

    public FacebookResultHandler(int i) {
        this.mode = i;
    }

    @Override
    public void onError(FacebookException facebookException) {
        // Any mode value logs the same line under the same tag.
        switch (this.mode) {
            case 0:
                Log.e("FacebookResultHandler", "Facebook login error: " + facebookException.getMessage(), facebookException);
                return;
            default:
                Log.e("FacebookResultHandler", "Facebook login error: " + facebookException.getMessage(), facebookException);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
