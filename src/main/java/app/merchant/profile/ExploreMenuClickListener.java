/*
 * Routes taps on the streaming home menu to explore screens, with the action code given at
 * construction choosing the destination. One class serves several views, each of which gets its
 * own instance with its own code.
 */
package app.merchant.profile;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.streaming.ExplorePrefixStreaming;
import id.obtalor.android.app.ui.streaming.ExploreStreaming;
import id.obtalor.android.app.ui.streaming.MainStreaming;

public final class ExploreMenuClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; the switch in onClick maps it to a destination.
     */
    public final int action;
    public final MainStreaming activity;

    /**
     * The action code is stored as given; values outside 0 to 3 are not rejected here but make the
     * click close the activity.
     */
    public ExploreMenuClickListener(MainStreaming mainStreaming, int i) {
        this.action = i;
        this.activity = mainStreaming;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int action = this.action;
        MainStreaming mainStreaming = this.activity;
        // 0: explore, 1-3: explore sorted by prefix, otherwise close the screen
        switch (action) {
            case 0: {
                int state = MainStreaming.screenState;
                // Plain explore opens with no extras, unlike the prefixed cases below.
                mainStreaming.startActivity(new Intent(mainStreaming.getApplicationContext(), ExploreStreaming.class));
                break;
            }
            case 1: {
                int state = MainStreaming.screenState;
                Intent intent = new Intent(mainStreaming.getApplicationContext(), ExplorePrefixStreaming.class);
                // Cases 1 to 3 differ only in the "prefix" extra, passed exactly as written, while
                // "from" is "sort" in each of them.
                intent.putExtra("prefix", "latest");
                intent.putExtra("from", "sort");
                mainStreaming.startActivity(intent);
                break;
            }
            case 2: {
                int state = MainStreaming.screenState;
                Intent intent = new Intent(mainStreaming.getApplicationContext(), ExplorePrefixStreaming.class);
                intent.putExtra("prefix", "recommended");
                intent.putExtra("from", "sort");
                mainStreaming.startActivity(intent);
                break;
            }
            case 3: {
                int state = MainStreaming.screenState;
                Intent intent = new Intent(mainStreaming.getApplicationContext(), ExplorePrefixStreaming.class);
                intent.putExtra("prefix", "populer");
                intent.putExtra("from", "sort");
                mainStreaming.startActivity(intent);
                break;
            }
            // Any other code, negative or above 3, finishes MainStreaming instead of opening a
            // screen; for example, an instance built with 4 acts as a back button.
            default: {
                int state = MainStreaming.screenState;
                mainStreaming.finish();
                break;
            }
        }
    }
}
