/*
 * Bundles many unrelated callbacks into one object that carries a target, an argument and an
 * integer kind, and implements each listener interface those callbacks need. Each callback casts
 * target and argument to the types it expects, so whoever builds an instance must pair them with
 * the callback that will fire, or a ClassCastException surfaces only when it runs. Where one
 * interface method serves several uses (d, execute, onErrorResponse and onResponse), kind picks
 * the switch branch and unlisted kinds fall to the default branch; the other callbacks ignore
 * kind. All three fields are final and set once in the constructor.
 */
package app.callback2;

import app.adapter.CarRentalAdapter;
import app.adapter.FollowingAdapter;
import app.adapter.MultiItemAdapter;
import app.adapter.ReviewAdapter;
import app.adapter.EventReviewAdapter;
import app.adapter.HotelReviewListAdapter;
import app.adapter.ExpenReviewAdapter;
import app.binding.ReviewItemBinding;
import app.binding.TenViewBinding;
import app.binding.FollowingItemBinding;
import app.binding.OrderItemBinding;
import app.download.FileCallback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.webdialog.x_2;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;
import com.synnapps.carouselview.ImageListener;

import app.auth.handlers.r_2;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelFindCarRental;
import id.obtalor.android.app.ui.WebViewEwallet;
import id.obtalor.android.app.ui.accommodation.PaymentMethodHotel;
import id.obtalor.android.app.ui.event.PaymentMethod;
import id.obtalor.android.app.ui.expen.PaymentMethodExpen;
import id.obtalor.android.app.ui.expen.RescheduleInformationExpen;
import id.obtalor.android.app.ui.order.CompletePayment;
import id.obtalor.android.app.ui.streaming.PaymentMethodStreaming;
import id.obtalor.android.app.utils.ClassLib;

import io.sentry.b3;
import io.sentry.j0_2;
import io.sentry.o1_2;
import io.sentry.p1_2;
import io.sentry.q1_2;
import io.sentry.s0_2;
import io.sentry.y0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.ui.click.m0_2;
import app.ui.click.t_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ptrstovka.calendarview2.OnDateSelectedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Response.Listener is implemented without a type argument, so onResponse receives a plain Object
 * and each branch casts it to String; a reply of any other type throws ClassCastException.
 */
public final class CallbackDispatcher implements FileCallback, g5.a_2, Response.ErrorListener, NestedScrollView.OnScrollChangeListener,
        ImageListener, Response.Listener, g3.a_2, OnDateSelectedListener,
        s0_2, o1_2, q1_2 {

    /**
     * Selects the branch in d (21, 22, else), execute (3, else), onErrorResponse (5, 6, 8, 9,
     * else) and onResponse (12, 13, 14, 16, 18, else); a value matching none, such as 0, takes the
     * default branch of whichever of those methods fires.
     */
    public final int kind;
    /**
     * Object the callback acts on, such as an adapter, activity or TextView; its runtime type must
     * match the cast in the branch that runs, which differs per kind.
     */
    public final Object target;
    /**
     * Second value the callback needs, cast per branch: a Button, a ModelFindCarRental, a row
     * binding, a payment flag string, an Iterable of ids, a Map of counts or a list of image
     * strings.
     */
    public final Object argument;

    /**
     * Formats the picked day with ClassLib.konvDateFull, stores it in the reschedule screen's
     * selectedDate, then enables the button passed as argument and swaps in the button_background
     * drawable. It runs the same way whether selected is true or false, so the last date reported
     * is the one kept.
     */
    @Override
    public final void onDateSelected(CalendarView2 widget, CalendarDay calendarDay, boolean selected) {
        RescheduleInformationExpen reschedule = (RescheduleInformationExpen) this.target;
        Button button = (Button) this.argument;
        reschedule.selectedDate = ClassLib.konvDateFull(calendarDay.getDate());
        button.setEnabled(true);
        Context applicationContext = reschedule.getApplicationContext();
        button.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_background));
    }

    /**
     * Stores argument into the target's g field and the ready file into its f field, then runs the
     * Runnable held in its h field. The assignments come first so the Runnable sees both new
     * values; when h is null the values just stay stored.
     */
    @Override
    public final void onFileReady(File file) {
        w3.e_2 slave = (w3.e_2) this.target;
        w3.c_2 source = (w3.c_2) this.argument;
        slave.g = source;
        slave.f = file;
        Runnable onReady = slave.h;
        if (onReady != null) {
            onReady.run();
        }
    }

    /**
     * The bottom is reached when scrollY equals the first child's height minus the scroll view's
     * own height; for a 3000 px child in a 1200 px view that is scrollY 1800, and any other value
     * such as 1799 does nothing. Loading also needs adapter.page to be at most
     * adapter.emptyFooter. Child 0 is measured, so the scroll view's first child must be its
     * content.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CarRentalAdapter adapter = (CarRentalAdapter) this.target;
        ModelFindCarRental carRental = (ModelFindCarRental) this.argument;
        // load the next page once the scroll reaches the bottom
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()
                && adapter.page <= adapter.emptyFooter) {
            // Passes the id of the rental model bound at construction, so every page request from
            // this listener is for that same rental.
            adapter.loadRentals(carRental.getId());
        }
    }

    /**
     * Each branch compares the incoming transaction by reference with one expected object and
     * changes the scope held in argument only on a match; an equal but distinct object does
     * nothing. Kind 21 compares with target itself, kind 22 with target cast to j0_2, and the
     * default with the target's e field.
     */
    @Override
    public final void d(j0_2 transaction) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 21:
                b3 tracer = (b3) target;
                p1_2 scope = (p1_2) argument;
                // getClass() is called only for its side effect: it throws NullPointerException
                // when target is null, before any comparison happens.
                tracer.getClass();
                if (transaction == tracer) {
                    // Only the write to b happens while holding the monitor of scope.n; c is
                    // cleared after the lock is released, so the lock on n covers b alone.
                    synchronized (scope.n) {
                        scope.b = null;
                    }
                    scope.c = null;
                }
                return;
            case 22:
                j0_2 expectedTransaction = (j0_2) target;
                p1_2 targetScope = (p1_2) argument;
                if (transaction == expectedTransaction) {
                    // On a match the scope's a() method runs; no lock is taken here.
                    targetScope.a();
                }
                return;
            default:
                io.sentry.android.core.internal.gestures.d_2 gestureListener = (io.sentry.android.core.internal.gestures.d_2) target;
                p1_2 listenerScope = (p1_2) argument;
                // The target's e field is read at call time, so a later reassignment of e changes
                // which transaction matches.
                if (transaction == gestureListener.e) {
                    listenerScope.a();
                }
                return;
        }
    }

    /**
     * Ignores kind: wraps the target, the given scope and the transaction from argument in a new
     * d5.a_2 and hands it to scope.d. getClass() on the target throws NullPointerException when it
     * is null, before anything is built.
     */
    @Override
    public final void e(p1_2 scope) {
        io.sentry.android.core.internal.gestures.d_2 gestureListener = (io.sentry.android.core.internal.gestures.d_2) this.target;
        j0_2 transaction = (j0_2) this.argument;
        gestureListener.getClass();
        scope.d(new d5.a_2(gestureListener, scope, transaction, 13));
    }

    /**
     * Kind 3 deletes stored rows from the events table; every other kind writes one record per map
     * entry. Both branches return null.
     */
    @Override
    public final Object execute() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 3:
                e5.j_2 eventHolder = (e5.j_2) target;
                Iterable iterablePendingEvents = (Iterable) argument;
                f5.m_2 itemStore = (f5.m_2) eventHolder.c;
                itemStore.getClass();
                // An Iterable with no elements skips the statement, so itemStore.m() is not called
                // and no SQL runs; the iterator serves only this check.
                Iterator it = iterablePendingEvents.iterator();
                if (it.hasNext()) {
                    // The IN list text is built by the static f5.m_2.Q helper from the same
                    // Iterable, so its elements decide which _id values match.
                    String rawQuery = "DELETE FROM events WHERE _id in " + f5.m_2.Q(iterablePendingEvents);
                    SQLiteDatabase db = itemStore.m();
                    SQLiteStatement compiledStatement = db.compileStatement(rawQuery);
                    // SQLiteStatement.execute() returns nothing, so the number of deleted rows is
                    // not known here and ids with no row simply delete nothing.
                    compiledStatement.execute();
                }
                return null;
            default:
                e5.j_2 metricsHolder = (e5.j_2) target;
                Map eventCounter = (Map) argument;
                metricsHolder.getClass();
                // Each entry becomes one e5.g_2 built from the count widened to long, the key as a
                // string and reason INVALID_PAYLOD, passed to the store in metricsHolder.i through
                // its E method. For example an entry "backendA" -> 3 yields one record with count
                // 3L and name "backendA". An empty map writes nothing.
                for (Map.Entry entry : (Set<Map.Entry>) eventCounter.entrySet()) {
                    // Values must be Integer objects: another type throws ClassCastException and a
                    // null value throws NullPointerException when unboxed.
                    long count = ((Integer) entry.getValue()).intValue();
                    c5.c_2 reason = c5.c_2.INVALID_PAYLOD;
                    String backendName = (String) entry.getKey();
                    f5.m_2 database = (f5.m_2) metricsHolder.i;
                    database.getClass();
                    database.E(new e5.g_2(count, backendName, reason));
                }
                return null;
        }
    }

    /**
     * Tries three reads on the reader in order, b0(), then Y(), then e0(), and returns the first
     * result that does not throw, as a Number. An Exception from either of the first two moves on
     * to the next read; an exception from e0() is not caught and leaves this method.
     */
    @Override
    public final Object f() {
        Number readerSafely;
        r_2 owner = (r_2) this.target;
        y0_2 jsonReader = (y0_2) this.argument;
        owner.getClass();
        try {
            readerSafely = jsonReader.b0();
        } catch (Exception e) {
            try {
                readerSafely = jsonReader.Y();
            } catch (Exception ex) {
                readerSafely = jsonReader.e0();
            }
        }
        return readerSafely;
    }

    /**
     * Uses the target settings object and the app id from argument. The check goes ahead only when
     * settings is non-null with its i flag set and m0_2.g.a() returns true after m0_2.a.d() has
     * run; then, if the static q3.f_2.h flag is still false, it is set and an
     * androidx.activity.b_2 task built with the app id is handed to the executor from t_2.c(). Any
     * Throwable is passed to g4.a_2.a instead of reaching the caller.
     */
    public final void startSessionCheck() {
        x_2 settings = (x_2) this.target;
        String appId = (String) this.argument;
        // When g4.a_2.b reports true for q3.f_2.class the method does nothing at all.
        if (g4.a_2.b(q3.f_2.class)) {
            return;
        }
        try {
            // A null appId throws here, but the outer catch receives it and passes it to g4.a_2.a,
            // so the caller sees a normal return.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "$appId");
            boolean enabled = true;
            if (settings == null || !settings.i) {
                enabled = false;
            }
            boolean setupEnabled = false;
            // This lookup has its own try: a failure is reported with m0_2.class and leaves
            // setupEnabled false, so the method then returns.
            if (!g4.a_2.b(m0_2.class)) {
                try {
                    m0_2 userSettings = m0_2.a;
                    userSettings.d();
                    setupEnabled = m0_2.g.a();
                } catch (Throwable th) {
                    g4.a_2.a(m0_2.class, th);
                }
            }
            // Both flags must be true; either false ends the call before the session manager is
            // touched.
            if (!enabled || !setupEnabled) {
                return;
            }
            q3.f_2 sessionManager = q3.f_2.a;
            if (g4.a_2.b(sessionManager)) {
                return;
            }
            try {
                // The flag is set before the task is submitted, so later calls skip submission
                // while h stays true; nothing in this method resets it.
                if (!q3.f_2.h) {
                    q3.f_2.h = true;
                    t_2.c().execute(new androidx.activity.b_2(7, appId));
                }
            } catch (Throwable shieldError) {
                g4.a_2.a(sessionManager, shieldError);
            }
        } catch (Throwable outerError) {
            g4.a_2.a(q3.f_2.class, outerError);
        }
    }

    /**
     * Writes "Rp " plus ClassLib.currencyFormat of each value's String.valueOf text: minValue to
     * the target view, maxValue to the argument view. That text follows the Number's toString, so
     * Integer 150000 gives "150000" while Double 150000.0 gives "150000.0".
     */
    public final void showPriceRange(Number minValue, Number maxValue) {
        TextView expandApproveVoucher1 = (TextView) this.target;
        TextView expandApproveVoucher2 = (TextView) this.argument;
        expandApproveVoucher1.setText("Rp " + ClassLib.currencyFormat(String.valueOf(minValue)));
        expandApproveVoucher2.setText("Rp " + ClassLib.currencyFormat(String.valueOf(maxValue)));
    }

    /**
     * Kinds 5, 6, 8 and 9 choose the adapter and binding, and any other kind uses HotelReviewListAdapter
     * with TenViewBinding. The result of getMessage() is discarded.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 5:
                EventReviewAdapter adapter2 = (EventReviewAdapter) target;
                ReviewItemBinding binding2 = (ReviewItemBinding) argument;
                adapter2.getClass();
                volleyError.getMessage();
                // TimeoutError and NetworkError (whose Volley subclass NoConnectionError is
                // included) show the connection_lost toast in the adapter's context; any other
                // VolleyError, such as ServerError or ParseError, shows nothing.
                if (volleyError instanceof TimeoutError) {
                    Context context = adapter2.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                } else if (volleyError instanceof NetworkError) {
                    Context context = adapter2.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                }
                // This line sits outside both checks, so the rating layout is re-enabled whatever
                // the error type.
                binding2.ratingLayout.setEnabled(true);
                return;
            case 6:
                // Kind 6 matches kind 5 except that the target is an ExpenReviewAdapter.
                ExpenReviewAdapter adapter4 = (ExpenReviewAdapter) target;
                ReviewItemBinding binding4 = (ReviewItemBinding) argument;
                adapter4.getClass();
                volleyError.getMessage();
                if (volleyError instanceof TimeoutError) {
                    Context context = adapter4.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                } else if (volleyError instanceof NetworkError) {
                    Context context = adapter4.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                }
                binding4.ratingLayout.setEnabled(true);
                return;
            case 8:
                // Kind 8 works on a following row and re-enables its followButton.
                FollowingAdapter adapter = (FollowingAdapter) target;
                FollowingItemBinding binding = (FollowingItemBinding) argument;
                adapter.getClass();
                volleyError.getMessage();
                if (volleyError instanceof TimeoutError) {
                    Context context = adapter.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                } else if (volleyError instanceof NetworkError) {
                    Context context = adapter.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                }
                binding.followButton.setEnabled(true);
                return;
            case 9:
                // Kind 9 pairs a ReviewAdapter with an OrderItemBinding and re-enables its
                // actionLayout.
                ReviewAdapter reviewAdapter = (ReviewAdapter) target;
                OrderItemBinding orderBinding = (OrderItemBinding) argument;
                reviewAdapter.getClass();
                volleyError.getMessage();
                if (volleyError instanceof TimeoutError) {
                    Context context = reviewAdapter.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                } else if (volleyError instanceof NetworkError) {
                    Context context = reviewAdapter.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                }
                orderBinding.actionLayout.setEnabled(true);
                return;
            default:
                HotelReviewListAdapter adapter3 = (HotelReviewListAdapter) target;
                TenViewBinding expandBinding = (TenViewBinding) argument;
                adapter3.getClass();
                volleyError.getMessage();
                if (volleyError instanceof TimeoutError) {
                    Context context = adapter3.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                } else if (volleyError instanceof NetworkError) {
                    Context context = adapter3.context;
                    ClassLib.ToastShow(context, context.getString(R.string.connection_lost), "error");
                }
                expandBinding.actionLayout.setEnabled(true);
                return;
        }
    }

    /**
     * Each branch handles a payment status reply, a JSON string, for one screen, with argument as
     * a flag string. Expected shape: a boolean "success" and an optional "data" array whose
     * objects carry id_order, title, status, date_paid and total_payment, all read with getString.
     * A missing key or a non-boolean success throws JSONException, which each branch catches and
     * treats like a failed reply. Only JSONException is caught; other exceptions raised while
     * updating the screen leave this method.
     */
    @Override
    public final void onResponse(Object response) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 12:
                WebViewEwallet ewalletActivity = (WebViewEwallet) target;
                String ewalletFlag = (String) argument;
                String ewalletResponse = (String) response;
                ewalletActivity.getClass();
                // A null flag throws NullPointerException here before any parsing. With flag "1",
                // handleExpiredCheck runs before parsing and again on the no-success, no-data and
                // parse-error paths; any other flag skips those calls.
                if (ewalletFlag.equals("1")) {
                    ewalletActivity.handleExpiredCheck();
                }
                try {
                    JSONObject json = new JSONObject(ewalletResponse);
                    if (json.getBoolean("success")) {
                        // isCheckingStatus is cleared on every normal exit of this branch,
                        // including the JSONException path.
                        ewalletActivity.isCheckingStatus = false;
                        if (json.has("data")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            // Every entry is processed in order and paymentStatus keeps the last
                            // entry's status. For data [{status "0"}, {status "1"}] with flag "1",
                            // the first entry shows the expired toast and calls finish(), then the
                            // second still shows the paid order and stops the timer.
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                String idOrder = jsonObject.getString("id_order");
                                String title = jsonObject.getString("title");
                                // The chained assignment stores each status on the activity as
                                // well as in the local used for the check.
                                String status = ewalletActivity.paymentStatus = jsonObject.getString("status");
                                String datePaid = jsonObject.getString("date_paid");
                                String totalPayment = jsonObject.getString("total_payment");
                                // Only the exact string "1" counts as paid; an unpaid entry does
                                // nothing unless the flag is "1".
                                if (status.equals("1")) {
                                    ewalletActivity.showPaidOrder(idOrder, title, datePaid, totalPayment);
                                    ewalletActivity.finishPayment();
                                    // The countdown is cancelled and timerLayout hidden only for a
                                    // paid entry.
                                    ewalletActivity.countDownTimer.cancel();
                                    ewalletActivity.binding.timerLayout.setVisibility(View.GONE);
                                } else if (ewalletFlag.equals("1")) {
                                    ClassLib.ToastShow(ewalletActivity.getApplicationContext(), ewalletActivity.getString(R.string.payment_time_has_expired), "error");
                                    ewalletActivity.finish();
                                }
                            }
                        } else {
                            ewalletActivity.isCheckingStatus = false;
                            if (ewalletFlag.equals("1")) {
                                ewalletActivity.handleExpiredCheck();
                            }
                        }
                    } else {
                        ewalletActivity.isCheckingStatus = false;
                        if (ewalletFlag.equals("1")) {
                            ewalletActivity.handleExpiredCheck();
                            return;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    ewalletActivity.isCheckingStatus = false;
                    if (ewalletFlag.equals("1")) {
                        ewalletActivity.handleExpiredCheck();
                        return;
                    }
                    return;
                }
                return;
            // Kind 13 follows kind 12 for hotel payments, but flag "1" calls dismissLoading in
            // place of handleExpiredCheck, the pending flag is requestPending, a paid entry shows
            // the completion dialog and calls cancelTimers, and an unpaid entry shows the expired
            // toast without finishing the screen.
            case 13:
                PaymentMethodHotel hotelActivity = (PaymentMethodHotel) target;
                String hotelFlag = (String) argument;
                String hotelResponse = (String) response;
                hotelActivity.getClass();
                if (hotelFlag.equals("1")) {
                    hotelActivity.dismissLoading();
                }
                try {
                    JSONObject json = new JSONObject(hotelResponse);
                    if (json.getBoolean("success")) {
                        hotelActivity.requestPending = false;
                        if (json.has("data")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                String idOrder = jsonObject.getString("id_order");
                                String title = jsonObject.getString("title");
                                String status = hotelActivity.paymentStatus = jsonObject.getString("status");
                                String datePaid = jsonObject.getString("date_paid");
                                String totalPayment = jsonObject.getString("total_payment");
                                if (status.equals("1")) {
                                    hotelActivity.showPaymentCompleteDialog(idOrder, title, datePaid, totalPayment);
                                    hotelActivity.cancelTimers();
                                } else if (hotelFlag.equals("1")) {
                                    ClassLib.ToastShow(hotelActivity.getApplicationContext(), hotelActivity.getString(R.string.payment_time_has_expired), "error");
                                }
                            }
                        } else {
                            hotelActivity.requestPending = false;
                            if (hotelFlag.equals("1")) {
                                hotelActivity.dismissLoading();
                            }
                        }
                    } else {
                        hotelActivity.requestPending = false;
                        if (hotelFlag.equals("1")) {
                            hotelActivity.dismissLoading();
                            return;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    hotelActivity.requestPending = false;
                    if (hotelFlag.equals("1")) {
                        hotelActivity.dismissLoading();
                        return;
                    }
                    return;
                }
                return;
            // Kind 14 follows kind 13 using requestInFlight, and a paid entry also cancels
            // countdownTask after cancelTimers.
            case 14:
                PaymentMethod eventActivity = (PaymentMethod) target;
                String eventFlag = (String) argument;
                String eventResponse = (String) response;
                eventActivity.getClass();
                if (eventFlag.equals("1")) {
                    eventActivity.dismissLoading();
                }
                try {
                    JSONObject json = new JSONObject(eventResponse);
                    if (json.getBoolean("success")) {
                        eventActivity.requestInFlight = false;
                        if (json.has("data")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                String idOrder = jsonObject.getString("id_order");
                                String title = jsonObject.getString("title");
                                String status = eventActivity.paymentStatus = jsonObject.getString("status");
                                String datePaid = jsonObject.getString("date_paid");
                                String totalPayment = jsonObject.getString("total_payment");
                                if (status.equals("1")) {
                                    eventActivity.showPaymentComplete(idOrder, title, datePaid, totalPayment);
                                    eventActivity.cancelTimers();
                                    eventActivity.countdownTask.cancel();
                                } else if (eventFlag.equals("1")) {
                                    ClassLib.ToastShow(eventActivity.getApplicationContext(), eventActivity.getString(R.string.payment_time_has_expired), "error");
                                }
                            }
                        } else {
                            eventActivity.requestInFlight = false;
                            if (eventFlag.equals("1")) {
                                eventActivity.dismissLoading();
                            }
                        }
                    } else {
                        eventActivity.requestInFlight = false;
                        if (eventFlag.equals("1")) {
                            eventActivity.dismissLoading();
                            return;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    eventActivity.requestInFlight = false;
                    if (eventFlag.equals("1")) {
                        eventActivity.dismissLoading();
                        return;
                    }
                    return;
                }
                return;
            // Kind 16 follows kind 13 with hideProgress in place of dismissLoading and
            // isPaymentListLoading as the pending flag.
            case 16:
                PaymentMethodExpen expenActivity = (PaymentMethodExpen) target;
                String expenFlag = (String) argument;
                String expenResponse = (String) response;
                expenActivity.getClass();
                if (expenFlag.equals("1")) {
                    expenActivity.hideProgress();
                }
                try {
                    JSONObject json = new JSONObject(expenResponse);
                    if (json.getBoolean("success")) {
                        expenActivity.isPaymentListLoading = false;
                        if (json.has("data")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                String idOrder = jsonObject.getString("id_order");
                                String title = jsonObject.getString("title");
                                String status = expenActivity.paymentStatus = jsonObject.getString("status");
                                String datePaid = jsonObject.getString("date_paid");
                                String totalPayment = jsonObject.getString("total_payment");
                                if (status.equals("1")) {
                                    expenActivity.showPaymentCompleteDialog(idOrder, title, datePaid, totalPayment);
                                    expenActivity.cancelTimers();
                                } else if (expenFlag.equals("1")) {
                                    ClassLib.ToastShow(expenActivity.getApplicationContext(), expenActivity.getString(R.string.payment_time_has_expired), "error");
                                }
                            }
                        } else {
                            expenActivity.isPaymentListLoading = false;
                            if (expenFlag.equals("1")) {
                                expenActivity.hideProgress();
                            }
                        }
                    } else {
                        expenActivity.isPaymentListLoading = false;
                        if (expenFlag.equals("1")) {
                            expenActivity.hideProgress();
                            return;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    expenActivity.isPaymentListLoading = false;
                    if (expenFlag.equals("1")) {
                        expenActivity.hideProgress();
                        return;
                    }
                    return;
                }
                return;
            // Kind 18 follows kind 12, including handleExpiredCheck and isCheckingStatus, but a
            // paid entry leaves timerLayout untouched and an unpaid entry with flag "1" only shows
            // the toast, keeping the screen open.
            case 18:
                CompletePayment completeActivity = (CompletePayment) target;
                String completeFlag = (String) argument;
                String completeResponse = (String) response;
                completeActivity.getClass();
                if (completeFlag.equals("1")) {
                    completeActivity.handleExpiredCheck();
                }
                try {
                    JSONObject json = new JSONObject(completeResponse);
                    if (json.getBoolean("success")) {
                        completeActivity.isCheckingStatus = false;
                        if (json.has("data")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                String idOrder = jsonObject.getString("id_order");
                                String title = jsonObject.getString("title");
                                String status = completeActivity.paymentStatus = jsonObject.getString("status");
                                String datePaid = jsonObject.getString("date_paid");
                                String totalPayment = jsonObject.getString("total_payment");
                                if (status.equals("1")) {
                                    completeActivity.showPaidOrder(idOrder, title, datePaid, totalPayment);
                                    completeActivity.finishPayment();
                                    completeActivity.countDownTimer.cancel();
                                } else if (completeFlag.equals("1")) {
                                    ClassLib.ToastShow(completeActivity.getApplicationContext(), completeActivity.getString(R.string.payment_time_has_expired), "error");
                                }
                            }
                        } else {
                            completeActivity.isCheckingStatus = false;
                            if (completeFlag.equals("1")) {
                                completeActivity.handleExpiredCheck();
                            }
                        }
                    } else {
                        completeActivity.isCheckingStatus = false;
                        if (completeFlag.equals("1")) {
                            completeActivity.handleExpiredCheck();
                            return;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    completeActivity.isCheckingStatus = false;
                    if (completeFlag.equals("1")) {
                        completeActivity.handleExpiredCheck();
                        return;
                    }
                    return;
                }
                return;
            // Any other kind is handled as the streaming payment screen: like kind 18, but a paid
            // entry only shows the order and calls finishPayment, with no countdown cancelled
            // here.
            default:
                PaymentMethodStreaming streamingActivity = (PaymentMethodStreaming) target;
                String streamingFlag = (String) argument;
                String streamingResponse = (String) response;
                streamingActivity.getClass();
                if (streamingFlag.equals("1")) {
                    streamingActivity.handleExpiredCheck();
                }
                try {
                    JSONObject json = new JSONObject(streamingResponse);
                    if (json.getBoolean("success")) {
                        streamingActivity.isCheckingStatus = false;
                        if (json.has("data")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                String idOrder = jsonObject.getString("id_order");
                                String title = jsonObject.getString("title");
                                String status = streamingActivity.paymentStatus = jsonObject.getString("status");
                                String datePaid = jsonObject.getString("date_paid");
                                String totalPayment = jsonObject.getString("total_payment");
                                if (status.equals("1")) {
                                    streamingActivity.showPaidOrder(idOrder, title, datePaid, totalPayment);
                                    streamingActivity.finishPayment();
                                } else if (streamingFlag.equals("1")) {
                                    ClassLib.ToastShow(streamingActivity.getApplicationContext(), streamingActivity.getString(R.string.payment_time_has_expired), "error");
                                }
                            }
                        } else {
                            streamingActivity.isCheckingStatus = false;
                            if (streamingFlag.equals("1")) {
                                streamingActivity.handleExpiredCheck();
                            }
                        }
                    } else {
                        streamingActivity.isCheckingStatus = false;
                        if (streamingFlag.equals("1")) {
                            streamingActivity.handleExpiredCheck();
                            return;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    streamingActivity.isCheckingStatus = false;
                    if (streamingFlag.equals("1")) {
                        streamingActivity.handleExpiredCheck();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Loads the string at images[position] with Glide into the carousel's ImageView, which is set
     * to CENTER_CROP. position must be within the list and the element a String, or get or the
     * cast throws. The second apply sets placeholder and error to placeholder_bg, replacing the
     * outline colour from the first, since later options win where both set a value.
     */
    @Override
    public final void setImageForPosition(int position, ImageView imageView) {
        MultiItemAdapter adapter = (MultiItemAdapter) this.target;
        ArrayList images = (ArrayList) this.argument;
        adapter.getClass();
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(adapter.context).load((String) images.get(position))
                .apply(RequestOptions.placeholderOf(R.color.outline).centerCrop().error(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE)
                        .encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(imageView.getWidth(), imageView.getHeight()))
                .apply(RequestOptions.placeholderOf(R.color.placeholder_bg).error(R.color.placeholder_bg).dontTransform())
                .into(imageView);

    }

    /**
     * Parameters come in the order target, kind, argument, unlike the field order. For example new
     * CallbackDispatcher(hotelActivity, 13, "1") makes onResponse take the PaymentMethodHotel
     * branch with flag "1", while the same target with kind 20 reaches the streaming branch and
     * fails the cast.
     */
    public CallbackDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

}
