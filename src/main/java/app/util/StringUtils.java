package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Map;

/** Small string, text-view and inflate helpers shared by the screens. */
public final class StringUtils {
    private StringUtils() {
    }

    // Text of a view equals s.
    public static boolean textEquals(TextView view, String s) {
        return view.getText().toString().equals(s);
    }

    // Text of a view matches a regular expression.
    public static boolean matchesPattern(TextView view, String regex) {
        return view.getText().toString().matches(regex);
    }

    // prefix + n shown in a text view.
    public static void setNumberText(String prefix, int n, TextView view) {
        view.setText(prefix + n);
    }

    // prefix + n
    public static String concat(String prefix, int n) {
        return prefix + n;
    }

    // a * b * c * d (callers pass x, 60, 60, 1000).
    public static double multiply(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    // Append String.format(format, args) and a suffix.
    public static void appendFormatted(String format, Object[] args, StringBuilder sb, String suffix) {
        sb.append(String.format(format, args)).append(suffix);
    }

    // Append String.format(format, args) and show the whole builder in a text view.
    public static void appendFormatAndSetText(String format, Object[] args, StringBuilder sb, TextView view) {
        sb.append(String.format(format, args));
        view.setText(sb.toString());
    }

    // new StringBuilder(a).append(b)
    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    // sb + lat + sep + lng + tail
    public static void appendCoordinates(StringBuilder sb, Object lat, String separator, Object lng, String tail) {
        sb.append(lat).append(separator).append(lng).append(tail);
    }

    // sb + s shown in a text view.
    public static void appendAndSetText(StringBuilder sb, String s, TextView view) {
        sb.append(s);
        view.setText(sb.toString());
    }

    // sb + x [+ tail]
    public static String appendAndToString(StringBuilder sb, Object x) {
        return sb.append(x).toString();
    }

    public static String appendAndToString(StringBuilder sb, Object x, String tail) {
        return sb.append(x).append(tail).toString();
    }

    // sb + a + b + c
    public static String appendAndToString(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    // a + b + c
    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    // Inflate a dialog layout (using parent's layout params when one is given) and set it on the builder.
    public static View inflateDialogView(LayoutInflater inflater, int layout, ViewGroup parent, AlertDialog.Builder builder, boolean cancelable) {
        View view = inflater.inflate(layout, parent, false);
        builder.setView(view);
        builder.setCancelable(cancelable);
        return view;
    }

    // Request parameters.
    public static void putPairs(Map map, String firstKey, String firstValue, String secondKey, String secondValue) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void setTextColorRes(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
