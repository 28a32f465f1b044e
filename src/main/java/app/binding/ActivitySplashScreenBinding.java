/*
 * Gives typed access to the splash layout: inflate inflates activity_splash_screen with no parent
 * and passes the result to bind, which requires the spin_kit view and keeps it together with the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.R;

/** Views of activity_splash_screen. */
public final class ActivitySplashScreenBinding {
    public final RelativeLayout rootView;
    public final SpinKitView spinKit;

    private ActivitySplashScreenBinding(RelativeLayout rootView, SpinKitView spinKit) {
        this.rootView = rootView;
        this.spinKit = spinKit;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash_screen, null, false));
    }

    public static ActivitySplashScreenBinding bind(View root) {
        // The value c_2.i returns for spin_kit is cast before the null check, so a null result
        // still reaches the throw, while a view of another type fails with ClassCastException;
        // root itself must be a RelativeLayout for the later cast.
        SpinKitView spinKit = (SpinKitView) c_2.i(R.id.spin_kit, root);
        if (spinKit == null) {
            throw new NullPointerException("Missing required view with ID: spin_kit");
        }
        return new ActivitySplashScreenBinding((RelativeLayout) root, spinKit);
    }
}
