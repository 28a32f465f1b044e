// Stand-in for Material's BaseTransientBottomBar as the app's click dispatcher (R8-merged) sees it:
// its dispatchDismiss is not public in the served library. Wraps a real Snackbar and hides it.
package app.clicks;

import com.google.android.material.snackbar.Snackbar;

public class TransientBar {
    public final Snackbar snackbar;

    public TransientBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Hides the bar; event is the dismiss reason (1 = its action was clicked). */
    public void dismissWithEvent(int event) {
        this.snackbar.dismiss();
    }
}
