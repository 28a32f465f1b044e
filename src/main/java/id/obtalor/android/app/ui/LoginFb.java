/*
 * Fills a profile screen from the Facebook token already cached on the device. When a token
 * exists, an asynchronous Graph "me" request runs with this activity's handler. With no token,
 * nothing is requested and the views keep their layout contents.
 */
package id.obtalor.android.app.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import app.callbacks2.MultiCallbackHandler;

import id.obtalor.android.app.R;

/** Test screen: the Facebook profile of the current token (MultiCallbackHandler 21 fills it). */
public class LoginFb extends AppCompatActivity {
    /**
     * All four views are assigned in onCreate before the request starts, so they exist before any
     * answer can arrive.
     */
    public ImageView profileImage;
    public TextView nameText;
    public TextView emailText;
    public TextView infoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_fb);
        profileImage = findViewById(R.id.iv_profile);
        nameText = findViewById(R.id.tv_name);
        emailText = findViewById(R.id.tv_email);
        infoText = findViewById(R.id.tv_info);
        // No login is offered on this screen; only a token from an earlier login is used.
        if (AccessToken.getCurrentAccessToken() != null) {
            GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new MultiCallbackHandler(21, this)).executeAsync();
        }
    }
}
