/*
 * Dispatches clicks on the profile screen by the index fixed at construction: 0 reloads through
 * getData, 1 opens the follower list for the shown performer, 2 closes the screen, 3 builds and
 * shows the experience bottom sheet, and any other value dismisses that sheet. The sheet's close
 * icon is wired with index 4, so this one class both opens and closes the sheet. The dialog lives
 * in the profile's bottomSheetDialog field, which is how the closing path reaches it.
 */
package account.network;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.ObtalorPlusProfile;
import id.obtalor.android.app.ui.account.MyFollower;
import id.obtalor.android.app.utils.ClassLib;
import com.google.android.material.bottomsheet.BottomSheetDialog;

// Class to listen on click on profile
public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; every value above 3 means dismiss the sheet.
     */
    public final int index;
    public final ObtalorPlusProfile profile;

    public ProfileClickListener(ObtalorPlusProfile obtalorPlusProfile, int i) {
        this.index = i;
        this.profile = obtalorPlusProfile;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ObtalorPlusProfile obtalorPlusProfile = this.profile;
        switch (i) {
            case 0:
                obtalorPlusProfile.getData();
                return;
            case 1:
                Intent intent = new Intent(obtalorPlusProfile.getApplicationContext(), MyFollower.class);
                // The follower screen gets the id of the performer whose followers it should list.
                intent.putExtra("id_user_performer", obtalorPlusProfile.idUserPerformer);
                obtalorPlusProfile.startActivity(intent);
                return;
            case 2:
                obtalorPlusProfile.finish();
                return;
            case 3:
                // Show the experience counters in a bottom sheet
                obtalorPlusProfile.bottomSheetDialog.dismiss();
                obtalorPlusProfile.bottomSheetDialog = new BottomSheetDialog(obtalorPlusProfile);
                View sheetView = LayoutInflater.from(obtalorPlusProfile).inflate(R.layout.bottom_sheet_kreenplus_experience, null);
                obtalorPlusProfile.bottomSheetDialog.setContentView(sheetView);
                // Touches outside the sheet are ignored; the close icon wired below dismisses it.
                obtalorPlusProfile.bottomSheetDialog.setCanceledOnTouchOutside(false);
                ImageView ivClose = (ImageView) sheetView.findViewById(R.id.iv_close);
                TextView tvEventSpeaker = (TextView) sheetView.findViewById(R.id.tv_event_speaker);
                TextView tvEventModerator = (TextView) sheetView.findViewById(R.id.tv_event_moderator);
                TextView tvParticipanSpeaker = (TextView) sheetView.findViewById(R.id.tv_participan_speaker);
                TextView tvParticipanModerator = (TextView) sheetView.findViewById(R.id.tv_participan_moderator);
                // The four counters were stored as strings on the profile by
                // ProfileResponseListener and are only formatted here.
                tvEventSpeaker.setText(ClassLib.currencyFormat(obtalorPlusProfile.eventSpeaker));
                tvEventModerator.setText(ClassLib.currencyFormat(obtalorPlusProfile.eventModerator));
                tvParticipanSpeaker.setText(ClassLib.currencyFormat(obtalorPlusProfile.participanSpeaker));
                tvParticipanModerator.setText(ClassLib.currencyFormat(obtalorPlusProfile.participanModerator));
                // Index 4 falls to the default branch, which dismisses the dialog now held in the
                // field.
                ivClose.setOnClickListener(new ProfileClickListener(obtalorPlusProfile, 4));
                obtalorPlusProfile.bottomSheetDialog.show();
                return;
            default:
                obtalorPlusProfile.bottomSheetDialog.dismiss();
                return;
        }
    }
}
