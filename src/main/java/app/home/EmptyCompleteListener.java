package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Sign-out completion is ignored, whether it succeeds or fails.
 */
public final class EmptyCompleteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> authTask) {
        // Nothing to do once the sign-out task finishes.
    }
}
