// Stand-in for the Facebook SDK (facebook-login/facebook-core): sign-in talks to Facebook's
// servers, so the project uses a stand-in. A web dialog failed to load.
package com.facebook;

public class FacebookDialogException extends FacebookException {
    private final int errorCode;
    private final String failingUrl;

    public FacebookDialogException(String message, int errorCode, String failingUrl) {
        super(message);
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getFailingUrl() {
        return failingUrl;
    }
}
