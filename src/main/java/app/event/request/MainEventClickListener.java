/*
 * Routes taps on the MainEvent screen by an action code fixed at construction. 0 and 1 open the
 * search and explore screens, 2 and 3 both call showDialog, 4 opens a web address in a viewing
 * app, 5 closes the activity, and any other code dismisses the activity's dialog.
 */
package app.event.request;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.obtalor.android.app.ui.event.ExploreEvent;
import id.obtalor.android.app.ui.event.MainEvent;
import id.obtalor.android.app.ui.event.SearchEvent;

public final class MainEventClickListener implements View.OnClickListener {
    public final MainEvent activity;
    public final int action;

    public MainEventClickListener(MainEvent activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SearchEvent.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ExploreEvent.class));
                return;
            case 2:
                this.activity.showDialog();
                return;
            case 3:
                this.activity.showDialog();
                return;
            case 4:
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://organizer.example/")));
                return;
            case 5:
                this.activity.finish();
                return;
            default:
                // Code 6, for example, ends here; the activity's dialog must already exist, or the
                // call throws NullPointerException.
                this.activity.dialog.dismiss();
        }
    }
}
