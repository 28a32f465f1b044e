/*
 * Shows the display name and email of the Google account last signed in on this device, and puts a
 * sign-out handler on the button. googleSignInClient is assigned before the click listener is
 * attached, so the field is already set whenever a click arrives.
 */
package id.obtalor.android.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.adapter.ClickDispatcher;

import id.obtalor.android.app.R;

/** Test screen: the Google account signed in, and a sign-out button (ClickDispatcher 10). */
public class DasLoginGoogle extends AppCompatActivity {
    /**
     * Built with the default sign-in options plus the email scope, so accounts obtained through it
     * carry an email address.
     */
    public GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_das_login_google);
        googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        // Reads the cached account without a network call. It is null when nobody has signed in,
        // and then both text views keep their layout text.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(account.getDisplayName());
            ((TextView) findViewById(R.id.tv_email)).setText(account.getEmail());
        }
        findViewById(R.id.btn_sign_out).setOnClickListener(new ClickDispatcher(10, this));
    }
}
