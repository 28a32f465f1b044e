/*
 * Click handler for the review detail screen whose mode picks the action: mode 0 marks the review
 * helpful by queueing an EventReviewHelpfulRequest, and any other mode runs the screen's back
 * navigation.
 */
package app.event.request;

import android.view.View;

import network.VolleySingleton;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.event.EventReviewDetail;
import id.obtalor.android.app.utils.ClassLib;

public final class EventReviewClickListener implements View.OnClickListener{
    public final EventReviewDetail event;
    public final int mode;

    public EventReviewClickListener(EventReviewDetail event, int mode){
        this.mode = mode;
        this.event = event;
    }

    @Override
    public void onClick(View v){
        switch (mode){
            case 0:
                // A fresh 20-character helpfulId is stored on the screen before the request is
                // built, because EventReviewHelpfulRequest reads it in getParams; the button then
                // stays disabled until a response listener enables it again.
                event.helpfulId = ClassLib.ramdon(20, "123456789", "");
                event.binding.btnHelpful.setEnabled(false);

                String url = Config.urlReviewHelpful;
                // Modes 2 and 3 fall into the default branches of EventReviewResponseListener: the
                // helpful-result parser on success, and on error the path that enables the button
                // again.
                EventReviewHelpfulRequest request = new EventReviewHelpfulRequest(event, url, new EventReviewResponseListener(event,2), new EventReviewResponseListener(event,3));
                VolleySingleton.getInstance(event.getApplicationContext().getApplicationContext()).addToRequestQueue(request);
            break;
            case 1:
            default:
            event.onBackPressed();
            break;
        }
    }
}
