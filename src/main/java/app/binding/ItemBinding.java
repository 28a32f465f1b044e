/*
 * Holds an item's image, two LinearLayout groups and two text views in final fields so callers
 * reach them by name; the constructor copies each stored argument once, and a binding never
 * switches to other views.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {

    public final ImageView imageView;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final TextView textFirst;

    public final TextView textSecond;

    public ItemBinding(ConstraintLayout rootLayout, ImageView imageView, LinearLayout layoutFirst,
        LinearLayout layoutSecond, TextView textFirst, TextView textSecond, int variant) {
        this.imageView = imageView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

}
