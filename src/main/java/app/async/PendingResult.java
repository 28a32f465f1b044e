package app.async;

/** The result of a task, once it has finished. */
public class PendingResult {
    public final Object result;
    public final Exception exception;

    public PendingResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
