package inputs;

import android.widget.EditText;

/**
 * Stand-in for Material's password-toggle end icon (R8-merged under the name the app's code uses):
 * the field whose masking it toggles. The icon state has nothing to redraw here.
 */
public class PasswordToggle {
    public EditText editText;

    public PasswordToggle(EditText editText) {
        this.editText = editText;
    }

    /** Redraws the end icon after the masking changed. */
    public void refresh() {
    }
}
