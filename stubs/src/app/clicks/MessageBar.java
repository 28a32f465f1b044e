// Stand-in for Material's Snackbar as the app's click dispatcher (R8-merged) sees it: the bar whose
// action click runs the wrapped listener and then dismisses it (see TransientBar).
package app.clicks;

import com.google.android.material.snackbar.Snackbar;

public class MessageBar extends TransientBar {
    public MessageBar(Snackbar snackbar) {
        super(snackbar);
    }
}
