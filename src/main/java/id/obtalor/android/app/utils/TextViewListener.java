package id.obtalor.android.app.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that reports each edit as four parts of the text: what stands before the edit,
 * the text it replaced, the text it inserted, and what stands after it.
 */
public abstract class TextViewListener implements TextWatcher {
    private String before = "";
    private String old = "";
    private String after = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int added) {
        String text = s.toString();
        before = text.substring(0, start);
        old = text.substring(start, start + count);
        after = text.substring(start + count);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int removed, int count) {
        onTextChanged(before, old, s.toString().substring(start, start + count), after);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** One edit: the text before it, the replaced text, the inserted text and the text after it. */
    public abstract void onTextChanged(String before, String old, String newText, String after);
}
