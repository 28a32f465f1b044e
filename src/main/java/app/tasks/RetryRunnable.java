/*
 * Handles one delivery attempt for an event. After a critical-section step on the guard store, it
 * uploads when the device reports a connected network; otherwise it schedules the event again at
 * attempt + 1 inside a database transaction. Any SynchronizationException also reschedules at
 * attempt + 1, and onDone runs in the finally on every path, including the early return.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.callbacks2.MultiCallbackHandler;
import app.persistence.DatabaseConfig;
import app.persistence.EventDatabase;
import app.sync.Store;
import app.time.Clock;
import app.transport.Event;
import app.ui.click.FailureHandler;

public final class RetryRunnable implements Runnable {
  public final ComponentHolder helper;
  public final Event event;
  public final int attempt;
  public final Runnable onDone;

  public RetryRunnable(ComponentHolder helper, Event event, int attempt, Runnable onDone) {
    this.helper = helper;
    this.event = event;
    this.attempt = attempt;
    this.onDone = onDone;
  }

  @Override
  public final void run() {
    Event item = event;
    int attempts = attempt;
    Runnable runnable = onDone;
    ComponentHolder componentHolder = helper;
    DetailEventResponseListener detailEventResponseListener = componentHolder.scheduler;
    Store eventStore = componentHolder.guard;
    try {
      DatabaseConfig databaseConfig = componentHolder.store;
      // This runs before the connectivity check, so a SynchronizationException from it reschedules
      // without uploading.
      MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(9, databaseConfig);
      ((EventDatabase) eventStore).runCriticalSection(multiCallbackHandler);
      ConnectivityManager connectivityManager = (ConnectivityManager) componentHolder.context.getSystemService("connectivity");
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      // A missing active network counts as offline, the same as one that is not connected.
      boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
      if (!connected) {
        EventDatabase eventDatabase = (EventDatabase) eventStore;
        SQLiteDatabase database = eventDatabase.getDatabase();
        FailureHandler multiCallbackHandler2 = new FailureHandler(20);
        Clock clock = (Clock) eventDatabase.clock;
        long startTime = clock.getTime();

        // Retry while the database is locked until the timeout has passed
        while (true) {
          try {
            database.beginTransaction();
          } catch (SQLiteDatabaseLockedException callbackHandler) {
            if (clock.getTime() < eventDatabase.config.lockTimeoutMs + startTime) {
              SystemClock.sleep(50L);
              continue;
            }
            multiCallbackHandler2.apply(callbackHandler);
          }
          try {
            ((RetryScheduler) detailEventResponseListener).schedule(item, attempts + 1, false);
            // The transaction is committed only after schedule returns; if schedule throws,
            // endTransaction rolls the write back.
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
          return;
        }
      } else {
        // When online, the upload gets the current attempt number, not attempt + 1.
        componentHolder.upload(item, attempts);
      }
    } catch (SynchronizationException synchronizationException) {
      ((RetryScheduler) detailEventResponseListener).schedule(item, attempts + 1, false);
    } finally {
      runnable.run();
    }
  }
}
