package app.binding;

import android.view.View;

/**
 * One class for several layouts of a root and seven views (an R8-merged view binding).
 * b is the root and c to i the views after it, in constructor order; variant says which layout they
 * come from (5: one-way flight search, 6: event row, 7: car-rental card, 8: participant row,
 * 9: review row, 10: voucher row).
 */
public final class SevenViewBinding {

    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    /** Which layout built this instance (the last constructor argument). */
    public final int variant;

    public SevenViewBinding(Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, int variant) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.variant = variant;
    }

    /** The root view. */
    public View a() {
        return (View) b;
    }

    /** The root view. */
    public View b() {
        return (View) b;
    }

    /** The root view. */
    public View getRoot() {
        return (View) b;
    }
}
