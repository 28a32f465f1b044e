package app.event.request;

import com.facebook.FacebookCallback;

import com.facebook.FacebookException;

/**
 * Facebook callback whose handlers do nothing beyond reading the error message.
 */
public final class FacebookResultHandler implements FacebookCallback {

    public final int mode;

    /**
     * Any int is accepted. onError does the same thing for mode 0 and for every other value.
     */
    public FacebookResultHandler(int i) {
        this.mode = i;
    }

    @Override
    public void onError(FacebookException facebookException) {
        switch (this.mode) {
            case 0:
                facebookException.getMessage();
                return;
            default:
                facebookException.getMessage();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
