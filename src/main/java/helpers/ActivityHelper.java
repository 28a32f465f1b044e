package helpers;

/** Leftover static state read by CompleteHandler into an unused local. */
public final class ActivityHelper {
    public static int state;
}
