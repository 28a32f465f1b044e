/*
 * Mutable holder for a public long, printed as its decimal value.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public final class q implements Serializable {
    public long n;

    @Override
    public final String toString() {
        return String.valueOf(this.n);
    }
}
