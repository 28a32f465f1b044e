/*
 * Implements many unrelated callback interfaces in one class. Each instance holds a type number
 * and a target, and each callback method casts the target to whatever its branch expects. Those
 * branches cover bottom-navigation fragment switching, a gzip JSON POST over HttpURLConnection,
 * grouping cursor rows into sets, loading a weights file and then starting rule downloads, filling
 * login screens from a Graph response, and setting tab titles. They also run event-store
 * transactions, write error reports, and pass keyboard-committed content on to a view. The
 * remaining branches forward to static helpers on the target. There is no shared mutable state
 * beyond the two final fields, so a type paired with the wrong target fails with a
 * ClassCastException.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.LoginFb;
import id.obtalor.android.app.ui.LoginFb3;
import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.flight.DetailFlight;
import id.obtalor.android.app.ui.flight.MainFlight;
import id.obtalor.android.app.utils.PermissionsCustome;

import app.api.Mapper;
import app.async.PendingResult;
import app.async.ResultContinuation;
import app.callback2.CallbackDispatcher;
import app.callback2.ReportFiles;
import app.content.CompatPayloadBuilder;
import app.content.ReceivedContentDispatcher;
import app.content.PayloadBuilder;
import app.content.PlatformPayloadBuilder;
import app.contentinfo.ContentInfoImpl;
import app.delivery.DeliveryContext;
import app.download.FileCallback;
import app.eventstore.EventDatabase;
import app.eventstore.Metadata;
import app.eventstore.StoreFunction;
import app.eventstore.StoreQuery;
import app.eventstore.StoreTask;
import app.features.FeatureCallback;
import app.functions.Invokable;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import app.graph.IndexedFunction;
import app.home.AccountFragment;
import app.home.CertificateFragment;
import app.home.HomeFragment;
import app.home.MyOrderFragment;
import app.images.RequestSettings;
import app.inputconnection.CommitContentListener;
import app.inputcontent.ContentInfoWrapper;
import app.logging.TransportLog;
import app.metrics.ClientMetrics;
import app.model.InferenceModel;
import app.model.ModelDownloader;
import app.model.ModelTask;
import app.model.Tensor;
import app.model.WeightsParser;
import app.queries.CursorFunction;
import app.reports.ErrorReport;
import app.shield.CrashGuard;
import app.support.IndexedAction;
import app.sync.GuardedWork;
import app.tasks.ComponentHolder;
import app.tasks.StartupTask;
import app.tasks.WorkScheduler;
import app.text.Builders;
import app.text.TextCharsets;
import app.time.TimeSource;
import app.transport.HttpRequest;
import app.transport.HttpResponse;
import app.transport.TransportBackend;
import app.transport.response.LogResponse;

import io.sentry.p1_2;
import io.sentry.q1_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;

/**
 * Shared callback implementation; {@code type} selects which behaviour a callback method runs
 * for the wrapped {@code target}.
 */
public final class MultiCallbackHandler implements FileCallback, FeatureCallback, ActivityResultCallback, GuardedWork,
        StoreFunction, CommitContentListener, Deferred.DeferredHandler, ResultContinuation, Mapper, GraphRequest.GraphJSONObjectCallback,
        BottomNavigationView.OnNavigationItemSelectedListener, Response.ErrorListener, TabLayoutMediator.TabConfigurationStrategy,
        PermissionRequestErrorListener, q1_2 {
    /**
     * Selects the branch in the methods that switch on it: 6 and 13 in apply, 7 to 9 in execute,
     * 15 and 18 in handle, 16 in then, 21 in onCompleted, and 25 in onConfigureTab. Any other
     * value falls through to each method's default branch.
     */
    public final int type;
    /**
     * Receiver of the callback. Each method casts it to a different class, so it must match the
     * method and type that will actually be invoked.
     */
    public final Object target;

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The target must be a MainActivity, because the menu, the fragment manager and the four
        // lazily created fragments are all read from and written back to its fields.
        MainActivity activity = (MainActivity) target;
        Menu menu = activity.binding.bottomNavigation.getMenu();
        // Every icon is reset to its inactive drawable first, so only the item chosen below ends
        // up with the active variant.
        menu.findItem(R.id.nav_home).setIcon(R.drawable.ic_home);
        menu.findItem(R.id.nav_myorder).setIcon(R.drawable.ic_reciept);
        menu.findItem(R.id.nav_certificate).setIcon(R.drawable.ic_certificate);
        menu.findItem(R.id.nav_account).setIcon(R.drawable.ic_user_circle);
        int itemId = item.getItemId();
        boolean handled = false;
        FragmentManager fragmentManager = activity.fragmentManager;
        switch (itemId) {
            // Each case below adds its fragment to the container at most once, guarded by the
            // matching loaded flag, and later selections only hide and show. Fragment state
            // therefore survives switching.
            case R.id.nav_account:
                {
                    // Add the fragment once, then switch visibility between fragments.
                    if (!activity.accountLoaded) {
                        activity.accountLoaded = true;
                        activity.accountFragment = new AccountFragment();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // The add is committed in its own transaction before the hide/show
                        // transaction. Commits run in order, so the fragment exists by the time it
                        // is shown.
                        transaction.add(R.id.fragment_container, activity.accountFragment, "4");
                        transaction.commit();
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Hides whichever fragment is current before showing the chosen one, then
                    // records the chosen one as current for the next selection.
                    transaction.hide(activity.activeFragment);
                    transaction.show(activity.accountFragment);
                    transaction.commit();
                    activity.activeFragment = activity.accountFragment;
                    item.setIcon(R.drawable.ic_user_circle_a);
                    break;
                }
            case R.id.nav_certificate:
                {
                    if (!activity.certificateLoaded) {
                        activity.certificateLoaded = true;
                        activity.certificateFragment = new CertificateFragment();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.fragment_container, activity.certificateFragment, "3");
                        transaction.commit();
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(activity.activeFragment);
                    transaction.show(activity.certificateFragment);
                    transaction.commit();
                    activity.activeFragment = activity.certificateFragment;
                    item.setIcon(R.drawable.ic_certificate_a);
                    break;
                }
            case R.id.nav_home:
                {
                    if (!activity.homeLoaded) {
                        activity.homeLoaded = true;
                        activity.homeFragment = new HomeFragment();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.fragment_container, activity.homeFragment, "1");
                        transaction.commit();
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(activity.activeFragment);
                    transaction.show(activity.homeFragment);
                    transaction.commit();
                    activity.activeFragment = activity.homeFragment;
                    item.setIcon(R.drawable.ic_home_a);
                    break;
                }
            case R.id.nav_myorder:
                {
                    if (!activity.myOrderLoaded) {
                        activity.myOrderLoaded = true;
                        activity.myOrderFragment = new MyOrderFragment();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.fragment_container, activity.myOrderFragment, "3");
                        transaction.commit();
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(activity.activeFragment);
                    transaction.show(activity.myOrderFragment);
                    transaction.commit();
                    activity.activeFragment = activity.myOrderFragment;
                    item.setIcon(R.drawable.ic_reciept_a);
                    break;
                }
            default:
                // Unknown item ids return false, which tells BottomNavigationView not to mark the
                // item as selected. The icons have already been reset at this point.
                return handled;
        }
        // Returning true makes the navigation view display the tapped item as selected.
        return true;
    }

    @Override
    public final Object apply(Object input) {
        try {
            switch (type) {
                case 6:
                    {
                        // Sends one POST whose body is the request payload encoded by the
                        // backend's encoder, gzip-compressed, and declared as JSON. The result is
                        // an HttpResponse of status code, optional redirect URL and next-request
                        // delay.
                        TransportBackend backend = (TransportBackend) target;
                        HttpRequest request = (HttpRequest) input;
                        URL url = request.url;
                        if (Log.isLoggable(TransportLog.tag("CctTransportBackend"), 4)) {
                            String.format("Making request to: %s", url);
                        }
                        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                        // Connect timeout is fixed at 30 seconds, while the read timeout comes
                        // from the backend.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(backend.readTimeout);
                        connection.setDoOutput(true);
                        // Redirects are not followed, so 301, 302 and 307 reach the status check
                        // below and are handed back to the caller with their target URL.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.apiKey;
                        // The API key header is sent only when the request carries a key.
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        // Connection failures map to 500, encoding and other I/O failures to 400.
                        try (OutputStream outputStream = connection.getOutputStream();
                                OutputStream stream = new GZIPOutputStream(outputStream)) {
                            backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(stream)));
                        } catch (ConnectException | UnknownHostException e) {
                            TransportLog.tag("CctTransportBackend");
                            return new HttpResponse(500, null, 0L);
                        } catch (EncodingException | IOException e) {
                            TransportLog.tag("CctTransportBackend");
                            return new HttpResponse(400, null, 0L);
                        }
                        // Reading the status here can still throw IOException. That exception is
                        // not caught locally and escapes through the outer catch as an unchecked
                        // throw.
                        int responseCode = connection.getResponseCode();
                        if (Log.isLoggable(TransportLog.tag("CctTransportBackend"), 4)) {
                            String.format("Status Code: %d", responseCode);
                        }
                        TransportLog.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend",
                                "Content-Type: %s");
                        TransportLog.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                                "Content-Encoding: %s");
                        // Any status other than 200 and the three redirect codes returns with no
                        // URL and a delay of 0, without reading the body.
                        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                            if (responseCode != 200) {
                                return new HttpResponse(responseCode, null, 0L);
                            }
                            // The body is unzipped only when the server's Content-Encoding is
                            // exactly gzip. Otherwise the raw stream is parsed.
                            try (InputStream inputStream = connection.getInputStream();
                                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                            ? new GZIPInputStream(inputStream)
                                            : inputStream) {
                                // Only nextRequestMillis is kept from the parsed response, and it
                                // is passed back with the 200 status.
                                long nextRequestMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
                                return new HttpResponse(responseCode, null, nextRequestMillis);
                            }
                        }
                        // For a redirect, the Location header becomes the URL in the response and
                        // the delay is 0.
                        String headerField = connection.getHeaderField("Location");
                        return new HttpResponse(responseCode, new URL(headerField), 0L);
                    }
                case 13:
                    {
                        // Groups cursor rows into the target map, keyed by the long in column 0,
                        // with a set of Metadata built from columns 1 and 2 as the value. For
                        // example, rows (5,a,b), (5,c,d) and (7,e,f) yield 5 mapped to two entries
                        // and 7 mapped to one. The result is left in the map, and null is
                        // returned.
                        Map map = (Map) target;
                        Cursor cursor = (Cursor) input;
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            Set set = (Set) map.get(id);
                            // The set for an id is created on first sight, so later rows with the
                            // same id add to it. Duplicate pairs collapse only if Metadata defines
                            // equality.
                            if (set == null) {
                                set = new HashSet<>();
                                map.put(id, set);
                            }
                            set.add(new Metadata(cursor.getString(1), cursor.getString(2)));
                        }
                        return null;
                    }
                default:
                    return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) input);
            }
        } catch (Throwable thrown) {
            // Any failure in a branch, checked or not, is rethrown unchanged to the caller.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFileReady(File file) {
        // The target is the list of ModelTask entries whose rules are fetched once the model from
        // this file has been built.
        List tasks = (List) target;
        HashMap weights;
        parse: {
            // When the guard reports the parser as disabled, parsing is skipped and the weights
            // end up null.
            if (!CrashGuard.isDisabled(WeightsParser.class)) {
                try {
                    InputStream stream = new FileInputStream(file);
                    // The reported available byte count is used as the file size, and the whole
                    // file is read into memory in one step.
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    // Layout: 4-byte header length, JSON header of shapes, then little-endian floats.
                    if (available >= 4) {
                        int index = 0;
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        // The first four bytes are a little-endian header length. With a value of
                        // 20, the JSON header occupies bytes 4 to 23 and tensor data starts at
                        // offset 24.
                        int headerLength = header.getInt();
                        int offset = headerLength + 4;
                        // If the file is shorter than the header claims, nothing is parsed and the
                        // weights end up null.
                        if (available >= offset) {
                            String json = new String(bytes, 4, headerLength, TextCharsets.DEFAULT);
                            JSONObject object = new JSONObject(json);
                            JSONArray array = object.names();
                            int length = array.length();
                            String[] names = new String[length];
                            int last = length - 1;
                            if (last >= 0) {
                                int i = 0;
                                while (true) {
                                    int next = i + 1;
                                    names[i] = array.getString(i);
                                    if (next > last) {
                                        break;
                                    }
                                    i = next;
                                }
                            }
                            // Names are sorted, so tensors are read from the data area in
                            // alphabetical order of their names. The file's float data must be
                            // laid out in that same order.
                            if (length > 1) {
                                Arrays.sort(names);
                            }
                            weights = new HashMap<>();
                            int nameIndex = 0;
                            // The only normal exit is the labeled break once every name has been
                            // read. That break skips the reset to null below and keeps the map.
                            while (true) {
                                if (nameIndex >= length) {
                                    break parse;
                                }
                                String name = names[nameIndex];
                                nameIndex++;
                                if (name == null) {
                                    continue;
                                }
                                JSONArray jsonArray = object.getJSONArray(name);
                                int dimensions = jsonArray.length();
                                int[] shape = new int[dimensions];
                                int lastDimension = dimensions - 1;
                                int size;
                                if (lastDimension >= 0) {
                                    size = 1;
                                    while (true) {
                                        int nextIndex = index + 1;
                                        // Each JSON shape entry is stored and multiplied into the
                                        // element count. Shape [2,3] gives size 6, and an empty
                                        // shape gives size 1, which is a scalar.
                                        size *= shape[index] = jsonArray.getInt(index);
                                        if (nextIndex > lastDimension) {
                                            break;
                                        }
                                        index = nextIndex;
                                    }
                                } else {
                                    size = 1;
                                }
                                // Each float takes four bytes. With size 6 and offset 24, the
                                // tensor spans bytes 24 to 47 and the next one starts at 48.
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // A tensor that would run past the end of the file stops the loop.
                                // Control then falls through to the reset below, so a truncated
                                // file yields no weights at all rather than a partial map.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                // Copies exactly size floats from this tensor's slice into the new
                                // tensor's data array.
                                buffer.asFloatBuffer().get(tensor.data, 0, size);
                                weights.put(name, tensor);
                                // Resets the dimension index so the next name's shape is read from
                                // position 0.
                                index = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable e) {
                    // Non-Exception throwables are reported to the guard for the parser class,
                    // while ordinary exceptions are dropped silently. In both cases the weights
                    // become null.
                    CrashGuard.report(WeightsParser.class, e);
                }
            }
            // Reached on a disabled parser, a short file, a truncated tensor or any caught
            // failure.
            weights = null;
        }
        HashMap renamed;
        convert: {
            missing: {
                // Copies the weights under new keys. A name found in the alias map is replaced by
                // its alias, and other names are kept as they are.
                if (weights != null) {
                    renamed = new HashMap<>();
                    Map aliases;
                    if (!CrashGuard.isDisabled(InferenceModel.class)) {
                        try {
                            aliases = InferenceModel.KEY_ALIASES;
                        } catch (Throwable e) {
                            CrashGuard.report(InferenceModel.class, e);
                            aliases = null;
                        }
                    } else {
                        aliases = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        // An alias entry whose value is null abandons the whole rename and leaves
                        // renamed as null. The result is therefore all keys or nothing.
                        if (aliases.containsKey(entry.getKey())) {
                            key = (String) aliases.get(entry.getKey());
                            if (key == null) {
                                break missing;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break convert;
                }
            }
            renamed = null;
        }
        InferenceModel model;
        if (renamed != null) {
            try {
                // A constructor failure is treated the same as having no weights, and no downloads
                // start.
                model = new InferenceModel(renamed);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        // Rule downloads start only after a model has been built. Each task gets a callback
        // carrying both the task and the model.
        if (model != null) {
            for (ModelTask task : (List<ModelTask>) tasks) {
                // The rule file name is assembled from the task name, an underscore and the task's
                // version id, with a rule suffix added by the builder.
                String fileName = Builders.finish(new StringBuilder().append(task.name).append('_'), task.versionId, "_rule");
                CallbackDispatcher dispatcher = new CallbackDispatcher(task, 1, model);
                ModelDownloader.download(task.ruleSource, fileName, dispatcher);
            }
        }
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse result) {
        switch (type) {
            case 21:
                {
                    // Every field is read before any view is touched. A missing field raises
                    // JSONException, which is printed, and the screen is left unchanged.
                    LoginFb login = (LoginFb) target;
                    try {
                        String firstName = object.getString("first_name");
                        String lastName = object.getString("last_name");
                        String email = object.getString("email");
                        // The profile picture URL is formed from the user id, then loaded into the
                        // image view through Glide with the application context.
                        String pictureUrl = "https://graph.facebook.com/" + object.getString("id") + "/picture?type=normal";
                        login.emailText.setText(email);
                        login.nameText.setText(firstName + " " + lastName);
                        new RequestSettings().prepare();
                        Glide.with(login.getApplicationContext()).load(pictureUrl).into(login.profileImage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    // Any type other than 21 expects a LoginFb3 target. This branch shows email
                    // and name run together in one text view.
                    LoginFb3 login = (LoginFb3) target;
                    try {
                        String id = object.getString("id");
                        String name = object.getString("name");
                        String email = object.getString("email");
                        String pictureUrl = "https://graph.facebook.com/" + id + "/picture?type=normal";
                        login.infoText.setText(email + name);
                        new RequestSettings().prepare();
                        Glide.with(login.getApplicationContext()).load(pictureUrl).into(login.profileImage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (type) {
            case 25:
                // The position indexes straight into the activity's title array, so the array must
                // have at least as many entries as there are tabs.
                tab.setText(((DetailFlight) target).tabTitles[position]);
                return;
            default:
                tab.setText(((MainFlight) target).tabTitles[position]);
                return;
        }
    }

    @Override
    public final void e(p1_2 scope) {
        io.sentry.j0_2 hub = (io.sentry.j0_2) target;
        // The field is assigned while holding the scope's n object as a lock, so other code that
        // synchronizes on that same object sees a consistent value.
        synchronized (scope.n) {
            scope.b = hub;
        }
    }

    @Override
    public final Object execute() {
        switch (type) {
            case 7:
                {
                    // Runs a StoreTask inside a transaction on the event store that the holder
                    // exposes.
                    EventDatabase store = (EventDatabase) ((ComponentHolder) target).eventStore;
                    store.inTransaction(new StoreTask(store, 0));
                    return null;
                }
            case 8:
                {
                    // Reads the dropped-event rows inside one transaction. The cursor function
                    // folds them into a ClientMetrics using the map and action built here.
                    EventDatabase store = (EventDatabase) target;
                    IndexedAction action = new IndexedAction(9);
                    HashMap map = new HashMap<>();
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    ClientMetrics metrics;
                    try {
                        metrics = (ClientMetrics) EventDatabase.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new CursorFunction(store, map, action, 3));
                        // The transaction is marked successful only if the query and fold
                        // complete. If they throw, the finally block ends the transaction without
                        // that mark, and the database rolls it back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return metrics;
                }
            case 9:
                {
                    EventDatabase store = (EventDatabase) target;
                    // The cutoff is now minus the configured maximum age. With now at 1,000,000 ms
                    // and a maximum age of 600,000 ms, the cutoff is 400,000.
                    long cutoff = ((TimeSource) store.clock).now() - store.config.maxAgeMillis;
                    // The query's Integer result is unboxed here, then boxed again as this
                    // method's Object return value.
                    return ((Integer) store.inTransaction(new StoreQuery(1, cutoff, store))).intValue();
                }
            default:
                {
                    StartupTask task = (StartupTask) target;
                    EventDatabase store = (EventDatabase) task.eventStore;
                    // Every delivery context returned by the transactional query is rescheduled
                    // with the same arguments, 1 and false.
                    for (DeliveryContext context : (Iterable<DeliveryContext>) store.inTransaction(new IndexedFunction(21))) {
                        ((WorkScheduler) task.scheduler).schedule(context, 1, false);
                    }
                    return null;
                }
        }
    }

    @Override
    public final void onChecked(boolean enabled) {
        // The target is the raw message, which is turned into an error report only when the check
        // passed.
        String message = (String) target;
        if (enabled) {
            try {
                ErrorReport report = new ErrorReport(message);
                // A report is written only when both its message and its timestamp were parsed.
                // Any exception from parsing or writing is discarded.
                if (report.message != null && report.timestamp != null) {
                    ReportFiles.write(report.fileName, report.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    public final boolean onCommitContent(ContentInfoWrapper info, int flags, Bundle bundle) {
        View view = (View) target;
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and later, flag bit 1 is the grant-read-permission flag. When it is set,
        // permission on the content URI is requested first, and the commit is rejected if that
        // request throws.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) info.impl).requestPermission();
            } catch (Exception e) {
                return handled;
            }
            InputContentInfo contentInfo = (InputContentInfo) ((ContentInfoImpl) info.impl).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied rather than modified, and the input content info
                // is added under the androidx extra key.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        ContentInfoImpl impl;
        // Builds a single-item clip from the content's description and URI. The implementation is
        // captured in impl so its link URI can be read below.
        ClipData data = new ClipData(((ContentInfoImpl) info.impl).getDescription(), new ClipData.Item((impl = (ContentInfoImpl) info.impl).getContentUri()));
        PayloadBuilder builder;
        // On API 31 and later, the platform payload builder is used, and the compat builder
        // otherwise. Both receive the same clip, link URI and extras.
        if (sdk >= 31) {
            builder = new PlatformPayloadBuilder(data, 2);
        } else {
            builder = new CompatPayloadBuilder(data, 2);
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        // A null result from dispatch is taken to mean the view consumed the whole payload, and
        // only then is the commit reported as handled.
        if (ReceivedContentDispatcher.dispatch(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onActivityResult(Object value) {
        // Forwards the result unchanged to the wrapped Invokable.
        Invokable callback = (Invokable) target;
        ActivityResult result = (ActivityResult) value;
        callback.invoke(result);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        WebViewEwallet webViewEwallet = (WebViewEwallet) target;
        // The loading flag is cleared before onRequestFinished runs, so that method already sees
        // the request as no longer loading.
        webViewEwallet.loading = false;
        webViewEwallet.onRequestFinished();
    }

    /**
     * Accepts any type and target. Mismatches show up only when a callback method casts the
     * target.
     */
    public MultiCallbackHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void handle(Provider provider) {
        // Passes the provider to one of three static helpers, chosen by type: 15, 18, or anything
        // else.
        switch (type) {
            case 15:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
                return;
            case 18:
                AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider) target, provider);
                return;
            default:
                AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) target, provider);
                return;
        }
    }

    @Override
    public final void onError(DexterError error) {
        // The target must be an Activity, since it is handed with the error to the
        // storage-permission error display.
        PermissionsCustome.showStoragePermissionError((Activity) target, error);
    }

    @Override
    public final Object then(PendingResult result) {
        // Type 16 hands the result to the coordinator helper. Any other type expects a
        // CountDownLatch target.
        switch (type) {
            case 16:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, result);
            default:
                return Utils.c((CountDownLatch) target, result);
        }
    }

    // Rethrows checked exceptions from apply without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) and satisfy
        // flow analysis.
        throw (T) thrown;
    }
}
