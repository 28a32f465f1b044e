package inputs;

import android.widget.EditText;

/**
 * Stand-in for Material's clear-text end icon (R8-merged under the name the app's code uses): the
 * field it clears. The icon state has nothing to redraw here.
 */
public class ClearableInput {
    public EditText editText;

    public ClearableInput(EditText editText) {
        this.editText = editText;
    }

    /** Redraws the end icon after the text changed. */
    public void refresh() {
    }
}
