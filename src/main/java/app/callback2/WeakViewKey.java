/*
 * Pairs a view, held only weakly so it can be garbage collected, with a string key; the
 * constructor rejects a null view or key.
 */
package app.callback2;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewKey {

    public final WeakReference<View> viewRef;
    public final String viewMapKey;

    public WeakViewKey(View view, String viewMapKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewMapKey, "viewMapKey");
        this.viewRef = new WeakReference<>(view);
        this.viewMapKey = viewMapKey;

    }

    /**
     * Returns null once the view has been collected, so callers must check before use.
     */
    public final View getView() {
        WeakReference weakReference = this.viewRef;
        return (weakReference == null) ? null : (View) weakReference.get();
    }
}
