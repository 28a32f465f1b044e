// Stand-in for the Facebook SDK (facebook-login/facebook-core): sign-in talks to Facebook's
// servers, so the project uses a stand-in. A failed Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
