/*
 * Click handler for opening a link. With status "1" and a non-empty link it opens the link in an
 * ACTION_VIEW intent. With status "1" and an empty link it shows an error toast, and for any other
 * status it shows an info toast.
 */
package app.ticket;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.ticket.DetailTicketEvent;
import id.obtalor.android.app.utils.ClassLib;

public final class OpenLinkListener implements View.OnClickListener {
    public final String status;
    public final String link;
    public final DetailTicketEvent activity;

    public OpenLinkListener(DetailTicketEvent activity, String status, String link) {
        this.activity = activity;
        this.status = status;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        DetailTicketEvent target;
        // TicketResponseListener passes the event's available flag as status. A null status, or a
        // null link with status "1", throws NullPointerException.
        if (status.equals("1")) {
            if (!this.link.isEmpty()) {
                target = activity;
                target.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.link)));
            } else {
                target = this.activity;
                ClassLib.ToastShow(target.getApplicationContext(), target.getString(R.string.link_not_found), "error");
            }
        } else {
            DetailTicketEvent expiredTarget = this.activity;
            ClassLib.ToastShow(expiredTarget.getApplicationContext(), expiredTarget.getString(R.string.event_has_expired), "info");
        }
    }
}
