/*
 * Reuses LoginFb's layout, adding the Facebook login button and the login and logout buttons
 * (LoginFbClickListener kinds 0 and 1). handleAccessToken is the entry point for a token obtained
 * elsewhere. It starts an asynchronous Graph "me" request whose answer goes to
 * MultiCallbackHandler 0 with this activity.
 */
package id.obtalor.android.app.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.widget.LoginButton;

import app.callbacks.LoginFbClickListener;
import app.callbacks2.MultiCallbackHandler;

import id.obtalor.android.app.R;

/**
 * Test screen: log in and out with Facebook (LoginFbClickListener) and show the profile of the token
 * (handleAccessToken, MultiCallbackHandler fills the views).
 */
public class LoginFb3 extends AppCompatActivity {
    public LoginButton loginButton;
    public ImageView profileImage;
    public TextView nameText;
    public TextView emailText;
    public TextView infoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout as LoginFb, so every id looked up below must exist in it. A
        // missing button id gives null, and its setOnClickListener call would then throw.
        setContentView(R.layout.activity_login_fb);
        loginButton = findViewById(R.id.facebook_login_button);
        profileImage = findViewById(R.id.iv_profile);
        nameText = findViewById(R.id.tv_name);
        emailText = findViewById(R.id.tv_email);
        infoText = findViewById(R.id.tv_info);
        findViewById(R.id.btn_login).setOnClickListener(new LoginFbClickListener(this, 0));
        findViewById(R.id.btn_logout).setOnClickListener(new LoginFbClickListener(this, 1));
    }

    /** Asks for the profile of the token. */
    public void handleAccessToken(AccessToken token) {
        // Returns at once and the answer arrives later. The caller supplies the token, and nothing
        // here checks it.
        GraphRequest.newMeRequest(token, new MultiCallbackHandler(0, this)).executeAsync();
    }
}
