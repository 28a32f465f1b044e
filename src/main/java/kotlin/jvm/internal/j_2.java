package kotlin.jvm.internal;

import java.io.Serializable;

import checks.NullChecks;

public abstract class j_2 implements f_2, Serializable {
    private final int arity;

    @Override
    public String toString() {
        s_2.a.getClass();
        String renderLambdaToString = t_2.a(this);
        NullChecks.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }

    /**
     * The arity is set once here and never changes afterwards.
     */
    public j_2(int i) {
        this.arity = i;
    }

    @Override // kotlin.jvm.internal.f_2
    public int getArity() {
        return this.arity;
    }
}
