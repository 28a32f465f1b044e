/*
 * Handles the performer screen's clicks with one listener class whose action code, fixed when it
 * is made, picks what a click does. The codes cover the main action button, opening the follower
 * list, closing the screen, showing a bottom sheet with four formatted experience figures, and
 * sending a follow request. The bottom sheet's close icon is wired back to this class with code 5.
 * That code falls into the default branch, which dismisses performerEvent.dialog.
 */
package app.event.request;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import network.VolleySingleton;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.MyFollower;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Multi-action click listener for the performer page.
 *
 * Actions:
 *  0 – delegates to performerEvent.onActionButtonClick()
 *  1 – Follower menu: launches MyFollower with the performer user id
 *  2 – Finish / close activity
 *  3 – Show the experience bottom sheet with the formatted speaker and moderator figures
 *  4 – Follow: if allowed, disables the follow button and sends PerformerFollowRequest
 *  other – Dismiss the experience bottom sheet
 */
public final class PerformerEventClickListener implements View.OnClickListener {
    public final int action;
    public final PerformerEvent performerEvent;

    public PerformerEventClickListener(PerformerEvent performerEvent, int action) {
        this.action = action;
        this.performerEvent = performerEvent;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                performerEvent.onActionButtonClick();
                return;
            case 1:
                // The performer's user id travels to MyFollower under the extra key
                // id_user_performer.
                Intent intent_pf = new Intent(performerEvent.getApplicationContext(), MyFollower.class);
                intent_pf.putExtra("id_user_performer", performerEvent.performerUserId);
                performerEvent.startActivity(intent_pf);
                return;
            case 2:
                performerEvent.finish();
                return;
            case 3:
                // dialog must already exist. It is dismissed first so only one sheet is showing,
                // then replaced by a new one stored on the activity for the default branch to
                // close.
                performerEvent.dialog.dismiss();
                performerEvent.dialog = new BottomSheetDialog(performerEvent);
                View reminderView = LayoutInflater.from(performerEvent).inflate(R.layout.bottom_sheet_kreenplus_experience, null);
                performerEvent.dialog.setContentView(reminderView);
                // Touches outside the sheet don't close it, so the close icon is the on-screen way
                // out.
                performerEvent.dialog.setCanceledOnTouchOutside(false);
                ImageView iv_close = reminderView.findViewById(R.id.iv_close);
                TextView tv_ep = reminderView.findViewById(R.id.tv_event_speaker);
                TextView tv_em = reminderView.findViewById(R.id.tv_event_moderator);
                TextView tv_ps = reminderView.findViewById(R.id.tv_participan_speaker);
                TextView tv_pm = reminderView.findViewById(R.id.tv_participan_moderator);
                // Each of the four figures is shown through ClassLib.currencyFormat.
                tv_ep.setText(ClassLib.currencyFormat(performerEvent.eventSpeaker));
                tv_em.setText(ClassLib.currencyFormat(performerEvent.eventModerator));
                tv_ps.setText(ClassLib.currencyFormat(performerEvent.participantSpeaker));
                tv_pm.setText(ClassLib.currencyFormat(performerEvent.participantModerator));
                iv_close.setOnClickListener(new PerformerEventClickListener(performerEvent, 5));
                performerEvent.dialog.show();
                return;
            case 4:
                // When canFollow is false the click does nothing.
                if (performerEvent.canFollow) {
                    // The button is disabled before the request is queued, so further taps can't
                    // send another follow while this one is in flight.
                    performerEvent.binding.followButton.setEnabled(false);
                    // PerformerResponseListener with code 2 takes the response and code 3 takes
                    // the error; the request goes through the shared VolleySingleton queue.
                    PerformerFollowRequest fs = new PerformerFollowRequest(performerEvent, Config.URL_FOLLOW,
                            new PerformerResponseListener(performerEvent, 2),
                            new PerformerResponseListener(performerEvent, 3));
                    VolleySingleton.getInstance(performerEvent).addToRequestQueue(fs);
                    return;
                }
                return;
            default:
                performerEvent.dialog.dismiss();
                return;
        }
    }
}
