package app.time;

/** The current time in milliseconds. */
public interface TimeSource {
    long now();
}
