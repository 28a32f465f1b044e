/*
 * Handles taps on a performer's profile media: mode 0 plays a video in a full-screen dialog, and
 * the other modes open a web link in an external app or report that the link is invalid. The mode
 * comes from the constructor's i value, and the link holds a video id or a profile URL depending
 * on that mode.
 */
package app.event.request;

import app.adapter.DialogDismissListener;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import account.network.LoadVideoOnReadyListener;

import app.callbacks.CommonUtils;
import androidx.appcompat.app.AlertDialog;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.utils.ClassLib;

public final class PerformerClickListener implements View.OnClickListener {
    public final int i;

    public final PerformerEvent performerEvent;

    public final String link;

    public PerformerClickListener(PerformerEvent performerEvent, String link, int i) {
        this.i = i;
        this.performerEvent = performerEvent;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        int i = this.i;
        String link = this.link;
        PerformerEvent performerEvent = this.performerEvent;
        // i of 0 plays the link as a video; 1 and any other value open it as a URL, so modes 1 and
        // 2 behave the same.
        switch (i) {
            case 0:
                performerEvent.getClass();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(performerEvent, R.style.FullScreenDialogStyle);
                // The inflater is fetched by its service name; inflateAndBind gets the layout, no
                // parent, the builder and true, and returns the view whose children are looked up
                // next.
                View dialogView = CommonUtils.inflateAndBind((LayoutInflater) performerEvent.getSystemService("layout_inflater"), R.layout.dialog_video_preview, null, dialogBuilder, true);
                AlertDialog appDialog = dialogBuilder.create();
                LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.lay_close);
                ((YouTubePlayerView) dialogView.findViewById(R.id.youtube_player_view)).addYouTubePlayerListener(new LoadVideoOnReadyListener(link, 1));
                // The close button's listener captures the dialog created above, so the dialog
                // must exist before this listener is set.
                linearLayout.setOnClickListener(v -> appDialog.dismiss());
                appDialog.show();
                return;
            case 1:
                performerEvent.getClass();
                // Links that fail IsValidUrl never reach startActivity; they show a link-not-found
                // toast instead.
                if (ClassLib.IsValidUrl(link)) {
                    performerEvent.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                    return;
                } else {
                    ClassLib.ToastShow(performerEvent.getApplicationContext(), performerEvent.getString(R.string.link_not_found), "error");
                    return;
                }
            default:
                performerEvent.getClass();
                if (ClassLib.IsValidUrl(link)) {
                    performerEvent.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                    return;
                } else {
                    ClassLib.ToastShow(performerEvent.getApplicationContext(), performerEvent.getString(R.string.link_not_found), "error");
                    return;
                }
        }
    }
}
