// Stand-in for Google Sign-In (play-services-auth): sign-in talks to Google's servers, which tests have
// not got. Signing in hands back one fixed test account, set by system properties stub.google.email,
// stub.google.name and stub.google.id; a sign-in result without data is a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import stub.sdk.Backend;

public final class GoogleSignIn {
    /** status code of a sign-in the user cancelled */
    static final int SIGN_IN_CANCELLED = 12501;

    static volatile GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /** The account of a sign-in result (the intent the sign-in screen gave back). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String email = Backend.setting("google", "email", "google.user@mail.example");
        String id = Backend.setting("google", "id", Integer.toString(Math.abs(email.hashCode())));
        GoogleSignInAccount account = new GoogleSignInAccount(id, email, Backend.setting("google", "name", "Google User"),
                Backend.setting("google", "photo", "https://photo.example/google/" + id + ".png"));
        signedIn = account;
        return Tasks.forResult(account);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }
}
