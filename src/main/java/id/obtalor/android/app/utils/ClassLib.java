/*
 * Static helpers for an Android app: HTML rendering into TextViews with clickable links and
 * bullets, phone and URL checks, number and currency formatting, date parsing and reformatting
 * between string patterns, random values, toasts, form-field error feedback and delayed scrolling.
 * The methods are independent; the only internal call paths are setTextViewHTML to
 * makeLinkClickable to openBrowser, convertHTML to UlTagHandler, ElementShakke to shakeError, and
 * terbilang recursing on itself. Each date helper builds its own SimpleDateFormat per call, so no
 * formatter state is shared. On bad input the helpers differ: some return null, some an empty
 * string, some the current time, and some throw.
 */
package id.obtalor.android.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import androidx.core.text.HtmlCompat;

import id.obtalor.android.app.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

import toast.ToastHelper;

import org.xml.sax.XMLReader;

/**
 * Holds no instance state, yet toTheUpperCaseSingle, deviceOnWifi and checkDateFormat are instance
 * methods, so calling them needs a ClassLib object while every other member is static.
 */
public class ClassLib {
    /**
     * Html.fromHtml passes tags it does not handle itself to this handler; only customtag2 is
     * acted on, and every other tag is ignored.
     */
    public static class UlTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // An opening customtag2 starts a new line with a tab, a bullet character and another
            // tab, and the closing tag ends the line, so each element renders as one bulleted row.
            if (tag.equals("customtag2") && opening) {
                output.append("\n\t\u25CF\t");
            }
            if (tag.equals("customtag2") && !opening) {
                output.append("\n");
            }

        }
    }

    /**
     * Returns true only when all three checks pass: java.net.URL accepts the string,
     * URLUtil.isValidUrl accepts it, and the whole string matches Patterns.WEB_URL. A
     * MalformedURLException returns false at once.
     */
    public static boolean IsValidUrl(String link) {
            URL u = null;

            try {
                u = new URL(link);
            } catch (MalformedURLException e) {
                return false;
            }

            if (u != null && URLUtil.isValidUrl(link) &&
                    android.util.Patterns.WEB_URL.matcher(link).matches()) {
                return true;
            } else {
                return false;
            }

    }

    /**
     * Normalizes to the +62 form, e.g. "0812-3456 (78)" loses spaces, brackets, dots and dashes to
     * become "0812345678", then the leading 0 is swapped for "+62". An empty input, any other
     * leftover character, or a number starting with neither "+62" nor "0" (such as "62812...")
     * gives "". A null input throws.
     */
    public static String phone62(String phone) {
        String xphone = "";
        if (!phone.isEmpty()) {
            phone = phone.replace(" ", "");
            phone = phone.replace("(", "");
            phone = phone.replace(")", "");
            phone = phone.replace(".", "");
            phone = phone.replace("-", "");
            // After stripping, only digits and "+" may remain; a single other character, such as a
            // letter or slash, leaves xphone empty.
            if (!Pattern.compile("[^+0-9]").matcher(phone).find()) {
                if (phone.startsWith("+62")) {
                    xphone = phone;
                } else if (phone.startsWith("0")) {
                    xphone = "+62" + phone.substring(1);
                }
            }
        }
        return xphone;
    }


    /**
     * The 100 ms delay runs the scroll after pending layout work, so view.getBottom() has a value;
     * because getBottom is measured from the view's parent, the target lines up only when the view
     * sits directly inside the scroll view's content layout.
     */
    public static void scrollToViewBottom(final ScrollView scroll, final View view) {
        scroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.smoothScrollTo(0, view.getBottom());
            }
        }, 100);
    }

    public static void scrollToViewTop(final ScrollView scroll, final View view) {
        scroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.smoothScrollTo(0, view.getTop());
            }
        }, 100);
    }

    /**
     * Scrolls by a delta rather than to a point: dx undoes any horizontal scroll and dy is the gap
     * between the view's top and the current scroll position, e.g. scrollY 300 and top 800 move
     * down by 500.
     */
    public static void nestedscrollToViewTop(final NestedScrollView scroll, final View view) {
        scroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.smoothScrollBy(0 - scroll.getScrollX(), view.getTop() - scroll.getScrollY());
            }
        }, 100);
    }

    /**
     * Parses the HTML, swaps every URLSpan for a ClickableSpan through makeLinkClickable, then
     * sets the result on the TextView.
     */
    public static void setTextViewHTML(Context context, TextView text, String html) {
        final CharSequence sequence = Html.fromHtml(html);
        final SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        final URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan urlltem : urls) {
            makeLinkClickable(context, strBuilder, urlltem);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans, so
        // links would render but do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The new ClickableSpan copies the URLSpan's start, end and flags so it covers exactly the
     * same text; a tap opens the URL in a browser, or shows a "Link not found" toast when the URL
     * is empty.
     */
    public static void makeLinkClickable(final Context context, SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (!span.getURL().isEmpty()) {
                    openBrowser(context, span.getURL());
                } else {
                    Toast.makeText(context, "Link not found", Toast.LENGTH_SHORT).show();
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original URLSpan leaves only the ClickableSpan, so a tap runs this handler
        // alone.
        strBuilder.removeSpan(span);
    }

    /**
     * Fires an ACTION_VIEW intent for the parsed URI; if no installed app handles it,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openBrowser(final Context context, String url) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }

    /**
     * Converts "dd MMMM yyyy" text with English month names into "yyyy-MM-dd"; on a ParseException
     * the stack trace is printed and "" is returned.
     */
    public static String conversDate(String sdate) {
        DateFormat inputFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = "";
        try {
            Date date = inputFormat.parse(sdate);
            formattedDate = outputFormat.format(date);
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Lowercases everything, splits on single spaces and uppercases the first letter of each
     * piece, e.g. "hELLO wORLD" gives "Hello World". Every piece must be non-empty: two spaces in
     * a row or an empty input make charAt(0) throw.
     */
    public static String ucWords(String str) {
        String lowstr = str.toLowerCase();
        StringBuffer buffer = new StringBuffer();
        String[] splits = lowstr.split(" ");
        for (String split : splits) {
            buffer.append(Character.toUpperCase(split.charAt(0)));
            buffer.append(split.subSequence(1, split.length()));
            buffer.append(" ");
        }
        return buffer.toString().trim();
    }

    /**
     * Lowercases the whole string and then uppercases only its first character, e.g. "hELLO wORLD"
     * gives "Hello world"; an empty string throws.
     */
    public static String ucFirstWord(String str) {
        String lowstr = str.toLowerCase();
        StringBuffer buffer = new StringBuffer();
        buffer.append(Character.toUpperCase(lowstr.charAt(0)));
        buffer.append(lowstr.substring(1));
        return buffer.toString();
    }

    /**
     * Parses with the caller's pattern in the US locale and returns null when parsing fails.
     */
    public static Date converStrDate(String dateInString, String datef) {
        DateFormat formatter = new SimpleDateFormat(datef, Locale.US);
        Date date = null;
        try {
            date = formatter.parse(dateInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String konvDateFull(Date date) {
        // Re-parses the Date.toString() form and keeps only the day
        DateFormat inputFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        String inputText = date.toString();
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String outputText;
        try {
            outputText = outputFormat.format(inputFormat.parse(inputText));
        } catch (ParseException e) {
            e.printStackTrace();
            // Result returned whenever the toString form does not parse back.
            outputText = "090";
        }
        return outputText;
    }

    /**
     * Drops every non-digit before parsing, so "Rp 1.500" gives 1500 and "-5" gives 5; a string
     * with no digits, or more digits than an int holds, throws NumberFormatException.
     */
    public static int konv_str_int(String dateInString) {
        String cleanString = dateInString.replaceAll("\\D", "");
        return Integer.parseInt(cleanString);
    }

    public static long konv_string_long(String str) {
        return Long.parseLong(str);
    }

    public static int konv_str_int_ori(String dateInString) {
        return Integer.parseInt(dateInString);
    }

    public static String konv_int_str(Integer valInteger) {
        String cleanString = String.valueOf(valInteger);
        return cleanString;
    }

    public static String konv_double_str(Double valInteger) {
        String cleanString = String.valueOf(valInteger);
        return cleanString;
    }

    /**
     * Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2; the long result is cast to
     * int, and a null Double throws on unboxing.
     */
    public static int konv_double_int(Double valInteger) {
        return (int) Math.round(valInteger);
    }

    public static double konv_string_double(String valInteger) {
        return Double.parseDouble(valInteger);
    }

    /**
     * Both commas and dots are removed before parsing, so "1.250,50" becomes 125050.0; any decimal
     * part is folded into the whole number.
     */
    public static double konv_string_double2(String number) {
        return Double.parseDouble(number.replaceAll("[,.]", ""));
    }

    /**
     * Keeps digits, dots and commas, e.g. "Rp 12.5" gives 12.5f; Float.parseFloat does not accept
     * commas, so "1,5" throws NumberFormatException.
     */
    public static float konv_string_float(String s) {
        String str_clean = s.replaceAll("[^\\d.,]", "");
        float myFloat = Float.parseFloat(str_clean);
        return myFloat;
    }


    /**
     * Returns the number of whole days from start to end as a string, negative when end comes
     * first; any parse or other exception prints its message and returns "".
     */
    public static String date_diff(String start_date_str, String end_date_str) {
        String selisih_hari = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate, endDate;
        try {
            startDate = dateFormat.parse(start_date_str);
            endDate = dateFormat.parse(end_date_str);
            long difference = endDate.getTime() - startDate.getTime();
            long differenceSeconds = difference / 1000 % 60;
            long differenceMinutes = difference / (60 * 1000) % 60;
            long differenceHours = difference / (60 * 60 * 1000) % 24;
            // Integer division truncates toward zero: dates three days apart differ by 259,200,000
            // ms, and 259,200,000 / 86,400,000 = 3.
            long differenceDays = difference / (24 * 60 * 60 * 1000);
            selisih_hari = String.valueOf(differenceDays);
        } catch (Exception exception) {
            System.out.println("" + exception.getMessage());
        }
        return selisih_hari;
    }

    /**
     * Adds tambahhari days (negative subtracts) to a "yyyy-MM-dd" date; Calendar carries over
     * month and year ends, so adding 3 to the 30th of a 31-day month gives the 2nd of the next
     * month.
     */
    public static String add_date(String inputDate, int tambahhari) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(df.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparsable input falls back to today
        c.add(Calendar.DATE, tambahhari);
        String output = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        return output;
    }

    public static String formatCurrency(double amount, Locale locale) {
        final NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
        return formatter.format(amount);
    }

    /**
     * Only the exact code "USD" selects the en-US locale; every other code, including "EUR",
     * formats as Indonesian rupiah, and a null code throws.
     */
    public static String formatCurrencyWithCurrencyCode(float amount, String cCode) {
        Locale locale;
        if (cCode.equals("USD")) {
            locale = new Locale("en", "US");
        } else {
            locale = new Locale("id", "ID");
        }

        Currency currency = Currency.getInstance(locale);
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(currency);
        return format.format(amount);

    }

    /**
     * The cast relies on getCurrencyInstance returning a DecimalFormat. Grouping and decimals
     * still follow forCountry, so 1500 with Locale.US and symbol "Rp " gives "Rp 1,500.00", and
     * -1500 gives "-Rp 1,500.00".
     */
    public static String formatCurrencyWithCustomSymbol(double amount, Locale forCountry, String symbol) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(forCountry);
        DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
        // Replace the locale's currency symbol with the given one, no suffix
        decimalFormat.setNegativePrefix("-" + symbol);
        decimalFormat.setNegativeSuffix("");
        decimalFormat.setPositivePrefix(symbol);
        decimalFormat.setPositiveSuffix("");
        return numberFormat.format(amount);
    }



    /**
     * Reformats "yyyy-MM-dd" into "dd MMMM yyyy" with English month names; the numbered variants
     * below read the same input (format_date3 also takes a time) and differ only in output
     * pattern. Each returns null when parsing fails.
     */
    public static String format_date1(String sdate) {
        DateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String inputText = sdate;
        Date date = null;
        String outputText = null;
        try {
            date = inputFormat.parse(inputText);
            outputText = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

    /**
     * Same patterns as format_date1 but in the device's default locale, so month names follow the
     * device language.
     */
    public static String format_date1_(String sdate) {
        DateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String inputText = sdate;
        Date date = null;
        String outputText = null;
        try {
            date = inputFormat.parse(inputText);
            outputText = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }


    public static String format_date2(String sdate) {
        DateFormat outputFormat = new SimpleDateFormat("EEE, dd MMMM yyyy", Locale.US);
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String inputText = sdate;
        Date date = null;
        String outputText = null;
        try {
            date = inputFormat.parse(inputText);
            outputText = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" input and outputs weekday, day, full month, year and 24-hour
     * time; other input returns null.
     */
    public static String format_date3(String sdate) {
        DateFormat outputFormat = new SimpleDateFormat("EEE, dd MMMM yyyy, HH:mm", Locale.US);
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String inputText = sdate;
        Date date = null;
        String outputText = null;
        try {
            date = inputFormat.parse(inputText);
            outputText = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

    public static String format_date4(String sdate) {
        DateFormat outputFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String inputText = sdate;
        Date date = null;
        String outputText = null;
        try {
            date = inputFormat.parse(inputText);
            outputText = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

    public static String format_date5(String sdate) {
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String inputText = sdate;
        Date date = null;
        String outputText = null;
        try {
            date = inputFormat.parse(inputText);
            outputText = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

    public static String format_date6(String sdate) {
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String inputText = sdate;
        Date date = null;
        String outputText = null;
        try {
            date = inputFormat.parse(inputText);
            outputText = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

    /**
     * The "yy" pattern prints only the last two digits of the year.
     */
    public static String format_date7(String sdate) {
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yy", Locale.US);
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String inputText = sdate;
        Date date = null;
        String outputText = null;
        try {
            date = inputFormat.parse(inputText);
            outputText = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

    /**
     * Takes the date first and then input and output patterns; returns null on a parse failure.
     */
    public static String format_dateCustom(String sdate, String inputPattern, String outputPattern) {
        DateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        DateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        String outputText = null;
        try {
            outputText = outputFormat.format(inputFormat.parse(sdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

    /**
     * Argument order differs from format_dateCustom: patterns come first and the date last, and a
     * failed parse returns "" with nothing printed.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {

        Date parsed = null;
        String outputDate = "";

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.US);

        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {

        }

        return outputDate;

    }

    /**
     * Formats the current moment with the caller's pattern in the default locale, so month and
     * weekday names follow the device language.
     */
    public static String get_current_date(String sFormat) {
        String sCurrentDate;
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(sFormat, Locale.getDefault());
        sCurrentDate = simpleDateFormat.format(calander.getTime());
        return sCurrentDate;
    }

    /**
     * An empty string marks the field as invalid by shaking it, vibrating and setting the error
     * background; any other value restores the normal background. A null string throws.
     */
    public static void ElementShakke(Context coontect, View element, String str) {
        if (str.isEmpty()) {
            final TranslateAnimation shake = shakeError(coontect);
            element.startAnimation(shake);
            element.setBackgroundResource(R.drawable.form_background_error);
        } else {
            element.setBackgroundResource(R.drawable.form_background);
        }


    }

    /**
     * The animation moves 10 px on the X axis over 500 ms, and CycleInterpolator(7) turns that
     * into seven back-and-forth swings. The 50 ms vibration starts when this method runs, not when
     * the animation starts, and the app needs the VIBRATE permission.
     */
    public static TranslateAnimation shakeError(Context con) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(7));
        Vibrator v = (Vibrator) con.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(50);
        return shake;

    }


    /**
     * Uppercases only the first character and leaves the rest as given, unlike ucFirstWord, which
     * lowercases the rest; it also prints the result to standard output, and an empty string
     * throws.
     */
    public String toTheUpperCaseSingle(String givenString) {
        String fS = givenString.substring(0, 1).toUpperCase()
                + givenString.substring(1, givenString.length());
        System.out.println(fS);
        return fS;
    }

    /**
     * Uppercases the first letter of each space-separated word but keeps the rest of its case, so
     * "hELLO wORLD" gives "HELLO WORLD"; empty words from repeated spaces throw.
     */
    public static String toTheUpperCase(String givenString) {
        String[] arr = givenString.split(" ");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            sb.append(Character.toUpperCase(arr[i].charAt(0))).append(
                    arr[i].substring(1)).append(" ");
        }
        return sb.toString().trim();
    }

    /**
     * Uses type code 3, the same code ToastShow passes for "error".
     */
    public static void toastError(Context c, String msg) {
        ToastHelper.create(3, c, msg).show();
    }

    /**
     * Because && binds tighter than ||, this returns true when either network type 0 or type 1 has
     * a non-null NetworkInfo in the CONNECTED state; other network types are not checked.
     */
    public static boolean isConnect(Context conn) {
        ConnectivityManager cm =
                (ConnectivityManager) conn.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getNetworkInfo(0) != null && cm.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
                cm.getNetworkInfo(1) != null && cm.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * Checks network type 1 only; if getNetworkInfo returns null for it, isConnected throws.
     */
    private boolean deviceOnWifi(Context conn) {
        ConnectivityManager cm =
                (ConnectivityManager) conn.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getNetworkInfo(1).isConnected();
    }


    /**
     * The regex accepts dd/MM/yyyy with day 01–31 and month 01–12, and only matching strings are
     * parsed; null or non-matching input returns false. Month lengths are not checked by the
     * regex.
     */
    public Boolean checkDateFormat(String date, String format) {
        Boolean isDate = true;
        if (date != null && date.matches("^(1[0-9]|0[1-9]|3[0-1]|2[0-9])/(0[1-9]|1[0-2])/[0-9]{4}$")) {

            final String OLD_FORMAT = "dd/MM/yyyy";

            String oldDateString = date;

            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);
            Date d = null;
            try {
                d = sdf.parse(oldDateString);

            } catch (ParseException e) {
                isDate = false;
                return isDate;
            }

        } else {
            isDate = false;
        }
        return isDate;
    }


    /**
     * Picks panjang characters from chars at random, with repeats, and puts prevchar in front;
     * panjang 0 returns prevchar alone, and an empty chars with panjang above 0 makes nextInt
     * throw.
     */
    public static String ramdon(int panjang, String chars, String prevchar) {
        char[] str = chars.toCharArray();
        StringBuilder result = new StringBuilder();
        Random rand = new Random();
        for (int i = 0; i < panjang; i++) {
            result.append(str[rand.nextInt(str.length)]);
        }
        return prevchar + result.toString();
    }

    /**
     * Both bounds are inclusive: min 5 and max 10 give n = 6, nextInt yields 0–5, and adding 5
     * gives 5–10. A maximum below the minimum makes nextInt throw.
     */
    public static String int_ramdon(int minimum, int maximum) {
        Random rn = new Random();
        int n = maximum - minimum + 1;
        int i = rn.nextInt(n) + minimum;
        return String.valueOf(i);
    }

    public static boolean isEmailValid(CharSequence email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Accepts an optional leading minus, digits, and an optional fraction with at least one digit,
     * so "-3.5" passes while "1.", ".5", "+1" and "1e5" do not.
     */
    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Maps the model string to a ToastHelper type code: "error" to 3, "success" to 1, "info" to 0
     * and "warning" to 2. Any other string shows no toast.
     */
    public static void ToastShow(final Context ContextConn, String Pesan, String model) {
        if (model.equals("error")) {
            ToastHelper.create(3, ContextConn, Pesan).show();
        } else if (model.equals("success")) {
            ToastHelper.create(1, ContextConn, Pesan).show();
        } else if (model.equals("info")) {
            ToastHelper.create(0, ContextConn, Pesan).show();
        } else if (model.equals("warning")) {
            ToastHelper.create(2, ContextConn, Pesan).show();
        }

    }

    /**
     * Turns spaces into line breaks, starting at the first space at or after index and then
     * skipping ahead index characters after each break, e.g. "aa bb cc dd" with index 4 gives "aa
     * bb", a newline, then "cc dd".
     */
    public static String str_enter(String s, int index) {
        StringBuilder sb = new StringBuilder(s);
        int indexOfSpaceChar = sb.indexOf(" ", index);
        while (indexOfSpaceChar != -1) {
            sb.replace(indexOfSpaceChar, indexOfSpaceChar + 1, "\n");
            // Searching from index characters past the last break means spaces closer than that
            // stay spaces.
            indexOfSpaceChar = sb.indexOf(" ", indexOfSpaceChar + index);
        }
        return sb.toString();
    }

    /**
     * Each value is URL-encoded before it is inserted, and the parameters follow one another
     * directly.
     */
    public static String certifAddLinkedin(String cert_name, String org_name, String cert_id, String cert_url) {
        String paramval = "";

        // The parameters appear as name, organization, certificate URL and then certificate id,
        // which differs from the argument order.
        paramval = "https://www.linkedin.com/profile/add?startTask=CERTIFICATION_NAME" +
                "&name=" + Uri.encode(cert_name) +
                "&organizationName=" + Uri.encode(org_name) +
                "&certUrl=" + Uri.encode(cert_url)
                + "&certId=" + Uri.encode(cert_id);

        return paramval;
    }

    public static int random_number_minmax(int min, int max) {
        Random rand = new Random();
        int x = rand.nextInt(max - min + 1) + min;
        return x;
    }

    /**
     * Uses the system display density and truncates, so at density 2.0 a value of 15 px gives 7
     * dp; dpToPx below does the reverse, so 10 dp at density 2.75 gives 27 px.
     */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int dp = (int) (px / displayMetrics.density);
        return dp;
    }

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    /**
     * Groups by three with the default locale's separator and no fraction digits, rounding
     * half-even, so "1234567.5" gives "1,234,568" in a US locale; a non-numeric string throws.
     */
    public static String currencyFormat(String n) {
        DecimalFormat currencyFormat = new DecimalFormat("###,###");

        return currencyFormat.format(Double.parseDouble(n));
    }

    /**
     * Groups with the locale separator and then swaps commas for dots, so 1500000 gives
     * "1.500.000" where the grouping separator is a comma.
     */
    public static String currencyFormat2(int amount) {
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(amount).replace(",", ".");
    }

    /**
     * String.format uses the default locale's grouping and rounds half-up with no decimals, so
     * "2.5" gives "3".
     */
    public static String currencyFormat_(String n) {
        return (String.format("%,.0f", Double.parseDouble(n)));
    }

    /**
     * Uppercases only the first character; a string that is empty or all whitespace returns "",
     * and a leading space stays unchanged.
     */
    public static String capitizeString(String str) {
        String retStr = "";
        if (!str.trim().equals("")) {
            String first = str.substring(0, 1);
            String afterFirst = str.substring(1);
            retStr = first.toUpperCase() + afterFirst;
        }
        return retStr;
    }

    /**
     * Only spaces are encoded, each as %20; every other character passes through unchanged.
     */
    public static String urlValid(String url){
        url=url.replaceAll(" ","%20");
        return  url;
    }

    /**
     * Returns null for null or empty input; otherwise the markup becomes styled spans, through
     * HtmlCompat in legacy mode on API 24 and up and Html.fromHtml below that.
     */
    public static Spanned stripHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return null;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            } else {
                return Html.fromHtml(html);
            }
        }
    }




    /**
     * Spells n in Indonesian number words by recursing on ranges: 1234 gives "Seribu " plus
     * terbilang(234), which is "Dua Ratus " plus "Tiga Puluh Empat". n must be non-negative, since
     * a negative value indexes satuan below zero; values above 999,999,999 give "".
     */
    public static String terbilang(int n){
        String[] satuan = {
                "", "Satu", "Dua", "Tiga", "Empat", "Lima", "Enam", "Tujuh",
                "Delapan", "Sembilan", "Sepuluh", "Sebelas"
        };

        if( n < 12){
            return satuan[n];
        } else if( n >= 12 && n <= 19 ){
            // For 12–19, n % 10 gives the digit 2–9, so 15 becomes "Lima Belas " with a trailing
            // space; round tens and thousands leave trailing spaces too.
            return satuan[n % 10]+" Belas ";
        } else if ( n >= 20 && n <= 99){
            return satuan[n / 10]+" Puluh "+satuan[n % 10];
        } else if ( n >= 100 && n <= 199){
            return "Seratus "+terbilang(n % 100);
        } else if ( n >= 200 && n <= 999){
            return satuan[n / 100]+" Ratus "+terbilang(n % 100);
        } else if ( n >= 1000 && n <= 1999){
            return "Seribu "+terbilang(n % 1000);
        } else if ( n >= 2000 && n <= 999999){
            return terbilang(n / 1000)+" Ribu "+terbilang(n % 1000);
        } else if ( n >= 1000000 && n <=999999999){
            return terbilang(n / 1000000)+" Juta "+terbilang(n % 1000000);
        } else {
            return "";
        }
    }

    /**
     * Drops the first and last characters, removes every double quote and splits on commas, so
     * ["a","b"] gives a and b. Spaces after commas are kept, values containing commas are split,
     * input shorter than two characters throws, and the fixed-size list rejects add and remove.
     */
    public static  List<String> stringFormatedToStringList(String str){
        String f_remove_string=str.substring(1, str.length()-1).replaceAll("\"", "");
        List<String> r = Arrays.asList(f_remove_string.split(","));
        return r;
    }

    /**
     * For each signing certificate of the package it computes a SHA digest and Base64-encodes it;
     * the method returns nothing, and a missing package or algorithm prints a stack trace.
     */
    public static void calculateHashKey(Context appctx,String packageName){
        try {
            PackageInfo info = appctx.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds an android.resource URI string from the app package and the numeric resource id.
     */
    public static String getURLForResource (int resourceId) {
        return Uri.parse("android.resource://id.obtalor.android.app/" +resourceId).toString();
    }

    /**
     * Returning "" discards an insertion that is exactly one space, and returning null accepts
     * input unchanged; longer inserted text that contains spaces passes through.
     */
    public static InputFilter InputFilterNoSpace = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ")) {
                return "";
            }
            return null;
        }
    };


    /**
     * Changes the passed drawable itself and returns the same object; MULTIPLY multiplies each
     * pixel's color channels by the given color.
     */
    public static Drawable drawable_changecolor(Drawable drawable, int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        return drawable;
    }


    /**
     * Returns the fixed value 10 × 1000 = 10000 on every call.
     */
    public static int time_out(){
        int out=10*1000;
        return out;
    }

    /**
     * Both branches attach UlTagHandler so customtag2 elements render as bullets and enable link
     * taps; they differ only in using HtmlCompat on API 24 and up and Html below it.
     */
    public static void convertHTML(TextView txTextView,String conttx) {
        if (Build.VERSION.SDK_INT >= 24) {            // for 7.0 api version and more
            txTextView.setMovementMethod(LinkMovementMethod.getInstance());
            txTextView.setText(HtmlCompat.fromHtml(conttx, HtmlCompat.FROM_HTML_MODE_LEGACY, null, new UlTagHandler()));
            txTextView.setLinksClickable(true);
        } else {                                    // for below api version 7.0
            txTextView.setMovementMethod(LinkMovementMethod.getInstance());
            txTextView.setText(Html.fromHtml(conttx, null, new UlTagHandler()));
            txTextView.setLinksClickable(true);
        }


    }

    /**
     * Parses in the default locale; on a ParseException the Calendar keeps the current time, so
     * callers cannot tell a failure from a real current date.
     */
    public static Calendar convertStringToCalendar(String date,String format) {

        Calendar calendar = Calendar.getInstance();
        DateFormat formatter = new SimpleDateFormat(format);

        try {
            calendar.setTime(formatter.parse(date));
        } catch (ParseException exception) {
            // unparsable input keeps the current time
        }
        return calendar;
    }

    /**
     * Parses in the default locale and returns null when parsing fails.
     */
    public static Date convertStringToDate(String date,String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date convertedDate = null;
        try {
            convertedDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * The regex allows an optional "+" and 10 to 13 digits, so a matching string is 10 to 14
     * characters long and both length checks hold for it.
     */
    public static boolean isPhone(String phone) {
        return phone.matches("^[+]?[0-9]{10,13}$") && phone.length() >= 9 && phone.length() <= 15;
    }

}
