/*
 * Serves three unrelated callbacks from one object: a database Task, a Deferred handler and a
 * connection Callback. Each constructor fills the same four Object fields with different types,
 * and each callback casts them back, so only the method matching the constructor used can run; any
 * other cast throws ClassCastException. As a Task it bumps the attempt count of the given events
 * and records a next time of clock plus delay for one event, each in its own store transaction.
 */
package app.tasks;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.database.connection.PersistentConnectionImpl;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.connection.AuthTask;
import app.connection.Callback;
import app.listeners.CalendarDateChangeListener;
import app.persistence.EventDatabase;
import app.persistence.EventTimeUpdate;
import app.sync.Task;
import app.time.Clock;
import app.transport.Event;

public final class EventRetryTask implements Task, Deferred.DeferredHandler, Callback {
  public final Object source;
  public final Object items;
  public final long delay;
  public final Object session;

  public EventRetryTask(PersistentConnectionImpl source, long delay, AuthTask items, AuthTask session) {
    this.source = source;
    this.delay = delay;
    this.items = items;
    this.session = session;
  }

  @Override
  public Object execute() {
    ComponentHolder holder = (ComponentHolder) source;
    Iterable items = (Iterable) this.items;
    Event session = (Event) this.session;
    EventDatabase eventStore = (EventDatabase) holder.store;
    // An empty iterable skips the attempt update, but the time update below still runs.
    if (items.iterator().hasNext()) {
      String sqlUpdateEvents = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in "
          + EventDatabase.toIdList(items);
      // Counts, per transport, the events that have reached 16 attempts; both statements go to
      // CalendarDateChangeListener to run in one transaction.
      String sqlDeleteEvents = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
      eventStore.inTransaction(new CalendarDateChangeListener(eventStore, sqlUpdateEvents, sqlDeleteEvents, 1));
    }

    // For example, a clock reading of 1000 and a delay of 30000 give 31000.
    long waitTime = ((Clock) holder.clock).getTime() + delay;
    eventStore.inTransaction(new EventTimeUpdate(waitTime, session));
    return null;
  }

  public EventRetryTask(ComponentHolder source, Iterable items, Event session, long delay) {
    this.source = source;
    this.items = items;
    this.session = session;
    this.delay = delay;
  }

  public EventRetryTask(String projectId, String region, long token, StaticSessionData sessionData) {
    this.source = projectId;
    this.items = region;
    this.delay = token;
    this.session = sessionData;
  }

  @Override
  public void handle(Provider provider) {
    CrashlyticsNativeComponentDeferredProxy.b((String) source, (String) items, delay, (StaticSessionData) session, provider);
  }

  @Override
  public void onSuccess(Object obj) {
    PersistentConnectionImpl.e((PersistentConnectionImpl) source, delay, (AuthTask) items, (AuthTask) session, (Void) obj);
  }
}
