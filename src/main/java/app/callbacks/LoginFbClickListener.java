/*
 * Click handler for the LoginFb3 screen. Mode 0 triggers a click on its loginButton. Any other
 * mode logs out of the Facebook LoginManager, then passes the current access token to
 * handleAccessToken if one is still present.
 */
package app.callbacks;

import android.view.View;

import com.facebook.login.LoginManager;

import com.facebook.AccessToken;

import id.obtalor.android.app.ui.LoginFb3;

public final class LoginFbClickListener implements View.OnClickListener {

    public final LoginFb3 loginFb;
    public final int mode;

    public LoginFbClickListener(LoginFb3 loginFb, int mode) {
        this.mode=mode;
        this.loginFb=loginFb;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                loginFb.loginButton.performClick();
                break;
            }
            default: {
                LoginManager.getInstance().logOut();
               if(AccessToken.getCurrentAccessToken() != null)
                {
                    loginFb.handleAccessToken(AccessToken.getCurrentAccessToken());
                }
                break;
            }
        }
    }
}
