/*
 * Keeps a panel's content view visibility in step with an alpha fade: a fade toward fully
 * transparent leaves the view GONE when it ends, and a fade toward fully opaque makes it VISIBLE
 * as it starts so the fade-in can be seen. The target alpha is fixed per instance, so each
 * animation needs a listener built with the alpha that animation runs to.
 */
package app.cynovo.anim;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FadeVisibilityListener implements Animator.AnimatorListener {

    public final AnimatedPanel panel;
    /**
     * Compared by exact equality against 0 and 1, so any other target, such as 0.5, changes no
     * visibility at either end of the animation.
     */
    public final float targetAlpha;

    public FadeVisibilityListener(AnimatedPanel animatedPanel, float f) {
        this.panel = animatedPanel;
        this.targetAlpha = f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Hide the view once a fade-out has finished
        if (this.targetAlpha == 0.0f) {
            this.panel.contentView.setVisibility(View.GONE);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Show the view before a fade-in starts
        if (this.targetAlpha == 1.0f) {
            this.panel.contentView.setVisibility(View.VISIBLE);
        }
    }
}
