/*
 * Zero-argument property reference bound to the given receiver, named classSimpleName with owner
 * LoginRequest2; computeReflected returns the object itself, and invoke casts this to
 * kotlinx.coroutines.internal.h_2 and returns its b() result.
 */
package kotlin.jvm.internal;

import functions.ZeroArgFunction;
import reflect.ReflectedType;
import requests.LoginRequest2;

public abstract class l_2 extends n_2 implements ZeroArgFunction {
    public l_2(Object obj) {
        super(obj, LoginRequest2.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final ReflectedType computeReflected() {
        s_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return ((kotlinx.coroutines.internal.h_2) this).b();
    }
}
