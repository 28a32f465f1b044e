// Stand-in for the Facebook SDK (facebook-login/facebook-core): sign-in talks to Facebook's
// servers, so the project uses a stand-in. The outcome of a login.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
