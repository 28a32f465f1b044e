/*
 * Unbound two-argument property reference named dataStore on the given class, whose
 * computeReflected returns the object itself. invoke calls b() and then throws null, so it never
 * returns a value.
 */
package kotlin.jvm.internal;

import reflect.ReflectedType;
import reflect.TwoArgFunction;

public final class m_2 extends n_2 implements TwoArgFunction {
    public m_2(Class cls) {
        super(b_2.NO_RECEIVER, cls, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    public final void b() {
        ((m_2) (TwoArgFunction) getReflected()).b();
    }

    @Override
    public final ReflectedType computeReflected() {
        s_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b();
        throw null;
    }
}
