/*
 * Receives the result of a Facebook login but only acts on errors. onError logs the message and
 * the stack trace under the LoginCallbackAdapter tag, and cancel and success do nothing.
 */
package app.expen;

import android.util.Log;

import com.facebook.FacebookException;

import com.facebook.FacebookCallback;

// LoginCallbackAdapter - implements FacebookCallback
public final class LoginCallbackAdapter implements FacebookCallback {
    public final int kind;

    public LoginCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException e) {
        // Each kind reaches a branch with the same log call, so every kind value behaves alike
        // here.
        int kind = this.kind;
        switch (kind) {
            case 0:
                Log.e("LoginCallbackAdapter", "Facebook login error: " + e.getMessage(), e);
                return;
            default:
                Log.e("LoginCallbackAdapter", "Facebook login error: " + e.getMessage(), e);
        }
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
