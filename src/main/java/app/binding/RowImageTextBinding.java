/*
 * Keeps a row's LinearLayout, its image and its text in final fields set once by the constructor,
 * so callers reach the row's views by field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowImageTextBinding {

    public final LinearLayout layoutRoot;

    public final ImageView imageView;

    public final TextView textView;

    public RowImageTextBinding(LinearLayout layoutRoot, ImageView imageView, TextView textView,
        int variant) {
        this.layoutRoot = layoutRoot;
        this.imageView = imageView;
        this.textView = textView;
    }
}
