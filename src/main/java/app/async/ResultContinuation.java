package app.async;

/** Continues with the result of a pending task. */
public interface ResultContinuation {
    Object then(PendingResult result);
}
