package app.eventstore;

/** A step run on the event store (a database or a cursor) that returns its result. */
public interface StoreFunction {
    Object apply(Object input);
}
