/*
 * Handles clicks on a profile screen by the action code fixed at construction. Action 0 builds a
 * full-screen dialog from the video preview layout, hands the stored link to a player listener on
 * its YouTube view, and wires the close control to dismiss that dialog. Every other code opens the
 * link with an ACTION_VIEW intent when ClassLib accepts it as a URL. Otherwise it shows a
 * link_not_found error toast.
 */
package account.network;

import app.adapter.AlertDialogDismissListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.account.ObtalorPlusProfile;
import id.obtalor.android.app.utils.ClassLib;

import app.util.StringUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;

public final class ObtalorPlusProfileClickListener implements View.OnClickListener {
    public final String link;
    public final ObtalorPlusProfile profile;
    /**
     * Chooses the branch in onClick: 0 opens the video dialog, while 1 and every other value take
     * the same open-link path.
     */
    public final int action;

    public ObtalorPlusProfileClickListener(ObtalorPlusProfile profile, String link, int action) {
        this.action = action;
        this.profile = profile;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.profile, R.style.FullScreenDialogStyle);
                View dialogView = StringUtils.inflateDialogView(
                        (LayoutInflater) this.profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                        R.layout.dialog_video_preview, null, builder, true);
                // create() runs only after the builder has gone through the inflate helper, and
                // the player and close views are then looked up in the view that helper returned.
                final AlertDialog dialog = builder.create();
                YouTubePlayerView mYouTubePlayerFullScreenView = dialogView
                        .findViewById(R.id.youtube_player_view);
                LinearLayout mCloseButton = dialogView.findViewById(R.id.lay_close);
                mYouTubePlayerFullScreenView.addYouTubePlayerListener(new LoadVideoOnReadyListener(this.link, 0));
                mCloseButton.setOnClickListener(new AlertDialogDismissListener(dialog, 7));
                dialog.show();
                break;
            case 1:
                // Nothing is launched for a link that fails the URL check, so no intent is built
                // from an unparseable value.
                if (ClassLib.IsValidUrl(this.link)) {
                    this.profile.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(this.link)));
                } else {
                    ClassLib.ToastShow(this.profile.getApplicationContext(),
                            this.profile.getString(R.string.link_not_found), "error");
                }
                break;
            default:
                if (ClassLib.IsValidUrl(this.link)) {
                    this.profile.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(this.link)));
                } else {
                    ClassLib.ToastShow(this.profile.getApplicationContext(),
                            this.profile.getString(R.string.link_not_found), "error");
                }
                break;
        }
    }
}
