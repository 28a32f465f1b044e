package app.cynovo.anim;

import android.view.View;

/** A panel whose content view fades in and out; FadeVisibilityListener shows and hides it. */
public class AnimatedPanel {
    public final View contentView;

    public AnimatedPanel(View contentView) {
        this.contentView = contentView;
    }
}
