/*
 * Function reference base with no bound receiver and flags fixed at 0.
 */
package kotlin.jvm.internal;

public abstract class h_2 extends FunctionReference {
    public h_2(int arity, Class clazz, String name, String str) {
        super(arity, CallableReference.NO_RECEIVER, clazz, name, str, 0);
    }
}
