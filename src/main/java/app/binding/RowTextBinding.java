/*
 * Keeps a LinearLayout row and its three text views in final fields, each set once by the
 * constructor, so callers can fill the texts without looking the views up.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowTextBinding {

    public final LinearLayout layoutRoot;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public RowTextBinding(LinearLayout layoutRoot, TextView firstText, TextView secondText,
        TextView thirdText, int variant) {
        this.layoutRoot = layoutRoot;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
