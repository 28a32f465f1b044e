/*
 * Collects build, screen and app version facts into one JSON object and returns it as the only
 * element of a new array.
 */
package id.obtalor.android.app.utils.DeviceInformation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Description of the device sent as "info_device" with login/register requests: an array whose first entry is the device. */
public class DataDeviceInformation {

    public static JSONArray dataDeviceInfo2(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("device", Build.DEVICE);
            info.put("product", Build.PRODUCT);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk", Build.VERSION.SDK_INT);
            // Android 10 and later keep IMEI and IMSI from apps.
            info.put("imei", "");
            info.put("imsi", "");
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Pixel size as the current display metrics report it; 1080 wide and 2400 high gives
            // "1080x2400".
            info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
            info.put("density", metrics.densityDpi);
            try {
                PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("app_version", pkg.versionName);
            } catch (Exception ignored) {
                info.put("app_version", "");
            }
        } catch (JSONException ignored) {
        }
        return new JSONArray().put(info);
    }
}
