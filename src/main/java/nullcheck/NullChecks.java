package nullcheck;

/** Message and stack trace of the exception thrown for a null argument (CommonUtils). */
public final class NullChecks {
    private NullChecks() {
    }

    public static String paramNullMessage(String paramName) {
        return "Parameter specified as non-null is null: parameter " + paramName;
    }

    /** Drops the stack frames up to and including the last frame of the named class. */
    public static <T extends Throwable> T sanitizeStackTrace(String classNameToDrop, T throwable) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int n = 0; n < stack.length; n++) {
            if (classNameToDrop.equals(stack[n].getClassName())) {
                last = n;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
