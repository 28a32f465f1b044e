/*
 * Property-reference base on b_2 that works without full reflection: getReflected and toString
 * consult compute(), and a result identical to this object means no reflected form exists.
 * Equality compares owner, name, signature and bound receiver between n_2 instances, and defers to
 * the computed value for other PropertyLike objects.
 */
package kotlin.jvm.internal;

import checks.NullChecks;
import exceptions.ReflectionUnavailableException;
import reflect.PropertyLike;
import reflect.ReflectedType;

public abstract class n_2 extends b_2 implements PropertyLike {
    @Override // kotlin.jvm.internal.b_2
    public final PropertyLike getReflected() {
        ReflectedType compute = compute();
        // A compute() result identical to this means no reflected property exists, so this throws
        // rather than return the object itself.
        if (compute == this) {
            throw new ReflectionUnavailableException();
        }
        return (PropertyLike) compute;
    }

    public n_2(Object obj, Class cls, String str, String str2, int i) {
        // Bit 0 of the flags becomes the boolean passed to b_2; flags 1 or 3 give true, 0 or 2
        // give false.
        super(obj, cls, str, str2, (i & 1) == 1);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (obj instanceof n_2) {
            n_2 property = (n_2) obj;
            if (!getOwner().equals(property.getOwner()) || !getName().equals(property.getName()) || !getSignature().equals(property.getSignature()) || !NullChecks.areEqual(getBoundReceiver(), property.getBoundReceiver())) {
                z = false;
            } else {
                z = true;
            }
            return z;
        } else if (obj instanceof PropertyLike) {
            return obj.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Computes (owner * 31 + name) * 31 + signature, leaving out the bound receiver, so
        // references that differ only in receiver share a hash while equals still tells them
        // apart.
        return getSignature().hashCode() + ((getName().hashCode() + (getOwner().hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        ReflectedType compute = compute();
        if (compute != this) {
            return compute.toString();
        }
        return "property " + getName() + " (Kotlin reflection is not available)";
    }
}
