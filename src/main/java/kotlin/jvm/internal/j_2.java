/*
 * Serializable function base that keeps the arity passed at construction, returns it from
 * getArity, and renders itself through Reflection.renderLambdaToString, checking that result for
 * null before returning it.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

import checks.NullChecks;

public abstract class j_2 implements FunctionBase, Serializable {
    private final int arity;

    @Override
    public String toString() {
        Reflection.class.getClass();
        String renderLambdaToString = Reflection.renderLambdaToString(this);
        NullChecks.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }

    public j_2(int i) {
        this.arity = i;
    }

    @Override // kotlin.jvm.internal.FunctionBase
    public int getArity() {
        return this.arity;
    }
}
