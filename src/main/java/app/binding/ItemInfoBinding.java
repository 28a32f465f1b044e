package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A title and value pair inside infoLayout.
 */
public final class ItemInfoBinding {
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    // The names the callers read, set from the constructor argument at the same place.
    public LinearLayout rootLayout;

    /**
     * titleText and valueText share a type, so their order matters.
     */
    public ItemInfoBinding(@NonNull LinearLayout infoLayout, @NonNull TextView titleText,
        @NonNull TextView valueText, int i) {
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        rootLayout = infoLayout;
    }
}
