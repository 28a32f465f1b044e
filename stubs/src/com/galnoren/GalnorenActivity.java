// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). The SDK's card-authentication screen; n is its progress
// view, shown while the authentication page loads.
package com.galnoren;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class GalnorenActivity extends Activity {
    public View n;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        n = new ProgressBar(this);
        root.addView(n, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }
}
