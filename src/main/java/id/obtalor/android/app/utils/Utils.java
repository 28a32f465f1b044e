/*
 * Gathers device identifiers and network addresses as strings, for the login and register
 * requests. The methods share no state, and each one works on its own. The MAC and IP lookups walk
 * the system's network interfaces in the order they are listed and take the first match. Any
 * exception in those lookups becomes an empty string.
 */
package id.obtalor.android.app.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

/** Device identifiers and addresses sent with login/register requests ("" when not available). */
public class Utils {

    /**
     * With a null name the first listed interface is used; otherwise the first whose name matches,
     * ignoring case. If that interface has no hardware address, "" is returned at once and later
     * interfaces are not tried.
     */
    public static String getMACAddress(String interfaceName) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (interfaceName != null && !intf.getName().equalsIgnoreCase(interfaceName)) {
                    continue;
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (byte b : mac) {
                    if (buf.length() > 0) {
                        buf.append(':');
                    }
                    // %02X prints a byte as its unsigned value, so -1 becomes "FF"; the pairs are
                    // joined with colons.
                    buf.append(String.format("%02X", b));
                }
                return buf.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Loopback addresses are skipped, and the first address of the asked-for family on any
     * interface is returned.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) {
                        continue;
                    }
                    String sAddr = addr.getHostAddress();
                    boolean isIPv4 = addr instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return sAddr;
                    }
                    if (!useIPv4 && !isIPv4) {
                        // An IPv6 host string may end in a scope zone after '%', which is cut off
                        // before the address is uppercased.
                        int zone = sAddr.indexOf('%');
                        return (zone < 0 ? sAddr : sAddr.substring(0, zone)).toUpperCase(Locale.ROOT);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String androidId(Context context) {
        // A null id becomes "", so callers always get a string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    @SuppressWarnings("deprecation")
    public static String serial(Context context) {
        try {
            // Build.getSerial needs a permission; without it, the SecurityException falls back to
            // the deprecated field.
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.SERIAL;
        }
    }

    public static String getWifiIp(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            // The first octet sits in the lowest byte, so 0x04030201 prints as 1.2.3.4.
            int ip = info.getIpAddress();
            return String.format(Locale.ROOT, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
        } catch (Exception e) {
            return "";
        }
    }

    /** A UUID made from the build fields of the device, the same on every call. */
    public static String getUniqueID() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        String fingerprint = Build.FINGERPRINT != null ? Build.FINGERPRINT : "";
        // Each int hash is sign-extended into one long half of the UUID. Devices with the same
        // model and build give the same value.
        return new UUID(device.hashCode(), fingerprint.hashCode()).toString();
    }
}
