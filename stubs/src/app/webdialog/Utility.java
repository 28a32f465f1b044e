package app.webdialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Facebook SDK's Utility (the name the app's code uses): the SDK is an outside
 * service that this app does not run; only the members the app's code names.
 */
public final class Utility {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The Facebook application id from the manifest's meta-data, or null. */
    public static String getApplicationId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
