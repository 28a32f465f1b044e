/*
 * Holds final references to one layout's three buttons and circular image, each set once by the
 * constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/** Holds the views of a layout with three buttons and a profile image. */
public final class ProfileButtonsViews {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final CircleImageView profileImage;

    /**
     * The compiler cannot tell the three Button parameters apart; keep them in primary, secondary,
     * tertiary order.
     */
    public ProfileButtonsViews(LinearLayout root, Button primaryButton, Button secondaryButton, Button tertiaryButton,
            CircleImageView profileImage, int layoutVariant) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.profileImage = profileImage;
    }
}
