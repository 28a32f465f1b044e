/*
 * Records itself in a static field when created and answers whether an active network is
 * connected.
 */
package id.obtalor.android.app.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The application: keeps the one instance that MyReceiver asks whether the device is online. */
public class MyApp extends Application {
    private static MyApp instance;

    public static synchronized MyApp getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when there is no connectivity service or no active network.
        return info != null && info.isConnected();
    }
}
