/*
 * Toggles a collapsible section of the order and ticket history lists. Each tap flips the target
 * between VISIBLE and GONE, swaps the arrow icon to match and scrolls the nested scroll view to
 * the target. All four action branches run the same steps, so the action value does not change the
 * result. The container is the view whose layout change the transition animates.
 */
package app.order;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.order.MyorderHistory;
import id.obtalor.android.app.ui.ticket.MyticketHistory;
import id.obtalor.android.app.utils.ClassLib;

public final class ExpandToggleClick implements View.OnClickListener {
    /**
     * The section that is shown or hidden; its visibility at tap time picks the direction of the
     * toggle.
     */
    public final LinearLayout target;
    public final LinearLayout container;
    /**
     * Shows ic_angle_top while the target is expanded and ic_angle_down while it is collapsed.
     */
    public final ImageView    arrow;
    public final NestedScrollView  scrollView;
    public final int          action;

    public ExpandToggleClick(LinearLayout target, LinearLayout container, ImageView arrow,
                      NestedScrollView  scrollView, int action) {
        this.action     = action;
        this.target     = target;
        this.container  = container;
        this.arrow      = arrow;
        this.scrollView = scrollView;
    }

    @Override public final void onClick(View v) {
        if (action == 0) {
            int i = MyorderHistory.INIT_FLAG;
            // Only VISIBLE counts as expanded: a target that is INVISIBLE or GONE takes the else
            // branch and becomes VISIBLE.
            if (target.getVisibility() == View.VISIBLE) {
                // beginDelayedTransition must run before the visibility change so the
                // AutoTransition records the old layout and animates to the new one; calling it
                // afterwards would make the change jump.
                TransitionManager.beginDelayedTransition(container, new AutoTransition());
                target.setVisibility(View.GONE);
                arrow.setImageResource(R.drawable.ic_angle_down);
                // The scroll runs after the visibility change in both directions, so the view is
                // brought to the target's top whether the section just grew or shrank.
                ClassLib.nestedscrollToViewTop(scrollView, target);
            } else {
                TransitionManager.beginDelayedTransition(container, new AutoTransition());
                target.setVisibility(View.VISIBLE);
                // The arrow is set after the visibility, so icon and state stay paired on every
                // tap; for example, a GONE section becomes VISIBLE with the up arrow.
                arrow.setImageResource(R.drawable.ic_angle_top);
                ClassLib.nestedscrollToViewTop(scrollView, target);
            }
        } else if (action == 1) {
            int i = MyorderHistory.INIT_FLAG;
            if (target.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(container, new AutoTransition());
                target.setVisibility(View.GONE);
                arrow.setImageResource(R.drawable.ic_angle_down);
                ClassLib.nestedscrollToViewTop(scrollView, target);
            } else {
                TransitionManager.beginDelayedTransition(container, new AutoTransition());
                target.setVisibility(View.VISIBLE);
                arrow.setImageResource(R.drawable.ic_angle_top);
                ClassLib.nestedscrollToViewTop(scrollView, target);
            }
        } else if (action == 2) {
            int i = MyticketHistory.INIT_FLAG;
            if (target.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(container, new AutoTransition());
                target.setVisibility(View.GONE);
                arrow.setImageResource(R.drawable.ic_angle_down);
                ClassLib.nestedscrollToViewTop(scrollView, target);
            } else {
                TransitionManager.beginDelayedTransition(container, new AutoTransition());
                target.setVisibility(View.VISIBLE);
                arrow.setImageResource(R.drawable.ic_angle_top);
                ClassLib.nestedscrollToViewTop(scrollView, target);
            }
        } else {
            int i = MyticketHistory.INIT_FLAG;
            if (target.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(container, new AutoTransition());
                target.setVisibility(View.GONE);
                arrow.setImageResource(R.drawable.ic_angle_down);
                ClassLib.nestedscrollToViewTop(scrollView, target);
            } else {
                TransitionManager.beginDelayedTransition(container, new AutoTransition());
                target.setVisibility(View.VISIBLE);
                arrow.setImageResource(R.drawable.ic_angle_top);
                ClassLib.nestedscrollToViewTop(scrollView, target);
            }
        }
    }
}
