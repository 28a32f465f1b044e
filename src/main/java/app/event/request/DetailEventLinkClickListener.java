/*
 * Click handler for the event detail screen. Action 0 shares the event link through the system
 * share sheet, and any other action opens the ProfileEo screen for a merchant.
 */
package app.event.request;

import android.content.Intent;
import android.view.View;

import app.util.StringUtils;

import id.obtalor.android.app.ui.event.DetailEventLink;
import id.obtalor.android.app.ui.event.ProfileEo;

public final class DetailEventLinkClickListener implements View.OnClickListener {
    public final int action;
    public final DetailEventLink host;
    /**
     * Its meaning depends on the action: the shareable link for action 0, or the merchant id
     * passed to ProfileEo for any other action.
     */
    public final String toString;

    public DetailEventLinkClickListener(DetailEventLink detailEventLink, String str, int i) {
        this.action = i;
        this.host = detailEventLink;
        this.toString = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        String str = this.toString;
        DetailEventLink detailEventLink = this.host;
        switch (i) {
            case 0:
                // StringUtils.appendAndToString builds the shared body from the prefix builder,
                // the quoted event title and the link in this order.
                String message = StringUtils.appendAndToString(new StringBuilder("visit our event: \""), detailEventLink.eventTitle, "\" via this link ", str);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", detailEventLink.eventTitle);
                intent.putExtra("android.intent.extra.TEXT", message);
                // Wrapping the intent in a chooser lists every app that accepts a plain-text
                // ACTION_SEND rather than going straight to a default app.
                detailEventLink.startActivity(Intent.createChooser(intent, "visit our event: " + detailEventLink.eventTitle + " via this link2"));
                return;
            default:
                detailEventLink.getClass();
                Intent intent2 = new Intent(detailEventLink.getApplicationContext(), ProfileEo.class);
                // Here the same string field is read as a merchant id, not as a link.
                intent2.putExtra("id_merchant", str);
                detailEventLink.startActivity(intent2);
                return;
        }
    }
}
