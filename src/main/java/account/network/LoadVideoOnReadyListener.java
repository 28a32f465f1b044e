package account.network;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * YouTube player listener: once the player is ready it loads the video key from the start (0.0f).
 */
public final class LoadVideoOnReadyListener extends AbstractYouTubePlayerListener {
    public final int kind;
    public final String key;

    public LoadVideoOnReadyListener(String key, int kind) {
        super();
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void onReady(YouTubePlayer propertyTarget) {
        // kind selects the branch, and every branch loads the same way.
        switch (kind) {
            case 0:
                propertyTarget.loadVideo(key, 0.0f);
                return;
            case 1:
                propertyTarget.loadVideo(key, 0.0f);
                return;
            case 2:
                propertyTarget.loadVideo(key, 0.0f);
                return;
            default:
                propertyTarget.loadVideo(key, 0.0f);
                return;
        }
    }
}
