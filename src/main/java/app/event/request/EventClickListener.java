/*
 * Handles taps on an event detail screen and picks its behaviour from action. Action 0 shares the
 * event through the system share chooser. Any other value opens the organizer profile screen. The
 * string field holds a shareable link for action 0 and is passed on as a merchant id otherwise.
 */
package app.event.request;

import android.content.Intent;
import android.view.View;

import app.util.StringUtils;

import id.obtalor.android.app.ui.event.DetailEvent;
import id.obtalor.android.app.ui.event.ProfileEo;

public final class EventClickListener implements View.OnClickListener {
    public final int action;
    public final DetailEvent event;
    public final String link;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        String str = this.link;
        DetailEvent detailEvent = this.event;
        // Only 0 is special; every other action value, negative ones included, takes the profile
        // branch.
        switch (i) {
            case 0: {
                int flag = DetailEvent.NO_FLAG;
                String message = StringUtils.appendAndToString(new StringBuilder("visit our event: \""), detailEvent.title, "\" via this link ", str);
                // ACTION_SEND with type text/plain lets any app that accepts plain text receive
                // the event title as subject and the built message as body.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", detailEvent.title);
                intent.putExtra("android.intent.extra.TEXT", message);
                detailEvent.startActivity(Intent.createChooser(intent, "visit our event: " + detailEvent.title + " via this link2"));
                return;
            }
            default: {
                int flag = DetailEvent.NO_FLAG;
                detailEvent.getClass();
                Intent intent = new Intent(detailEvent.getApplicationContext(), ProfileEo.class);
                // In this branch the link field becomes the "id_merchant" extra, so callers using
                // it must supply a merchant id rather than a URL.
                intent.putExtra("id_merchant", str);
                detailEvent.startActivity(intent);
                return;
            }
        }
    }

    public EventClickListener(DetailEvent detailEvent, String str, int i) {
        this.action = i;
        this.event = detailEvent;
        this.link = str;
    }
}
