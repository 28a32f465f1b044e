/*
 * Handles taps on a speaker entry for SpeakerAdapter, with the action fixed by type at
 * construction. A type of 0 opens the performer screen for the speaker and closes the adapter's
 * dialog, 1 opens the speaker's LinkedIn link, and any other value opens the Instagram link. Each
 * link is checked with ClassLib.IsValidUrl first, and an invalid one shows an error toast instead.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSpeaker;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.utils.ClassLib;
import androidx.appcompat.app.AppCompatActivity;

public final class SpeakerLinkClickListener implements View.OnClickListener {
   public final int type;
   public final SpeakerAdapter adapter;
   public final ModelSpeaker speaker;

   @Override
   public void onClick(View v) {
      int type = this.type;
      ModelSpeaker speaker = this.speaker;
      SpeakerAdapter adapter = this.adapter;
      switch (type) {
         case 0: {
            Intent intent = new Intent(v.getContext(), PerformerEvent.class);
            intent.putExtra("id_user_performer", speaker.getId_user());
            // The screen receives the speaker's user id plus type=moderator. The dialog is
            // dismissed only after startActivity has been called.
            intent.putExtra("type", "moderator");
            v.getContext().startActivity(intent);
            adapter.dialog.dismiss();
            return;
         }
         case 1: {
            boolean valid = ClassLib.IsValidUrl(speaker.getLink_linkedin());
            Context context = adapter.context;
            if (valid) {
               // adapter.context must be an AppCompatActivity; any other Context makes this cast
               // throw ClassCastException before the link opens.
               Context activity = (AppCompatActivity) context;
               String link_linkedin = speaker.getLink_linkedin();
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link_linkedin)));
            } else {
               ClassLib.ToastShow(context, context.getString(R.string.link_not_found), "error");
            }
            return;
         }
         default: {
            boolean valid = ClassLib.IsValidUrl(speaker.getLink_ig());
            Context context = adapter.context;
            if (valid) {
               Context activity = (AppCompatActivity) context;
               String link_ig = speaker.getLink_ig();
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link_ig)));
            } else {
               ClassLib.ToastShow(context, context.getString(R.string.link_not_found), "error");
            }
            return;
         }
      }
   }

   public SpeakerLinkClickListener(SpeakerAdapter adapter, ModelSpeaker speaker, int type) {
      this.type = type;
      this.adapter = adapter;
      this.speaker = speaker;
   }
}
