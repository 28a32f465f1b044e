/*
 * Runs one DatabaseTask for an event inside the owner's store transaction; op picks the task mode,
 * 0 or 1.
 */
package app.tasks;

import app.persistence.DatabaseTask;
import app.persistence.EventDatabase;
import app.sync.Task;
import app.transport.Event;

public final class ResultTask implements Task {
  public final int op;
  public final ComponentHolder owner;
  public final Event event;

  public ResultTask(ComponentHolder owner, Event event, int op) {
    this.op = op;
    this.owner = owner;
    this.event = event;
  }

  // op 0 yields a Boolean, any other op an Iterable
  @Override
  public Object execute() {
    switch (op) {
      case 0: {
        EventDatabase eventStore = (EventDatabase) owner.store;
        // The result is unboxed and boxed again, so a null from the transaction throws
        // NullPointerException here.
        return ((Boolean) eventStore.inTransaction(new DatabaseTask(eventStore, event, 0))).booleanValue();
      }
      default: {
        EventDatabase eventStore = (EventDatabase) owner.store;
        return (Iterable) eventStore.inTransaction(new DatabaseTask(eventStore, event, 1));
      }
    }
  }
}
