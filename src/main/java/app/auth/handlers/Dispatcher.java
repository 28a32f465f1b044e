/*
 * Behaviour is picked by kind, and target holds the one object that behaviour works on, fixed at
 * construction. As a Facebook callback, onSuccess passes the login result to handleFacebookToken,
 * which signs in to Firebase through the Login screen for kind 0 or the Register screen for any
 * other kind. d, a, e and submit delegate to a ScheduledExecutorService target. parseTokens calls
 * itself step by step, pushing open containers and names onto an ArrayList target used as a stack,
 * while addValue and endContainer attach finished values to the entry below them, leaving the root
 * as the last entry. writeValue picks a JSON form by runtime type and recurses through writeMap
 * and writeCollection.
 */
package app.auth.handlers;

import android.content.ContentProvider;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;

import app.callback2.CallbackDispatcher;
import androidx.appcompat.app.AlertDialog;
import java.util.concurrent.Callable;
import app.util.StringUtils;
import io.sentry.DateUtils;

import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;

import io.sentry.ILogger;
import io.sentry.JsonObjectWriter;
import io.sentry.JsonReflectionObjectSerializer;
import io.sentry.JsonSerializable;
import io.sentry.NoOpLogger;
import io.sentry.SentryLevel;
import io.sentry.w0_2;
import io.sentry.x0_2;
import io.sentry.x2_2;
import io.sentry.y0_2;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Multi-purpose handler: Facebook sign-in results for {@link Login} and {@link Register},
 * a scheduled executor service and a stack based JSON reader and writer.
 */
public final class Dispatcher implements FacebookCallback, io.sentry.g0_2, r_2 {
    /**
     * Used by e as the delay before a scheduled task runs, 30000 ms; d takes its timeout from the
     * caller instead.
     */
    private static final long AWAIT_TERMINATION_MS = 30000;

    /**
     * Selects the behaviour of this instance; {@link #target} holds the matching object.
     */
    public int kind;
    /**
     * The type of target depends on kind. Each method casts it to the type it needs: a
     * ScheduledExecutorService, an ArrayList used as a stack, a reflection serializer, or a Login or
     * Register screen. Calling a method meant for another kind throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores kind and target as given, without checking that they match; the other constructors
     * fix the pair, for example Dispatcher(Looper) always gives kind 8 with a Handler.
     */
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void checkProviderPermission(ContentProvider provider) {
        boolean isValid = true;

        // Only the own package may be granted Uri permissions on Android 8.0 to 9
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            final String callingPackage = provider.getCallingPackage();
            final String currentPackage = provider.getContext().getPackageName();

            // A null calling package counts as a mismatch, so the exception below is thrown.
            isValid = callingPackage != null && callingPackage.equals(currentPackage);
        }

        // Outside API levels 26 to 28 isValid stays true and the method returns without throwing.
        if (!isValid) {
            throw new SecurityException("Provider does not allow for granting of Uri permissions");
        }
    }
    
    /**
     * Shuts the executor down, forcing it if it does not finish in time.
     *
     * @param timeoutMillis timeout in milliseconds
     */
    @Override
    public void d(long timeoutMillis) {
        // Locking on the executor makes concurrent d calls run one at a time; a later caller sees
        // isShutdown true and returns at once.
        synchronized ((ScheduledExecutorService) target) {

            if (((ScheduledExecutorService) target).isShutdown()) {
                return;
            }

            ((ScheduledExecutorService) target).shutdown();
            // shutdown comes first so no new tasks are accepted during the wait, while queued
            // tasks may still finish within timeoutMillis.
            try {

                boolean terminated =
                    ((ScheduledExecutorService) target).awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS);

                // Tasks still running after the wait are interrupted by shutdownNow; the
                // InterruptedException path does the same and then restores the thread's interrupt
                // flag.
                if (!terminated) {
                    ((ScheduledExecutorService) target).shutdownNow();
                }
            } catch (InterruptedException e) {

                ((ScheduledExecutorService) target).shutdownNow();

                // Preserve interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * Returns the top entry without removing it, or null on an empty stack; addValue relies on
     * that null to detect a top-level value.
     */
    public io.sentry.t0_2 peek() {
        if (((ArrayList) target).isEmpty()) {
            return null;
        }
        return (io.sentry.t0_2) ((ArrayList) target).get(((ArrayList) target).size() - 1);
    }

    /**
     * Closes the current container and attaches it to its parent.
     * Returns true when the root value is complete.
     */
    public boolean endContainer() {
        // Stays false; only the size-1 early return reports a complete root.
        boolean shouldStop = false;
        
        // A single entry is the root container itself, so it stays on the stack as the parse
        // result and parsing stops.
        if (((ArrayList) target).size() == 1) {
            return true;
        } else {
            // Save current element.
            io.sentry.t0_2 wrapper = peek();
            // The finished container is removed first, so the next peek shows its parent or a
            // pending name.
            pop();

            // Trace for the stack [v0_2 root, w0_2 name, u0_2 inner]: inner is popped, then the
            // name, and inner's value is put into the root under name.a, leaving [v0_2 root] and
            // returning false.
            if (peek() instanceof w0_2) {
                final w0_2 name = (w0_2) peek();
                pop();

                final io.sentry.v0_2 host = (io.sentry.v0_2) peek();

                if (name != null && wrapper != null && host != null) {
                    host.a.put(name.a, wrapper.getValue());
                }
            } else if (peek() instanceof io.sentry.u0_2) {
                final io.sentry.u0_2 host = (io.sentry.u0_2) peek();

                if (wrapper != null && host != null) {
                    host.a.add(wrapper.getValue());
                }
            }
        }
        return shouldStop;
    }

    @Override
    public void onError(FacebookException exception) {
        // Logs the message with the exception's stack trace under the tag Dispatcher; no screen
        // state is changed.
        switch (kind) {
            case 0: {
                Log.e("Dispatcher", "Facebook login error: " + exception.getMessage(), exception);
                break;
            }
            default: {
                Log.e("Dispatcher", "Facebook login error: " + exception.getMessage(), exception);
                break;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to LoginResult for every kind; kind only matters inside
        // handleFacebookToken.
        switch (kind) {
            case 0: {
                handleFacebookToken((LoginResult) result);
                break;
            }
            default: {
                handleFacebookToken((LoginResult) result);
                break;
            }
        }
    }

    /**
     * Turns the Facebook access token string into a Firebase credential and signs in with it; kind
     * 0 uses the Login screen's auth, any other kind the Register screen's firebaseAuth.
     */
    public void handleFacebookToken(LoginResult loginResult) {
        AccessToken token = loginResult.getAccessToken();
        switch (kind) {
            case 0: {
                Login login = (Login) target;

                Objects.toString(token);
                final AuthCredential authCredential = FacebookAuthProvider.getCredential(token.getToken());
                // Passing the activity to addOnCompleteListener ties the listener to that
                // activity, so it is removed when the activity stops.
                login.auth.signInWithCredential(authCredential).addOnCompleteListener(login,
                    new LoginCallback(login, 1));
                break;
            }
            default: {
                Register register = (Register) target;

                Objects.toString(token);
                final AuthCredential authCredential = FacebookAuthProvider.getCredential(token.getToken());
                // Same flow as kind 0, with completion delivered to RegisterCallback.
                register.firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener(register,
                    new RegisterCallback(register, 1));
                break;
            }
        }
    }

    @Override
    public Future a(Callable runnable) {
        // Runs the task as soon as the executor is free, with no delay; the Future carries the
        // Callable's result.
        return ((ScheduledExecutorService) target).submit(runnable);
    }

    @Override
    public Future e(Runnable runnable) {
        // Unlike a and submit, the task waits the fixed 30000 ms before it runs.
        return ((ScheduledExecutorService) target).schedule(runnable, AWAIT_TERMINATION_MS,
            TimeUnit.MILLISECONDS);
    }

    @Override
    public Future submit(Runnable runnable) {
        return ((ScheduledExecutorService) target).submit(runnable);
    }

    /**
     * Work posted through this Handler runs on the given looper's thread.
     */
    public Dispatcher(Looper looper) {
        kind = 8;
        target = new Handler(looper);
    }

    public Dispatcher(x2_2 target) {
        kind = 6;
        this.target = target;
    }

    /**
     * kind 10 needs a non-negative count, for example 0 or more. Every other kind gets a
     * reflection serializer of that depth.
     */
    public Dispatcher(int initialCount, int kind) {
        this.kind = kind;
        // Example: (5, 3) builds a serializer from JsonObjectSerializer(5) with no sign check, (0,
        // 10) a latch at 0, and (-1, 10) throws before target is set.
        if (kind != 10) {
            target = new io.sentry.JsonObjectSerializer(initialCount).jsonReflectionObjectSerializer;
            return;
        }
        if (initialCount < 0) {
            throw new IllegalArgumentException(
                StringUtils.concat("negative initial count '", initialCount, "' is not allowed"));
        }
        target = new io.sentry.transport.ReusableCountLatch(initialCount);
    }

    public Dispatcher(int kind) {
        // Kinds 7 to 10 get their own target; every other kind, 0 included, gets an empty
        // ArrayList that the parse methods use as a stack.
        this(kind, defaultTarget(kind));
    }

    private static Object defaultTarget(int kind) {
        switch (kind) {
            case 7:
                // Single-threaded, so tasks from a, e and submit run one after another.
                return Executors.newSingleThreadScheduledExecutor();
            case 8:
                return new Handler(Looper.getMainLooper());
            case 9:
                return new io.sentry.android.core.a0_2(NoOpLogger.getInstance());
            case 10:
                return new io.sentry.transport.ReusableCountLatch(0);
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Pops current object from stack
     */
    public void pop() {
        // Popping an empty stack does nothing, so endContainer and addValue may call pop without
        // checking the size.
        if (((ArrayList) this.target).isEmpty()) {
            return;
        }
        ((ArrayList) this.target).remove(((ArrayList) this.target).size() - 1);
    }

    /**
     * true if the value is the complete root, false otherwise
     */
    public boolean addValue(io.sentry.s0_2 provider) {
        boolean shouldStop = false;
        Object val = provider.f();

        // An empty stack means a top-level scalar: it is wrapped in x0_2 and pushed as the result,
        // which ends the parse. A null value here is not pushed and returns false.
        if (peek() == null && val != null) {
            final x0_2 element = new x0_2(val);
            ((ArrayList) target).add(element);
            shouldStop = true;
        } else if (peek() instanceof w0_2) {
            final w0_2 name = (w0_2) peek();
            pop();

            final io.sentry.v0_2 host = (io.sentry.v0_2) peek();
            host.a.put(name.a, val);
        } else if (peek() instanceof io.sentry.u0_2) {
            final io.sentry.u0_2 host = (io.sentry.u0_2) peek();
            host.a.add(val);
        }
        return shouldStop;
    }

    /**
     * Main parse method
     */
    public void parseTokens(y0_2 jsonObjectReader) {
        // Cases that open a container or push a name set this false so parsing goes on; case 9
        // leaves it true and stops.
        boolean shouldStop = true;
        // Trace for ordinals 2, 4, 5, 3: a v0_2 is pushed, then a w0_2 holding h0(); addValue pops
        // the name and puts the value into the v0_2; endContainer sees size 1 and returns true, so
        // recursion ends with the v0_2 as the only entry.
        switch (jsonObjectReader.r0().ordinal()) {
            case 0: {
                jsonObjectReader.m();
                final io.sentry.u0_2 ref = new io.sentry.u0_2();
                ((ArrayList) target).add(ref);
                shouldStop = false;
                break;
            }
            case 1: {
                jsonObjectReader.Q();
                shouldStop = endContainer();
                break;
            }
            case 2: {
                jsonObjectReader.B();
                final io.sentry.v0_2 ref = new io.sentry.v0_2();
                ((ArrayList) target).add(ref);
                shouldStop = false;
                break;
            }
            case 3: {
                jsonObjectReader.R();
                shouldStop = endContainer();
                break;
            }
            case 4: {
                final w0_2 ref = new w0_2(jsonObjectReader.h0());
                ((ArrayList) target).add(ref);
                shouldStop = false;
                break;
            }
            case 5: {
                shouldStop = addValue(new io.sentry.q0_2(jsonObjectReader, 0));
                break;
            }
            case 6: {
                shouldStop = addValue(new CallbackDispatcher(this, 20, jsonObjectReader));
                break;
            }
            case 7: {
                shouldStop = addValue(new io.sentry.q0_2(jsonObjectReader, 1));
                break;
            }
            case 8: {
                jsonObjectReader.j0();
                shouldStop = addValue(new com.google.firebase.NoOpCallback(12));
                break;
            }
            case 9: {
                break;
            }
            default: {
                shouldStop = false;
                break;
            }
        }

        // Each further step is another recursive call, so the call depth grows with every step
        // until shouldStop is true.
        if (!shouldStop) {
            parseTokens(jsonObjectReader);
        }
    }

    public void writeValue(JsonObjectWriter jsonWriter, ILogger iLogger, Object value) throws IOException {
        // The order of checks matters. Specific types come before Collection, arrays and Map, and
        // the reflection catch-all comes last. A value that implements JsonSerializable and is also a
        // Collection serializes itself.
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Character) {
            // A Character is written as a one-character string, not as a number.
            jsonWriter.value(value.toString());
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            // Boolean is checked before Number; AtomicInteger and other Number subclasses go
            // through the Number branch.
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Date) {
            final Date date = (Date) value;
            // A failure while formatting is logged and written as null, so the surrounding JSON
            // stays well formed.
            try {
                jsonWriter.value(DateUtils.getTimestamp(date));
            } catch (Exception e) {
                iLogger.log(SentryLevel.ERROR, "Error when serializing Date", e);
                jsonWriter.nullValue();
            }
        } else if (value instanceof TimeZone) {
            final TimeZone timeZone = (TimeZone) value;
            try {
                jsonWriter.value(timeZone.getID());
            } catch (Exception e) {
                iLogger.log(SentryLevel.ERROR, "Error when serializing TimeZone", e);
                jsonWriter.nullValue();
            }
        } else if (value instanceof JsonSerializable) {
            ((JsonSerializable) value).serialize(jsonWriter, iLogger);
        } else if (value instanceof Collection) {
            writeCollection(jsonWriter, iLogger, (Collection<?>) value);
        } else if (value.getClass().isArray()) {
            // Arrays, including primitive arrays, are written the same way as lists.
            final int arrayLength = Array.getLength(value);
            final ArrayList<Object> arrayList = new ArrayList<>(arrayLength);
            for (int i = 0; i < arrayLength; i++) {
                // Array.get boxes primitive elements, so int[]{1, 2} is written as [1, 2] through
                // writeCollection.
                arrayList.add(Array.get(value, i));
            }
            writeCollection(jsonWriter, iLogger, arrayList);
        } else if (value instanceof Map) {
            writeMap(jsonWriter, iLogger, (Map<?, ?>) value);
        } else if (value instanceof Locale) {
            jsonWriter.value(value.toString());
        } else if (value instanceof AtomicIntegerArray) {
            final AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) value;
            final int length = atomicIntegerArray.length();
            final ArrayList<Integer> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(atomicIntegerArray.get(i));
            }
            writeCollection(jsonWriter, iLogger, list);
        } else if (value instanceof AtomicBoolean) {
            jsonWriter.value(((AtomicBoolean) value).get());
        } else if (value instanceof URI) {
            jsonWriter.value(value.toString());
        } else if (value instanceof InetAddress) {
            jsonWriter.value(value.toString());
        } else if (value instanceof UUID) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Currency) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Calendar) {
            final Calendar calendar = (Calendar) value;
            // A Calendar is written as an object of its fields from calendarToMap, not as a
            // timestamp.
            writeMap(jsonWriter, iLogger, io.sentry.util.JsonSerializationUtils.calendarToMap(calendar));
        } else if (value.getClass().isEnum()) {
            // Enums are written with toString, which gives the constant name unless the enum
            // overrides it.
            jsonWriter.value(value.toString());
        } else {
            // Other objects are converted by the reflection serializer target and then written
            // recursively. If conversion fails, the literal "[OBJECT]" is written. This needs a
            // reflection serializer target.
            try {
                final Object serializedValue = ((JsonReflectionObjectSerializer) target).serialize(value, iLogger);
                // The converted result goes back through writeValue, so maps and lists from the
                // serializer are written by the branches above.
                writeValue(jsonWriter, iLogger, serializedValue);
            } catch (Exception e) {
                iLogger.log(SentryLevel.ERROR, "Failed serializing unknown object.", e);
                jsonWriter.value("[OBJECT]");
            }
        }
    }

    public void writeMap(JsonObjectWriter jsonWriter, ILogger iLogger, Map<?, ?> map) throws IOException {
        jsonWriter.beginObject();
        for (Object k : map.keySet()) {
            // Only String keys are written and other entries are skipped, so {"a": 1, 2: "b"} is
            // written as {"a":1}.
            if (k instanceof String) {
                jsonWriter.name((String) k);
                writeValue(jsonWriter, iLogger, map.get(k));
            }
        }
        jsonWriter.endObject();
    }

    public void writeCollection(final JsonObjectWriter jsonWriter, final ILogger iLogger,
                                final Collection<?> collection) throws IOException {
        // Elements are written in iteration order; an empty collection is written as [].
        jsonWriter.beginArray();
        for (Object o : collection) {
            writeValue(jsonWriter, iLogger, o);
        }
        jsonWriter.endArray();
    }

}
