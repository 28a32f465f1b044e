package app.home;

import tasks.AuthTask;
import tasks.CompletionListener;

/**
 * Sign-out completion is ignored, whether it succeeds or fails.
 */
public final class EmptyCompleteListener implements CompletionListener {
    @Override
    public void onComplete(AuthTask authTask) {
        // Nothing to do once the sign-out task finishes.
    }
}
