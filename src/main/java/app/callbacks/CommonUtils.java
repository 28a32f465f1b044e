/*
 * Holds unrelated static helpers with no shared state; the class has no instance members. The
 * helpers cover Sentry integration names, comma-separated config values, a main-thread check,
 * dialog and RecyclerView setup, and a Glide circle crop. Others handle null-argument checks,
 * batch SQL, small Map and TextView writes, int-to-name lookups and a one-element coroutine
 * dispatcher factory iterator. Each method works only on its arguments and returns or throws at
 * once.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import android.content.Context;

import checks.Preconditions;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.utils.ClassLib;

import io.sentry.ILogger;
import io.sentry.SentryIntegrationPackageStorage;
import io.sentry.IntegrationName;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.Set;

import nullcheck.NullChecks;

import app.util.StringUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public abstract class CommonUtils {

    /**
     * Takes the name from the integration and passes it to Preconditions.requireNonNull with the
     * message. It then adds the name to the shared storage's integration set, so repeated calls
     * with one name leave a single entry.
     */
    public static void addIntegration(IntegrationName integration) {
        SentryIntegrationPackageStorage storage = SentryIntegrationPackageStorage.getInstance();
        String name = integration.getIntegrationName();
        Preconditions.requireNonNull(name, "integration is required.");
        ((Set) storage.getIntegrations()).add(name);
    }

    /**
     * Strips the substrings Sentry, Integration and Interceptor, in that order, wherever they
     * occur; for example a class named SentryTimberIntegration yields Timber.
     */
    public static String integrationName(IntegrationName integration) {
        String simpleName = integration.getClass().getSimpleName().replace((CharSequence) "Sentry", (CharSequence) "");
        String withoutIntegration = simpleName.replace((CharSequence) "Integration", (CharSequence) "");
        return withoutIntegration.replace((CharSequence) "Interceptor", (CharSequence) "");
    }

    /**
     * A missing property gives an immutable empty list. Values are split on commas without
     * trimming, so "a, b" yields "a" and " b", and an empty value yields one empty string. The
     * returned list is fixed-size.
     */
    public static List readConfigList(io.sentry.config.PropertiesProvider config, String property) {
        String value = config.getProperty(property);
        return value != null ? Arrays.asList(value.split(",")) : Collections.emptyList();
    }

    public static boolean isMainThread() {
        long threadId = Thread.currentThread().getId();
        return Looper.getMainLooper().getThread().getId() == threadId;
    }

    /**
     * With a non-null parent, LayoutInflater attaches the layout to parent and returns parent,
     * which then becomes the dialog view. With a null parent the inflated root is returned
     * unattached.
     */
    public static View inflateAndBind(LayoutInflater inflater, int layoutId, ViewGroup parent, AlertDialog.Builder builder, boolean cancelable) {
        View view = inflater.inflate(layoutId, parent);
        builder.setView(view);
        builder.setCancelable(cancelable);
        return view;
    }

    /**
     * The orientation comes from layoutParam. The manager is returned, not set on recyclerView, so
     * the caller must attach it.
     */
    public static LinearLayoutManager createLinearManager(RecyclerView recyclerView, boolean nestedScrolling, int managerParam, int layoutParam) {
        recyclerView.setNestedScrollingEnabled(nestedScrolling);
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(layoutParam);
        return manager;
    }

    public static RequestBuilder applyCircleCrop(RequestBuilder request) {
        return request.apply(RequestOptions.bitmapTransform(new CircleCrop()));
    }

    /**
     * Appends to the caller's builder, so the builder keeps the combined text after the call.
     */
    public static String buildValidUrl(StringBuilder builder, String value) {
        builder.append(value);
        return ClassLib.urlValid(builder.toString());
    }

    /**
     * Any flag other than 0 returns without effect. Flag 0 throws a NullPointerException naming
     * the parameter, after its stack trace is passed through NullChecks.sanitizeStackTrace.
     */
    public static void reportNullArgument(int flag, String name) {
        if (flag == 0) {
            NullPointerException exception = new NullPointerException(NullChecks.paramNullMessage(name));
            NullChecks.sanitizeStackTrace(NullChecks.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Runs the four statements in argument order and opens no transaction of its own. If one
     * throws, later ones are not run, and earlier ones stay applied unless the caller wrapped the
     * call in a transaction.
     */
    public static void execAllSql(SQLiteDatabase database, String first, String second, String third, String fourth) {
        database.execSQL(first);
        database.execSQL(second);
        database.execSQL(third);
        database.execSQL(fourth);
    }

    public static void putEditText(EditText input, Map map, String key) {
        map.put(key, input.getText().toString());
    }

    public static void setTextColorFromResources(Fragment fragment, int colorRes, TextView view) {
        view.setTextColor(fragment.getResources().getColor(colorRes));
    }

    public static void setTextColorFromResources(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void putTwoEntries(Map map, String firstKey, String firstValue, String secondKey, String secondValue) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.toString();
    }

    public static void writeMapValue(Map map, String key, ObjectWriter writer, String name, ILogger logger) throws IOException {
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
    }

    /**
     * Uses the same flag rule as reportNullArgument, but the message is the name followed by "
     * must not be null" and the stack trace is left as is.
     */
    public static void requireNotNull(int flag, String name) {
        if (flag == 0) {
            throw new NullPointerException(StringUtils.builderOf(name, " must not be null").toString());
        }
    }

    /**
     * This lookup and the other int-to-name lookups below map small numbers starting at 1 to
     * constant names; any other input returns the text null, not a null reference.
     */
    public static String loadModeName(int mode) {
        if (mode == 1)
            return "LEGACY";
        return mode == 2 ? "LATEST" : "null";
    }

    public static String sourceModeName(int mode) {
        if (mode == 1)
            return "SOURCE";
        if (mode == 2)
            return "TRANSFORMED";
        return mode == 3 ? "NONE" : "null";
    }

    public static String decodeStepName(int step) {
        if (step == 1)
            return "INITIALIZE";
        if (step == 2)
            return "SWITCH_TO_SOURCE_SERVICE";
        return step == 3 ? "DECODE_DATA" : "null";
    }

    public static String platformName(int platform) {
        String name;
        switch (platform) {
            case 1:
                name = "web";
                break;
            case 2:
                name = "mob";
                break;
            case 3:
                name = "pc";
                break;
            case 4:
                name = "srv";
                break;
            case 5:
                name = "app";
                break;
            case 6:
                name = "tv";
                break;
            case 7:
                name = "cnsl";
                break;
            case 8:
                name = "iot";
                break;
            default:
                // throw null raises a NullPointerException, so any platform outside 1 to 8 ends in
                // that exception rather than in a default name.
                throw null;
        }

        return name;
    }

    public static void noOp() {
    }

    /**
     * Throws ClassCastException for any non-null adapter and returns only for null.
     */
    public static void requireNullAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
        if (adapter != null)
            throw new ClassCastException();
    }

    public static String exceedPolicyName(int policy) {
        if (policy == 1)
            return "NORMAL";
        if (policy == 2)
            return "ALWAYS";
        if (policy == 3)
            return "NEVER";
        if (policy == 4)
            return "NOT_NEGATIVE";
        return policy == 5 ? "EXCEEDS_PAD" : "null";
    }

    public static String monthTypeName(int type) {
        if (type == 1)
            return "PREVIOUS_MONTH";
        if (type == 2)
            return "THIS_MONTH";
        return type == 3 ? "NEXT_MONTH" : "null";
    }

    /**
     * Returns an iterator over a single AndroidDispatcherFactory. Any Throwable from creating it
     * is rethrown as a ServiceConfigurationError with the same message and cause.
     */
    public static Iterator createServiceIterator() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }
}
