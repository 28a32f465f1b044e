/*
 * Wraps a Java Class as a c_2 for use without Kotlin reflection. The class is checked for null at
 * construction, returned by a(), and drives equality, hashing and the toString text.
 */
package kotlin.jvm.internal;

import checks.NullChecks;

public final class k_2 implements c_2 {
    public final Class n;

    public k_2(Class clazz) {
        NullChecks.checkNotNullParameter(clazz, "jClass");
        this.n = clazz;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another k_2 wrapping the same class, so two distinct wrappers of one class
        // compare equal and share a hash.
        if (obj instanceof k_2) {
            Class clazz = ((k_2) obj).n;
            if (NullChecks.areEqual(this.n, clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Class a() {
        return this.n;
    }

    @Override
    public final int hashCode() {
        return this.n.hashCode();
    }

    @Override
    public final String toString() {
        return this.n.toString() + " (Kotlin reflection is not available)";
    }
}
