package app.tasks;

import app.delivery.DeliveryContext;

/** Schedules the upload of the events of a delivery context. */
public interface WorkScheduler {
    void schedule(DeliveryContext context, int attempt, boolean force);
}
