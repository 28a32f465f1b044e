package signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/** The Google sign-in client under the name the callers use (the real one is made by GoogleSignIn.getClient). */
public final class GoogleAuthClient {
    public final GoogleSignInClient client;

    public GoogleAuthClient(Activity activity, GoogleSignInOptions options) {
        this.client = GoogleSignIn.getClient(activity, options);
    }

    public Intent getSignInIntent() {
        return client.getSignInIntent();
    }

    public Task<Void> signOut() {
        return client.signOut();
    }
}
