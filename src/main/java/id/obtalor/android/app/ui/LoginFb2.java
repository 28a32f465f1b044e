/*
 * Holds the Facebook LoginButton from the layout in a public field. It then attaches
 * ClickDispatcher 12 to a separate plain button. The field is assigned first, so it is set before
 * any click can be handled.
 */
package id.obtalor.android.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.login.widget.LoginButton;

import app.adapter.ClickDispatcher;

import id.obtalor.android.app.R;

/** Test screen: a plain button that presses the Facebook login button (ClickDispatcher 12). */
public class LoginFb2 extends AppCompatActivity {
    public LoginButton loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_fb2);
        loginButton = findViewById(R.id.facebook_login_button);
        findViewById(R.id.btn_login).setOnClickListener(new ClickDispatcher(12, this));
    }
}
