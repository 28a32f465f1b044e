package app.expen;

import com.facebook.FacebookException;

import com.facebook.FacebookCallback;

// LoginCallbackAdapter - implements FacebookCallback
public final class LoginCallbackAdapter implements FacebookCallback {
    /**
     * Facebook login callback. Success and cancel take no action, and kind only selects the
     * onError branch.
     */
    public final int kind;

    public LoginCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException e) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                e.getMessage();
                return;
            default:
                e.getMessage();
        }
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
