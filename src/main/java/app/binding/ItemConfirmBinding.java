/*
 * Bundles the five views of a confirmation row (button, check box, icon, inner layout and label)
 * as final fields so callers reach them by name; the binding does no inflation or lookup of its
 * own.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ItemConfirmBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout layItem;

    @NonNull
    public final TextView tvLabel;

    /**
     * Arguments are stored as given in the fields of the same name, so the caller must find every
     * view first.
     */
    public ItemConfirmBinding(@NonNull CoordinatorLayout rootLayout, @NonNull Button btnConfirm,
        @NonNull CheckBox checkBox, @NonNull ImageView ivIcon, @NonNull LinearLayout layItem,
        @NonNull TextView tvLabel, int i) {
        this.btnConfirm = btnConfirm;
        this.checkBox = checkBox;
        this.ivIcon = ivIcon;
        this.layItem = layItem;
        this.tvLabel = tvLabel;
    }
}
