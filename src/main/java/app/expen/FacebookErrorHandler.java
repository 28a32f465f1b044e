package app.expen;

import com.facebook.FacebookException;

import app.ui.click.o_2;

/**
 * None of the three callbacks changes any state. errorCode is stored but not read by these
 * methods.
 */
public final class FacebookErrorHandler implements o_2 {
    public final int errorCode;

    public FacebookErrorHandler(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void s(FacebookException e) {
        e.getMessage();
    }
}
