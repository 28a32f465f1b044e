/*
 * Pairs a Context with a new, empty raw ArrayList, and exposes both as final public fields for
 * callers to fill.
 */
package app.adapters;

import android.content.Context;

import java.util.ArrayList;

public final class ContextItemList {
    public final Context context;
    public final ArrayList items;

    public ContextItemList(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }
}
