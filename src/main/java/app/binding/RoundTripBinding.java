package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Views of the round-trip flight search form: the search button and the clear icon under the root.
 * variant and extra are the two numbers the caller passes; the root is the same for every variant.
 */
public final class RoundTripBinding {

    public final int variant;

    public final int extra;

    public final LinearLayout root;

    public final View firstView;

    public final View secondView;

    public RoundTripBinding(LinearLayout root, Button firstView, ImageView secondView, int variant, int extra) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.variant = variant;
        this.extra = extra;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
