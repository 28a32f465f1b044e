// Stand-in for the Facebook SDK (facebook-login/facebook-core): sign-in talks to Facebook's
// servers, so the project uses a stand-in. A click logs in one fixed test account at once, set
// by system properties stub.facebook.email, stub.facebook.name and stub.facebook.id, and hands it to
// the registered callback.
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

import stub.sdk.Backend;

public class LoginButton extends Button {
    private List<String> permissions = new ArrayList<>();
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored here, unlike the SDK, where login results reach this
        // callback through it.
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // No login screen opens and the permissions are never requested, unlike the SDK; a fixed
        // account is signed in at once.
        String email = Backend.setting("facebook", "email", "facebook.user@mail.example");
        String id = Backend.setting("facebook", "id", Integer.toString(Math.abs(email.hashCode())));
        String name = Backend.setting("facebook", "name", "Facebook User");
        String photo = Backend.setting("facebook", "photo", "https://photo.example/facebook/" + id + ".png");
        final AccessToken token = new AccessToken(Backend.token("facebook.com", id, email, name, photo), "stub-app", id);
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(id, name));
        if (callback != null) {
            final FacebookCallback<LoginResult> c = callback;
            new Handler(Looper.getMainLooper()).post(() -> c.onSuccess(new LoginResult(token)));
        }
        return true;
    }
}
