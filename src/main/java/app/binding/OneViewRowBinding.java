package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-view row binding: the root LinearLayout and its single content view. type says which row it
 * is (14: the date row, whose content is a TextView; 15: the photo row, whose content is an
 * ImageView).
 */
public final class OneViewRowBinding {

    public final int type;

    public final LinearLayout layout;

    public final LinearLayout root;

    public final View contentView;

    public OneViewRowBinding(LinearLayout layout, int type, TextView contentView) {
        this(layout, type, (View) contentView);
    }

    public OneViewRowBinding(LinearLayout layout, int type, ImageView contentView) {
        this(layout, type, (View) contentView);
    }

    private OneViewRowBinding(LinearLayout layout, int type, View contentView) {
        this.type = type;
        this.layout = layout;
        this.root = layout;
        this.contentView = contentView;
    }

    public LinearLayout getRoot() {
        return layout;
    }
}
