/*
 * Handles clicks on a speaker row or its link buttons. Mode 0 opens the PerformerEvent screen for
 * the speaker and closes the adapter's dialog. Mode 1 opens the speaker's LinkedIn link, and any
 * other mode opens link_ig. Each link opens through an ACTION_VIEW intent when ClassLib.IsValidUrl
 * accepts it, and an error toast shows otherwise.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSpeaker;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.utils.ClassLib;
import androidx.appcompat.app.AppCompatActivity;

public final class SpeakerClickListener implements View.OnClickListener {

    public final int mode;

    public final SpeakerAdapter host;

    public final ModelSpeaker speaker;

    public SpeakerClickListener(SpeakerAdapter host, ModelSpeaker speaker, int mode) {
        this.mode = mode;
        this.host = host;
        this.speaker = speaker;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ModelSpeaker modelSpeaker = this.speaker;
        SpeakerAdapter speakerAdapter = this.host;
        switch (mode) {
            case 0:
                speakerAdapter.getClass();
                Intent intent = new Intent(view.getContext(), PerformerEvent.class);
                // PerformerEvent receives the speaker's user id and the fixed type "speaker".
                intent.putExtra("id_user_performer", modelSpeaker.getId_user());
                intent.putExtra("type", "speaker");
                view.getContext().startActivity(intent);
                // Closing the adapter's dialog after starting the screen means the dialog is not
                // left open behind it.
                speakerAdapter.dialog.dismiss();
                return;
            case 1:
                speakerAdapter.getClass();
                // The adapter's context must be an AppCompatActivity, or the cast in the next line
                // throws ClassCastException.
                if (ClassLib.IsValidUrl(modelSpeaker.getLink_linkedin())) {
                    ((AppCompatActivity) speakerAdapter.context).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(modelSpeaker.getLink_linkedin())));
                    return;
                } else {
                    // A link that IsValidUrl rejects shows the link_not_found string as an error
                    // toast instead of launching anything.
                    ClassLib.ToastShow(speakerAdapter.context, speakerAdapter.context.getString(R.string.link_not_found), "error");
                    return;
                }
            default:
                speakerAdapter.getClass();
                if (ClassLib.IsValidUrl(modelSpeaker.getLink_ig())) {
                    ((AppCompatActivity) speakerAdapter.context).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(modelSpeaker.getLink_ig())));
                    return;
                } else {
                    ClassLib.ToastShow(speakerAdapter.context, speakerAdapter.context.getString(R.string.link_not_found), "error");
                    return;
                }
        }
    }
}
