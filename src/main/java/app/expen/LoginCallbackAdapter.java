package app.expen;

import com.facebook.FacebookException;

import app.ui.click.FacebookListener;

// LoginCallbackAdapter - implements FacebookListener
public final class LoginCallbackAdapter implements FacebookListener {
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
